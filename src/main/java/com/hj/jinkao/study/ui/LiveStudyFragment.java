/*
 * Shows the user's live rooms in two titled sections. A presenter loads the data on every resume
 * and on pull-to-refresh, then calls back into showRequestResult, showMessage or
 * showLoadMoreErorr. The isRefresh flag is shared by all these paths: it is set when a load starts
 * and cleared by whichever callback ends it, and it also blocks touch scrolling while set. Tapping
 * a row or its live button opens the room detail screen when a network is available and logs
 * analytics events. The playback button opens the course player. An empty result shows an empty
 * view whose action depends on login state.
 */
package com.hj.jinkao.study.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.main.ui.LiveRadioDetailActivity;
import com.hj.jinkao.my.contract.MyLiveListContract;
import com.hj.jinkao.my.presenter.MyLiveListPresenter;
import com.hj.jinkao.my.ui.CoursePlayerActivity;
import com.hj.jinkao.study.adapter.LiveStudyAdapter;
import com.hj.jinkao.study.bean.LiveStudySection;
import com.hj.jinkao.study.bean.RequestNewMyRoomInfoListResultBean;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStudyFragment extends BaseFragment implements MyLiveListContract.View, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rvMyLive;
    SwipeRefreshLayout srlMyLiveList;
    /**
     * The same list object is handed to the adapter in initView. showRequestResult refills it in
     * place rather than replacing it, then notifies the adapter.
     */
    private List<LiveStudySection> liveStudySectionList;
    private MyLiveListPresenter mMyLiveListPresenter;
    /**
     * Nothing in this class changes this value, so every request asks for page 1.
     */
    private int mPageNum = 1;
    private boolean isRefresh = false;

    private LiveStudyAdapter liveStudyAdapter;
    public static LiveStudyFragment newInstance() {
        return new LiveStudyFragment();
    }

    public LiveStudyFragment() {
        // The list is created in the constructor so it already exists when initView builds the
        // adapter around it.
        liveStudySectionList =new ArrayList<>();
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_live_study, container, false);
        return root;
    }

    /**
     * Left empty. rvMyLive and srlMyLiveList are assigned by LiveStudyFragment_ViewBinding, and
     * initView dereferences both, so they must be bound before it runs.
     */
    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The presenter is created only here, yet onResume and onRefresh call it, so initView has
        // to run before either of them.
        mMyLiveListPresenter = new MyLiveListPresenter(mActivity,this);
        liveStudyAdapter = new LiveStudyAdapter(R.layout.item_my_live,R.layout.item_my_course_head,liveStudySectionList);
        rvMyLive.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMyLive.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvMyLive.setAdapter(liveStudyAdapter);
        srlMyLiveList.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMyLiveList.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. Setting isRefresh here means the next callback stops the
        // spinner and unblocks touches.
        mMyLiveListPresenter.getLiveList(mPageNum);
        srlMyLiveList.setRefreshing(true);
        isRefresh = true;
    }

    @Override
    protected void initListener() {
        rvMyLive.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // section headers carry no room data
                if (liveStudySectionList.get(position).isHeader) {
                    return;
                }
                // Without a network the detail screen is not opened, and showMessage shows a
                // toast. showMessage also ends any refresh that is in progress.
                if(NetworkStateUtils.connectAble(mActivity)) {
                    LiveRadioDetailActivity.start(mActivity,
                            liveStudySectionList.get(position).t.getRoomname(),
                            liveStudySectionList.get(position).t.getDescription(),
                            liveStudySectionList.get(position).t.getTeacherName(),
                            liveStudySectionList.get(position).t.getTeacherDesc(),
                            liveStudySectionList.get(position).t.getTeacherImgUrl(),
                            liveStudySectionList.get(position).t.getMoney(),
                            liveStudySectionList.get(position).t.getLiveStatus(),
                            liveStudySectionList.get(position).t.getOrderStatus(),
                            liveStudySectionList.get(position).t.getRoomId(),
                            liveStudySectionList.get(position).t.getBuyStatus(),
                            liveStudySectionList.get(position).t.getDescriptionImages(),
                            liveStudySectionList.get(position).t.getRoomType(),
                            liveStudySectionList.get(position).t.getCourseId(),
                            liveStudySectionList.get(position).t.getType(),
                            liveStudySectionList.get(position).t.getEnable(),
                            liveStudySectionList.get(position).t.getPageUrl(),
                            liveStudySectionList.get(position).t.getYingXiaoCourseId());
                    // Two tracking events follow the launch. The first adds an entry-source
                    // property and the second does not. A JSONException is only printed, so the
                    // event is still sent with whatever properties were already put.
                    JSONObject properties = new JSONObject();
                    try {

                        properties.put("直播间名", liveStudySectionList.get(position).t.getRoomname());
                        properties.put("直播间价格", liveStudySectionList.get(position).t.getMoney());
                        properties.put("直播间进入入口", "学习");

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(mActivity, "进直播间", properties);

                    JSONObject jkproperties = new JSONObject();
                    try {

                        jkproperties.put("直播间名", liveStudySectionList.get(position).t.getRoomname());
                        jkproperties.put("直播间价格", liveStudySectionList.get(position).t.getMoney());

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(mActivity, "JK进直播间", jkproperties);


                }else{
                    showMessage("网络未连接");
                }
            }
        });


        rvMyLive.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view ids are the two registered by the adapter's convert. A click on any
                // other child view does nothing.
                switch (view.getId()) {
                    case R.id.tv_live:
                        if(NetworkStateUtils.connectAble(mActivity)) {
                            // Opens the same detail screen as a row tap, but sends only the first
                            // of the two tracking events.
                            LiveRadioDetailActivity.start(mActivity,
                                    liveStudySectionList.get(position).t.getRoomname(),
                                    liveStudySectionList.get(position).t.getDescription(),
                                    liveStudySectionList.get(position).t.getTeacherName(),
                                    liveStudySectionList.get(position).t.getTeacherDesc(),
                                    liveStudySectionList.get(position).t.getTeacherImgUrl(),
                                    liveStudySectionList.get(position).t.getMoney(),
                                    liveStudySectionList.get(position).t.getLiveStatus(),
                                    liveStudySectionList.get(position).t.getOrderStatus(),
                                    liveStudySectionList.get(position).t.getRoomId(),
                                    liveStudySectionList.get(position).t.getBuyStatus(),
                                    liveStudySectionList.get(position).t.getDescriptionImages(), liveStudySectionList.get(position).t.getRoomType(),
                                    liveStudySectionList.get(position).t.getCourseId(),
                                    liveStudySectionList.get(position).t.getType(),
                                    liveStudySectionList.get(position).t.getEnable(),
                                    liveStudySectionList.get(position).t.getPageUrl(),
                                    liveStudySectionList.get(position).t.getYingXiaoCourseId());
                            JSONObject properties = new JSONObject();
                            try {

                                properties.put("直播间名", liveStudySectionList.get(position).t.getRoomname());
                                properties.put("直播间价格", liveStudySectionList.get(position).t.getMoney());
                                properties.put("直播间进入入口", "学习");

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                            ZhugeSDK.getInstance().track(mActivity, "进直播间", properties);
                        }else{
                            showMessage("网络未连接");
                        }
                        break;
                    case R.id.tv_play:
                        // This is the same non-empty subject id test the adapter uses for the
                        // playback label. When the id is empty, the tap does nothing and shows no
                        // message.
                        if(liveStudySectionList.get(position).t.getSubjectId() != null && !liveStudySectionList.get(position).t.getSubjectId().equals("")){
                            CoursePlayerActivity.start(mActivity, liveStudySectionList.get(position).t.getSubjectId(),"","");
                            ZhugeSDK.getInstance().track(mActivity, "学习回放");
                        }
                        break;
                }
            }
        });

        // The fragment is its own refresh listener, so a pull gesture reaches onRefresh.
        srlMyLiveList.setOnRefreshListener(this);


        rvMyLive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event before the RecyclerView's own touch handling
                // runs, which blocks scrolling by touch while a load is in flight.
                return isRefresh;
            }
        });
    }

    /**
     * Left empty. This screen renders its data from showRequestResult.
     */
    @Override
    public void showLiveList(List<LiveRadioResultBean.LiveRadioBean> liveList, int totalPages) {


    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity,msg);
        // The null check lets this run even before the refresh layout is bound. The spinner is
        // stopped only if a load was in flight.
        if(isRefresh&&srlMyLiveList!=null){
            isRefresh = false;
            srlMyLiveList.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMoreErorr() {
        // Ends the refresh state without showing any message.
        if(isRefresh){
            isRefresh = false;
            srlMyLiveList.setRefreshing(false);
        }
    }

    @Override
    public void showRequestResult(RequestNewMyRoomInfoListResultBean resultBean) {
        // The list is rebuilt from scratch on each result, so repeated resumes do not duplicate
        // entries.
        liveStudySectionList.clear();

            // A header is added for every non-null list, even an empty one. For example, 2 bought
            // rooms and 3 free bookings give 7 entries: header, 2 rooms, header, 3 rooms. The list
            // ends up empty only when both lists are null.
            if(resultBean.getBuylist()!=null){
                LiveStudySection unfinishSection = new LiveStudySection(true,"已开通的直播");
                liveStudySectionList.add(unfinishSection);
                for(int i=0;i<resultBean.getBuylist().size();i++){
                    LiveStudySection orderSection = new LiveStudySection(resultBean.getBuylist().get(i));
                    liveStudySectionList.add(orderSection);
                }
            }
            if(resultBean.getOrderlist()!=null){
                LiveStudySection unfinishSection = new LiveStudySection(true,"免费预约直播");
                liveStudySectionList.add(unfinishSection);
                for(int i=0;i<resultBean.getOrderlist().size();i++){
                    LiveStudySection orderSection = new LiveStudySection(resultBean.getOrderlist().get(i));
                    liveStudySectionList.add(orderSection);
                }
            }
            if(liveStudySectionList.size()==0){
                // The login flag is read from the application object. A logged-in user gets a
                // browse action that opens a web page through an ACTION_VIEW intent. Anyone else
                // gets a button that opens the login screen.
                if((((Myapplication) mActivity.getApplicationContext()).isLogin)){
                    EmptyView emptyView = new EmptyView(mActivity,true);
                    emptyView.setMessage("暂未发现课程");
                    emptyView.setReloadText("去逛一逛");
                    emptyView.setTipImg(R.mipmap.ic_video_emp);
                    emptyView.setReload(new EmptyView.Reload() {
                        @Override
                        public void onReload() {

                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://www.course-portal.example");
                            intent.setData(content_url);
                            intent.setData(content_url);
                            startActivity(intent);

                        }
                    });
                    liveStudyAdapter.setEmptyView(emptyView);
                }else{
                    EmptyView emptyView = new EmptyView(mActivity,false);
                    emptyView.setMessage("登录后可查看已报名的课程");
                    emptyView.setTipImg(R.mipmap.ic_video_emp);
                    emptyView.setReloadText("登录");
                    emptyView.setReload(new EmptyView.Reload() {
                        @Override
                        public void onReload() {
                            LoginActivity.start(mActivity, true);
                        }
                    });
                    liveStudyAdapter.setEmptyView(emptyView);
                }
            }
        // The adapter is notified even when the list is empty, so the empty view set above can
        // appear. The refresh state is then cleared.
        liveStudyAdapter.notifyDataSetChanged();
        if(isRefresh){
            isRefresh = false;
            srlMyLiveList.setRefreshing(false);
        }
    }

    /**
     * Left empty. The presenter is constructed directly in initView.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Marks the load so that whichever callback ends it stops the spinner and re-enables
        // touch.
        isRefresh = true;
        mMyLiveListPresenter.getLiveList(mPageNum);
    }
}
