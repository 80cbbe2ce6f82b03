/*
 * Binds a two-level download list: chapter rows (type 1, ChapterItem) that expand into video rows
 * (type 2, CourseSubjectChapterVideosBean). A tap on a chapter toggles expansion through the base
 * adapter when the chapter already holds videos. Otherwise it posts a
 * RequestChapterVideoWithDownEvent on EventBus with the row position and chapter id. Video rows
 * are drawn from the bean's download state, playing flag and watch times. A tap on a video row
 * goes to the listener set through setOnItemClickListener, and the delete icon goes through the
 * base adapter's child-click handling. toMin and replaceBlank turn whitespace-padded second counts
 * into whole-minute labels.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载课程详情页的适配器
 * 包括一级章节（可折叠）和二级视频
 */
public class QuickExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys for chapter and video rows; they must equal what ChapterItem.getItemType (1)
     * and CourseSubjectChapterVideosBean.getItemType (2) return, or convert casts an item to the
     * wrong class.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Receives taps on video rows; while it is null, those taps do nothing.
     */
    private DownLoadAdapter2.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(DownLoadAdapter2.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Registers one layout per view type; the base adapter picks the layout from each item's
     * getItemType, so the data should hold only these two types.
     */
    public QuickExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_course_down_subject_chapter);
        addItemType(TYPE_LEVEL_2, R.layout.item_course_down_subject_chapter_video);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item == null) return;
        // The view type, not an instanceof check, decides which cast below is used.
        int type = helper.getItemViewType();

        switch (type) {
            case TYPE_LEVEL_1:
                final ChapterItem chapterItem = (ChapterItem) item;
                helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is read at tap time rather than bind time because expanding or
                        // collapsing other chapters shifts the rows after binding.
                        int position = helper.getAdapterPosition();
                        // A chapter with at least one video toggles in place; with a null or empty
                        // list nothing expands, and the request event is posted instead.
                        if (chapterItem.getSubItems() != null && chapterItem.getSubItems().size() > 0) {
                            if (chapterItem.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        } else {
                            EventBus.getDefault().post(new RequestChapterVideoWithDownEvent(position
                                    , chapterItem.getmChapterId()));
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) item;

                helper.setText(R.id.tv_num, bean.getOrderNo() + ".");
                String name = bean.getExampointName();
                // Names longer than 15 characters are cut to 13 plus an ellipsis: a 20-character
                // name shows its first 13 characters and "..." (16 in all), while names of 15 or
                // fewer show whole; a null name makes length() throw.
                helper.setText(R.id.tv_video_name, bean.getExampointName().length() > 15 ?
                        (name.substring(0, 13) + "...") : name);
                helper.setText(R.id.tv_press, toMin(bean.getVideototaltime()));
                //设置下载状态
                if ("0".equals(bean.getDownLoadState())) {//准备下载
                    // The size label is filled only when videosize3 is non-null and non-empty;
                    // Integer.valueOf throws NumberFormatException on non-numeric text.
                    if (bean.getVideosize3() != null && !"".equals(bean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(bean.getVideosize3())) + "M");
                        helper.setVisible(R.id.tv_state_or_size, false);
                    }
                    // State "0" shows the start icon and forces the ring to 0 whatever downPress
                    // holds.
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    ((DonutProgress) helper.getView(R.id.donut_progress)).setProgress(0);

                } else if ("1".equals(bean.getDownLoadState())) {//正在下载
                    if (bean.getVideosize3() != null && !"".equals(bean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(bean.getVideosize3())) + "M");
                        helper.setVisible(R.id.tv_state_or_size, false);
                    }
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    ((DonutProgress) helper.getView(R.id.donut_progress)).setProgress(bean.getDownPress());
                } else if ("2".equals(bean.getDownLoadState())) {//已下载
                    // State "2" hides every download control, shows the delete icon and the 本地
                    // label.
                    helper.setVisible(R.id.iv_delete, true);
                    helper.setVisible(R.id.iv_down_state, false);
                    helper.setVisible(R.id.donut_progress, false);
                    helper.setVisible(R.id.tv_ready_state, false);
                    helper.setText(R.id.tv_state_or_size, "本地");
                    helper.setVisible(R.id.tv_state_or_size, true);
                    ((DonutProgress) helper.getView(R.id.donut_progress)).setProgress(bean.getDownPress());
                } else if ("3".equals(bean.getDownLoadState())) {//等待下载
                    if (bean.getVideosize3() != null && !"".equals(bean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(bean.getVideosize3())) + "M");
                        helper.setVisible(R.id.tv_state_or_size, false);
                    }
                    // State "3" differs from "1" only in the icon drawn.
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_wait_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    ((DonutProgress) helper.getView(R.id.donut_progress)).setProgress(bean.getDownPress());
                } else if ("4".equals(bean.getDownLoadState())) {
                    if (bean.getVideosize3() != null && !"".equals(bean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(bean.getVideosize3())) + "M");
                        helper.setVisible(R.id.tv_state_or_size, false);
                    }
                    // State "4" draws like "0" with the start icon, but the ring keeps the stored
                    // downPress.
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    helper.setVisible(R.id.iv_down_state, true);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, false);
                    ((DonutProgress) helper.getView(R.id.donut_progress)).setProgress(bean.getDownPress());
                } else if ("5".equals(bean.getDownLoadState())) {//准备中
                    if (bean.getVideosize3() != null && !"".equals(bean.getVideosize3())) {
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(Integer.valueOf(bean.getVideosize3())) + "M");
                        helper.setVisible(R.id.tv_state_or_size, false);
                    }
                    helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_down);
                    helper.setVisible(R.id.iv_delete, false);
                    // State "5" hides the action icon and shows the ready text, with the ring
                    // still visible.
                    helper.setVisible(R.id.iv_down_state, false);
                    helper.setVisible(R.id.donut_progress, true);
                    helper.setVisible(R.id.tv_ready_state, true);
                    ((DonutProgress) helper.getView(R.id.donut_progress)).setProgress(bean.getDownPress());
                }
                // A null or unrecognised download state matches none of the branches above, so
                // those views keep whatever a recycled holder last showed.
                View view = helper.getView(R.id.v_dot_exam);
                //是否是播放中
                if (bean.isPalying()) {
                    // A playing video gets the btn_normal colour and the focused dot; every other
                    // row is set back to font_normal, so a recycled holder does not keep the
                    // highlight.
                    helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.btn_normal));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.btn_normal));
                    view.setBackgroundResource(R.drawable.dot_exam_focused);
                } else {
                    helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.font_normal));
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.font_normal));
                    view.setBackgroundResource(R.drawable.dot_exam_normal);
                }
                // Shows the same minute count that tv_press received above.
                helper.setText(R.id.tv_total_time, toMin(bean.getVideototaltime()));
                //显示学习进度
                if (bean.getMaxseetime() == null || bean.getVideototaltime() == null) {
                    // The watch hint is hidden unless both maxseetime and videototaltime are
                    // present.
                    helper.setVisible(R.id.tv_tip_see, false);
                } else {
                    // Completion needs strictly more than 80% of the total, truncated to int: a
                    // total of "100" gives a threshold of 80, so a maxseetime of "81" shows 已学完
                    // while "80" shows 已学习1分钟 (80 / 60 = 1).
                    helper.setVisible(R.id.tv_tip_see, true);
                    //播放已经超过80%就显示完成
                    if (
                            (Integer.valueOf(replaceBlank(bean.getMaxseetime())))
                                    >
                                    (int) (
                                            Integer.valueOf(replaceBlank(bean.getVideototaltime())) * 0.8
                                    )
                            ) {
                        helper.setText(R.id.tv_tip_see, "已学完");
                    } else {
                        helper.setText(R.id.tv_tip_see, "已学习" + toMin(bean.getMaxseetime()));
                    }
                }
                //点击每个子Item
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries the position read at tap time; a holder that is no
                        // longer bound reports RecyclerView.NO_POSITION (-1).
                        if(onItemClickListener != null) {
                            onItemClickListener.onItemClick(new DownloadVideoItemOnclickEvent(
                                    bean.getExampointId(), bean.getAlivid(), bean.getExampointName(),
                                    helper.getAdapterPosition()));
                        }
                    }
                });
                // Registers the delete icon with the base adapter's child-click handling, so its
                // taps reach the adapter's item-child-click listener instead of the row listener
                // set above.
                helper.addOnClickListener(R.id.iv_delete);
                break;
        }
    }

    /**
     * Treats the string as whole seconds after stripping whitespace and rounds down to minutes:
     * "125" gives 2分钟 and " 59 " gives 0分钟. Null gives 0分钟, while an empty or non-numeric string
     * throws NumberFormatException.
     */
    private String toMin(String totalTime) {
        if (totalTime != null) {
            return (Integer.valueOf(replaceBlank(totalTime)) / 60) + "分钟";
        } else {
            return "0分钟";
        }
    }

    /**
     * Removes every whitespace character, tabs and line breaks included, so "1 2\n" becomes "12";
     * null returns an empty string. The pattern is compiled again on each call.
     */
    private String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }

    /**
     * 条目被点击的接口
     */
    public interface OnItemClickListener {
        void onItemClick(DownloadVideoItemOnclickEvent downloadVideoItemOnclickEvent);
    }

}
