/*
 * Shows the mock-exam ranking. Once its view is set up it requests the ranking, splits the current
 * user's own row off the response, fills a three-place podium and hands any further entries to a
 * RecyclerView list. The network callbacks drive a loading dialog and pass the parsed response to
 * showModelExamList, which also caches a RankingInfoMessageEvent describing the user's own
 * standing. That cached event is published on the EventBus only when a type-1
 * RankingTypeMessageEvent asks for it. A SetExamDataSuccessMessage starts a fresh request that
 * runs the same path again, and the fragment stays on the bus from initView until onDestroy.
 */
package com.hj.jinkao.questions.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.adapter.ModelTestListAdapter;
import com.hj.jinkao.questions.bean.ModelTestListRequestBean;
import com.hj.jinkao.questions.bean.RankingInfoMessageEvent;
import com.hj.jinkao.questions.bean.RankingTypeMessageEvent;
import com.hj.jinkao.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModelTestListFragment extends BaseFragment implements MyStringCallback {

    @BindView(R.id.civ_first)
    CircleImageView civFirst;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_perc)
    TextView tvFirstPerc;
    @BindView(R.id.civ_second)
    CircleImageView civSecond;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_perc)
    TextView tvSecondPerc;
    @BindView(R.id.civ_third)
    CircleImageView civThird;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_perc)
    TextView tvThirdPerc;
    @BindView(R.id.rv_model_ranking)
    RecyclerView rvModelRanking;
    @BindView(R.id.iv_crown_2)
    ImageView ivCrown2;
    @BindView(R.id.iv_crown_3)
    ImageView ivCrown3;
    @BindView(R.id.rl_emp_view)
    RelativeLayout rlEmpView;
    @BindView(R.id.ll_top_3)
    LinearLayout llTop3;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;


    /**
     * Created in initView and bound to mModelTestList, so rows change only after that list is
     * edited and the adapter is notified.
     */
    private ModelTestListAdapter mModelTestListAdapter;

    /**
     * Backing list shared with the adapter. It holds only the entries after the podium's three and
     * is cleared at the start of each non-empty refresh.
     */
    private List<ModelTestListRequestBean.ResultBean> mModelTestList = new ArrayList<>();
    /**
     * Last computed summary of the user's own ranking. It stays null until the first response is
     * handled and is reposted when the RankingTypeMessageEvent handler is asked for it.
     */
    private RankingInfoMessageEvent rankingInfoMessageEvent;

    /**
     * Builds the fragment with an empty argument bundle; onCreate reads no arguments from it.
     */
    public static ModelTestListFragment newInstance() {
        ModelTestListFragment fragment = new ModelTestListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_model_test_list, container, false);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The loading dialog is created before the ranking request is issued, because onBefore and
     * onAfter show and close it. The method then wires the list to its adapter and subscribes to
     * the bus, which onDestroy undoes.
     */
    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        NetworkRequestAPI.getExamStudyPm(mActivity, this);

        rvModelRanking.setLayoutManager(new LinearLayoutManager(mActivity));
        mModelTestListAdapter = new ModelTestListAdapter(R.layout.item_model_exam_list, mModelTestList);
        rvModelRanking.setAdapter(mModelTestListAdapter);

        EventBus.getDefault().register(this);

    }

    @Override
    public void onBefore(int requestCode) {
        showLoading();
    }

    /**
     * Handles only the ranking request. The response's state code is mapped to a result: the
     * success result renders the ranking, result 9 opens the logged-out dialog with the server
     * message, and any other result shows that message as a toast. A response that cannot be
     * parsed gets a parse-failure toast.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        // request code of the exam study ranking request
        if (requestCode == 1148) {
            ModelTestListRequestBean modelTestListRequestBean = JsonUtils.GsonToBean(result, ModelTestListRequestBean.class);
            if (modelTestListRequestBean != null) {
                String stateCode = modelTestListRequestBean.getStateCode();
                String msg = modelTestListRequestBean.getMessage();
                String errorInfo = StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity);

                if ("success".equals(errorInfo)) {
                    showModelExamList(modelTestListRequestBean.getResult(), modelTestListRequestBean.getDesp());
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity))) {
                    CommonDialogUtils.CreateLoginOutDialog(mActivity, msg);
                } else {
                    showToast(msg);
                }
            } else {
                showToast("解析失败");
            }
        }
    }

    /**
     * Renders one ranking response and changes resultBeans as it goes. If the last entry carries
     * the stored user id, it becomes a type-3 summary (image, name, place, accuracy and message)
     * and is removed; otherwise a type-4 summary is built from the stored nickname and avatar. For
     * example, five entries ending with the user's own row become four: indexes 0 to 2 fill the
     * podium and the one left goes to the list.
     */
    private void showModelExamList(List<ModelTestListRequestBean.ResultBean> resultBeans, String message) {
        if (resultBeans != null && resultBeans.size() > 0) {
            // Clearing first keeps the previous response's rows out of the list when this response
            // has three or fewer entries.
            mModelTestList.clear();
            mModelTestListAdapter.notifyDataSetChanged();
            llTop3.setVisibility(View.VISIBLE);
            rlEmpView.setVisibility(View.GONE);

            // The own row is looked for only at the end of the list, so only the last entry's user
            // id is compared with the stored one.
            String thisUserid = (String) SharePreferencesUtil.getData(mActivity, "userID", "");
            String maxUserid = resultBeans.get(resultBeans.size() - 1).getUserid();
            if (thisUserid.equals(maxUserid)) {
                rankingInfoMessageEvent = new RankingInfoMessageEvent(3,
                        resultBeans.get(resultBeans.size() - 1).getImage(),
                        resultBeans.get(resultBeans.size() - 1).getUsername(),
                        "第" + resultBeans.get(resultBeans.size() - 1).getPm() + "名",
                        "",
                        "正确率" + resultBeans.get(resultBeans.size() - 1).getRightpersent() + "%",
                        message);

                // Removing the own row before the podium is filled keeps it from being shown as a
                // ranked place.
                resultBeans.remove(resultBeans.size() - 1);
            } else {
                String userNikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
                String userHeadImg = (String) SharePreferencesUtil.getData(mActivity, "userHeadImg", "");
                rankingInfoMessageEvent = new RankingInfoMessageEvent(4,
                        userHeadImg,
                        userNikeName, "", "", "", "");
            }

            //第一名

            if (resultBeans.size() > 0) {
                // This slot is filled only when an entry remains after the own row is split off;
                // otherwise the podium is hidden and the empty view shows.
                ModelTestListRequestBean.ResultBean resultBean = resultBeans.get(0);
                //设置头像
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, resultBean.getImage(),
                        R.mipmap.ic_head_bitmap,
                        R.mipmap.ic_head_bitmap,
                        civFirst);
                tvFirstName.setText(resultBean.getUsername());
                tvFirstPerc.setText(resultBean.getRightpersent() + "%");
            } else {
                llTop3.setVisibility(View.GONE);
                rlEmpView.setVisibility(View.VISIBLE);
            }

            //第二名
            if (resultBeans.size() > 1) {
                ModelTestListRequestBean.ResultBean resultBean = resultBeans.get(1);
                //设置头像
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, resultBean.getImage(),
                        R.mipmap.ic_head_bitmap,
                        R.mipmap.ic_head_bitmap,
                        civSecond);
                tvSecondName.setText(resultBean.getUsername());
                tvSecondName.setTextColor(getResources().getColor(R.color.font_normal));
                tvSecondPerc.setText(resultBean.getRightpersent() + "%");
                tvSecondPerc.setVisibility(View.VISIBLE);
                // Every filled slot resets its crown, colours, visibility and border, because an
                // earlier response may have left the slot in its empty look.
                ivCrown2.setImageResource(R.mipmap.ic_crown_2);
                civSecond.setBorderColor(getResources().getColor(R.color.silvery));

            } else {
                // Second place is empty, so it gets a grey avatar, the placeholder name in hint
                // colour, an accuracy text set INVISIBLE (which keeps its space in the layout) and
                // the unlit crown.
                civSecond.setImageResource(R.mipmap.ic_head_gray);
                tvSecondName.setText("虚位以待");
                tvSecondName.setTextColor(getResources().getColor(R.color.font_hint));
                tvSecondPerc.setVisibility(View.INVISIBLE);
                ivCrown2.setImageResource(R.mipmap.ic_crown_2_no);
                civSecond.setBorderColor(getResources().getColor(R.color.dividing_line));
            }

            //第三名
            if (resultBeans.size() > 2) {
                ModelTestListRequestBean.ResultBean resultBean = resultBeans.get(2);
                //设置头像
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, resultBean.getImage(),
                        R.mipmap.ic_head_bitmap,
                        R.mipmap.ic_head_bitmap,
                        civThird);
                tvThirdName.setText(resultBean.getUsername());
                tvThirdName.setTextColor(getResources().getColor(R.color.font_normal));
                tvThirdPerc.setText(resultBean.getRightpersent() + "%");
                tvThirdPerc.setVisibility(View.VISIBLE);
                ivCrown3.setImageResource(R.mipmap.ic_crown_3);
                civThird.setBorderColor(getResources().getColor(R.color.coppery));

            } else {
                // Third place uses the same empty look as second place, and its unlit crown reuses
                // the second-place drawable.
                civThird.setImageResource(R.mipmap.ic_head_gray);
                tvThirdName.setText("虚位以待");
                tvThirdName.setTextColor(getResources().getColor(R.color.font_hint));
                tvThirdPerc.setVisibility(View.INVISIBLE);
                ivCrown3.setImageResource(R.mipmap.ic_crown_2_no);
                civThird.setBorderColor(getResources().getColor(R.color.dividing_line));
            }

            // Entries beyond the podium go to the list. With three or fewer, the list stays empty and
            // its area is hidden.
            if (resultBeans.size() > 3) {
                // Three removals at index 0 drop the podium entries, so the list gets only the
                // places from the fourth on.
                resultBeans.remove(0);
                resultBeans.remove(0);
                resultBeans.remove(0);

                rlRanking.setVisibility(View.VISIBLE);
                mModelTestList.addAll(resultBeans);
                mModelTestListAdapter.notifyDataSetChanged();
            } else {
                rlRanking.setVisibility(View.GONE);
            }

        } else {
            // With no entries, the podium and list are hidden, the empty view is shown and a
            // type-0 summary with blank fields is cached.
            llTop3.setVisibility(View.GONE);
            rlEmpView.setVisibility(View.VISIBLE);
            rlRanking.setVisibility(View.GONE);
            rankingInfoMessageEvent = new RankingInfoMessageEvent(0,"","","","","","");
        }
    }


    /**
     * Shows the error code text as a toast and leaves the current view as it is.
     */
    @Override
    public void onError(int requestCode, String errorCode) {
        showToast(errorCode);
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. When asked with type 1 it posts the cached summary, and it posts
     * nothing if no response has been handled yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankingTypeMessageEvent messageEvent) {
        if (messageEvent != null)
            if (messageEvent.getType() == 1)
                if (rankingInfoMessageEvent != null)
                    EventBus.getDefault().post(rankingInfoMessageEvent);

    }

    /**
     * When exam data is reported as saved, the ranking is fetched again through the same
     * callbacks, so the loading dialog and rendering run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetExamDataSuccessMessage message) {
        if(message != null)
            NetworkRequestAPI.getExamStudyPm(mActivity, this);
    }
}
