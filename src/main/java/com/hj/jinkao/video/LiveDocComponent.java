package com.hj.jinkao.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.widget.DocView;

/**
 * The live room's document (PPT) for rooms of type 2: a DocView that DWLive shows the room's
 * document on. The room screen swaps it with the video between the main area and the floating
 * window.
 */
public class LiveDocComponent extends RelativeLayout {

    public LiveDocComponent(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DocView docView = new DocView(context);
        addView(docView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DWLive.getInstance().setDocView(docView);
    }
}
