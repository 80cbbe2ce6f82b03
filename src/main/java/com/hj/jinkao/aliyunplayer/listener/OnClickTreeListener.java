/*
 * Callback receiving the tree Node that was clicked.
 */
package com.hj.jinkao.aliyunplayer.listener;

import com.hj.jinkao.aliyunplayer.bean.Node;

public interface OnClickTreeListener {
    void onClickTree(Node node);
}
