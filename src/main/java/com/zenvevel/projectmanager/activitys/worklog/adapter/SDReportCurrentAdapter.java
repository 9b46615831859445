/*
 * Binds the editable rows of the current progress report, one row per list entry. Each row holds
 * start and end number inputs for four sections plus one incline value. onBindViewHolder either
 * fills a row from an entry with a nonzero cid or blanks it. It then stamps every unit label with
 * the shared direction prefix and attaches TextWatchers to the holder that recompute each
 * section's length from its two inputs. Taps on the row's icon and title go to the listener from
 * getRecItemClick with one of the tag constants, so the owning screen does the adding, deleting or
 * choosing.
 */
package com.zenvevel.projectmanager.activitys.worklog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.math.BigDecimal;

public class SDReportCurrentAdapter extends BaseRecycleAdapter<WorkLogEntity.SuiDao.UploadNameProgressBean, SDReportCurrentAdapter.ViewHolder> {

    /**
     * Tag sent to the click listener when the icon on row 0 is tapped; icon taps on later rows
     * send DELETE_TAG, and title taps on any row send CHOICE_TAG.
     */
    public static final int ADD_TAG = 0;

    public static final int DELETE_TAG = 1;

    public static final int CHOICE_TAG = 2;

    /**
     * Prefix drawn on every unit label. It is changed only through setDirection and read at bind
     * time, so a change shows only on rows bound after it.
     */
    private String directionText = "YK";

    public SDReportCurrentAdapter(Context context) {
        super(context);
    }

