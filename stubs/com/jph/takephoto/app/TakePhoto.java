// Small replacement for the TakePhoto library's app.TakePhoto: takes a picture with the system
// camera or picks pictures from the system gallery, optionally crops it, and reports the files
// to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Picks up to limit pictures. */
    void onPickMultiple(int limit);

    void onPickFromGallery();

    /** Picks one picture and writes it, cropped, to outPutUri (a file Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a picture with the camera into outPutUri (a file Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Takes a picture with the camera and writes it, cropped, to outPutUri (a file Uri). */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
