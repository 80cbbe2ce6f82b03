/*
 * Binds an activity's layout views to its fields with ButterKnife helpers and sends clicks on the
 * back, close and send images to the activity's Onclick method. The constructor fills the fields.
 * unbind nulls them and removes the three listeners. The three View fields keep the clickable
 * views so their listeners can still be removed after the activity's references are cleared.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LearningCircleTwoLevelActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which marks the binding as cleared.
     */
    private LearningCircleTwoLevelActivity target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View mybarIvBackView;
    private View mybarIvCloseView;
    private View ivSendView;

    public LearningCircleTwoLevelActivity_ViewBinding(LearningCircleTwoLevelActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LearningCircleTwoLevelActivity_ViewBinding(final LearningCircleTwoLevelActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once with this description if the id is missing from the layout, instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        mybarIvBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches Onclick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call this same method, so the activity must tell them
                // apart by the passed view's id.
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mybar_iv_close, "field 'mybarIvClose' and method 'Onclick'");
        target.mybarIvClose = Utils.castView(view, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
        mybarIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // Finds and casts in one step, so a view of a different type under this id fails here.
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.ivChatEmotion = Utils.findRequiredViewAsType(source, R.id.iv_chat_emotion, "field 'ivChatEmotion'", ImageView.class);
        target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        target.edtReplay = Utils.findRequiredViewAsType(source, R.id.edt_replay, "field 'edtReplay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'Onclick'");
        target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
        ivSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
        target.activityLearningCircle = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle, "field 'activityLearningCircle'", RelativeLayout.class);
        target.activityLearningCircleTwoLevel = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle_two_level, "field 'activityLearningCircleTwoLevel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LearningCircleTwoLevelActivity target = this.target;
        // A second call to unbind fails here because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mybarIvBack = null;
        target.mybarIvClose = null;
        target.mybarTvTitle = null;
        target.mybar = null;
        target.myProgressBar = null;
        target.webView = null;
        target.ivChatEmotion = null;
        target.ivKeyboard = null;
        target.edtReplay = null;
        target.ivSend = null;
        target.llChatInput = null;
        target.activityLearningCircle = null;
        target.activityLearningCircleTwoLevel = null;

        // Removing the listeners matters because each anonymous listener captures target, and
        // leaving it in place would keep the activity reachable through the view.
        mybarIvBackView.setOnClickListener(null);
        mybarIvBackView = null;
        mybarIvCloseView.setOnClickListener(null);
        mybarIvCloseView = null;
        ivSendView.setOnClickListener(null);
        ivSendView = null;
    }
}
