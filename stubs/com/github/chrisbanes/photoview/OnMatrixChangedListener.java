// Stand-in for PhotoView's matrix callback (com.github.chrisbanes.photoview
// .OnMatrixChangedListener): gets the rectangle the picture is shown in whenever it changes.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
