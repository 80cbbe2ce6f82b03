/*
 * Renders the download list of course chapters and their videos with two view types: chapter rows
 * (type 1) and video rows (type 2). A chapter without loaded videos posts
 * RequestChapterVideoWithDownEvent with its position and id, and one that has videos expands or
 * collapses them. Each video row is drawn from its download state string ("0" waiting, "1"
 * downloading, "2" finished, "3" queued, "4" not downloaded). That state picks the state icon,
 * whether the progress ring or the delete icon shows, and what the size and progress labels say.
 * The row also shows play highlighting and watch progress, posts DownloadVideoItemOnclickEvent on
 * tap, and passes delete-icon taps to the adapter's child click listener.
 */
package com.hj.jinkao.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.DownloadVideoItemOnclickEvent;
import com.hj.jinkao.my.bean.RequestChapterVideoWithDownEvent;
import com.hj.jinkao.utils.ParamsUtil;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownLoadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_VIDEO = 2;

    public DownLoadAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(TYPE_CHAPTER, R.layout.item_course_down_subject_chapter);
        addItemType(TYPE_VIDEO, R.layout.item_course_down_subject_chapter_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item == null) return;
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                final ChapterItem chapterItem = (ChapterItem) item;
                // The chapter row here shows only the name, with no expand or collapse arrow.
                helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing rows
                        // above shifts it.
                        int pos = helper.getAdapterPosition();
                        if (chapterItem.getSubItems() == null || chapterItem.getSubItems().size() <= 0) {//没有课程列表请求
                            EventBus.getDefault().post(new RequestChapterVideoWithDownEvent(pos, chapterItem.getmChapterId()));
                        } else {
                            if (chapterItem.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    }
                });
                break;
            case TYPE_VIDEO:
                final CourseSubjectChapterVideosBean videosBean = (CourseSubjectChapterVideosBean) item;
                helper.setText(R.id.tv_num, videosBean.getOrderNo() + ".");
                String name=videosBean.getExampointName();
                // Names longer than 15 characters become their first 13 plus "...": a 16-character
                // name shows 13 characters and the ellipsis, while a 15-character name shows
                // whole.
                helper.setText(R.id.tv_video_name, videosBean.getExampointName().length()>15?(name.substring(0,13)+"..."):name);
                // States 0, 1, 3 and 4 all show the state icon and the progress ring and hide
                // delete; they differ only in the icon and in what tv_press shows.
                if ("0".equals(videosBean.getDownLoadState())) {//等待下载状态
                    setSizeText(helper, videosBean);
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(videosBean.getDownPress());
                    // Before the download starts, tv_press holds the total length in minutes
                    // rather than progress.
                    helper.setText(R.id.tv_press, toMin(videosBean.getVideototaltime()));
                } else if ("1".equals(videosBean.getDownLoadState())) {//正在下载状态
                    setSizeText(helper, videosBean);
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(videosBean.getDownPress());
                    // While downloading, tv_press shows the progress text; a null text leaves the
                    // label as it was.
                    if (videosBean.getDownPressText() != null)
                        helper.setText(R.id.tv_press, videosBean.getDownPressText());
                } else if ("2".equals(videosBean.getDownLoadState())) {//下载完成状态
                    // When finished, only the delete icon shows, and the size label is replaced by
                    // 本地.
                    helper.setVisible(R.id.iv_delete, true);
                    helper.setVisible(R.id.iv_down_state, false);
                    helper.setVisible(R.id.donut_progress, false);
                    helper.setText(R.id.tv_state_or_size, "本地");
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    // The hidden ring still receives the progress value.
                    donutProgress.setProgress(videosBean.getDownPress());
                    helper.setText(R.id.tv_press, toMin(videosBean.getVideototaltime()));
                }else if("3".equals(videosBean.getDownLoadState())){//加入下载队列，等待状态
                    setSizeText(helper, videosBean);
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_wait_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(videosBean.getDownPress());
                    // A queued item shows the wait icon and a fixed 等待下载 label instead of a time.
                    helper.setText(R.id.tv_press,"等待下载");
                }else if("4".equals(videosBean.getDownLoadState())){//未成功下载
                    setSizeText(helper, videosBean);
                    // A failed download uses the same start icon and total-length label as state
                    // 0.
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                    donutProgress.setProgress(videosBean.getDownPress());
                    helper.setText(R.id.tv_press, toMin(videosBean.getVideototaltime()));
                }
                View dotIcon = helper.getView(R.id.v_dot_exam);
                if (videosBean.isPalying()) {
                    helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.btn_normal));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.btn_normal));
                    dotIcon.setBackgroundResource(R.drawable.dot_exam_focused);
                } else {
                    helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.font_normal));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.font_normal));
                    dotIcon.setBackgroundResource(R.drawable.dot_exam_normal);
                }
                helper.setText(R.id.tv_total_time, toMin(videosBean.getVideototaltime()));
                if (videosBean.getMaxseetime() != null && videosBean.getVideototaltime() != null) {
                    helper.setVisible(R.id.tv_tip_see, true);
                    // Unlike the course list, whitespace is not stripped, so a value with spaces
                    // or a fraction throws NumberFormatException. The threshold works the same
                    // way: for 1000 seconds it is 800, so 801 shows 已学完.
                    int learned = Integer.valueOf(videosBean.getMaxseetime());
                    int duration = Integer.valueOf(videosBean.getVideototaltime());
                    if (learned > (int) (duration * 0.8)) {
                        helper.setText(R.id.tv_tip_see, "已学完");
                    } else {
                        helper.setText(R.id.tv_tip_see, "已学习" + toMin(videosBean.getMaxseetime()));
                    }
                } else {
                    helper.setVisible(R.id.tv_tip_see, false);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries the exam point id, ccvid, name and current position,
                        // but no alivid.
                        EventBus.getDefault().post(new DownloadVideoItemOnclickEvent(
                                videosBean.getExampointId(),
                                videosBean.getCcvid(),
                                videosBean.getExampointName(),
                                helper.getAdapterPosition()));
                    }
                });
                // Registers the delete icon with the adapter's item-child click callback, separate
                // from the row click above, so whoever set that listener handles deletion.
                helper.addOnClickListener(R.id.iv_delete);
                break;
        }
    }

    /**
     * The size label shows the size when present and is cleared otherwise. A non-integer size
     * throws NumberFormatException.
     */
    private void setSizeText(BaseViewHolder helper, CourseSubjectChapterVideosBean videosBean) {
        // States 0, 1, 3 and 4 use this; state 2 writes 本地 into the same tv_state_or_size view
        // instead, so every state rewrites that label when the row is bound again.
        if (videosBean.getVideosize3() != null
                && !"".equals(videosBean.getVideosize3()))
            helper.setText(R.id.tv_state_or_size,
                    ParamsUtil.byteToM(Integer.valueOf(videosBean.getVideosize3()))+"M");
        else
            helper.setText(R.id.tv_state_or_size, "");
    }

    /**
     * Integer division of whole seconds: "119" gives 1分钟 and "59" gives 0分钟; null gives 0分钟, and
     * whitespace or fractions throw NumberFormatException.
     */
    private String toMin(String time) {
        String min = "0分钟";
        if (time != null)
            min = (Integer.valueOf(time) / 60) + "分钟";
        return min;
    }
}
