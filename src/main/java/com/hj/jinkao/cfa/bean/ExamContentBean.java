package com.hj.jinkao.cfa.bean;

import java.io.Serializable;

/**
 * One piece of a question, option or analysis: type "A" is text, "B" an image of w by h.
 */
public class ExamContentBean implements Serializable {

    private String type;
    private String content;
    private int w;
    private int h;
    private String url;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getUrl() {
        return url;
    }

}
