/*
 * Callback receiving the int position of a clicked item.
 */
package com.hj.jinkao.aliyunplayer.listener;

public interface OnItemClickListener {
    void ItemClick(int position);
}
