/*
 * A lazily created singleton that sends the learning-related network requests through Retrofit
 * service proxies and RxJava. Each request runs on the io scheduler and delivers its result on the
 * Android main thread. Callers pass an OnLoadingListener: it gets onStart first, onFinish with the
 * parsed data only when the response is usable, and onComplete after both success and error. Video
 * lookups chain into STS playback authorization. The VidStsBean cached in VideoUtils is reused
 * while it is younger than Config.AUC_TIME; otherwise a new one is fetched, time-stamped and
 * cached, and either path builds an AliVodVideoInfo for the listener. Request parameters are
 * staged in field maps that are reused and cleared before each call.
 */
package com.hj.jinkao.network;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.player.source.VidSts;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.aliyunplayer.api.LearnApi;
import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.bean.CommonBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean2;
import com.hj.jinkao.aliyunplayer.bean.FoundGroupInfoBean;
import com.hj.jinkao.aliyunplayer.bean.VidStsBean;
import com.hj.jinkao.aliyunplayer.bean.VideoBean;
import com.hj.jinkao.aliyunplayer.bean.VideoJumpArrayBean;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.http.BaseResponse;
import com.hj.jinkao.aliyunplayer.http.Config;
import com.hj.jinkao.aliyunplayer.http.RetrofitServiceManager;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.AudioPlayerUtils;
import com.hj.jinkao.aliyunplayer.utils.ToastUtils;
import com.hj.jinkao.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.PackageUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  * 单例网络模块的消息请求
 */

public class SingleHttp {
    /**
     * The one shared instance, created on the first getInstance call, so every caller shares the
     * field maps below through it.
     */
    private static SingleHttp mInstance;

    /**
     * Parameter map shared by both findOneVideo overloads and getCourseInfo. Each call clears and
     * refills it, and the request receives a copy, so a later call cannot change parameters
     * already handed to an earlier request.
     */
    private Map<String, String> courseInfoMap;

    /**
     * Parameter map used only by saveVideoProgress, cleared at the start of each call.
     */
    private Map<String, String> saveVideoProgressMap;
    private Map<String, String> selfNoteCategoryMap;
    private Map<String, String> userMap;
    private Map<String, String> singLoginMap;
    private Map<String, String> map;
    private Map<String, String> shareMap;
    private Map<String, String> courseNoteUserMap;

    private Map<String, String> upDateApkMap;

    private Map<String, String> shareSuccessMap;


