/*
 * Lists tunnel progress records, one card per SDRecortAdapterData, titled with the record name and
 * the upload name joined by a hyphen. Each of four sections shows a length in metres, passed first
 * through CharUtil.subZeroAndDot, and a station code string taken as is from the progress bean.
 * The inclined shaft shows only its length. Unlike SDInnerRvAdapter, no direction prefix is added;
 * the codes are displayed exactly as the bean returns them.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.SDRecortAdapterData;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.CharUtil;

public class SDRecortAdapter extends BaseRecycleAdapter<SDRecortAdapterData, SDRecortAdapter.ViewHolder> {

    public SDRecortAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_log_record_sd,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SDRecortAdapterData item=data.get(position);
        // Every line of the row reads the same progress bean, so a record without one fails here
        // on its first access.
        holder.title.setText(item.getName()+"-"+item.getUploadNameProgressBean().getUploadName());
        holder.tvShang.setText("上导："+CharUtil.subZeroAndDot(item.getUploadNameProgressBean().getLength_sd())+"米");
        // Codes come from the single combined getters such as getSdlczh, not from the left and
        // right pairs that SDInnerRvAdapter joins itself.
        holder.tvShangCode.setText(item.getUploadNameProgressBean().getSdlczh());
        holder.tvXia.setText("下导："+CharUtil.subZeroAndDot(item.getUploadNameProgressBean().getLength_xd())+"米");
        holder.tvXiaCode.setText(item.getUploadNameProgressBean().getXdlczh());
        holder.tvYang.setText("仰拱："+CharUtil.subZeroAndDot(item.getUploadNameProgressBean().getLength_yg())+"米");
        holder.tvYangCode.setText(item.getUploadNameProgressBean().getYglczh());
        holder.tvEr.setText("二衬："+CharUtil.subZeroAndDot(item.getUploadNameProgressBean().getLength_ec())+"米");
        holder.tvErCode.setText(item.getUploadNameProgressBean().getEclczh());
        holder.tvXj.setText("斜井："+CharUtil.subZeroAndDot(item.getUploadNameProgressBean().getLength_inclinedShaft())+"米");
    }
    /**
     * Holds the ten text views of a card: the title, five length labels and four code labels.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView tvShang;
        TextView tvShangCode;
        TextView tvXia;
        TextView tvXiaCode;
        TextView tvYang;
        TextView tvYangCode;
        TextView tvEr;
        TextView tvErCode;
        TextView tvXj;

        public ViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.tunnel_name);
            tvShang=view.findViewById(R.id.item_shang_dao);
            tvShangCode=view.findViewById(R.id.tv_code_shang);
            tvXia=view.findViewById(R.id.item_xia_dao);
            tvXiaCode=view.findViewById(R.id.tv_code_xia);
            tvYang=view.findViewById(R.id.item_yang_gong);
            tvYangCode=view.findViewById(R.id.tv_code_yang);
            tvEr=view.findViewById(R.id.item_er_cun);
            tvErCode=view.findViewById(R.id.tv_code_er);
            tvXj=view.findViewById(R.id.item_xj);
        }
    }
}
