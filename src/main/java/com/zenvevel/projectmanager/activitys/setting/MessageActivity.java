/*
 * Lists main messages from the shared database manager and opens the matching screen when a row is
 * tapped. Each resume reloads the list and makes sure there is a row for both safety (type 3) and
 * violation (type 5) messages, inserting a placeholder with id 0 for any type that has none. A
 * broadcast receiver triggers the same reload. Tapping a stored message marks it read in the
 * database, and a menu action clears all stored main messages after confirmation.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.adapter.MessageMainAdapter;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.workrecord.WorkRecordActivity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.myView.ListViewDecoration;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.receiver.MsgRecevieListener;
import com.zenvevel.projectmanager.receiver.UpdateMsgReceiver;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * app消息
 * <p/>
 */

public class MessageActivity extends BaseActivity implements MsgRecevieListener {

    @InjectView(R.id.state_layout)  StateLayout stateLayout;
    @InjectView(R.id.message_list)  RecyclerView mRecyclerView;

    /**
     * Mirrors the rows handed to the adapter, so click positions index into it; it is replaced on
     * each reload.
     */
    private List<MsgMain> messageList = new ArrayList<>();
    private MessageMainAdapter adapter;
    private UpdateMsgReceiver receiver;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("消息");
        initMessageData();
        registMsgRecevier();
    }

    private void initMessageData() {
        adapter = new MessageMainAdapter(this);
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        // The adapter is wrapped so that rows scale in over 300 ms, and the wrapper, not the inner
        // adapter, is set on the view.
        animationAdapter.setDuration(300);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListViewDecoration(0));
        mRecyclerView.setAdapter(animationAdapter);
        // Clicks are routed by the tag the adapter reports for the row; normal rows do nothing.
        adapter.setRecItemClick(new RecyclerItemCallback<MsgMain, MessageMainAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MsgMain msgMain, int tag, MessageMainAdapter.ViewHolder holder) {
                switch (tag) {
                    case MessageMainAdapter.NORMAL_TAG:
                        break;
                    case MessageMainAdapter.WARM_TAG:
                        //XJ详情页
                        Bundle bundle = new Bundle();
                        // The work record screen gets the project id as a string and the add time
                        // as a long, both read from the list row at the tapped position.
                        String pid= messageList.get(position).getPid()+"";
                        long time=messageList.get(position).getAdd_time();
                        bundle.putString("pid",pid);
                        bundle.putLong("time",time);
                        intent2Activity(WorkRecordActivity.class, bundle);
                        updateMsgStatus(msgMain);
                        break;
                    // A placeholder row has id 0 and no stored sub-items, so it opens the detail
                    // screen with no list and is not marked read.
                    case MessageMainAdapter.SAFE_TAG:
                        //安全列表
                        if(msgMain.getId()==0){
                            Bundle b = new Bundle();
                            b.putInt("type",3);
                            b.putSerializable("entity",msgMain);
                            intent2Activity(MessageDetailActivity.class, b);
                            break;
                        }else {
                            // A stored safety message opens only when it has sub-items; with none,
                            // the tap does nothing and its status stays unchanged.
                            if (msgMain.getMsgSubs() != null && msgMain.getMsgSubs().size() > 0) {
                                Bundle b = new Bundle();
                                b.putInt("type",3);
                                b.putSerializable("entity",msgMain);
                                b.putSerializable("list", (Serializable) msgMain.getMsgSubs());
                                intent2Activity(MessageDetailActivity.class, b);
                                updateMsgStatus(msgMain);
                            }
                        }
                        break;
                    // Violation rows follow the same rules as safety rows but pass type 5 to the
                    // detail screen.
                    case MessageMainAdapter.ORDER_TAG:
                        //违章作业列表
                        if(msgMain.getId()==0){
                            Bundle c = new Bundle();
                            c.putInt("type",5);
                            c.putSerializable("entity",msgMain);
                            intent2Activity(MessageDetailActivity.class, c);
                            break;
                        }else {
                            if (msgMain.getMsgSubs() != null && msgMain.getMsgSubs().size() > 0) {
                                Bundle c = new Bundle();
                                c.putInt("type",5);
                                c.putSerializable("entity",msgMain);
                                c.putSerializable("list", (Serializable) msgMain.getMsgSubs());
                                intent2Activity(MessageDetailActivity.class, c);
                                updateMsgStatus(msgMain);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 100 is the clear action matched in onOptionsItemSelected, and it is always shown
        // in the toolbar.
        MenuItem item = menu.add(0, 100, 0,"清空");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case 100:
                // Once a reload has run, the list holds placeholder rows even when nothing is
                // stored, so this check then passes and the dialog still appears.
                if(messageList.size()>0) {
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

    /**
     * Runs when the clear dialog is confirmed: every main message row is deleted, then the reload
     * refills the list with the two placeholders.
     */
    @Override
    protected void dialogSure() {
        super.dialogSure();
        PmApplication.dbManager.deleteAllMainMsg();
        updateUI();
    }

    private void  registMsgRecevier(){//接收推送并刷新列表的广播
        receiver =new UpdateMsgReceiver(this);
        IntentFilter filter = new IntentFilter();
        // This action must match the one sent with new message broadcasts; the listener callback
        // onRecevie reloads the list.
        filter.addAction("com.zenvevel.projectmanager.update.message");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onRecevie() {
        updateUI();
    }

    private void updateUI() {//刷新消息列表
        messageList = PmApplication.dbManager.queryMainMsgList();
        Log.i("tag","size="+messageList.size());
        if (messageList != null&& messageList.size()>0) {
            stateLayout.showContentView();
            boolean ifhasAq=false;
            boolean ifhasZy=false;
            for(int i=0;i<messageList.size();i++){
                if(messageList.get(i).getType()==3){
                    ifhasAq=true;
                }
                if(messageList.get(i).getType()==5){
                    ifhasZy=true;
                }
            }

            if(ifhasAq==false){
                // Both inserts go to index 0, so with neither type stored the list starts with the
                // type 5 placeholder, then type 3, then any type 2 rows.
                messageList.add(0,getNullMsg(3));
            }
            if(ifhasZy==false){
                messageList.add(0,getNullMsg(5));
            }
            adapter.setData(messageList);
        } else {
            // With no stored rows, both placeholders are added, again with type 5 first.
            messageList.add(0,getNullMsg(3));
            messageList.add(0,getNullMsg(5));
            stateLayout.showContentView();
            adapter.setData(messageList);
        }
    }


    private MsgMain getNullMsg(int type) {
        // Status 1 shows the placeholder as read, and id 0 is the marker that the click handler
        // and the detail screen test for.
        MsgMain msg=new MsgMain();
        msg.setAddtime((long)0);
        msg.setType(type);
        msg.setTitle("暂无消息");
        msg.setStatus(1);
        msg.setId(Long.parseLong("0"));
        return msg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered in initView and unregistered here, so it stops delivering
        // reloads once the screen is gone.
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    //消息状态置为已读
    private void updateMsgStatus(MsgMain msgMain){
        // Status 1 is the read state that the unread count excludes, and the row is written back
        // at once.
        msgMain.setStatus(1);
        PmApplication.dbManager.updateMainMsg(msgMain);
    }
    @Override
    protected void onResume () {
        super.onResume();
        // Reloading on every resume picks up messages that were marked read or cleared in the
        // detail screen.
        updateUI();
        WebSocketService.sendMessage(Constant.XX_IN);
    }
    @Override
    protected void onPause () {
        super.onPause();
        WebSocketService.sendMessage(Constant.XX_OUT);
    }

}
