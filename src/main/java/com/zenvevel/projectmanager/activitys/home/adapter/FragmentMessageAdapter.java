package com.zenvevel.projectmanager.activitys.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class FragmentMessageAdapter extends BaseRecycleAdapter<MessageSummaryEntity.ListBean, FragmentMessageAdapter.ViewHolder> {

    public FragmentMessageAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_message, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MessageSummaryEntity.ListBean bean = data.get(position);
        holder.tvName.setText(setName(holder.tvName, bean.getMsgType(), bean.getNum()));
        holder.tvMsg.setText(setNum(holder.ivTip, holder.tvMsg, bean.getNum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, bean, 0, holder);
            }
        });
    }


    private String setNum(ImageView ivTip, TextView tvMsg, int num) {
        String s = "";
        if (num == 0) {
            ivTip.setVisibility(View.GONE);
            tvMsg.setTextColor(ContextCompat.getColor(context, R.color.base_color_grey));
            s = "暂无新消息";
        } else {
            ivTip.setVisibility(View.VISIBLE);
            tvMsg.setTextColor(ContextCompat.getColor(context, R.color.base_color_6));
            s = num + "条新消息";
        }
        return s;
    }

    private String setName(TextView tvName, int type, int num) {
        String s = "";
        if (num == 0) {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.base_color_grey));
        }
        switch (type) {
            case 1:
                s = "投票比选";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_vote_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_vote), null, null, null);
                }
                break;
            case 2:
                s = "制度管理";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_rule_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_rule), null, null, null);
                }
                break;
            case 3:
                s = "采购申请";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_purchase_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_purchase), null, null, null);
                }
                break;
            case 4:
                s = "合同申请";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_contract_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_contract), null, null, null);
                }
                break;
            case 5:
                s = "用款申请";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_money_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_money), null, null, null);
                }
                break;
            case 6:
                s = "盖章申请";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_seal_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_seal), null, null, null);
                }
                break;
            case 7:
                s = "发票共享";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_invoice_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_invoice), null, null, null);
                }
                break;
            case 8:
                s = "安全提醒";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_safe_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_safe), null, null, null);
                }
                break;
            case 9:
                s = "违章作业";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_break_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_break), null, null, null);
                }
                break;
            case 10:
                s = "进度提醒";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_progress_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_progress), null, null, null);
                }
                break;
            case 11:
                s = "自由谈";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_talk_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_talk), null, null, null);
                }
                break;
            case 12:
                s = "产值竞赛";
                if (num == 0) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_progress_grey), null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_message_progress), null, null, null);
                }
                break;
            default:
                break;
        }
        return s;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_tip)
        ImageView ivTip;
        @InjectView(R.id.tv_msg)
        TextView tvMsg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
