/*
 * Shows a typed code as one digit per box: a row of equal-width TextView boxes sits underneath a
 * transparent, cursorless EditText that fills the same area and takes the keyboard input. A
 * TextWatcher on that field copies its text into the boxes after every change and then reports the
 * length to the listener. getEditContent reads the field itself, so it and the boxes always show
 * the same text.
 */
package com.hj.jinkao.widgets.VerifyCodeView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for the 6-digit SMS code: one box per digit over a transparent input field. The listener
 * hears inputComplete() once all 6 digits are in, invalidContent() while fewer are.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the field's length cap and the length that counts as complete, so
     * changing it changes all three together.
     */
    private static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText editText;
    /**
     * Indexed by digit position, so boxes[i] shows character i of the field.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    /**
     * Stays null until setInputCompleteListener is called; the watcher checks for that.
     */
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Converts 4dp to pixels for the screen density: at density 2 this gives 8px on each side,
        // so adjacent boxes are 16px apart.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // A width of 0 with weight 1 makes the row split its width equally among the six
            // boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(margin, 0, margin, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        // The row is added before the field, so the FrameLayout draws the field on top and the
        // field receives the touches that bring up the keyboard.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field never holds more than six characters, so s.length() in the watcher stays
        // between 0 and CODE_LENGTH and longer pasted text is cut to six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor keep the field invisible, so only the boxes show
        // the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, which also clears boxes after a deletion:
                // for "123", boxes 0 to 2 show 1, 2 and 3 and boxes 3 to 5 are emptied.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Runs on every change, not only on the last one: typing six digits in turn gives
                // five invalidContent calls and then one inputComplete, and deleting a digit after
                // that calls invalidContent again.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * Returns whatever is typed so far, which may be fewer than six digits.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }
}