    @Override
    public SDReportCurrentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_sdreport_current, parent, false);
        return new SDReportCurrentAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        ImageView ivAdd;//添加/删除操作
        //上导
        TextView tvShangUnitLeft;//上导单位(ZK/YK)
        TextView tvShangUnitRight;
        EditText etShangLeftNum;//上导起始桩号
        EditText etShangRightNum;//上导结束桩号
        TextView tvShangNum;//上导桩号的结果里程
        //下导
        TextView tvXiaUnitLeft;
        TextView tvXiaUnitRight;
        EditText etXiaLeftNum;
        EditText etXiaRightNum;
        TextView tvXiaNum;
        //仰拱
        TextView tvYangUnitLeft;
        TextView tvYangUnitRight;
        EditText etYangLeftNum;
        EditText etYangRightNum;
        TextView tvYangNum;
        //二衬
        TextView tvErUnitLeft;
        TextView tvErUnitRight;
        EditText etErLeftNum;
        EditText etErRightNum;
        TextView tvErNum;
        //斜井
        EditText etXJ;

        TextView cid;
        TextView nameId;

        /**
         * Set on the first bind of a holder so its TextWatchers are attached only once;
         * RecyclerView reuses holders, and attaching on every bind would stack duplicate watchers
         * on the same fields.
         */
        boolean watchersAdded;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvShangUnitLeft = (TextView) itemView.findViewById(R.id.tv_unit_shang_left);
            tvShangUnitRight = (TextView) itemView.findViewById(R.id.tv_unit_shang_right);
            etShangLeftNum = (EditText) itemView.findViewById(R.id.et_shang_left);
            etShangRightNum = (EditText) itemView.findViewById(R.id.et_shang_right);
            tvShangNum = (TextView) itemView.findViewById(R.id.tv_shang_num);
            tvXiaUnitLeft = (TextView) itemView.findViewById(R.id.tv_unit_xia_left);
            tvXiaUnitRight = (TextView) itemView.findViewById(R.id.tv_unit_xia_right);
            etXiaLeftNum = (EditText) itemView.findViewById(R.id.et_xia_left);
            etXiaRightNum = (EditText) itemView.findViewById(R.id.et_xia_right);
            tvXiaNum = (TextView) itemView.findViewById(R.id.tv_xia_num);
            tvYangUnitLeft = (TextView) itemView.findViewById(R.id.tv_unit_yang_left);
            tvYangUnitRight = (TextView) itemView.findViewById(R.id.tv_unit_yang_right);
            etYangLeftNum = (EditText) itemView.findViewById(R.id.et_yang_left);
            etYangRightNum = (EditText) itemView.findViewById(R.id.et_yang_right);
            tvYangNum = (TextView) itemView.findViewById(R.id.tv_yang_num);
            tvErUnitLeft = (TextView) itemView.findViewById(R.id.tv_unit_er_left);
            tvErUnitRight = (TextView) itemView.findViewById(R.id.tv_unit_er_right);
            etErLeftNum = (EditText) itemView.findViewById(R.id.et_er_left);
            etErRightNum = (EditText) itemView.findViewById(R.id.et_er_right);
            tvErNum = (TextView) itemView.findViewById(R.id.tv_er_num);
            etXJ = (EditText) itemView.findViewById(R.id.et_xie_num);
            cid=(TextView) itemView.findViewById(R.id.tv_item_cid);
            nameId=(TextView) itemView.findViewById(R.id.tv_item_name_id);
        }
    }

    /**
     * Maps 0 to "YK" and 1 to "ZK"; any other value keeps the current prefix. Nothing is refreshed
     * here, so visible rows keep the old prefix until they are bound again.
     */
    public void setDirection(int direction) {
        if(direction==0){
            directionText = "YK";
        }else if(direction==1){
            directionText = "ZK";
        }
    }

    @Override
    public void onBindViewHolder(SDReportCurrentAdapter.ViewHolder holder, final int position) {
        final WorkLogEntity.SuiDao.UploadNameProgressBean item=data.get(position);
        // The first row gets the add icon and every later row the remove icon; the icon's click
        // listener below uses the same position test to pick ADD_TAG or DELETE_TAG.
        if(position==0){
            holder.ivAdd.setImageResource(R.mipmap.btn_add_each);
        }else{
            holder.ivAdd.setImageResource(R.mipmap.btn_reduce_each);
        }
        if(item!=null){
            // A nonzero cid marks an entry that already holds data: its values are shown and the
            // icon is hidden. A cid of 0 blanks every field and shows the icon, which also clears
            // text a recycled holder kept from its previous entry.
            if(item.getCid()!=0){
                holder.ivAdd.setVisibility(View.INVISIBLE);//隐藏添加按钮
                holder.title.setText(item.getUploadName());
                holder.cid.setText(item.getCid()+"");
                holder.nameId.setText(item.getUploadNameId()+"");
                holder.etShangLeftNum.setText(item.getSdlczh_l()+"");
                holder.etShangRightNum.setText(item.getSdlczh_r()+"");
                // On a recycled holder, the two setText calls above fire this section's watcher,
                // which writes a computed length. This line runs after them and replaces that
                // value with the length stored on the entry; the other three sections follow the
                // same order.
                holder.tvShangNum.setText(item.getLength_sd()+"米");
                holder.etXiaLeftNum.setText(item.getXdlczh_l()+"");
                holder.etXiaRightNum.setText(item.getXdlczh_r()+"");
                holder.tvXiaNum.setText(item.getLength_xd()+"米");
                holder.etYangLeftNum.setText(item.getYglczh_l()+"");
                holder.etYangRightNum.setText(item.getYglczh_r()+"");
                holder.tvYangNum.setText(item.getLength_yg()+"米");
                holder.etErLeftNum.setText(item.getEclczh_l()+"");
                holder.etErRightNum.setText(item.getEclczh_r()+"");
                holder.tvErNum.setText(item.getLength_ec()+"米");
                holder.etXJ.setText(item.getLength_inclinedShaft()+"");
            }else{
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.title.setText("");
                holder.cid.setText("");
                holder.nameId.setText("");
                holder.etShangLeftNum.setText("");
                holder.etShangRightNum.setText("");
                holder.tvShangNum.setText("");
                holder.etXiaLeftNum.setText("");
                holder.etXiaRightNum.setText("");
                holder.tvXiaNum.setText("");
                holder.etYangLeftNum.setText("");
                holder.etYangRightNum.setText("");
                holder.tvYangNum.setText("");
                holder.etErLeftNum.setText("");
                holder.etErRightNum.setText("");
                holder.tvErNum.setText("");
                holder.etXJ.setText("");
            }
        }
        // Left labels get the bare prefix and right labels a dash, spaces and the prefix, e.g.
        // "YK" and "—     YK" for direction 0.
        holder.tvShangUnitLeft.setText(directionText);
        holder.tvShangUnitRight.setText("—     "+directionText);
        holder.tvXiaUnitLeft.setText(directionText);
        holder.tvXiaUnitRight.setText("—     "+directionText);
        holder.tvYangUnitLeft.setText(directionText);
        holder.tvYangUnitRight.setText("—     "+directionText);
        holder.tvErUnitLeft.setText(directionText);
        holder.tvErUnitRight.setText("—     "+directionText);

        // Both ends of a section get a watcher over the same pair of fields, so editing either end
        // recomputes that section's length. The watchers are added once per holder.
        if(!holder.watchersAdded){
            // Each watcher reads both inputs of its section, so the result does not depend on
            // which field changed. Because the watchers never capture a row position, they stay
            // correct after the holder is rebound.
            holder.watchersAdded=true;
            holder.etShangLeftNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etShangLeftNum,holder.etShangRightNum,holder.tvShangNum));
            holder.etShangRightNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etShangLeftNum,holder.etShangRightNum,holder.tvShangNum));

            holder.etXiaLeftNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etXiaLeftNum,holder.etXiaRightNum,holder.tvXiaNum));
            holder.etXiaRightNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etXiaLeftNum,holder.etXiaRightNum,holder.tvXiaNum));

            holder.etYangLeftNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etYangLeftNum,holder.etYangRightNum,holder.tvYangNum));
            holder.etYangRightNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etYangLeftNum,holder.etYangRightNum,holder.tvYangNum));

            holder.etErLeftNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etErLeftNum,holder.etErRightNum,holder.tvErNum));
            holder.etErRightNum.addTextChangedListener(new SDReportCurrentAdapter.MyTextWatcher(holder.etErLeftNum,holder.etErRightNum,holder.tvErNum));
        }

        // position and item are captured by this bind, and the listener is replaced on every bind,
        // so a recycled holder reports the row it now shows. Nothing is sent while no listener is
        // set.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    if(position==0){
                        getRecItemClick().onItemClick(position,item,ADD_TAG,holder);
                    }else{
                        getRecItemClick().onItemClick(position,item,DELETE_TAG,holder);
                    }
                }
            }
        });

        // Title taps always report CHOICE_TAG, whatever the row position.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,item,CHOICE_TAG,holder);
                }
            }
        });
    }

    /**
     * Recomputes one section's length as the absolute difference of its two inputs and writes it,
     * with a "米" suffix, into the section's length view.
     */
    class  MyTextWatcher implements TextWatcher{

        private EditText etLeft =null;
        private EditText etRight = null ;
        private TextView tvLength = null ;

        public MyTextWatcher(EditText etLeft,EditText etRight,TextView tvLength) {
            this.etLeft=etLeft;
            this.etRight=etRight;
            this.tvLength=tvLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The changed text s is not used; both fields are read fresh, so the result reflects
            // the pair as it stands after this edit.
            String leftStr = etLeft.getText().toString().trim();
            String rightStr = etRight.getText().toString().trim() ;
            // An empty side, or a lone "." typed while starting a decimal, clears the length
            // instead of being parsed.
            if(TextUtils.isEmpty(leftStr) ||TextUtils.isEmpty(rightStr) || TextUtils.equals(leftStr,".") ||TextUtils.equals(rightStr,".")){
                tvLength.setText("");
                return;
            }
            // BigDecimal keeps the subtraction exact in decimal; only the difference is turned
            // into a float for display.
            BigDecimal left = new BigDecimal(leftStr);
            BigDecimal right = new BigDecimal(rightStr);
            Float result = left.subtract(right).floatValue();
            // abs makes the order of the two ends irrelevant: inputs 100.5 and 80 give "20.5米",
            // and 80 and 100.5 give the same text.
            tvLength.setText(Math.abs(result)+"米");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
