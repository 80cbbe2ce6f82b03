/*
 * One static entry point for loading images into ImageView widgets: plain, circular, bordered,
 * rounded-corner, blurred and GIF loads, plus clearing the memory and disk caches. Every method
 * passes its arguments unchanged and in the same order to the GlideUtils method of the same name
 * and returns nothing. All behaviour, including what a null or empty path does, is therefore
 * decided in GlideUtils.
 */
package com.fenvera.commonlibrary.imageloader;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    public static void loadNormalImg(Context context, String path, ImageView imageView) {
        GlideUtils.loadNormalImg(context, path, imageView);
    }

    /**
     * Placeholder and error images are given as int resource ids; the overload above takes
     * neither.
     */
    public static void loadNormalImgWithPlaceholderOrError(Context context, String path, int resourcePlaceholder, int resourceError, ImageView view) {
        GlideUtils.loadNormalImgWithPlaceholderOrError(context, path, resourcePlaceholder, resourceError, view);
    }

    public static void loadNormalImgWithError(Context context, String path, int resourceError, ImageView view) {
        GlideUtils.loadNormalImgWithError(context, path, resourceError, view);
    }

    public static void loadCircleTransImg(Context context, String path, ImageView imageView) {
        GlideUtils.loadCircleTransImg(context, path, imageView);
    }

    public static void loadCircleTransImg(Context context, String path, int resourcePlaceholder, int resourceError, ImageView view) {
        GlideUtils.loadCircleTransImg(context, path, resourcePlaceholder, resourceError, view);
    }

    /**
     * Three overloads share this name. This one takes dp and resourceIDColor; the next takes
     * placeholder, error and colour ids; the last takes a raw resource id in place of a path.
     */
    public static void loadCircleTransImgWithBorder(Context context, String path, int dp, int resourceIDColor, ImageView imageView) {
        GlideUtils.loadCircleTransImgWithBorder(context, path, dp, resourceIDColor, imageView);
    }

    public static void loadCircleTransImgWithBorder(Context context, String path, int resourcePlaceholder, int resourceError, int resourceIDColor, ImageView view) {
        GlideUtils.loadCircleTransImgWithBorder(context, path, resourcePlaceholder, resourceError, resourceIDColor, view);
    }

    /**
     * The image comes from rawId, an int resource, not from a String path; radius and margin are
     * passed through as given.
     */
    public static void loadCircleTransImgWithBorder(Context context, int rawId, int radius, int margin, ImageView imageView) {
        GlideUtils.loadCircleTransImgWithBorder(context, rawId, radius, margin, imageView);
    }

    /**
     * Here and in the next method, radius comes after the view, while every circle method ends
     * with the view.
     */
    public static void loadRoundedCornersImg(Context context, String path, ImageView imageView, int radius) {
        GlideUtils.loadRoundedCornersImg(context, path, imageView, radius);
    }

    public static void loadRoundeCornersImgWithPlaceholderOrError(Context context, String path, int resourcePlaceholder, int resourceError, ImageView imageView, int radius) {
        GlideUtils.loadRoundeCornersImgWithPlaceholderOrError(context, path, resourcePlaceholder, resourceError, imageView, radius);

    }

    /**
     * The source is named url here rather than path, but it is forwarded in the same position.
     */
    public static void loadBlurTransImg(Context context, String url, ImageView imageView, int radius) {
        GlideUtils.loadBlurTransImg(context, url, imageView, radius);
    }


    /**
     * 加载GIF动图
     */
    public static void loadGif(Context context, String path, ImageView imageView) {
        GlideUtils.loadGif(context, path, imageView);
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemory(Context context) {
        GlideUtils.clearMemory(context);
    }

    /**
     * 清除磁盘缓存
     */
    public static void clearDiskCache(Context context) {
        GlideUtils.clearDiskCache(context);

    }

}
