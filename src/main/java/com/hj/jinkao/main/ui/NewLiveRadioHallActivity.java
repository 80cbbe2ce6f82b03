/*
 * Shows live rooms grouped by course in a two-column grid, with pull-to-refresh and taps that open
 * a room's detail screen. initView creates the presenter and starts the first load. The presenter
 * answers through showAllRoomInfo or showMessage, which notify the adapter and clear the refresh
 * flag. That flag blocks list touches while a load runs. Pull-to-refresh and login events clear
 * the shared section list and reload it, while order events update matching rooms in place;
 * initListener needs the adapter that initView builds.
 */
package com.hj.jinkao.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.main.adapter.NewLiveRadioHallAdapter;
import com.hj.jinkao.main.bean.LiveRadioHallResultListBean;
import com.hj.jinkao.main.bean.LiveRadioHallSection;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.main.contract.LiveRadioContract;
import com.hj.jinkao.main.presenter.LiveRadioPresenter;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备注：直播大厅
 */
public class NewLiveRadioHallActivity extends BaseActivity implements LiveRadioContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three view fields are filled by the companion view binding and set back to null on
     * unbind.
     */
    MytitleBar mybar;
    RecyclerView rvLive;
    SwipeRefreshLayout srlLive;
    private LiveRadioPresenter liveRadioPresenter;
    private NewLiveRadioHallAdapter newLiveRadioHallAdapter;

    /**
     * Flat list shared with the adapter: each course adds one header entry followed by one entry
     * per room, so adapter positions index this list directly. Every screen update is a change to
     * this list followed by notifyDataSetChanged.
     */
    private List<LiveRadioHallSection> liveRadioHallSectionList = new ArrayList<>();

    /**
     * True from the start of a load until a result or an error arrives; the touch listener returns
     * it, so touches are consumed while the list is cleared and refilled.
     */
    private boolean isRefresh = false;

    /**
     * Starts the screen with no extras; all of its data comes from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewLiveRadioHallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_live_radio_hall);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        liveRadioPresenter = new LiveRadioPresenter(this, this);
        // The request goes out before the adapter is created; its results are appended to
        // liveRadioHallSectionList, which the adapter then wraps.
        liveRadioPresenter.getAllRoomInfoList();
        rvLive.setLayoutManager(new GridLayoutManager(this, 2));
        newLiveRadioHallAdapter = new NewLiveRadioHallAdapter(R.layout.item_live_radio_hall, R.layout.item_live_radio_hall_list_head, liveRadioHallSectionList);
        rvLive.setAdapter(newLiveRadioHallAdapter);
        srlLive.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlLive.setSize(SwipeRefreshLayout.DEFAULT);
        // Setting the spinner in code does not call onRefresh, so this only shows the load already
        // started above, and the flag is set to match it.
        srlLive.setRefreshing(true);
        isRefresh = true;
        //注册订单状态实时刷新事件
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Besides finishing, the screen is also removed through the shared
                // ActivityManager.
                NewLiveRadioHallActivity.this.finish();
                ActivityManager.getInstance().killActivity(NewLiveRadioHallActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void initListener() {
        newLiveRadioHallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header positions do nothing; only room entries carry a room object in t.
                if (!liveRadioHallSectionList.get(position).isHeader) {
                    // A tap from a user who is not logged in stops here, with no navigation and no
                    // analytics event.
                    if (!liveRadioPresenter.isLogin()) {
                        return;
                    }
                    // Passes the room's fields one by one; the money value is turned into its
                    // string form by concatenation with an empty string.
                    LiveRadioDetailActivity.start(NewLiveRadioHallActivity.this, liveRadioHallSectionList.get(position).t.getRoomname(),
                            liveRadioHallSectionList.get(position).t.getDescription(), liveRadioHallSectionList.get(position).t.getTeacherName(),
                            liveRadioHallSectionList.get(position).t.getTeacherDesc(), liveRadioHallSectionList.get(position).t.getTeacherImgUrl(),
                            liveRadioHallSectionList.get(position).t.getMoney() + "", liveRadioHallSectionList.get(position).t.getLiveStatus(),
                            liveRadioHallSectionList.get(position).t.getOrderStatus(), liveRadioHallSectionList.get(position).t.getRoomId(),
                            liveRadioHallSectionList.get(position).t.getBuyStatus(), liveRadioHallSectionList.get(position).t.getDescriptionImages(),
                            liveRadioHallSectionList.get(position).t.getRoomType(), liveRadioHallSectionList.get(position).t.getCourseId(),
                            liveRadioHallSectionList.get(position).t.getType(), liveRadioHallSectionList.get(position).t.getEnable(),
                            liveRadioHallSectionList.get(position).t.getPageUrl(),
                            liveRadioHallSectionList.get(position).t.getYingXiaoCourseId());
                    // The analytics event is recorded after navigation starts. If a put fails,
                    // only the stack trace is printed, and the event is still sent with the keys
                    // already added.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("直播间名", liveRadioHallSectionList.get(position).t.getRoomname());
                        jsonObject.put("直播间价格", liveRadioHallSectionList.get(position).t.getMoney());
                        jsonObject.put("直播间进入入口", "直播大厅");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(NewLiveRadioHallActivity.this, "进直播间", jsonObject);
                }
            }
        });
        srlLive.setOnRefreshListener(this);
        //刷新时屏蔽列表触摸
        rvLive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so while isRefresh holds, the list can
                // neither be scrolled nor tapped and no click can read a position in a list that
                // was just cleared.
                return isRefresh;
            }
        });
    }

    @Override
    public void showAllRoomInfo(List<LiveRadioHallResultListBean> liveRadioHallResultListBeans) {
        // A null or empty result adds nothing, but execution still falls through to notify the
        // adapter and stop the spinner, which leaves an empty grid.
        if (liveRadioHallResultListBeans != null && liveRadioHallResultListBeans.size() > 0) {
            for (LiveRadioHallResultListBean liveRadioHallResultListBean : liveRadioHallResultListBeans) {
                // Example: two courses with 3 rooms and 0 rooms give 5 entries: a header, 3 rooms,
                // then a header with nothing under it.
                LiveRadioHallSection liveRadioHallSection = new LiveRadioHallSection(true, liveRadioHallResultListBean.getCourseName());
                liveRadioHallSectionList.add(liveRadioHallSection);
                if (liveRadioHallResultListBean.getRooms() != null && liveRadioHallResultListBean.getRooms().size() > 0) {
                    for (int i = 0; i < liveRadioHallResultListBean.getRooms().size(); i++) {
                        LiveRadioHallSection section = new LiveRadioHallSection(liveRadioHallResultListBean.getRooms().get(i));
                        liveRadioHallSectionList.add(section);
                    }
                }
            }
        }
        // This only appends, so every caller clears the list before it loads, which keeps results
        // from being doubled.
        newLiveRadioHallAdapter.notifyDataSetChanged();
        isRefresh = false;
        srlLive.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Null when the first request fails at once, before initView has built the adapter.
        if (newLiveRadioHallAdapter != null) {
            newLiveRadioHallAdapter.notifyDataSetChanged();
        }
        isRefresh = false;
        srlLive.setRefreshing(false);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLiveRadioList(List<LiveRadioResultBean.LiveRadioBean> liveRadioBeanList, int page, int total) {

    }

    @Override
    public void showLoadMoreError(String error) {

    }

    //UI线程 订单状态刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderLiveMessageEvent orderLiveMessageEvent) {
        if (orderLiveMessageEvent != null && liveRadioHallSectionList != null) {
            for (int i = 0; i < liveRadioHallSectionList.size(); i++) {
                if (!liveRadioHallSectionList.get(i).isHeader) {
                    // Every entry with a matching room id is updated, so a room listed under more
                    // than one course changes in each place.
                    if (liveRadioHallSectionList.get(i).t.getRoomId().equals(orderLiveMessageEvent.getRoomId())) {
                        liveRadioHallSectionList.get(i).t.setOrderStatus(orderLiveMessageEvent.getOrderStatus());
                    }
                }
            }
            // A single full notify after the loop covers every entry that changed.
            newLiveRadioHallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册订单状态实时刷新事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The flag is set before the list is cleared, so touches are already blocked while the
        // list is empty.
        isRefresh = true;
        liveRadioHallSectionList.clear();
        liveRadioPresenter.getAllRoomInfoList();
    }

    //登录状态变化后重新加载直播间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage loginEventMessage) {
        if (loginEventMessage != null) {
            isRefresh = true;
            // This path is not started by a swipe, so it has to show the spinner itself before
            // clearing and reloading.
            srlLive.setRefreshing(true);
            liveRadioHallSectionList.clear();
            liveRadioPresenter.getAllRoomInfoList();
        }
    }
}
