/*
 * Shows the pay entries of a money-use detail in a RecyclerView, using one of four row layouts
 * chosen by the adapter-wide EachMoneyType. getItemViewType passes the type's ordinal to
 * onCreateViewHolder, which inflates the matching layout into a ViewHolderJH, GX, WZ or QT.
 * onBindViewHolder then recognises the holder by its class and copies the PayDataBean fields into
 * its TextViews. Each row also gets one of three backgrounds, taken in turn by position. The list
 * and the context come from BaseRecycleAdapter.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;

public class EachDetailAdapter extends BaseRecycleAdapter<UseMoneyDetailEntity.PayDataBean, RecyclerView.ViewHolder> {

    /**
     * One type applies to every row at once; by default, rows use the view type given by
     * TYPE_ZJGX's ordinal.
     */
    private EachMoneyAdapter.EachMoneyType type = EachMoneyAdapter.EachMoneyType.TYPE_ZJGX;

    public EachDetailAdapter(Context context) {
        super(context);
    }

    public EachMoneyAdapter.EachMoneyType getType() {
        return type;
    }

    /**
     * This only stores the type; rows already on screen keep their holders until the adapter is
     * refreshed and they are rebound.
     */
    public void setType(EachMoneyAdapter.EachMoneyType type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the enum ordinal from getItemViewType, so the order of the enum constants
        // decides the layout: 0 is JH, 1 is GX, 2 is WZ, and any other ordinal falls through to
        // QT. Reordering the enum would change which layout each type gets.
        switch (viewType) {
            case 0:
                return new ViewHolderJH(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_zjjh_detail, viewGroup, false));

            case 1:
                return new ViewHolderGX(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_zjgx_detail, viewGroup, false));

            case 2:
                return new ViewHolderWZ(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_fkwz_detail, viewGroup, false));

            default:
                return new ViewHolderQT(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_fkqt_detail, viewGroup, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // data comes from BaseRecycleAdapter; i is the adapter position, which also picks the
        // background.
        UseMoneyDetailEntity.PayDataBean bean = data.get(i);
        // Dispatch goes by holder class rather than by type, so each holder is filled through its
        // own fields even if setType has changed since it was created.
        if (viewHolder instanceof ViewHolderJH) {
            ViewHolderJH holder = (ViewHolderJH) viewHolder;
            holder.layoutRootView.setBackgroundResource(setBackgroundRes(i));
            holder.tvCause.setText(bean.getPay_cause());
            holder.tvFor.setText(bean.getPayFor());
            holder.tvPayWay.setText(bean.getPayType());
            // Amounts go through String.valueOf, then StringSelfUtils.getConverDataPointTwo, and
            // get 元 appended; every amount below is formatted by the same chain.
            holder.tvAmount.setText(StringSelfUtils.getConverDataPointTwo(String.valueOf(bean.getPayAmount())) + "元");
            holder.tvRemark.setText(bean.getRemark());
        } else if (viewHolder instanceof ViewHolderGX) {
            ViewHolderGX holder = (ViewHolderGX) viewHolder;
            holder.layoutRootView.setBackgroundResource(setBackgroundRes(i));
            holder.tvMoney.setText(StringSelfUtils.getConverDataPointTwo(String.valueOf(bean.getPayAmount())) + "元");
            holder.tvType.setText(bean.getPayType());
            holder.tvUser.setText(bean.getPayFor());
            holder.tvNum.setText(bean.getBankNum());
            holder.tvBank.setText(bean.getBankLoc());
        } else if (viewHolder instanceof ViewHolderWZ) {
            ViewHolderWZ holder = (ViewHolderWZ) viewHolder;
            holder.layoutRootView.setBackgroundResource(setBackgroundRes(i));
            holder.tvMan.setText(bean.getPayFor());
            holder.tvNum.setText(bean.getBankNum());
            holder.tvBank.setText(bean.getBankLoc());
            holder.tvPayWay.setText(bean.getPayType());
            holder.tvAmount1.setText(StringSelfUtils.getConverDataPointTwo(String.valueOf(bean.getPayAmount())) + "元");
            // WZ rows show three figures: the pay amount, the paid value and the not-paid value,
            // each formatted the same way.
            holder.tvAmount2.setText(StringSelfUtils.getConverDataPointTwo(String.valueOf(bean.getPaid())) + "元");
            holder.tvAmount3.setText(StringSelfUtils.getConverDataPointTwo(String.valueOf(bean.getNot_paid())) + "元");
        } else if (viewHolder instanceof ViewHolderQT) {
            ViewHolderQT holder = (ViewHolderQT) viewHolder;
            holder.layoutRootView.setBackgroundResource(setBackgroundRes(i));
            holder.tvMan.setText(bean.getPayFor());
            holder.tvNum.setText(bean.getBankNum());
            holder.tvBank.setText(bean.getBankLoc());
            holder.tvPayWay.setText(bean.getPayType());
            holder.tvAmount1.setText(StringSelfUtils.getConverDataPointTwo(String.valueOf(bean.getPayAmount())) + "元");
            holder.tvRemark.setText(bean.getRemark());
        }
    }

    /**
     * 设置背景
     */
    private int setBackgroundRes(int position) {
        // res stays 0 only when position % 3 is none of 0, 1 or 2, which in Java happens for a
        // negative position; setBackgroundResource(0) then clears the background.
        int res = 0;
        // Cycles through three drawables by position: position 0 gets pos0, position 4 gets pos1
        // (4 % 3 = 1), and position 8 gets pos2 (8 % 3 = 2).
        switch (position % 3) {
            case 0:
                res = R.drawable.shader_gray_r20_usemoney_pos0;
                break;

            case 1:
                res = R.drawable.shader_gray_r20_usemoney_pos1;
                break;

            case 2:
                res = R.drawable.shader_gray_r20_usemoney_pos2;
                break;
        }
        return res;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so all rows share one view type and RecyclerView
        // creates and recycles only one holder class at a time.
        return type.ordinal();
    }

    public class ViewHolderJH extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_cause)
        TextView tvCause;
        @InjectView(R.id.tv_for)
        TextView tvFor;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;
        @InjectView(R.id.tv_amount)
        TextView tvAmount;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;
        @InjectView(R.id.layout_root_view)
        LinearLayout layoutRootView;

        public ViewHolderJH(View view) {
            super(view);
            // Fills the annotated fields through the matching injector; without this call every
            // field stays null and onBindViewHolder throws.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Row for view type 1, inflated from item_each_use_money_zjgx_detail.
     */
    public class ViewHolderGX extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.tv_pay_type)
        TextView tvPayType;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_user)
        TextView tvUser;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_bank)
        TextView tvBank;
        @InjectView(R.id.layout_root_view)
        LinearLayout layoutRootView;

        public ViewHolderGX(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Row for view type 2, inflated from item_each_use_money_fkwz_detail.
     */
    public class ViewHolderWZ extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_man)
        TextView tvMan;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_bank)
        TextView tvBank;
        @InjectView(R.id.tv_amount1)
        TextView tvAmount1;
        @InjectView(R.id.tv_amount2)
        TextView tvAmount2;
        @InjectView(R.id.tv_amount3)
        TextView tvAmount3;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;
        @InjectView(R.id.layout_root_view)
        LinearLayout layoutRootView;

        public ViewHolderWZ(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Row for every other view type, inflated from item_each_use_money_fkqt_detail.
     */
    public class ViewHolderQT extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_man)
        TextView tvMan;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_bank)
        TextView tvBank;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;
        @InjectView(R.id.tv_amount1)
        TextView tvAmount1;
        @InjectView(R.id.tv_remark)
        TextView tvRemark;
        @InjectView(R.id.layout_root_view)
        LinearLayout layoutRootView;

        public ViewHolderQT(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
