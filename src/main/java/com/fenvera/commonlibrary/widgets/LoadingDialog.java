package com.fenvera.commonlibrary.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;

/** The busy dialog shown while a request runs: a spinner over a message. */
public class LoadingDialog {

    /** A dialog showing msg under a spinner. It can't be cancelled by touch or back key. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading_msg)).setText(msg);
        Dialog dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }
}
