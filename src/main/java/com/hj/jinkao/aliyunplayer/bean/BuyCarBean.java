/*
 * Holds only the goods id of an item; VideoProgressBean carries one as buyCarBean.
 */
package com.hj.jinkao.aliyunplayer.bean;

public class BuyCarBean {
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

}
