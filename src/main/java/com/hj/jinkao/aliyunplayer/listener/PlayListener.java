/*
 * Click listener whose onClick does nothing; subclasses supply behaviour.
 */
package com.hj.jinkao.aliyunplayer.listener;

import android.view.View;

public class PlayListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
