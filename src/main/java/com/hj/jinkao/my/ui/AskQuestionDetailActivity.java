/*
 * Shows one asked question: the original exam question as a list header, followed by the
 * question-and-answer thread as text and image rows, with a button to send a follow-up. The id
 * comes from the "questionId" extra. onResume asks AskQuestionDetailPresenter for data each time
 * the screen becomes visible, so it also reloads after returning from AskQuestionAgain. The
 * presenter answers through the contract methods. showAskQuestionDetail rebuilds the flattened row
 * list, and showQuestionDetail adds the header on its first call. Loading and toast handling
 * follow the same pattern as the follow-up screen, including the mIsDestroyed guard.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.AskQuestionDetailAdapter;
import com.hj.jinkao.my.adapter.AskQuestionDetailMultipleItemAdapter;
import com.hj.jinkao.my.bean.AskQuestionDetailResultBean;
import com.hj.jinkao.my.bean.AskQuestionMultipleItem;
import com.hj.jinkao.my.contract.AskQuestionDeatilContract;
import com.hj.jinkao.my.presenter.AskQuestionDetailPresenter;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问--提问详情
 */
public class AskQuestionDetailActivity extends BaseActivity implements AskQuestionDeatilContract.View {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_ask_quesiton)
    RecyclerView rvAskQuesiton;
    @BindView(R.id.btn_ask_agin)
    Button btnAskAgin;
    /**
     * The same id is used to fetch details and is handed to AskQuestionAgain as the question to
     * follow up.
     */
    private String askQuestionId = "";
    private AskQuestionDetailAdapter askQuestionDetailAdapter;
    private List<AskQuestionDetailResultBean> askQuestionDetailResultBeanList = new ArrayList<>();
    private AskQuestionDetailMultipleItemAdapter askQuestionDetailMultipleItemAdapter;
    /**
     * Backs the multiple-item adapter; showAskQuestionDetail edits this list in place rather than
     * replacing it.
     */
    private List<AskQuestionMultipleItem> askQuestionMultipleItemList = new ArrayList<>();
    private View headView;
    private AskQuestionDetailPresenter askQuestionDetailPresenter;
    /**
     * Kept in a field because the header click reads it when the click happens, not when the
     * header is built.
     */
    private ModuleExamQuestionsBean questionsBean;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so showLoadingDialog does nothing once the screen is gone.
     */
    private boolean mIsDestroyed = false;

    /**
     * The extra key "questionId" must match the key read in onCreate.
     */
    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, AskQuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            askQuestionId = getIntent().getStringExtra("questionId");
        }
        setContentView(R.layout.activity_ask_question_detail);
    }

    @Override
    protected void findView() {

    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The adapter is built around askQuestionMultipleItemList, which showAskQuestionDetail
        // clears, refills and then notifies.
        askQuestionDetailMultipleItemAdapter = new AskQuestionDetailMultipleItemAdapter(askQuestionMultipleItemList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(this));
        rvAskQuesiton.setAdapter(askQuestionDetailMultipleItemAdapter);
        // The presenter must exist before onResume, which calls it without a null check.
        askQuestionDetailPresenter = new AskQuestionDetailPresenter(this, this);
    }

    /**
     * 初始化bar
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("问题详情");
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        // Only taps on the row image are handled; they open a full-screen view of that image's
        // URL.
        rvAskQuesiton.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_ask_img:
                        // The position is used directly as an index into
                        // askQuestionMultipleItemList, and the row there supplies the image bean.
                        SinglePotoViewActivity.start(AskQuestionDetailActivity.this, askQuestionMultipleItemList.get(position).getImgsBean().getUrl());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.btn_ask_agin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_ask_agin:
                //追问
                AskQuestionAgain.start(this,askQuestionId);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to the screen, so a follow-up sent meanwhile
        // appears after going back.
        askQuestionDetailPresenter.getAskQuestionDetailByQuestionId(askQuestionId);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String mes) {
        ToastUtils.showShort(this, mes);
    }

    @Override
    public void showAskQuestionDetail(List<AskQuestionDetailResultBean> askQuestionDetailResultBeanList) {
        // Clearing first makes every reload start from scratch rather than appending duplicates.
        askQuestionMultipleItemList.clear();
        if (askQuestionDetailResultBeanList != null && askQuestionDetailResultBeanList.size() > 0) {
            // The last entry of the thread is flagged with setEnd(true) before the rows are built.
            askQuestionDetailResultBeanList.get(askQuestionDetailResultBeanList.size() - 1).setEnd(true);
            // Each entry is flattened into one type-0 text row, then one row per image: type 1 for
            // every image but the last, type 2 for the last. Entries with 3 images and 0 images
            // give rows 0,1,1,2 followed by 0.
            for (int i = 0; i < askQuestionDetailResultBeanList.size(); i++) {
                //添加文字问答
                AskQuestionMultipleItem askQuestionMultipleItem = new AskQuestionMultipleItem(0, askQuestionDetailResultBeanList.get(i), null);
                askQuestionMultipleItemList.add(askQuestionMultipleItem);

                if (askQuestionDetailResultBeanList.get(i).getImgs() != null && askQuestionDetailResultBeanList.get(i).getImgs().size() > 0) {
                    for (int j = 0; j < askQuestionDetailResultBeanList.get(i).getImgs().size(); j++) {
                        // The last image gets type 2 because its row uses a different layout; an
                        // entry with a single image yields only a type-2 row.
                        if (j == askQuestionDetailResultBeanList.get(i).getImgs().size() - 1) {
                            //添加图片问答，最后一个图片的时候，字布局不一样
                            askQuestionMultipleItem = new AskQuestionMultipleItem(2, askQuestionDetailResultBeanList.get(i), askQuestionDetailResultBeanList.get(i).getImgs().get(j));
                            askQuestionMultipleItemList.add(askQuestionMultipleItem);
                        } else {
                            //添加图片问答
                            askQuestionMultipleItem = new AskQuestionMultipleItem(1, askQuestionDetailResultBeanList.get(i), askQuestionDetailResultBeanList.get(i).getImgs().get(j));
                            askQuestionMultipleItemList.add(askQuestionMultipleItem);
                        }

                    }
                }
            }
            // One notify covers the whole rebuilt list.
            askQuestionDetailMultipleItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuestionDetail(ModuleExamQuestionsBean questionsBean, String name) {
        if (questionsBean != null) {
            this.questionsBean = questionsBean;
            // The header is inflated and added only once; later calls only replace questionsBean,
            // which the header click reads.
            if (headView == null) {
                headView = LayoutInflater.from(this).inflate(R.layout.head_ask_question_detail, null);
                TextView tvName = headView.findViewById(R.id.tv_name);
                TextView tvContent = headView.findViewById(R.id.tv_content);
                RelativeLayout rlQuestionDetail = headView.findViewById(R.id.rl_question_detail);
                tvName.setText(name);
                // Maps the type codes 0, 1, 2, 4 and 5 to labels; any other code, 3 included,
                // keeps the code-0 label.
                String questionType = "单选题";
                if (this.questionsBean.getQuestiontype() == 0) {
                    questionType = "单选题";
                } else if (this.questionsBean.getQuestiontype() == 1) {
                    questionType = "判断题";
                } else if (this.questionsBean.getQuestiontype() == 2) {
                    questionType = "填空题";
                } else if (this.questionsBean.getQuestiontype() == 4) {
                    questionType = "多选题";
                } else if (this.questionsBean.getQuestiontype() == 5) {
                    questionType = "案例题";
                }
                // For example, type 4 with content "X" displays "多选题 | X".
                tvContent.setText(questionType + " | " + this.questionsBean.getContent());
                rlQuestionDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the field at click time, so the newest bean is opened; name is the
                        // one captured when the header was built.
                        SingleQuestionDetailActivity.start(AskQuestionDetailActivity.this, name, AskQuestionDetailActivity.this.questionsBean);
                    }
                });
                askQuestionDetailMultipleItemAdapter.addHeaderView(headView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same shutdown order as in AskQuestionAgain: flag first, then dismiss and drop the
        // dialog.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
