/*
 * Base screen that, on creation, reports app start to the push agent and applies the status bar
 * color and mode. It also offers a toast helper and one reusable loading dialog, which subclasses
 * create with initLoadingDialog before calling showLoading.
 */
package com.hj.jinkao.base;

import android.app.Dialog;
import android.os.Bundle;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends com.fenvera.commonlibrary.base.BaseActivity {

	protected String activityName = getClass().getSimpleName();

	protected Dialog loadingDialog;

	/**
	 * Set in onDestroy so that showLoading does nothing once the screen is gone.
	 */
	protected boolean mIsDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushAgent.getInstance(this).onAppStart();
		setStatusBarColor(this, getResources().getColor(R.color.statusbar_color));
      	setStatusBarMode(this, true);
	}

	protected void initLoadingDialog(String msg) {
		loadingDialog = LoadingDialog.createLoadingDialog(this, msg);
	}

	protected void showLoading() {
		// Any showing dialog is dismissed before the destroyed check, so a call after destroy
		// still closes it.
		closeLoading();
		if (mIsDestroyed) return;
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	protected void closeLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	protected void showToast(String text) {
		ToastUtils.showShort(this, text);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsDestroyed = true;
		closeLoading();
		// Dropped so that a later showLoading call finds null and shows nothing.
		loadingDialog = null;
	}
}
