/*
 * Renders a three-level expandable tree of module, reading and point rows for the download screen,
 * binding each level to its own layout. Module and reading rows expand or collapse when they
 * already hold children; otherwise they post a request event with their id and stageId, so other
 * code can fetch and insert the children. Point rows show a download state picked from a string
 * code on the video bean, and a tap posts a DownloadVideoEvent. Expanding a reading row checks its
 * children against the local point database and marks matches as state "2". A bind that carries a
 * payload redraws only the progress widgets of a point row.
 */
package com.hj.jinkao.cfa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.cfa.event.DownloadVideoEvent;
import com.hj.jinkao.cfa.event.GetPointByModleIdRequestEventWithDown;
import com.hj.jinkao.cfa.event.GetReadingByModleIdRequestEventWithDown;
import com.hj.jinkao.db.dao.CfaPointDao;
import com.hj.jinkao.utils.ParamsUtil;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频下载的列表的Adapter
 */
public class VideoDownloadListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read only by updateState, which uses it to find points already stored locally.
     */
    private CfaPointDao mCfaPointDao;
    /**
     * View-type codes. convert casts the item to VideoListItemLevel0/1/2 by these values, so an
     * item's type code and its class must agree or the cast throws.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * Null when the one-argument constructor is used. It is passed unchanged into every request
     * and download event this adapter posts.
     */
    private String stageId;

    public VideoDownloadListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each code is mapped to its layout before any bind. The point level uses a
        // download-specific layout holding the progress ring, state label and delete button.
        addItemType(TYPE_LEVEL_0, R.layout.item_video_list_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_video_list_level_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_video_download_list_level_2);
        mCfaPointDao = new CfaPointDao(mContext);
    }

    public VideoDownloadListAdapter(List<MultiItemEntity> data, String stageId) {
        // Delegates so that layout registration and DAO setup always happen before stageId is
        // stored.
        this(data);
        this.stageId = stageId;
    }

    /**
     * 将本地数据库中已存在的知识点标记为已下载
     */
    private void updateState(List<VideoListItemLevel2> data) {
        // Compares each child with every stored point, so the cost is children × stored rows. A
        // match only sets the state to "2" and is never cleared here, so a point deleted locally
        // keeps "2" until its bean is reset elsewhere. Each child's alivid must be non-null
        // because equals is called on it.
        List<VideoListVideosBean> allPionts = mCfaPointDao.getAllPionts();
        if (allPionts != null && allPionts.size() > 0) {
            for (VideoListItemLevel2 datum : data) {
                VideoListVideosBean videoListVideosBean = datum.getVideoListVideosBean();

                for (VideoListVideosBean pbean : allPionts) {
                    if (videoListVideosBean.getAlivid().equals(pbean.getAlivid())) {
                        videoListVideosBean.setDownLoadState("2");
                        break;
                    }
                }
            }
            // A full refresh is used because the marked children may sit anywhere among the rows
            // just inserted by expand. When the database holds no points, nothing is marked and
            // nothing is redrawn.
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // A null item leaves the recycled view showing whatever it last held.
        if (null == item) {
            return;
        }
        switch (helper.getItemViewType()) {

            // 模块项目
            case TYPE_LEVEL_0:
                final VideoListItemLevel0 itemLevel0 = (VideoListItemLevel0) item;
                if (itemLevel0.getVideoListModleBean() != null) {
                    // The arrow icon mirrors isExpanded, so it flips when expand or collapse
                    // rebinds this row.
                    helper.setText(R.id.tv_moudle_name, itemLevel0.getVideoListModleBean().getMname())
                            .setImageResource(R.id.iv_open_or_close,
                                    itemLevel0.isExpanded() ? R.mipmap.ic_close_m : R.mipmap.ic_open_m);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than bind time, because
                            // expanding or collapsing rows above shifts it after binding.
                            int adapterPosition = helper.getAdapterPosition();
                            if (itemLevel0.getSubItems() != null && itemLevel0.getSubItems().size() > 0) {
                                if (itemLevel0.isExpanded()) {
                                    collapse(adapterPosition);
                                } else {
                                    expand(adapterPosition);
                                }
                            } else {
                                // No children yet, so the module's mid is sent out to load its
                                // readings. The tree only grows once the handler inserts them.
                                EventBus.getDefault().post(new GetReadingByModleIdRequestEventWithDown
                                        (itemLevel0.getVideoListModleBean().getMid(), stageId));
                            }

                        }
                    });
                }

                break;
            // 读书项目
            case TYPE_LEVEL_1:
                final VideoListItemLevel1 itemLevel1 = (VideoListItemLevel1) item;
                if (itemLevel1.getVideoListReadsBean() != null) {
                    helper.setText(R.id.tv_reading_name, itemLevel1.getVideoListReadsBean().getRname())
                            .setImageResource(R.id.iv_open_or_close,
                                    itemLevel1.isExpanded() ? R.mipmap.ic_close_m : R.mipmap.ic_open_m);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = helper.getAdapterPosition();
                            if (itemLevel1.getSubItems() != null && itemLevel1.getSubItems().size() > 0) {
                                if (itemLevel1.isExpanded()) {
                                    collapse(adapterPosition);
                                } else {
                                    expand(adapterPosition);
                                    // Runs after expand so the rows just inserted for this reading
                                    // are checked against the database and redrawn as local where
                                    // they match.
                                    updateState(itemLevel1.getSubItems());
                                }
                            } else {
                                // Same pattern one level down: the readingid is sent out to load
                                // the points of an empty reading.
                                EventBus.getDefault().post(new GetPointByModleIdRequestEventWithDown
                                        (itemLevel1.getVideoListReadsBean().getReadingid(), stageId));
                            }
                        }
                    });
                }
                break;
            // 知识点
            case TYPE_LEVEL_2:
                final VideoListItemLevel2 itemLevel2 = (VideoListItemLevel2) item;
                if (itemLevel2.getVideoListVideosBean() != null) {

                    helper.setText(R.id.tv_point_name, itemLevel2.getVideoListVideosBean().getPname());


                    // The size text is written but the label starts hidden: only the "2" branch
                    // below shows it, with 本地. A null or empty size leaves the text untouched.
                    // Any other value must parse as an integer, or Integer.valueOf throws.
                    helper.setVisible(R.id.tv_state_or_size, false);
                    if (null != itemLevel2.getVideoListVideosBean().getVideosize3()
                            && !"".equals(itemLevel2.getVideoListVideosBean().getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(itemLevel2.getVideoListVideosBean()
                                .getVideosize3())) + "M");
                    }


                    // Every state branch below sets the progress and the visibility of the state
                    // icon, delete button, ring and ready label. A recycled holder would otherwise
                    // keep the previous row's widgets.
                    final DonutProgress donutProgress = (DonutProgress) helper.getView(R.id.donut_progress);


                    // In state "0" the start icon is shown and the ring is reset to 0, ignoring
                    // any stored progress.
                    if ("0".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {

                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);

                        donutProgress.setProgress(0);
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.donut_progress, true);
                        helper.setVisible(R.id.tv_ready_state, false);

                    } else if ("1".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {

                        // In state "1" the stop icon is shown with the bean's stored progress.
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_down);

                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.donut_progress, true);
                        helper.setVisible(R.id.tv_ready_state, false);

                    } else if ("2".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {

                        // "2" is the only state that reveals tv_state_or_size, overwriting the
                        // size text with 本地. The ring and icon are hidden and the delete button is
                        // shown instead.
                        helper.setText(R.id.tv_state_or_size, "本地");
                        helper.setVisible(R.id.tv_state_or_size, true);

                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());

                        helper.setVisible(R.id.iv_down_state, false);
                        helper.setVisible(R.id.iv_delete, true);
                        helper.setVisible(R.id.donut_progress, false);
                        helper.setVisible(R.id.tv_ready_state, false);

                    } else if ("3".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {

                        // In state "3" the wait icon is shown, keeping any stored progress.
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_wait_down);

                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.donut_progress, true);
                        helper.setVisible(R.id.tv_ready_state, false);

                    } else if ("4".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {
                        // State "4" uses the same start icon as "0" but keeps the stored progress
                        // instead of zeroing it.
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.donut_progress, true);
                        helper.setVisible(R.id.tv_ready_state, false);

                    } else if ("5".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {
                        // State "5" sets no icon image because the icon is hidden; the ready label
                        // and ring are shown.
                        helper.setVisible(R.id.iv_down_state, false);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.donut_progress, true);
                        helper.setVisible(R.id.tv_ready_state, true);
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                    } else {
                        // Any other value, including null, is drawn like state "0".
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                        donutProgress.setProgress(0);
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.donut_progress, true);
                        helper.setVisible(R.id.tv_ready_state, false);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Posted for every tap whatever the state; the receiver decides what
                            // to do. The position is read at click time and sent with stageId,
                            // ccvid and the point name.
                            EventBus.getDefault().post(new DownloadVideoEvent(stageId,
                                    itemLevel2.getVideoListVideosBean().getCcvid(),
                                    helper.getAdapterPosition(),
                                    itemLevel2.getVideoListVideosBean().getPname()));
                        }
                    });

                    // Delete taps go to the adapter's child-click listener, not to the row
                    // listener above.
                    helper.addOnClickListener(R.id.iv_delete);

                }
                break;
        }
    }

    //重写onBindViewHolder，带payload时只刷新下载进度
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int index, List<Object> payloads) {
        super.onBindViewHolder(holder, index, payloads);
        // An empty payload list means a full bind through convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, index);
        } else {
            // The payload's content is never read. Any non-empty payload forces the downloading
            // look (stop icon, stored progress, delete hidden), so payload notifies should target
            // only rows being downloaded.
            if (TYPE_LEVEL_2 == holder.getItemViewType()){
                // index must point at a point row; the view-type check above keeps the cast to
                // VideoListItemLevel2 valid.
                VideoListVideosBean currItem = ((VideoListItemLevel2) getItem(index)).getVideoListVideosBean();
                final DonutProgress donutProgress = (DonutProgress)holder.getView(R.id.donut_progress);
                donutProgress.setProgress(currItem.getDownPress());
                holder.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_down);
                holder.setVisible(R.id.iv_down_state, true);
                holder.setVisible(R.id.iv_delete, false);
                holder.setVisible(R.id.donut_progress, true);
                holder.setVisible(R.id.tv_ready_state, false);
            }
        }
    }


    /**
     * Seconds to whole minutes by integer division, e.g. "150" → 150/60 = 2 → "2分钟". A null input
     * gives "0分钟", and a non-integer string makes Integer.valueOf throw.
     */
    private String toMin(String videoTime) {
        if (videoTime != null) {
            return (Integer.valueOf(videoTime) / 60) + "分钟";
        }
        return "0分钟";
    }
}
