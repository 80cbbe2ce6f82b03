package com.hj.jinkao.main.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hj.jinkao.R;

/**
 * 学习圈子 second level: a forum page opened on its own, under the same bar; its web page, bar and
 * buttons work as in LearningCircleActivity.
 */
public class LearningCircleTwoLevelActivity extends LearningCircleActivity {

    RelativeLayout mybar;
    ImageView ivChatEmotion;
    ImageView ivKeyboard;
    LinearLayout activityLearningCircleTwoLevel;

    @Override
    protected int layout() {
        return R.layout.activity_learning_circle_two_level;
    }
}
