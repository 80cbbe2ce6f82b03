package com.hj.jinkao.main.bean;

/**
 * A course card of the classify detail's course list (title, price, image, time, status).
 */
public class LiveRadioBean {
    private String title;
    private String price;
    private String imgUrl;
    private String time;
    private String status;

    public LiveRadioBean(String title, String price, String imgUrl, String time, String status) {
        this.title = title;
        this.price = price;
        this.imgUrl = imgUrl;
        this.time = time;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
