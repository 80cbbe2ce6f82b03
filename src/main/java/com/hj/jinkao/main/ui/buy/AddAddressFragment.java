/*
 * Form for entering a name, ID card, phone, email and address. It can be prefilled from an
 * AddressBean in the arguments and passes the values to AddAddressPresenter for saving. Navigation
 * and results go out only over EventBus. Back and close post a ToGoEvent, and a saved address
 * returned through getAddress is posted before a "back" event. When the isFree flag is set, the ID
 * card and email rows are hidden and their required checks are skipped.
 */
package com.hj.jinkao.main.ui.buy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.AddressBean;
import com.hj.jinkao.course.contract.AddAdderssContract;
import com.hj.jinkao.course.persenter.AddAddressPresenter;
import com.hj.jinkao.main.bean.AddAddressSuccessEvent;
import com.hj.jinkao.main.bean.ToGoEvent;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddAddressFragment extends BaseFragment implements AddAdderssContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_idcard)
    EditText edtIdcard;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.v_email_line)
    View vEmailLine;
    @BindView(R.id.v_idcard_line)
    View vIdcardLine;
    /**
     * Read from the arguments in initView; it stays false when no arguments are set.
     */
    private boolean isFree = false;

    public AddAddressFragment() {
        // Required empty public constructor
    }

    private AddAddressPresenter addAddressPresenter;
    private AddressBean mAddressBean;

    /**
     * The keys "isFree" and "address" must match the ones read in initView. serializableExtra may
     * be null, which gives an empty form and an empty id on save.
     */
    public static AddAddressFragment newInstance(boolean isFree, AddressBean serializableExtra) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFree", isFree);
        args.putSerializable("address", serializableExtra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Created before the arguments are read; setPresenter may later replace this instance.
        addAddressPresenter = new AddAddressPresenter(mActivity, AddAddressFragment.this);
        if (getArguments() != null) {
            mAddressBean = (AddressBean) getArguments().getSerializable("address");
            // A bean fills all five fields, including the hidden ID card and email when isFree is
            // true, so their values are still submitted.
            if (mAddressBean != null) {
                edtName.setText(mAddressBean.getUname());
                edtIdcard.setText(mAddressBean.getIdcard());
                edtPhone.setText(mAddressBean.getPhone());
                edtEmail.setText(mAddressBean.getEmail());
                edtAddress.setText(mAddressBean.getAddress());
            }
            isFree = getArguments().getBoolean("isFree");
            if (isFree) {
                llEmail.setVisibility(View.GONE);
                llIdcard.setVisibility(View.GONE);
                vEmailLine.setVisibility(View.GONE);
                vIdcardLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);

        return view;
    }

    /**
     * Dispatches on the clicked view's id. Back and close only post navigation events, and ids
     * other than the four listed do nothing.
     */
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                EventBus.getDefault().post(new ToGoEvent("back"));
                break;
            case R.id.iv_close:
                EventBus.getDefault().post(new ToGoEvent("close"));
                break;
            case R.id.btn_ok:
                String name = edtName.getText().toString().trim();
                String idcard = edtIdcard.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String email = edtEmail.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();
                // Stays "" when there is no bean. Otherwise the bean's id is turned into text, for
                // example 12 becomes "12".
                String id = "";
                if (mAddressBean != null) {
                    id = mAddressBean.getId() + "";
                }
                // Because the values are trimmed, whitespace-only input counts as empty. Name,
                // phone and address are not checked here in either mode.
                if (!isFree) {
                    if (idcard == null || "".equals(idcard)) {
                        showMessage("身份证不能为空");
                        return;
                    }
                    if (email == null || "".equals(email)) {
                        showMessage("邮箱不能为空");
                        return;
                    }
                }
                // The presenter reports back through getAddress on success or showMessage with a
                // message.
                addAddressPresenter.addAddress(name, idcard, phone, email, address, id);
                break;
        }
    }

    @Override
    public void getAddress(AddressBean bean) {
        // The saved address is posted before navigating back, so its subscribers receive it ahead
        // of the back event.
        EventBus.getDefault().post(new AddAddressSuccessEvent(bean));
        EventBus.getDefault().post(new ToGoEvent("back"));

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(mActivity, msg);
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter of any other type fails this cast with a ClassCastException.
        addAddressPresenter = (AddAddressPresenter) presenter;
    }
}
