/*
 * Shows one editable list of PartsFloatEntity rows in a RecyclerView, where each row's code is
 * picked from a supplied list of strings and rows can be added or removed. Existing rows come in
 * through setModifyList, and lazyLoad then runs init once to build the adapter. setBhList supplies
 * the pickable codes and refreshes the adapter, so it needs init to have run. The owner reads the
 * row views back through getReportData and collects the typed values from them itself.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.adapter.LjPartsAdapter;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.myView.SpinnerPopWindow;
import com.zenvevel.projectmanager.myView.charts.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class LjPartsFragment extends LazyLoadFragment {

    @InjectView(R.id.parts_rv)
    RecyclerView recyclerView;

    @InjectView(R.id.tv_parts_title)
    TextView tvPartsTitle;
    @InjectView(R.id.iv_add_parts)
    ImageView ivAddParts;
    @InjectView(R.id.tv_title_tip_name)
    TextView tvPartsLJTitleName;
    @InjectView(R.id.tv_titel_tip_complete)
    TextView tvPartsLJTitleComplete;

    private int direction = 0;
    /**
     * Guards init so that repeated lazyLoad calls neither rebuild the adapter nor add another
     * placeholder row.
     */
    private boolean isInit = false;
    private List<PartsFloatEntity> datas = new ArrayList<>();
    private LjPartsAdapter adapter;
    /**
     * A single placeholder entity for blank rows: init may put it in the list, and every
     * add-button click passes this same object to the adapter.
     */
    private PartsFloatEntity secondSub = new PartsFloatEntity();
    private List<String> bhList;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_parts_qiaoliang;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        tvPartsLJTitleName.setText("桩号");
        tvPartsLJTitleComplete.setText("完成量");
        ivAddParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.addElement(secondSub);
            }
        });
    }

    /**
     * Created on first use and reused afterwards. Centered gravity is applied only on the reuse
     * path, so the first message appears at the default position and later ones appear centered.
     */
    private Toast mToast = null;

    private void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
        }
        mToast.show();
    }

    /**
     * Opens a drop-down of bhList anchored at the tapped code view and passes it the current text.
     * Choosing an entry writes it into that TextView and closes the popup, so the choice lives
     * only in the row's view until it is read back from the RecyclerView.
     */
    private void showUnitSubDialog(final TextView tvCode,String currentValue) {
        final SpinnerPopWindow numSpinner=new SpinnerPopWindow<String>(getActivity(),bhList,currentValue);
        numSpinner.setOnItemClickListener(new SpinnerPopWindow.onItemClickListener() {
            @Override
            public void onItemClik(int position) {
                tvCode.setText(bhList.get(position));
                numSpinner.dismiss();
            }
        });
        // Shifts the drop-down 35dp to the left, converted to pixels for the device's density.
        numSpinner.showAsDropDown(tvCode,-MyUtils.dip2px(PmApplication.getmContext(),35.0F),0);
    }

    public void setFragTitle(String title) {
        tvPartsTitle.setText(title);
    }

    @Override
    protected void lazyLoad() {
        if (!isInit) {
            init();
            isInit = true;
        }
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Also reassigns datas, so a later setBhList hands these rows to the adapter even if init has
     * already run.
     */
    public void setModifyList(List<PartsFloatEntity> dataList) {
        this.dataList = dataList;
        datas = dataList;
    }

    /**
     * Pushes datas into the adapter, which only init creates, so this must be called after init;
     * the code list reference is kept as given.
     */
    public void setBhList(List<String> bhList) {
        Log.i("tag","setBhList");
        this.bhList=bhList;
        adapter.setData(datas);
    }

    private List<PartsFloatEntity> dataList=null;

    private void init() {

        // A null or empty list yields one placeholder row. For example, if setModifyList was never
        // called, datas holds just secondSub.
        if (dataList == null || dataList.size() <= 0) {
            datas.add(secondSub);
        } else {
            Log.i("tag", "list=" + dataList.size());
            datas = dataList;
        }

        adapter = new LjPartsAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(datas);
        adapter.setRecItemClick(new RecyclerItemCallback<PartsFloatEntity, LjPartsAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PartsFloatEntity model, int tag, LjPartsAdapter.ViewHolder holder) {
                // Tag 0 is a tap on the row's code field and tag 3 is a remove request; tags 1 and
                // 2 are accepted and ignored.
                switch (tag) {
                    case 0:
                        TextView tvCode = (TextView) holder.itemView.findViewById(R.id.tv_parts_code);
                        // With no codes there is nothing to pick, so a toast is shown instead of
                        // an empty popup.
                        if (bhList != null && bhList.size() > 0) {
                            showUnitSubDialog(tvCode,tvCode.getText().toString());
                        } else {
                            showToast("暂无桩基编号");
                        }
                        break;

                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        adapter.removeElement(position);
                        break;

                }
            }
        });
    }

    /**
     * Returns the RecyclerView rather than a data list, because the chosen codes and typed amounts
     * live in the row views. It is null before injection or after reset.
     */
    public RecyclerView getReportData() {
        return recyclerView;
    }
}
