/*
 * Builds a centered confirmation Dialog from the dialog_confirm layout, with a title, content text
 * and cancel and confirm buttons. Chained setters fill the texts and switch between one-button and
 * two-button modes by how the listener is registered. A button click first dismisses the dialog,
 * then calls whichever listeners are set. If the activity is null at construction, no dialog or
 * views are built; show and the text and listener setters check for this and do nothing.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hj.jinkao.R;

public class ConfirmDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView title, content, tvCancel, tvSure;

    private OnTwoButtonClickListener onTwoButtonClickListener;
    private OnOneButtonClickListener onOneButtonClickListener;
    private Activity activity;


    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {

        // With no activity, dialog and all four views stay null.
        if (activity == null) return;
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_confirm);

        title = (TextView) dialog.findViewById(R.id.tv_title);
        content = (TextView) dialog.findViewById(R.id.tv_content);
        tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvSure = (TextView) dialog.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Touching outside the dialog dismisses it by default; setCanceledOnTouchOutside can turn
        // this off.
        dialog.setCanceledOnTouchOutside(true);

        Window w = dialog.getWindow();
        // Without a window, centering is skipped, but the dialog is still usable.
        if (w == null) return;
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;

        w.setAttributes(lp);

    }

    public void show() {
        // Shows only when the dialog is not already showing and the activity is not finishing,
        // which avoids attaching a window to an activity that is going away.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }

    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }


    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any listener runs. Cancel calls only the two-button
        // listener; confirm calls both listener kinds if both are set.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (onTwoButtonClickListener != null) {
                    onTwoButtonClickListener.onCancelClick();
                }
                break;
            case R.id.tv_sure:
                if (onTwoButtonClickListener != null) {
                    onTwoButtonClickListener.onConfirmClick();
                }
                if (onOneButtonClickListener != null) {
                    onOneButtonClickListener.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    public interface OnTwoButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public interface OnOneButtonClickListener {
        void onConfirmClick();
    }

    /**
     * Two-button mode makes cancel visible and gives confirm the red background. Any one-button
     * listener set earlier is kept and still fires on confirm.
     */
    public ConfirmDialog setOnConfirmDialogClickListener(OnTwoButtonClickListener listener) {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_bg_6));
        }

        this.onTwoButtonClickListener = listener;
        return this;
    }

    /**
     * One-button mode hides cancel entirely (GONE, not INVISIBLE), so confirm stands alone.
     */
    public ConfirmDialog setOnConfirmDialogClickListener(OnOneButtonClickListener listener) {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_bg_6));
        }
        this.onOneButtonClickListener = listener;
        return this;
    }


    public ConfirmDialog setTitle(String title) {

        // A null or empty title leaves the title view untouched, including its visibility from the
        // layout.
        if (this.title != null && !TextUtils.isEmpty(title)) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
        }
        return this;
    }

    public ConfirmDialog setContent(String content) {
        // A null or empty string leaves the layout's content text in place.
        if (this.content != null && !TextUtils.isEmpty(content)) {
            this.content.setText(content);
        }
        return this;
    }

    public ConfirmDialog setBtRight(String tvSure) {

        // A null or empty label keeps the layout's default confirm text; setBtLeft follows the
        // same rule for cancel.
        if (this.tvSure != null && !TextUtils.isEmpty(tvSure)) {
            this.tvSure.setText(tvSure);
        }
        return this;
    }

    public ConfirmDialog setBtLeft(String tvCancel) {
        if (this.tvCancel != null && !TextUtils.isEmpty(tvCancel)) {
            this.tvCancel.setText(tvCancel);
        }
        return this;
    }

    public void setCanceledOnTouchOutside(boolean z) {
        dialog.setCanceledOnTouchOutside(z);

    }

}
