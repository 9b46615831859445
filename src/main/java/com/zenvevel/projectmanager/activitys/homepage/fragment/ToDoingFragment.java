/*
 * Shows six to-do menu entries with per-entry message counts, in a mode chosen by the integer type
 * passed to newInstance. onCreate reads the type from the arguments. initView uses it to show or
 * hide parts of the layout, and every click uses it again to pick which activity to open; with
 * type 1 the first four entries lead to screens gated by a stored permission flag. On each resume
 * the presenter is asked for message counts and reports back through updateMsgNum, which routes
 * each count to its badge and label via setMsgNum.
 */
package com.zenvevel.projectmanager.activitys.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.ContractActivity;
import com.zenvevel.projectmanager.activitys.contract.ContractKJActivity;
import com.zenvevel.projectmanager.activitys.homepage.entity.MsgNum;
import com.zenvevel.projectmanager.activitys.homepage.presenter.ToDoingPresenter;
import com.zenvevel.projectmanager.activitys.homepage.view.ToDoingView;
import com.zenvevel.projectmanager.activitys.invoice.InvoiceShareActivity;
import com.zenvevel.projectmanager.activitys.purchase.OAPurchaseAty;
import com.zenvevel.projectmanager.activitys.purchase.PurchaseActivity;
import com.zenvevel.projectmanager.activitys.stamp.StampHomeApplyActivity;
import com.zenvevel.projectmanager.activitys.stamp.StampHomeKJActivity;
import com.zenvevel.projectmanager.activitys.usemoney.UseMoneyActivity;
import com.zenvevel.projectmanager.activitys.usemoney.UseMoneyKJActivity;
import com.zenvevel.projectmanager.activitys.voting.VotingAty;
import com.zenvevel.projectmanager.base.BaseFragment;

import java.util.List;

public class ToDoingFragment extends BaseFragment<ToDoingView, ToDoingPresenter> implements ToDoingView {
    static final String ARG_PARAM = "fragment_type";
    /**
     * Display mode; it stays 0 if the fragment was created without arguments, and 0 is also the
     * default when the key is absent from them.
     */
    int mType;

    @InjectView(R.id.tv_msg_1)
    TextView tvMsg1;
    @InjectView(R.id.tv_msg_2)
    TextView tvMsg2;
    @InjectView(R.id.tv_msg_3)
    TextView tvMsg3;
    @InjectView(R.id.tv_msg_4)
    TextView tvMsg4;
    @InjectView(R.id.tv_msg_5)
    TextView tvMsg5;
    @InjectView(R.id.tv_msg_6)
    TextView tvMsg6;
    @InjectView(R.id.menu6)
    LinearLayout menu6;
    @InjectView(R.id.menu5)
    LinearLayout menu5;
    @InjectView(R.id.iv_tip1)
    ImageView ivTip1;
    @InjectView(R.id.iv_tip2)
    ImageView ivTip2;
    @InjectView(R.id.iv_tip3)
    ImageView ivTip3;
    @InjectView(R.id.iv_tip4)
    ImageView ivTip4;
    @InjectView(R.id.iv_tip5)
    ImageView ivTip5;
    @InjectView(R.id.iv_tip6)
    ImageView ivTip6;

