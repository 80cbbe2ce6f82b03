/*
 * Shows the follow-up answers for one asked exam question. start() packs five string ids into the
 * Intent and onCreate reads them back. Each onResume re-requests the detail by mAskId, with this
 * activity as the MyStringCallback. onSuccess parses the JSON and, on a "success" state, flattens
 * the answers into adapter rows and adds a one-time header for the question. State "9" opens the
 * logged-out dialog and any other state toasts the server message. The ask-again button passes the
 * same five ids on to CfaAskQuestionAgainActivity.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.ui.CfaSingleQuestionDetailActivity;
import com.hj.jinkao.my.adapter.CfaAskQuestionDetailMultipleItemAdapter;
import com.hj.jinkao.my.bean.CfaAskQuestionDetailRequestBean;
import com.hj.jinkao.my.bean.CfaAskQuestionMultipleItem;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 追问详情页
 */

public class CfaAskQuestionDetailActivity extends BaseActivity implements MyStringCallback {

    /**
     * The extra keys written here must match the ones onCreate reads, including the lowercase
     * "stageid", "examid" and "quuid".
     */
    public static void start(Context context, String askId, String courseId, String stageid, String examid, String quuid){
        Intent intent = new Intent(context, CfaAskQuestionDetailActivity.class);
        intent.putExtra("askId",askId);
        intent.putExtra("courseId",courseId);
        intent.putExtra("stageid",stageid);
        intent.putExtra("examid",examid);
        intent.putExtra("quuid",quuid);
        context.startActivity(intent);
    }
    /**
     * These view fields are package-private so CfaAskQuestionDetailActivity_ViewBinding can assign
     * them, and that class nulls them again on unbind.
     */
    MytitleBar mybar;
    RecyclerView rvAskQuesiton;
    Button btnAskAgin;

    private String mAskId;
    private String mCourseId;
    private String mStageId;
    private String mExamId;
    private String mQuuid;

    /**
     * The adapter is built over this same list instance, so showAskQuestionDetail clears and
     * refills it in place and then calls notifyDataSetChanged rather than replacing it.
     */
    private List<CfaAskQuestionMultipleItem> askQuestionMultipleItemList=new ArrayList<>();
    private CfaAskQuestionDetailMultipleItemAdapter askQuestionDetailMultipleItemAdapter;
    private View headView;

    private ExamQuestionBean questionsBean;//显示问题的信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If an extra is absent, its field stays null, and a null mAskId is still sent with the
        // request in onResume.
        if (getIntent()!=null){
            mAskId = getIntent().getStringExtra("askId");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageid");
            mExamId = getIntent().getStringExtra("examid");
            mQuuid = getIntent().getStringExtra("quuid");
        }
        setContentView(R.layout.activity_cfa_ask_question_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made here rather than in onCreate, so coming back from the ask-again page
        // reloads the thread, and every resume fires a new request.
        NetworkRequestAPI.cfaGetDetailUserAsk(this, mAskId,this);
    }

