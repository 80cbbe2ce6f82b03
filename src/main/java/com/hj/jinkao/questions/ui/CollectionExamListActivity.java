/*
 * Shows a paged, pull-to-refresh list of one subject's collected questions and opens the tapped
 * entry in ModuleExamActivity. The subject code, ID and name arrive as intent extras and are sent
 * with a page number to CollectionExamPresenter, which answers through showCollectionExamListData
 * or showMessage. The refresh, load-more and response paths share mPageNum, mCurrentCounter,
 * mTotal and isRefresh. A refresh resets to page one, load-more asks for mPageNum until the loaded
 * count reaches the reported total, and each data response moves mPageNum forward. While isRefresh
 * is set, load-more is ignored and touches on the list are consumed.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.questions.adapter.EorrExamAdapter;
import com.hj.jinkao.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.questions.contract.CollectionExamListContract;
import com.hj.jinkao.questions.presenter.CollectionExamPresenter;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionExamListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,CollectionExamListContract.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_collection_exam)
    RecyclerView rvCollectionExam;
    @BindView(R.id.srl_collection_exam)
    SwipeRefreshLayout srlCollectionExam;
    private EorrExamAdapter eorrExamAdapter;
    private List<EorrExamListRequestBean.EorrExamResultBean> mEorrExamResultBeanList=new ArrayList<>();
    /**
     * Next page number to request. It starts at 1, is reset by onRefresh and is advanced only in
     * showCollectionExamListData, so a request that ends in showMessage asks for the same page
     * again.
     */
    private int mPageNum=1;
    /**
     * mCurrentCounter is the adapter's row count after the last non-empty response, and mTotal is
     * the total reported with the last response; load-more stops once the first reaches the
     * second.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * True while a page-one request is in flight; it blocks load-more and makes the list's touch
     * listener consume events.
     */
    private boolean isRefresh=false;
    private String mSubjectName,mSubjectID,mSubjectCode;
    private CollectionExamPresenter collectionExamPresenter;

    /**
     * 启动收藏题页面
     */
    public static void start(Context context, String subjectCode, String subjectID, String subjectName) {
        // onCreate reads these extras back by the same keys; an absent extra leaves the matching
        // field null.
        Intent intent = new Intent(context, CollectionExamListActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            mSubjectCode=getIntent().getStringExtra("subjectCode");
            mSubjectID=getIntent().getStringExtra("subjectID");
            mSubjectName=getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_collection_exam_list);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initBar();
        collectionExamPresenter=new CollectionExamPresenter(this,this);
        collectionExamPresenter.getCollectionExamList(mSubjectCode,mSubjectID,""+mPageNum);
        srlCollectionExam.setColorSchemeColors(this.getResources().getColor(R.color.btn_normal));
        srlCollectionExam.setSize(SwipeRefreshLayout.DEFAULT);
        // Treats this first load as a refresh, so load-more stays idle and the spinner shows until
        // the response or message arrives.
        isRefresh=true;
        srlCollectionExam.setRefreshing(isRefresh);
        eorrExamAdapter=new EorrExamAdapter(R.layout.item_eorr_exam,mEorrExamResultBeanList);
        rvCollectionExam.setLayoutManager(new LinearLayoutManager(this));
        rvCollectionExam.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvCollectionExam.setAdapter(eorrExamAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("收藏题");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvCollectionExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with no chapter ID, null or empty, are opened by exam paper ID and name;
                // rows with one are opened by chapter ID, and the paper fields are passed empty.
                if (mEorrExamResultBeanList.get(position).getChapterId() == null || "".equals(mEorrExamResultBeanList.get(position).getChapterId())) {
                    ModuleExamActivity.start(CollectionExamListActivity.this, "", 0, "", true, "collectionExam", mEorrExamResultBeanList.get(position).getExampaperId(),
                            mEorrExamResultBeanList.get(position).getName(), mSubjectID, mSubjectName);
                } else {
                    ModuleExamActivity.start(CollectionExamListActivity.this, mEorrExamResultBeanList.get(position).getChapterId(), 0, mEorrExamResultBeanList.get(position).getName(), true, "collectionExam", "", "", mSubjectID, mSubjectName);
                }

                // Sends a tracking event that names the opened paper; a JSONException is only
                // printed, and the event is still sent with whatever fields were set.
                JSONObject buttonTrackObj = new JSONObject();
                try {
                    buttonTrackObj.put("类型", "错题本");
                    buttonTrackObj.put("试卷名", mEorrExamResultBeanList.get(position).getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CollectionExamListActivity.this, "看题", buttonTrackObj);
            }
        });
        eorrExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored during a refresh so a load-more cannot overlap the page-one request.
                // Example: with a total of 25 and two pages of 10 loaded, 20 < 25, so page 3 is
                // requested; once 25 rows are held, loadMoreEnd is posted instead.
                if (!isRefresh){
                    if(mCurrentCounter >= mTotal){
                        //数据全部加载完毕
                        rvCollectionExam.post(new Runnable() {
                            @Override
                            public void run() {
                                eorrExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        // Pull-to-refresh stays off until this page's response or message arrives.
                        srlCollectionExam.setEnabled(false);
                        collectionExamPresenter.getCollectionExamList(mSubjectCode,mSubjectID,""+mPageNum);
                    }
                }
            }
        });
        srlCollectionExam.setOnRefreshListener(this);
        rvCollectionExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning isRefresh consumes touch events before the list's own handling while a
                // refresh runs, as the rows are cleared and reloaded.
                return isRefresh;
            }
        });
    }

    @OnClick(R.id.mybar_iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                this.finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this,message);
        // Re-enables the pull-to-refresh that load-more turned off.
        srlCollectionExam.setEnabled(true);
        // Ends the refresh state on the message path too, so the spinner never stays on; otherwise
        // the load-more row is marked failed, and a tap on it asks again. mPageNum is not advanced
        // here.
        if(isRefresh){
            isRefresh=false;
            srlCollectionExam.setRefreshing(isRefresh);
        }else{
            eorrExamAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCollectionExamListData(List<EorrExamListRequestBean.EorrExamResultBean> data, int total) {
        // Each response's total replaces the previous one.
        mTotal=total;
        srlCollectionExam.setEnabled(true);
        // For later pages, rows are appended, or loadMoreEnd is called when the page is empty,
        // which leaves mCurrentCounter unchanged.
        if(mPageNum>1){
            if(data != null && data.size()>0){
                mEorrExamResultBeanList.addAll(data);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter=eorrExamAdapter.getData().size();
            }else{
                eorrExamAdapter.loadMoreEnd();
            }
        }else{
            if(data != null && data.size()>0){
                mEorrExamResultBeanList.addAll(data);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter=eorrExamAdapter.getData().size();
            }else{
                // An empty first page leaves the list cleared and shows an EmptyView in place of
                // rows.
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this,true);
                eorrExamAdapter.setEmptyView(emptyView);
            }
        }
        if(isRefresh){
            isRefresh=false;
            srlCollectionExam.setRefreshing(isRefresh);
        }
        // Advanced on every data response, empty ones included, so the next load-more asks for the
        // following page.
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // Clears the rows and counters before asking for page one; mTotal stays until the response
        // replaces it.
        mEorrExamResultBeanList.clear();
        eorrExamAdapter.notifyDataSetChanged();
        mPageNum=1;
        isRefresh=true;
        mCurrentCounter=0;
        collectionExamPresenter.getCollectionExamList(mSubjectCode,mSubjectID,""+mPageNum);
    }

    @Override
    public void closeLoadingDialog() {

    }

}
