/*
 * Shows the entry screen for a dry-run exam and signs the user up when the enter button is
 * pressed. The subject, course, exam and paper values arrive as intent extras, and onClick sends
 * the signUpExam request with this activity as its MyStringCallback. onBefore and onAfter bracket
 * the request with the loading dialog. onSuccess reads stateCode and message from the JSON reply:
 * the mapped result "success" opens ModuleExamActivity in dryRunExam mode and closes this screen,
 * "9" opens CommonDialogUtils.CreateLoginOutDialog, and anything else shows the message as a
 * toast.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class DryRunInfoActivity extends BaseActivity implements MyStringCallback {
    MytitleBar mybar;
    Button btnInto;
    private Dialog loadingDialog;
    private String mSubjectName;
    /**
     * onCreate overwrites these defaults, using null for any extra the launcher left out.
     */
    private String subjectId = "";
    private String courseId = "";
    private String examId = "";
    private String exampaperId = "";
    private String exampaperName = "";
    /**
     * Set in onDestroy so showLoadingDialog stops showing the dialog once the screen is gone.
     */
    private boolean mIsDestroyed = false;


    /**
     * All six values travel as string extras under the same keys that onCreate reads back.
     */
    public static void start(Context context, String subjectId, String courseId, String examId, String exampaperId, String exampaperName, String subjectName) {
        Intent intent = new Intent(context, DryRunInfoActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("examId", examId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            subjectId = getIntent().getStringExtra("subjectId");
            courseId = getIntent().getStringExtra("courseId");
            examId = getIntent().getStringExtra("examId");
            exampaperId = getIntent().getStringExtra("exampaperId");
            exampaperName = getIntent().getStringExtra("exampaperName");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_dry_run_info);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
    }

    @Override
    protected void initListener() {
        // Only the left button acts: it finishes the screen and removes it from ActivityManager,
        // while close and right clicks are ignored.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View childView) {
                finish();
                ActivityManager.getInstance().killActivity(DryRunInfoActivity.this);
            }

            @Override
            public void onClose(View childView) {

            }

            @Override
            public void onRightClick(View childView) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_into:
                // The fixed "2" is passed to signUpExam unchanged, and this activity receives the
                // request's callbacks.
                NetworkRequestAPI.signUpExam(this, subjectId, courseId, examId, "2", this);
                break;
        }
    }

    @Override
    public void onBefore(int requestCode) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        try {
            // getString throws when stateCode or message is missing; the catch below then shows
            // the parse-failure toast.
            JSONObject json = new JSONObject(response);
            String stateCode = json.getString("stateCode");
            String message = json.getString("message");
            // StateCodeUitls maps the state code to a result string, and the mapping is evaluated
            // again for the second comparison.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, this))) {
                // Starts the exam in dryRunExam mode with this paper's id and name, then closes
                // this screen so that back does not return to it.
                ModuleExamActivity.start(this, "", 0, "", false, "dryRunExam", exampaperId, exampaperName, "", false, subjectId, mSubjectName);
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                ToastUtils.showShort(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "数据解析失败");
        }

    }

    @Override
    public void onError(int requestCode, String message) {
        // Request errors are shown as a toast with the message from the callback.
        showMessage(message);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoadingDialog();
    }

    public void showLoadingDialog() {
        closeLoadingDialog();       //先关闭dialog,防止多个请求重复弹出多个dialog
        // After onDestroy the window is gone, so the dialog must not be shown.
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();   //显示dialog
        }
    }

    public void closeLoadingDialog() {
        // Only a dialog that exists and is showing is dismissed, so repeated calls do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and dropping the dialog and marking the screen destroyed stops a late
        // onBefore from showing it.
        closeLoadingDialog();
        mIsDestroyed = true;
        loadingDialog = null;
    }
}
