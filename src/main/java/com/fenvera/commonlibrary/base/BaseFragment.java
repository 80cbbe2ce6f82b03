/*
 * Keeps the host activity from onAttach and a loading dialog built on it, and both are then used
 * by the dialog and toast helpers. showLoading and closeLoading do nothing until initLoadingDialog
 * has made a dialog. onDestroy closes any dialog still showing.
 */
package com.fenvera.commonlibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. Subclasses only inflate their layout in onCreateView; once the
 * view exists it is bound, then findView, initView and initListener run in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Dialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity, and everything that uses mActivity works
        // only after the fragment is attached.
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        findView();
        initView();
        initListener();
    }

    protected void initLoadingDialog(String msg) {
        // Each call builds a new dialog, and showLoading and closeLoading act on the latest one.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, msg);
    }

    protected void showLoading() {
        // The show is skipped when there is no dialog, when it is already up, or when the host
        // activity is finishing, because a dialog cannot be shown over a window that is going
        // away.
        if (loadingDialog != null && !loadingDialog.isShowing() && !mActivity.isFinishing()) {
            loadingDialog.show();
        }
    }

    protected void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String text) {
        ToastUtils.showShort(mActivity, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the fragment.
        closeLoading();
    }

    protected abstract void findView();

    protected abstract void initView();

    protected abstract void initListener();
}
