/*
 * A BottomSheetDialog that sets its peek height to the natural height of its content layout the
 * first time it is shown. The collapsed sheet therefore shows the whole content. The height is
 * cached, so later shows skip measuring.
 */
package com.hj.jinkao.headline.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.FrameLayout;

import com.hj.jinkao.R;

public class WrapBottomSheetDialog extends BottomSheetDialog {

    /**
     * Zero means not yet measured, and it is set once on the first show.
     */
    int peekHeight = 0;

    public WrapBottomSheetDialog(Context context) {
        super(context);
    }

    public WrapBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public WrapBottomSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void show() {
        // super.show must run first so the sheet views exist before the findViewById calls below.
        super.show();

        if (peekHeight == 0) {
            View contentView = findViewById(R.id.content_layout);
            // A spec of 0 is UNSPECIFIED in both directions, so the measured height is the
            // content's natural height.
            contentView.measure(0, 0);
            peekHeight = contentView.getMeasuredHeight();
            View bottomSheetView = findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from((FrameLayout) bottomSheetView).setPeekHeight(peekHeight);
        }
    }
}