    /**
     * Use this rather than the bare constructor so the type is kept in the arguments Bundle under
     * ARG_PARAM, where onCreate reads it back.
     */
    public static ToDoingFragment newInstance(int type) {
        ToDoingFragment fragment = new ToDoingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh counts every time the fragment comes back to the foreground, not just
        // once; the result arrives later through updateMsgNum.
        mPresenter.getMsgNum(mUid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_todoing;
    }

    @Override
    protected void initView() {
        // Type 0 shows menu5 and menu6. Any other value hides the first four message labels and
        // makes menu5 and menu6 INVISIBLE, which keeps their space in the layout, unlike GONE.
        if (mType == 0) {
            menu6.setVisibility(View.VISIBLE);
            menu5.setVisibility(View.VISIBLE);
        } else {
            tvMsg1.setVisibility(View.GONE);
            tvMsg2.setVisibility(View.GONE);
            tvMsg3.setVisibility(View.GONE);
            tvMsg4.setVisibility(View.GONE);
            menu6.setVisibility(View.INVISIBLE);
            menu5.setVisibility(View.INVISIBLE);
            // An OA login is requested only when nothing is saved under the oauserid preference;
            // an empty string counts the same as a missing value.
            if (TextUtils.isEmpty(PmApplication.getSpUtils().getString("oauserid"))) {
                mPresenter.loginOA();
            }
        }
    }

    @Override
    protected ToDoingPresenter initPresenter() {
        return new ToDoingPresenter();
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.menu5, R.id.menu6})
    public void onViewClicked(View view) {
        // The permission flag is read fresh on each click, so a change to the stored oa_permission
        // preference applies without recreating the fragment.
        boolean isOAPermission = PmApplication.getSpUtils().getBoolean("oa_permission");
        switch (view.getId()) {
            case R.id.menu1:
                // Only type 1 takes this branch, where lacking permission shows a toast instead of
                // navigating; type 0 and any other value open the regular screen. For example,
                // type 2 hides the labels in initView yet still opens PurchaseActivity here.
                if (mType == 1) {
                    if (isOAPermission)
                        intent2Activity(OAPurchaseAty.class);
                    else
                        ToastUtils.showShortToast("没有权限");
                } else {
                    intent2Activity(PurchaseActivity.class);
                }
                break;
            case R.id.menu2:
                if (mType == 1) {
                    if (isOAPermission)
                        intent2Activity(ContractKJActivity.class);
                    else
                        ToastUtils.showShortToast("没有权限");
                } else {
                    // ContractActivity and UseMoneyActivity are started through their own
                    // factories, which receive the type, while the other entries start their
                    // activity by class alone.
                    startActivity(ContractActivity.newInstance(getActivity(), mType));
                }
                break;
            case R.id.menu3:
                if (mType == 1) {
                    if (isOAPermission)
                        intent2Activity(UseMoneyKJActivity.class);
                    else
                        ToastUtils.showShortToast("没有权限");
                } else {
                    startActivity(UseMoneyActivity.newInstance(getActivity(), mType));
                }
                break;
            case R.id.menu4:
                if (mType == 1) {
                    if (isOAPermission)
                        intent2Activity(StampHomeKJActivity.class);
                    else
                        ToastUtils.showShortToast("没有权限");
                } else {
                    intent2Activity(StampHomeApplyActivity.class);
                }
                break;
            // menu5 and menu6 open the same screen whatever the type.
            case R.id.menu5:
                intent2Activity(VotingAty.class);
                break;
            case R.id.menu6:
                intent2Activity(InvoiceShareActivity.class);
                break;
        }
    }

    @Override
    public void updateMsgNum(List<MsgNum> data) {
        // Entries are applied in list order, so if two entries share a message type, the later
        // one's count is what stays shown. data must not be null, since the loop would throw.
        for (MsgNum m : data) {
            setMsgNum(m.getMsgType(), m.getNum());
        }
    }

    private void setMsgNum(int type, int num) {
        // Maps a message type to one badge and label pair: 1 goes to slot five, 3 to 6 go to slots
        // one to four, and 7 goes to slot six; any other type, such as 2, is ignored.
        switch (type) {
            case 1:
                // A zero count hides the badge but the label is still updated: num 0 gives the
                // text 0条消息 with no badge, while num 3 gives 3条消息 with the badge visible.
                if (num == 0) {
                    ivTip5.setVisibility(View.GONE);
                } else {
                    ivTip5.setVisibility(View.VISIBLE);
                }
                tvMsg5.setText(num + "条消息");
                break;
            case 3:
                if (num == 0) {
                    ivTip1.setVisibility(View.GONE);
                } else {
                    ivTip1.setVisibility(View.VISIBLE);
                }
                tvMsg1.setText(num + "条消息");
                break;
            case 4:
                if (num == 0) {
                    ivTip2.setVisibility(View.GONE);
                } else {
                    ivTip2.setVisibility(View.VISIBLE);
                }
                tvMsg2.setText(num + "条消息");
                break;
            case 5:
                if (num == 0) {
                    ivTip3.setVisibility(View.GONE);
                } else {
                    ivTip3.setVisibility(View.VISIBLE);
                }
                tvMsg3.setText(num + "条消息");
                break;
            case 6:
                if (num == 0) {
                    ivTip4.setVisibility(View.GONE);
                } else {
                    ivTip4.setVisibility(View.VISIBLE);
                }
                tvMsg4.setText(num + "条消息");
                break;
            case 7:
                if (num == 0) {
                    ivTip6.setVisibility(View.GONE);
                } else {
                    ivTip6.setVisibility(View.VISIBLE);
                }
                tvMsg6.setText(num + "条消息");
                break;
        }
    }
}
