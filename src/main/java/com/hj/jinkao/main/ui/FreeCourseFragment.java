/*
 * Shows free courses in a two-column grid and opens a course's detail page when an item is tapped.
 * findView starts the free-course request and attaches an adapter that shares
 * courseClassChildrenList. onSuccess later parses the reply, appends the results to that list and
 * refreshes the adapter. An empty or missing result posts RemoveFreeCourseEvent on the default
 * EventBus. Errors, depending on what StateCodeUitls returns, open the login-out dialog or show a
 * toast. Item taps and the more-courses text both start other activities through their static
 * start methods.
 */
package com.hj.jinkao.main.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.course.ui.CourseDetailActivity;
import com.hj.jinkao.main.adapter.FreeCourseAdapter;
import com.hj.jinkao.main.bean.HotCouserRequestResultBean;
import com.hj.jinkao.main.bean.RemoveFreeCourseEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreeCourseFragment extends BaseFragment implements MyStringCallback {

    /**
     * Set by FreeCourseFragment_ViewBinding, which also routes its clicks to onClick.
     */
    TextView tvMoreCouser;
    RecyclerView rvFreeCourser;
    private FreeCourseAdapter freeCourseAdapter;
    /**
     * Shared with freeCourseAdapter and read by the item-click listener, so positions in the grid
     * index straight into this list.
     */
    private List<CourseClassChildren> courseClassChildrenList = new ArrayList<>();

    public FreeCourseFragment() {
    }

    public static FreeCourseFragment newInstance() {
        FreeCourseFragment fragment = new FreeCourseFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_free_course, container, false);
        return view;
    }

    @Override
    protected void findView() {
        // The request is sent before the adapter is created. onSuccess calls
        // freeCourseAdapter.notifyDataSetChanged, so it relies on the rest of findView having run
        // by the time the reply is handled.
        NetworkRequestAPI.getFreeCourseList(mActivity, this);
        freeCourseAdapter = new FreeCourseAdapter(R.layout.item_free_courser, courseClassChildrenList);
        rvFreeCourser.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvFreeCourser.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5), 2));
        rvFreeCourser.setAdapter(freeCourseAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        rvFreeCourser.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the same list the adapter displays, so it maps directly to
                // the tapped course.
                CourseDetailActivity.start(mActivity, courseClassChildrenList.get(position), "选课");
            }
        });
    }

    /**
     * Called from the binding's debounced listener. Only the more-courses text is handled, and
     * other ids are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_more_couser) {
            CourseActivity.start(mActivity, "1free");
        }
    }

    @Override
    public void onBefore(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Only request code 1080 is handled. Replies carrying any other code are ignored.
        if (requestCode == 1080) {
            HotCouserRequestResultBean hotCouserRequestResultBean = JsonUtils.GsonToBean(response, HotCouserRequestResultBean.class);
            if (hotCouserRequestResultBean != null) {
                String stateCode = hotCouserRequestResultBean.getStateCode();
                String message = hotCouserRequestResultBean.getMessage();
                // StateCodeUitls maps the reply's state code to a string. Only "success" leads on
                // to the result list.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity))) {
                    // Results are appended and never replaced, so each successful reply adds to
                    // what is already shown.
                    if (hotCouserRequestResultBean.getResult() != null && hotCouserRequestResultBean.getResult().size() > 0) {
                        courseClassChildrenList.addAll(hotCouserRequestResultBean.getResult());
                        freeCourseAdapter.notifyDataSetChanged();
                    } else {
                        // A successful reply with a null or empty result posts
                        // RemoveFreeCourseEvent instead of updating the grid.
                        EventBus.getDefault().post(new RemoveFreeCourseEvent());
                    }
                } else {
                    // The mapping is looked up again here. Only "9" opens the login-out dialog,
                    // and any other failure shows the server's message as a toast.
                    if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                }
            } else {
                // A null bean from GsonToBean is reported with a fixed toast instead of the server
                // message.
                ToastUtils.showShort(mActivity, "解析出错");
            }
        }
    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void onError(int requestCode, String message) {

    }

}
