/*
 * Fragment that lists today's live rooms and opens a room's detail screen when a row is tapped. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy, so refresh events
 * are only handled between those two callbacks. initView creates the adapter over the shared list
 * and sends the first request. Each network result comes back to onSuccess or onError, which
 * update that list in place and notify the adapter. The LiveRadioDetailContract.View callbacks at
 * the end have empty bodies, as do onBefore and onAfter.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.main.adapter.TodayLiveRoomAdapter;
import com.hj.jinkao.main.bean.DownloadHjEduBean;
import com.hj.jinkao.main.bean.LiveRoomInfoRequestBean;
import com.hj.jinkao.main.bean.RefreshMessageEvent;
import com.hj.jinkao.main.bean.ShowTodayLiveRoom;
import com.hj.jinkao.main.bean.TodayLiveRoomRequestBean;
import com.hj.jinkao.main.contract.LiveRadioDetailContract;
import com.hj.jinkao.main.presenter.LiveRadioDetailPresenter;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows today's live rooms. The list loads when the view is made and again on each
 * RefreshMessageEvent with isRefreshed() true; each result is broadcast as ShowTodayLiveRoom(true/false).
 */
public class TodayLiveRoomFragment extends BaseFragment implements MyStringCallback, LiveRadioDetailContract.View {

    @BindView(R.id.rv_live_rooms)
    RecyclerView rvLiveRooms;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private TodayLiveRoomAdapter todayLiveRoomAdapter;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<TodayLiveRoomRequestBean.ListBean> list = new ArrayList<>();
    private int clickPosition = 0; // 点击的当前条目
    private LiveRadioDetailPresenter liveRadioDetailPresenter;

    public TodayLiveRoomFragment() {
        // Required empty public constructor
    }

    public static TodayLiveRoomFragment newInstance() {
        TodayLiveRoomFragment fragment = new TodayLiveRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // Registered here rather than in initView, so refresh events can arrive as long as the
        // fragment exists, including before its view is built.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_live_room, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        todayLiveRoomAdapter = new TodayLiveRoomAdapter(R.layout.item_today_live_rooms, list);
        rvLiveRooms.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLiveRooms.setAdapter(todayLiveRoomAdapter);
        liveRadioDetailPresenter = new LiveRadioDetailPresenter(getContext(), this);
        // This fragment is passed as the callback, so the result arrives in onSuccess or onError
        // below.
        NetworkRequestAPI.getTodayLiveList(mActivity, this);
    }

    @Override
    protected void initListener() {
        rvLiveRooms.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list directly, which lines up with the adapter's
                // rows because both use the same list.
                LiveRadioDetailActivity.start(mActivity,list.get(position).getRoomId());
            }
        });
    }

    @Override
    public void onSuccess(int id, String info) {
        // A null result, such as from a body that cannot be parsed, falls to the final else: a
        // generic toast and a false visibility event.
        TodayLiveRoomRequestBean todayLiveRoomRequestBean = JsonUtils.GsonToBean(info, TodayLiveRoomRequestBean.class);
        if (todayLiveRoomRequestBean != null) {
            String StateCode = todayLiveRoomRequestBean.getStateCode();
            String message = todayLiveRoomRequestBean.getMessage();
            // The mapped state code picks the path: "success" updates the list, "9" shows the
            // logged-out dialog, and anything else shows the server message as a toast.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, StateCode, mActivity))) {
                // An empty or null list keeps the old rows. For example, 3 rooms shown before and
                // an empty refresh leaves 3 rows on screen, yet false is posted.
                if (todayLiveRoomRequestBean.getList() != null && todayLiveRoomRequestBean.getList().size() > 0) {
                    list.clear();
                    list.addAll(todayLiveRoomRequestBean.getList());
                    todayLiveRoomAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ShowTodayLiveRoom(true));
                } else {
                    EventBus.getDefault().post(new ShowTodayLiveRoom(false));
                }
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, StateCode, mActivity))) {
                // The "9" branch and the toast branch post no ShowTodayLiveRoom, so listeners keep
                // their previous state.
                CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
            } else {
                showToast(message);
            }
        } else {
            showToast("未知错误");
            EventBus.getDefault().post(new ShowTodayLiveRoom(false));
        }


    }

    @Override
    public void onError(int id, String info) {
        // Network failure leaves the current rows in place and reports false.
        showToast(info);
        EventBus.getDefault().post(new ShowTodayLiveRoom(false));
    }

    /**
     * 刷新订阅者
     *
     * @param refreshMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageEvent refreshMessageEvent) {
        // Events whose isRefreshed() is false are ignored; only true triggers a reload.
        if (refreshMessageEvent != null && refreshMessageEvent.isRefreshed()) {
            NetworkRequestAPI.getTodayLiveList(mActivity, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBefore(int id) {

    }

    @Override
    public void onAfter(int id) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showDownloadHjEduDialog(DownloadHjEduBean downloadHjEduBean) {

    }

    @Override
    public void showLiveRoomInfo(LiveRoomInfoRequestBean.ResultBean liveRoomInfoRequestBean) {

    }

    @Override
    public void showMessage(String msg) {

    }
}
