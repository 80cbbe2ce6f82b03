/*
 * Builds one banner page: createView makes an ImageView, and UpdateUI loads that page's image URL
 * into it.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hj.jinkao.R;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

/**
 * One page of the home banner: the banner image loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The same banner mipmap is the placeholder while loading and the image shown if loading
        // fails; position is not used.
        ImageLoader.loadNormalImgWithPlaceholderOrError(context, data, R.mipmap.ic_banner_bitmap, R.mipmap.ic_banner_bitmap, imageView);
    }
}
