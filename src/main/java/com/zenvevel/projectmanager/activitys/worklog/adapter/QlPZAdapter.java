/*
 * Binds an editable list of PartsFloatEntity rows for one direction, each with start and end
 * fields, a computed length and edit and delete icons. onBindViewHolder splits the stored bhdata
 * into the two fields. MyTextWatcher instances on both fields set the length to the absolute
 * difference whenever either field changes. setDirection changes the label prefix, but bind is the
 * only place that reads it, so rows already bound keep the old label until they are bound again.
 * Edit and delete taps go to the listener from getRecItemClick() with the tag constants.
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
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import java.math.BigDecimal;

/**
 * 桥梁铺装
 */
public class QlPZAdapter extends BaseRecycleAdapter<PartsFloatEntity, QlPZAdapter.ViewHolder> {
    public static final int EDIT_TAG = 2;
    public static final int DELETE_TAG = 3;
    /**
     * This prefix is shown before the start field and after the dash before the end field.
     */
    private String directionText = "YK";

    public QlPZAdapter(Context context) {
        super(context);
    }

    /**
     * Only 0 and 1 change the prefix, and any other value keeps the current one. The method does
     * not refresh any row itself.
     */
    public void setDirection(int direction){
        if(direction == 0){
            directionText = "YK";
        }else if(direction == 1){
            directionText = "ZK";
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_qlpz_parts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PartsFloatEntity item = data.get(position);
        // The first row's delete icon is hidden. INVISIBLE keeps its space in the layout.
        if (position == 0) {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // Both fields are cleared first, so a recycled holder shows nothing when bhdata is empty
        // or matches neither format.
        holder.left.setText("");
        holder.right.setText("");
        if(!TextUtils.isEmpty(item.getBhdata())){
            String bhdata = item.getBhdata();
            // With "K", the first two characters are skipped. The start runs from index 2 up to
            // the first "-", and the end starts three characters past that dash. For
            // "YK10+200-YK10+500", substring(2, 8) is "10+200" and substring(11) is "10+500".
            // bhdata must have its "-" at index 2 or later.
            if(bhdata.contains("K")){
                int dashIndex = bhdata.indexOf("-");
                String left0 = bhdata.substring(2, dashIndex);
                // With "+", both parts lose their "+" and go through Integer.parseInt, so "10+200"
                // shows 10200 and "010+050" shows 10050. A part that is not a plain integer after
                // this makes parseInt throw NumberFormatException. Without "+", the substrings are
                // shown as they are.
                if(left0.contains("+")){
                    left0 =  left0.replace("+","");
                    String right0 = bhdata.substring(dashIndex +3).replace("+","");
                    holder.left.setText(""+Integer.parseInt(left0));
                    holder.right.setText(""+Integer.parseInt(right0));
                }else{
                    holder.left.setText(bhdata.substring(2, dashIndex));
                    holder.right.setText(bhdata.substring(dashIndex +3));
                }
            }else{
                // Without "K", the value must split on "-" into exactly two parts, so
                // "10+200-10+500" gives 10200 and 10500. Any other shape leaves both fields
                // empty.
                String[] split = bhdata.split("-");
                if(split != null && split.length == 2){
                    if(split[0].contains("+")){
                        String left1 = split[0].replace("+","");
                        String right1 = split[1].replace("+","");
                        holder.left.setText(""+Integer.parseInt(left1));
                        holder.right.setText(""+Integer.parseInt(right1));
                    }else{
                        holder.left.setText(split[0]);
                        holder.right.setText(split[1]);
                    }
                }
            }
        }

        // On a rebind, the setText calls above have already fired this holder's watchers and
        // recomputed the length from the fields. A positive Num then overwrites that value. On a
        // first bind the watchers don't exist yet, so the length comes only from Num.
        if(item.getNum() > 0){
            holder.length.setText(""+item.getNum());
        }
        // Both ends get a watcher, so editing either one recomputes the length. The watchers are
        // added once per holder.
        if(!holder.watchersAdded){
            holder.watchersAdded = true;
            holder.left.addTextChangedListener(new MyTextWatcher(holder.left, holder.right, holder.length));
            holder.right.addTextChangedListener(new MyTextWatcher(holder.left, holder.right, holder.length));
        }
        // directionText is read at bind time, so rows pick up a setDirection change only when they
        // are bound again.
        holder.directionLeft.setText(directionText);
        holder.directionRight.setText("—  "+directionText);


        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, EDIT_TAG, holder);
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The row's position now, as rows above it may have been deleted since the bind.
                    getRecItemClick().onItemClick(holder.getAdapterPosition(), item, DELETE_TAG, holder);
                }
            }
        });
    }

    /** TextWatcher */
    class MyTextWatcher implements TextWatcher {
        /**
         * Every instance holds the same row's three views, so the watchers on the start and end
         * fields compute the same result.
         */
        private EditText etLeft = null;
        private EditText etRight = null;
        private TextView tvLength = null;
        public MyTextWatcher(EditText etLeft, EditText etRight, TextView tvLength) {
            this.etLeft = etLeft;
            this.etRight = etRight;
            this.tvLength = tvLength;
        }
        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * The method reads both fields fresh rather than using s, so an edit to either field gives
         * the same computation.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String left = etLeft.getText().toString().trim();
            String right = etRight.getText().toString().trim();
            //长度＝|开始桩号-结束桩号|
            if(!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right) && !TextUtils.equals(left,".")
                    && !TextUtils.equals(right,".")){
                // The subtraction is exact in BigDecimal and then converted to float. For example,
                // left "10200" and right "10500" give -300, which shows as "300.0". Text other
                // than a number or a lone "." makes the BigDecimal constructor throw
                // NumberFormatException.
                BigDecimal bigLeft = new BigDecimal(left);
                BigDecimal bigRight = new BigDecimal(right);
                Float value = bigLeft.subtract(bigRight).floatValue();
                Float length = Math.abs(value);
                tvLength.setText(""+length);
            }else{
                tvLength.setText("");
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivEdit;
        ImageView ivDelete;
        EditText left;
        EditText right;
        TextView length;
        TextView directionLeft;
        TextView directionRight;
        /**
         * This is false on a new holder and set to true at its first bind, so a recycled holder
         * never gets a second pair of watchers.
         */
        boolean watchersAdded;

        public ViewHolder(View itemView) {
            super(itemView);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_parts_edit);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_parts_delete);
            left = (EditText) itemView.findViewById(R.id.et_yk_start);
            right = (EditText) itemView.findViewById(R.id.et_yk_end);
            length = (TextView) itemView.findViewById(R.id.tv_part_complete);
            directionLeft = (TextView) itemView.findViewById(R.id.tv_name_start);
            directionRight = (TextView) itemView.findViewById(R.id.tv_name_end);
        }
    }
}
