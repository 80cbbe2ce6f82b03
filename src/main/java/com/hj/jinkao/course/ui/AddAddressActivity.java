/*
 * Form screen for creating or editing a shipping address. When started with an AddressBean, the
 * fields are prefilled and the title reads as an edit; without one, it reads as a new address. An
 * "isFree" intent extra hides the email and id-card rows and drops their required checks. Pressing
 * OK gathers the trimmed inputs and hands them to AddAddressPresenter, and getAddress, when called
 * with a saved address, returns it to the caller as result code 1 and closes the screen.
 */
package com.hj.jinkao.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.course.bean.AddressBean;
import com.hj.jinkao.course.contract.AddAdderssContract;
import com.hj.jinkao.course.persenter.AddAddressPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

public class AddAddressActivity extends BaseActivity implements AddAdderssContract.View {
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ImageView mybarIvMenu;
    TextView mybarTvMenu;
    RelativeLayout mybar;
    EditText edtName;
    EditText edtIdcard;
    EditText edtPhone;
    EditText edtEmail;
    EditText edtAddress;
    LinearLayout activityAddAddress;
    LinearLayout llEmail;
    LinearLayout llIdcard;
    View vEmailLine;
    View vIdcardLine;
    Button btnOk;
    private AddressBean mAddressBean;
    private AddAddressPresenter addAddressPresenter;
    private boolean isFree = false;

    /**
     * Launches the form with an optional address to edit; a null bean opens an empty form. This
     * launcher sets no "isFree" extra, so screens it opens always show and require email and id
     * card.
     */
    public static void start(Context context, AddressBean addressBean) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("address", addressBean);
        starter.putExtras(bundle2);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        if (getIntent() != null) {
            mAddressBean = (AddressBean) getIntent().getSerializableExtra("address");
            if (mAddressBean != null) {
                edtName.setText(mAddressBean.getUname());
                edtIdcard.setText(mAddressBean.getIdcard());
                edtPhone.setText(mAddressBean.getPhone());
                edtEmail.setText(mAddressBean.getEmail());
                edtAddress.setText(mAddressBean.getAddress());
            }

            // isFree defaults to false when the extra is missing; when it is true, the input rows
            // and their divider lines are hidden together, so no stray separators remain.
            isFree = getIntent().getBooleanExtra("isFree",false);
            if(isFree){
                llEmail.setVisibility(View.GONE);
                llIdcard.setVisibility(View.GONE);
                vEmailLine.setVisibility(View.GONE);
                vIdcardLine.setVisibility(View.GONE);
            }
        }
        // The title depends on mAddressBean, so initBar must run after the intent has been read.
        initBar();
    }

    @Override
    protected void initView() {
        addAddressPresenter = new AddAddressPresenter(this, this);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initListener() {
    }

    private void initBar() {
        if (mAddressBean != null) {
            mybarTvTitle.setText("修改收货地址");
        } else {
            mybarTvTitle.setText("新建收货地址");
        }
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the back arrow and the OK button; any other view id falls through and does nothing.
     */
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                AddAddressActivity.this.finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_ok:
                String name = edtName.getText().toString().trim();
                String idcard = edtIdcard.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String email = edtEmail.getText().toString().trim();
                String addresss = edtAddress.getText().toString().trim();
                // An empty addressId marks a new address; when editing, the bean's id is turned
                // into a string by appending an empty string.
                String addressId = "";
                if (mAddressBean != null)
                    addressId = mAddressBean.getId() + "";
                // Inputs are already trimmed, so whitespace-only entries count as empty. Only id
                // card and email are checked here, and only when isFree is false; the first empty
                // one shows a toast and stops the save.
                if(!isFree){
                    if (idcard == null || "".equals(idcard)) {
                        showMessage("身份证不能为空");
                        return;
                    }
                    if (email == null || "".equals(email)) {
                        showMessage("邮箱不能为空");
                        return;
                    }
                }
                addAddressPresenter.addAddress(name, idcard, phone, email, addresss, addressId);
                break;
        }
    }

    /**
     * The address is packed under the same "address" key that the launcher uses and returned with
     * result code 1, then the screen finishes.
     */
    @Override
    public void getAddress(AddressBean addressBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", addressBean);
        intent.putExtras(bundle);
        setResult(1, intent);
        AddAddressActivity.this.finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * The cast assumes the presenter passed in is an AddAddressPresenter; any other type throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        addAddressPresenter = (AddAddressPresenter) presenter;
    }
}
