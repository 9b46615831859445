/*
 * Lets the user pick people, either from a grouped list or from server search results, and returns
 * the picks through a callback. Before the dialog shows, setData fills the grouped list, the tip
 * arrives as the TIP_key argument, and setCallBack supplies the receiver. Pressing the keyboard's
 * search action swaps the grouped list for the results, and emptying the search field swaps it
 * back. On confirm, selected users from both lists become SelectedEntity items and the dialog
 * dismisses.
 */
package com.zenvevel.projectmanager.activitys.voting.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.adapter.ChildAdapter;
import com.zenvevel.projectmanager.activitys.voting.adapter.PersonAdapter;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.SelectedEntity;
import com.zenvevel.projectmanager.base.BaseDialog;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;
import com.zenvevel.projectmanager.uitls.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PersonnelDialog extends BaseDialog {
    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.list_view2)
    RecyclerView listView2;
    @InjectView(R.id.tipTv)
    TextView tipTv;
    @InjectView(R.id.search_tv)
    EditText searchTv;
    /**
     * Set in onAttach; init later passes it to both adapters.
     */
    private Context mContext;
    /**
     * Groups of users, each group with a pid. setData refills this list in place, and
     * onViewClicked reads it back to find the selected users.
     */
    private List<PersonEntity> data = new ArrayList<>();
    /**
     * Latest search result. request clears and refills it, and onViewClicked reads its selections.
     */
    private List<PersonEntity.UserBean> searchData = new ArrayList<>();
    private ChildAdapter searchAdapter;
    private String tipStr;
    /**
     * Argument key for the text shown in tipTv. An absent or empty value keeps the layout's own
     * text.
     */
    public static final String TIP_key = "tip";
    private OnClickCallBack callBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the dialog is created without a bundle; tipStr then stays null
        // and init skips the tip.
        if (getArguments() != null) {
            tipStr = getArguments().getString(TIP_key);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void setWindow(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9f);
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.8f);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(tipStr)) {
            tipTv.setText(tipStr);
        }

        searchAdapter = new ChildAdapter(mContext, searchData, null);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        PersonAdapter adapter = new PersonAdapter(data, mContext);
        listView.setAdapter(adapter);
        listView2.setAdapter(searchAdapter);
        // Returning true consumes the search action. Other actions return false, so their default
        // handling continues.
        searchTv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPerson();
                return true;
            }
            return false;
        });

        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only an empty field switches back to the grouped list. Editing to new non-empty text
            // keeps the old results until the next search.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    listView2.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_personnel;
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // Example: a group with pid 5 where user A is selected and B is not, plus a selected
        // search result C, yields (5, A) then (0, C). A user selected in both lists is added
        // twice.
        List<SelectedEntity> selectedEntityList = new ArrayList<>();
        for (PersonEntity personEntity : data) {
            List<PersonEntity.UserBean> userBeanList = personEntity.getUser();
            for (int m = 0; m < userBeanList.size(); m++) {
                if (userBeanList.get(m).isSelected()) {
                    SelectedEntity selectedEntity = new SelectedEntity();
                    selectedEntity.setPid(personEntity.getPid());
                    selectedEntity.setId(userBeanList.get(m).getId());
                    selectedEntity.setName(userBeanList.get(m).getName());
                    selectedEntityList.add(selectedEntity);
                }
            }
        }
        for (PersonEntity.UserBean userBean : searchData) {
            if (userBean.isSelected()) {
                SelectedEntity selectedEntity = new SelectedEntity();
                // Search results carry no group, so their picks get pid 0.
                selectedEntity.setPid(0);
                selectedEntity.setId(userBean.getId());
                selectedEntity.setName(userBean.getName());
                selectedEntityList.add(selectedEntity);
            }
        }
        // callBack must be set through setCallBack first. If it is null, this throws before
        // dismiss runs.
        callBack.onCallBack(selectedEntityList);
        dismiss();
    }

    /**
     * Copies entries into the list that init handed to PersonAdapter, so later changes to the
     * caller's list do not reach the dialog. A null argument throws from addAll.
     */
    public void setData(List<PersonEntity> list) {
        data.clear();
        data.addAll(list);
    }

    public void setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onCallBack(List<SelectedEntity> selectedEntities);
    }


    /**
     * An empty key only shows a toast. Otherwise the keyboard is hidden before the request is
     * sent.
     */
    private void searchPerson() {
        String key = searchTv.getText().toString();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShortToast("请输入搜索内容");
            return;
        }
        KeyBoardUtils.hideSoftKeyboard(searchTv);
        request(key);
    }

    private void request(String key) {
        // The progress dialog stays up while the request runs; onNext and onError both dismiss it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.show();
        int user_uid = PmApplication.getSpUtils().getInt("userUid");
        // The user uid is read from shared preferences. After the transformer, map extracts the
        // response's user list.
        Subscription subscription = Http.getHttpService().searchPersonInfo(user_uid, key, 0, 0).compose(new CommListTransformer2<>())
                .map(baseEntity -> baseEntity.getList())
                .subscribe(new CommonSubscriber<List<PersonEntity.UserBean>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<PersonEntity.UserBean> datas) {
                        dialog.dismiss();
                        // A non-empty result shows listView2. An empty or null result keeps the
                        // grouped list visible.
                        if (datas != null && !datas.isEmpty()) {
                            listView2.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            listView2.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        // The clear always runs, so each new search drops the previous results and
                        // any picks made among them.
                        searchData.clear();
                        if (datas != null) {
                            searchData.addAll(datas);
                        }
                        searchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        dialog.dismiss();
                    }
                });
        // Registers the subscription with RxApiManager under the tag GetUserAuthInfo_v2, as it
        // stands.
        RxApiManager.get().add("GetUserAuthInfo_v2", subscription);
    }

}
