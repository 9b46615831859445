/*
 * Renders report records as cards in a RecyclerView, choosing a tunnel, bridge or road card per
 * entity type. getItemViewType maps each entity's type to one of three view-type codes,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Tunnel cards
 * host a nested list driven by SDInnerRvAdapter, while bridge and road cards show text built by
 * wrapBridgeData and wrapPuZhuangData, hiding each section whose list is empty. The modify and
 * delete icons report the row position, entity, a tag constant and the holder through the base
 * class's item-click callback. Rows arrive only through setDatas, which replaces the list and
 * refreshes the whole view.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.RoundRectDrawableWithShadow;
import com.zenvevel.projectmanager.myView.ScrollLinearLayoutManager;
import com.zenvevel.projectmanager.myView.charts.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportRecordAdapter extends BaseRecycleAdapter{
    /**
     * View-type codes; getItemViewType compares the entity's getType value against these and
     * returns the match, so they double as entity type values.
     */
    private static final int TUNNEL_TYPE = 1;
    private static final int BRIDGE_TYPE=2;
    private static final int ROAD_TYPE=3;
    /**
     * Rows come from this list, not from the base class's data field; getItemCount,
     * getItemViewType and onBindViewHolder all read it.
     */
    private List<ReportRecordEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Entity of the row bound most recently; every bind overwrites it, so listeners created in a
     * bind must not read it later.
     */
    private ReportRecordEntity item;
    /**
     * Passed as the third argument of onItemClick so the receiver can tell a delete click from a
     * modify click.
     */
    public static final int DELETE_TAG = 0;
    public static final int MODIFY_TAG = 1;

    public ReportRecordAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; later edits to that list
     * show only after another notify call.
     */
    public void setDatas(List<ReportRecordEntity> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Station prefix for bridge paving and road entries: direction 0 gives "YK", any other
        // value "ZK".
        String zyk;
        item=datas.get(position);
        // 点击回调使用本行绑定的数据
        final ReportRecordEntity boundItem = item;
        if (item.getDirection()==0){
            zyk="YK";
        }else {
            zyk="ZK";
        }
        // Each bind builds a new drawable, so no two cards share one background instance.
        shadow=new RoundRectDrawableWithShadow(context.getResources(),
                ColorStateList.valueOf(Color.WHITE), MyUtils.dip2px(context,20), 10);
        shadow.setShadowStartColor(context.getResources().getColor(R.color.card_shadow_20));
        shadow.setShadowEndColor(context.getResources().getColor(R.color.card_shadow_00));
        if (holder instanceof TunnelHolder){
            TunnelHolder tunnelHolder= (TunnelHolder) holder;
            tunnelHolder.layoutCard.setBackground(shadow);
            tunnelHolder.name.setText(item.getName());
            tunnelHolder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        // position is the value captured when this card was bound, not looked up
                        // at click time.
                        getRecItemClick().onItemClick(position, boundItem, MODIFY_TAG,holder);
                    }
                }
            });
            tunnelHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, boundItem, DELETE_TAG,holder);
                    }
                }
            });
            // A fresh layout manager and inner adapter are created on every bind, so a recycled
            // card never keeps the previous record's tunnel rows.
            tunnelHolder.innerRv.setLayoutManager(new ScrollLinearLayoutManager(context));
            SDInnerRvAdapter adapter=new SDInnerRvAdapter(context);
            // The prefix must be set before setData because the inner rows read it when they bind;
            // it comes from the tunnel sub-entity's direction, not the record direction used for
            // zyk.
            adapter.setDirection(item.getSuidao().getDirection());
            tunnelHolder.innerRv.setAdapter(adapter);
            adapter.setData(item.getSuidao().getUploadNameProgress());
        }else if (holder instanceof BridgeHolder){
            BridgeHolder bridgeHolder= (BridgeHolder) holder;
            bridgeHolder.layoutCard.setBackground(shadow);
            bridgeHolder.name.setText(item.getName());
            bridgeHolder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, boundItem, MODIFY_TAG,holder);
                    }
                }
            });
            bridgeHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, boundItem, DELETE_TAG,holder);
                    }
                }
            });
            // Each of the six bridge sections is hidden when its list is empty and shown with
            // formatted text otherwise; setting VISIBLE explicitly matters because a recycled card
            // may have been hidden for another record.
            if (item.getQiaoliang().getZj().size()==0){
                bridgeHolder.zjLayout.setVisibility(View.GONE);
            }else {
                bridgeHolder.zjLayout.setVisibility(View.VISIBLE);
                bridgeHolder.zjValue.setText(wrapBridgeData(item.getQiaoliang().getZj()));
            }
            if (item.getQiaoliang().getCt().size()==0){
                bridgeHolder.ctLayout.setVisibility(View.GONE);
            }else {
                bridgeHolder.ctLayout.setVisibility(View.VISIBLE);
                bridgeHolder.ctValue.setText(wrapBridgeData(item.getQiaoliang().getCt()));
            }
            if (item.getQiaoliang().getDz().size()==0){
                bridgeHolder.dzLayout.setVisibility(View.GONE);
            }else {
                bridgeHolder.dzLayout.setVisibility(View.VISIBLE);
                bridgeHolder.dzValue.setText(wrapBridgeData(item.getQiaoliang().getDz()));
            }
            if (item.getQiaoliang().getGl().size()==0){
                bridgeHolder.glLayout.setVisibility(View.GONE);
            }else {
                bridgeHolder.glLayout.setVisibility(View.VISIBLE);
                bridgeHolder.glValue.setText(wrapBridgeData(item.getQiaoliang().getGl()));
            }
            if (item.getQiaoliang().getJl().size()==0){
                bridgeHolder.jlLayout.setVisibility(View.GONE);
            }else {
                bridgeHolder.jlLayout.setVisibility(View.VISIBLE);
                bridgeHolder.jlValue.setText(wrapBridgeData(item.getQiaoliang().getJl()));
            }
            if (item.getQiaoliang().getPz().size()==0){
                bridgeHolder.pzLayout.setVisibility(View.GONE);
            }else {
                bridgeHolder.pzLayout.setVisibility(View.VISIBLE);
                // Paving entries are station ranges and use type 1, so each amount carries the
                // metre unit.
                bridgeHolder.pzValue.setText(wrapPuZhuangData(item.getQiaoliang().getPz(),zyk,1));
            }
        }else if (holder instanceof RoadHolder){
            RoadHolder roadHolder= (RoadHolder) holder;
            roadHolder.layoutCard.setBackground(shadow);
            roadHolder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, boundItem, MODIFY_TAG,holder);
                    }
                }
            });
            roadHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, boundItem, DELETE_TAG,holder);
                    }
                }
            });
            roadHolder.name.setText(item.getName());
            // Fill and cut entries use type 2, so amounts carry the cubic unit; both follow the
            // same hide-when-empty rule as the bridge sections.
            if (item.getLuji().getTf().size()==0){
                roadHolder.tfLayout.setVisibility(View.GONE);
            }else {
                roadHolder.tfLayout.setVisibility(View.VISIBLE);
                roadHolder.tianFang.setText(wrapPuZhuangData(item.getLuji().getTf(),zyk,2));
            }
            if (item.getLuji().getWf().size()==0){
                roadHolder.wfLayout.setVisibility(View.GONE);
            }else {
                roadHolder.wfLayout.setVisibility(View.VISIBLE);
                roadHolder.waFang.setText(wrapPuZhuangData(item.getLuji().getWf(),zyk,2));
            }
        }
    }
     /**
      * Card background from the latest bind; replaced each time onBindViewHolder runs.
      */
     RoundRectDrawableWithShadow shadow;
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the three known codes falls back to the tunnel layout, the same
        // fallback the default branch of getItemViewType uses.
        if (viewType ==TUNNEL_TYPE){
            View view = inflater.inflate(R.layout.item_report_record_tunnel_layout, parent, false);
            return new TunnelHolder(view);
        }else if (viewType==BRIDGE_TYPE){
            View view = inflater.inflate(R.layout.item_report_record_bridge_layout, parent, false);
            return new BridgeHolder(view);
        }else if (viewType==ROAD_TYPE){
            View view = inflater.inflate(R.layout.item_report_record_road_layout, parent, false);
            return new RoadHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_report_record_tunnel_layout, parent, false);
            return new TunnelHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The initial 0 is never returned: every branch, including default, assigns one of the
        // three codes.
        int type=0;
        switch (datas.get(position).getType()){
            case TUNNEL_TYPE:
                type=TUNNEL_TYPE;
                break;
            case ROAD_TYPE:
                type=ROAD_TYPE;
                break;
            case BRIDGE_TYPE:
                type=BRIDGE_TYPE;
                break;
            default:
                type=TUNNEL_TYPE;
                break;
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id follows the slot rather than the record when
        // rows are inserted or removed.
        return position;
    }
    // 桥梁各部位数据：桩号（完成情况），每行两条
    private String wrapBridgeData(List<PartsEntity> list) {
        // Null or empty input gives an empty string. Otherwise entries go two per line: an odd
        // ordinal is followed by a run of spaces, an even one by a newline unless it is last. With
        // entries A, B, C the result is "A(..)" plus spaces, "B(..)\n", then "C(..)" plus spaces,
        // so an odd count leaves trailing spaces.
        if (list == null || list.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        //偶数个且不是最后一个需要换行，奇数个后接空格
        String isFinish, strData;
        for (int i = 0; i < list.size(); i++) {
            // Only a num of exactly 0 marks the part unfinished; any other value, negatives
            // included, marks it finished.
            if (list.get(i).getNum() == 0) {
                isFinish = "未完成";
            } else {
                isFinish = "已完成";
            }
            // 任务形式：桩号（完成情况）   桩号（完成情况）
            int ordinal = i + 1;
            if (ordinal % 2 == 0) {
                if (ordinal == list.size()) {
                    strData = list.get(i).getBhdata() + "(" + isFinish + ")";
                } else {
                    strData = list.get(i).getBhdata() + "(" + isFinish + ")\n";
                }
            } else {
                strData = list.get(i).getBhdata() + "(" + isFinish + ")            ";
            }
            builder.append(strData);
        }
        return builder.toString();
    }

    /**
     * Formats station ranges one per line as prefix, start, em dash, prefix, end, then the amount
     * and unit in parentheses, with no newline after the last entry. Type 1 selects metres; every
     * other type selects cubic units.
     */
    private String wrapPuZhuangData(List<PartsFloatEntity> list, String zyk,int type) {
        String unit;
        if (type==1){
            unit="米";
        }else {
            unit="立方";
        }
        if (list == null || list.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // bhdata must contain at least one hyphen, or strings[1] is out of range; anything
            // after a second hyphen is dropped. For example "100-250" with prefix "ZK" and type 1
            // gives "ZK100—ZK250(" followed by the num and "米)".
            String[] strings = list.get(i).getBhdata().split("-");
            Log.i("tag","unit="+unit);
            // 每条形式：起始桩号—结束桩号（数量单位），最后一条不换行
            if (i + 1 == list.size()) {
                builder.append(zyk + strings[0] + "—" + zyk + strings[1] + "(" + list.get(i).getNum() + unit + ")");
            } else {
                builder.append(zyk + strings[0] + "—" + zyk + strings[1] + "(" + list.get(i).getNum() + unit + ")\n");
            }
        }
        return builder.toString();
    }
    /**
     * Views of a tunnel card; innerRv receives a new layout manager and SDInnerRvAdapter on every
     * bind.
     */
    public class TunnelHolder extends RecyclerView.ViewHolder{
        FrameLayout layoutCard;
        TextView name;
        ImageView modify;
        ImageView delete;
        RecyclerView innerRv;
        public TunnelHolder(View view) {
            super(view);
            layoutCard=view.findViewById(R.id.layout_title_card);
            name=view.findViewById(R.id.report_record_name);
            innerRv=view.findViewById(R.id.rv_sd_inner_record);
            modify=view.findViewById(R.id.report_record_modify);
            delete=view.findViewById(R.id.report_record_delete);
        }
    }
    /**
     * Views of a bridge card: each of the six sections pairs a value text with a container that is
     * hidden when that section's list is empty.
     */
    public class BridgeHolder extends RecyclerView.ViewHolder{
        FrameLayout layoutCard;
        TextView name;
        TextView zjValue;
        TextView ctValue;
        TextView dzValue;
        TextView glValue;
        TextView jlValue;
        TextView pzValue;
        ImageView modify;
        ImageView delete;
        LinearLayout zjLayout;
        LinearLayout ctLayout;
        LinearLayout dzLayout;
        LinearLayout glLayout;
        LinearLayout jlLayout;
        LinearLayout pzLayout;
        public BridgeHolder(View view) {
            super(view);
            layoutCard=view.findViewById(R.id.layout_title_card);
            name=view.findViewById(R.id.report_record_name);
            zjValue=view.findViewById(R.id.report_record_zj);
            ctValue=view.findViewById(R.id.report_record_ct);
            dzValue=view.findViewById(R.id.report_record_dz);
            glValue=view.findViewById(R.id.report_record_gl);
            jlValue=view.findViewById(R.id.report_record_jl);
            pzValue=view.findViewById(R.id.report_record_pz);
            modify=view.findViewById(R.id.report_record_modify);
            delete=view.findViewById(R.id.report_record_delete);
            zjLayout=view.findViewById(R.id.report_record_layout_zj);
            ctLayout=view.findViewById(R.id.report_record_layout_ct);
            dzLayout=view.findViewById(R.id.report_record_layout_dz);
            glLayout=view.findViewById(R.id.report_record_layout_gl);
            jlLayout=view.findViewById(R.id.report_record_layout_jl);
            pzLayout=view.findViewById(R.id.report_record_layout_pz);
        }
    }
    /**
     * Views of a road card, with fill and cut sections whose containers hide when their lists are
     * empty.
     */
    public class RoadHolder extends RecyclerView.ViewHolder{
        FrameLayout layoutCard;
        TextView name;
        TextView tianFang;
        TextView waFang;
        ImageView modify;
        ImageView delete;
        LinearLayout tfLayout;
        LinearLayout wfLayout;
        public RoadHolder(View view) {
            super(view);
            layoutCard=view.findViewById(R.id.layout_title_card);
            name=view.findViewById(R.id.report_record_name);
            tianFang=view.findViewById(R.id.report_record_tf);
            waFang=view.findViewById(R.id.report_record_wf);
            modify=view.findViewById(R.id.report_record_modify);
            delete=view.findViewById(R.id.report_record_delete);
            tfLayout=view.findViewById(R.id.report_record_layout_tf);
            wfLayout=view.findViewById(R.id.report_record_layout_wf);
        }
    }
}
