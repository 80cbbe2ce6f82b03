/*
 * Binds a two-level list of chapter rows and their video rows for course video downloads, using a
 * separate layout for each row type. Tapping a chapter collapses or expands its loaded videos, or
 * posts an EventBus request for them when none are loaded yet. On expand, the download states
 * stored in ChapterTestCenterDao are copied onto the child rows, which are then redrawn. Video
 * rows show order, a shortened name, duration, a set of download-state widgets, watch progress and
 * a playing highlight. Row taps go to the registered OnItemClickListener, and delete-icon taps go
 * to the adapter's child click listener.
 */
package com.hj.jinkao.my.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.DownloadVideoItemOnclickEvent;
import com.hj.jinkao.my.bean.RequestChapterVideoWithDownEvent;
import com.hj.jinkao.utils.ParamsUtil;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class DownLoadAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys passed to addItemType. Each item's getItemType must return one of these so
     * the matching layout is inflated and convert takes the matching branch.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_VIDEO = 2;


    /**
     * Receives taps on whole video rows. While it is null, those taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Source of stored download states, read by updateState each time a chapter expands.
     */
    private ChapterTestCenterDao chapterTestCenterDao;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DownLoadAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_down_subject_chapter);
        addItemType(TYPE_VIDEO, R.layout.item_course_down_subject_chapter_video);
        chapterTestCenterDao = new ChapterTestCenterDao(mContext);
    }

    /**
     * Partial rebind for a changed row. An empty payload list means a full bind through the
     * two-argument overload. Any non-empty payload, whatever it holds, switches a video row to the
     * downloading look: the ring is shown at getDownPress, the stop icon is shown, and the delete
     * icon and ready text are hidden. Chapter rows get nothing beyond the super call in that case.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = holder.getItemViewType();
            if (TYPE_VIDEO == type) {
                CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = (CourseSubjectChapterVideosBean) getItem(position);

                holder.setVisible(R.id.donut_progress, true);
                DonutProgress donutProgress = holder.getView(R.id.donut_progress);
                donutProgress.setProgress(courseSubjectChapterVideosBean.getDownPress());
                holder.setVisible(R.id.tv_ready_state, false);
                holder.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_down);
                holder.setVisible(R.id.iv_delete, false);
                holder.setVisible(R.id.iv_down_state, true);
            }
        }
    }

    /**
     * Copies download states from the DAO onto the given video rows, matching by exampoint id and
     * taking the first match. Rows with no match keep their current state. When the DAO returns
     * null or an empty list, nothing changes and no redraw is requested. Otherwise the whole list
     * is redrawn so the new states show.
     */
    private void updateState(List<CourseSubjectChapterVideosBean> data) {
        List<CourseSubjectChapterVideosBean> allVideos = chapterTestCenterDao.getAllVideos();
        if (allVideos != null && allVideos.size() > 0) {
            for (CourseSubjectChapterVideosBean listState : data) {
                for (CourseSubjectChapterVideosBean downingState : allVideos) {
                    if (listState.getExampointId().equals(downingState.getExampointId())) {
                        listState.setDownLoadState(downingState.getDownLoadState());
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Fills a recycled row of either type. A null item returns at once, and a row whose type is
     * neither constant gets no binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                final ChapterItem chapterItem = (ChapterItem) item;
                helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName());
                // The listener is set again on every bind so that it captures the chapter now
                // shown in this recycled row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is read at tap time, not bind time, because expanding or
                        // collapsing other chapters shifts the positions of later rows.
                        int pos = helper.getAdapterPosition();
                        if (chapterItem.getSubItems() != null && chapterItem.getSubItems().size() > 0) {
                            if (chapterItem.isExpanded()) {
                                collapse(pos);
                            } else {
                                // States are refreshed on every expand, so a chapter reopened
                                // after downloads have moved on shows the stored states rather
                                // than stale ones.
                                expand(pos);
                                updateState(chapterItem.getSubItems());
                            }
                        } else {
                            // 请求章节视频
                            RequestChapterVideoWithDownEvent requestChapterVideoWithDownEvent = new RequestChapterVideoWithDownEvent(pos, chapterItem.getmChapterId());
                            // The event carries pos and the chapter id, so whichever subscriber
                            // handles it knows which row and which chapter the request came from.
                            EventBus.getDefault().post(requestChapterVideoWithDownEvent);
                        }
                    }
                });
                break;
            case TYPE_VIDEO:
                final CourseSubjectChapterVideosBean chapterVideosBean = (CourseSubjectChapterVideosBean) item;
                helper.setText(R.id.tv_num, chapterVideosBean.getOrderNo() + ".");

                String exampointName = chapterVideosBean.getExampointName();
                // Names longer than 15 characters are cut to their first 13 plus "...". A
                // 16-character name shows 13 characters and the dots, while a 15-character name
                // shows whole.
                helper.setText(R.id.tv_video_name, chapterVideosBean.getExampointName().length() > 15 ?
                        (exampointName.substring(0, 13) + "...") : exampointName);
                // tv_press and tv_total_time both get the duration in whole minutes.
                helper.setText(R.id.tv_press, toMin(chapterVideosBean.getVideototaltime()));

                // Each state branch sets the visibility of the icons, progress ring and ready text
                // itself, because recycled rows keep the previous row's settings. "0" and unknown
                // states reset progress to 0; the others show getDownPress. The size label is
                // hidden first, so only state "2" shows it.
                helper.setVisible(R.id.tv_state_or_size, false);
                if ("0".equals(chapterVideosBean.getDownLoadState())) {
                    // The size text comes from videosize3, a byte count held as a decimal string
                    // and converted by ParamsUtil.byteToM. It is set here but stays hidden by the
                    // earlier setVisible call.
                    if (chapterVideosBean.getVideosize3() != null && !"".equals(chapterVideosBean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(chapterVideosBean.getVideosize3())) + "M");
                    }
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(0.000f);

                } else if ("1".equals(chapterVideosBean.getDownLoadState())) {
                    if (chapterVideosBean.getVideosize3() != null && !"".equals(chapterVideosBean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(chapterVideosBean.getVideosize3())) + "M");
                    }
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(chapterVideosBean.getDownPress());

                } else if ("2".equals(chapterVideosBean.getDownLoadState())) {
                    // A finished download replaces the state icon and ring with the delete icon,
                    // and the size label shows the local marker text.
                    helper.setVisible(R.id.iv_delete, true);
                    helper.setVisible(R.id.iv_down_state, false);
                    helper.setVisible(R.id.donut_progress, false);
                    helper.setVisible(R.id.tv_ready_state, false);
                    helper.setText(R.id.tv_state_or_size, "本地");
                    helper.setVisible(R.id.tv_state_or_size, true);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(chapterVideosBean.getDownPress());

                } else if ("3".equals(chapterVideosBean.getDownLoadState())) {
                    if (chapterVideosBean.getVideosize3() != null && !"".equals(chapterVideosBean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(chapterVideosBean.getVideosize3())) + "M");
                    }
                    // The waiting state uses the wait icon but otherwise matches the downloading
                    // layout, ring included.
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_wait_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(chapterVideosBean.getDownPress());

                } else if ("4".equals(chapterVideosBean.getDownLoadState())) {
                    if (chapterVideosBean.getVideosize3() != null && !"".equals(chapterVideosBean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(chapterVideosBean.getVideosize3())) + "M");
                    }
                    // Keeps the partial progress with the start icon, unlike state "0", which
                    // resets the ring to 0.
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(chapterVideosBean.getDownPress());

                } else if ("5".equals(chapterVideosBean.getDownLoadState())) {
                    if (chapterVideosBean.getVideosize3() != null && !"".equals(chapterVideosBean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(chapterVideosBean.getVideosize3())) + "M");
                    }
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    // Hides the state icon and shows tv_ready_state in its place, with the ring
                    // still at getDownPress.
                    helper.setVisible(R.id.iv_down_state, false);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, true);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(chapterVideosBean.getDownPress());
                } else {
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);

                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(0.000f);
                }

                View dotExam = helper.getView(R.id.v_dot_exam);

                // A playing row gets the btn_normal color on name and number and the focused dot.
                // The else branch restores the normal look, because recycled rows keep the
                // previous row's colors.
                if (chapterVideosBean.isPalying()) {
                    helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.btn_normal));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.btn_normal));
                    dotExam.setBackgroundResource(R.drawable.dot_exam_focused);
                } else {
                    helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.font_normal));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.font_normal));
                    dotExam.setBackgroundResource(R.drawable.dot_exam_normal);
                }

                //　总时间
                helper.setText(R.id.tv_total_time, toMin(chapterVideosBean.getVideototaltime()));

                // 学习进度
                if (chapterVideosBean.getMaxseetime() == null || chapterVideosBean.getVideototaltime() == null) {
                    helper.setVisible(R.id.tv_tip_see, false);
                } else {
                    helper.setVisible(R.id.tv_tip_see, true);
                    // Both times are strings of seconds that may contain whitespace. replaceBlank
                    // strips it before parsing.
                    int replaceSeetime = Integer.valueOf(replaceBlank(chapterVideosBean.getMaxseetime()));
                    double replaceAlltime = Integer.valueOf(replaceBlank(chapterVideosBean.getVideototaltime()));

                    // A row counts as finished when watched time exceeds 80 percent of the total,
                    // truncated. A total of 600 gives 480, so 481 shows the finished text and 480
                    // shows 8 minutes learned.
                    if (replaceSeetime > (int) (replaceAlltime * 0.8)) {
                        helper.setText(R.id.tv_tip_see, "已学完");
                    } else {
                        helper.setText(R.id.tv_tip_see, "已学习" + toMin(chapterVideosBean.getMaxseetime()));
                    }
                }

                // 具体item的点击事件
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Position is read at tap time for the same reason as in chapter rows.
                            onItemClickListener.onItemClick(new DownloadVideoItemOnclickEvent(chapterVideosBean.getExampointId(),
                                    chapterVideosBean.getAlivid(), chapterVideosBean.getExampointName(), helper.getAdapterPosition()));
                        }
                    }
                });

                // Routes taps on the delete icon to the adapter's child click listener instead of
                // the row listener.
                helper.addOnClickListener(R.id.iv_delete);
                break;

            default:
                break;
        }
    }

    /**
     * Turns a seconds string into whole minutes by integer division: "125" gives 2 and " 59 "
     * gives 0. Null or empty input gives an empty string. Text that is not numeric after
     * whitespace removal makes Integer.valueOf throw NumberFormatException.
     */
    private String toMin(String second) {
        if (TextUtils.isEmpty(second)) {
            return "";
        }
        String replaceBlank = replaceBlank(second);
        if (replaceBlank != null) {
            return Integer.valueOf(replaceBlank) / 60 + "分钟";
        }
        return "0分钟";
    }

    /**
     * Removes every whitespace run plus tab, CR and LF characters. For null input it returns dest
     * at its initial value.
     */
    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * Callback for taps on a video row. The event carries the exampoint id, alivid, name and the
     * row's adapter position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(DownloadVideoItemOnclickEvent downloadVideoItemOnclickEvent);
    }
}
