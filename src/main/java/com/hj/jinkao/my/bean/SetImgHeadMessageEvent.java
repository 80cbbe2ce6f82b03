package com.hj.jinkao.my.bean;

/**
 * Posted when the user's avatar or nickname changed; an empty value means unchanged.
 */
public class SetImgHeadMessageEvent {
    private String nikeName;
    private String imgUrl;

    public SetImgHeadMessageEvent(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public SetImgHeadMessageEvent(String nikeName, String imgUrl) {
        this.nikeName = nikeName;
        this.imgUrl = imgUrl;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
