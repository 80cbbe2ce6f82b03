/*
 * Shows one subject's chapters as an expandable list, where each chapter row can hold its video
 * rows, then picks the video to resume and starts it by posting a PlayVideoEvent on EventBus.
 * initView fills a cache from ChapterTestCenterDao. When online it asks CourseChapterListPresenter
 * for the list, which comes back through showCourseChapterList; when offline it renders the cache
 * through showCourseChapterListBySQL. Requests for a chapter's videos, video selections,
 * playing-row changes, download finish or delete, and watch-time updates arrive as main-thread
 * events between the register in initView and the unregister in onDestroy. All handlers share
 * multiItemEntityList, which is the adapter's data, plus the mCurrent* fields that name the
 * current chapter, its row and the current video.
 */
package com.hj.jinkao.my.ui;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.my.adapter.CourseSubjectChapterAdapter;
import com.hj.jinkao.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.DanMuEvent;
import com.hj.jinkao.my.bean.DownLoadDeleteEvent;
import com.hj.jinkao.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.my.bean.PlayVideoEvent;
import com.hj.jinkao.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.my.bean.UpSeeTimeEvent;
import com.hj.jinkao.my.bean.VideoItemOnClickEvent;
import com.hj.jinkao.my.contract.CourserChapterListContract;
import com.hj.jinkao.my.presenter.CourseChapterListPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseChapterListFragment extends BaseFragment implements CourserChapterListContract.View {
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so both sides must use these
     * same constants.
     */
    private static final String ARG_SUBJECT_HTML = "subjecthtml";
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_SUBJECT_NAME = "subjectName";
    @BindView(R.id.iv_course_down)
    ImageView ivCourseDown;
    @BindView(R.id.rv_course_subject_chapter)
    RecyclerView rvCourseSubjectChapter;
    @BindView(R.id.tv_course_subject_name)
    TextView tvCourseSubjectName;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_down)
    TextView tvDown;
    private CourseSubjectChapterAdapter courseSubjectChapterAdapter;
    /**
     * Backing list handed to the adapter, so adapter positions are indexes into this list. Chapter
     * rows are appended here, and expanding a chapter places its video rows right after it, which
     * is why the handlers below can find type-2 rows in it.
     */
    private List<MultiItemEntity> multiItemEntityList=new ArrayList<>();
    private CourseChapterListPresenter courseChapterListPresenter;
    /**
     * Flat list position of the last selected video row, taken from VideoItemOnClickEvent.
     */
    private int mCurrentVideoPostion;
    /**
     * Position of the current chapter row. showCourseChapterVideoList attaches fetched videos to
     * the chapter at this index, so it must be set before a chapter request goes out.
     */
    private int mCurrentPostion;
    /**
     * Chapter whose videos are in play. The auto-change and see-time handlers index its sub-items
     * directly, so it must be non-null before those events arrive.
     */
    private ChapterItem mCurrentChapter;
    private String mSubjectId;
    private String mSubjectName;
    private String mCurrentExampointId;
    private String mCurrentMaxSeetime;
    private String mCurrentVideoSeetime;
    private List<CourseSubjectChapterBean> mCourseSubjectChapterBeanList=new ArrayList<>();
    private ChapterTestCenterDao chapterTestCenterDao;
    /**
     * Starts as an empty string, and the list builders test for exactly "" to tell "no video
     * chosen yet" apart from a chosen one.
     */
    private String mCurrentVideoName="";
    private String mCurrentAliVideoId="";
    private String mCurrentVideoId="";
    /**
     * Set only when no chapter came back with videos. It makes showCourseChapterVideoList
     * auto-select the first fetched video once, and the click handler then clears it.
     */
    private boolean isNoPlayRecord;
    private String mSubjectHtml;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CourseChapterListFragment.
     */
    public static CourseChapterListFragment newInstance(String subjectId, String subjectName,String subjectHtml) {
        CourseChapterListFragment fragment = new CourseChapterListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putString(ARG_SUBJECT_HTML, subjectHtml);
        // Arguments are kept with the fragment, so the three values survive recreation and are
        // read again in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three subject fields stay null, and the null id is then passed to
        // the DAO queries in initView.
        if (getArguments() != null) {
            mSubjectId = getArguments().getString(ARG_SUBJECT_ID);
            mSubjectName = getArguments().getString(ARG_SUBJECT_NAME);
            mSubjectHtml = getArguments().getString(ARG_SUBJECT_HTML);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_course_chapter_list, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        tvCourseSubjectName.setText(mSubjectName);
        chapterTestCenterDao = new ChapterTestCenterDao(mActivity);
        courseSubjectChapterAdapter = new CourseSubjectChapterAdapter(multiItemEntityList);
        rvCourseSubjectChapter.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseSubjectChapter.setAdapter(courseSubjectChapterAdapter);
        // Loads the subject's chapters stored on the device. They are rendered only on the offline
        // path below.
        mCourseSubjectChapterBeanList.addAll(chapterTestCenterDao.findAllChapterBySubjectId(mSubjectId));
        if (mCourseSubjectChapterBeanList!=null&&mCourseSubjectChapterBeanList.size()>0){
            // Attaches cached videos to the first chapter that has any, then stops. For chapters A
            // (0 rows), B (3) and C (2), only B gets videos, and B's first video is flagged "1" so
            // the offline renderer treats it as the one to resume.
            for(CourseSubjectChapterBean courseSubjectChapterBean:mCourseSubjectChapterBeanList){
                if(chapterTestCenterDao.getTestCenterCountByChapterId(courseSubjectChapterBean.getChapterId())>0){
                    List<CourseSubjectChapterVideosBean> temp=new ArrayList<>();
                    temp.addAll(chapterTestCenterDao.getTestCenterByChapterId(courseSubjectChapterBean.getChapterId()));
                    temp.get(0).setIslastvideo("1");
                    courseSubjectChapterBean.setVideos(temp);
                    break;
                }
            }
        }
        // The presenter is created offline too, so a chapter tap once the network is back can
        // load that chapter. The list itself is requested only when online.
        courseChapterListPresenter = new CourseChapterListPresenter(mActivity, this);
        // Online, the presenter answers through showCourseChapterList. Offline, the cache built
        // above is shown directly.
        if (NetworkStateUtils.connectAble(mActivity)) {
            courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);
        }else{
            showCourseChapterListBySQL(mCourseSubjectChapterBeanList);
        }
        try {
            // Opens or creates the database file at this fixed path and closes it at once, so the
            // file exists afterwards. A failure is only logged, and setup continues.
            SQLiteDatabase.openOrCreateDatabase("/data/data/com.hj.jinkao/databases/jinkaoDB", null).close();
        } catch (Exception e) {
            LogUtils.e("创建数据库失败");
        }

        // Enables the @Subscribe handlers below. It pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_course_down, R.id.tv_protocol,R.id.rl_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_down:
            case R.id.tv_down:
            case R.id.iv_course_down:
                // The download icon and the download row both open the download screen for this
                // subject.
                DownloadActivity2.start(mActivity,mSubjectId,mSubjectName);
                break;
            case R.id.tv_protocol:
                // The protocol page opens only when a non-empty page address is known. The address
                // can come from the arguments or later from the server response. Missing
                // preferences become empty query values, giving
                // base?userid=&subjectId=<id>&phone=.
                if (mSubjectHtml!=null&&!"".equals(mSubjectHtml)){
                  String userId= (String) SharePreferencesUtil.getData(mActivity,"userID","");
                    String signId= (String) SharePreferencesUtil.getData(mActivity,"siginId","");
                    String url=mSubjectHtml+"?userid="+userId+"&subjectId="+mSubjectId+"&phone="+signId;
                    WebViewActivity.start(mActivity,url,"课程协议");
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity, msg);
    }

    /**
     * Has no effect here. The four-argument overload below builds the list.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> list) {


    }

    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> list,String subjectName, String subjectHtml, String danMuJson) {
        Log.i("fzg123","showCourseChapterList="+JSON.toJSONString(list));
        // A null bound view means the layout is gone, so a late presenter answer is dropped
        // without touching the list.
        if (tvCourseSubjectName==null)return;
        if(list!=null&&list.size()>0){
            int expandPostion=0;//当前要展开的章节位置,默认展开第0项
            int tempPostion=0;//最后一个带视频的章节位置
            int tempSubPostion=0;//当前要滚动到的视频位置,默认滚动到第0项
            // Every chapter becomes a row. A chapter that has videos overwrites mCurrentChapter,
            // so after the loop it names the last such chapter.
            for(int i=0;i<list.size();i++){
                CourseSubjectChapterBean courseSubjectChapterBean=list.get(i);
                ChapterItem chapterItem=new ChapterItem(courseSubjectChapterBean.getChapterName(),courseSubjectChapterBean.getChapterId());
                if(courseSubjectChapterBean.getVideos()!=null&&courseSubjectChapterBean.getVideos().size()>0){
                    mCurrentChapter=chapterItem;
                    Log.i("tag","mCurrentChapter="+mCurrentChapter);
                    // Stored download states for this chapter, matched to the server rows by
                    // exampoint id further down.
                    List<CourseSubjectChapterVideosBean> temp=chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
                    for(int j=0;j<courseSubjectChapterBean.getVideos().size();j++){

                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean=courseSubjectChapterBean.getVideos().get(j);
                        // The row flagged "1" becomes the current video and is marked playing. If
                        // several rows are flagged, the last one wins, both for the fields and for
                        // the scroll offset.
                        if("1".equals(courseSubjectChapterVideosBean.getIslastvideo())){
                            mCurrentAliVideoId=courseSubjectChapterVideosBean.getAlivid();
                            mCurrentVideoId=courseSubjectChapterVideosBean.getCcvid();
                            mCurrentVideoName=courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId=courseSubjectChapterVideosBean.getExampointId();
                            mCurrentVideoSeetime=courseSubjectChapterVideosBean.getSeetime();
                            mCurrentMaxSeetime=courseSubjectChapterVideosBean.getMaxseetime();
                            courseSubjectChapterVideosBean.setPalying(true);
                            tempSubPostion=j;
                        }
                        // Copies the state from the first stored row with the same exampoint id. A
                        // video with no stored row keeps its server state.
                        for(int k=0;k<temp.size();k++){
                            if(courseSubjectChapterVideosBean.getExampointId().equals(temp.get(k).getExampointId())){
                                courseSubjectChapterVideosBean.setDownLoadState(temp.get(k).getDownLoadState());
                                break;
                            }
                        }

                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                    }
                    // Both record the index of the last chapter with videos. tempPostion later
                    // decides which chapter to expand.
                    mCurrentPostion=i;
                    tempPostion=i;
                }
                multiItemEntityList.add(chapterItem);
            }

            // The chapters are written to the database only when the stored count differs from the
            // server count. For example, 0 stored and 12 received triggers a write, while equal
            // counts with different contents do not. Write errors are only printed.
            int count=chapterTestCenterDao.getChapterCountBySubjectId(mSubjectId);
            if(list.size()!=count){
                try {
                    chapterTestCenterDao.addChapterList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // No flagged video and no chapter with videos: chapter 0 becomes current and its
            // videos are requested. This return also skips the expand, the play event and the
            // subject name, page and comment updates at the end of this method.
            if ("".equals(mCurrentAliVideoId)&&mCurrentChapter==null){//无播放记录
                if(list!=null&&list.size()>0){
                    isNoPlayRecord=true;
                    mCurrentPostion=0;
                    mCurrentChapter= (ChapterItem) (multiItemEntityList.get(0));
                    courseChapterListPresenter.getChapterListByChapterId(list.get(0).getChapterId());
                }
                return;
            }

            // A chapter has videos but none is flagged, so the first video of mCurrentChapter is
            // chosen. Sub-item 0 exists because mCurrentChapter is set only for chapters with a
            // non-empty video list.
            if("".equals(mCurrentAliVideoId)){
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId=mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoId=mCurrentChapter.getSubItem(0).getCcvid();
                mCurrentVideoName=mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId=mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime=mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime=mCurrentChapter.getSubItem(0).getMaxseetime();
                tempSubPostion=0;
            }else{
                expandPostion=tempPostion;
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.loadMoreComplete();
            // Expanding puts the chapter's videos right after it. The scroll target is chapter row
            // plus one plus video index; for example, chapter 3 with flagged video 2 scrolls to
            // row 6.
            courseSubjectChapterAdapter.expand(expandPostion);
            mCurrentPostion=expandPostion;
            if (rvCourseSubjectChapter!=null)rvCourseSubjectChapter.scrollToPosition(expandPostion+1+tempSubPostion);

            // "2" is the state DownLoadFinishEvent writes. It plays the stored file at testPath;
            // any other state plays from the network. This path does not check connectivity.
            if("2".equals(chapterTestCenterDao.getStateByTestId(mCurrentExampointId))){
                showMessage("播放本地视频");
                String testPath=chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);
                EventBus.getDefault().post(new PlayVideoEvent(mCurrentExampointId,mCurrentVideoId,mCurrentVideoName,mCurrentVideoSeetime,mCurrentMaxSeetime,mCurrentChapter,true,testPath,mCurrentAliVideoId));
            }else{
                EventBus.getDefault().post(new PlayVideoEvent(mCurrentExampointId,mCurrentVideoId,mCurrentVideoName,mCurrentVideoSeetime,mCurrentMaxSeetime,mCurrentChapter,false,"",mCurrentAliVideoId));
                showMessage("播放网络视频");
            }

        }
        // Server values replace the ones from the arguments, and the protocol click uses them from
        // then on.
        mSubjectHtml=subjectHtml;
        mSubjectName=subjectName;
        tvCourseSubjectName.setText(subjectName);
        // Comment data is forwarded only when the server sent some.
        if (danMuJson!=null){
            EventBus.getDefault().post(new DanMuEvent(danMuJson));
        }

    }

    /**
     * Offline counterpart of showCourseChapterList. It skips the download-state merge, the
     * database write and the play event, and leaves mCurrentVideoId unchanged.
     */
    private void showCourseChapterListBySQL(List<CourseSubjectChapterBean> list) {
        Log.i("fzg123","showCourseChapterListBySQL");
        if(list!=null&&list.size()>0){
            int expandPostion=0;
            int tempPostion=0;
            int tempSubPostion=0;
            for(int i=0;i<list.size();i++){
                CourseSubjectChapterBean courseSubjectChapterBean=list.get(i);
                ChapterItem chapterItem=new ChapterItem(courseSubjectChapterBean.getChapterName(),courseSubjectChapterBean.getChapterId());
                if(courseSubjectChapterBean.getVideos()!=null&&courseSubjectChapterBean.getVideos().size()>0){
                    mCurrentChapter=chapterItem;
                    for(int j=0;j<courseSubjectChapterBean.getVideos().size();j++){
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean=courseSubjectChapterBean.getVideos().get(j);
                        if("1".equals(courseSubjectChapterVideosBean.getIslastvideo())){
                            mCurrentAliVideoId=courseSubjectChapterVideosBean.getAlivid();
                            mCurrentVideoName=courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId=courseSubjectChapterVideosBean.getExampointId();
                            mCurrentVideoSeetime=courseSubjectChapterVideosBean.getSeetime();
                            mCurrentMaxSeetime=courseSubjectChapterVideosBean.getMaxseetime();
                            courseSubjectChapterVideosBean.setPalying(true);
                            tempSubPostion=j;
                        }
                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                    }
                    mCurrentPostion=i;
                    tempPostion=i;
                }
                multiItemEntityList.add(chapterItem);
            }

            // Unlike the online path, no chapter with videos means the else branch runs:
            // expandPostion takes tempPostion, which stays 0, so chapter 0 is expanded with no
            // children. With the cache built in initView, the flagged branch normally applies.
            if("".equals(mCurrentAliVideoId)&&mCurrentChapter!=null){
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId=mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName=mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId=mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime=mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime=mCurrentChapter.getSubItem(0).getMaxseetime();
                tempSubPostion=0;
            }else{
                expandPostion=tempPostion;
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.loadMoreComplete();
            courseSubjectChapterAdapter.expand(expandPostion);
            mCurrentPostion=expandPostion;
            if (rvCourseSubjectChapter!=null)rvCourseSubjectChapter.scrollToPosition(expandPostion+1+tempSubPostion);

        }
    }


    /**
     * Presenter answer to a chapter request. Videos go under the chapter at mCurrentPostion, and
     * download states are read for mCurrentChapter, so both must point at the requesting chapter.
     */
    @Override
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> list) {
        Log.i("fzg123","showCourseChapterVideoList");
        if(list!=null&&list.size()>0){
            List<CourseSubjectChapterVideosBean> temp=chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
            ChapterItem chapterItem=(ChapterItem) (courseSubjectChapterAdapter.getItem(mCurrentPostion));
            for(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean:list){
                for(int k=0;k<temp.size();k++){
                    if(courseSubjectChapterVideosBean.getExampointId().equals(temp.get(k).getExampointId())){
                        courseSubjectChapterVideosBean.setDownLoadState(temp.get(k).getDownLoadState());
                        break;
                    }
                }
                chapterItem.addSubItem(courseSubjectChapterVideosBean);
            }
        }
        // Refresh and expand run even when the answer is empty.
        courseSubjectChapterAdapter.notifyDataSetChanged();
        courseSubjectChapterAdapter.expand(mCurrentPostion);
        // First-run case: chapter 0 sits at row 0, so its first video is at flat position 1. That
        // position is passed to the click handler as if the user tapped it.
        if(isNoPlayRecord){
            ChapterItem chapterItem=(ChapterItem) (courseSubjectChapterAdapter.getItem(mCurrentPostion));
            CourseSubjectChapterVideosBean courseSubjectChapterVideosBean=chapterItem.getSubItem(0);
            onEventMainThread(new VideoItemOnClickEvent(courseSubjectChapterVideosBean.getExampointId(),courseSubjectChapterVideosBean.getCcvid(),courseSubjectChapterVideosBean.getExampointName(),1,courseSubjectChapterVideosBean.getAlivid()));
        }



    }

    /**
     * Offline variant that attaches videos without merging download states. It refreshes only when
     * the list is non-empty.
     */
    public void showCourseChpaterVideoListBySQL(List<CourseSubjectChapterVideosBean> list) {
        if(list!=null&&list.size()>0){
            ChapterItem chapterItem=(ChapterItem) (courseSubjectChapterAdapter.getItem(mCurrentPostion));
            for(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean:list){
                chapterItem.addSubItem(courseSubjectChapterVideosBean);
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.expand(mCurrentPostion);
        }
    }

    /**
     * Contract callbacks with no effect in this fragment.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is needed because the bus would otherwise keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Ignored when offline. The event position must be the index of a chapter row in
     * multiItemEntityList, because it is cast to ChapterItem and later used by
     * showCourseChapterVideoList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoEvent event) {
        if (event!=null&&NetworkStateUtils.connectAble(mActivity)){
            mCurrentPostion=event.getmPostion();
            Log.i("fzg123","onEventMainThread11111111111");
            mCurrentChapter= (ChapterItem) multiItemEntityList.get(mCurrentPostion);
            courseChapterListPresenter.getChapterListByChapterId(event.getmChapterID());
        }

    }

    /**
     * The event position is a flat list index, not an index within a chapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoItemOnClickEvent event) {
        if (event!=null){
            mCurrentAliVideoId=event.getAliVideoID();
            mCurrentVideoId=event.getVideoID();
            mCurrentVideoName=event.getVideoName();
            mCurrentVideoPostion=event.getPostion();
            // In the first-run case the exampoint id comes from the event. The flag is cleared so
            // the automatic selection happens only once.
            if (isNoPlayRecord){
                mCurrentExampointId=event.getExampointId();
                isNoPlayRecord=false;
            }
            // Only the row at the clicked position is marked playing; every other video row, in
            // any expanded chapter, is cleared. The playing row supplies the see times and
            // exampoint id.
            for(int i=0;i<multiItemEntityList.size();i++){
                // item type 2: video, item type 1: chapter
                if (multiItemEntityList.get(i).getItemType()==2){
                    CourseSubjectChapterVideosBean courseSubjectChapterVideosBean= (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                    if(i==mCurrentVideoPostion){
                        courseSubjectChapterVideosBean.setPalying(true);
                        mCurrentVideoSeetime=courseSubjectChapterVideosBean.getSeetime();
                        mCurrentExampointId=courseSubjectChapterVideosBean.getExampointId();
                        mCurrentMaxSeetime=courseSubjectChapterVideosBean.getMaxseetime();
                    }else {
                        courseSubjectChapterVideosBean.setPalying(false);
                    }
                }
                // The last chapter row before the clicked position owns the video. With chapters
                // at rows 0 and 1 and chapter 1's videos at rows 2 to 4, clicking row 3 makes row
                // 1 current.
                if(i<mCurrentVideoPostion){
                    if (multiItemEntityList.get(i).getItemType()==1){
                        mCurrentChapter= (ChapterItem) multiItemEntityList.get(i);
                        Log.i("fzg123","onEventMainThread222222222222");
                    }

                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            String state=chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
            String testPath=chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);
            // A stored file plays even offline. A network video needs a connection; otherwise a
            // toast is shown and no event is posted.
            if("2".equals(state)){
                showMessage("播放本地视频");

                EventBus.getDefault().post(new PlayVideoEvent(mCurrentExampointId,mCurrentVideoId,mCurrentVideoName,mCurrentVideoSeetime,mCurrentMaxSeetime,mCurrentChapter,true,testPath,mCurrentAliVideoId));
            }else{
                if (NetworkStateUtils.connectAble(mActivity)){
                    showMessage("播放网络视频");
                    Log.i("fzg123","mCurrentVideoName="+mCurrentVideoName);
                    EventBus.getDefault().post(new PlayVideoEvent(mCurrentExampointId,mCurrentVideoId,mCurrentVideoName,mCurrentVideoSeetime,mCurrentMaxSeetime,mCurrentChapter,false,"",mCurrentAliVideoId));
                }else{
                    showMessage("该视频尚未下载，请联网观看");
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoChangeVideoUpUIEvent event) {
        if (event!=null){
            for(int i=0;i<mCurrentChapter.getSubItems().size();i++){
                if(i==event.getPostion()){
                    mCurrentChapter.getSubItem(i).setPalying(true);
                }else{
                    mCurrentChapter.getSubItem(i).setPalying(false);
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rows whose Alivid matches the event id get state "2". Only rows currently in the flat list,
     * meaning expanded chapters, are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownLoadFinishEvent event) {
        if (event!=null){
            for (int i=0;i<multiItemEntityList.size();i++){
                CourseSubjectChapterVideosBean courseSubjectChapterVideosBean;
                if (multiItemEntityList.get(i).getItemType()==2){
                    courseSubjectChapterVideosBean= (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                    if(courseSubjectChapterVideosBean.getAlivid().equals(event.getVideoId())){
                        courseSubjectChapterVideosBean.setDownLoadState("2");
                    }
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Same matching as download finish, resetting the state to "0" so a later click streams again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownLoadDeleteEvent event) {
        if (event!=null){
            for (int i=0;i<multiItemEntityList.size();i++){
                CourseSubjectChapterVideosBean courseSubjectChapterVideosBean;
                if (multiItemEntityList.get(i).getItemType()==2){
                    courseSubjectChapterVideosBean= (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                    if(courseSubjectChapterVideosBean.getAlivid().equals(event.getVideoId())){
                        courseSubjectChapterVideosBean.setDownLoadState("0");
                    }
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The index addresses mCurrentChapter's videos, and values outside 0 to size-1 are ignored. A
     * lastPlay of -1 updates only the max time; for example, index 2 with lastPlay -1 keeps that
     * row's seetime. Both values are stored as strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpSeeTimeEvent event) {
        if (event!=null){
            if (event.getIndex()>=0&&event.getIndex()<mCurrentChapter.getSubItems().size()){
                ((CourseSubjectChapterVideosBean)mCurrentChapter.getSubItems().get(event.getIndex())).setMaxseetime(String.valueOf(event.getMaxSeeTime()));
                LogUtils.e("maxTime "+event.getMaxSeeTime());
                if (event.getLastPlay()>-1){
                    ((CourseSubjectChapterVideosBean)mCurrentChapter.getSubItems().get(event.getIndex())).setSeetime(String.valueOf(event.getLastPlay()));
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }

}
