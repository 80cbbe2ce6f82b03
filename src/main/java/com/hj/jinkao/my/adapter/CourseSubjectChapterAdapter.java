/*
 * Renders a two-level RecyclerView list of course chapters and the videos under them, with
 * BaseMultiItemQuickAdapter mapping item type 1 to a chapter row and type 2 to a video row. A
 * chapter row with no videos loaded asks for them through an EventBus event; once it has videos,
 * it expands and collapses them in place. Video rows show the order number, a shortened name, the
 * total length and watch progress in minutes, and highlight the video flagged as playing. Tapping
 * a video posts a click event with the video's ids and its current adapter position.
 */
package com.hj.jinkao.my.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.my.bean.ChapterItem;
import com.hj.jinkao.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.my.bean.VideoItemOnClickEvent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CourseSubjectChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys; each item's getItemType must return one of these for the adapter to find its
     * layout.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_VIDEO = 2;

    public CourseSubjectChapterAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(TYPE_CHAPTER, R.layout.item_course_subject_chapter);
        addItemType(TYPE_VIDEO, R.layout.item_course_subject_chapter_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item == null) return;
        // The casts below depend on type 1 items being ChapterItem and type 2 items being
        // CourseSubjectChapterVideosBean; any other pairing throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                final ChapterItem chapterItem = (ChapterItem) item;

                helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName())
                        .setImageResource(R.id.iv_show, chapterItem.isExpanded() ? R.mipmap.ic_close_m : R.mipmap.ic_open_m);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing chapters above this row shifts its index.
                        int pos = helper.getAdapterPosition();
                        // A missing or empty sub-item list means the videos are not loaded yet, so
                        // the subscriber receives position and chapter id to fetch them, and
                        // nothing expands here.
                        if (chapterItem.getSubItems() == null || chapterItem.getSubItems().size() <= 0) {//没有课程列表请求
                            EventBus.getDefault().post(new RequestChapterVideoEvent(pos, chapterItem.getmChapterId()));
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
                // Names of 18 or more characters are cut to their first 15 plus "...": a
                // 20-character name shows 15 characters and the ellipsis, while a 17-character
                // name shows whole.
                helper.setText(R.id.tv_video_name, videosBean.getExampointName().length()>=18?(name.substring(0,15)+"..."):name);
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
                // The tip needs both the watched and the total seconds; if either is null it is
                // hidden.
                if (videosBean.getMaxseetime() != null && videosBean.getVideototaltime() != null) {//已学习
                    helper.setVisible(R.id.tv_tip_see, true);
                    // Whitespace is stripped before parsing, and the watched time may be
                    // fractional, but the total must be a whole number or Integer.valueOf throws
                    // NumberFormatException.
                    float learned = Float.valueOf(replaceBlank(videosBean.getMaxseetime()));
                    double duration = Integer.valueOf(replaceBlank(videosBean.getVideototaltime())).intValue();
                    // More than 80% watched counts as finished: a 600-second video has a threshold
                    // of 480, so 481 seconds shows 已学完 and 480 falls through to the next check.
                    if (learned > (int) (duration * 0.8)) {
                        helper.setText(R.id.tv_tip_see, "已学完");
                    } else if ("0分钟".equals(toMin(videosBean.getMaxseetime()))) {
                        helper.setText(R.id.tv_tip_see,"");
                    }else{
                        helper.setText(R.id.tv_tip_see, "已学习" + toMin(videosBean.getMaxseetime()));
                    }
                } else {
                    helper.setVisible(R.id.tv_tip_see, false);
                }
                // Download state "2" shows the downloaded icon and the location label, and every
                // other state hides both.
                if (("2").equals(videosBean.getDownLoadState())) {
                    helper.setVisible(R.id.iv_down, true);
                    helper.setVisible(R.id.tv_location, true);
                } else {
                    helper.setVisible(R.id.tv_location, false);
                    helper.setVisible(R.id.iv_down, false);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("tag","adapter position="+helper.getAdapterPosition());
                        EventBus.getDefault().post(new VideoItemOnClickEvent(
                                videosBean.getExampointId(),
                                videosBean.getCcvid(),
                                videosBean.getExampointName(),
                                helper.getAdapterPosition(),
                                videosBean.getAlivid()));
                    }
                });

                break;
        }
    }

    /**
     * Converts a seconds string to a minute label: null gives 0分钟; otherwise whitespace is
     * removed, the value is divided by 60 and passed to DecimalFormatUtils.DoubleFormat with 0, so
     * "300" passes 5.0.
     */
    private String toMin(String time) {
        String min = "0分钟";
        if (time != null)
            min = DecimalFormatUtils.DoubleFormat(Float.valueOf(replaceBlank(time)) / 60, 0) + "分钟";
        return min;
    }

    private String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            // Removes every whitespace character; the \\s* alternative also matches empty spans,
            // which are replaced by nothing, so other characters stay in order, and null input
            // yields the empty string.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }
}
