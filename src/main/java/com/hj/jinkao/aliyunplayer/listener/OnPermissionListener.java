/*
 * Callback pair reporting whether a permission request succeeded or failed.
 */
package com.hj.jinkao.aliyunplayer.listener;

public interface OnPermissionListener {

    /**
     * 请求权限成功
     */
    void requestSuccess();

    /**
     * 请求权限失败
     */
    void requestFailed();

}
