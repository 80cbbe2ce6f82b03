/*
 * Shows the tracking details of one shipment. onCreate reads the waybill number, carrier code and
 * image URL from the launching intent, and initView uses the first two to ask
 * MyLogisticsListPresenter for the details. The presenter answers through the View callbacks
 * below. showLogisticsDetail fills the header with the status, carrier and number, then turns the
 * tracking records into typed rows in the list the adapter holds. The copy icon puts the number
 * shown in the header onto the clipboard.
 */
package com.hj.jinkao.my.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.LogsticsDetailMultipleItemAdapter;
import com.hj.jinkao.my.bean.LogsticsDetailMultipleItem;
import com.hj.jinkao.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.my.contract.MyLogisticsListContract;
import com.hj.jinkao.my.presenter.MyLogisticsListPresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 物流详情的信息页
 * */
public class LogisticsDetailsInfoActivity extends BaseActivity implements MyLogisticsListContract.View {


    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_carrier_company)
    TextView tvCarrierCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;


    /**
     * Created in initView with this activity as both context and view; results come back through
     * showLogisticsDetail and the other contract callbacks.
     */
    private MyLogisticsListPresenter myLogisticsListPresenter;


    private String expressNo;
    private String companyCode;
    private String imgUrl;
    private LogsticsDetailMultipleItemAdapter logsticsDetailMultipleItemAdapter;
    /**
     * The adapter is given this list by reference, so rows are added here in place and then
     * announced with notifyDataSetChanged. Nothing in this class clears it, so each
     * showLogisticsDetail call appends its rows after any rows already present.
     */
    private List<LogsticsDetailMultipleItem> logsticsDetailMultipleItemList = new ArrayList<>();

    /**
     * Passes the three values as extras under the same keys onCreate reads back. A value the
     * caller leaves out becomes null in the matching field.
     */
    public static void start(Context context,String expressNo, String companyCode, String imgUrl) {
        Intent intent = new Intent(context, LogisticsDetailsInfoActivity.class);
        intent.putExtra("expressNo", expressNo);
        intent.putExtra("companyCode", companyCode);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            expressNo = getIntent().getStringExtra("expressNo");
            companyCode = getIntent().getStringExtra("companyCode");
            imgUrl = getIntent().getStringExtra("imgUrl");
        }
        setContentView(R.layout.activity_logistics_details_info);
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        myLogisticsListPresenter = new MyLogisticsListPresenter(this, this);
        // The request starts before the adapter is created below, but showLogisticsDetail needs
        // that adapter. This order is only safe if the result is delivered after initView returns.
        myLogisticsListPresenter.getLogisticsDetailInfo(expressNo, companyCode);

        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        logsticsDetailMultipleItemAdapter = new LogsticsDetailMultipleItemAdapter(logsticsDetailMultipleItemList);
        rvLogistics.setAdapter(logsticsDetailMultipleItemAdapter);
        // The same placeholder resource is used while loading and on error, so a null or failing
        // imgUrl still shows that image.
        ImageLoader.loadNormalImgWithPlaceholderOrError(this,imgUrl, R.mipmap.ic_live_bitmap, R.mipmap.ic_live_bitmap, ivImg);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(LogisticsDetailsInfoActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });

        // Copies the part of tvNumber's text after the full-width colon: "运单编号：123" yields "123".
        // This relies on showLogisticsDetail having set that prefixed text. It only does so for a
        // non-empty number, and in that case it also makes the icon visible.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 剪切板服务
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 获得数据剪切板clip
                ClipData clipData = ClipData.newPlainText("Label", tvNumber.getText().toString().split("：")[1]);
                // 设置内容到剪切板
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShort(LogisticsDetailsInfoActivity.this, "已复制");
            }
        });
    }

    @Override
    protected void findView() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Uses the BaseActivity loading dialog that initLoadingDialog prepared in initView.
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showEmp() {

    }

    /**
     * This screen shows a single shipment, so the list callback of the shared contract has an
     * empty body here.
     */
    @Override
    public void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> list) {

    }

    @Override
    public void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean resultBean) {

        // A null result leaves the header and the list as they were.
        if (resultBean == null) {
            return;
        }

        // 快递状态
        if ("0".equals(resultBean.getDeliverystatus())) {
            tvStatus.setText("已发货");
            tvStatus.setTextColor(Color.parseColor("#FF9B23"));
        } else if ("1".equals(resultBean.getDeliverystatus())) {
            tvStatus.setText("运输中");
            tvStatus.setTextColor(Color.parseColor("#FF9B23"));
        } else if ("2".equals(resultBean.getDeliverystatus())) {
            tvStatus.setText("正在派件");
        } else if ("3".equals(resultBean.getDeliverystatus())) {
            tvStatus.setText("已签收");
            tvStatus.setTextColor(Color.parseColor("#80C91F"));
        } else if ("4".equals(resultBean.getDeliverystatus())) {
            tvStatus.setText("疑难件");
            tvStatus.setTextColor(Color.parseColor("#FE3200"));
        } else if ("5".equals(resultBean.getDeliverystatus())) {
            tvStatus.setText("退件签收");
            tvStatus.setTextColor(Color.parseColor("#FE3200"));
        }

        // The carrier name is concatenated as-is, so a null name shows as the text "null" after
        // the label.
        tvCarrierCompany.setText("承运公司：" + resultBean.getExpName());
        // Only an exact empty string hides the copy icon, and in that case tvNumber keeps its
        // earlier text. Any other value, including null, is written with the label and shows the
        // icon.
        if ("".equals(resultBean.getNumber())) {
            ivCopy.setVisibility(View.GONE);
        } else {
            tvNumber.setText("运单编号：" + resultBean.getNumber());
            ivCopy.setVisibility(View.VISIBLE);
        }

        // 快递信息
        if ("3".equals(resultBean.getDeliverystatus())) {  // 已签收时，第一条记录带上签收状态
            // For a signed shipment the first record takes the overall status and becomes a type-1
            // row. get(0) is called unconditionally, so this branch needs at least one record.
            resultBean.getList().get(0).setDeliverystatus(resultBean.getDeliverystatus());
            LogsticsDetailMultipleItem localItem = new LogsticsDetailMultipleItem(1, resultBean.getList().get(0));
            logsticsDetailMultipleItemList.add(localItem);
            // Middle records become type-2 rows, and the last becomes a type-1 row with its status
            // set to "0". Four records give rows 1, 2, 2, 1. With a single record the loop does
            // not run, so only the first row is added.
            for (int i = 1; i < resultBean.getList().size(); i++) {
                if (i == resultBean.getList().size() - 1) {
                    resultBean.getList().get(i).setDeliverystatus("0");
                    LogsticsDetailMultipleItem item = new LogsticsDetailMultipleItem(1, resultBean.getList().get(i));
                    logsticsDetailMultipleItemList.add(item);
                } else {
                    LogsticsDetailMultipleItem item = new LogsticsDetailMultipleItem(2, resultBean.getList().get(i));
                    logsticsDetailMultipleItemList.add(item);
                }
            }
        } else {
            // Every record except the last becomes a type-2 row, and the last becomes type-1 with
            // status "0". Three records give rows 2, 2, 1, and one record gives a single type-1
            // row. An empty list adds nothing.
            for (int i = 0; i < resultBean.getList().size(); i++) {
                if (i == resultBean.getList().size() - 1) {
                    resultBean.getList().get(i).setDeliverystatus("0");
                    LogsticsDetailMultipleItem item = new LogsticsDetailMultipleItem(1, resultBean.getList().get(i));
                    logsticsDetailMultipleItemList.add(item);
                } else {
                    LogsticsDetailMultipleItem item = new LogsticsDetailMultipleItem(2, resultBean.getList().get(i));
                    logsticsDetailMultipleItemList.add(item);
                }
            }
        }
        // Rows were appended without per-item notifications, so the whole list is refreshed at
        // once.
        logsticsDetailMultipleItemAdapter.notifyDataSetChanged();

    }
}
