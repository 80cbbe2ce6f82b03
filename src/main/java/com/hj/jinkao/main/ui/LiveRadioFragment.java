/*
 * Shows live rooms in a two-column grid filled by LiveRadioPresenter and opens a room's detail
 * screen when a cell is tapped. initView creates the presenter and requests the list. The
 * presenter answers through showLiveRadioList, which replaces the list contents, or through
 * showMessage, which shows a toast. EventBus events trigger a refetch (refresh or login) or patch
 * the order status of matching items. The isRefreshed flag pairs a triggered refetch with a
 * RefreshMessageEvent(false) posted when its result arrives, and the event subscription lasts from
 * onCreate to onDestroy.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.login.bean.LoginEventMessage;
import com.hj.jinkao.main.adapter.LiveRadioAdapter;
import com.hj.jinkao.main.bean.LiveRadioHallResultListBean;
import com.hj.jinkao.main.bean.LiveRadioResultBean;
import com.hj.jinkao.main.bean.OrderLiveMessageEvent;
import com.hj.jinkao.main.bean.RefreshMessageEvent;
import com.hj.jinkao.main.contract.LiveRadioContract;
import com.hj.jinkao.main.presenter.LiveRadioPresenter;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveRadioFragment extends BaseFragment implements LiveRadioContract.View {
  /**
   * LiveRadioFragment_ViewBinding fills these three fields, and they stay null until it has bound
   * them.
   */
  ImageView ivSelectLive;
  TextView tvMoreLive;
  RecyclerView rvLive;
  /**
   * Backing list handed to the adapter. It is refilled in place rather than replaced, and item
   * clicks index into it by adapter position.
   */
  private List<LiveRadioResultBean.LiveRadioBean> mLiveRadioBeanList = new ArrayList<>();

  private LiveRadioPresenter mLiveRadioPresenter;

  private LiveRadioAdapter liveRadioAdapter;

  //错误信息
  private Handler handler = new Handler() {
    // Shows msg.obj as a short toast when what is -1 and ignores every other code. obj must be a
    // String or the cast throws.
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case -1:
          ToastUtils.showShort(mActivity, (String) msg.obj);
          break;
      }
    }
  };
  //更多其他事件刷新列表
  private boolean isRefreshed = false;


  public LiveRadioFragment() {
    // Required empty public constructor
  }

  public static LiveRadioFragment newInstance() {
    LiveRadioFragment fragment = new LiveRadioFragment();
    new Bundle();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_live_radio, container, false);
  }

  @Override
  protected void findView() {

  }

  @Override
  protected void initView() {
    mLiveRadioPresenter = new LiveRadioPresenter(mActivity, this);
    // Starts the first load as soon as the presenter exists. The adapter below is then built over
    // the same list field that showLiveRadioList refills.
    mLiveRadioPresenter.getLiveRadio();
    liveRadioAdapter = new LiveRadioAdapter(R.layout.item_live, mLiveRadioBeanList);

    rvLive.setLayoutManager(new GridLayoutManager(mActivity, 2));
    // The 2 passed to SpaceItemDecoration equals the grid's column count. The 5dp gap is converted
    // to pixels for the device density.
    rvLive.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5.0F), 2));
    rvLive.setAdapter(liveRadioAdapter);
  }

  @Override
  protected void initListener() {
    rvLive.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Offline taps only show a toast. Online taps open the room only when the presenter
        // reports a login; otherwise the tap does nothing in this method.
        if (NetworkStateUtils.connectAble(mActivity)) {
          if (mLiveRadioPresenter.isLogin()) {
            // Passes each field of the tapped bean as a separate argument. position comes from the
            // adapter and indexes mLiveRadioBeanList directly.
            LiveRadioDetailActivity.start(mActivity, mLiveRadioBeanList.get(position).getRoomname(),
              mLiveRadioBeanList.get(position).getDescription(), mLiveRadioBeanList.get(position).getTeacherName(),
              mLiveRadioBeanList.get(position).getTeacherDesc(), mLiveRadioBeanList.get(position).getTeacherImgUrl(),
              mLiveRadioBeanList.get(position).getMoney(), mLiveRadioBeanList.get(position).getLiveStatus(),
              mLiveRadioBeanList.get(position).getOrderStatus(), mLiveRadioBeanList.get(position).getRoomId(),
              mLiveRadioBeanList.get(position).getBuyStatus(), mLiveRadioBeanList.get(position).getDescriptionImages(),
              mLiveRadioBeanList.get(position).getRoomType(), mLiveRadioBeanList.get(position).getCourseId(),
              mLiveRadioBeanList.get(position).getType(), mLiveRadioBeanList.get(position).getEnable(),
              mLiveRadioBeanList.get(position).getPageUrl(), mLiveRadioBeanList.get(position).getYingXiaoCourseId());

            //诸葛统计
            JSONObject properties = new JSONObject();
            // A JSONException from put is only printed, so the event is still tracked with
            // whatever properties were added before it.
            try {
              properties.put("直播间名", mLiveRadioBeanList.get(position).getRoomname());
              properties.put("直播间价格", mLiveRadioBeanList.get(position).getMoney());
              properties.put("直播间进入入口", "直播课专区");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(mActivity,"进直播间", properties);


            // The second tracker gets the same room name and price but no entry-point property.
            JSONObject jkproperties = new JSONObject();
            try {
              jkproperties.put("直播间名", mLiveRadioBeanList.get(position).getRoomname());
              jkproperties.put("直播间价格", mLiveRadioBeanList.get(position).getMoney());
            } catch (JSONException e) {
              e.printStackTrace();
            }

            HuajinSDK.getInstance().track(mActivity, "JK进直播间", jkproperties);
          }
        } else {
          showMessage("网络未连接");
        }
      }
    });
  }

  /**
   * Reached only through the binding's listener on tv_more_live, and other ids fall to the empty
   * default.
   */
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.tv_more_live:
        NewLiveRadioHallActivity.start(mActivity);
        break;
      default:
        break;
    }
  }

  @Override
  public void showMessage(String message) {
    // Besides the toast, this always posts RefreshMessageEvent(false), so a failed load also ends
    // the pull-down refresh.
    ToastUtils.showShort(mActivity, message);
    //结束下拉刷新
    EventBus.getDefault().post(new RefreshMessageEvent(false));
  }

  @Override
  public void showLiveRadioList(List<LiveRadioResultBean.LiveRadioBean> liveRadioBeanData, int pageCount, int dataCount) {
    // Replaces the whole list with the new result. pageCount and dataCount are not used here.
    mLiveRadioBeanList.clear();
    mLiveRadioBeanList.addAll(liveRadioBeanData);
    liveRadioAdapter.notifyDataSetChanged();

    if (isRefreshed) {
      isRefreshed = false;
      EventBus.getDefault().post(new RefreshMessageEvent(false));
    }
  }

  @Override
  public void showAllRoomInfo(List<LiveRadioHallResultListBean> dataList) {

  }

  @Override
  public void showLoadMoreError(String error) {

  }

  @Override
  public void setPresenter(Object presenter) {
    // Replaces the presenter built in initView. Any object other than a LiveRadioPresenter throws
    // ClassCastException.
    mLiveRadioPresenter = (LiveRadioPresenter) presenter;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreate, so the fragment stops receiving events once it is
    // destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(OrderLiveMessageEvent messageEvent) {
    // Updates every item whose room id matches, not only the first. Only the bean fields change;
    // the adapter is not notified here.
    if (messageEvent != null && mLiveRadioBeanList != null) {
      //判断是否包含此订单的直播间
      for (int i = 0; i < mLiveRadioBeanList.size(); i++) {
        // getRoomId() is called on the stored bean, so each stored bean needs a non-null room id.
        if (mLiveRadioBeanList.get(i).getRoomId().equals(messageEvent.getRoomId())) {
          mLiveRadioBeanList.get(i).setOrderStatus(messageEvent.getOrderStatus());
        }
      }
    }
  }

  //刷新列表(调用接口)
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RefreshMessageEvent messageEvent) {
    // Only events carrying true start a fetch, so the false events this fragment posts itself are
    // ignored here.
    if (messageEvent != null && messageEvent.isRefreshed()) {
      isRefreshed = true;
      mLiveRadioPresenter.getLiveRadio();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(LoginEventMessage messageEvent) {
    // Any non-null login event refetches and marks the fetch as a refresh, so its result also
    // posts RefreshMessageEvent(false).
    if (messageEvent != null) {
      isRefreshed = true;
      mLiveRadioPresenter.getLiveRadio();
    }
  }
}
