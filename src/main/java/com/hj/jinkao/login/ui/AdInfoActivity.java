/*
 * Shows a splash advertisement with a countdown, then opens the main screen. At start the cached
 * ad description is read from shared preferences and, if it parses, its image URL is downloaded
 * through Glide on a background task and decoded into the ad view. In parallel, a handler re-posts
 * a message to itself each second, lowering a millisecond count and showing the remaining seconds,
 * and opens MainActivity when the count reaches zero. Tapping the ad cancels the pending countdown
 * message and opens MainActivity with an extra flag instead.
 */
package com.hj.jinkao.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.bean.AdImgInfoBean;
import com.hj.jinkao.network.JsonUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdInfoActivity extends BaseActivity {

    ImageView ivAd;
    TextView tvTip;
    private CountDownHandler mCountDownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_info);

        setStatusBarColor(this,0);
    }

    @Override
    protected void initView() {
        // An empty default means no ad has been stored; in that case no image is loaded, but the
        // countdown still runs.
        String imgInfo = (String) SharePreferencesUtil.getData(this,"ad_img_info","");
        if(!"".equals(imgInfo)){
            AdImgInfoBean bean = JsonUtils.GsonToBean(imgInfo,AdImgInfoBean.class);
            if(bean!=null&&bean.getResult()!=null){
                GetImageCacheAsyncTask task = new GetImageCacheAsyncTask(this);
                task.execute(bean.getResult().getImgUrl());
            }
        }

        mCountDownHandler = new CountDownHandler(this);
        Message message = mCountDownHandler.obtainMessage();
        message.arg1=0;
        message.arg2=1;
        message.what=88888;
        message.obj=3000;
        // The first tick arrives after one second carrying 3000, and each tick subtracts 1000, so
        // the label shows 3, 2, 1, 0. Navigation happens on the tick carrying 0, about four
        // seconds after start.
        mCountDownHandler.sendMessageDelayed(message,1000);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the pending tick stops the handler from also starting MainActivity and
                // finishing a second time.
                mCountDownHandler.removeMessages(88888);
                Intent intent = new Intent(AdInfoActivity.this, MainActivity.class);
                intent.putExtra("openAD", "1");
                startActivity(intent);
                finish();
            }
        });

    }
    public TextView getmCountNumber(){
        return tvTip;
    }
    public static class CountDownHandler extends Handler {
        /**
         * Held weakly so a queued tick does not keep a closed activity alive; a cleared or
         * finishing activity turns the tick into a no-op.
         */
        public final WeakReference<AdInfoActivity> mainActivityWeakReference;

        public CountDownHandler(AdInfoActivity TaskDetailActivity) {
            mainActivityWeakReference = new WeakReference<AdInfoActivity>(TaskDetailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AdInfoActivity activity = mainActivityWeakReference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 88888:
                    int countNumber = (int) msg.obj;
                    activity.getmCountNumber().setText(String.valueOf(countNumber / 1000)+"推广信息");
                    Message message = Message.obtain();
                    message.arg1=0;
                    message.arg2=1;
                    message.what=88888;
                    message.obj=countNumber-1000;
                    // Only a positive count schedules another tick; a count of 0 or below ends the
                    // splash.
                    if (countNumber>0){
                        sendMessageDelayed(message, 1000);
                    }else{
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                    break;
            }

        }

    }


    private class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;

        public GetImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            try {
                // get() blocks until Glide has the original-size file, which is why this runs in
                // doInBackground; any failure yields null.
                return Glide.with(context)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            // Null means the download failed, so the ad view is left unchanged.
            if (result == null) {
                return;
            }

            Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());

            ivAd.setImageBitmap(bitmap);
        }
    }
}
