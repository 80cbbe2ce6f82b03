/*
 * Shows one course's notes as a paged list, using this activity as the callback for every
 * NetworkRequestAPI call, and replies are sorted by action id: 1120 brings a page of notes and
 * 1119 the result of a delete. showMarkList appends each page and moves mPageNum on, while
 * onRefresh empties the list and starts again from page 1. isRefresh is true while a first-page
 * request is pending, and during that time load-more is skipped and list touches are swallowed.
 * EventBus handlers are registered in initView and unregistered in onDestroy, and they keep rows
 * in step when a note is edited, deleted or liked on another screen.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.CfaQuestionMarkListAdapter;
import com.hj.jinkao.cfa.bean.CfaQuestionMarkListRequestBean;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.event.CfaMarkEvent;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CfaQuestionMarkListActivity extends BaseActivity implements MyStringCallback,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.srl_notes)
    SwipeRefreshLayout srlNotes;

    /**
     * Read from the "courseId" extra and sent with each list request and to the search and edit
     * screens.
     */
    private String mCourseId;
    private CfaQuestionMarkListAdapter cfaQuestionMarkListAdapter;
    /**
     * Next page to ask for. It starts at 1, goes up by one after each successful page in
     * showMarkList, and onRefresh sets it back to 1.
     */
    private int mPageNum = 1;
    /**
     * Row count after the last non-empty page, checked against mTotal before load-more. For
     * example, with mTotal 25 and pages of 10, 10 and 5, the count reaches 25 and the next
     * load-more ends with no request.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * Cleared only by showMarkList or showMessges, which also stop the swipe spinner.
     */
    private boolean isRefresh = false;
    /**
     * Row picked in the delete dialog, read when the 1119 reply arrives; -1 means no row is
     * picked.
     */
    private int deleteIndex = -1;

    /**
     * The adapter is built over this list, and every change below edits the list and then calls
     * notifyDataSetChanged.
     */
    private List<ExamQuestionBean> questionMarkList = new ArrayList<>();

    /**
     * The course id goes under "courseId", the same key onCreate reads back.
     */
    public static void start(Context context, String mCourseId){
        Intent startIntent = new Intent(context, CfaQuestionMarkListActivity.class);
        startIntent.putExtra("courseId", mCourseId);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_question_mark_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // Asks for page 1; mPageNum is still 1 at this point.
        NetworkRequestAPI.cfaGetMyQuestionMark(CfaQuestionMarkListActivity.this,mCourseId,""+mPageNum,CfaQuestionMarkListActivity.this);
        //设置下拉刷新控件的颜色
        srlNotes.setColorSchemeColors(CfaQuestionMarkListActivity.this.getResources().getColor(R.color.btn_normal));
        //下拉刷新控件的尺寸
        srlNotes.setSize(SwipeRefreshLayout.DEFAULT);
        // Marks this first request as a refresh, so load-more stays off and the spinner stops once
        // the reply is handled.
        isRefresh = true;
        srlNotes.setRefreshing(true);
        cfaQuestionMarkListAdapter = new CfaQuestionMarkListAdapter(R.layout.item_cfa_question_mark_list,questionMarkList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(cfaQuestionMarkListAdapter);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View textView) {
                finish();
            }

            @Override
            public void onRightClick(View textView) {
                CfaQuestionSearchMarkListActivity.start(CfaQuestionMarkListActivity.this,mCourseId);
            }

            @Override
            public void onClose(View textView) {

            }
        });
        srlNotes.setOnRefreshListener(this);
        cfaQuestionMarkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While a refresh is pending, nothing is fetched, so pages cannot overlap or
                // arrive out of order.
                if (!isRefresh){
                    if (mCurrentCounter>=mTotal){
                        // loadMoreEnd is posted to the RecyclerView's queue instead of being
                        // called inside this listener.
                        rvNotes.post(new Runnable() {
                            @Override
                            public void run() {
                                cfaQuestionMarkListAdapter.loadMoreEnd();
                            }
                        });
                    }else {
                        NetworkRequestAPI.cfaGetMyQuestionMark(CfaQuestionMarkListActivity.this,mCourseId,""+mPageNum,CfaQuestionMarkListActivity.this);
                    }
                }
            }
        });
        cfaQuestionMarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.rl_note:
                        CfaSingleQuestionDetailActivity.start(CfaQuestionMarkListActivity.this,questionMarkList.get(position),position);

                        //查看笔记事件统计
                        JSONObject object = new JSONObject();
                        try {
                            object.put("试题所属科目的名字", "CFA一级点睛网课");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(CfaQuestionMarkListActivity.this,"JK查看笔记",object);
                        break;
                    case R.id.tv_edit:
                        CfaQuestionMarkActivity.startForEditByNoteList(CfaQuestionMarkListActivity.this,mCourseId,
                                questionMarkList.get(position).getQuestionMark().getStageid(),
                                questionMarkList.get(position).getQuestionMark().getExamid(),
                                questionMarkList.get(position).getQuestionMark().getQuuid(),
                                questionMarkList.get(position).getQuestionMark().getId()+"",
                                questionMarkList.get(position).getQuestionMark().getMark(),
                                questionMarkList.get(position).getQuestionMark().getUpdatetime(),"1",true);
                        break;
                    case R.id.tv_delete:
                        CommonDialogUtils.showDoubleButtonDialoag(CfaQuestionMarkListActivity.this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                // The position is kept so the 1119 reply knows which row to drop;
                                // cancelling resets it to -1.
                                deleteIndex = position;
                                NetworkRequestAPI.cfaDeleteQuestionMark(CfaQuestionMarkListActivity.this,""+questionMarkList.get(position).getQuestionMark().getId(),CfaQuestionMarkListActivity.this);
                            }

                            @Override
                            public void onNegtiveClick() {
                                deleteIndex = -1;
                            }
                        });
                        break;
                }
            }
        });
        /**
         * 刷新时，禁用列表的触摸事件
         */
        rvNotes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list ignores touches while a refresh
                // runs.
                return isRefresh;
            }
        });
    }

    @Override
    public void onBefore(int ActionId) {
        // Only the delete shows the loading dialog; list requests use the swipe spinner instead.
        if(ActionId ==1119){
            showLoading();
        }
    }

    @Override
    public void onSuccess(int ActionId, String result) {
        switch (ActionId){
            case 1119:
                if(JsonUtils.jsonResultSuccess(this,result,"delete note")){
                    // The row removed is the one chosen in the dialog, so it must still sit at
                    // that position when the reply arrives.
                    if (deleteIndex >= 0){
                        questionMarkList.remove(deleteIndex);
                        cfaQuestionMarkListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1120:
                CfaQuestionMarkListRequestBean responceBean= JsonUtils.GsonToBean(result, CfaQuestionMarkListRequestBean.class);
                if(responceBean!=null){
                    String errorMsg=responceBean.getMessage();
                    String stateCode=responceBean.getStateCode();
                    // StateCodeUitls maps the state code: "success" shows the page, "9" opens the
                    // login-out dialog, and any other value shows the message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(ActionId,stateCode,this))){
                        showMarkList(responceBean.getResult(),responceBean.getTotal());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(ActionId,stateCode,this))){
                        if (!isRefresh){
                            cfaQuestionMarkListAdapter.loadMoreFail();
                        }
                        CommonDialogUtils.CreateLoginOutDialog(this,errorMsg);
                    }else{
                        // loadMoreFail is called only for a load-more request; a failed refresh is
                        // ended by showMessges stopping the spinner.
                        if (!isRefresh){
                            cfaQuestionMarkListAdapter.loadMoreFail();
                        }
                        showMessges(errorMsg);
                    }
                }else{
                    // A reply Gson could not parse shows a toast, and showMessges also stops a
                    // pending refresh.
                    showMessges("解析失败，请重试");
                }

                break;
        }
    }

    @Override
    public void onError(int ActionId, String errorMsg) {
        // A network error on a list request marks load-more failed, unless the request was a
        // refresh.
        if (ActionId == 1120 && !isRefresh){
            cfaQuestionMarkListAdapter.loadMoreFail();
        }
        showMessges(errorMsg);
    }

    @Override
    public void onAfter(int ActionId) {
        // Closes the dialog opened in onBefore for the same delete request.
        if(ActionId ==1119){
            closeLoading();
        }
    }

    /**
     * mTotal is taken from each reply so that load-more can compare it with mCurrentCounter.
     */
    private void showMarkList(List<ExamQuestionBean> list, int total) {
        mTotal = total;
        // For a later page, an empty result ends load-more and leaves mCurrentCounter unchanged.
        if(mPageNum > 1){
            if (list != null && list.size()>0){
                questionMarkList.addAll(list);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            }else {
                cfaQuestionMarkListAdapter.loadMoreEnd();
            }
        }else {
            if (list != null && list.size()>0){
                questionMarkList.addAll(list);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            }else {
                // An empty first page keeps the list empty and sets an EmptyView on the adapter.
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(CfaQuestionMarkListActivity.this,true);
                cfaQuestionMarkListAdapter.setEmptyView(emptyView);
            }
        }

        if (isRefresh){
            isRefresh = false;
            srlNotes.setRefreshing(false);
        }

        // The page number goes up even when the page was empty.
        mPageNum ++;
    }

    /**
     * Shows the message and ends a pending refresh, so the spinner does not keep turning after a
     * failure.
     */
    private void showMessges(String msg){
        showToast(msg);
        if (isRefresh){
            isRefresh = false;
            srlNotes.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the rows before the request and notifies the adapter right away.
        questionMarkList.clear();
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
        // The next reply is treated as page 1, and load-more is skipped until it arrives.
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaGetMyQuestionMark(CfaQuestionMarkListActivity.this,mCourseId,""+mPageNum,CfaQuestionMarkListActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //笔记修改或删除后同步列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent event){
        if(event !=null){
            String questionMarkId = event.getQuestionMarkId();
            // An empty id means the note was edited, so the matching row is updated in place. A
            // non-empty id means it was deleted and must parse as an integer, or Integer.valueOf
            // throws.
            if ("".equals(questionMarkId)){
                for (int i=0;i<questionMarkList.size();i++){
                    if (questionMarkList.get(i).getQuestionMark().getId() == event.getQuestionMark().getId()){
                        // The event holds only id, mark and time: the row keeps its question's ids.
                        questionMarkList.get(i).getQuestionMark().setMark(event.getQuestionMark().getMark());
                        questionMarkList.get(i).getQuestionMark().setUpdatetime(event.getQuestionMark().getUpdatetime());
                    }
                }
            }else {
                // If more than one row has the id, the last match is the one removed.
                int currentPosition = -1;
                for (int i=0;i<questionMarkList.size();i++){
                    if (questionMarkList.get(i).getQuestionMark().getId() == Integer.valueOf(questionMarkId)){
                        currentPosition = i;
                    }
                }
                if (currentPosition >= 0){
                    questionMarkList.remove(currentPosition);
                }
            }
        }
        // Runs even for a null event, so the list is redrawn in every case.
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
    }

    //点赞状态变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event){
        if(event!=null){
            // The event is dropped when its position is out of range, the row at that position
            // belongs to another question, or its mark index is outside that row's list.
            if (event.getPostion() < 0 ||event.getPostion() >= questionMarkList.size()){
                return;
            }

            if(!event.getQuestionId().equals(questionMarkList.get(event.getPostion()).getQuuid())){
                return;
            }
            if(event.getMarkID() < 0 || event.getMarkID() >= questionMarkList.get(event.getPostion()).getGreatQuestionMark().size()){
                return;
            }
            questionMarkList.get(event.getPostion()).getGreatQuestionMark().get(event.getMarkID()).setDogreatNum(event.getGreateNum());
            questionMarkList.get(event.getPostion()).getGreatQuestionMark().get(event.getMarkID()).setIsDoGreat(event.getIsGreate());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteNoteEvent event){
        if(event !=null){
            int currentPosition = -1;
            for (int i=0;i<questionMarkList.size();i++){
                // Rows are matched on the bean's own id, not on getQuestionMark().getId() as the
                // CfaMarkEvent handler does.
                if (questionMarkList.get(i).getId() == event.getNoteId()){
                    currentPosition = i;
                }
            }
            if (currentPosition >= 0){
                // Only the last row whose id matches is removed.
                questionMarkList.remove(currentPosition);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
            }

        }
    }
}
