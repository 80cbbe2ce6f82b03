package com.hj.jinkao.questions.bean;


/**
 * One lookup table image; show is kept on the client.
 */
public class TrariffResultBean {
    private String name;
    private String url;
    private boolean show;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
