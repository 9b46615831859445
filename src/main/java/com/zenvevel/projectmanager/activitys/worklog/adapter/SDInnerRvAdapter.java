/*
 * Fills the nested list inside a tunnel card, one row per upload-name progress entry. Each row
 * shows a length in metres and a station range for four sections, and only a length for the
 * inclined shaft. The station prefix must be set through setDirection before rows bind;
 * ReportRecordAdapter does so before attaching the adapter and setting its data. Rows are read
 * from the base class's data list.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

public class SDInnerRvAdapter extends BaseRecycleAdapter<WorkLogEntity.SuiDao.UploadNameProgressBean,SDInnerRvAdapter.ViewHolder> {
    /**
     * Prefix for every station code in a row; it stays null until setDirection runs, and string
     * concatenation would then print "null".
     */
    private String  zyk;
    public SDInnerRvAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_sd_inner_rv_report,parent,false);
        return new ViewHolder(view);
    }
    /**
     * Direction 0 selects "YK", any other value "ZK"; rows already bound are not refreshed by this
     * call.
     */
    public void setDirection(int direction){
        if (direction==0){
            zyk="YK";
        }else {
            zyk="ZK";
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkLogEntity.SuiDao.UploadNameProgressBean item=data.get(position);
        holder.innerTitle.setText(item.getUploadName());
        holder.shangDao.setText("上导: "+item.getLength_sd()+"米");
        // Each range joins the left and right station values, both prefixed, with an em dash:
        // prefix "YK" with 10 and 20 gives "YK10—YK20".
        holder.shangDaoCode.setText(zyk+item.getSdlczh_l()+"—"+zyk+item.getSdlczh_r());
        holder.xiaDao.setText("下导: "+item.getLength_xd()+"米");
        holder.xiaDaoCode.setText(zyk+item.getXdlczh_l()+"—"+zyk+item.getXdlczh_r());
        holder.yangGong.setText("仰拱: "+item.getLength_yg()+"米");
        holder.yangGongCode.setText(zyk+item.getYglczh_l()+"—"+zyk+item.getYglczh_r());
        holder.erCun.setText("二衬: "+item.getLength_ec()+"米");
        holder.erCunCode.setText(zyk+item.getEclczh_l()+"—"+zyk+item.getEclczh_r());
        holder.xieJing.setText("斜井: "+item.getLength_inclinedShaft()+"米");
    }
    /**
     * Ten text views: a title, five length labels and four station-range labels, with no range
     * view for the inclined shaft.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView innerTitle;
        TextView shangDao;
        TextView xiaDao;
        TextView yangGong;
        TextView erCun;
        TextView xieJing;
        TextView shangDaoCode;
        TextView xiaDaoCode;
        TextView yangGongCode;
        TextView erCunCode;
        public ViewHolder(View view) {
            super(view);
            innerTitle=view.findViewById(R.id.tv_title_inner);
            shangDao=view.findViewById(R.id.item_shang_dao);
            xiaDao=view.findViewById(R.id.item_xia_dao);
            yangGong=view.findViewById(R.id.item_yang_gong);
            erCun=view.findViewById(R.id.item_er_cun);
            xieJing=view.findViewById(R.id.item_xj);
            shangDaoCode=view.findViewById(R.id.tv_code_shang);
            xiaDaoCode=view.findViewById(R.id.tv_code_xia);
            yangGongCode=view.findViewById(R.id.tv_code_yang);
            erCunCode=view.findViewById(R.id.tv_code_er);
        }
    }
}
