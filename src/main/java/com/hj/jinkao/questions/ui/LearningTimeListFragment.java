/*
 * Shows a study-time ranking for either today or the current week. It requests the ranking through
 * NetworkRequestAPI.getStudyPm with the selected period and parses the reply into a
 * LearingTimeListRequestBean. The rows are laid out as a three-place podium plus a RecyclerView
 * for the rest. When the last returned row belongs to the stored user ID, that row is split off
 * and published over EventBus as a RankingInfoMessageEvent, and the latest such event is cached so
 * it can be re-posted on request. Tapping the today or week tab, or receiving a
 * SetExamDataSuccessMessage, repeats the request with the current period, and a loading indicator
 * runs from onBefore to onAfter.
 */
package com.hj.jinkao.questions.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import com.hj.jinkao.R;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.adapter.LearningTimeAdpter;
import com.hj.jinkao.questions.bean.LearingTimeListRequestBean;
import com.hj.jinkao.questions.bean.RankingInfoMessageEvent;
import com.hj.jinkao.questions.bean.RankingTypeMessageEvent;
import com.hj.jinkao.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningTimeListFragment extends BaseFragment implements MyStringCallback {

    @BindView(R.id.civ_second)
    CircleImageView civSecond;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_time)
    TextView tvSecondTime;
    @BindView(R.id.civ_first)
    CircleImageView civFirst;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_time)
    TextView tvFirstTime;
    @BindView(R.id.civ_third)
    CircleImageView civThird;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_time)
    TextView tvThirdTime;
    @BindView(R.id.rv_learning_ranking)
    RecyclerView rvLearningRanking;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_week)
    TextView tvWeek;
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
     * Last event posted by showLearningTimeList, kept so the RankingTypeMessageEvent handler can
     * post it again; it is null until the first response reaches showLearningTimeList.
     */
    private RankingInfoMessageEvent rankingInfoMessageEvent;
    private LearningTimeAdpter mLearningTimeAdapter;
    private String isToday = "1";// 1 今天 2 本周


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static LearningTimeListFragment newInstance() {
        LearningTimeListFragment fragment = new LearningTimeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rows below the podium. The adapter is built on this same list instance, so it is updated in
     * place with clear and addAll followed by notifyDataSetChanged rather than reassigned.
     */
    private List<LearingTimeListRequestBean.ResultBean> resultBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learning_time_list, container, false);
    }

    /**
     * Starts the first request for the current period, then builds the adapter, which must exist
     * before a response reaches showLearningTimeList because that method calls
     * notifyDataSetChanged on it. The loading dialog is initialised first so onBefore has one to
     * show.
     */
    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        NetworkRequestAPI.getStudyPm(mActivity, isToday, this);

        mLearningTimeAdapter = new LearningTimeAdpter(R.layout.item_learning_time_list, resultBeanList);
        rvLearningRanking.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLearningRanking.setAdapter(mLearningTimeAdapter);

        // Needed for the two @Subscribe handlers below; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Each tab stores its period code in isToday before requesting, so later refreshes triggered
     * by SetExamDataSuccessMessage reuse the chosen period. It then swaps the highlighted and
     * plain backgrounds and text colours between the two tabs.
     */
    @OnClick({R.id.tv_today, R.id.tv_week})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                isToday = "1";
                NetworkRequestAPI.getStudyPm(mActivity, isToday, this);
                tvToday.setBackgroundResource(R.drawable.shape_blue_blue_left_corner);
                tvToday.setTextColor(Color.WHITE);
                // Padding is set again after every background change, because a new background
                // drawable can replace the view's padding; both tabs keep 20dp horizontal and 3dp
                // vertical.
                tvToday.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                tvWeek.setBackgroundResource(R.drawable.shape_blue_right_corner);
                tvWeek.setTextColor(mActivity.getResources().getColor(R.color.btn_normal));
                tvWeek.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                break;
            case R.id.tv_week:
                isToday = "2";
                NetworkRequestAPI.getStudyPm(mActivity, isToday, this);
                tvToday.setBackgroundResource(R.drawable.shape_blue_left_corner);
                tvToday.setTextColor(mActivity.getResources().getColor(R.color.btn_normal));
                tvToday.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                tvWeek.setBackgroundResource(R.drawable.shape_blue_blue_right_corner);
                tvWeek.setTextColor(Color.WHITE);
                tvWeek.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                break;
        }
    }

    @Override
    public void onBefore(int requestCode) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Only the response with request code 1147 is handled, and other codes are ignored.
        // StateCodeUitls maps the state code: "success" shows the list, "9" opens the logged-out
        // dialog with the server message, and anything else toasts that message. A body that fails
        // to parse toasts a parse-failure text.
        if (requestCode == 1147) {
            LearingTimeListRequestBean learingTimeListRequestBean = JsonUtils
                    .GsonToBean(result, LearingTimeListRequestBean.class);
            if (null != learingTimeListRequestBean) {
                String stateType = learingTimeListRequestBean.getStateCode();
                String message = learingTimeListRequestBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateType, mActivity))) {
                    showLearningTimeList(learingTimeListRequestBean.getResult(), learingTimeListRequestBean.getDesp());
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateType, mActivity))) {
                    CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                } else {
                    showToast(message);
                }
            } else {
                showToast("解析失败");
            }
        }
    }

    /**
     * Splits the ranking into the viewer's summary, the top three and the rest, mutating data in
     * place. Worked case: five rows whose last row has the stored userID. That row becomes a
     * type-1 event and is removed, leaving four. Rows 0 to 2 fill the podium, then those three are
     * removed and the one remaining row goes to the adapter. With three or fewer rows after the
     * split, resultBeanList stays empty and the rl_ranking section is hidden.
     */
    private void showLearningTimeList(List<LearingTimeListRequestBean.ResultBean> data, String desp) {
        if (null != data && data.size() > 0) {
            resultBeanList.clear();
            llTop3.setVisibility(View.VISIBLE);
            rlEmpView.setVisibility(View.GONE);
            // On a match with the last row's user id, the event carries that row's image, name, a
            // rank text built from getPm, the study time, and desp. Otherwise a type-2 event
            // carries only the stored nickname and head image, with the other fields empty.
            if (((String) SharePreferencesUtil.getData(mActivity, "userID", "")).equals(data.get(data.size() - 1).getUserid())) {
                rankingInfoMessageEvent = new RankingInfoMessageEvent(1, data.get(data.size() - 1).getImage(),
                        data.get(data.size() - 1).getUsername(), "第" + data.get(data.size() - 1).getPm() + "名",
                        data.get(data.size() - 1).getStime(), "", desp);
                data.remove(data.size() - 1);
            } else {
                String userName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
                String userImage = (String) SharePreferencesUtil.getData(mActivity, "userHeadImg", "");
                rankingInfoMessageEvent = new RankingInfoMessageEvent(2, userImage, userName, "", "", "", "");
            }
            EventBus.getDefault().post(rankingInfoMessageEvent);
            // If the viewer's row was the only entry, data is now empty and the podium is hidden.
            if (data.size() > 0) {
                LearingTimeListRequestBean.ResultBean resultBean = data.get(0);
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity,
                        resultBean.getImage(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, civFirst);
                tvFirstName.setText(resultBean.getUsername());
                tvFirstTime.setText(resultBean.getStime());
            } else {
                llTop3.setVisibility(View.GONE);
                rlEmpView.setVisibility(View.VISIBLE);
            }
            // When fewer rows exist, second and third place fall back to a gray head, placeholder
            // name in hint colour, an empty crown, and a time set INVISIBLE rather than GONE so
            // the podium keeps its layout.
            if (data.size() > 1) {
                LearingTimeListRequestBean.ResultBean resultBean = data.get(1);
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity,
                        resultBean.getImage(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, civSecond);
                tvSecondName.setText(resultBean.getUsername());
                tvSecondName.setTextColor(getResources().getColor(R.color.font_normal));
                tvSecondTime.setText(resultBean.getStime());
                tvSecondTime.setVisibility(View.VISIBLE);
                ivCrown2.setImageResource(R.mipmap.ic_crown_2);
                civSecond.setBorderColor(getResources().getColor(R.color.silvery));
            } else {
                civSecond.setImageResource(R.mipmap.ic_head_gray);
                tvSecondName.setText("虚位以待");
                tvSecondName.setTextColor(getResources().getColor(R.color.font_hint));
                tvSecondTime.setVisibility(View.INVISIBLE);
                ivCrown2.setImageResource(R.mipmap.ic_crown_2_no);
                civSecond.setBorderColor(getResources().getColor(R.color.dividing_line));
            }
            if (data.size() > 2) {
                LearingTimeListRequestBean.ResultBean resultBean = data.get(2);
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity,
                        resultBean.getImage(), R.mipmap.ic_head_bitmap, R.mipmap.ic_head_bitmap, civThird);
                tvThirdName.setText(resultBean.getUsername());
                tvThirdName.setTextColor(getResources().getColor(R.color.font_normal));
                tvThirdTime.setText(resultBean.getStime());
                tvThirdTime.setVisibility(View.VISIBLE);
                ivCrown3.setImageResource(R.mipmap.ic_crown_3);
                civThird.setBorderColor(getResources().getColor(R.color.coppery));
            } else {
                civThird.setImageResource(R.mipmap.ic_head_gray);
                tvThirdName.setText("虚位以待");
                tvThirdName.setTextColor(getResources().getColor(R.color.font_hint));
                tvThirdTime.setVisibility(View.INVISIBLE);
                ivCrown3.setImageResource(R.mipmap.ic_crown_2_no);
                civThird.setBorderColor(getResources().getColor(R.color.dividing_line));
            }
            // Drops the three podium rows so only fourth place and below reach the list.
            if (data.size() > 3) {
                data.remove(0);
                data.remove(0);
                data.remove(0);
                rlRanking.setVisibility(View.VISIBLE);
                resultBeanList.addAll(data);
                mLearningTimeAdapter.notifyDataSetChanged();
            } else {
                rlRanking.setVisibility(View.GONE);
                mLearningTimeAdapter.notifyDataSetChanged();
            }
        } else {
            // For null or empty data, hides the podium and list, shows the empty view, and posts a
            // type-0 event with blank fields.
            llTop3.setVisibility(View.GONE);
            rlEmpView.setVisibility(View.VISIBLE);
            rlRanking.setVisibility(View.GONE);

            rankingInfoMessageEvent = new RankingInfoMessageEvent(0, "", "", "", "", "", "");
            EventBus.getDefault().post(rankingInfoMessageEvent);
        }
    }

    /**
     * Shows the error text as a toast; the loading indicator is still closed by onAfter.
     */
    @Override
    public void onError(int requestCode, String e) {
        showToast(e);
    }

    @Override
    public void onAfter(int requestCode) {

        closeLoading();
    }

    /**
     * Unregisters from EventBus, matching the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A type-0 RankingTypeMessageEvent asks for the current viewer summary, so the cached event is
     * posted again; nothing is sent before the first response reaches showLearningTimeList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankingTypeMessageEvent message) {
        if (null != message && 0 == message.getType() && null != rankingInfoMessageEvent) {
            EventBus.getDefault().post(rankingInfoMessageEvent);
        }
    }

    /**
     * Refreshes the ranking for the currently selected period whenever a SetExamDataSuccessMessage
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetExamDataSuccessMessage message) {
        if (null != message) {
            NetworkRequestAPI.getStudyPm(mActivity, isToday, this);
        }
    }
}
