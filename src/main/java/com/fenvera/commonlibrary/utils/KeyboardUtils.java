package com.fenvera.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Opening and closing the soft keyboard, and watching it come and go. */
public class KeyboardUtils {

    public interface OnSoftKeyboardChangeListener {
        /** height is the keyboard's height in px, 0 while it is hidden. */
        void onSoftKeyBoardChange(int height, boolean visible);
    }

    public static void openKeybord(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Tells the listener each time the keyboard's height changes. The keyboard's height is the part
     * of the window below the visible frame, less the smallest such part seen for the current window
     * height (the part taken by a navigation bar).
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;
            private int baseline = Integer.MAX_VALUE;
            private int lastRootHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decor.getRootView().getHeight();
                if (rootHeight != lastRootHeight) {
                    lastRootHeight = rootHeight;
                    baseline = Integer.MAX_VALUE;
                }
                int gap = Math.max(0, rootHeight - visible.bottom);
                baseline = Math.min(baseline, gap);
                int height = gap - baseline;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftKeyBoardChange(height, height > 0);
                }
            }
        });
    }
}
