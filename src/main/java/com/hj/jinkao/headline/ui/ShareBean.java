package com.hj.jinkao.headline.ui;

import android.graphics.Bitmap;

/**
 * What a headline share sends: the page's url, title, description and image URL, plus the
 * thumbnail made from that image.
 */
public class ShareBean {
    private String url;
    private String title;
    private String desc;
    private String image;
    private Bitmap thumb;

    public ShareBean(String url, String title, String desc, String image) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
