/*
 * Profile screen that shows the user's cached name, phone, ID number, nickname and avatar, and
 * lets the user change the nickname or the avatar. initView reads every value from
 * SharePreferencesUtil; the edit icon unlocks the nickname field and shows the save menu, and
 * saving sends the nickname to SetUserInfoPresenter. Tapping the avatar opens a bottom sheet for
 * camera or gallery, TakePhoto crops the image to a square, and takeSuccess uploads the file
 * through the same presenter. Replies come back through updataUserInfo, which caches the new
 * values, posts them on EventBus and locks the field again. TakePhoto needs the state,
 * activity-result and permission callbacks forwarded to it.
 */
package com.hj.jinkao.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.my.contract.SetUserInfoContract;
import com.hj.jinkao.my.presenter.SetUserInfoPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.KeyboardUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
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
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SetMyInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, View.OnClickListener,
        SetUserInfoContract.View {

    ImageView mybarIvBack;
    TextView mybarTvTitle;
    TextView mybarTvMenu;
    View mybarLine;
    RelativeLayout mybar;
    ImageView ivmy_head;
    ImageView ivModifyPass;
    RelativeLayout rlMyInfoHeadBg;
    LinearLayout activitySetMyInfo;
    LinearLayout llUserInfo;
    LinearLayout llSetName;
    TextView tvUserName;
    View vLine;
    LinearLayout llSetPhone;
    TextView tvUserPhone;
    View vLine1;
    LinearLayout llSetIdcard;
    TextView tvUserIdcard;
    EditText edtNikeName;
    /**
     * Created lazily by getTakePhoto and wrapped so its calls first pass the permission check in
     * invoke.
     */
    private TakePhoto takePhoto;
    /**
     * Call held back when invoke answers WAIT, so onRequestPermissionsResult can resume it once
     * the user answers.
     */
    private InvokeParam invokeParam;
    private Button btnChoosePhoto;
    private Button btnTakePhto;
    private Button btnCancel;
    /**
     * Built on the first avatar tap and reused for every later tap.
     */
    private Dialog mActionSheetDialog;
    private Dialog loadingDialog;
    private SetUserInfoPresenter mSetUserInfoPresenter;
    /**
     * Set in onDestroy so a late presenter call cannot show the loading dialog on a finished
     * activity.
     */
    private boolean mIsDestroyed = false;

    /**
     * Plain launch with no extras; everything the screen shows is read from the local cache.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetMyInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved bundle before the base onCreate runs, restoring
        // the state it wrote in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_my_info);
        setStatusBarColor(this, getResources().getColor(R.color.btn_normal));
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

        // All four views share this activity as listener; onClick tells them apart by view id.
        ivmy_head.setOnClickListener(this);
        mybarIvBack.setOnClickListener(this);
        mybarTvMenu.setOnClickListener(this);
        ivModifyPass.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        // Header height is half the screen width, e.g. a 1080 px wide screen gives a 540 px
        // header.
        double width = ScreenUtils.getScreenWidth(this);//顶部图片的宽高比是 2：1
        double height = 0.5 * width;
        rlMyInfoHeadBg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height));
        /*姓名-- 尝试从本地缓存中获取数据，如果没有，就隐去姓名那一栏*/
        String data = String.valueOf(SharePreferencesUtil.getData(this, "userName", ""));
        // getData falls back to the empty string, so a missing key hides the row instead of
        // showing blank text.
        if (data == null || "".equals(data)) {
            llSetName.setVisibility(View.GONE);
        } else {
            tvUserName.setText(data);
        }
        /*手机号-- 尝试从本地缓存中获取数据，如果没有，就隐去手机号那一栏*/
        String phone = String.valueOf(SharePreferencesUtil.getData(this, "userPhone", ""));
        if (phone == null || "".equals(phone)) {
            llSetPhone.setVisibility(View.GONE);
        } else {
            tvUserPhone.setText(phone);
        }
        /*身份证号-- 尝试从本地缓存中获取数据，如果没有，就隐去身份证号那一栏*/
        String idCard = String.valueOf(SharePreferencesUtil.getData(this, "userIdCard", ""));
        if (idCard == null || "".equals(idCard)) {
            llSetIdcard.setVisibility(View.GONE);
        } else {
            tvUserIdcard.setText(idCard);
        }
        /*昵称-- 尝试从本地缓存中获取nikename，如果没有，就获取手机号后4位*/
        String nikeName = (String) SharePreferencesUtil.getData(this, "userNikeName", "");
        // A cached nickname wins; without one the field falls back to the end of the cached phone.
        if (!"".equals(nikeName)) {
            edtNikeName.setText((String)SharePreferencesUtil.getData(this, "userNikeName", ""));
        } else {
            String myPhone = (String) SharePreferencesUtil.getData(this, "userPhone", "");
            if (!"".equals(myPhone)) {
            	// Only phone strings longer than five characters give a fallback: "12345678" has
            	// length 8, so substring(4) shows "5678"; shorter values leave the field empty.
            	if (myPhone.length() > 5) {
                    int length = myPhone.length();
                    edtNikeName.setText(myPhone.substring(length - 4));
				} 	
            }
        }
        //不可编辑
        edtNikeName.setFocusable(false);
        // The field stays read-only until the edit icon (iv_modify_pass) unlocks it.
        edtNikeName.setFocusableInTouchMode(false);
        /*头像，设置本地缓存的*/
        ImageLoader.loadCircleTransImgWithBorder(this,
                String.valueOf(SharePreferencesUtil.getData(this, "userHeadImg", "")),
                R.mipmap.ic_head_bitmap, 3, Color.WHITE, ivmy_head);//头像
        // This activity is passed in as the contract view, so the presenter's replies arrive
        // through the View methods below.
        mSetUserInfoPresenter = new SetUserInfoPresenter(this, this);
        //初始化bar
        initBar();
        //初始化头像，相册，拍照
        getTakePhoto();

        // 创建加载对话框
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");

    }

    private void initBar() {
        mybarTvTitle.setText("个人资料");
        mybarIvBack.setImageResource(R.mipmap.ic_back_whiter);
        mybarIvBack.setVisibility(View.VISIBLE);
        // The save menu text is set here, but it is revealed only in edit mode and hidden again by
        // updataUserInfo.
        mybarTvMenu.setText("保存");

        mybarLine.setVisibility(View.GONE);
        mybarTvTitle.setTextColor(Color.WHITE);
        // Replaces the status bar color set in onCreate so it matches the blue bar.
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
        mybar.setBackgroundResource(R.color.bg_navigationbar_blue);
    }

    /**
     * 拍照时的配置
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own picker; without this the system gallery would open.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * 选择图片之后的操作，裁剪等
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values give a 1:1 square crop, done by the library's own cropper.
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(true);

        return builder.create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar tap opens the camera or gallery sheet.
            case R.id.iv_my_head:
                showActionSheetDialog();

                break;
            case R.id.btn_cancel:
                mActionSheetDialog.dismiss();
                break;
            case R.id.btn_takePhoto:
                //获取拍照要保存图片的绝对路径
                File fileTake1 = new File(Environment.getExternalStorageDirectory(),
                        "/jinkao/" + System.currentTimeMillis() + ".jpg");
                if (!fileTake1.getParentFile().exists()) {
                    fileTake1.getParentFile().mkdirs();
                }
                Uri uriTake1 = Uri.fromFile(fileTake1);
                // The result does not return here: it comes through onActivityResult into
                // takeSuccess, takeFail or takeCancel.
                takePhoto.onPickFromCaptureWithCrop(uriTake1, getCropOptions());
                mActionSheetDialog.dismiss();

                break;
            case R.id.choosePhoto:
                //获取裁剪后要保存图片的绝对路径
                File fileTake2 = new File(Environment.getExternalStorageDirectory(),
                        "/jinkao/" + System.currentTimeMillis() + ".jpg");
                if (!fileTake2.getParentFile().exists()) {
                    fileTake2.getParentFile().mkdirs();
                }
                Uri uriTake2 = Uri.fromFile(fileTake2);

                // Gallery-only option; the camera path keeps the default options.
                configTakePhotoOption(takePhoto);//如果不设置，默认的是手机系统的相册
                takePhoto.onPickFromGalleryWithCrop(uriTake2, getCropOptions());//裁剪功能
                mActionSheetDialog.dismiss();

                break;
            case R.id.mybar_iv_back:
                // Besides finishing, the activity is removed from the shared ActivityManager
                // stack.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                // A blank trimmed nickname is refused with a toast; otherwise it is uploaded with
                // no image file.
                String myHeadNikeName = edtNikeName.getText().toString().trim();
                if (!"".equals(myHeadNikeName)) {
                    mSetUserInfoPresenter.uploadUserInfo(myHeadNikeName, null);
                } else {
                    showMessage("昵称不能为空");
                }

                break;
            case R.id.iv_modify_pass:
                // Focusable is restored before requestFocus, otherwise the request would have no
                // effect in touch mode.
                edtNikeName.setFocusableInTouchMode(true);
                edtNikeName.setFocusable(true);
                //requestFocus：对于使用了Touch模式的设备来说，当用户触摸屏幕之后，视图会立即进入Touch模式。
                // 当视图处于Touch模式，这个方法（requestFocus）不会产生效果，除非视图是focusable in Touch Mode。
                edtNikeName.requestFocus();
                mybarTvMenu.setVisibility(View.VISIBLE);//显示保存按钮
                //弹起键盘
                KeyboardUtils.openKeybord(edtNikeName, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    private void showActionSheetDialog() {
        // Later taps only show the already built sheet.
        if (mActionSheetDialog != null) {
            mActionSheetDialog.show();
        } else {
            mActionSheetDialog = new Dialog(this, R.style.my_action_sheet_dialog);
            View cameraView = LayoutInflater.from(this).inflate(R.layout.layout_camera_control, null);
            btnChoosePhoto = cameraView.findViewById(R.id.choosePhoto);
            btnTakePhto = cameraView.findViewById(R.id.btn_takePhoto);
            btnCancel = cameraView.findViewById(R.id.btn_cancel);
            btnChoosePhoto.setOnClickListener(this);
            btnTakePhto.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            Window window = mActionSheetDialog.getWindow();
            // The sheet is pinned to the bottom at full screen width, wraps its buttons' height
            // and is slightly transparent.
            window.getDecorView().setPadding(0, 0, 0, 0);//消除内边距
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 0;
            attributes.y = -1000;
            attributes.gravity = Gravity.BOTTOM;
            attributes.alpha = 0.9f;
            attributes.width = ScreenUtils.getScreenWidth(this);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            mActionSheetDialog.onWindowAttributesChanged(attributes);
            // Tapping outside closes the sheet, like the cancel button.
            mActionSheetDialog.setCanceledOnTouchOutside(true);
            mActionSheetDialog.setContentView(cameraView);
            mActionSheetDialog.show();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The cropped image is uploaded on its own; the empty nickname leaves the name out of this
        // request.
        File file = new File(result.getImage().getOriginalPath());
        mSetUserInfoPresenter.uploadUserInfo("", file);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("sdsfsdf", "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Creating the instance once keeps the capture state, saved and restored across
            // recreation, on a single object.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //获取TakePhoto实例
        getTakePhoto().onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto finish the capture or crop and call takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //以下代码为处理动态权限所需
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a type and lets PermissionManager resume the call stored in
        // invokeParam by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT the call is kept so it can run once the permission dialog returns.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps repeated calls from stacking dialogs; nothing is shown after
        // onDestroy.
        closeLoadingDialog();
        if (mIsDestroyed) return;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        // loadingDialog is null after onDestroy, so late calls do nothing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void updataUserInfo(String headImgUrl, String userNickName) {
        //修改头像
        if (headImgUrl != null) {
            SharePreferencesUtil.saveData(this, "userHeadImg", headImgUrl);
            EventBus.getDefault().post(new SetImgHeadMessageEvent(headImgUrl));
            ImageLoader.loadCircleTransImgWithBorder(this, headImgUrl, R.mipmap.ic_head_bitmap, 3, Color.WHITE, ivmy_head);
        }
        //修改昵称
        if (userNickName != null) {
            SharePreferencesUtil.saveData(this, "userNikeName", userNickName);
            edtNikeName.setText(userNickName);
            // This event carries both values, and headImgUrl may be null when only the nickname
            // changed.
            EventBus.getDefault().post(new SetImgHeadMessageEvent(userNickName, headImgUrl));
        }

        // After any reply the screen returns to read-only mode with the save menu hidden.
        mybarTvMenu.setVisibility(View.GONE);//隐藏保存按钮

        //不可编辑
        edtNikeName.setFocusable(false);
        edtNikeName.setFocusableInTouchMode(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking, paired with the end calls in onPause under the same activityName.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is dropped, so showLoadingDialog cannot bring it back.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
