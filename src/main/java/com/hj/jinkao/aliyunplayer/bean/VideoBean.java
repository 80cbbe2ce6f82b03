/*
 * Holds one courseware as the server returns it: the resource to play, two progress times, lecture
 * notes, the in-video question points, title, cover, a trial flag and a further list of resources.
 * ResouceVO and VideoVOBean each describe a single resource; only VideoVOBean adds a select flag.
 * Fields with no setter, such as resouceVO, videoLiveType and resourceList, are filled by parsing
 * alone.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * One courseware of a course (findOne.php): its video resource, the study progress and the question
 * points. "resouceVO" is the server's field name.
 */
public class VideoBean {
    /**
     * Null when the answer carries no such object, so callers check it before reading its videoId
     * or url.
     */
    private ResouceVO resouceVO;
    /**
     * maxSeeTime and seeTime are separate ints, both 0 when missing from the answer; nothing here
     * ties one to the other.
     */
    private int maxSeeTime;
    private int seeTime;
    /**
     * Typed as Object, so this class makes no assumption about a note's fields.
     */
    private java.util.List<Object> lectureNoteVoList;
    /**
     * Each entry's jumpTime is an Integer and may be null, so unboxing it without a check can
     * throw.
     */
    private java.util.List<VideoJumpArrayBean> jumpArray;
    private String coverThumbUrl;
    private String title;
    private int tryListen;
    private String coursewareId;
    private int videoLiveType;
    /**
     * Returned as held: null when the field is missing, empty when the answer sends an empty
     * array.
     */
    private java.util.List<VideoVOBean> resourceList;

    public ResouceVO getResouceVO() {
        return resouceVO;
    }

    public int getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(int maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }

    public int getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(int seeTime) {
        this.seeTime = seeTime;
    }

    public java.util.List<Object> getLectureNoteVoList() {
        return lectureNoteVoList;
    }

    public void setLectureNoteVoList(java.util.List<Object> lectureNoteVoList) {
        this.lectureNoteVoList = lectureNoteVoList;
    }

    public java.util.List<VideoJumpArrayBean> getJumpArray() {
        return jumpArray;
    }

    public void setJumpArray(java.util.List<VideoJumpArrayBean> jumpArray) {
        this.jumpArray = jumpArray;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public int getVideoLiveType() {
        return videoLiveType;
    }

    public java.util.List<VideoVOBean> getResourceList() {
        return resourceList;
    }

    public static class ResouceVO {
        private String resourceId;
        private String resourceName;
        private String videoId;
        /**
         * Carries both a videoId and a url; either may be null, and this class does not choose
         * between them.
         */
        private String url;

            public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class VideoVOBean {
        private String resourceName;
        private String videoId;
        /**
         * False unless the answer sets it or setSelect is called.
         */
        private boolean select;

            public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
