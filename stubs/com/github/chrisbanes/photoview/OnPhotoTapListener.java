// Stand-in for PhotoView's tap callback (com.github.chrisbanes.photoview.OnPhotoTapListener):
// x and y are where the picture was tapped, as fractions (0..1) of its shown width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
