/*
 * Shows a vertical list of recommended materials for one course code and opens the tapped item's
 * page. newInstance stores the code in the arguments and onCreate reads it back. initView then
 * sends the request and sets up the RecyclerView, whose adapter is built on mRecommendBeanList.
 * The fragment itself receives the reply: onSuccess parses it, refills the shared list and
 * notifies the adapter, while error states show a toast or a login-out dialog.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.main.adapter.RecommendAdapter;
import com.hj.jinkao.main.bean.RecommendResultBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendListFragment extends BaseFragment implements MyStringCallback {

    /**
     * Stays null when the fragment has no arguments, and is then sent with the request as null.
     */
    private String mCourseCode;


    /**
     * Shared with the adapter and read by the click listener, so each change to it is followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();

    private RecommendAdapter recommendAdapter;

    /**
     * Assigned by the view binding rather than in findView; it must already be set when initView
     * and initListener use it.
     */
    RecyclerView rvRecommendList;


    public static HomeRecommendListFragment newInstance(String courseCode) {
        HomeRecommendListFragment fragment = new HomeRecommendListFragment();
        Bundle bundle = new Bundle();
        // Keeping the code in the arguments rather than only in a field lets Android restore it
        // when it recreates the fragment.
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseCode = getArguments().getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_recommend_list, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        //请求资料列表
        NetworkRequestAPI.getHomeRecommendByClassfiy(mActivity, mCourseCode, this);

        // The adapter is handed mRecommendBeanList itself, so later changes to that list appear
        // after notifyDataSetChanged.
        recommendAdapter = new RecommendAdapter(R.layout.item_recommond, mRecommendBeanList);
        rvRecommendList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvRecommendList.addItemDecoration(new MyRecylerViewDecoration(mActivity, 1));
        rvRecommendList.setAdapter(recommendAdapter);

    }

    @Override
    protected void initListener() {
        rvRecommendList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mRecommendBeanList directly, which matches the rows because the
                // adapter was built on that same list. The item's title and HTML URL open
                // ConsultationActivity, and an analytics event is then recorded.
                ConsultationActivity.start(mActivity, mRecommendBeanList.get(position).getTitle(),
                        mRecommendBeanList.get(position).getHtmlUrl());
                MobclickAgent.onEvent(mActivity, "zy_click");
            }
        });
    }

    @Override
    public void onBefore(int id) {
    }

    @Override
    public void onAfter(int id) {
    }

    @Override
    public void onError(int id, String errorMessage) {
        // A failed request only shows the message; the list keeps whatever it showed before.
        ToastUtils.showShort(mActivity, errorMessage);
    }

    @Override
    public void onSuccess(int id, String json) {



        // A null bean is treated as a parse failure and answered with the fixed toast at the end.
        RecommendResultBean recommendResultBean = JsonUtils.GsonToBean(json, RecommendResultBean.class);
        if (recommendResultBean != null) {
            String stateCode = recommendResultBean.getStateCode();
            String message = recommendResultBean.getMessage();
            // The state code is translated for this request id: "success" refreshes the list, "9"
            // opens the login-out dialog, and any other result toasts the server message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mActivity))) {

                // The list is cleared before the result is checked, and the adapter is notified
                // either way, so an empty result clears the shown rows.
                mRecommendBeanList.clear();
                if (recommendResultBean.getResult() != null && recommendResultBean.getResult().size() > 0) {
                    mRecommendBeanList.addAll(recommendResultBean.getResult());
                }
                recommendAdapter.notifyDataSetChanged();

            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mActivity))) {
                CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
            } else {
                ToastUtils.showShort(mActivity, message);
            }
        } else {
            ToastUtils.showShort(mActivity, "解析错误");
        }
    }
}
