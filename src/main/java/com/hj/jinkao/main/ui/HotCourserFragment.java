/*
 * Shows hot video courses in a two-column grid. A tap opens either a course detail or a course
 * info page, and the more link opens the full course page. initView sends the course-list request
 * with this fragment as callback and builds the adapter over courseClassChildrenList. onSuccess
 * handles only the reply with id 1079, refilling that list and notifying the adapter. Click
 * handling reads the same list by position, so the list and the grid stay in step only through
 * those notifications.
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
import com.hj.jinkao.cfa.ui.CourseInfoActivity;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.course.ui.CourseDetailActivity;
import com.hj.jinkao.main.adapter.HotCouserAdapter;
import com.hj.jinkao.main.bean.HotCouserRequestResultBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩热门课程
 */
public class HotCourserFragment extends BaseFragment implements MyStringCallback {


    /**
     * Both views are set by the view binding, which also routes taps on tvMoreCouser to onClick.
     */
    RecyclerView rvCourser;
    TextView tvMoreCouser;
    private List<CourseClassChildren> courseClassChildrenList = new ArrayList<>();
    private HotCouserAdapter hotCouserAdapter;


    /**
     * An empty bundle is set as the arguments; nothing is read back from it.
     */
    public static HotCourserFragment newInstance() {
        HotCourserFragment fragment = new HotCourserFragment();
        Bundle bundle = new Bundle();


        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_courser, container, false);
    }

    @Override
    protected void findView() {


    }

    @Override
    protected void initView() {


        //请求热门课程列表
        NetworkRequestAPI.getVideoCourseList(mActivity, this);

        // The adapter and the click listener both work on courseClassChildrenList, which onSuccess
        // refills in place.
        hotCouserAdapter = new HotCouserAdapter(R.layout.item_hot_courser, courseClassChildrenList);
        // The decoration receives a spacing converted from 5 dp to pixels, plus the same 2 that is
        // used as the grid's span count.
        rvCourser.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvCourser.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5), 2));
        rvCourser.setAdapter(hotCouserAdapter);

    }

    @Override
    protected void initListener() {
        rvCourser.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //0 视频课程 1 cfa课程,0视频课程
                if ("0".equals(courseClassChildrenList.get(position).isIscfa())) {
                    // Reached when isIscfa gives the string "0": the whole list item is passed on
                    // with a fixed section title, and an analytics event is recorded.
                    CourseDetailActivity.start(mActivity, courseClassChildrenList.get(position), "视频课专区");
                    MobclickAgent.onEvent(mActivity, "hot_course");
                } else if ("1".equals(courseClassChildrenList.get(position).isIscfa())) {
                    // Only the course id is passed here. A value other than "0" or "1", null
                    // included, opens nothing.
                    CourseInfoActivity.start(mActivity, courseClassChildrenList.get(position).getCourseId());
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // This is the only id handled; any other view id does nothing.
            case R.id.tv_more_couser:
                CourseActivity.start(mActivity, "");
                break;
        }
    }

    @Override
    public void onBefore(int id) {


    }

    @Override
    public void onAfter(int id) {


    }

    /**
     * Request failures are not shown here, and the grid keeps its current items.
     */
    @Override
    public void onError(int id, String errorMessage) {

    }

    @Override
    public void onSuccess(int id, String json) {

        switch (id) {
            // Only this request id is handled; replies for any other id are ignored.
            case 1079:


                HotCouserRequestResultBean hotCouserRequestResultBean = JsonUtils.GsonToBean(json, HotCouserRequestResultBean.class);
                if (hotCouserRequestResultBean != null) {
                    String stateCode = hotCouserRequestResultBean.getStateCode();
                    String message = hotCouserRequestResultBean.getMessage();
                    // "success" shows the results, "9" opens the login-out dialog, and any other
                    // result shows the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mActivity))) {

                        // An empty or null result leaves the list untouched, so the grid keeps
                        // items from an earlier reply. For example, a first reply with 4 courses
                        // followed by a reply with 0 still shows 4.
                        if (hotCouserRequestResultBean.getResult() != null && hotCouserRequestResultBean.getResult().size() > 0) {
                            // The list is cleared first, so each successful response replaces
                            // the items already shown.
                            courseClassChildrenList.clear();
                            courseClassChildrenList.addAll(hotCouserRequestResultBean.getResult());
                            hotCouserAdapter.notifyDataSetChanged();
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    // Reached when the JSON cannot be turned into the bean; a fixed toast is
                    // shown.
                    ToastUtils.showShort(mActivity, "解析出错");
                }

                break;


        }
    }
}
