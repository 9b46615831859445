/*
 * Edits the list of voting options in place: each row binds one VotingItemEntity to an EditText
 * and to a button that removes the row, or appends a new one on the last row. The adapter is the
 * touch, focus and text listener of every field. Touch and focus copy the row index from the
 * view's tag into selectPos, and afterTextChanged stores the trimmed text in that entity. The
 * watcher is attached when a field gains focus and removed when it loses it.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingItemEntity;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

import java.util.List;

/*
投票选项适配器
 */
public class AddVotingAdapter extends RecyclerView.Adapter<AddVotingAdapter.ViewHolder> implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private Context mContext;
    private List<VotingItemEntity> data;
    /**
     * Index of the row whose field was last touched or focused. afterTextChanged writes into this
     * row, and it is -1 until a field is touched or focused.
     */
    private int selectPos = -1;//点击
    public final int CODE = 11000;

    public AddVotingAdapter(Context context, List<VotingItemEntity> data) {
        this.mContext = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voting_option, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VotingItemEntity entity = data.get(position);
        // Only the last row gets approval_01 and adds on click. With three rows, index 2 adds and
        // indices 0 and 1 remove.
        if (position == data.size() - 1) {
            holder.btnOperate.setImageResource(R.mipmap.approval_01);
        } else {
            holder.btnOperate.setImageResource(R.mipmap.btn_list_reduce);
        }

        // The watcher comes off before setText; otherwise filling a recycled field would fire
        // afterTextChanged and write this text into the entity at selectPos.
        holder.etInput.removeTextChangedListener(this);
        holder.etInput.setText(entity.getItem());
        holder.etInput.setTag(position);
        // A recycled field that still has focus gets selectPos and its watcher back, since no
        // focus change will fire for it.
        if (holder.etInput.hasFocus()) {
            selectPos = position;
            holder.etInput.addTextChangedListener(this);
        }
        holder.etInput.setOnTouchListener(this);
        holder.etInput.setOnFocusChangeListener(this);

        //添加或移除投票项
        holder.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == data.size() - 1) {
                    addItem();
                }else{
                    removeItem(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 添加子项
     */
    private void addItem() {
        // A new option is refused while the last one is empty: str_3 is toasted and nothing
        // changes.
        if (TextUtils.isEmpty(data.get(data.size() - 1).getItem())) {
            ToastUtils.showShortToast(mContext.getString(R.string.str_3));
            return;
        }
        data.add(new VotingItemEntity());
        // A full refresh lets the former last row swap its icon and click action.
        notifyDataSetChanged();
    }

    /**
     * 移除子项
     *
     * @param position 子项索引
     */
    private void removeItem(int position) {
        data.remove(position);
        // All rows are rebound because later indices shift down, and their tags and captured
        // positions must follow.
        notifyDataSetChanged();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int position = (Integer) v.getTag();
        selectPos = position;
        // Returning false leaves the touch unconsumed, so the field still takes focus.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        if (hasFocus) {
            selectPos = (Integer) v.getTag();
            et.addTextChangedListener(this);
        }else{
            et.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is trimmed before storing: typing "  yes " saves "yes", while the field keeps the
        // spaces until it is rebound.
        data.get(selectPos).setItem(s.toString().trim());
    }

    public List<VotingItemEntity> getData() {
        return data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView btnOperate;
        EditText etInput;
        ImagePickerView imagePicker;

        ViewHolder(View view) {
            super(view);
            btnOperate = (ImageView) view.findViewById(R.id.btn_operate);
            etInput = (EditText) view.findViewById(R.id.et_input);
            imagePicker = (ImagePickerView) view.findViewById(R.id.img_picker);
        }
    }
}
