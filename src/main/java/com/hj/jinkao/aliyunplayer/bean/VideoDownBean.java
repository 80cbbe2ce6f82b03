package com.hj.jinkao.aliyunplayer.bean;

/**
 * A courseware the player offers for download: id, title, type, cover and whether it is a trial.
 */
public class VideoDownBean {
    private boolean tryListen;
    private String coursewareId;
    private String title;
    private short type;
    private String converImg;

    public void setTryListen(boolean tryListen) {
        this.tryListen = tryListen;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(short type) {
        this.type = type;
    }

    public void setConverImg(String converImg) {
        this.converImg = converImg;
    }
}
