/*
 * Collects a problem report and submits it through NetworkRequestAPI. The report has one of four
 * feedback categories, a text description and up to five images. The two start overloads set the
 * mode: type 1 carries a room id, type 2 carries course, subject, chapter and exam-point ids, and
 * the confirm handler calls a different request for each mode. Images come from a TakePhoto helper
 * wrapped in a permission proxy; the activity forwards lifecycle, result and permission callbacks
 * to it and receives picked files in takeSuccess. feedBackImgBeanList is shared by the adapter and
 * every handler, and upload results arrive through UplodFileCallback, which closes the loading
 * dialog and finishes the screen on success.
 */
package com.hj.jinkao.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.hj.jinkao.main.adapter.ProblemFeekBackAdapter;
import com.hj.jinkao.my.bean.FeedBackImgBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ProblemFeekbackActivity extends BaseActivity implements InvokeListener, TakePhoto.TakeResultListener, UplodFileCallback {

    /**
     * Held while a permission request is pending, so onRequestPermissionsResult can resume the
     * TakePhoto call that asked for it.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto, which onCreate calls first, so the dialog handlers that read
     * this field directly see a non-null instance.
     */
    private TakePhoto takePhoto;
    /**
     * Built on the first showActionSheetDialog call and reused afterwards; the three button fields
     * are assigned at the same time.
     */
    private Dialog mActionSheetDialog;
    private Button btnChoosePhoto;
    private Button btnTakePhto;
    private Button btnCancel;
    private ProblemFeekBackAdapter problemFeekBackAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.iv_type_3)
    ImageView ivType3;
    @BindView(R.id.ll_type_3)
    LinearLayout llType3;
    @BindView(R.id.iv_type_4)
    ImageView ivType4;
    @BindView(R.id.ll_type_4)
    LinearLayout llType4;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.edt_content)
    EditText edtContent;

    /**
     * Selects the submission path in the confirm handler: 1 sends live feedback with roomId, 2
     * sends video feedback with the course-related ids.
     */
    private int type;
    private String roomId;
    /**
     * Backing list of the image adapter. The entry with isEnd set is the add tile; the others hold
     * a local image path and show a close control, so the image count is the size minus one.
     */
    private List<FeedBackImgBean> feedBackImgBeanList = new ArrayList<>();
    /**
     * The empty string means no category has been chosen; the confirm handler refuses to submit
     * until a type row sets it to a value from "1" to "4".
     */
    private String feedbackType = "";
    private String mSubjectId;
    private String mCourseId;
    private String mchapterID;
    private String mExampointID;

    /**
     * Opens the screen with a room id, which only the type 1 submission path uses.
     */
    public static void start(Context context, int type, String roomId) {
        Intent intent = new Intent(context, ProblemFeekbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }
    /**
     * Opens the screen with course-related ids for the type 2 submission path; the extra keys must
     * match the mixed-case keys read in onCreate, such as "subjectID" and "chapterId".
     */
    public static void start(Context context, int type, String courseId, String subjectID,String chapterID,String exampointID) {
        Intent intent = new Intent(context, ProblemFeekbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("chapterId", chapterID);
        intent.putExtra("exampointId", exampointID);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto helper is created and restores its own saved state before super.onCreate,
        // so it exists before any base-class setup runs and before any picker result can be
        // delivered.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing type extra defaults to 1. String extras that the chosen overload did not
            // set stay null, for example roomId when the screen is opened with course ids.
            type = getIntent().getIntExtra("type", 1);
            roomId = getIntent().getStringExtra("roomId");
            mSubjectId = getIntent().getStringExtra("subjectID");
            mCourseId = getIntent().getStringExtra("courseId");
            mchapterID = getIntent().getStringExtra("chapterId");
            mExampointID = getIntent().getStringExtra("exampointId");
        }
        setContentView(R.layout.activity_problem_feekback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending capture state, so a camera result can still be matched
        // after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and camera results are routed to TakePhoto, which turns them into takeSuccess,
        // takeFail or takeCancel calls on this activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the raw grant results to a permission type; handlePermissionsResult then uses the
        // invokeParam stored by invoke to continue or drop the waiting call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Seeds the list with the add tile before the adapter is built; later images are inserted
        // in front of it, so it stays last.
        FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
        feedBackImgBean.setEnd(true);
        feedBackImgBeanList.add(feedBackImgBean);
        problemFeekBackAdapter = new ProblemFeekBackAdapter(R.layout.item_feed_back, feedBackImgBeanList);
        problemFeekBackAdapter = new ProblemFeekBackAdapter(R.layout.item_feed_back, feedBackImgBeanList);
        rvImgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImgs.setAdapter(problemFeekBackAdapter);

        // Each of the four rows sets its category code and refreshes the radio-style icons through
        // changeType.
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "1";
                changeType(feedbackType);
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "2";
                changeType(feedbackType);
            }
        });
        llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "3";
                changeType(feedbackType);
            }
        });
        llType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "4";
                changeType(feedbackType);
            }
        });
        // Prepares the loading dialog that the submit handler shows and the upload callbacks
        // close.
        initLoadingDialog("数据上传中...");
    }



    @Override
    protected void initListener() {
        rvImgs.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add tile opens the source sheet only while fewer than five images
                // are present; size 6 means five images plus the tile, so the toast is shown
                // instead. Tapping an image opens it full screen by its path.
                if (feedBackImgBeanList.get(position).isEnd()){
                    if (feedBackImgBeanList.size() < 6) {
                        showActionSheetDialog();
                    } else {
                        ToastUtils.showShort(ProblemFeekbackActivity.this, "最多上传5张");
                    }
                }else {
                    SinglePotoViewActivity.start(ProblemFeekbackActivity.this,feedBackImgBeanList.get(position).getImgUrl());
                }

            }
        });
        rvImgs.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap removes the entry at that position and redraws the whole list.
                feedBackImgBeanList.remove(position);
                problemFeekBackAdapter.notifyDataSetChanged();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides finishing, this also removes the activity from the ActivityManager
                // stack.
                finish();
                ActivityManager.getInstance().killActivity(ProblemFeekbackActivity.this);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is checked first, then the description must be non-empty. Either
                // failure shows a toast and sends nothing.
                if ("".equals(feedbackType)){
                    showToast("请选择问题反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(edtContent.getText())){
                    showToast("请填写内容描述");
                    return;
                }
                showLoading();
                // The current list, add tile included, is passed to the request together with this
                // activity as the upload callback.
                if (type == 1) {
                    NetworkRequestAPI.liveFeedBack(ProblemFeekbackActivity.this, roomId, feedbackType, edtContent.getText().toString(), "android", feedBackImgBeanList, ProblemFeekbackActivity.this);
                } else if(type==2){
                    NetworkRequestAPI.videoFeedBack(ProblemFeekbackActivity.this,feedbackType,edtContent.getText().toString(),"android",mCourseId,mSubjectId,mchapterID,mExampointID,feedBackImgBeanList, ProblemFeekbackActivity.this);
                }

            }
        });
    }
    /**
     * All four icons are reset first, then only the one matching the code is marked, so any value
     * outside "1" to "4" leaves all of them unselected.
     */
    private void changeType(String type){
        ivType1.setImageResource(R.mipmap.ic_no_selected_2);
        ivType2.setImageResource(R.mipmap.ic_no_selected_2);
        ivType3.setImageResource(R.mipmap.ic_no_selected_2);
        ivType4.setImageResource(R.mipmap.ic_no_selected_2);
        if ("1".equals(type)){
            ivType1.setImageResource(R.mipmap.ic_selected_2);
        }else if ("2".equals(type)){
            ivType2.setImageResource(R.mipmap.ic_selected_2);
        }else if ("3".equals(type)){
            ivType3.setImageResource(R.mipmap.ic_selected_2);
        }else if ("4".equals(type)){
            ivType4.setImageResource(R.mipmap.ic_selected_2);
        }
    }

    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, which calls invoke before
     * permission-guarded methods. Lazy creation gives every caller the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the proxy. A WAIT result means the permission request is still open, so the
        // call is kept for onRequestPermissionsResult to replay.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void takeSuccess(TResult result) {
        result.getImage().getOriginalPath();
        // Each returned image is inserted just before the last entry, so the add tile keeps its
        // place at the end.
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
                feedBackImgBean.setShowClose(true);
                feedBackImgBean.setImgUrl(result.getImages().get(i).getOriginalPath());
                // The insert happens only while the list has at most 5 entries, capping images at
                // five. Example: the tile plus 3 images (size 4) and 5 picked images; the first
                // two are inserted (size 5, then 6), and the other three are dropped.
                if ((feedBackImgBeanList != null && feedBackImgBeanList.size()>0)&&feedBackImgBeanList.size() <=5) {
                    feedBackImgBeanList.add(feedBackImgBeanList.size()-1, feedBackImgBean);
                }
            }
            problemFeekBackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 配置相册选取图片
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Switches picking to TakePhoto's own multi-image gallery.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * The dialog and its listeners are created only on the first call; later calls just show the
     * existing dialog again.
     */
    private void showActionSheetDialog() {
        if (mActionSheetDialog != null) {
            mActionSheetDialog.show();
        } else {
            mActionSheetDialog = new Dialog(this, R.style.my_action_sheet_dialog);
            LayoutInflater inflater = LayoutInflater.from(this);
            View actionSheetDialog = inflater.inflate(R.layout.layout_camera_control, null);
            btnChoosePhoto = (Button) actionSheetDialog.findViewById(R.id.choosePhoto);
            btnTakePhto = (Button) actionSheetDialog.findViewById(R.id.btn_takePhoto);
            btnCancel = (Button) actionSheetDialog.findViewById(R.id.btn_cancel);

            btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Creates the jinkao folder on external storage if it is missing. This path
                    // asks for up to five images whatever the list already holds, leaving the cap
                    // to takeSuccess.
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri.fromFile(file);
                    configTakePhotoOption(takePhoto);
                    takePhoto.onPickMultiple(5);
                    mActionSheetDialog.dismiss();
                }
            });

            btnTakePhto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The camera writes its photo to this timestamp-named file, and the file's
                    // folder is created first if absent.
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    takePhoto.onPickFromCapture(imageUri);
                    mActionSheetDialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionSheetDialog.dismiss();
                }
            });

            Window dialogWindow = mActionSheetDialog.getWindow();
            // Zero decor padding and a width equal to the screen width make the sheet span the
            // bottom of the screen, drawn at 0.9 window alpha.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = -1000;
            lp.gravity = Gravity.BOTTOM;
            // 透明度
            lp.alpha = 0.9f;
            lp.width = ScreenUtils.getScreenWidth(this);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            mActionSheetDialog.onWindowAttributesChanged(lp);
            // Touching outside the sheet dismisses it.
            mActionSheetDialog.setCanceledOnTouchOutside(true);
            mActionSheetDialog.setContentView(actionSheetDialog);
            mActionSheetDialog.show();

        }
    }

    @Override
    public void upProgress(int progressCode, long bytesRead, long contentLength, float progress, long networkSpeed) {

    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        // The loading dialog is closed for any request code before the response is checked.
        closeLoading();
        // Both request codes are handled the same way: the screen closes only when JsonUtils
        // reports success, otherwise it stays open with the entered data.
        switch (requestCode){
            case 1159:
                if (JsonUtils.jsonResultSuccess(this,jsonResult,"")){
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            case 1160:
                if (JsonUtils.jsonResultSuccess(this,jsonResult,"")){
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // Shows the error text and leaves the form unchanged so the user can submit again.
        closeLoading();
        showToast(message);
    }
}
