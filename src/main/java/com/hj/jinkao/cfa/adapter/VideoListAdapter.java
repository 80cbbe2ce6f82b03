/*
 * Renders the module, reading and point tree for browsing and playing. Module and reading rows
 * expand or collapse their children or, when they have none, post a request event carrying only
 * the module or reading id. Point rows are laid out by the bean's type. Type 1 is a video showing
 * duration, watched time, a downloaded label and a marker when isbad is "1". Type 2 is an exam
 * showing a question counter and two exam buttons. Because holders are recycled, each type
 * rebuilds the name's layout params and hides the views only the other type uses, and a tap posts
 * PlayVideoOnclickEvent with the row position.
 */
package com.hj.jinkao.cfa.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.cfa.event.GetPointByModleIdRequestEvent;
import com.hj.jinkao.cfa.event.GetReadingByModleIdRequestEvent;
import com.hj.jinkao.cfa.event.PlayVideoOnclickEvent;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频的列表的Adapter
 */
public class VideoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type codes. convert casts items by these values, so an item's code must match its
     * class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;


    public VideoListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Levels 0 and 1 share their layouts with the download list; level 2 uses this list's own
        // layout.
        addItemType(TYPE_LEVEL_0, R.layout.item_video_list_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_video_list_level_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_video_list_level_2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (null == item) {
            return;
        }
        switch (helper.getItemViewType()) {

            // 模块项目
            case TYPE_LEVEL_0:
                final VideoListItemLevel0 itemLevel0 = (VideoListItemLevel0) item;
                if (itemLevel0.getVideoListModleBean() != null) {
                    helper.setText(R.id.tv_moudle_name, itemLevel0.getVideoListModleBean().getMname())
                            .setImageResource(R.id.iv_open_or_close,
                                    itemLevel0.isExpanded() ? R.mipmap.ic_close_m : R.mipmap.ic_open_m);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is taken when clicked, since expanding or collapsing
                            // other rows moves this one.
                            int adapterPosition = helper.getAdapterPosition();
                            if (itemLevel0.getSubItems() != null && itemLevel0.getSubItems().size() > 0) {
                                if (itemLevel0.isExpanded()) {
                                    collapse(adapterPosition);
                                } else {
                                    expand(adapterPosition);
                                }
                            } else {
                                // Unlike the download list, these request events carry only the id
                                // and no stage.
                                EventBus.getDefault().post(new GetReadingByModleIdRequestEvent(itemLevel0.getVideoListModleBean().getMid()));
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
                                }
                            } else {
                                EventBus.getDefault().post(new GetPointByModleIdRequestEvent(itemLevel1.getVideoListReadsBean().getReadingid()));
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

                    // The name's layout params are rebuilt on every bind because the two point
                    // types anchor it to different neighbours.
                    TextView tvPointName = (TextView) helper.getView(R.id.tv_point_name);

                    RelativeLayout.LayoutParams lp;
                    // 视频章节
                    if (1 == itemLevel2.getVideoListVideosBean().getType()) {
                        // A video name wraps its content between the type icon and the download
                        // label, with margins converted from dp to pixels.
                        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.topMargin = DisplayUtil.dip2px(mContext, 3);
                        lp.leftMargin = DisplayUtil.dip2px(mContext, 10);
                        lp.rightMargin = DisplayUtil.dip2px(mContext, 3);
                        lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_point_type);
                        lp.addRule(RelativeLayout.LEFT_OF, R.id.tv_video_download);
                        tvPointName.setLayoutParams(lp);
                        // The duration label shows the total video time in minutes.
                        helper.setText(R.id.tv_time_or_num, toMin(itemLevel2.getVideoListVideosBean().getVideototaltime()));

                        // The watched label appears only when both times are present. Both strings
                        // must be numeric once whitespace is stripped, or Float.valueOf throws.
                        if (null != itemLevel2.getVideoListVideosBean().getMaxseetime()
                                && null != itemLevel2.getVideoListVideosBean().getVideototaltime()) {
                            helper.setVisible(R.id.tv_learned_time, true);

                            float seeTime = Float.valueOf(replaceBlank(itemLevel2.getVideoListVideosBean().getMaxseetime()));   //最大观看时间
                            // Eighty percent of the total, truncated. For a total of "600" this is
                            // 480, so a max seen time of "500" counts as finished, while exactly
                            // "480" does not because the test is strict.
                            int totalTime = (int) (Float.valueOf(replaceBlank(itemLevel2.getVideoListVideosBean().getVideototaltime())) * 0.8); //80%的时间

                            if (seeTime > totalTime) {
                                helper.setText(R.id.tv_learned_time, "已学完");
                            } else if ("0分钟".equals(toMin(itemLevel2.getVideoListVideosBean().getMaxseetime()))) {
                                helper.setText(R.id.tv_learned_time, "");
                            } else {
                                helper.setText(R.id.tv_learned_time, "已学习" + toMin(itemLevel2.getVideoListVideosBean().getMaxseetime()));
                            }

                        } else {
                            helper.setVisible(R.id.tv_learned_time, false);
                        }

                        // The playing row's name uses the btn_normal colour; all others use
                        // font_normal.
                        if (itemLevel2.getVideoListVideosBean().isPlaying()) {
                            helper.setTextColor(R.id.tv_point_name,
                                    mContext.getResources().getColor(R.color.btn_normal));
                        } else {
                            helper.setTextColor(R.id.tv_point_name,
                                    mContext.getResources().getColor(R.color.font_normal));
                        }
                        //已下载
                        if ("2".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())) {
                            helper.setVisible(R.id.tv_video_download, true);
                        } else {
                            helper.setGone(R.id.tv_video_download, false);
                        }
                        // Exam buttons belong to type 2 and are removed here in case this holder
                        // last showed an exam.
                        helper.setGone(R.id.tv_exam_type_1, false);
                        helper.setGone(R.id.tv_exam_type_2, false);

                        // With isbad "1" the marker is shown and the download label is pinned to
                        // its left. Otherwise the marker is removed and the label is pinned to the
                        // parent's right edge with a 20dp margin. Because the name sits left of
                        // the label, the name shifts with it.
                        if ("1".equals(itemLevel2.getVideoListVideosBean().getIsbad())) {
                            helper.setVisible(R.id.iv_error_point, true);

                            TextView tvVideoDownload = (TextView) helper.getView(R.id.tv_video_download);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_error_point);
                            layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 3);
                            tvVideoDownload.setLayoutParams(layoutParams);
                        } else {
                            helper.setGone(R.id.iv_error_point, false);

                            TextView tvVideoDownload = (TextView) helper.getView(R.id.tv_video_download);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 20);
                            tvVideoDownload.setLayoutParams(layoutParams);
                        }
                        helper.setImageResource(R.id.iv_point_type, R.mipmap.ic_point_type_video);
                    }
                    //考试
                    else if (2 == itemLevel2.getVideoListVideosBean().getType()) {
                        // An exam name fills the width up to the second exam button.
                        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.topMargin = DisplayUtil.dip2px(mContext, 3);
                        lp.leftMargin = DisplayUtil.dip2px(mContext, 10);
                        lp.rightMargin = DisplayUtil.dip2px(mContext, 3);
                        lp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_point_type);
                        lp.addRule(RelativeLayout.LEFT_OF, R.id.tv_exam_type_2);
                        tvPointName.setLayoutParams(lp);

                        helper.setImageResource(R.id.iv_point_type, R.mipmap.ic_point_type_exam);
                        // Video-only views are removed so a recycled video holder shows none of
                        // them.
                        helper.setGone(R.id.iv_error_point, false);
                        helper.setGone(R.id.tv_video_download, false);
                        if (itemLevel2.getVideoListVideosBean().isPlaying()) {
                            helper.setTextColor(R.id.tv_point_name,
                                    mContext.getResources().getColor(R.color.btn_normal));
                        } else {
                            helper.setTextColor(R.id.tv_point_name,
                                    mContext.getResources().getColor(R.color.font_normal));
                        }
                        // Builds the counter, e.g. whichOne "3" and totalQues "10" → "3/10道". If
                        // either is empty, the label is blanked.
                        if (!"".equals(itemLevel2.getVideoListVideosBean().getWhichOne()) && !"".equals(itemLevel2.getVideoListVideosBean().getTotalQues())) {
                            helper.setText(R.id.tv_time_or_num, itemLevel2.getVideoListVideosBean().getWhichOne() + "/" + itemLevel2.getVideoListVideosBean().getTotalQues() + "道");
                        } else {
                            helper.setText(R.id.tv_time_or_num, "");
                        }
                        helper.setVisible(R.id.tv_exam_type_1, true);
                        helper.setVisible(R.id.tv_exam_type_2, true);

                        helper.setVisible(R.id.tv_learned_time, false);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A video that is already playing ignores taps. An exam, or any other
                            // type, always posts the event.
                            if (itemLevel2.getVideoListVideosBean().getType() == 1) {
                                if (!itemLevel2.getVideoListVideosBean().isPlaying()) {
                                    EventBus.getDefault().post(new PlayVideoOnclickEvent(helper.getAdapterPosition()));
                                }
                            } else {
                                EventBus.getDefault().post(new PlayVideoOnclickEvent(helper.getAdapterPosition()));
                            }
                        }
                    });
                    // Both exam buttons go to the adapter's child-click listener rather than the
                    // row listener.
                    helper.addOnClickListener(R.id.tv_exam_type_1);
                    helper.addOnClickListener(R.id.tv_exam_type_2);
                }
                break;
        }
    }

    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Removes every whitespace character, so " 12.5\n" becomes "12.5". A null input
            // returns an empty string, and the callers here check for null before calling.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    private String toMin(String videoTime) {
        if (videoTime != null) {
            // Seconds become minutes before formatting, e.g. "600" → 10.0, passed to DoubleFormat
            // with zero decimal places. A null input gives "0分钟".
            float times = Float.valueOf(replaceBlank(videoTime));
            return DecimalFormatUtils.DoubleFormat(times / 60, 0) + "分钟";
        }
        return "0分钟";
    }
}
