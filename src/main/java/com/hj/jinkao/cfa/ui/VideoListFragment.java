/*
 * Shows a course's modules, readings and points as a three-level expandable list and decides which
 * point plays. The presenter loads data and answers through the show* callbacks. These wrap beans
 * in level 0, 1 and 2 items, merge download state from the local point DAO into them, and expand
 * them through the adapter into videoList. EventBus events from other screens ask for lazy loads,
 * play a tapped, previous or next point, save watch progress, and update download state and exam
 * counts. mCurrentPlayVideoBean and mLastPlayVideoBean track the playing point and the one before
 * it, and playVideo posts the play message and the navigation state.
 */
package com.hj.jinkao.cfa.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.adapter.VideoListAdapter;
import com.hj.jinkao.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.cfa.bean.VideoListModleBean;
import com.hj.jinkao.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.cfa.contract.VideoListContract;
import com.hj.jinkao.cfa.event.CfaDownFinishEvent;
import com.hj.jinkao.cfa.event.ChangeExamEvent;
import com.hj.jinkao.cfa.event.ChangeStateEvent;
import com.hj.jinkao.cfa.event.DeleteCfaVideoEvent;
import com.hj.jinkao.cfa.event.GetPointByModleIdRequestEvent;
import com.hj.jinkao.cfa.event.GetReadingByModleIdRequestEvent;
import com.hj.jinkao.cfa.event.PlayNextVideoEvent;
import com.hj.jinkao.cfa.event.PlayPreVideoEvent;
import com.hj.jinkao.cfa.event.PlayVideoEventMessage;
import com.hj.jinkao.cfa.event.PlayVideoOnclickEvent;
import com.hj.jinkao.cfa.event.SaveLearnVideoRecourdEvent;
import com.hj.jinkao.cfa.event.UpExamNumEvent;
import com.hj.jinkao.cfa.presenter.VideoListPresenter;
import com.hj.jinkao.db.dao.CfaPointDao;
import com.hj.jinkao.my.bean.DanMuEvent;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListFragment extends BaseFragment implements VideoListContract.View {

    /**
     * Bundle keys shared by newInstance, which writes the course and stage ids, and onCreate,
     * which reads them back.
     */
    private static final String ARG_PARAM1 = "courseid";
    private static final String ARG_PARAM2 = "stageId";

    private String mCourseId;
    private String mStageId;

    private VideoListPresenter videoListPresenter;
    /**
     * The adapter's backing list, passed to its constructor. The adapter's expand inserts a
     * parent's children right after it in this list. Indices into it are therefore row positions,
     * and loops over it only see items whose parents are expanded.
     */
    private List<MultiItemEntity> videoList = new ArrayList<>();

    private VideoListAdapter videoListAdapter;

    /**
     * The point currently marked as playing. showAllModles sets it first, and every later switch
     * replaces it. Most handlers dereference it without a null check, so they rely on a first load
     * having set it.
     */
    private VideoListVideosBean mCurrentPlayVideoBean;
    /**
     * The point that was playing before the latest switch. A non-exit SaveLearnVideoRecourdEvent
     * records progress against this bean.
     */
    private VideoListVideosBean mLastPlayVideoBean;

    /**
     * The videoList row of mCurrentPlayVideoBean, as computed by getCurrentPlayVedioIndex. It
     * starts at -1 and keeps its old value whenever no row matches.
     */
    private int mCurrentPlayIndex = -1;

    /**
     * Local store of downloaded points. It is queried by reading id to merge download state and
     * file paths, and by alivid when a download finishes.
     */
    private CfaPointDao cfaPointDao;

    RecyclerView rvVideoList;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment VideoListFragment.
     */
    public static VideoListFragment newInstance(String param1, String param2) {
        // param1 is stored as the course id and param2 as the stage id. Both go to the presenter's
        // first load in initView.
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public VideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both ids stay null and are passed to the presenter as they are.
        if (getArguments() != null) {
            mCourseId = getArguments().getString(ARG_PARAM1);
            mStageId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void initView() {

        // The first load is requested before the adapter, the DAO and the EventBus registration
        // are set up. showAllModles uses videoListAdapter and cfaPointDao, so its result has to be
        // delivered after this method returns.
        videoListPresenter = new VideoListPresenter(mActivity,this);
        videoListPresenter.getAllModleWithOneModleVideos(mCourseId,mStageId);
        initLoadingDialog("数据加载中...");
        rvVideoList.setHasFixedSize(true);
        rvVideoList.setLayoutManager(new LinearLayoutManager(mActivity));
        videoListAdapter = new VideoListAdapter(videoList);
        rvVideoList.setAdapter(videoListAdapter);
        cfaPointDao = new CfaPointDao(mActivity);
        // Events reach this fragment only between this registration and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

        // Handles the two exam-mode buttons on a row. position indexes videoList directly, because
        // it is the adapter's own data list.
        videoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.tv_exam_type_1:
                        // Only point rows (type 2) can open an exam. The mode tracking after this
                        // block runs for a click on any row.
                        if (videoList.get(position).getItemType()==2){
                            VideoListItemLevel2 levelExam = (VideoListItemLevel2)videoList.get(position);
                            if (!"".equals(levelExam.getVideoListVideosBean().getTotalQues()) || levelExam.getVideoListVideosBean().getTotalQues() !=null){
                                try {
                                    // A count that is null or not numeric throws. The catch below
                                    // then shows the same "no questions" toast.
                                    if (Integer.valueOf(levelExam.getVideoListVideosBean().getTotalQues())>0){
                                        // The first button passes "0" as the last argument and
                                        // tracks the mode name 自学模式. The second button passes "1"
                                        // and tracks 考试模式. Otherwise both paths are the same.
                                        CfaExamActivity.start(mActivity, mCourseId, mStageId, levelExam.getVideoListVideosBean().getPointid(), levelExam.getVideoListVideosBean().getExamid(),levelExam.getVideoListVideosBean().getPname(),0,"0");

                                        JSONObject params = new JSONObject();
                                        try {
                                            params.put("试卷类型", "CFA");
                                            params.put("试卷名", levelExam.getVideoListVideosBean().getPname());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", params);
                                    } else {
                                        ToastUtils.showShort(mActivity, "暂无题目");
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort(mActivity, "暂无题目");
                                }
                            }
                        }
                        // Sent on every click of this button, whether or not an exam opened and
                        // whether or not the question count parsed. It comes in addition to the
                        // paper event tracked above.
                        JSONObject params = new JSONObject();
                        try {
                            params.put("模式名", "自学模式");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", params);
                        break;
                    case R.id.tv_exam_type_2:

                        // Same checks and toasts as the first button. Only the mode argument and
                        // the tracked mode name differ.
                        if (videoList.get(position).getItemType()==2){
                            VideoListItemLevel2 levelExam = (VideoListItemLevel2)videoList.get(position);
                            if (!"".equals(levelExam.getVideoListVideosBean().getTotalQues()) || levelExam.getVideoListVideosBean().getTotalQues() !=null){
                                try {
                                    if (Integer.valueOf(levelExam.getVideoListVideosBean().getTotalQues())>0){
                                        CfaExamActivity.start(mActivity, mCourseId, mStageId, levelExam.getVideoListVideosBean().getPointid(), levelExam.getVideoListVideosBean().getExamid(),levelExam.getVideoListVideosBean().getPname(),0,"1");

                                        JSONObject examParams = new JSONObject();
                                        try {
                                            examParams.put("试卷类型", "CFA");
                                            examParams.put("试卷名", levelExam.getVideoListVideosBean().getPname());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", examParams);
                                    } else {
                                        ToastUtils.showShort(mActivity, "暂无题目");
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort(mActivity, "暂无题目");
                                }
                            }
                        }
                        JSONObject params2 = new JSONObject();
                        try {
                            params2.put("模式名", "考试模式");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", params2);
                        break;
                }
            }
        });


    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showAllModles(List<VideoListModleBean> modlesList,String danMu) {

        // Stays true when no point has islastvideo set to "1". In that case the first point
        // reached in the list plays.
        boolean isFirst = true;


        if (modlesList != null && modlesList.size()>0){
            for (int i=0; i<modlesList.size(); i++){
                VideoListModleBean modleBean = modlesList.get(i);
                VideoListItemLevel0 cfaApiDataItemLevel0 = new VideoListItemLevel0(modleBean);

                if (modleBean.getReads()!= null && modleBean.getReads().size()>0) {
                    for (VideoListReadsBean readsBean : modleBean.getReads()) {
                        VideoListItemLevel1 cfaApiDataItemLevel1 = new VideoListItemLevel1(readsBean);
                        cfaApiDataItemLevel0.addSubItem(cfaApiDataItemLevel1);

                        // One DAO lookup per reading. The result is matched against every video of
                        // that reading.
                        List<VideoListVideosBean>  videosBeans = cfaPointDao.getPiontsByReading(readsBean.getReadingid());


                        if (readsBean.getVideos()!= null && readsBean.getVideos().size()>0) {
                            for (VideoListVideosBean videoBean : readsBean.getVideos()) {

                                // Videos match local records by alivid, and when several records
                                // match, the last one wins. The path is copied only for state "2",
                                // which playVideo treats as a local file. If the reading has no
                                // local records, the state is forced to "0". If it has records but
                                // none match, the bean keeps the state it came with.
                                if (videosBeans != null && videosBeans.size()>0){
                                    for (int j=0; j< videosBeans.size(); j++){
                                        if (videoBean.getAlivid()!=null && videoBean.getAlivid().equals(videosBeans.get(j).getAlivid())){
                                            videoBean.setDownLoadState(videosBeans.get(j).getDownLoadState());
                                            if ("2".equals(videosBeans.get(j).getDownLoadState())){
                                                videoBean.setPath(videosBeans.get(j).getPath());
                                            }
                                        } 
                                    }
                                }else{
                                    videoBean.setDownLoadState("0");
                                }
                                cfaApiDataItemLevel1.addSubItem(new VideoListItemLevel2(videoBean));
                            }
                        }
                    }
                }

                // Only level-0 items are added here. Readings and points enter videoList through
                // the expand calls below.
                videoList.add(cfaApiDataItemLevel0);
            }

            // videoList grows while this loop runs: expand(j) inserts j's children right after it,
            // and the loop then reaches and expands them too. Example: one module M1 with reading
            // R1 holding P1 and P2 gives [M1], then expand(0) gives [M1,R1], then expand(1) gives
            // [M1,R1,P1,P2].
            for (int j=0; j<videoList.size(); j++){
                if (videoList.get(j).getItemType() == 0){
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(j);
                    if (level0.getSubItems() != null && level0.getSubItems().size()>0){
                        videoListAdapter.expand(j);
                    }

                } else if (videoList.get(j).getItemType() == 1){
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(j);
                    if (level1.getSubItems() != null && level1.getSubItems().size()>0){
                        videoListAdapter.expand(j);
                    }
                } else if (videoList.get(j).getItemType() == 2){
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(j);
                    // The first point row reached becomes the fallback, used when no point is
                    // flagged as the last watched.
                    if (mCurrentPlayVideoBean==null){
                        mCurrentPlayVideoBean  = level2.getVideoListVideosBean();
                    }
                    // A point flagged "1" is played as soon as the loop reaches it and the list
                    // scrolls to it. If several are flagged, each is played in turn and the last
                    // one reached stays current.
                    if ("1".equals(level2.getVideoListVideosBean().getIslastvideo())){
                        isFirst = false;
                        level2.getVideoListVideosBean().setPlaying(true);
                        mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                        if (rvVideoList != null) {
                            rvVideoList.scrollToPosition(j);
                        }
                        playVideo(level2.getVideoListVideosBean());
                    }
                }

            }
            // Only when no flagged point was found is the fallback marked as playing and started.
            if (isFirst){
                if (mCurrentPlayVideoBean != null) {
                    mCurrentPlayVideoBean.setPlaying(true);
                    playVideo(mCurrentPlayVideoBean);
                }
            }
        }
        // The danMu text is posted as a DanMuEvent only when it is non-null and non-empty. This
        // holds even when the module list is empty.
        if (danMu != null && !danMu.equals("")) {
            EventBus.getDefault().post(new DanMuEvent(danMu));
        }
        videoListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showReadings(List<VideoListReadsBean> readsList) {

        if (readsList != null && readsList.size()>0){
            String modleId = readsList.get(0).getMid();

            for (int i = 0; i<videoList.size(); i++){
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(level0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean readBean:readsList){
                            VideoListItemLevel1 level1 = new VideoListItemLevel1(readBean);
                            // Readings are appended. A second answer for the same module adds them
                            // again.
                            level0.addSubItem(level1);
                        }
                        videoListAdapter.expand(i);
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showPoints(List<VideoListVideosBean> pointsList) {

        if (pointsList != null && pointsList.size()>0){
            String readingId = pointsList.get(0).getReadingid();

            for (int i = 0; i<videoList.size(); i++){
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(level1.getVideoListReadsBean().getReadingid())) {
                        //查询当前读书下载的

                        List<VideoListVideosBean>  videosBeans = cfaPointDao.getPiontsByReading(level1.getVideoListReadsBean().getReadingid());


                        for (VideoListVideosBean pointBean:pointsList){

                            if (videosBeans != null && videosBeans.size()>0) {
                                for (int j = 0; j < videosBeans.size(); j++) {
                                    if (pointBean.getAlivid() != null && pointBean.getAlivid().equals(videosBeans.get(j).getAlivid())) {
                                        pointBean.setDownLoadState(videosBeans.get(j).getDownLoadState());
                                        if ("2".equals(videosBeans.get(j).getDownLoadState())) {
                                            pointBean.setPath(videosBeans.get(j).getPath());
                                        }
                                    }
                                }
                            } else{
                                pointBean.setDownLoadState("0");
                            }
                            VideoListItemLevel2 level2 = new VideoListItemLevel2(pointBean);
                            level1.addSubItem(level2);
                        }
                        videoListAdapter.expand(i);
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showReadingsWithNext(List<VideoListReadsBean> readsList) {

        if (readsList != null && readsList.size()>0) {
            String modleId = readsList.get(0).getMid();

            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(level0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean readBean : readsList) {
                            VideoListItemLevel1 level1 = new VideoListItemLevel1(readBean);
                            level0.addSubItem(level1);
                        }
                        videoListAdapter.expand(i);
                        // Requested inside the loop, once for each module row whose mid matches.
                        videoListPresenter.getAllPointsByReadingIdWithNext(readsList.get(0).getReadingid());
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showPointsWithNext(List<VideoListVideosBean> pointsList) {
        if (pointsList != null && pointsList.size()>0) {
            String readingId = pointsList.get(0).getReadingid();

            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(level1.getVideoListReadsBean().getReadingid())) {
                        //查询当前读书下载的

                        List<VideoListVideosBean>  videosBeans = cfaPointDao.getPiontsByReading(level1.getVideoListReadsBean().getReadingid());


                        for (VideoListVideosBean pointBean : pointsList) {
                            //查询当前piont是否已下载
                            if (videosBeans != null && videosBeans.size()>0) {
                                for (int j = 0; j < videosBeans.size(); j++) {
                                    if (pointBean.getAlivid() != null && pointBean.getAlivid().equals(videosBeans.get(j).getAlivid())) {
                                        pointBean.setDownLoadState(videosBeans.get(j).getDownLoadState());
                                        if ("2".equals(videosBeans.get(j).getDownLoadState())) {
                                            pointBean.setPath(videosBeans.get(j).getPath());
                                        }
                                    }
                                }
                            } else{
                                pointBean.setDownLoadState("0");
                            }
                            VideoListItemLevel2 level2 = new VideoListItemLevel2(pointBean);
                            level1.addSubItem(level2);
                        }
                        videoListAdapter.expand(i);
                        // The old current point loses its playing flag and becomes
                        // mLastPlayVideoBean, so a later non-exit progress save is recorded
                        // against it. This dereferences mCurrentPlayVideoBean, so a point must
                        // already be current.
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        mCurrentPlayVideoBean = pointsList.get(0);
                        mCurrentPlayVideoBean.setPlaying(true);
                        playVideo(mCurrentPlayVideoBean);
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();

        }

    }


    @Override
    public void showReadingsWithPre(List<VideoListReadsBean> readsList) {
        if (readsList != null && readsList.size()>0) {
            String modleId = readsList.get(0).getMid();

            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(level0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean readBean : readsList) {
                            VideoListItemLevel1 level1 = new VideoListItemLevel1(readBean);
                            level0.addSubItem(level1);
                        }
                        videoListAdapter.expand(i);
                        videoListPresenter.getAllPointsByReadingIdWithPre(readsList.get(readsList.size()-1).getReadingid());
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showPointsWithPre(List<VideoListVideosBean> pointsList) {
        if (pointsList != null && pointsList.size()>0) {
            String readingId = pointsList.get(0).getReadingid();

            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(level1.getVideoListReadsBean().getReadingid())) {
                        //查询当前读书下载的

                        List<VideoListVideosBean>  videosBeans = cfaPointDao.getPiontsByReading(level1.getVideoListReadsBean().getReadingid());


                        for (VideoListVideosBean pointBean : pointsList) {
                            //查询当前piont是否已下载
                            if (videosBeans != null && videosBeans.size()>0) {
                                for (int j = 0; j < videosBeans.size(); j++) {
                                    if (pointBean.getAlivid() != null && pointBean.getAlivid().equals(videosBeans.get(j).getAlivid())) {
                                        pointBean.setDownLoadState(videosBeans.get(j).getDownLoadState());
                                        if ("2".equals(videosBeans.get(j).getDownLoadState())) {
                                            pointBean.setPath(videosBeans.get(j).getPath());
                                        }
                                    }
                                }
                            } else{
                                pointBean.setDownLoadState("0");
                            }
                            VideoListItemLevel2 level2 = new VideoListItemLevel2(pointBean);
                            level1.addSubItem(level2);
                        }
                        videoListAdapter.expand(i);
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        // The last point is chosen because going back from a later reading should
                        // land on the end of this one.
                        mCurrentPlayVideoBean = pointsList.get(pointsList.size()-1);
                        mCurrentPlayVideoBean.setPlaying(true);
                        playVideo(mCurrentPlayVideoBean);
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus no longer holds this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetReadingByModleIdRequestEvent event){
        // The presenter is null until initView runs, so requests that arrive earlier are dropped.
        if (event != null && videoListPresenter != null){
            videoListPresenter.getAllReadingsByModleId(event.getModleId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetPointByModleIdRequestEvent event){
        if (event != null && videoListPresenter != null){
            // Loads the points of a reading. The result comes back in showPoints, which attaches
            // and expands them.
            videoListPresenter.getAllPointsByReadingId(event.getReadingId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoOnclickEvent event){

        if (event != null) {
            mLastPlayVideoBean = mCurrentPlayVideoBean;

            VideoListItemLevel2 video = (VideoListItemLevel2) videoList.get(event.getVideoIndex());
            mCurrentPlayVideoBean = video.getVideoListVideosBean();
            // The previous point can be null when nothing has been marked as playing yet.
            if (mLastPlayVideoBean != null) {
                mLastPlayVideoBean.setPlaying(false);
            }
            video.getVideoListVideosBean().setPlaying(true);
            videoListAdapter.notifyDataSetChanged();
            playVideo(mCurrentPlayVideoBean);

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveLearnVideoRecourdEvent event){


        if (event != null) {
            if (event.isExit()) {
                videoListPresenter.saveUserSeeCfaCourseRecord(mCurrentPlayVideoBean.getPointid(), event.getCurrentPlayPosition(), event.getMaxseetime(), event.isFull());

                // The values are also written into the bean, so the list shows the new progress
                // without a reload and a later playVideo resumes from it.
                mCurrentPlayVideoBean.setSeetime(event.getCurrentPlayPosition());
                mCurrentPlayVideoBean.setMaxseetime(event.getMaxseetime());
                videoListAdapter.notifyDataSetChanged();

            } else {
                if (mLastPlayVideoBean != null) {
                    videoListPresenter.saveUserSeeCfaCourseRecord(mLastPlayVideoBean.getPointid(), event.getCurrentPlayPosition(), event.getMaxseetime(), event.isFull());
                    mLastPlayVideoBean.setSeetime(event.getCurrentPlayPosition());
                    mLastPlayVideoBean.setMaxseetime(event.getMaxseetime());
                    videoListAdapter.notifyDataSetChanged();

                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayPreVideoEvent event){

        if (event != null) {
            getCurrentPlayVedioIndex();

            // Row 0 is always a module row, so no step back starts there. The upper bound guards
            // against a stale index.
            if (mCurrentPlayIndex > 0 && mCurrentPlayIndex<videoList.size()) {
                mCurrentPlayIndex--;
                // Skips a reading row and then a module row placed directly above the current
                // point. Example: with [M1,R1,P1,P2,R2,P3], going back from P3 (row 5) lands on R2
                // (row 4) and then on P2 (row 3), so P2 plays.
                if (videoList.get(mCurrentPlayIndex).getItemType() == 1) {
                    mCurrentPlayIndex--;
                    if (videoList.get(mCurrentPlayIndex).getItemType() == 0) {
                        mCurrentPlayIndex--;
                    }
                }

                // Landing on a module row means none of its points are in the list above. If its
                // last reading already has loaded points, the last one plays. Otherwise the data
                // is loaded through the pre flow, with readings first if the module has none, and
                // showPointsWithPre plays the last point.
                if (videoList.get(mCurrentPlayIndex).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0)videoList.get(mCurrentPlayIndex);
                    if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                        VideoListItemLevel1 level1 = (VideoListItemLevel1) level0.getSubItem(level0.getSubItems().size()-1);
                        if (level1.getSubItems() != null && level1.getSubItems().size() > 1) {
                            mLastPlayVideoBean = mCurrentPlayVideoBean;
                            mLastPlayVideoBean.setPlaying(false);
                            VideoListItemLevel2 level2 = (VideoListItemLevel2) level1.getSubItem(level1.getSubItems().size() - 1);
                            mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                            mCurrentPlayVideoBean.setPlaying(true);
                            playVideo(mCurrentPlayVideoBean);
                            videoListAdapter.notifyDataSetChanged();
                        } else {
                            //重新获取数据
                            videoListPresenter.getAllPointsByReadingIdWithPre(level1.getVideoListReadsBean().getReadingid());
                        }
                    } else {
                        //重新获取数据
                        String mid = level0.getVideoListModleBean().getMid();
                        videoListPresenter.getAllReadingsByModleIdWithPre(mid);
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(mCurrentPlayIndex);
                    if (level1.getSubItems() != null && level1.getSubItems().size() > 1) {
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        VideoListItemLevel2 level2 = (VideoListItemLevel2) level1.getSubItem(level1.getSubItems().size() - 1);
                        mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                        mCurrentPlayVideoBean.setPlaying(true);
                        videoListAdapter.notifyDataSetChanged();
                        playVideo(mCurrentPlayVideoBean);
                    } else {
                        //重新获取数据
                        videoListPresenter.getAllPointsByReadingIdWithPre(level1.getVideoListReadsBean().getReadingid());
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(mCurrentPlayIndex);
                    mLastPlayVideoBean = mCurrentPlayVideoBean;
                    mLastPlayVideoBean.setPlaying(false);
                    mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                    mCurrentPlayVideoBean.setPlaying(true);
                    videoListAdapter.notifyDataSetChanged();
                    playVideo(mCurrentPlayVideoBean);
                }

            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayNextVideoEvent event){

        if (event != null) {
            getCurrentPlayVedioIndex();

            // If the current point is the last row, the index runs past the end and nothing
            // happens.
            mCurrentPlayIndex ++;
            if (mCurrentPlayIndex>0 && mCurrentPlayIndex<=videoList.size()-1) {
                // A module row right after a point is collapsed, since an expanded module is
                // followed by its readings. Its first reading is used. If the module has no
                // readings, they are loaded through the next flow.
                if (videoList.get(mCurrentPlayIndex).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0)videoList.get(mCurrentPlayIndex);
                    if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                        VideoListItemLevel1 level1 = (VideoListItemLevel1) level0.getSubItem(0);
                        // With points already loaded, the first point of the first reading
                        // plays. Otherwise the points are loaded through the next flow, and
                        // showPointsWithNext plays the first one.
                        if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                            mLastPlayVideoBean = mCurrentPlayVideoBean;
                            mLastPlayVideoBean.setPlaying(false);
                            VideoListItemLevel2 level2 = (VideoListItemLevel2) level1.getSubItem(0);
                            mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                            mCurrentPlayVideoBean.setPlaying(true);
                            videoListAdapter.notifyDataSetChanged();
                            playVideo(mCurrentPlayVideoBean);
                        } else {
                            //重新获取数据
                            videoListPresenter.getAllPointsByReadingIdWithNext(level1.getVideoListReadsBean().getReadingid());
                        }
                    } else {
                        //重新获取数据
                        String mid = level0.getVideoListModleBean().getMid();
                        videoListPresenter.getAllReadingsByModleIdWithNext(mid);
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(mCurrentPlayIndex);
                    if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        VideoListItemLevel2 level2 = (VideoListItemLevel2) level1.getSubItem(0);
                        mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                        mCurrentPlayVideoBean.setPlaying(true);
                        videoListAdapter.notifyDataSetChanged();
                        playVideo(mCurrentPlayVideoBean);
                    } else {
                        //重新获取数据
                        videoListPresenter.getAllPointsByReadingIdWithNext(level1.getVideoListReadsBean().getReadingid());
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(mCurrentPlayIndex);
                    mLastPlayVideoBean = mCurrentPlayVideoBean;
                    mLastPlayVideoBean.setPlaying(false);
                    mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                    mCurrentPlayVideoBean.setPlaying(true);
                    videoListAdapter.notifyDataSetChanged();
                    playVideo(mCurrentPlayVideoBean);
                }

            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaDownFinishEvent event){
        // A download finished. Every visible point row whose alivid equals the event's ccid is set
        // to "2", and its path is copied from the DAO record, so the next playVideo uses the local
        // file. Points under collapsed parents are not in videoList and keep their old state.
        if (event != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                    if (event.getCcid().equals(level2.getVideoListVideosBean().getAlivid())) {
                        level2.getVideoListVideosBean().setDownLoadState("2");

                        VideoListVideosBean videosBean = cfaPointDao.isHasPiontByCCid(event.getCcid());
                        level2.getVideoListVideosBean().setPath(videosBean.getPath());
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteCfaVideoEvent event){

        // A download was deleted. Matching visible rows are set to "0". The stored path stays, but
        // playVideo only reads it for state "2".
        if (event != null){
            for (int i=0; i<videoList.size(); i++){

                if (videoList.get(i).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                    if (event.getCcid().equals(level2.getVideoListVideosBean().getAlivid())){
                        level2.getVideoListVideosBean().setDownLoadState("0");
                    }
                }


            }

            videoListAdapter.notifyDataSetChanged();

        }
    }



    private void playVideo(VideoListVideosBean videoBean){

        if (videoBean.getType() == 1) {
            // A null saved position, or the text "null", starts at 0. Otherwise the trimmed string
            // is parsed as an int.
            int currentPlayPositionInt = 0;
            if (videoBean.getSeetime() != null && !"null".equals(videoBean.getSeetime())) {
                currentPlayPositionInt = Integer.parseInt(videoBean.getSeetime().trim());
            }
            float maxseetime = 0;
            if (videoBean.getMaxseetime() != null && !"null".equals(videoBean.getMaxseetime())) {
                maxseetime = Integer.parseInt(videoBean.getMaxseetime().trim());
            }
            float videototaltime = 0;
            // An empty total gives 0, so every saved position resets to 0.
            videototaltime = TextUtils.isEmpty(videoBean.getVideototaltime())?0:Integer.parseInt(videoBean.getVideototaltime());
            // A saved position at or past the end restarts the video. Example: seetime "600" with
            // a total of "600" starts at 0, while "599" resumes at 599.
            if (currentPlayPositionInt >= videototaltime) {
                currentPlayPositionInt = 0;
            }
            // State "2" plays the stored local path. Any other state streams, with an empty path.
            if ("2".equals(videoBean.getDownLoadState())) {
                ToastUtils.showShort(mActivity, "播放本地视频");
                EventBus.getDefault().post(new PlayVideoEventMessage(true, videoBean.getCcvid(), videoBean.getPath(), currentPlayPositionInt, maxseetime, videoBean.getPname(), videoBean.getAlivid()));
            } else {
                ToastUtils.showShort(mActivity, "播放网络视频");
                EventBus.getDefault().post(new PlayVideoEventMessage(false, videoBean.getCcvid(), "", currentPlayPositionInt, maxseetime, videoBean.getPname(), videoBean.getAlivid()));
            }
        } else if (videoBean.getType() == 2){
            EventBus.getDefault().post(new ChangeExamEvent());
        }

        // The row is computed after the play message is posted, so the two ChangeStateEvents
        // describe the point just started.
        getCurrentPlayVedioIndex();
        // The last row of videoList sends ("1", false), and any other row sends true.
        if (mCurrentPlayIndex == videoList.size()-1){
            EventBus.getDefault().post(new ChangeStateEvent("1",false));
        } else {
            EventBus.getDefault().post(new ChangeStateEvent("1",true));
        }
        // Row 2 sends ("0", false). With the first module at row 0 and its first reading at row 1,
        // the first point of the list sits at row 2.
        if (mCurrentPlayIndex == 2){
            EventBus.getDefault().post(new ChangeStateEvent("0",false));
        } else {
            EventBus.getDefault().post(new ChangeStateEvent("0",true));
        }
    }

    private void getCurrentPlayVedioIndex() {
        // Scans for the point row whose pointid equals the current point's. The last matching row
        // wins, and with no match mCurrentPlayIndex keeps its previous value. It dereferences
        // mCurrentPlayVideoBean, so a point must already be current.
        for (int i=0; i<videoList.size(); i++){
            if (videoList.get(i).getItemType() == 2){
                VideoListItemLevel2 level2 = (VideoListItemLevel2)videoList.get(i);
                if (level2.getVideoListVideosBean().getPointid().equals(mCurrentPlayVideoBean.getPointid())){
                    mCurrentPlayIndex = i;
                }
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpExamNumEvent event){


        if (event != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                    if (event.getExamId().equals(level2.getVideoListVideosBean().getExamid())) {
                        level2.getVideoListVideosBean().setWhichOne(event.getNum()+"");
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void setPresenter(Object o) {

    }


}
