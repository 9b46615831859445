/*
 * Shows a list of week entries in a dialog and reports the chosen row index through a callback
 * when the confirm button is pressed. setData must run before the view is built, because init
 * hands the stored list to the adapter. setListener must run before confirm is pressed. Tapping a
 * row only records selectedPosition. Cancelling the dialog moves the selected flag back to the row
 * passed to setData.
 */
package com.zenvevel.projectmanager.activitys.competition.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.adapter.DialogWeekAdapter;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.BaseDialog;
import com.zenvevel.projectmanager.listener.OnItemClickListener;

import java.util.List;

public class WeekDialog extends BaseDialog implements OnItemClickListener{

    private Context mContext;
    private int mYear;

    private DialogCallBack callBack;

    @InjectView(R.id.dialog_list_view)
    RecyclerView dialogListView;

    private List<WeekInfoEntity.ListBean> mData;
    private int startDay = 1;
    private int endDay = 7;

    private int mMonth;

    public interface DialogCallBack {
        void onCallBack(int position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;

    }




    @Override
    protected void init(View view, Bundle savedInstanceState) {
        dialogListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The dialog itself is the item listener, so row taps arrive at onItemClick.
        DialogWeekAdapter dialogWeekAdapter=new DialogWeekAdapter(mContext,mData,this);
        dialogListView.setAdapter(dialogWeekAdapter);

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_week;
    }



    @Override
    protected void setWindow(WindowManager.LayoutParams attributes) {
        // Example: a 1080x1920 screen gives a dialog of 864 by 1152 pixels; the int casts truncate
        // any fraction.
        attributes.width= (int) (ScreenUtils.getScreenWidth()*0.8f);
        attributes.height= (int) (ScreenUtils.getScreenHeight()*0.6f);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // Reports the last tapped row, or the index given to setData when nothing was tapped.
        callBack.onCallBack(selectedPosition);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Only acts when the choice moved. It clears the flag on the last tapped row and sets it
        // on the row given to setData, so the shared list again marks the original row.
        if (prePosition!=selectedPosition){
            mData.get(selectedPosition).setSelected(false);
            mData.get(prePosition).setSelected(true);
        }

    }

    private int selectedPosition;
    private int prePosition=0;
    @Override
    public void onItemClick(int position) {
        selectedPosition=position;
    }

    /**
     * i seeds both positions, so confirming without a tap reports i and cancelling changes
     * nothing. The list is held by reference, so flag changes are visible in the caller's list.
     */
    public void setData(List<WeekInfoEntity.ListBean> mData,int i) {
        prePosition=i;
        selectedPosition=i;
        this.mData = mData;
    }

    public void setListener(DialogCallBack callBack) {
        this.callBack = callBack;
    }
}
