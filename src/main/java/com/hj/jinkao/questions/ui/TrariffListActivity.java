/*
 * Loads a subject's reference tables from the server and shows them in a RecyclerView whose rows
 * can be expanded or opened as images. initView builds the loading dialog, sends the request with
 * this activity as its MyStringCallback, and attaches a TrariffAdapter to trariffResultBeanList.
 * The callbacks then show the dialog in onBefore, append parsed results to that same list in
 * onSuccess and close the dialog in onAfter. mIsDestroyed, together with nulling loadingDialog in
 * onDestroy, keeps late callbacks from showing the dialog after the screen is destroyed.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.adapter.TrariffAdapter;
import com.hj.jinkao.questions.bean.TrariffRequestResultBean;
import com.hj.jinkao.questions.bean.TrariffResultBean;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TrariffListActivity extends BaseActivity implements MyStringCallback {

    ImageView mybarIvBack;
    TextView mybarTvTitle;
    RecyclerView rvTrariff;
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;
    private String mSubjectId="";
    private TrariffAdapter trariffAdapter;
    /**
     * Shared by the adapter, the item click handler and onSuccess. Results are added to this exact
     * instance, so replacing the list instead of mutating it would leave the adapter showing the
     * old one.
     */
    private List<TrariffResultBean>trariffResultBeanList=new ArrayList<>();

    public static void start(Context context,String subjectId) {
        Intent starter = new Intent(context, TrariffListActivity.class);
        starter.putExtra("subjectId",subjectId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mSubjectId=getIntent().getStringExtra("subjectId");
        }
        setContentView(R.layout.activity_trariff_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The dialog is created before the request is sent, so onBefore has a dialog to show.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        NetworkRequestAPI.getTrariffBySubjectId(this, mSubjectId,this);
        trariffAdapter=new TrariffAdapter(R.layout.item_trariff,trariffResultBeanList);
        rvTrariff.setLayoutManager(new LinearLayoutManager(this));
        rvTrariff.setAdapter(trariffAdapter);
    }

    @Override
    protected void initListener() {
        rvTrariff.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()){
                    case R.id.iv_trariff_img:
                        // Position i indexes trariffResultBeanList directly, which matches the
                        // adapter's rows because both use the same list.
                        SinglePotoViewActivity.start(TrariffListActivity.this,trariffResultBeanList.get(i).getUrl());
                        break;
                    case R.id.rl_trariff_show:
                        // Expanded state lives on the bean rather than on the row view.
                        // notifyDataSetChanged rebinds every row so the adapter can redraw with
                        // the new flag.
                        if(trariffResultBeanList.get(i).isShow()){
                            trariffResultBeanList.get(i).setShow(false);
                        }else{
                            trariffResultBeanList.get(i).setShow(true);
                        }
                        trariffAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        mybarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(TrariffListActivity.this);
            }
        });
    }

    private void initBar() {
        mybarTvTitle.setText("查询用表");
        mybarIvBack.setVisibility(View.VISIBLE);

    }

    /**
     * 弹出加载框
     */
    public void showLoadingDialog() {
        // Dismisses any dialog already showing, then refuses to show once the screen is destroyed.
        // The null check covers the dialog cleared in onDestroy.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 提示信息
     */
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once set, any later showLoadingDialog call from a pending request returns early.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onBefore(int requestCode) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        TrariffRequestResultBean trariffRequestResultBean = JsonUtils.GsonToBean(response, TrariffRequestResultBean.class);
        if(trariffRequestResultBean!=null){
            String message = trariffRequestResultBean.getMessage();
            String stateCode = trariffRequestResultBean.getStateCode();
            // StateCodeUitls translates the server state code. On "success" a null result list
            // shows a "no tables" message, while an empty list is appended and leaves the display
            // unchanged. On "9" the login-out dialog is shown with the server message, and any
            // other outcome just toasts that message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))) {
                if(trariffRequestResultBean.getResult()!=null){
                    // addAll appends rather than replaces, so each successful response adds to the
                    // rows already shown.
                    trariffResultBeanList.addAll(trariffRequestResultBean.getResult());
                    trariffAdapter.notifyDataSetChanged();
                }else{
                    showMessage("暂无查询用表");
                }
            }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, this))){
                CommonDialogUtils.CreateLoginOutDialog(this,message );
            }else {
                showMessage(message);
            }
        }else{
            // A null bean means the response could not be parsed into TrariffRequestResultBean.
            showMessage("解析错误，请重试");
        }
    }

    @Override
    public void onError(int requestCode, String errorInfo) {
        // A failed request only toasts the error text and leaves the list as it was.
        showMessage(errorInfo);
    }

    @Override
    public void onAfter(int requestCode) {
        // Closes the dialog opened in onBefore.
        closeLoadingDialog();
    }
}
