/*
 * Keeps the current course and playback position for the player: course info is kept through
 * SPUtils, while two progress beans live in memory on one lazily created instance.
 * setAudioPlayInfo seeds both beans from the course, the chosen lesson and an optional cart item.
 * playNextVideo then moves the video bean forward or backward through the course's flattened node
 * list, skipping entries that cannot play. getFileDownStatus matches the video bean's courseware
 * id against the course's downloads, and onDestroyVideo clears the video bean and the stored
 * course.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.text.TextUtils;

import com.hj.jinkao.aliyunplayer.bean.BuyCarBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.Node;
import com.hj.jinkao.aliyunplayer.bean.TagVideoProgressBean;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.bean.WatListInfo;
import com.hj.jinkao.aliyunplayer.model.AliVodDownloadResource;

import java.util.Iterator;
import java.util.List;

public class VideoPlayerUtils {
    private static VideoPlayerUtils mInstance = null;

    private VideoPlayerUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static VideoPlayerUtils getInstance() {
        if (mInstance == null) {
            synchronized (AnimatorUtils.class) {
                mInstance = new VideoPlayerUtils();
            }
        }
        return mInstance;
    }

    /**
     * 课程状态
     */
    public CourseInfoBean getCourseInfoBean() {
        // Never returns null: with nothing stored under the key, callers get a new empty bean, so
        // calls such as getCourseId() on the result need no null check.
        CourseInfoBean courseInfoBean = SPUtils.getData(COURSEINFOBEAN, CourseInfoBean.class);
        if (courseInfoBean==null) {
            return new CourseInfoBean();
        }
        return courseInfoBean;
    }

    public void setCourseInfoBean(String courseInfoBean) {
        // Stores the raw string under the same key that getCourseInfoBean reads back as a
        // CourseInfoBean.
        SPUtils.putString(COURSEINFOBEAN,courseInfoBean);
    }

    /**
     * 视频播放信息
     */
    public void setAudioPlayInfo(CourseInfoBean bean, Node Watchbean, BuyCarBean buyCarBean) {
        VideoProgressBean videoProgressBean = new VideoProgressBean();
        videoProgressBean.setIsOpenCourse(bean.getIsOpenCourse());
        videoProgressBean.setCourseId(bean.getCourseId());
        videoProgressBean.setCourseName(bean.getCourseName());
        videoProgressBean.setCourseType(bean.getType());
        videoProgressBean.setCoverThumbUrl(bean.getCoverUrl());
        videoProgressBean.setGoodsId(bean.getGoodsId());
        videoProgressBean.setTimeIndex(-1);
        videoProgressBean.setSpeedIndex(2);
        // Watchbean must be a WatListInfo, because it is cast before its lesson fields are copied;
        // a null Watchbean leaves those fields unset.
        if (Watchbean != null) {
            watListToVideoProgress(videoProgressBean, (WatListInfo) Watchbean);
        }
        // A cart item overrides the course's goodsId on the video bean only, and the tag bean
        // below keeps bean.getGoodsId(). For example, course goods 10 with cart goods 20 gives 20
        // here and 10 in the tag bean.
        if (buyCarBean != null) {
            videoProgressBean.setGoodsId(buyCarBean.getGoodsId());
            videoProgressBean.setBuyCarBean(buyCarBean);
        }
        setVideoProgressBean(videoProgressBean);

        // The tag bean repeats the same setup but never receives the cart item, and it is stored
        // apart from the video bean.
        TagVideoProgressBean TagvideoProgressBean = new TagVideoProgressBean();
        TagvideoProgressBean.setIsOpenCourse(bean.getIsOpenCourse());
        TagvideoProgressBean.setCourseId(bean.getCourseId());
        TagvideoProgressBean.setCourseName(bean.getCourseName());
        TagvideoProgressBean.setCourseType(bean.getType());
        TagvideoProgressBean.setCoverThumbUrl(bean.getCoverUrl());
        TagvideoProgressBean.setGoodsId(bean.getGoodsId());
        TagvideoProgressBean.setTimeIndex(-1);
        TagvideoProgressBean.setSpeedIndex(2);
        if (Watchbean != null) {
            watListToVideoProgress(TagvideoProgressBean, (WatListInfo) Watchbean);
        }
        setTagVideoProgressBean(TagvideoProgressBean);
    }

    /**
     * Copies the lesson's duration, trial flag, ids and names, and clears the end flag, so a bean
     * marked as past the last lesson is reset once a new lesson is loaded.
     */
    public void watListToVideoProgress(VideoProgressBean videoProgressBean, WatListInfo watListInfo) {
        videoProgressBean.setDuration(watListInfo.getDuration());
        videoProgressBean.setTryListen(watListInfo.getTryListen());
        videoProgressBean.setCoursewareId(watListInfo.getCoursewareId());
        videoProgressBean.setCoursewareName(watListInfo.getTitle());
        videoProgressBean.setChapterId(watListInfo.getChapterId());
        videoProgressBean.setChapterName(watListInfo.get_label());
        videoProgressBean.setTypeId(watListInfo.getTypeId());
        videoProgressBean.setEnd(false);
    }

    public void watListToVideoProgress(TagVideoProgressBean videoProgressBean, WatListInfo watListInfo) {
        videoProgressBean.setDuration(watListInfo.getDuration());
        videoProgressBean.setTryListen(watListInfo.getTryListen());
        videoProgressBean.setCoursewareId(watListInfo.getCoursewareId());
        videoProgressBean.setCoursewareName(watListInfo.getTitle());
        videoProgressBean.setChapterId(watListInfo.getChapterId());
        videoProgressBean.setChapterName(watListInfo.get_label());
        videoProgressBean.setTypeId(watListInfo.getTypeId());
        videoProgressBean.setEnd(false);
    }

    public void playNextVideo(String coursewareId, boolean isnext) {
        // Uses the in-memory bean returned here, so the search below edits it in place.
        VideoProgressBean videoProgressBean = getVideoProgressBean();
        List<Node> nodes = NodeHelper.getCourseInfo(getCourseInfoBean());
        // The loop does not stop at the first match, and if no node has this play id the bean is
        // left unchanged. Example: with nodes [chapter, A, B] and A current at index 1, isnext
        // searches from index 2 and loads B.
        for (int i = 0; i < nodes.size(); i++) {
            if (TextUtils.equals(coursewareId, nodes.get(i).getPlayId())) {
                if (isnext) {
                    loopNextVideoId(nodes, videoProgressBean, i + 1, true);
                } else {
                    loopNextVideoId(nodes, videoProgressBean, i - 1, false);
                }
            }
        }
        setVideoProgressBean(videoProgressBean);
    }

    /**
     * Recursively steps through the nodes, forward when one is true and backward otherwise, until
     * it finds a leaf of type "1" or "2" with a non-empty play id. Running off the list instead
     * marks the bean as at the end or at the start. For example, moving next from the last of 3
     * nodes calls this with index 3, which sets end true and start false.
     */
    private void loopNextVideoId(List<Node> nodes, VideoProgressBean videoProgressBean, int index, boolean one) {
        if (one) {
            if (index >= nodes.size()) {
                videoProgressBean.setEnd(true);
                videoProgressBean.setStart(false);
                return;
            } else {
                Node tree = nodes.get(index);
                if (TextUtils.equals(tree.typeId(), "1") || TextUtils.equals(tree.typeId(), "2")) {
                    if (tree.isLeaf() && !TextUtils.isEmpty(tree.getPlayId())) {
                        videoProgressBean.setCoursewareId(tree.getPlayId());
                        // The node must be a WatListInfo for this cast to succeed. The copy clears
                        // the end flag but leaves the start flag as it was.
                        watListToVideoProgress(videoProgressBean, (WatListInfo) tree);
                    } else {
                        loopNextVideoId(nodes, videoProgressBean, index + 1, true);
                    }
                } else {
                    loopNextVideoId(nodes, videoProgressBean, index + 1, true);
                }
            }
        } else {
            if (index < 0) {
                videoProgressBean.setStart(true);
                videoProgressBean.setEnd(false);
                return;
            } else {
                Node tree = nodes.get(index);
                if (TextUtils.equals(tree.typeId(), "1") || TextUtils.equals(tree.typeId(), "2")) {
                    if (tree.isLeaf() && !TextUtils.isEmpty(tree.getPlayId())) {
                        videoProgressBean.setCoursewareId(tree.getPlayId());
                        watListToVideoProgress(videoProgressBean, (WatListInfo) tree);
                    } else {
                        loopNextVideoId(nodes, videoProgressBean, index - 1, false);
                    }
                } else {
                    loopNextVideoId(nodes, videoProgressBean, index - 1, false);
                }
            }
        }
    }

    public void setVideoProgressBean(VideoProgressBean videoProgressBean) {
        this.videoProgressBean = videoProgressBean;
    }

    public void setTagVideoProgressBean(TagVideoProgressBean tagVideoProgressBean) {
        this.tagVideoProgressBean = tagVideoProgressBean;
    }

    public VideoProgressBean getVideoProgressBean() {
        if (null == videoProgressBean) {
            videoProgressBean = new VideoProgressBean();
        }
        return videoProgressBean;
    }

    public TagVideoProgressBean getTagVideoProgressBean() {
        if (null == tagVideoProgressBean) {
            tagVideoProgressBean = new TagVideoProgressBean();
        }
        return tagVideoProgressBean;
    }

    /**
     * These progress beans are held only in memory, and their getters create empty ones on demand,
     * so those getters never return null.
     */
    private VideoProgressBean videoProgressBean;
    private TagVideoProgressBean tagVideoProgressBean;
    private CourseInfoBean courseInfoBean;
    private final static String COURSEINFOBEAN = "videoCourseInfoBean";

    public int getFileDownStatus() {
        CourseInfoBean bean = getCourseInfoBean();
        if (bean == null) {
            return 0;
        }
        VideoProgressBean videoProgressBean = getVideoProgressBean();
        // Downloads are looked up by course id and matched on vodId against the current courseware
        // id. The first match's status is returned, and 0 covers a null list, an empty list or no
        // match.
        List<AliVodDownloadResource> allVideoDownload = CourseDownLoadUtil.getDownloadByCategoryId(AppUtils.getmInstance().getContext(), bean.getCourseId());
        if (allVideoDownload == null || allVideoDownload.size() <= 0) {
            return 0;
        }
        Iterator<AliVodDownloadResource> iterator = allVideoDownload.iterator();
        while (iterator.hasNext()) {
            AliVodDownloadResource downloadResource = iterator.next();
            if (downloadResource.getVodId().equals(videoProgressBean.getCoursewareId())) {
                return downloadResource.getDownStatus();
            }
        }
        return 0;
    }

    public void onDestroyVideo() {
        // Clears the video bean and stores null under the course key, while the tag bean is kept.
        // The next getVideoProgressBean call then builds a fresh empty bean.
        setVideoProgressBean(null);
        setCourseInfoBean(null);
    }
}
