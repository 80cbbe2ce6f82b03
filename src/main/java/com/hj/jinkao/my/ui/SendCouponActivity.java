/*
 * Sends a coupon, whose id arrives through start, to a phone number the user types, and closes the
 * screen once the server accepts the reply. start stores the coupon id and name as intent extras,
 * and onCreate reads them back. A tap on send checks the number and calls
 * NetworkRequestAPI.sendCoupon with this activity as the MyStringCallback. onBefore and onAfter
 * then open and close the loading dialog around the request, onError shows the message, and
 * onSuccess parses the reply, records a tracking event and finishes.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.my.bean.CouponResultBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCouponActivity extends BaseActivity implements MyStringCallback {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.edt_phoneNum)
    EditText edtPhoneNum;
    @BindView(R.id.btn_send)
    Button btnSend;
    private String mCouponId;
    private String mCouponName;

    /**
     * The extra keys "couponId" and "couponNane" must match the ones onCreate reads, or the fields
     * stay null.
     */
    public static void start(Context context, String couponId,String couponName) {
        Intent intent = new Intent(context, SendCouponActivity.class);
        intent.putExtra("couponId",couponId);
        intent.putExtra("couponNane",couponName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCouponId = getIntent().getStringExtra("couponId");
            mCouponName = getIntent().getStringExtra("couponNane");
        }
        setContentView(R.layout.activity_send_coupon);
        // Binding must follow setContentView, since it finds the @BindView views in the inflated
        // layout; until then those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Finishes and also hands the activity to ActivityManager.killActivity, the same
                // pair used after a successful send.
                finish();
                ActivityManager.getInstance().killActivity(SendCouponActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    @OnClick({R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Surrounding spaces are trimmed first, so an entry of only spaces counts as
                // empty.
                String phone = edtPhoneNum.getText().toString().trim();
                if ("".equals(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                // A trimmed non-empty string has length at least 1, so only entries longer than 11
                // characters are refused; for example, 12 digits shows the toast, while 5 digits
                // goes on to the request.
                if (phone.length() < 0 || phone.length() > 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                NetworkRequestAPI.sendCoupon(this, mCouponId, phone, this);
                break;
        }
    }

    @Override
    public void onBefore(int id) {
        showLoading();
    }

    @Override
    public void onSuccess(int id, String result) {
        // Replies for any other request id fall through the switch with no action.
        switch (id) {
            // send coupon request
            case 1140:
                // The parsing below runs only when JsonUtils.jsonResultSuccess accepts the reply.
                if (JsonUtils.jsonResultSuccess(SendCouponActivity.this, result, "")) {
                    JSONObject js = null;
                    CouponResultBean couponResultBean = null;
                    try {
                        js = new JSONObject(result);
                        // The "result" member is read as a string and mapped to CouponResultBean;
                        // if it is missing, getString throws and the outer catch skips the
                        // tracking call.
                        String string = js.getString("result");
                        couponResultBean = JsonUtils.GsonToBean(string, CouponResultBean.class);
                        JSONObject jsonObject = new JSONObject();
                        // The inner try lets the event still be tracked, without the name, if
                        // putting it fails.
                        try {
                            jsonObject.put("优惠券名字", couponResultBean.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(SendCouponActivity.this, "JK赠送优惠券", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Finishing sits outside the try, so the screen closes after any accepted
                    // reply, even when parsing or tracking failed.
                    finish();
                    ActivityManager.getInstance().killActivity(SendCouponActivity.this);
                }
                break;
        }
    }

    @Override
    public void onError(int id, String msg) {
        showToast(msg);
    }

    @Override
    public void onAfter(int id) {
        closeLoading();
    }
}
