// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.widget.DocView (the view that shows
// the session's document, PPT or whiteboard). The stand-in draws the current page as a plain
// white page with the document name and the page number.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DocView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String docName = "";
    private int page;
    private int pageCount;

    public DocView(Context context) {
        this(context, null);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(32);
    }

    public void showPage(String docName, int page, int pageCount) {
        this.docName = docName == null ? "" : docName;
        this.page = page;
        this.pageCount = pageCount;
        setContentDescription(getPageText());
        invalidate();
    }

    public String getPageText() {
        return page == 0 ? "" : docName + " " + page + "/" + pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(getPageText(), 24, getHeight() / 2f, paint);
    }
}
