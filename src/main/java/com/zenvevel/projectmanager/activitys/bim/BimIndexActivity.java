/*
 * Entry screen for BIM progress that offers tunnel, bridge and road choices. It reads a project id
 * and a start time from the launching intent. Each choice forwards both values with its own type
 * code to BimProgressActivity. While the screen is in the foreground, it reports entering and
 * leaving through WebSocketService.
 */
package com.zenvevel.projectmanager.activitys.bim;

import android.os.Bundle;
import android.view.View;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

public class BimIndexActivity extends BaseActivity {
    /**
     * Type codes passed as the "type" extra, which BimProgressActivity reads back into bimType.
     */
    private static final int TUNNEL = 1;
    private static final int BRIDGE = 2;
    private static final int ROAD = 3;
    private String pid;
    private long starTime = 0l;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bim_progress;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("BIM进度");
        pid = getIntent().getExtras().getString("pid");
        starTime = getIntent().getExtras().getLong("time");
    }

    /**
     * Click handlers bound by view; each builds the same three-key bundle and differs only in the
     * type code.
     */
    public void toTunnel(View view) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("pid", pid);
        bundle1.putInt("type", TUNNEL);
        bundle1.putLong("time", starTime);
        intent2Activity(BimProgressActivity.class, bundle1);
    }

    public void toBridge(View view) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("pid", pid);
        bundle1.putInt("type", BRIDGE);
        bundle1.putLong("time", starTime);
        intent2Activity(BimProgressActivity.class, bundle1);
    }

    public void toRoad(View view) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("pid", pid);
        bundle1.putInt("type", ROAD);
        bundle1.putLong("time", starTime);
        intent2Activity(BimProgressActivity.class, bundle1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with BIM_OUT in onPause, so each visible period is framed by one in message and
        // one out message.
        WebSocketService.sendMessage(Constant.BIM_IN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebSocketService.sendMessage(Constant.BIM_OUT);
    }
}
