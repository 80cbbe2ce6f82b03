/*
 * Lets the user send a follow-up to an existing question and submit it to the server. The question
 * id arrives as an intent extra, and a counter under the editor shows how many characters remain.
 * Submitting passes the text to NetworkRequestAPI.askQuestionAgain, with this activity as the
 * MyStringCallback. Its callbacks do the rest: onBefore opens the loading dialog, onAfter closes
 * it, and onError shows a toast. On success the screen closes and an UpMyAskQuestionListEvent is
 * posted on EventBus so list screens can refresh. mIsDestroyed and the nulled dialog keep late
 * network callbacks from touching a destroyed window.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class AskQuestionAgain extends BaseActivity implements MyStringCallback {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    /**
     * Starts as "" and is replaced in onCreate by the "askQuestionId" extra. It is sent unchanged
     * as the question id of the follow-up request.
     */
    private String askQuestionId = "";
    private Dialog loadingDialog;
    /**
     * Set only in onDestroy. showLoadingDialog checks it so a request callback arriving after
     * destruction does not show a dialog on a dead window.
     */
    private boolean mIsDestroyed = false;

    /**
     * The extra key "askQuestionId" must match the key read back in onCreate, or the request goes
     * out with a null id.
     */
    public static void start(Context context, String askQuestionId) {
        Intent intent = new Intent(context, AskQuestionAgain.class);
        intent.putExtra("askQuestionId", askQuestionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            askQuestionId = getIntent().getStringExtra("askQuestionId");
        }
        setContentView(R.layout.activity_ask_question_again);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // One dialog is created per screen and reused by every submit; showLoadingDialog and
        // closeLoadingDialog only show or hide it.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "正在提交...");

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("追问");
        mybarTvMenu.setVisibility(View.VISIBLE);
        // The menu text is restyled as the submit button; its clicks reach onClick through the
        // view binding.
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        mybarTvMenu.setText("提交");
    }

    @Override
    protected void initListener() {
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole current text on each change against a budget of 1000.
                // For example, 12 typed characters give " 剩余988字".
                int length = 1000 - s.length();
                tvLength.setText(" 剩余" + length + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Besides finishing, the activity is dropped from the shared ActivityManager
                // stack, the same pair of steps used after a successful submit.
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                String askContetn = edtAskContent.getText().toString();
                // Only an exactly empty string is rejected, and it is rejected silently with no
                // request and no message.
                if (askContetn == null || "".equals(askContetn)) {
                    return;
                }
                // The activity is passed twice: once as the context of the request and once as the
                // callback that receives onBefore, onSuccess, onError and onAfter.
                NetworkRequestAPI.askQuestionAgain(this, askQuestionId, askContetn, this);
                break;
        }
    }

    public void showLoadingDialog() {
        // Any dialog already showing is dismissed first, so repeated calls end with a single
        // visible dialog.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBefore(int id) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int id, String response) {
        // The screen closes and the list event is sent only when JsonUtils judges the response
        // successful; otherwise the screen stays open with the text intact.
        if (JsonUtils.jsonResultSuccess(this, response, "askQuestionAgin")) {
            finish();
            ActivityManager.getInstance().killActivity(this);
            //发送eventbus，更新列表事件
            EventBus.getDefault().post(new UpMyAskQuestionListEvent());
        }
    }

    @Override
    public void onError(int id, String error) {
        // The error string from the network layer is shown as-is in a short toast.
        showMessage(error);
    }

    @Override
    public void onAfter(int id) {
        // Closes the dialog opened in onBefore.
        closeLoadingDialog();
    }

    public void showMessage(String mes) {
        ToastUtils.showShort(this, mes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and nulled, so a later showLoadingDialog
        // returns early and closeLoadingDialog finds no dialog.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

}
