/*
 * Lets the user jump to another course item from a tree list shown in a side popup. Construction
 * builds the panel and registers a player listener that keeps videoCurrentTime, in whole seconds,
 * up to date. setListView must run before the list is useful: it rebuilds the tree from
 * VideoPlayerUtils, marks the playing courseware, expands that item's root node and installs the
 * click handler. A click routes typeId "1" or "2" to detailCourseInfo, which starts playback, and
 * any other type to detailWordInfo, which looks the item up over the network. It then closes the
 * popup, saves the progress and resets the download display. courseInfoBean, set in setListView,
 * is read by both detail methods.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.aliyun.player.bean.InfoBean;
import com.hj.jinkao.aliyunplayer.adapter.NewTranNodeTreeAdapter;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.Node;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.listener.AliVodDefaultPlayerViewListener;
import com.hj.jinkao.aliyunplayer.listener.AudioVideoPlayListener;
import com.hj.jinkao.aliyunplayer.listener.OnClickTreeListener;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.utils.NodeHelper;
import com.hj.jinkao.aliyunplayer.utils.OpenDocUtils;
import com.hj.jinkao.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.aliyunplayer.utils.VideoUtils;
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.network.SingleHttp;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 切换课件框
 */
public class AliVodSwitchItemPopupWindow extends PopupWindow {

    private Context context;
    private AliVodPlayerView aliVodPlayerView;
    private NewTranNodeTreeAdapter listAdapter;
    private RecyclerView listView;
    /**
     * The sorted tree nodes handed to the adapter; expandOrCollapse is given this same list when a
     * root is opened.
     */
    private LinkedList<Node> mLinkedList = new LinkedList<>();
    /**
     * A flat copy of the nodes in NodeHelper.getCourseInfo order, searched by playId to find the
     * node that is playing.
     */
    private LinkedList<Node> clickNode = new LinkedList<>();
    private CourseInfoBean courseInfoBean;
    /**
     * Last reported play position in seconds. It is saved with the progress bean when a node is
     * clicked.
     */
    private int videoCurrentTime = 0;
    /**
     * Keeps setListView from adding a second OnCurrentPlayPositionListener to the
     * AudioVideoPlayListener singleton on later calls.
     */
    private boolean playPositionListenerAdded = false;

    public AliVodSwitchItemPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;
        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {

        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new RecyclerView(context);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DisplayUtil.dip2px(context, 10), 0, DisplayUtil.dip2px(context, 10));

        relativeLayout.addView(listView, layoutParams);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new NewTranNodeTreeAdapter();
        listView.setAdapter(listAdapter);

