/*
 * Shows a list of WorkRecordEntity.QlBean items in a RecyclerView, one item_progress_bridge row
 * per item. onCreateViewHolder inflates the row, and the ViewHolder has ButterKnife fill its
 * TextView fields. onBindViewHolder reads the item at the position from the data list held by
 * BaseRecycleAdapter. For each of ten sections it either shows a label view and its value view or
 * hides both. Nine sections take list fields and turn them into one string through getStr or
 * getPZStr, and the last uses the remark string as is.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.List;

public class ProgressBridgeAdapter extends BaseRecycleAdapter<WorkRecordEntity.QlBean, ProgressBridgeAdapter.ViewHolder> {

    /**
     * The context handed to the base class is the one onCreateViewHolder inflates with.
     */
    public ProgressBridgeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row get the RecyclerView's layout
        // params, while the RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress_bridge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkRecordEntity.QlBean qlBean = data.get(position);
        holder.tvName.setText(qlBean.getName());
        // Both branches set the visibility of the label and the value view because holders are
        // reused. A row that hid a section for an earlier item must show it again, and the
        // reverse. If the list has entries but none has a non-empty bhdata, the section is shown
        // with empty text.
        if (qlBean.getZj().size() > 0) {
            holder.zj.setVisibility(View.VISIBLE);
            holder.tvZj.setVisibility(View.VISIBLE);
            holder.tvZj.setText(getStr(qlBean.getZj()));
        } else {
            holder.zj.setVisibility(View.GONE);
            holder.tvZj.setVisibility(View.GONE);
        }
        if (qlBean.getCt().size() > 0) {
            holder.ct.setVisibility(View.VISIBLE);
            holder.tvCt.setVisibility(View.VISIBLE);
            holder.tvCt.setText(getStr(qlBean.getCt()));
        } else {
            holder.ct.setVisibility(View.GONE);
            holder.tvCt.setVisibility(View.GONE);
        }

        if (qlBean.getXl().size() > 0) {
            holder.xl.setVisibility(View.VISIBLE);
            holder.tvXl.setVisibility(View.VISIBLE);
            holder.tvXl.setText(getStr(qlBean.getXl()));
        } else {
            holder.xl.setVisibility(View.GONE);
            holder.tvXl.setVisibility(View.GONE);
        }
        if (qlBean.getDz().size() > 0) {
            holder.dz.setVisibility(View.VISIBLE);
            holder.tvDz.setVisibility(View.VISIBLE);
            holder.tvDz.setText(getStr(qlBean.getDz()));
        } else {
            holder.dz.setVisibility(View.GONE);
            holder.tvDz.setVisibility(View.GONE);
        }
        if (qlBean.getGl().size() > 0) {
            holder.gl.setVisibility(View.VISIBLE);
            holder.tvGl.setVisibility(View.VISIBLE);
            holder.tvGl.setText(getStr(qlBean.getGl()));
        } else {
            holder.gl.setVisibility(View.GONE);
            holder.tvGl.setVisibility(View.GONE);
        }
        if (qlBean.getXjl().size() > 0) {
            holder.xjl.setVisibility(View.VISIBLE);
            holder.tvXjl.setVisibility(View.VISIBLE);
            holder.tvXjl.setText(getStr(qlBean.getXjl()));
        } else {
            holder.xjl.setVisibility(View.GONE);
            holder.tvXjl.setVisibility(View.GONE);
        }
        // isEmpty here is the same test as size() > 0 in the sections above.
        if (!qlBean.getYzl().isEmpty()) {
            holder.yzl.setVisibility(View.VISIBLE);
            holder.tvYzl.setVisibility(View.VISIBLE);
            holder.tvYzl.setText(getStr(qlBean.getYzl()));
        } else {
            holder.yzl.setVisibility(View.GONE);
            holder.tvYzl.setVisibility(View.GONE);
        }
        if (!qlBean.getJl().isEmpty()) {
            holder.jl.setVisibility(View.VISIBLE);
            holder.tvJl.setVisibility(View.VISIBLE);
            holder.tvJl.setText(getStr(qlBean.getJl()));
        } else {
            holder.jl.setVisibility(View.GONE);
            holder.tvJl.setVisibility(View.GONE);
        }
        // This section reads PzBean entries, so it uses getPZStr instead of getStr.
        if (!qlBean.getPz().isEmpty()) {
            holder.pz.setVisibility(View.VISIBLE);
            holder.tvPz.setVisibility(View.VISIBLE);
            holder.tvPz.setText(getPZStr(qlBean.getPz()));
        } else {
            holder.pz.setVisibility(View.GONE);
            holder.tvPz.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing remark hides the section.
        if (!TextUtils.isEmpty(qlBean.getRemark())) {
            holder.remark.setVisibility(View.VISIBLE);
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(qlBean.getRemark());
        } else {
            holder.remark.setVisibility(View.GONE);
            holder.tvRemark.setVisibility(View.GONE);
        }
    }

    /**
     * For each entry with a non-empty bhdata, appends "里程", the bhdata, two tabs, getNum(), "米、"
     * and a newline; other entries are skipped. For example, bhdata "K1" with num 20 and "K2" with
     * num 30 give "里程K1\t\t20米、\n里程K2\t\t30米、\n" before trimming.
     */
    private String getPZStr(List<WorkRecordEntity.QlBean.PzBean> pzs) {
        StringBuilder str = new StringBuilder();
        for (WorkRecordEntity.QlBean.PzBean bean : pzs) {
            if (!TextUtils.isEmpty(bean.getBhdata())) {
                str.append("里程")
                        .append(bean.getBhdata())
                        .append("\t\t")
                        .append(bean.getNum())
                        .append("米、")
                        .append("\n");
            }
        }
        if (str.length() > 0) {
            // Deleting two characters drops the final newline and the "、" before it, so the
            // example ends as "...30米；". This runs only after at least one entry was appended, so
            // the length is always at least two. An empty list gives "".
            str.delete(str.length() - 2, str.length()).append("；");
        }
        return str.toString();
    }

    /**
     * Appends "bhdata#、" for each part with a non-empty bhdata. For example, "3" and "5" give
     * "3#、5#、".
     */
    private String getStr(List<PartsEntity> parts) {
        StringBuilder str = new StringBuilder();
        for (PartsEntity partsEntity : parts) {
            if (!TextUtils.isEmpty(partsEntity.getBhdata())) {
                str.append(partsEntity.getBhdata())
                        .append("#")
                        .append("、");
            }
        }
        if (str.length() > 0) {
            // Removes only the trailing "、" and then appends "完成；", so the example becomes
            // "3#、5#完成；". An empty list, or parts that all have blank bhdata, returns "".
            str.deleteCharAt(str.length() - 1)
                    .append("完成")
                    .append("；");
        }
        return str.toString();
    }

    /**
     * Fields must stay non-private because ProgressBridgeAdapter$ViewHolder$$ViewInjector assigns
     * them from the same package. Each label view is paired with a value view whose name starts
     * with tv.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_name)
        TextView tvName;
        @InjectView(R.id.zj)
        TextView zj;
        @InjectView(R.id.tv_zj)
        TextView tvZj;
        @InjectView(R.id.ct)
        TextView ct;
        @InjectView(R.id.tv_ct)
        TextView tvCt;
        @InjectView(R.id.xl)
        TextView xl;
        @InjectView(R.id.tv_xl)
        TextView tvXl;
        @InjectView(R.id.dz)
        TextView dz;
        @InjectView(R.id.tv_dz)
        TextView tvDz;
        @InjectView(R.id.gl)
        TextView gl;
        @InjectView(R.id.tv_gl)
        TextView tvGl;
        @InjectView(R.id.xjl)
        TextView xjl;
        @InjectView(R.id.tv_xjl)
        TextView tvXjl;
        @InjectView(R.id.yzl)
        TextView yzl;
        @InjectView(R.id.tv_yzl)
        TextView tvYzl;
        @InjectView(R.id.jl)
        TextView jl;
        @InjectView(R.id.tv_jl)
        TextView tvJl;
        @InjectView(R.id.pz)
        TextView pz;
        @InjectView(R.id.tv_pz)
        TextView tvPz;
        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;

        public ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row view; the fields are null until this runs.
            ButterKnife.inject(this, view);
        }
    }
}
