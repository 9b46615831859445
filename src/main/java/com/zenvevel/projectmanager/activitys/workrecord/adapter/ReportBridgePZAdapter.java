/*
 * Lists WorkRecordEntity.QlBean.PzBean items, one row each, with a left and a right value
 * formatted as whole kilometres plus a metre part, prefix labels chosen by the shared direction
 * field, and an optional distance. Row 0 carries the add button and later rows a remove button.
 * Taps on that button, the left value or the right value reach the BaseRecycleAdapter click
 * listener with a tag, and the caller does the editing. Call setDirection before rows are bound,
 * since every row reads direction while binding and the setter does not refresh the list.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.StringUtils;

public class ReportBridgePZAdapter extends BaseRecycleAdapter<WorkRecordEntity.QlBean.PzBean, ReportBridgePZAdapter.ViewHolder> {

    /**
     * Click tags: ADD_TAG and DELETE_TAG come from llAdd on row 0 and on later rows, POP_FRONT_TAG
     * from the left value, and POP_BACK_TAG from the right value.
     */
    public static final int ADD_TAG = 0;
    public static final int DELETE_TAG = 1;
    public static final int POP_FRONT_TAG = 2;
    public static final int POP_BACK_TAG = 3;
    public static final int POP_TAG = 4;
    private int direction;

    public ReportBridgePZAdapter(Context context) {
        super(context);
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bridge_pz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WorkRecordEntity.QlBean.PzBean entity = data.get(holder.getAdapterPosition());

        if (position == 0) {
            holder.ivAdd.setBackgroundResource(R.mipmap.icon_readmore);
        } else {
            holder.ivAdd.setBackgroundResource(R.mipmap.btn_reduce_each);
        }

        // Values 0, 1 and 2 set both labels; any other value leaves whatever text the recycled row
        // already showed.
        switch (getDirection()) {
            case 0:
                holder.tvKlineFront.setText("YK");
                holder.tvKlineBack.setText("YK");
                break;
            case 1:
                holder.tvKlineFront.setText("ZK");
                holder.tvKlineBack.setText("ZK");
                break;
            case 2:
                holder.tvKlineFront.setText("K");
                holder.tvKlineBack.setText("K");
                break;
            default:
                break;
        }

        // An empty value sets the hint and empty text, so the hint is visible; otherwise the
        // formatted value replaces it.
        String front = "";
        if (TextUtils.isEmpty(entity.getBhdata_l())) {
            holder.tvFront.setHint("请输入");
        } else {
            front = getStr(entity.getBhdata_l());
        }

        String back = "";
        if (TextUtils.isEmpty(entity.getBhdata_r())) {
            holder.tvBack.setHint("请输入");
        } else {
            back = getStr(entity.getBhdata_r());
        }

        holder.tvFront.setText(front);
        holder.tvBack.setText(back);

        // Distance is hidden when num is empty and made visible otherwise, so a recycled row that
        // had hidden it shows it again.
        if (TextUtils.isEmpty(entity.getNum())) {
            holder.tvDistance.setVisibility(View.GONE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.tvDistance.setText(entity.getNum() + "米");
        }

        holder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, position == 0 ? ADD_TAG : DELETE_TAG, holder);
            }
        });

        holder.tvFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, POP_FRONT_TAG, holder);
            }
        });

        holder.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecItemClick().onItemClick(position, entity, POP_BACK_TAG, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // Formats a metre value as "kilometres+metres"
    private String getStr(String str) {
        // Example: "12345.6" gives km 12; the dot is at index 5, so the tail from index 2,
        // "345.6", goes to judgePoint and the result is 12+ followed by its output. "1500" gives 1
        // and "500"; "800" is only three characters long, so it is passed whole after 0+.
        // Float.parseFloat throws NumberFormatException on a non-numeric value.
        int km = (int) (Float.parseFloat(str) / 1000);
        return km + "+" + StringUtils.judgePoint(str.length() > 3 ? str.contains(".") ? str.substring(Math.max(0, str.lastIndexOf(".") - 3), str.length()) : str.substring(str.length() - 3, str.length()) : str);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_kline_front)
        TextView tvKlineFront;
        @InjectView(R.id.tv_front)
        TextView tvFront;
        @InjectView(R.id.tv_kline_back)
        TextView tvKlineBack;
        @InjectView(R.id.tv_back)
        TextView tvBack;
        @InjectView(R.id.tv_distance)
        TextView tvDistance;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.ll_add)
        LinearLayout llAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