    /**
     * The private constructor makes getInstance the only way to obtain the object.
     */
    private SingleHttp() {

    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists. The second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SingleHttp getInstance() {
        if (mInstance == null) {
            synchronized (SingleHttp.class) {
                if (mInstance == null) {
                    mInstance = new SingleHttp();
                }
            }
        }

        return mInstance;
    }

    /**
     * 查询视频详情
     *
     * @param onLoadingListener
     */
    public void findOneVideo(final VideoProgressBean videoProgressBean, final OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // Fetches the courseware's video record and copies its resource id and name, progress,
        // notes and jump points onto the given progress bean. It hands the bean to the video or
        // audio player helper, then resolves playback authorization through getStsVideoAuth, whose
        // result reaches the listener through onFinish. onStart fires synchronously on the
        // caller's thread before the request is made.
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("coursewareId", videoProgressBean.getCoursewareId());
        courseInfoMap.put("courseId", videoProgressBean.getCourseId());

        // A copy is passed because the next call to any method sharing courseInfoMap clears it.
        doRxRequest(LearnApi.class).findOneVideo(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VideoBean>>() {
                               @Override
                               public void onNext(BaseResponse<VideoBean> value) {
                                   // getData may be null; the progress-bean updates below are then
                                   // skipped entirely.
                                   VideoBean videoBean = value.getData();
                                   if (videoBean != null) {
                                       // Resource id and name are overwritten only when the
                                       // response carries a non-empty resource id, so a value
                                       // already on the bean survives a response without one.
                                       if (videoBean != null && videoBean.getResouceVO() != null) {
                                           if (!TextUtils.isEmpty(videoBean.getResouceVO().getResourceId())) {
                                               videoProgressBean.setResourceId(videoBean.getResouceVO().getResourceId());
                                               videoProgressBean.setResourceName(videoBean.getResouceVO().getResourceName());
                                           }
                                       }

                                       videoProgressBean.setMaxSeeTime(videoBean.getMaxSeeTime());
                                       // The server's seeTime becomes the bean's current progress,
                                       // while maxSeeTime is copied unchanged.
                                       videoProgressBean.setCurrentProgress(videoBean.getSeeTime());//当前学习进度
                                       videoProgressBean.setLectureNoteVoList(videoBean.getLectureNoteVoList());//视频笔记
                                       videoProgressBean.setJumpArray(videoBean.getJumpArray());
                                       LogUtils.e(videoProgressBean.getMaxSeeTime() + "最大进度" + videoProgressBean.getResourceName());
                                       // Jump times are collected without duplicates, in
                                       // first-seen order. For example, entries at 10, 30 and 10
                                       // seconds give [10, 30]. An absent or empty jump array
                                       // still stores an empty list, replacing any earlier one.
                                       ArrayList<Integer> list = new ArrayList<>();
                                       List<VideoJumpArrayBean> jumpArray = videoBean.getJumpArray();
                                       if (jumpArray != null && jumpArray.size() > 0) {
                                           for (int i = 0; i < jumpArray.size(); i++) {
                                               if (!list.contains(jumpArray.get(i).getJumpTime())) {
                                                   list.add(jumpArray.get(i).getJumpTime());
                                               }
                                           }
                                       }
                                       videoProgressBean.setJumpArrayTime(list);

                                       // A typeId of "1" routes the bean to the video player
                                       // helper; any other value sends it to the audio player
                                       // helper.
                                       if (videoProgressBean.getTypeId().equals("1")) {
                                           //当前视频的学习进度
                                           VideoPlayerUtils videoPlayerUtils = VideoPlayerUtils.getInstance();
                                           videoPlayerUtils.setVideoProgressBean(videoProgressBean);
                                       } else {
                                           //当前音频的学习进度
                                           AudioPlayerUtils audioPlayerUtils = AudioPlayerUtils.getInstance();
                                           audioPlayerUtils.setVideoProgressBean(videoProgressBean);
                                       }
                                   }
                                   // This runs even when the data was null; getStsVideoAuth then
                                   // answers with onFinish(null). When a new STS token must be
                                   // fetched, that request completes on a later main-thread
                                   // callback. This observer's onComplete therefore reaches the
                                   // listener before onFinish, and the listener gets a second
                                   // onComplete from httpVis.
                                   getStsVideoAuth(videoBean, onLoadingListener);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Failures are not forwarded: the listener sees only onComplete
                                   // and never onFinish.
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }

    /**
     * Performs the same lookup as the overload above but touches no progress bean or player
     * helper; the response goes straight to authorization.
     */
    public void findOneVideo(final String courseId, final String coursewareId, final OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("coursewareId", coursewareId);
        courseInfoMap.put("courseId", courseId);

        doRxRequest(LearnApi.class).findOneVideo(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VideoBean>>() {
                               @Override
                               public void onNext(BaseResponse<VideoBean> value) {
                                   VideoBean videoBean = value.getData();
                                   getStsVideoAuth(videoBean, onLoadingListener);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }


    /**
     * Turns a VideoBean into a playable STS source. A null bean short-circuits with
     * onFinish(null), called on the current thread.
     */
    public void getStsVideoAuth(final VideoBean videoBean, final OnLoadingListener<AliVodVideoInfo> listener) {
        if (videoBean == null) {
            listener.onFinish(null);
            return;
        }

        // The lock covers only reading the cache and choosing a path; a fetch started by httpVis
        // finishes later, outside it.
        synchronized (SingleHttp.class) {
            /**
             *  使用STS的形式播放视频，当鉴权过期时
             *  得再次更换鉴权的信息，故判断当前鉴权的信息是否过期
             */
            VidStsBean videoAuth = VideoUtils.getInstance().getVidStsBean();
            if (videoAuth != null) {
                //鉴权信息未失效
                if ((System.currentTimeMillis() - videoAuth.getResult().getTime()) < Config.AUC_TIME) {
                    LogUtils.e("不用鉴权");
                    //此处不刷新鉴权的信息
                    setVidInfo(videoAuth, videoBean, listener);
                } else {
                    LogUtils.e("时间过期用鉴权");
                    httpVis(videoBean, listener);
                }
            } else {
                LogUtils.e("没有鉴权过用鉴权");
                httpVis(videoBean, listener);
            }
        }
    }


    /**
     * Counterpart for AliVideoBean with the same age test. Both routes end in the AliVideoBean
     * setVidInfo, which has no live variant.
     */
    public void getStsVideoAuth2(final AliVideoBean videoBean, final OnLoadingListener<AliVodVideoInfo> listener) {
        if (videoBean == null) {
            listener.onFinish(null);
            return;
        }

        synchronized (SingleHttp.class) {
            /**
             *  使用STS的形式播放视频，当鉴权过期时
             *  得再次更换鉴权的信息，故判断当前鉴权的信息是否过期
             */
            VidStsBean videoAuth = VideoUtils.getInstance().getVidStsBean();
            if (videoAuth != null) {
                //鉴权信息未失效
                if ((System.currentTimeMillis() - videoAuth.getResult().getTime()) < Config.AUC_TIME) {
                    LogUtils.e("不用鉴权");
                    //此处不刷新鉴权的信息
                    setVidInfo(videoAuth, videoBean, listener);
                } else {
                    LogUtils.e("时间过期用鉴权");
                    httpVis(videoBean, listener);
                }
            } else {
                LogUtils.e("没有鉴权过用鉴权");
                httpVis(videoBean, listener);
            }
        }
    }

    /**
     * 重新获取播放鉴权
     */
    private void httpVis(final VideoBean videoBean, final OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // Requests a new STS credential set, caches it, then builds the source from it.
        doRxRequest(LearnApi.class)
                .getStsVideoAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VidStsBean>>() {
                               @Override
                               public void onNext(BaseResponse<VidStsBean> value) {
                                   VidStsBean videoAuth = value.getData();

                                   // Stamps the local receipt time onto the result so that
                                   // getStsVideoAuth can measure its age. Storing it in VideoUtils
                                   // lets later calls skip this request until it expires.
                                   videoAuth.getResult().setTime(System.currentTimeMillis());
                                   VideoUtils.getInstance().setVidStsBean(videoAuth);

                                   // Live type 1 builds the source from the resource list; any
                                   // other value uses the single resource VO.
                                   if (videoBean.getVideoLiveType() == 1) {//直播
                                       setLiveVidInfo(videoAuth, videoBean, onLoadingListener);
                                   } else {//点播
                                       setVidInfo(videoAuth, videoBean, onLoadingListener);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure the cache is left unchanged and the listener gets
                                   // only onComplete.
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }

    /**
     * 重新获取播放鉴权
     */
    private void httpVis(final AliVideoBean videoBean, final OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // Same fetch, stamp and cache sequence for AliVideoBean, which always builds on-demand
        // info.
        doRxRequest(LearnApi.class)
                .getStsVideoAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VidStsBean>>() {
                               @Override
                               public void onNext(BaseResponse<VidStsBean> value) {
                                   VidStsBean videoAuth = value.getData();

                                   videoAuth.getResult().setTime(System.currentTimeMillis());
                                   VideoUtils.getInstance().setVidStsBean(videoAuth);
                                   // The AliVideoBean overload of setVidInfo is chosen here by the
                                   // static type of videoBean.
                                   setVidInfo(videoAuth, videoBean, onLoadingListener);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }


    private static void addCommonParams(Context mContext, Map<String, String> map) {
        String token = "";
        if (((Myapplication) mContext.getApplicationContext()).isLogin) {
            token = (String) SharePreferencesUtil.getData(mContext, "token", "");
        }
        map.put("token", token);
        map.put("device", "1");
        map.put("systemVersion", SystemUtils.getSystemVersion());
        map.put("appVersion", PackageUtil.getVersionName(mContext));
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        if (userId.length() > 0) {
            map.put("userid", userId);
        }
    }


    /**
     * Copies the region and the three STS credential values from the token into VidSts, together
     * with the bean's video id, cover and title. The purchase flag comes from VideoUtils state,
     * not from the bean.
     */
    private void setVidInfo(VidStsBean videoAuth, AliVideoBean videoBean, OnLoadingListener<AliVodVideoInfo> listener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(videoAuth.getResult().getAccessKeyId());
        vidSts.setAccessKeySecret(videoAuth.getResult().getAccessKeySecret());
        vidSts.setSecurityToken(videoAuth.getResult().getSecurityToken());
        vidSts.setRegion(videoAuth.getResult().getRegion());
        vidSts.setVid(videoBean.getVideoId());
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo aliVodVideoInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        boolean b = VideoUtils.getInstance().getCurrentCourseBuy();
        aliVodVideoInfo.setBuyCourse(b);
        listener.onFinish(aliVodVideoInfo);
    }

    /**
     * On-demand source for a VideoBean. The video id and url are read from the resource VO only
     * when it is present, so without a VO the VidSts is built with no vid set.
     */
    private void setVidInfo(VidStsBean videoAuth, VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> listener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(videoAuth.getResult().getAccessKeyId());
        vidSts.setAccessKeySecret(videoAuth.getResult().getAccessKeySecret());
        vidSts.setSecurityToken(videoAuth.getResult().getSecurityToken());
        vidSts.setRegion(videoAuth.getResult().getRegion());
        if (videoBean.getResouceVO() != null) {
            vidSts.setVid(videoBean.getResouceVO().getVideoId());
        }
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo aliVodVideoInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        boolean b = VideoUtils.getInstance().getCurrentCourseBuy();
        aliVodVideoInfo.setBuyCourse(b);
        // The flag is reset to false first and becomes true only when getTryListen() returns
        // exactly 1; values of 0 or 2 leave it false.
        aliVodVideoInfo.setTryListener(false);
        if (videoBean.getTryListen() == 1) {
            aliVodVideoInfo.setTryListener(true);
        }
        aliVodVideoInfo.setCoursewareId(videoBean.getCoursewareId());
        if (videoBean.getResouceVO() != null) {
            aliVodVideoInfo.setUrl(videoBean.getResouceVO().getUrl());
        }
        listener.onFinish(aliVodVideoInfo);
    }

    /**
     * Live variant: the vid comes from the first entry of the resource list, so that list must
     * hold at least one entry. The whole bean and the entry count are attached so the player can
     * reach the other entries.
     */
    private void setLiveVidInfo(VidStsBean videoAuth, VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> listener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(videoAuth.getResult().getAccessKeyId());
        vidSts.setAccessKeySecret(videoAuth.getResult().getAccessKeySecret());
        vidSts.setSecurityToken(videoAuth.getResult().getSecurityToken());
        vidSts.setRegion(videoAuth.getResult().getRegion());
        vidSts.setVid(videoBean.getResourceList().get(0).getVideoId());
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo aliVodVideoInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        boolean b = VideoUtils.getInstance().getCurrentCourseBuy();
        aliVodVideoInfo.setBuyCourse(b);
        aliVodVideoInfo.setTryListener(false);
        if (videoBean.getTryListen() == 1) {
            aliVodVideoInfo.setTryListener(true);
        }
        aliVodVideoInfo.setCoursewareId(videoBean.getCoursewareId());
        aliVodVideoInfo.setVideoBean(videoBean);
        // For example, a list of three resources gives a live video count of 3, with the first
        // entry's id as the starting vid.
        aliVodVideoInfo.setLiveVideoCount(videoBean.getResourceList().size());

        listener.onFinish(aliVodVideoInfo);
    }


    /**
     * 保存当前播放的进度
     *
     * @param currentSecond
     */

    public void saveVideoProgress(int currentSecond, VideoProgressBean videoProgressBean) {
        // Sends the seconds just watched to the server and logs the result. No listener is
        // involved.
        if (saveVideoProgressMap == null) {
            saveVideoProgressMap = new HashMap<>();
        } else {
            saveVideoProgressMap.clear();
        }

        // Max watch time grows by the reported seconds. With a stored value of 120 and
        // currentSecond 30, both the bean and the request carry maxSeeTime 150 and seeTime "30".
        // Each call adds again, so the same seconds reported twice are counted twice.
        videoProgressBean.setMaxSeeTime(videoProgressBean.getMaxSeeTime() + currentSecond);
        videoProgressBean.setSeeTime(String.valueOf(currentSecond));

        saveVideoProgressMap.put("courseId", videoProgressBean.getCourseId());
        // A null course name or chapter id is sent as a single space rather than dropped.
        saveVideoProgressMap.put("courseName", videoProgressBean.getCourseName() == null ? " " : videoProgressBean.getCourseName());
        saveVideoProgressMap.put("chapterId", videoProgressBean.getChapterId() == null ? " " : videoProgressBean.getChapterId());
        // The chapter name is sent only when non-empty, and the resource id and name only when the
        // id is non-empty, so those keys may be absent.
        if (!TextUtils.isEmpty(videoProgressBean.getChapterName())) {
            saveVideoProgressMap.put("chapterName", videoProgressBean.getChapterName());
        }
        saveVideoProgressMap.put("coursewareId", videoProgressBean.getCoursewareId());
        saveVideoProgressMap.put("coursewareName", videoProgressBean.getCoursewareName());

        if (!TextUtils.isEmpty(videoProgressBean.getResourceId())) {
            saveVideoProgressMap.put("resourceId", videoProgressBean.getResourceId());
            saveVideoProgressMap.put("resourceName", videoProgressBean.getResourceName());
        }
        // seeTime holds this session's seconds as set above, not the cumulative total.
        saveVideoProgressMap.put("seeTime", videoProgressBean.getSeeTime());//本次学习时间
        saveVideoProgressMap.put("maxSeeTime", String.valueOf(videoProgressBean.getMaxSeeTime()));
        saveVideoProgressMap.put("duration", String.valueOf(videoProgressBean.getDuration()));
        saveVideoProgressMap.put("typeId", videoProgressBean.getTypeId());
        saveVideoProgressMap.put("courseType", String.valueOf(videoProgressBean.getCourseType()));
        saveVideoProgressMap.put("coverThumbUrl", videoProgressBean.getCoverThumbUrl());
        saveVideoProgressMap.put("goodsId", videoProgressBean.getGoodsId());
        saveVideoProgressMap.put("deviceType", "1");

        // The field map itself is passed here, not a copy as in findOneVideo.
        doRxRequest(LearnApi.class)
                .saveVideoProgress(saveVideoProgressMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> state) {
                        // Only the response code is logged; no response code changes what happens
                        // next.
                        LogUtils.e(state.getCode() + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("保存进度失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 课程详情页面的课程信息
     * 根据课程id获取课程详情信息
     *
     * @param courseId
     * @param onLoadingListener
     */
    public void getCourseInfo(final Context context, String courseId, final OnLoadingListener<CourseInfoBean> onLoadingListener) {
        // Looks up course details. loginSign is "1" or "0" from the application's login flag.
        Myapplication myApplication = (Myapplication) context.getApplicationContext();
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("courseId", courseId);
        courseInfoMap.put("loginSign", myApplication.isLogin ? "1" : "0");
        doRxRequest(LearnApi.class).getCourseInfo(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CourseInfoBean>>() {
                               @Override
                               public void onNext(BaseResponse<CourseInfoBean> value) {
                                   // Code 1 delivers the data through onFinish. Any other code
                                   // shows the server message as a toast, and the listener gets
                                   // only onComplete.
                                   if (value.getCode() == 1) {
                                       CourseInfoBean data = value.getData();
                                       onLoadingListener.onFinish(data);
                                   } else {
                                       ToastUtils.show(value.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }

    /**
     * The caller's map is sent unchanged, with the same code-1 rule as getCourseInfo.
     */
    public void getPingTIsBuy(HashMap<String, String> map, final OnLoadingListener<CommonBean> onLoadingListener) {
        onLoadingListener.onStart();

        doRxRequest(LearnApi.class).getPingTIsBuy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CommonBean>>() {
                               @Override
                               public void onNext(BaseResponse<CommonBean> value) {
                                   if (value.getCode() == 1) {
                                       CommonBean data = value.getData();
                                       onLoadingListener.onFinish(data);
                                   } else {
                                       ToastUtils.show(value.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }

    /**
     * Returns a service proxy for the given API interface from the shared RetrofitServiceManager;
     * every request method here calls this afresh.
     */
    public <T> T doRxRequest(Class<T> cls) {
        return RetrofitServiceManager.getInstance().create(cls);
    }


    /**
     * Callback contract used by every request method: onStart at the beginning of the call on the
     * caller's thread, onFinish with data that may be null for video lookups, and onComplete after
     * success or error.
     */
    public interface OnLoadingListener<T> {
        void onStart();

        void onFinish(T t);

        void onComplete();
    }


    /**
     * Sends the caller's map directly. The parameter shadows the courseInfoMap field, so the
     * shared field is not touched.
     */
    public void getCourseInfo2(Map<String, String> courseInfoMap, final OnLoadingListener<CourseInfoBean2> onLoadingListener) {
        onLoadingListener.onStart();
        doRxRequest(LearnApi.class).getCourseInfo2(courseInfoMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CourseInfoBean2>>() {
                               @Override
                               public void onNext(BaseResponse<CourseInfoBean2> value) {
                                   if (value.getCode() == 1) {
                                       onLoadingListener.onFinish(value.getData());
                                   } else {
                                       ToastUtils.show(value.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }


    /**
     * Fetches group info from the caller's map under the same code-1 rule: toast and no onFinish
     * otherwise.
     */
    public void foundGroupInfo(HashMap<String, String> contentMap, final OnLoadingListener<FoundGroupInfoBean> onLoadingListener) {
        onLoadingListener.onStart();

        doRxRequest(LearnApi.class).foundGroupInfo(contentMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<FoundGroupInfoBean>>() {
                               @Override
                               public void onNext(BaseResponse<FoundGroupInfoBean> value) {
                                   if (value.getCode() == 1) {
                                       onLoadingListener.onFinish(value.getData());
                                   } else {
                                       ToastUtils.show(value.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   onLoadingListener.onComplete();
                               }

                               @Override
                               public void onComplete() {
                                   onLoadingListener.onComplete();
                               }
                           }

                );
    }
}
