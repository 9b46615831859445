/*
 * Runs a chat screen in which the presenter loads messages and the activity shows them in a list
 * stacked from the bottom. A poll every five seconds asks for newer messages, and scrolling to the
 * top asks for older ones. Each batch comes back through updateMsg, which appends it when num is
 * not negative and prepends it when num is negative. isUpdating allows only one fetch at a time,
 * and isSending blocks a second send until sendMsgSul or sendMsgFail runs. The notices map keeps
 * the names and ids of people mentioned with @, which the person dialog fills, a deleted mention
 * prunes, and getNoticeIds joins into the send request.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.freetalk.adapter.FreeTalkAdapter;
import com.zenvevel.projectmanager.activitys.freetalk.entity.MsgEntity;
import com.zenvevel.projectmanager.activitys.freetalk.presenter.TalkPresenter;
import com.zenvevel.projectmanager.activitys.freetalk.view.TalkView;
import com.zenvevel.projectmanager.activitys.voting.dialog.PersonnelDialog;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;
import com.zenvevel.projectmanager.uitls.edit.AitManager;
import com.zenvevel.projectmanager.uitls.edit.AitTextChangeListener;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TalkActivity1 extends BaseActivity<TalkView, TalkPresenter> implements TalkView, AitTextChangeListener {

    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.btn_iv)
    ImageView btnIv;
    @InjectView(R.id.listView)
    RecyclerView listView;

    /**
     * Messages in display order, oldest first. getMsg reads the id at the front or the back of
     * this list, depending on which way it is paging.
     */
    private ArrayList<MsgEntity> arrayList = new ArrayList<>();
    /**
     * Maps each mentioned person's display name to that person's id. Two people with the same name
     * collapse into one entry, and a name already present is skipped in showPersonDialog.
     */
    private Map<String, Integer> notices = new HashMap<>();
    AlertDialog loading;
    private List<PersonEntity> personList;
    private FreeTalkAdapter adapter;
    private LinearLayoutManager layoutManager;
    private AitManager manager;
    private Subscription subscription;

    /**
     * Set by getMsg and cleared by updateMsg, showError or showNoNet. While it is set, both the
     * poll and the scroll-to-top load return early, so until one of those callbacks runs no fetch
     * is made.
     */
    boolean isUpdating;
    boolean isSending;


    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_talk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("自由谈");
        btnIv.setVisibility(View.VISIBLE);
        manager = new AitManager(this, null, true);
        manager.setTextChangeListener(this);
        etInput.addTextChangedListener(manager);

        adapter = new FreeTalkAdapter(Integer.valueOf(mUid), this, arrayList);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list pinned to the bottom of the view, as a chat
        // would show it.
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the top. This fires on every scroll
                // event made there, and the isUpdating check drops the extra requests.
                if (!listView.canScrollVertically(-1)) {//到顶了;
                    getMsg(-20);
                }
            }
        });
        adapter.setListener(new FreeTalkAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, Object object) {
                Bundle bundle = (Bundle) object;
                intent2Activity(ShowPicActivity.class, bundle);
            }
        });
        listView.setAdapter(adapter);

        // The interval starts at 0, so the first fetch happens at once and, with the list still
        // empty, sends id 0.
        loopMsg();
    }

    private void loopMsg() {
        // Ticks are counted off the main thread but delivered on it, so getMsg and the view
        // updates it leads to run on the UI thread.
        subscription = Observable.interval(0, 5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> getMsg(20));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the timer, which would otherwise keep calling getMsg on a destroyed
        // activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected TalkPresenter initPresenter() {
        return new TalkPresenter();
    }

    @OnClick({R.id.btn_iv, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_iv:
                ToastSelfUtils.showToastMeassge("点击添加图片");
                choosePhoto();

                break;
            case R.id.btn_send:
                // Taps made while a send is still pending are ignored.
                if (!isSending) {
                    senMsg();
                }
                break;
        }
    }
    /**
     * Matched in onActivityResult so that only this picker's result is handled.
     */
    private final int REQUEST_CODE = 1001;
    private void choosePhoto(){
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                // 标题
                .title("请选择图片")
                .titleBgColor(ContextCompat.getColor(this,R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this,R.color.main_color))
                .backResId(R.mipmap.btn_back)
                // 第一个是否显示相机
                .needCamera(true)
                .needSend(true)
                // 最大选择图片数量
                .maxNum(20)
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or an Intent with no data is ignored.
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            Map<String, Object> options = new HashMap<>();
            options.put("uid", mUid);
            options.put("notice", "");
            options.put("remark", "");

            // Each chosen path goes to the presenter in its own call, and all the calls share the
            // same options map.
            for (int i = 0; i < pathList.size(); i++) {
                mPresenter.getAddChatRoom(options, pathList.get(i));
            }
        }
    }


    @Override
    public void onTextAdd(String text, int start, int length) {
        etInput.getEditableText().insert(start, text);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // The range read and removed ends one place before start + length. For example, start 3
        // and length 5 give endIndex 7, so indices 3 to 6 are taken. The @ is then stripped and
        // the text trimmed to get the name key for notices.
        int endIndex = start + length - 1;
        String text = etInput.getEditableText().subSequence(start, endIndex).toString();
        text = text.replace("@", "").trim();
        notices.remove(text);

        etInput.getEditableText().replace(start, endIndex, "");
    }

    @Override
    public void onSelect() {
        // The cached person list is reused while it holds anyone. Otherwise it is fetched, and
        // setPersonInfo opens the dialog once it arrives.
        if (personList != null && !personList.isEmpty()) {
            showPersonDialog();
            return;
        }
        mPresenter.getPersonInfo(mUidInt);
    }

    private void showPersonDialog() {
        Bundle arguments = new Bundle();
        arguments.putString("tip", "选择你要@的人");
        PersonnelDialog mDialog = new PersonnelDialog();
        mDialog.setArguments(arguments);
        mDialog.setData(personList);
        mDialog.setCallBack(result -> {
            // singlePos counts names skipped before index i, so i equals singlePos only for the
            // first name actually inserted. For example, with [A, B] and A already in notices, B
            // is inserted with false. With neither present, A gets false and B gets true.
            int singlePos = 0;
            for (int i = 0; i < result.size(); i++) {
                boolean isHave = notices.containsKey(result.get(i).getName());
                if (isHave) {
                    singlePos++;
                    continue;
                }
                notices.put(result.get(i).getName(), result.get(i).getId());
                manager.insertAitMemberInner(result.get(i).getId() + "",
                        result.get(i).getName(), 2,
                        manager.curPos, i != singlePos);
            }
            // Clears the selection state on the cached persons so that the next dialog opens with
            // nothing selected.
            resetDialogData();
        });
        mDialog.show(getSupportFragmentManager(), "PersonDialog");
    }

    private void resetDialogData() {
        for (PersonEntity person : personList) {
            person.resetStatus();
        }
    }

    @Override
    public void setPersonInfo(List<PersonEntity> personList) {
        this.personList = personList;
        // An empty list is still cached, but onSelect treats an empty list as missing and fetches
        // it again next time.
        if (this.personList.isEmpty()) {
            ToastUtils.showShortToast("暂无人员数据");
            return;
        }
        showPersonDialog();
    }

    @Override
    public void showLoading() {
        // The loading dialog is built once and shown again on later calls.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Clearing the flag after a failure lets the next poll tick try again.
        isUpdating = false;
    }

    @Override
    public void showNoNet() {
        super.showNoNet();
        isUpdating = false;
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    private void getMsg(int num) {
        if (isUpdating) {
            return;
        }
        // id stays 0 when nothing is loaded. Otherwise newer fetches send the last id and older
        // fetches send the first. For example, with ids 40 to 59 loaded, getMsg(20) sends 59 and
        // getMsg(-20) sends 40.
        int id = 0;
        if (arrayList != null && arrayList.size() > 0) {
            if (num >= 0) {
                id = arrayList.get(arrayList.size() - 1).getId();
            } else {
                id = arrayList.get(0).getId();
            }
        }
        isUpdating = true;
        mPresenter.getMsg(mUid, id, num);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void updateMsg(List<MsgEntity> list, int num) {
        isUpdating = false;
        if (num >= 0) {
            arrayList.addAll(list);
        } else {
            arrayList.addAll(0, list);
        }

        // Redraws the whole list, since a batch can be added at either end.
        adapter.notifyDataSetChanged();

        // If the list cannot scroll down after the update, because it was already at the bottom or
        // everything fits, it jumps to the newest item. A reader who has scrolled up is left where
        // they are.
        if (!listView.canScrollVertically(1)) {//到底了
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }

        // After an older batch, scrolls to the last item of the prepended batch. An empty batch
        // leaves the view where it is.
        if (num < 0 && !list.isEmpty()) {
            listView.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public void sendMsgSul() {
        isSending = false;
        // The mentions belonged to the text just sent, so they are dropped along with it before
        // newer messages are fetched to show the sent one.
        notices.clear();
        etInput.setText("");
        getMsg(20);
    }

    @Override
    public void sendMsgFail() {
        // On failure the text and the mentions are kept, so the user can send again.
        isSending = false;
        ToastUtils.showShortToast("发送失败");
    }


    private void senMsg() {
        String content = etInput.getText().toString().trim();
        // The text is trimmed first, so input made only of whitespace is rejected.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入聊天内容");
            return;
        }
        isSending = true;
        String notice = getNoticeIds();
        mPresenter.sendMsg(mUid, content, notice);
        // Scrolls to the end as soon as the send is issued, before the server has answered.
        listView.scrollToPosition(layoutManager.getItemCount() - 1);
    }

    /**
     * A field initializer, so it is set when the activity is constructed, before choosePhoto can
     * use it. Glide requests go through the application context, not the picker's context.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(getApplicationContext()).load(path).into(imageView);
        }
    };
    /**
     * Joins the mention ids in HashMap iteration order, so the order is not fixed. For example,
     * {Tom=5, Ann=9} gives "5,9" or "9,5", and an empty map gives an empty string.
     */
    private String getNoticeIds() {
        Set<String> keys = notices.keySet();
        StringBuffer sb = new StringBuffer();
        for (String key : keys) {
            sb.append(notices.get(key));
            sb.append(",");
        }
        if (sb.length() > 0 && sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
