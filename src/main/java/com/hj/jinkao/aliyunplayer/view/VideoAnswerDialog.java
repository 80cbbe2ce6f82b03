/*
 * Turns the shared confirm layout into a one-button notice that cannot be cancelled. The cancel
 * view is hidden and the content text is filled in from jumpTime. The remaining button first
 * dismisses the dialog and then reports position 0 to the listener, if one is set.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.listener.OnItemClickListener;

/**
 * The in-video question shown when playback reaches a jump point. The player pauses before
 * showing it; answering (the only button, position 0) closes it and tells the listener, which
 * resumes playback.
 */
public class VideoAnswerDialog {

    private Dialog dialog;
    private OnItemClickListener onItemClickListener;

    /**
     * The format call gets jumpTime / 60 and jumpTime % 60 as its two arguments; for example, 125
     * gives 2 and 5.
     */
    public VideoAnswerDialog(Context context, int jumpTime) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_confirm);
        // Because the dialog is not cancelable, back presses and outside touches cannot close it,
        // so the button is the only way shown here to close it and reach the listener.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.video_answer_title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(
                context.getString(R.string.video_answer_content, jumpTime / 60, jumpTime % 60));
        dialog.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        tvSure.setText(R.string.video_answer_continue);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, so the listener runs
                // after the dialog has closed.
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.ItemClick(0);
                }
            }
        });
    }

    public void show() {
        // Calling show on a dialog that is already showing does nothing, so repeated calls do not
        // stack windows.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnItemClickListenter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
