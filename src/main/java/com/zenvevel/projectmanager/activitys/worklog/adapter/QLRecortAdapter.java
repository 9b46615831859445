/*
 * Shows each WorkLogEntity.QiaoLiang record as a read-only row with a name and six value blocks.
 * Five blocks come from the PartsEntity lists getZj, getCt, getDz, getGl and getJl, and
 * wrapBridgeData formats them as codes with a completion status. The getPz list of
 * PartsFloatEntity is formatted by wrapPuZhuangData as codes with 米 values. A block is VISIBLE
 * only when its list has entries and GONE otherwise. Visibility is set on every bind, so recycled
 * holders don't keep an earlier row's state.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.util.List;

public class QLRecortAdapter extends BaseRecycleAdapter<WorkLogEntity.QiaoLiang, QLRecortAdapter.BridgeHolder> {
    public QLRecortAdapter(Context context) {
        super(context);
    }

    @Override
    public BridgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log_bridge_layout
                , parent, false);
        return new BridgeHolder(view);
    }

    @Override
    public void onBindViewHolder(BridgeHolder holder, int position) {
        // data is the list held by BaseRecycleAdapter, and position must be a valid index into it.
        WorkLogEntity.QiaoLiang bridge = data.get(position);
        holder.name.setText(bridge.getName());
        // All six blocks follow this pattern. Text is written only in the visible branch, so a
        // hidden view may still hold an earlier row's text, but it is not shown.
        if(bridge.getZj() != null && bridge.getZj().size() > 0){
            holder.zjValue.setText(wrapBridgeData(bridge.getZj()));
            holder.zjLayout.setVisibility(View.VISIBLE);
        }else{
            holder.zjLayout.setVisibility(View.GONE);
        }
        if(bridge.getCt() != null && bridge.getCt().size() > 0){
            holder.ctValue.setText(wrapBridgeData(bridge.getCt()));
            holder.ctLayout.setVisibility(View.VISIBLE);
        }else{
            holder.ctLayout.setVisibility(View.GONE);
        }
        if(bridge.getDz() != null && bridge.getDz().size() > 0){
            holder.dzValue.setText(wrapBridgeData(bridge.getDz()));
            holder.dzLayout.setVisibility(View.VISIBLE);
        }else{
            holder.dzLayout.setVisibility(View.GONE);
        }
        if(bridge.getGl() != null && bridge.getGl().size() > 0){
            holder.glValue.setText(wrapBridgeData(bridge.getGl()));
            holder.glLayout.setVisibility(View.VISIBLE);
        }else{
            holder.glLayout.setVisibility(View.GONE);
        }
        if(bridge.getJl() != null && bridge.getJl().size() > 0){
            holder.jlValue.setText(wrapBridgeData(bridge.getJl()));
            holder.jlLayout.setVisibility(View.VISIBLE);
        }else{
            holder.jlLayout.setVisibility(View.GONE);
        }
        if(bridge.getPz() != null && bridge.getPz().size() > 0){
            holder.pzValue.setText(wrapPuZhuangData(bridge.getPz()));
            holder.pzLayout.setVisibility(View.VISIBLE);
        }else{
            holder.pzLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lays the entries out two per line, each as bhdata followed by its status in parentheses. The
     * 1st, 3rd and later odd entries are followed by a run of spaces, and the 2nd, 4th and later
     * even entries by a newline, except the final one. For example, three entries A, B, C give
     * "A(…)<spaces>B(…)\nC(…)<spaces>", so an odd count ends with the spaces. A null or empty list
     * returns "".
     */
    private String wrapBridgeData(List<PartsEntity> parts){
        String data = "";
        if(parts != null && parts.size() > 0){
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < parts.size(); i++){
                String isCompletion;
                // A Num of 0 marks the part 未完成, and any other value marks it 已完成.
                if(parts.get(i).getNum() == 0){
                    isCompletion = "未完成";
                }else{
                    isCompletion = "已完成";
                }

                // (i + 1) % 2 == 0 picks the second entry of each pair, which ends the line.
                if((i + 1) % 2 == 0){
                    // Only the final entry skips the newline. This check sits in the even branch,
                    // so it applies only when the count is even.
                    if((i + 1)== parts.size()){
                        builder.append(parts.get(i).getBhdata() +"("+isCompletion+")");
                    }else{
                        builder.append(parts.get(i).getBhdata() +"("+isCompletion+")"+"\n");
                    }
                }else{
                    builder.append(parts.get(i).getBhdata() +"("+isCompletion+")"+"             ");
                }
            }
            data = builder.toString();
        }
        return data;
    }

    /**
     * Formats like wrapRoadData in LJRecortAdapter but with the 米 suffix: one "bhdata, full-width
     * space, num" entry per line, with no newline after the last. A null or empty list returns "".
     */
    private String wrapPuZhuangData(List<PartsFloatEntity> information){
        String data = "";
        if(information != null && information.size() > 0){
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < information.size(); i++){
                PartsFloatEntity floatEntity =information.get(i);
                if(i == information.size() - 1){
                    builder.append(floatEntity.getBhdata()+"　"+floatEntity.getNum()+"米");
                }else{
                    builder.append(floatEntity.getBhdata()+"　"+floatEntity.getNum()+"米\n");
                }
            }
            data = builder.toString();
        }
        return data;
    }

    /**
     * Each value TextView pairs with a LinearLayout block that onBindViewHolder shows or hides.
     */
    public class BridgeHolder extends RecyclerView.ViewHolder {
        TextView iconQiaoLiang;
        TextView name;
        TextView zjValue;  //桩基
        TextView ctValue;  // 承台
        TextView dzValue;  // 墩柱
        TextView glValue;  // 盖梁
        TextView jlValue;  //架梁
        TextView pzValue;   //铺装
        LinearLayout zjLayout;
        LinearLayout ctLayout;
        LinearLayout dzLayout;
        LinearLayout glLayout;
        LinearLayout jlLayout;
        LinearLayout pzLayout;
        /**
         * The views are looked up once per inflated row and reused on every bind of this holder.
         */
        public BridgeHolder(View itemView) {
            super(itemView);
            iconQiaoLiang = (TextView) itemView.findViewById(R.id.icon_qiaoliang);
            name = (TextView) itemView.findViewById(R.id.bridge_name);
            zjValue = (TextView) itemView.findViewById(R.id.item_zhuangji_value);
            ctValue = (TextView) itemView.findViewById(R.id.item_chentai_value);
            dzValue = (TextView) itemView.findViewById(R.id.item_dunzhu_value);
            glValue = (TextView) itemView.findViewById(R.id.item_gailiang_value);
            jlValue = (TextView) itemView.findViewById(R.id.item_jialiang_value);
            pzValue = (TextView) itemView.findViewById(R.id.item_puzhuang_value);
            zjLayout = (LinearLayout) itemView.findViewById(R.id.item_zj_layout);
            ctLayout = (LinearLayout) itemView.findViewById(R.id.item_ct_layout);
            dzLayout = (LinearLayout) itemView.findViewById(R.id.item_dz_layout);
            glLayout = (LinearLayout) itemView.findViewById(R.id.item_gl_layout);
            jlLayout = (LinearLayout) itemView.findViewById(R.id.item_jl_layout);
            pzLayout = (LinearLayout) itemView.findViewById(R.id.item_pz_layout);
        }
    }
}
