/*
 * Loads images into ImageViews through Glide, with optional placeholder and error images and an
 * optional transformation. Sizes given in dp are turned into px with DisplayUtil before Glide sees
 * them. The two private transformations key Glide's caches on their settings through equals,
 * hashCode and updateDiskCacheKey. This lets results with different settings be cached apart.
 */
package com.fenvera.commonlibrary.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Image loading over Glide. Radii and border widths are in dp. When a load fails and no error
 * image is given, Glide keeps the placeholder.
 */
public class GlideUtils {

    /** An empty address leaves the view as it is: the layout's placeholder stays. */
    public static void loadNormalImg(Context context, String path, ImageView imageView) {
        // Returning before Glide is called means no request is made and nothing in the view is
        // replaced.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadNormalImgWithPlaceholderOrError(Context context, String path, int placeholder, int error, ImageView imageView) {
        // The placeholder shows while loading, and the error image replaces it if the load fails.
        Glide.with(context).load(path).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadNormalImgWithError(Context context, String path, int error, ImageView imageView) {
        Glide.with(context).load(path).error(error).into(imageView);
    }

    public static void loadCircleTransImg(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).circleCrop().into(imageView);
    }

    public static void loadCircleTransImg(Context context, String path, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(path).placeholder(placeholder).error(error).circleCrop().into(imageView);
    }

    /** A round image ringed by a border dp wide in the colour resource colorRes. */
    public static void loadCircleTransImgWithBorder(Context context, String path, int dp, int colorRes, ImageView imageView) {
        // colorRes is resolved to a colour value here, and the border width is converted from dp
        // to px.
        Glide.with(context).load(path)
                .transform(new CircleBorder(DisplayUtil.dip2px(context, dp), ContextCompat.getColor(context, colorRes)))
                .into(imageView);
    }

    /** A round image ringed by a border borderDp wide in borderColor (a colour value). */
    public static void loadCircleTransImgWithBorder(Context context, String path, int placeholder, int borderDp, int borderColor, ImageView imageView) {
        Glide.with(context).load(path).placeholder(placeholder)
                .transform(new CircleBorder(DisplayUtil.dip2px(context, borderDp), borderColor))
                .into(imageView);
    }

    /** The raw resource as a circle of the given radius, with a clear margin around it (dp). */
    public static void loadCircleTransImgWithBorder(Context context, int rawId, int radius, int margin, ImageView imageView) {
        // The square target holds the circle plus its margin, and the margin ring is then erased
        // with colour 0. For example, radius 20 and margin 4 at density 2 give a 96 px square. The
        // 8 px ring is cleared from radius 40 to 48, leaving a 40 px (20 dp) circle.
        int size = DisplayUtil.dip2px(context, 2 * (radius + margin));
        Glide.with(context).load(rawId).override(size)
                .transform(new CircleBorder(DisplayUtil.dip2px(context, margin), 0))
                .into(imageView);
    }

    public static void loadRoundedCornersImg(Context context, String path, ImageView imageView, int radius) {
        // CenterCrop runs first so the image already fills the view's shape when the corners are
        // rounded.
        Glide.with(context).load(path)
                .transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                .into(imageView);
    }

    public static void loadRoundeCornersImgWithPlaceholderOrError(Context context, String path, int placeholder, int error, ImageView imageView, int radius) {
        Glide.with(context).load(path).placeholder(placeholder).error(error)
                .transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                .into(imageView);
    }

    /** The image blurred over about radius pixels. */
    public static void loadBlurTransImg(Context context, String url, ImageView imageView, int radius) {
        // radius is passed as given, not as dp, and Blur raises anything below 1 to 1.
        Glide.with(context).load(url).transform(new Blur(radius)).into(imageView);
    }

    public static void loadGif(Context context, String path, ImageView imageView) {
        Glide.with(context).asGif().load(path).into(imageView);
    }

    /** Must run on the main thread. */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Glide clears its disk cache only off the main thread, so a main-thread call hands it over. */
    public static void clearDiskCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /** Crops to a circle, then draws a ring of the given width and colour on its edge. */
    private static class CircleBorder extends BitmapTransformation {
        private final int width;
        private final int color;

        CircleBorder(int width, int color) {
            this.width = width;
            this.color = color;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The ring is drawn on the cropped bitmap itself, so it covers the circle's outer edge
            // and does not make the image bigger.
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            if (width <= 0) {
                return circle;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            // Drawing colour 0 normally would change nothing, so CLEAR is used to erase the pixels
            // under the stroke and make the ring transparent.
            if (color == 0) {
                paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            }
            float half = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // A stroke is centred on its path, so the radius is pulled in by half the width to put
            // the stroke's outer edge on the circle's edge. With half 50 and width 6, the circle
            // is drawn at radius 47 and covers 44 to 50.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, half - width / 2f, paint);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            // Width and colour both count, so Glide does not reuse a result made with another
            // border.
            return o instanceof CircleBorder && ((CircleBorder) o).width == width && ((CircleBorder) o).color == color;
        }

        @Override
        public int hashCode() {
            return 31 * width + color;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The class-name prefix keeps these keys apart from Blur's keys, even when the numbers
            // are the same.
            messageDigest.update(("CircleBorder" + width + "_" + color).getBytes(Charset.forName("UTF-8")));
        }
    }

    /** Blurs by shrinking the image radius times and scaling it back with filtering. */
    private static class Blur extends BitmapTransformation {
        private final int radius;

        Blur(int radius) {
            // Clamping to 1 prevents division by zero below. With a radius of 1 the image is
            // scaled to its own size, so there is no blur.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // For a 1000 x 600 image with radius 10, the image is shrunk to 100 x 60 and then
            // scaled back to 1000 x 600 with filtering. Math.max keeps each side at least 1 px
            // when radius is larger than a side.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, w / radius), Math.max(1, h / radius), true);
            // The result has the source's own size, and outWidth and outHeight are not used.
            return Bitmap.createScaledBitmap(small, w, h, true);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur && ((Blur) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key holds the radius, so each blur strength gets its own disk cache entry.
            messageDigest.update(("Blur" + radius).getBytes(Charset.forName("UTF-8")));
        }
    }
}
