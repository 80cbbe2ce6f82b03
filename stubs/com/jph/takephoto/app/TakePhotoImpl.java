// Small replacement for the TakePhoto library's app.TakePhotoImpl. The camera is the system's
// ACTION_IMAGE_CAPTURE, writing to the file of the Uri it is given (handed on as a content Uri of
// the FileProvider that the manifest declares for this); the gallery is the system's ACTION_PICK
// (or ACTION_GET_CONTENT with withOwnGallery, which can return several pictures). A picked
// content Uri is turned into a real file path (the media store's path, or a copy in the app's
// cache). A crop is done here: the middle part of the picture with the asked side ratio is written
// as JPEG to the output file. The pending request survives the activity being recreated through
// onSaveInstanceState/onCreate.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final int MAX_CROP_SIDE = 1080;

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions takePhotoOptions;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takephoto_outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_cropOptions");
            limit = savedInstanceState.getInt("takephoto_limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_outPutUri", outPutUri);
        outState.putSerializable("takephoto_cropOptions", cropOptions);
        outState.putInt("takephoto_limit", limit);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    @Override
    public void onPickMultiple(int limit) {
        // Multiple picks here go through the system picker, so several pictures come back only
        // with withOwnGallery and a picker that honours EXTRA_ALLOW_MULTIPLE; the TakePhoto
        // library instead opens its own album screen for this.
        startPick(null, null, limit);
    }

    @Override
    public void onPickFromGallery() {
        startPick(null, null, 1);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        startPick(outPutUri, options, 1);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        startCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        startCapture(outPutUri, options);
    }

    private void startPick(Uri outPutUri, CropOptions options, int limit) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.limit = Math.max(1, limit);
        Intent intent;
        if (takePhotoOptions != null && takePhotoOptions.isWithOwnGallery()) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.limit > 1);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        start(intent, REQUEST_PICK);
    }

    private void startCapture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.limit = 1;
        Uri target = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            // The camera app gets the file through the app's FileProvider (see the manifest).
            try {
                target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".takephoto.fileprovider",
                        new File(outPutUri.getPath()));
            } catch (IllegalArgumentException e) {
                listener.takeFail(new TResult(new ArrayList<TImage>()), "无法保存照片");
                return;
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "没有可用的相机或相册");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            if (outPutUri != null && outPutUri.getPath() != null) {
                paths.add(outPutUri.getPath());
            }
        } else if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && paths.size() < limit; i++) {
                    addPath(paths, clipData.getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty()) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "没有取得图片");
            return;
        }
        if (cropOptions != null && outPutUri != null) {
            // This stub crops without showing any screen and always keeps the centred part with
            // the asked side ratio, unlike the TakePhoto library, which lets the user choose the
            // part in a crop screen.
            String cropped = crop(paths.get(0), outPutUri.getPath(), cropOptions);
            if (cropped == null) {
                listener.takeFail(new TResult(new ArrayList<TImage>()), "裁剪图片失败");
                return;
            }
            paths.clear();
            paths.add(cropped);
        }
        ArrayList<TImage> images = new ArrayList<>();
        for (String path : paths) {
            images.add(new TImage(path));
        }
        listener.takeSuccess(new TResult(images));
    }

    private void addPath(ArrayList<String> paths, Uri uri) {
        String path = toPath(uri);
        if (path != null) {
            paths.add(path);
        }
    }

    /** The file path of a picked picture; a content Uri without one is copied to the cache. */
    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Not a media store Uri: copied below.
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File copy = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the middle part of the picture with the asked side ratio to outPath as JPEG. */
    private static String crop(String inPath, String outPath, CropOptions options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inPath, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= MAX_CROP_SIDE && bounds.outHeight / (sample * 2) >= MAX_CROP_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(inPath, decode);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int aspectX = options.getAspectX() > 0 ? options.getAspectX() : width;
        int aspectY = options.getAspectY() > 0 ? options.getAspectY() : height;
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        File outFile = new File(outPath);
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(outFile)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
