/*
 * Lets the user write a follow-up question and send it together with the ids of the original
 * question and its course context. start packs five string ids into the intent and onCreate reads
 * them back. A text watcher keeps the remaining-character counter current, and the title bar's
 * right button submits through NetworkRequestAPI with this activity as the callback. On a success
 * response the screen closes and posts UpMyAskQuestionListEvent on the default EventBus for any
 * subscriber.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class CfaAskQuestionAgainActivity extends BaseActivity implements MyStringCallback {


    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    private String mAskId;
    private String mCourseId;
    private String mStageId;
    private String mExamId;
    private String mQuuid;

    /**
     * These keys must match the ones read in onCreate exactly, including the lowercase stageid and
     * examid.
     */
    public static void start(Context context, String askId, String courseId, String stageId, String examId, String quuid) {
        Intent intent = new Intent(context, CfaAskQuestionAgainActivity.class);
        intent.putExtra("askId", askId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageid", stageId);
        intent.putExtra("examid", examId);
        intent.putExtra("quuid", quuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mAskId = getIntent().getStringExtra("askId");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageid");
            mExamId = getIntent().getStringExtra("examid");
            mQuuid = getIntent().getStringExtra("quuid");
        }
        setContentView(R.layout.activity_cfa_ask_question_again);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
    }

    @Override
    protected void initListener() {
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter counts down from 1000: typing 37 characters shows " 剩余963字", and
                // text longer than 1000 gives a negative number.
                int length = charSequence.length();
                int num = 1000 - length;
                tvLength.setText(" 剩余" + num + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(CfaAskQuestionAgainActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                String netAskInput = edtAskContent.getText().toString();
                // Only an empty string is rejected, so text made only of spaces is still sent.
                if (netAskInput != null && !"".equals(netAskInput)) {
                    // Argument order is quuid, text, course id, stage id, exam id, ask id, then
                    // the callback.
                    NetworkRequestAPI.saveCfaUserAsk(CfaAskQuestionAgainActivity.this, mQuuid, netAskInput, mCourseId, mStageId, mExamId, mAskId, CfaAskQuestionAgainActivity.this);
                }
            }

            @Override
            public void onClose(View v) {

            }
        });

    }

    @Override
    public void onBefore(int resultCode) {
        showLoading();
    }

    @Override
    public void onSuccess(int resultCode, String response) {
        // The success check is passed to JsonUtils with the tag askQuestionAgin; if it fails, the
        // screen stays open and keeps the typed text.
        if (JsonUtils.jsonResultSuccess(CfaAskQuestionAgainActivity.this, response, "askQuestionAgin")) {
            CfaAskQuestionAgainActivity.this.finish();
            ActivityManager.getInstance().killActivity(CfaAskQuestionAgainActivity.this);
            // Posted on the default bus so any screen subscribed to this event can reload its
            // question list.
            EventBus.getDefault().post(new UpMyAskQuestionListEvent());
        }
    }

    @Override
    public void onError(int resultCode, String error) {
        showToast(error);
    }

    @Override
    public void onAfter(int resultCode) {
        closeLoading();
    }
}
