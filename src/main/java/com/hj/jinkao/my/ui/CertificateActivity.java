/*
 * Shows the user's exam certificates by merging a fixed local catalog of nine certificates with
 * the list of earned ones fetched from the server. initView builds certificateList, sends the
 * request with this activity as its callback, and attaches an adapter that holds showList.
 * onSuccess then fills showList and notifies the adapter, so the adapter and the response handler
 * share that one list. Tapping an item child opens the detail screen for the entry at that
 * position in showList, where earned certificates come first and unearned catalog entries follow.
 */
package com.hj.jinkao.my.ui;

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
import com.hj.jinkao.my.adapter.CertificateAdapter;
import com.hj.jinkao.my.bean.CertificateRequestBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @描述:我的证书页面
 */

public class CertificateActivity extends BaseActivity implements MyStringCallback {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cer_num)
    TextView tvCerNum;
    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;

    private CertificateAdapter certificateAdapter;
    /**
     * Local catalog in display order: id 9 first, then 1 to 8. Its names replace the server names
     * on matching ids, and its unmatched entries form the grey tail of the list.
     */
    private List<CertificateRequestBean.ResultBean> certificateList = new ArrayList<>();
    /**
     * The adapter's backing list. It must stay the same instance that was passed to the adapter,
     * because onSuccess only adds to it and then calls notifyDataSetChanged.
     */
    private List<CertificateRequestBean.ResultBean> showList = new ArrayList<>();


    /**
     * Needs no extras, because the catalog is built locally and the earned certificates come from
     * the request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CertificateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // Ids are strings compared with equals against the server ids, so both sides must use the
        // same text, for example "9" and not "09".
        CertificateRequestBean.ResultBean certificateCFA = new CertificateRequestBean.ResultBean();
        certificateCFA.setCertificateId("9");
        certificateCFA.setCertificateName("CFA特许金融分析师");
        certificateList.add(certificateCFA);
        CertificateRequestBean.ResultBean certificate1 = new CertificateRequestBean.ResultBean();
        certificate1.setCertificateId("1");
        certificate1.setCertificateName("AFP金融理财师");
        certificateList.add(certificate1);
        CertificateRequestBean.ResultBean certificate2 = new CertificateRequestBean.ResultBean();
        certificate2.setCertificateId("2");
        certificate2.setCertificateName("CFP国际金融理财师");
        certificateList.add(certificate2);
        CertificateRequestBean.ResultBean certificate3 = new CertificateRequestBean.ResultBean();
        certificate3.setCertificateId("3");
        certificate3.setCertificateName("基金从业");
        certificateList.add(certificate3);
        CertificateRequestBean.ResultBean certificate4 = new CertificateRequestBean.ResultBean();
        certificate4.setCertificateId("4");
        certificate4.setCertificateName("中级经济师");
        certificateList.add(certificate4);
        CertificateRequestBean.ResultBean certificate5 = new CertificateRequestBean.ResultBean();
        certificate5.setCertificateId("5");
        certificate5.setCertificateName("期货从业");
        certificateList.add(certificate5);
        CertificateRequestBean.ResultBean certificate6 = new CertificateRequestBean.ResultBean();
        certificate6.setCertificateId("6");
        certificate6.setCertificateName("证券从业");
        certificateList.add(certificate6);
        CertificateRequestBean.ResultBean certificate7 = new CertificateRequestBean.ResultBean();
        certificate7.setCertificateId("7");
        certificate7.setCertificateName("银行从业");
        certificateList.add(certificate7);
        CertificateRequestBean.ResultBean certificate8 = new CertificateRequestBean.ResultBean();
        certificate8.setCertificateId("8");
        certificate8.setCertificateName("初级会计");
        certificateList.add(certificate8);
        // The adapter is created just below and onSuccess uses it, so the response must be
        // delivered after initView returns.
        NetworkRequestAPI.getExamCertificateInfo(this, this);
        certificateAdapter = new CertificateAdapter(R.layout.item_certificate_list, showList);
        rvCertificate.setLayoutManager(new LinearLayoutManager(this));
        rvCertificate.setAdapter(certificateAdapter);

    }

    @Override
    protected void initListener() {
        // The position indexes showList directly, so the order built in onSuccess decides which
        // certificate opens.
        rvCertificate.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CertificateDetailsActivity.start(CertificateActivity.this, showList.get(position));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides finishing, the activity is passed to the shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(CertificateActivity.this);
            }
        });
    }


    @Override
    public void onBefore(int resultCode) {
        // Shows the dialog prepared in initView; onAfter closes it.
        showLoading();
    }

    @Override
    public void onSuccess(int resultCode, String response) {
        // Only the response for request code 1142 is handled here; other codes are ignored.
        if (resultCode == 1142) {
            CertificateRequestBean certificateLisBean = JsonUtils.GsonToBean(response, CertificateRequestBean.class);
            // A null bean means the JSON could not be parsed, which gives the 解析错误 toast.
            if (certificateLisBean != null) {
                String stateCode = certificateLisBean.getStateCode();
                String msg = certificateLisBean.getMsg();
                // StateCodeUitls maps the state code: "success" fills the list, "9" opens the
                // log-out dialog with the server message, and anything else shows that message as
                // a toast.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(resultCode, stateCode, this))) {
                    if (certificateLisBean.getResult() != null && certificateLisBean.getResult().size() > 0) {
                        // The count is the size of the server list, including any ids outside the
                        // catalog; two results give 已获得2张.
                        tvCerNum.setText("已获得" + certificateLisBean.getResult().size() + "张");
                        List<CertificateRequestBean.ResultBean> grayList = new ArrayList<>();
                        // Every catalog entry is compared with every server entry. On an id match,
                        // the server entry is marked passed and takes the catalog name; a catalog
                        // entry that no server entry matches goes to grayList. Server ids not in
                        // the catalog keep their server name and hasPass.
                        for (int k = 0; k < certificateList.size(); k++) {
                            boolean earned = false;
                            for (int m = 0; m < certificateLisBean.getResult().size(); m++) {
                                if (certificateLisBean.getResult().get(m).getCertificateId().equals(certificateList.get(k).getCertificateId())) {
                                    certificateLisBean.getResult().get(m).setHasPass(true);
                                    certificateLisBean.getResult().get(m).setCertificateName(certificateList.get(k).getCertificateName());
                                    earned = true;
                                }
                            }
                            if (!earned) {
                                grayList.add(certificateList.get(k));
                            }
                        }
                        // Earned entries come first, then unearned ones in catalog order. For
                        // example, server ids 1 and 6 give AFP, 证券从业, then CFA, CFP, 基金从业, 中级经济师,
                        // 期货从业, 银行从业, 初级会计.
                        showList.addAll(certificateLisBean.getResult());
                        showList.addAll(grayList);
                    } else {
                        // With no earned results the whole catalog is shown and tvCerNum is left
                        // unchanged.
                        showList.addAll(certificateList);
                    }
                    certificateAdapter.notifyDataSetChanged();
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(resultCode, stateCode, this))) {
                    CommonDialogUtils.CreateLoginOutDialog(CertificateActivity.this, msg);
                } else {
                    showToast(msg);
                }
            } else {
                showToast("解析错误");
            }
        }
    }

    @Override
    public void onError(int resultCode, String error) {
        // The callback's error text is shown as is, and showList is not changed.
        showToast(error);
    }

    @Override
    public void onAfter(int resultCode) {
        closeLoading();
    }
}
