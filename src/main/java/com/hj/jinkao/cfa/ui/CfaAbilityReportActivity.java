/*
 * Shows a course's CFA ability report. start() puts the course id into an Intent and onCreate
 * reads it back. initView sets up the list and sends the report request with this activity as the
 * callback. onSuccess parses the JSON, acts on the state code, and passes the result to initViews,
 * which fills three summary text views and appends knowledge points to the list behind the
 * RecyclerView adapter.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.adapter.CfaAbilityReportAdapter;
import com.hj.jinkao.cfa.bean.CfaAbilityReportRequestBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

public class CfaAbilityReportActivity extends BaseActivity implements MyStringCallback {
    MytitleBar mybar;
    TextView tvTotalNum;
    TextView tvExamNum;
    TextView tvCorrectRate;
    LinearLayout llDataReport;
    RecyclerView rvAbilityReport;
    private String mCourseId;
    private CfaAbilityReportAdapter cfaAbilityReportAdapter;
    /**
     * The list handed to the adapter in initView; initViews only appends to it and never clears
     * it.
     */
    private List<CfaAbilityReportRequestBean.ResultBean.PointoutListBean> pointoutListBeanList = new ArrayList<>();

    /**
     * Launches the screen; the extra key "courseId" must match the one read in onCreate.
     */
    public static void start(Context mContext, String cousrseId) {
        Intent intent = new Intent(mContext, CfaAbilityReportActivity.class);
        intent.putExtra("courseId", cousrseId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCourseId stays null if the extra is absent, and that null is then passed to the report
        // request.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_ability_report);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // Passes this activity as the MyStringCallback, so the request's outcome is delivered to
        // the callback methods below.
        NetworkRequestAPI.cfaAbilityReport(CfaAbilityReportActivity.this, mCourseId, CfaAbilityReportActivity.this);
        cfaAbilityReportAdapter = new CfaAbilityReportAdapter(R.layout.item_cfa_ability_report, pointoutListBeanList);
        rvAbilityReport.setLayoutManager(new LinearLayoutManager(CfaAbilityReportActivity.this));
        rvAbilityReport.setAdapter(cfaAbilityReportAdapter);
    }

    @Override
    protected void initListener() {
        // Only the left title-bar button acts: it finishes the activity and also passes it to
        // ActivityManager.killActivity.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                CfaAbilityReportActivity.this.finish();
                ActivityManager.getInstance().killActivity(CfaAbilityReportActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    public void onBefore(int id) {
        showLoading();
    }

    /**
     * A null parse result shows the parse-failure toast; otherwise StateCodeUitls maps the state
     * code, where "success" fills the views, "9" shows the login-out dialog with the server
     * message, and any other value just toasts that message.
     */
    @Override
    public void onSuccess(int id, String response) {
        CfaAbilityReportRequestBean cfaAbilityReportRequestBean = JsonUtils.GsonToBean(response, CfaAbilityReportRequestBean.class);
        if (cfaAbilityReportRequestBean != null) {
            String message = cfaAbilityReportRequestBean.getMessage();
            String stateCode = cfaAbilityReportRequestBean.getStateCode();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CfaAbilityReportActivity.this))) {
                initViews(cfaAbilityReportRequestBean.getResult());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CfaAbilityReportActivity.this))) {
                CommonDialogUtils.CreateLoginOutDialog(CfaAbilityReportActivity.this, message);
            } else {
                showMessges(message);
            }
        } else {
            showMessges("解析失败，请重试");
        }
    }

    /**
     * Request errors only toast the text; initViews is not called, so the views are left unfilled.
     */
    @Override
    public void onError(int id, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }

    private void showMessges(String s) {
        showToast(s);
    }

    private void initViews(CfaAbilityReportRequestBean.ResultBean result) {
        if (result != null) {
            // Example: haveLearned 12 and totalLearned 40 give "12/40个".
            String total = result.getHaveLearned() + "/" + result.getTotalLearned() + "个";
            String examNum = result.getTotalQuestion() + "道";
            String correctRate = "";
            // A null or empty rightpersent shows "0"; otherwise it is read as a fraction, so
            // "0.8567" becomes 85.67 after multiplying by 100 and rounding to two places, while a
            // non-numeric string makes Double.valueOf throw NumberFormatException.
            if (result.getRightpersent() != null && !"".equals(result.getRightpersent())) {
                correctRate = correctRate + MathExtendUtils.round(Double.valueOf(result.getRightpersent()) * 100, 2);
            } else {
                correctRate = "0";
            }
            tvTotalNum.setText(total);
            tvExamNum.setText(examNum);
            tvCorrectRate.setText(correctRate);
            // A null or empty point list leaves the adapter untouched; otherwise the items are
            // appended and the adapter is told to redraw.
            if (result.getPointoutList() != null && result.getPointoutList().size() > 0) {
                pointoutListBeanList.addAll(result.getPointoutList());
                cfaAbilityReportAdapter.notifyDataSetChanged();
            }
        }
    }
}
