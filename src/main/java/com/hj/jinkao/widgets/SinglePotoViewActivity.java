/*
 * Shows one image full screen in a zoomable PhotoView, taken either from a drawable resource id or
 * from a URL. Each of the two start overloads puts a single extra. onCreate reads both extras
 * before the layout is set, and initView loads whichever one is present. initListener attaches the
 * PhotoView listeners and a back button that closes the screen.
 */
package com.hj.jinkao.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

import butterknife.BindView;

/**
 * 单张照片查看 + 缩放
 */
public class SinglePotoViewActivity extends BaseActivity {

    @BindView(R.id.iv_poto_view)
    PhotoView ivPotoView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * 0 means no resource was passed, matching the default used when reading the extra.
     */
    private int resoureId=0;
    private String mUrl = "";


    /**
     * Only "resoureId" is set, so onCreate gets null for the url.
     */
    public static void start(Context context, int resourceId){
        Intent intent =new Intent(context,SinglePotoViewActivity.class);
        intent.putExtra("resoureId",resourceId);
        context.startActivity(intent);
    }

    /**
     * Only "url" is set, so resoureId falls back to 0.
     */
    public static void start(Context context, String url){
        Intent intent =new Intent(context,SinglePotoViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            resoureId=getIntent().getIntExtra("resoureId",0);
            // getStringExtra returns null when the key is absent, which initView checks for.
            mUrl = getIntent().getStringExtra("url");
        }
        setContentView(R.layout.activity_single_poto_view);
    }



    @Override
    protected void initView() {
        if (resoureId!=0){
            Drawable drawable = ContextCompat.getDrawable(this,resoureId);
            ivPotoView.setImageDrawable(drawable);
        }
        // Glide loads asynchronously; if both values were present, the loaded bitmap would replace
        // the resource drawable.
        if (mUrl!=null&&!"".equals(mUrl)){
            Glide.with(this).asBitmap().load(mUrl).into(ivPotoView);
        }
    }

    @Override
    protected void initListener() {
        ivPotoView.setOnMatrixChangeListener( new MatrixChangeListener());
        ivPotoView.setOnPhotoTapListener(new PhotoTapListener());
        ivPotoView.setOnSingleFlingListener(new SingleFlingListener());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Besides finish, the activity is also passed to the shared ActivityManager's
                // killActivity.
                ActivityManager.getInstance().killActivity(SinglePotoViewActivity.this);
            }
        });
    }

    @Override
    protected void findView() {

    }




    private class SingleFlingListener implements OnSingleFlingListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Returning true reports each fling it receives as handled.
            return true;
        }
    }

    private class MatrixChangeListener implements OnMatrixChangedListener {
        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }

    private class PhotoTapListener implements OnPhotoTapListener {

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
        }
    }
}