    @Override
    protected void findView() {
        // Back on the title bar both finishes the activity and removes it from the shared
        // ActivityManager, and the close and right actions do nothing.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(CfaAskQuestionDetailActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        askQuestionDetailMultipleItemAdapter=new CfaAskQuestionDetailMultipleItemAdapter(askQuestionMultipleItemList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(this));
        rvAskQuesiton.setAdapter(askQuestionDetailMultipleItemAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The binding class attaches this through a debouncing listener to btn_ask_agin only, so the
     * id check is the only dispatch needed.
     */
    public void onClick(View view){
        if (view.getId() == R.id.btn_ask_agin) {
            CfaAskQuestionAgainActivity.start(this,mAskId,mCourseId,mStageId,mExamId,mQuuid);
        }
    }

    @Override
    public void onBefore(int requestCode) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // A null bean, meaning unparseable JSON, falls to the "解析错误" toast and not to the
        // state-code branches.
        CfaAskQuestionDetailRequestBean requestBean=JsonUtils.GsonToBean(json,CfaAskQuestionDetailRequestBean.class);
        if (requestBean!=null){
           String stateCode= requestBean.getStateCode();
           String message = requestBean.getMessage();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
               // The answer list and the question header are filled independently, and either one
               // is skipped on its own if that part of the result is null or empty.
               showAskQuestionDetail(requestBean.getResult());
               showQuestionDetail(requestBean.getQuestion());
            }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {//跳转到登录页
                CommonDialogUtils.CreateLoginOutDialog(this,message);
            }else {
                showMessage(message);
            }
        }else{
            showMessage("解析错误");
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        showMessage(error);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoading();
    }

    private void showMessage(String message){
        showToast(message);
    }

    /**
     * Flattens answers into rows, for example answer A with three images and answer B with none
     * gives A, A-img1, A-img2, A-img3 (last-image type), B, and only B is marked end. A null or
     * empty list returns before the clear, so rows from an earlier load stay on screen.
     */
    public void showAskQuestionDetail(List<CfaAskQuestionDetailRequestBean.ResultBean> listBeans){
        if (listBeans != null && listBeans.size() > 0) {
            askQuestionMultipleItemList.clear();
            if (listBeans != null && listBeans.size() > 0) {
                // Only the final answer in this response gets setEnd(true), which lets the adapter
                // tell which answer closes the thread.
                listBeans.get(listBeans.size()-1).setEnd(true);
                // item types: 0 = answer, 1 = image, 2 = last image of an answer
                for (int i=0;i<listBeans.size();i++){
                    askQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(0, listBeans.get(i), null));
                    if (listBeans.get(i).getImgs()!=null&&listBeans.get(i).getImgs().size()>0){
                        for (int j = 0; j < listBeans.get(i).getImgs().size(); j++) {
                            if (j==listBeans.get(i).getImgs().size()-1){
                                askQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(2,listBeans.get(i),listBeans.get(i).getImgs().get(j)));
                            }else {
                                askQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(1,listBeans.get(i),listBeans.get(i).getImgs().get(j)));
                            }
                        }
                    }
                }
                askQuestionDetailMultipleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The header is inflated and added only while headView is null, so later reloads update
     * questionsBean but leave the header text as first shown. The click listener reads
     * questionsBean when clicked, so it opens the latest question.
     */
    public void showQuestionDetail(ExamQuestionBean question){
        if (question!=null){
            questionsBean = question;
            if (headView==null){
                // It is inflated with no parent because the adapter attaches it as a header view.
                headView = LayoutInflater.from(CfaAskQuestionDetailActivity.this).inflate(R.layout.head_ask_question_detail, null);
                TextView tv_name= (TextView)headView.findViewById(R.id.tv_name);
                TextView tv_content= (TextView)headView.findViewById(R.id.tv_content);
                RelativeLayout rl_question_detail= (RelativeLayout)headView.findViewById(R.id.rl_question_detail);
                tv_name.setText(questionsBean.getPname());
                // Any questiontype code other than 1, 2, 4 or 5, such as 3, keeps this default
                // single-choice label.
                String typeText = "单选题";
                if (questionsBean.getQuestiontype() == 0) {
                    typeText = "单选题";
                } else if (questionsBean.getQuestiontype() == 1) {
                    typeText = "判断题";
                } else if (questionsBean.getQuestiontype() == 2) {
                    typeText = "填空题";
                } else if (questionsBean.getQuestiontype() == 4) {
                    typeText = "多选题";
                } else if (questionsBean.getQuestiontype() == 5) {
                    typeText = "案例题";
                }
                tv_content.setText(typeText+" | "+questionsBean.getContent());
                rl_question_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CfaSingleQuestionDetailActivity.start(CfaAskQuestionDetailActivity.this,questionsBean);
                    }
                });
                // The header goes through the adapter, so it sits above the answer rows inside the
                // same RecyclerView.
                askQuestionDetailMultipleItemAdapter.addHeaderView(headView);
            }
        }
    }
}
