/*
 * Supplies a fixed grid of faces whose items are generated rather than stored. getItem builds the
 * code for a position. getView shows that code through FaceStringUtil.parseFaceMsg and gives the
 * cell a click listener that inserts the same code into the shared EditText.
 */
package com.hj.jinkao.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.utils.FaceStringUtil;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.Locale;

/**
 * The emoji panel of the live chat. Tapping a face puts its chat code ("[em2_01]" ... "[em2_20]",
 * which FaceStringUtil turns back into the face when the message is shown) into the chat input at
 * the cursor.
 */
public class FaceGridViewAdapter extends BaseAdapter {

    /**
     * Sets both the cell count and the highest code number, since codes run from 1 to FACE_COUNT.
     */
    private static final int FACE_COUNT = 20;

    private final Context mContext;
    private final EditText mEditText;

    public FaceGridViewAdapter(Context context, EditText editText) {
        mContext = context;
        mEditText = editText;
    }

    @Override
    public int getCount() {
        return FACE_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // Positions start at zero and codes at one, padded to two digits: position 0 gives
        // "[em2_01]" and position 19 gives "[em2_20]". Locale.US keeps the digits ASCII whatever
        // the device locale is.
        return String.format(Locale.US, "[em2_%02d]", position + 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are built in code, not inflated, so a recycled convertView is one of the TextViews
        // made below and the cast holds.
        TextView face = (TextView) convertView;
        if (face == null) {
            face = new TextView(mContext);
            face.setGravity(Gravity.CENTER);
            face.setTextSize(22);
            // A grid child needs AbsListView.LayoutParams; the height is 40dp converted to pixels
            // for this screen.
            face.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(mContext, 40)));
        }
        final String code = (String) getItem(position);
        face.setText(FaceStringUtil.parseFaceMsg(mContext, code));
        // A new listener is set on every bind, so a recycled cell inserts the code of its current
        // position, not the one it was first built for.
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectionStart returns -1 when the field has no cursor; clamping to 0 inserts
                // at the start instead of at an invalid index.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, code);
            }
        });
        return face;
    }
}
