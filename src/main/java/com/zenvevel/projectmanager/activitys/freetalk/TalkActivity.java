/*
 * Chat screen that polls a shared message list, sends text with @-mentions and posts picked
 * images. initView fills a RecyclerView that stacks from the end and starts a five-second poll for
 * newer messages, and reaching the top of the list asks for older ones. Fetches, sends, image
 * posts and person lookups are started through the presenter, and results arrive in TalkView
 * callbacks such as updateMsg, sendMsgSul and setPersonInfo. The isUpdating and isSending flags
 * block a new fetch or send while one is pending. notices maps each mentioned name to its id until
 * a send succeeds.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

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
import com.zenvevel.projectmanager.activitys.voting.entity.SelectedEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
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

public class TalkActivity extends BaseActivity<TalkView,TalkPresenter> implements TalkView, AitTextChangeListener {
    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.btn_iv)
    ImageView btnIv;

    @InjectView(R.id.listView)
    RecyclerView listView;

    private AitManager manager;
    private List<PersonEntity> personList;
    private FreeTalkAdapter adapter;
    private Subscription subscription;
    private LinearLayoutManager layoutManager;
    /**
     * Created on the first showLoading call and reused after that.
     */
    AlertDialog loading;
    /**
     * Newer pages are appended and older pages are inserted at the front, so the first and last
     * ids anchor the next fetch.
     */
    private ArrayList<MsgEntity> arrayList = new ArrayList<>();
    /**
     * Maps each mentioned display name to a user id; the name keys stop the same person being
     * added twice, and the ids are joined at send time.
     */
    private Map<String,Integer> notices = new HashMap<>();
    private final int REQUEST_CODE = 1001;
    /**
     * Set while a fetch is pending, and cleared by updateMsg, showError or showNoNet.
     */
    boolean isUpdating;
    /**
     * Set while a send is pending, and cleared by sendMsgSul or sendMsgFail.
     */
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
        // mUid is parsed as an integer here, so a non-numeric id makes this throw.
        adapter = new FreeTalkAdapter(Integer.valueOf(mUid),this,arrayList);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom when the list is short.
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) is false at the top, so every scroll event there asks
                // for older messages; isUpdating drops repeats while a fetch is pending.
                if (!listView.canScrollVertically(-1)) {
                    getMsg(-20);
                }
            }
        });
        adapter.setListener(new FreeTalkAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, Object t) {
                // The cast requires the adapter to hand over a Bundle as t.
                intent2Activity(ShowPicActivity.class, (Bundle) t);
            }
        });
        listView.setAdapter(adapter);
        loopMsg();
    }

    private void loopMsg() {
        // Ticks at once and then every five seconds on the main thread, and each tick fetches
        // newer messages; the subscription is kept so onDestroy can stop it.
        subscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> getMsg(20));
    }

    @Override
    protected void onDestroy() {
        if(subscription != null){
            // Without this, the interval would keep calling getMsg after the activity is
            // destroyed.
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
            choosePhoto();
            break;
        case R.id.btn_send:
            // Ignores taps while a send is pending, so one message is not sent twice.
            if(isSending){
                return;
            }
            senMsg();
            break;
        }
    }

    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(TalkActivity.this.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    };

    private void choosePhoto() {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                // 使用沉浸式状态栏
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                // 返回图标ResId
                .backResId(R.mipmap.btn_back)
                //设置标题
                .title("请选择图片")
                // 第一个是否显示相机
                .needCamera(true)
                .needSend(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results that carry data are handled.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> picList = data.getStringArrayListExtra("result");
            Map<String, Object> params = new HashMap<>();
            params.put("uid", mUid);
            params.put("notice", "");
            params.put("remark", "");
            // getAddChatRoom is called once for each picked path with the same params map, whose
            // notice and remark are empty.
            for(int i = 0;i<picList.size();i++){
                mPresenter.getAddChatRoom(params,picList.get(i));
            }
        }
    }

    @Override
    public void onTextAdd(String text, int start, int length) {
        etInput.getEditableText().insert(start, text);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Takes the characters from start up to end; for example, start 4 and length 5 give end 8
        // and the characters at 4–7. Stripping "@" and trimming gives the notices key, and then
        // the same range is deleted.
        int end = start + length - 1;
        CharSequence s = etInput.getEditableText().subSequence(start, end);
        String name = s.toString().replace("@", "").trim();
        notices.remove(name);
        etInput.getEditableText().replace(start, end, "");
    }

    @Override
    public void onSelect() {
        // Reuses a loaded person list; otherwise the list is requested, and setPersonInfo opens
        // the dialog when it is not empty.
        if(personList != null && !personList.isEmpty()){
            showPersonDialog();
        }else {
            mPresenter.getPersonInfo(mUidInt);
        }
    }

    private void showPersonDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("tip", "选择你要@的人");
        PersonnelDialog dialog = new PersonnelDialog();
        dialog.setArguments(bundle);
        dialog.setData(personList);
        // Each picked name that is not yet in notices is recorded and inserted at the manager's
        // cursor. count holds the picks skipped so far, so i != count is false for the first
        // inserted name and true after it. For example, with picks [A already mentioned, B, C], B
        // gives 1 != 1 (false) and C gives 2 != 1 (true).
        dialog.setCallBack(list -> {
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                SelectedEntity selected = list.get(i);
                if (notices.containsKey(selected.getName())) {
                    count++;
                } else {
                    notices.put(selected.getName(), selected.getId());
                    manager.insertAitMemberInner("" + selected.getId(),
                            selected.getName(), 2, manager.curPos, i != count);
                }
            }
            // Calls resetStatus on every cached person, since the same list is shown again next
            // time.
            resetDialogData();
        });
        dialog.show(getSupportFragmentManager(), "PersonDialog");
    }

    private void resetDialogData() {
        for (PersonEntity p : personList) {
            p.resetStatus();
        }
    }

    @Override
    public void setPersonInfo(List<PersonEntity> body) {
        personList = body;
        // An empty result is still cached, and onSelect's isEmpty check then fetches again.
        if(personList.isEmpty()){
            ToastUtils.showShortToast("暂无人员数据");
        }else {
            showPersonDialog();
        }
    }

    @Override
    public void showLoading() {
        if(loading == null){
            loading = CommDialogUtil.showLoadingDialog(this,"正在加载");
        }else {
            loading.show();
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Clearing the flag lets the next poll or top scroll retry the fetch after a failure.
        isUpdating =false;
    }

    @Override
    public void showNoNet() {
        super.showNoNet();
        isUpdating =false;
    }

    @Override
    public void hideLoading() {
        if(loading != null){
            loading.dismiss();
        }
    }

    /**
     * 获取聊天记录
     * direction 指示向上还是向下刷新 负 向上展示数据 正向下展示数据
     */
    private void getMsg(int direction) {
        // Drops the request while a fetch is pending, so poll and scroll requests do not stack.
        if(isUpdating){
            return;
        }
        // The anchor id is 0 when nothing is loaded; otherwise it is the last id for newer
        // messages (direction ≥ 0) or the first id for older ones. For example, with ids 11..30
        // loaded, a poll sends 30 and a top scroll sends 11.
        int id =0;
        if(arrayList != null && arrayList.size()>0){
            if(direction >=0){
                id = arrayList.get(arrayList.size()-1).getId();
            }else {
                id = arrayList.get(0).getId();
            }
        }
        isUpdating = true;
        mPresenter.getMsg(mUid,id,direction);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void updateMsg(List<MsgEntity> list, int direction) {
        isUpdating = false;
        if(direction >= 0){
            // Appending newer messages and prepending older ones keeps the list ends matching what
            // getMsg reads.
            arrayList.addAll(list);
        }else {
            arrayList.addAll(0,list);
        }

        adapter.notifyDataSetChanged();
        // Jumps to the newest item only when the list cannot scroll further down, so a poll does
        // not pull a reader who has scrolled up back to the bottom.
        if(!listView.canScrollVertically(1)){
            listView.scrollToPosition(adapter.getItemCount()-1);
        }
        if(direction <0 && !list.isEmpty()){
            // After loading older messages, jump to the last prepended one, so the view stays near
            // where it was.
            listView.scrollToPosition(list.size()-1);
        }
    }

    @Override
    public void sendMsgSul() {
        isSending = false;
        // After a successful send, mentions and input are cleared and newer messages are fetched
        // at once instead of at the next poll.
        notices.clear();
        etInput.setText("");
        getMsg(20);
    }

    @Override
    public void sendMsgFail() {
        isSending = false;
        ToastUtils.showShortToast("发送失败");
    }

    /**
     * 发布聊天内容
     */
    private void senMsg() {
        String content = etInput.getText().toString();
        // Only zero-length input is rejected, so text made only of spaces still gets sent.
        if(TextUtils.isEmpty(content)){
            ToastUtils.showShortToast("请输入聊天内容");
            return;
        }
        isSending = true;
        String noticeIds = getNoticeIds();
        mPresenter.sendMsg(mUid,content,noticeIds);
        // The send starts before this scroll, and isSending stays set until sendMsgSul or
        // sendMsgFail.
        listView.scrollToPosition(layoutManager.getItemCount()-1);
    }

    /**
     * 遍历拿到@的id集合
     */
    private String getNoticeIds() {
        // Joins the ids of all current mentions with commas. For example, {Ann=3, Bo=7} gives
        // "3,7" or "7,3", since HashMap keys have no fixed order, and with no mentions the result
        // is "".
        Set<String> stringSet = notices.keySet();
        StringBuffer sb = new StringBuffer();
        for(String key:stringSet){
            Integer id = notices.get(key);
            sb.append(id);
            sb.append(",");
        }
        if(sb.length()>0 && sb.toString().endsWith(","))
            sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }
}
