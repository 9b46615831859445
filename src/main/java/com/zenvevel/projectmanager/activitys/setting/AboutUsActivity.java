/*
 * Shows a web page in a web view with JavaScript enabled. It loads the about page by default, or
 * the privacy agreement page with its own title when started with a url extra. While the page is
 * in the foreground, it reports entry and exit over the WebSocket service.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.service.WebSocketService;
import com.zenvevel.projectmanager.uitls.Constant;

/**
 * 关于我们
 * 
 */
public class AboutUsActivity extends BaseActivity {

	private String aboutUrl = "http://company.example/index.php?g=m&m=index&a=page&id=27&istel=1";
	@InjectView(R.id.web_view)	WebView mWebView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about_us;
	}

	@Override
	protected BasePresenter initPresenter() {
		return null;
	}


	@Override
	protected void initView(Bundle savedInstanceState) {
		String title="关于我们";
		// Only the presence of the url extra matters; its value is never read, and the fixed
		// privacy address replaces the default one.
		if (getIntent().hasExtra("url")){
			aboutUrl="https://portal.company.example/DZYS/WEB/privacy.html";
			title="用户隐私协议";
		}
		mToolTitle.setText(title);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl(aboutUrl);
	}

	@Override
	protected void onResume () {
		super.onResume();
		WebSocketService.sendMessage(Constant.ABOUT_IN);
	}
	@Override
	protected void onPause () {
		super.onPause();
		WebSocketService.sendMessage(Constant.ABOUT_OUT);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.destroy();
	}

}