        setContentView(relativeLayout);
        // Registered once per popup instance. Only CurrentPosition info events change state here.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);

                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        long extraValue = infoBean.getExtraValue();
                        // Integer division truncates, so an extra value of 125400 becomes 125.
                        videoCurrentTime = (int) (extraValue / 1000);
                        break;
                }
            }
        });
    }

    /**
     * Every call rebuilds the tree; the OnCurrentPlayPositionListener is registered only on the
     * first call.
     */
    public void setListView() {
        // The list is cleared in place rather than replaced, so the object that was handed to the
        // adapter stays the same.
        if (mLinkedList != null) {
            mLinkedList.clear();
        } else {
            mLinkedList = new LinkedList<>();
        }
        courseInfoBean = VideoPlayerUtils.getInstance().getCourseInfoBean();
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        List<Node> mData = NodeHelper.getCourseInfo(courseInfoBean);
        // Marks the node whose playId matches the progress courseware id as selected. This runs
        // before the nodes are sorted and copied into clickNode.
        VideoUtils.getInstance().setPlaySelectPosition(mData, videoProgressBean.getCoursewareId());
        clickNode.clear();
        clickNode.addAll(mData);
        mLinkedList.addAll(NodeHelper.sortNodes(mData));
        listAdapter.setNewData(mLinkedList);
        listAdapter.setOnClickTreeListener(new OnClickTreeListener() {
            @Override
            public void onClickTree(Node node) {
                // Type ids "1" and "2" are played directly. Any other type is looked up through
                // findOneVideo first.
                if (TextUtils.equals(node.typeId(), "1")
                        || TextUtils.equals(node.typeId(), "2")) {
                    detailCourseInfo(node);
                } else {
                    detailWordInfo(node);
                }
                dismiss();
                // Saves the position with the videoProgressBean captured when this list was built.
                // That is not the bean that detailCourseInfo may have just set for the new
                // selection.
                SingleHttp.getInstance().saveVideoProgress(videoCurrentTime, videoProgressBean);
                aliVodPlayerView.resetVideoDownShow();
            }
        });
        if (!playPositionListenerAdded) {
            playPositionListenerAdded = true;
            // This listener reads the fields listAdapter, clickNode and mLinkedList rather than
            // locals, so after later rebuilds it still acts on the current tree.
            AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListener(new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
                @Override
                public void playCourseWareId(boolean isFromPlayPage, String playCourseWareId, String addition) {
                    Log.i("fzg", "playCourseWareId1");
                    // Any play event from the shared listener closes the popup before the
                    // selection is updated.
                    dismiss();
                    //设置播放中课件ID
                    VideoUtils.getInstance().setPlaySelectPosition(listAdapter.getData(), playCourseWareId);
                    for (int j = 0; j < clickNode.size(); j++) {
                        Node node = clickNode.get(j);
                        // This matches against the reported playCourseWareId.
                        if (TextUtils.equals(node.getPlayId(), playCourseWareId)) {
                            // Climbs to the root of the playing node and calls expandOrCollapse at
                            // every adapter index whose _id matches. The ids are compared as
                            // strings.
                            Node topNode = getNode(node);
                            List<Node> mData = listAdapter.getData();
                            for (int i = 0; i < listAdapter.getData().size(); i++) {
                                if (TextUtils.equals(String.valueOf(topNode.get_id()), String.valueOf(mData.get(i).get_id()))) {
                                    listAdapter.expandOrCollapse(mLinkedList, i);
                                }
                            }
                            // Only the first node whose playId matches is handled.
                            break;
                        }
                    }
                }

                @Override
                public void pauseCourseWareId(boolean isFromPlayPage) {
                    Log.i("fzg", "pauseCourseWareId1");
                    //清除选中的课件
                    VideoUtils.getInstance().setPlayNoSelectPosition(listAdapter.getData());
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
        // On each rebuild, the root of the courseware recorded in the progress bean is expanded in
        // the same way as for play events.
        for (int j = 0; j < clickNode.size(); j++) {
            Node node = clickNode.get(j);
            if (TextUtils.equals(node.getPlayId(), videoProgressBean.getCoursewareId())) {
                Node topNode = getNode(node);
                List<Node> mData1 = listAdapter.getData();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (TextUtils.equals(String.valueOf(topNode.get_id()), String.valueOf(mData1.get(i).get_id()))) {
                        listAdapter.expandOrCollapse(mLinkedList, i);
                    }
                }
                break;
            }
        }
    }

    /**
     * 课件
     *
     * @param data
     */
    private void detailWordInfo(Node data) {
        // Looks up the item by course id and playId. A null result falls back to playing the node
        // as a course. A non-null result whose URL contains ".pdf" does nothing. Any other URL is
        // downloaded through OpenDocUtils with empty callbacks.
        SingleHttp.getInstance().findOneVideo(courseInfoBean.getCourseId(), data.getPlayId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                if (null != aliVodVideoInfo) {
                    if (!aliVodVideoInfo.getUrl().contains(".pdf")) {
                        OpenDocUtils.downDocFile(aliVodVideoInfo.getUrl(), new OpenDocUtils.DownDocListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onData(File file) {
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                    }
                } else {
                    detailCourseInfo(data);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows get_parent recursively until a node has no parent. A node without a parent is
     * returned as is.
     */
    public Node getNode(Node node) {
        if (node.get_parent() != null) {
            return getNode(node.get_parent());
        } else {
            return node;
        }
    }

    private void detailCourseInfo(Node node) {
        //课程
        VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
        // Plays whatever progress bean VideoPlayerUtils holds after setAudioPlayInfo has recorded
        // the chosen node.
        aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);
    }
}
