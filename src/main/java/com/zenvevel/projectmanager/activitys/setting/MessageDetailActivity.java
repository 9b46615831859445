/*
 * Shows the sub-items of one main message passed in the intent, with a swipe delete action on each
 * row and a menu action that deletes the main message. Types 3 and 5 set the title. A main message
 * with id 0 is a placeholder, so the screen shows the empty view and builds no list and no clear
 * menu. For a stored message, the list is reloaded from the database by the main message id after
 * each delete.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.adapter.MessageDetailAdapter;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;
import com.zenvevel.projectmanager.activitys.setting.swipemenulistview.SwipeMenu;
import com.zenvevel.projectmanager.activitys.setting.swipemenulistview.SwipeMenuCreator;
import com.zenvevel.projectmanager.activitys.setting.swipemenulistview.SwipeMenuItem;
import com.zenvevel.projectmanager.activitys.setting.swipemenulistview.SwipeMenuListView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.myView.charts.MyUtils;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * app消息详情
 * <p/>
 */

public class MessageDetailActivity extends BaseActivity {

    @InjectView(R.id.state_layout) StateLayout stateLayout;
    @InjectView(R.id.message_RecyclerView) SwipeMenuListView mRecyclerView;

    private MessageDetailAdapter adapter;
    private List<MsgSub> msgSubList;
    private MsgMain msgMain;
    private int type;
    private long mId;
    private NormalAlertDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        // Callers pass the main message under entity and its type under type; the type picks both
        // the title and the adapter mode.
        msgMain = (MsgMain) extras.getSerializable("entity");
        type = extras.getInt("type");

        // Any type other than 3 or 5 leaves the title unchanged.
        switch (type) {
            case 3:
                mToolTitle.setText("安全提醒");
                break;
            case 5:
                mToolTitle.setText("违章作业");
                break;
        }
        stateLayout.setTipText(2, "暂无消息");
        // The placeholder from the message list has id 0 and no stored rows, so nothing is queried
        // and the adapter is never created.
        if (msgMain.getId()==0){
            stateLayout.showEmptyView();
        }else{
            msgSubList=new ArrayList<>();
            mId = msgMain.getId();
            initListData();
            updateList();
        }

    }

    private void initListData() {
        adapter = new MessageDetailAdapter(this, type);
        mRecyclerView.setAdapter(adapter);
        //删除
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(R.color.tag_white);
                // The delete button is 100 dp wide, converted to pixels for this screen's density.
                deleteItem.setWidth(MyUtils.dip2px(MessageDetailActivity.this,100));
                deleteItem.setIcon(R.mipmap.btn_message_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mRecyclerView.setMenuCreator(creator);
        mRecyclerView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the single delete item added by the creator above.
                switch (index){
                    case 0:
                        deleteMessage(position);
                        break;
                }
                return false;
            }
        });
    }
    private void deleteMessage(int position){
        // The position indexes msgSubList, which holds the same rows the adapter last received, so
        // the two must stay in step.
        PmApplication.dbManager.deleteSubMsg(msgSubList.get(position));
        updateList();
    }
    private void updateList() {
        msgSubList.clear();
        // The query result replaces the list object, so later deletes read the freshly loaded
        // rows.
        msgSubList=PmApplication.dbManager.querySubMsgList(mId);
        if (msgSubList != null && msgSubList.size()>0) {
            stateLayout.showContentView();
            adapter.setLists(msgSubList);
        } else {
            stateLayout.showEmptyView();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The clear action is offered only for a stored main message.
        if (msgMain.getId()!=0) {
            MenuItem item = menu.add(0, 100, 0, "清空");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case 100:
                if(msgSubList.size()>0) {
                    confirmDialog("提示", "确定要清空所有消息吗？");
                }else{
                    showToastMeassge("暂无可清空消息");
                }
                break;
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }
        return true;
    }
    @Override
    protected void dialogSure() {
        super.dialogSure();
        // Confirming the clear deletes the main message row itself and empties only the local
        // list, and the screen then shows the empty view.
        PmApplication.dbManager.deleteAllSubMsg(msgMain);
        msgSubList.clear();
        stateLayout.showEmptyView();
    }

}
