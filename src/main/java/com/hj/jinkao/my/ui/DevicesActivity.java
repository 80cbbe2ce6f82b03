/*
 * Shows which phone and which iPad are bound to the account and lets the user start unbinding
 * either one. onResume resets both slots to their empty state and asks DevicesPresenter for the
 * bound list. When showDevices receives entries it fills a slot for each, keeping the entry in
 * phoneBean or ipadBean. A delete button click passes the kept entry's phone, device id and type
 * to VerifyPhoneActivity.star.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.DevicesRequestBean;
import com.hj.jinkao.my.contract.DevicesContract;
import com.hj.jinkao.my.presenter.DevicesPresenter;
import com.hj.jinkao.widgets.CommonDialog;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

import java.util.List;

public class DevicesActivity extends BaseActivity implements DevicesContract.View {
  @BindView(R.id.mybar)
  MytitleBar mybar;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_device_name_phone)
  TextView tvDeviceNamePhone;
  @BindView(R.id.tv_time_phone)
  TextView tvTimePhone;
  @BindView(R.id.btn_delete_phone)
  Button btnDeletePhone;
  @BindView(R.id.tv_no_phone)
  TextView tvNoPhone;
  @BindView(R.id.tv_ipad)
  TextView tvIpad;
  @BindView(R.id.tv_device_name_ipad)
  TextView tvDeviceNameIpad;
  @BindView(R.id.tv_time_ipad)
  TextView tvTimeIpad;
  @BindView(R.id.btn_delete_ipad)
  Button btnDeleteIpad;
  @BindView(R.id.tv_no_ipad)
  TextView tvNoIpad;
  /**
   * Created in initView. onResume calls it, so initView must have run before the first onResume,
   * or that call throws NullPointerException.
   */
  private DevicesPresenter devicesPresenter;
  /**
   * The last entry shown in the phone slot. It stays null until showDevices sees a btype "1"
   * entry, and the phone branch of onClick does nothing while it is null.
   */
  private DevicesRequestBean.ResultBean phoneBean;
  private DevicesRequestBean.ResultBean ipadBean;

  public static void start(Context mContext) {
    Intent intent = new Intent(mContext, DevicesActivity.class);
    mContext.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_devices);
  }

  @Override protected void findView() {

  }

  @Override protected void initView() {
    // Text for the loading dialog, which showLoadingDialog and closeLoadingDialog toggle through
    // showLoading and closeLoading.
    initLoadingDialog("数据加载中...");
    devicesPresenter = new DevicesPresenter(this, this);
  }

  @Override protected void onResume() {
    super.onResume();
    // Each visit starts with both slots empty, so a device that is missing from the fresh list
    // does not stay on screen from an earlier visit.
    tvDeviceNamePhone.setText("");
    tvTimePhone.setText("");
    btnDeletePhone.setVisibility(View.GONE);
    tvNoPhone.setVisibility(View.VISIBLE);
    btnDeleteIpad.setVisibility(View.GONE);
    tvNoIpad.setVisibility(View.VISIBLE);
    tvDeviceNameIpad.setText("");
    tvTimeIpad.setText("");
    // The list is requested again on every resume, including a return from another screen, so the
    // slots reflect the current bindings.
    devicesPresenter.getBindDeviceList();
  }

  @Override protected void initListener() {
    mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
      @Override public void onLeftClick(View view) {
        finish();
        ActivityManager.getInstance().killActivity(DevicesActivity.this);
      }

      @Override public void onRightClick(View view) {
        // Help dialog listing the binding rules. The positive button only dismisses it, the
        // negative handler does nothing, and left gravity keeps the numbered lines aligned.
        final CommonDialog commonDialog = new CommonDialog(DevicesActivity.this);
        commonDialog.setMessage("1、一个账号可以绑定一台手机（不区分苹果手机和安卓手机），和一台iPad\n"
            + "2、新账号，登录设备后自动进行绑定\n"
            + "3、帐号绑定后，若需要在新的设备上登录使用，需解除帐号和当前设备的绑定关系\n"
            + "4、请保管好您的帐号，以免被他人盗用\n"
            + "5、设备刷机会导致绑定状态识别错误，无法解绑，如需刷机，请先解除账号和当前设备的绑定关系。")
            .setTitle("帐号绑定设备说明").setSingle(true).setMessageGravity(Gravity.LEFT)
            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
              @Override public void onPositiveClick() {
                commonDialog.dismiss();
              }

              @Override public void onNegtiveClick() {
              }
            }).show();
      }

      @Override public void onClose(View view) {

      }
    });
  }

  /**
   * DevicesActivity_ViewBinding binds this to both delete buttons. The null checks cover a click
   * that comes before showDevices has stored an entry for that slot.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_delete_phone:
        if (phoneBean != null) {
          VerifyPhoneActivity.star(this, phoneBean.getPhone(), phoneBean.getDeviceid(),
              phoneBean.getBtype());
        }
        break;
      case R.id.btn_delete_ipad:
        if (ipadBean != null) {
          VerifyPhoneActivity.star(this, ipadBean.getPhone(), ipadBean.getDeviceid(),
              ipadBean.getBtype());
        }
        break;
      default:
    }
  }

  @Override public void setPresenter(Object presenter) {

  }

  @Override public void showLoadingDialog() {
    showLoading();
  }

  @Override public void closeLoadingDialog() {
    closeLoading();
  }

  @Override public void showMessage(String msg) {
    showToast(msg);
  }

  /**
   * Entries with btype "1" go to the phone slot, and every other btype, null included, goes to the
   * iPad slot; a later entry of the same kind overwrites an earlier one. For example, [btype "1",
   * btype "2"] fills both slots, while a null or empty list leaves both showing their no-device
   * text.
   */
  @Override public void showDevices(List<DevicesRequestBean.ResultBean> resultBeanList) {
    if (resultBeanList != null && resultBeanList.size() > 0) {
      for (int i = 0; i < resultBeanList.size(); i++) {
        if ("1".equals(resultBeanList.get(i).getBtype())) {
          phoneBean = resultBeanList.get(i);
          btnDeletePhone.setVisibility(View.VISIBLE);
          tvDeviceNamePhone.setText(resultBeanList.get(i).getName());
          tvTimePhone.setText(resultBeanList.get(i).getCreatetime());
          tvNoPhone.setVisibility(View.GONE);
        } else {
          ipadBean = resultBeanList.get(i);
          btnDeleteIpad.setVisibility(View.VISIBLE);
          tvDeviceNameIpad.setText(resultBeanList.get(i).getName());
          tvTimeIpad.setText(resultBeanList.get(i).getCreatetime());
          tvNoIpad.setVisibility(View.GONE);
        }
      }
    }
  }
}
