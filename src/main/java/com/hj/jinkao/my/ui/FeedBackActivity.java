/*
 * Runs a feedback screen that sends an email or phone value, a text message and up to five images
 * through NetworkRequestAPI.saveFeedBack, with this activity receiving the upload result. The
 * image grid is backed by feedImgsBeanList. initView and a successful submit seed it with one
 * end-flagged bean that acts as the add cell, and each picked image is inserted just before the
 * last element. Images come from the TakePhoto library. Lifecycle callbacks are forwarded to it,
 * and it checks permissions through invoke. When a check must wait, the saved InvokeParam is
 * resumed in onRequestPermissionsResult. One loading dialog covers the upload and is closed on
 * both success and error.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.FeedBackImgAdapter;
import com.hj.jinkao.my.bean.FeedBackImgBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FeedBackActivity extends BaseActivity implements InvokeListener, TakePhoto.TakeResultListener, UplodFileCallback {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_feed_content)
    EditText edtFeedContent;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;

    /**
     * Built lazily by getTakePhoto. onCreate calls that first, so the action-sheet buttons can use
     * this field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Stored only when a permission check returns WAIT, then handed back to PermissionManager once
     * the user answers.
     */
    private InvokeParam invokeParam;
    private Button btnChoosePhoto, btnTakePhto, btnCancel;
    private Dialog mActionSheetDialog = null;
    /**
     * Backs the grid adapter. The last element is the end placeholder, and real images sit before
     * it.
     */
    private List<FeedBackImgBean> feedImgsBeanList = new ArrayList<>();
    private FeedBackImgAdapter feedBackImgAdapter;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedBackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so TakePhoto can read its saved parameters from the bundle
        // and the field exists before any click.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存拍照过程中的参数
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto turn the camera or gallery result into takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into TakePhoto's permission type, then resumes or drops the
        // pending call saved by invoke.
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The end-flagged bean is the add-image cell, so the grid starts with only that cell.
        FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
        feedBackImgBean.setEnd(true);
        feedImgsBeanList.add(feedBackImgBean);
        feedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_feed_back, feedImgsBeanList);
        // Three cells per row.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(feedBackImgAdapter);
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据上传中...");
    }


    private void initBar() {
        mybarTvTitle.setText("意见反馈");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("提交");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    @Override
    protected void initListener() {
        rvImgs.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The end cell opens the picker while there are fewer than six items. Five images
                // plus the placeholder make six, so the sixth tap shows the limit toast. Any other
                // cell opens a preview of its image path.
                if (feedImgsBeanList.get(position).isEnd()) {
                    if (feedImgsBeanList.size() < 6) {
                        showActionSheetDialog();
                    } else {
                        ToastUtils.showShort(FeedBackActivity.this, "最多上传5张");
                    }
                } else {
                    SinglePotoViewActivity.start(FeedBackActivity.this, feedImgsBeanList.get(position).getImgUrl());
                }
            }
        });
        rvImgs.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click removes the item at that position and redraws the whole grid.
                feedImgsBeanList.remove(position);
                feedBackImgAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                // Only an exactly empty string is rejected. Neither field is trimmed before these
                // checks.
                String email = edtEmail.getText().toString();
                String feedContent = edtFeedContent.getText().toString();
                if ("".equals(email)) {
                    ToastUtils.showShort(this, "邮箱或手机号不能为空");
                    return;
                }

                if ("".equals(feedContent)) {
                    ToastUtils.showShort(this, "意见反馈内容不能为空");
                    return;
                }

                // The dialog stays up until onSuccess or onError closes it. The whole list,
                // placeholder included, is passed to the request.
                showLoadingDialog();
                NetworkRequestAPI.saveFeedBack(this, email, feedContent, feedImgsBeanList, this);
                break;
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoInvocationHandler wraps the implementation in a proxy that calls invoke for
            // a permission check before running a picking method.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult. Other types are returned as they are.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The empty-list guard keeps size()-1 from being -1. Example: [img1, end] has size 2, so
        // the new bean goes in at index 1, giving [img1, img2, end]. setShowClose marks the new
        // cell as removable, and the original file path is stored.
        if (feedImgsBeanList != null && feedImgsBeanList.size() > 0) {
            FeedBackImgBean feedImgBean = new FeedBackImgBean();
            feedImgBean.setShowClose(true);
            feedImgBean.setImgUrl(result.getImage().getOriginalPath());
            feedImgsBeanList.add(feedImgsBeanList.size() - 1, feedImgBean);
            feedBackImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Makes gallery picking use the library's own gallery screen.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void showActionSheetDialog() {
        // The sheet is built once and reused on later taps.
        if (mActionSheetDialog != null) {
            mActionSheetDialog.show();
        } else {
            mActionSheetDialog = new Dialog(this, R.style.my_action_sheet_dialog);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_camera_control, null);
            btnChoosePhoto = (Button) v.findViewById(R.id.choosePhoto);
            btnTakePhto = (Button) v.findViewById(R.id.btn_takePhoto);
            btnCancel = (Button) v.findViewById(R.id.btn_cancel);
            //相册选择图片
            btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(file);
                    configTakePhotoOption(takePhoto);
                    takePhoto.onPickFromGallery();
                    mActionSheetDialog.dismiss();
                }
            });
            //拍照
            btnTakePhto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each capture targets a new timestamp-named file under a jinkao folder on
                    // external storage. Parent folders are created first so the camera can write
                    // there.
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(file);
                    takePhoto.onPickFromCapture(imageUri);
                    mActionSheetDialog.dismiss();
                }
            });
            //取消
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionSheetDialog.dismiss();
                }
            });

            Window dialogWindow = mActionSheetDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = -1000;
            // Bottom gravity, full screen width, content height and 0.9 alpha make the dialog sit
            // as a sheet along the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            lp.alpha = 0.9f;
            lp.width = ScreenUtils.getScreenWidth(this);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            mActionSheetDialog.onWindowAttributesChanged(lp);
            // Tapping outside the sheet dismisses it.
            mActionSheetDialog.setCanceledOnTouchOutside(true);
            mActionSheetDialog.setContentView(v);
            mActionSheetDialog.show();
        }
    }

    @Override
    public void upProgress(int id, long total, long current, float speedProgress, long currentProgress) {

    }

    @Override
    public void onSuccess(int id, String response) {
        // On a successful response the form is reset to its starting state, with empty fields and
        // only the placeholder cell, and an analytics event is recorded. The dialog closes either
        // way.
        if (JsonUtils.jsonResultSuccess(this, response, "")) {
            edtEmail.setText("");
            edtFeedContent.setText("");
            feedImgsBeanList.clear();
            FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
            feedBackImgBean.setEnd(true);
            feedImgsBeanList.add(feedBackImgBean);
            feedBackImgAdapter.notifyDataSetChanged();
            ZhugeSDK.getInstance().track(this, "意见反馈");
        }
        closeLoadingDialog();
    }

    @Override
    public void onError(int id, String msg) {
        // Nothing is cleared on error, so the user can resubmit the same input.
        ToastUtils.showShort(this, msg);
        closeLoadingDialog();
    }

    public void showLoadingDialog() {
        // Dismisses any open dialog before the flag check, then shows it again only while the
        // activity is alive.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this flag is set, showLoadingDialog returns early. Nulling the dialog makes later
        // close calls no-ops.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
