/*
 * Shows a short toast centered on screen, built from the dialog_hint layout with the message text
 * and an optional warning icon, and lets callers dismiss the latest one. The static fields hold
 * only the most recent toast and its views, so each show replaces them and cancel acts on that
 * latest toast alone.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hj.jinkao.R;

public class ToastUtils {
    private static Toast toast;
    private static TextView tvMessage;
    private static View view;

    public static void cancel() {
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
    }

    public static void show(boolean iswarn, String message) {
        // Null or empty messages return early, leaving any earlier toast untouched.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        toast = null;
        toast = new Toast(AppUtils.getmInstance().getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        view = LayoutInflater.from(AppUtils.getmInstance().getContext()).inflate(R.layout.dialog_hint, null);
        tvMessage = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivWarn = (ImageView) view.findViewById(R.id.iv_warning);
        if (iswarn) {
            ivWarn.setVisibility(View.VISIBLE);
        } else {
            ivWarn.setVisibility(View.GONE);
        }
        tvMessage.setText(message);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(String message) {
        show(false, message);
    }


}
