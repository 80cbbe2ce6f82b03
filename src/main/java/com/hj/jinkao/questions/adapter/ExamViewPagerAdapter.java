/*
 * Builds one ViewPager page per exam question. Each instantiateItem call inflates a fresh page and
 * fills the stem, images and option rows from the matching question bean, then adds the note
 * section and the highlighted-notes section. Option taps write the chosen codes straight back into
 * that bean's user answer and recolour the answer line through isRight, so the shared question
 * list is the state that outlives a destroyed and rebuilt page. Whether options show the correct
 * answer or stay open for answering follows the two analysis flags, which an entry value of "0"
 * overwrites as soon as any page is built. getItemPosition lets the host activity rebuild only its
 * current page on notifyDataSetChanged, and like taps on highlighted notes go to the server and
 * are mirrored locally only after a successful reply.
 */
package com.hj.jinkao.questions.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.OpenNoteEvent;
import com.hj.jinkao.questions.ui.ModuleExamActivity;
import com.hj.jinkao.questions.ui.ModuleExamOptionItem;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 考试activity内题目的viewpager的适配器
 */
public class ExamViewPagerAdapter extends PagerAdapter {


    /**
     * Used to inflate pages and build option rows and images; getItemPosition also casts it to
     * ModuleExamActivity, so the adapter must be created with that activity as its context.
     */
    private Context mContext;
    /**
     * Shared question list, not copied here; option taps and like toggles write back into these
     * beans, so the owner sees the user's answers without any callback.
     */
    private List<ModuleExamQuestionsBean> mData;

    //是否显示解析
    private boolean isShowAnalysis = false;
    //是否需要显示查看解析
    private boolean isSeeAnalysis = false;


    /**
     * The listener stored here is called from the single-choice tap path without a null check
     * whenever mFrom is not "0", so it has to be set before the user can tap an option.
     */
    public void SetOnItemOptionClick(OnItmeOptionClick onItemOtionclick){
        this.onItmeOptionClick = onItemOtionclick;
    }

    /**
     * Receives the tapped option's id and the page position after a single-choice selection when
     * the entry value is not "0".
     */
    private OnItmeOptionClick onItmeOptionClick;

    //创建该适配器的入口
    private String mFrom;



    /**
     * Callback the host implements to react to a single-choice selection; it is not used by the
     * multi-choice path.
     */
    public  interface OnItmeOptionClick{
        void Onclick(int questionId,int currentPager);
    }

    /**
     * Stores the flags as given, but instantiateItem may overwrite them later depending on from.
     */
    public ExamViewPagerAdapter(Context mContext,
                                List<ModuleExamQuestionsBean> mData,
                                boolean isShowAnalysis,
                                boolean isSeeAnalysis,
                                String from) {
        this.mContext = mContext;
        this.mData = mData;
        this.isShowAnalysis = isShowAnalysis;
        this.isSeeAnalysis = isSeeAnalysis;
        this.mFrom = from;
    }

    /**
     * Returns 0 both for a null list and for an empty one, so the pager shows no pages in either
     * case.
     */
    @Override
    public int getCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Pages are the inflated views themselves, so the key returned by instantiateItem is compared
     * by identity.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Each call inflates a new layout, so the image and option containers start empty and the
     * addView calls below never stack duplicates from an earlier visit to the same page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent; the view is attached to the container explicitly at the end
        // of this method.
        View itemView = View.inflate(mContext, R.layout.item_exam_describe, null);

        // getItemPosition reads this tag back to tell whether the page is the activity's current
        // page.
        itemView.setTag(position);//暂存每个itemview对应的pager的位置
        TextView tvDescribe = (TextView) itemView.findViewById(R.id.tv_exam_describe);
        LinearLayout llDescribeImgs = (LinearLayout) itemView.findViewById(R.id.ll_exam_describe_imgs);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_exam_title);
        LinearLayout llTitleImgs = (LinearLayout) itemView.findViewById(R.id.ll_exam_title_imgs);
        TextView tvTariff = (TextView) itemView.findViewById(R.id.tv_tariff);
        LinearLayout llAnswerItems = (LinearLayout) itemView.findViewById(R.id.ll_answer_items);
        RelativeLayout rlAnalysis = (RelativeLayout) itemView.findViewById(R.id.ll_analysis);
        TextView tvRightAnswer = (TextView) itemView.findViewById(R.id.tv_right_answer);
        TextView tvYourAnswer = (TextView) itemView.findViewById(R.id.tv_your_answer);
        TextView tvAnalysis = (TextView) itemView.findViewById(R.id.tv_analysis);
        TextView tvVideoName = (TextView) itemView.findViewById(R.id.tv_video_name);
        TextView tvYourTipAnswer = (TextView) itemView.findViewById(R.id.tv_your_tip_answer);
        TextView tvSeeAnalysis = (TextView) itemView.findViewById(R.id.tv_see_analysis);

        //以下是资料分析题的布局元素
        TextView tvExamTitleBottom = (TextView) itemView.findViewById(R.id.tv_exam_title_bottom);
        LinearLayout llExamTitleImgsBottom = (LinearLayout) itemView.findViewById(R.id.ll_exam_title_imgs_bottom);
        TextView tvTariffBottom = (TextView) itemView.findViewById(R.id.tv_tariff_bottom);
        LinearLayout llAnswerItemsBottom = (LinearLayout) itemView.findViewById(R.id.ll_answer_items_bottom);
        LinearLayout llTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
        LinearLayout llBottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
        RelativeLayout rlBottom = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
        ImageView ivChuanglian = (ImageView) itemView.findViewById(R.id.iv_chuanglian);
        View vLine2 = itemView.findViewById(R.id.v_line_2);
        View vLine3 = itemView.findViewById(R.id.v_line3);
        //以下为笔记布局元素
        TextView tvTipNote = (TextView) itemView.findViewById(R.id.tv_tip_note);
        TextView tvNoteContent = (TextView) itemView.findViewById(R.id.tv_note_content);
        TextView tvAddOrEditor = (TextView) itemView.findViewById(R.id.tv_add_or_editor);
        TextView tvMarkTip = (TextView) itemView.findViewById(R.id.tv_mark_tip);
        //牛人笔记布局元素
        RecyclerView rvGreatNotes = (RecyclerView) itemView.findViewById(R.id.rv_great_notes);
        RelativeLayout rlGreat = (RelativeLayout) itemView.findViewById(R.id.rl_great);

        //入口为"0"时不直接显示解析，答题后需要点击查看解析
        if ("0".equals(mFrom)){
            // These assignments change the adapter fields, not locals, so once any page is built
            // with entry "0" every later page and every tap listener reads showAnalysis false and
            // seeAnalysis true; options stay answerable and analysis opens on selection or through
            // the see-analysis button.
            isShowAnalysis = false;
            isSeeAnalysis = true;
        }
        // Runs before the note and highlighted-note setup, but the three steps fill separate
        // views, so their order only matters for the flag override just above.
        showItemOption(position, tvDescribe, llDescribeImgs, tvTitle, llTitleImgs, tvTariff,
                llAnswerItems, tvRightAnswer, tvYourAnswer, tvYourTipAnswer,tvAnalysis, tvVideoName, rlAnalysis,tvSeeAnalysis,
                tvExamTitleBottom, llExamTitleImgsBottom, tvTariffBottom, llAnswerItemsBottom, llTop, llBottom, ivChuanglian,
                rlBottom, vLine2);
        //设置笔记内容
        initNote(position, tvTipNote, tvNoteContent, tvAddOrEditor, tvMarkTip);
        //初始化牛人笔记区域
        initGreateMark(rvGreatNotes,position, rlGreat, vLine3);
        // The page must be added to the container before it is returned, because destroyItem later
        // removes exactly this view.
        container.addView(itemView);
        return itemView;
    }

    /**
     * 展示每道题目的题干选项和答案
     */
    private void showItemOption(final int postion,
                                TextView tvDescribe,
                                LinearLayout llDescribeImgs,
                                TextView tvTitle,
                                LinearLayout llTitleImgs,
                                TextView tvTariff,
                                LinearLayout llAnswerItems,
                                TextView tvRightAnswer,
                                TextView tvYourAnswer,
                                TextView tvYourAnswerTip,
                                TextView tvAnalysis,
                                TextView tvVideoName,
                                RelativeLayout rlAnalysis,
                                TextView tvSeeAnalysis,
                                TextView tvTitleBottom,
                                LinearLayout llTitleImgsBottom,
                                TextView tvTariffBottom,
                                LinearLayout llAnswerItemsBottom,
                                LinearLayout llTop,
                                final LinearLayout llBottom,
                                ImageView ivChuanglian,
                                final RelativeLayout rlBottomContent,
                                final View viewLine2) {
        //在这里根据题目类型设置显示


        if (mData != null && mData.size() > 0) {
            // Type 5 is the material-analysis layout; the option loop below also branches on this
            // value, sending 0, 1 and 3 to single-choice handling and every other type to
            // multi-choice handling.
            final int questiontype = mData.get(postion).getQuestiontype();
            //是资料分析题才展示如下材料
            if (questiontype == 5) {
                // Only type 5 shows the shared material text; the other types leave this view at
                // its layout default.
                tvDescribe.setVisibility(View.VISIBLE);
                tvDescribe.setText(mData.get(postion).getDetail());

                // Images 6 to 10 belong to the material block; a null or empty URL is skipped, and
                // each non-empty one adds a tappable thumbnail that opens the full-size viewer for
                // that same URL.
                if (mData.get(postion).getImage6() == null || "".equals(mData.get(postion).getImage6())) {

                } else {
                    llDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage6(), imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage6());
                        }
                    });
                    llDescribeImgs.addView(imageView);
                }

                if (mData.get(postion).getImage7() == null || "".equals(mData.get(postion).getImage7())) {

                } else {
                    llDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage7(), imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage7());
                        }
                    });
                    llDescribeImgs.addView(imageView);
                }

                if (mData.get(postion).getImage8() == null || "".equals(mData.get(postion).getImage8())) {

                } else {
                    llDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage8(), imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage8());
                        }
                    });
                    llDescribeImgs.addView(imageView);
                }

                if (mData.get(postion).getImage9() == null || "".equals(mData.get(postion).getImage9())) {

                } else {
                    llDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage9(), imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage9());
                        }
                    });
                    llDescribeImgs.addView(imageView);
                }

                if (mData.get(postion).getImage10() == null || "".equals(mData.get(postion).getImage10())) {

                } else {
                    llDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage10(), imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage10());
                        }
                    });
                    llDescribeImgs.addView(imageView);
                }
                // For type 5 the question text moves to the lower, resizable area, and the top
                // area keeps 80dp of bottom padding so its content is not hidden under the lower
                // panel.
                tvTitleBottom.setText(mData.get(postion).getContent());
                tvTitleBottom.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                rlBottomContent.setVisibility(View.VISIBLE);
                //底部留出80dp间距
                llTop.setPadding(0, 0, 0, DisplayUtil.dip2px(mContext, 80));
            } else {
                // Non-material questions use the top title only and hide the lower panel,
                // resetting the padding in case this layout inherited it.
                tvTitle.setText(mData.get(postion).getContent());
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleBottom.setVisibility(View.GONE);
                rlBottomContent.setVisibility(View.GONE);
                llTop.setPadding(0, 0, 0, 0);
            }

            //下面是显示每道题目中图片的过程
            if (mData.get(postion).getImage1() == null || "".equals(mData.get(postion).getImage1())) {

            } else {
                // Both title image containers are made visible, but the image is added to only one
                // of them, chosen by question type below.
                llTitleImgs.setVisibility(View.VISIBLE);
                llTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage1(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage1());
                    }
                });
                // Images 1 to 5 follow the question text, so for type 5 they go under the lower
                // title and for other types under the top title.
                if (questiontype == 5) {
                    llTitleImgsBottom.addView(imageView);
                } else {
                    llTitleImgs.addView(imageView);
                }
            }
            if (mData.get(postion).getImage2() == null || "".equals(mData.get(postion).getImage2())) {

            } else {
                llTitleImgs.setVisibility(View.VISIBLE);
                llTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage2(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage2());
                    }
                });
                if (questiontype == 5) {
                    llTitleImgsBottom.addView(imageView);
                } else {
                    llTitleImgs.addView(imageView);
                }
            }
            if (mData.get(postion).getImage3() == null || "".equals(mData.get(postion).getImage3())) {

            } else {
                llTitleImgs.setVisibility(View.VISIBLE);
                llTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage3(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage3());
                    }
                });
                if (questiontype == 5) {
                    llTitleImgsBottom.addView(imageView);
                } else {
                    llTitleImgs.addView(imageView);
                }
            }
            if (mData.get(postion).getImage4() == null || "".equals(mData.get(postion).getImage4())) {

            } else {
                llTitleImgs.setVisibility(View.VISIBLE);
                llTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage4(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage4());
                    }
                });
                if (questiontype == 5) {
                    llTitleImgsBottom.addView(imageView);
                } else {
                    llTitleImgs.addView(imageView);
                }
            }
            if (mData.get(postion).getImage5() == null || "".equals(mData.get(postion).getImage5())) {

            } else {
                llTitleImgs.setVisibility(View.VISIBLE);
                llTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage5(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage5());
                    }
                });
                if (questiontype == 5) {
                    llTitleImgsBottom.addView(imageView);
                } else {
                    llTitleImgs.addView(imageView);
                }
            }

            // Each option becomes one ModuleExamOptionItem row; list collects the rows of this
            // page so the single-choice handler can reset all of them on a tap.
            final List<ModuleExamQuestionsBean.OptionsBean> options = mData.get(postion).getOptions();
            // Filled in option order as rows are created, so by the time any row is tapped it
            // holds every row of the page.
            final List<ModuleExamOptionItem> list = new ArrayList<>();

            //下面为设置每道题目选项的过程  考试类型    Type=0,0:单选题；；1:多选题；；2:填空题；3:判断题；4、不定项选择；5.资料分析题
            if (questiontype != 0 && questiontype != 3 && questiontype != 1) {

                // A null or empty option list adds no rows, yet the answer and analysis lines
                // below are still filled.
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        final ModuleExamQuestionsBean.OptionsBean optionsBean = options.get(i);
                        final ModuleExamOptionItem moduleExamOptionItem = new ModuleExamOptionItem(mContext);


                        // The option code is the token written into the user answer, for example
                        // "B" or "A,C".
                        moduleExamOptionItem.setOptionCode(optionsBean.getOptionCode());

                        //选项内容以http开头时按图片加载
                        if (optionsBean.getOpctionContent().startsWith("http")) {
                            // Option content that starts with "http" is shown as a loaded image
                            // instead of text.
                            ImageView imageView = new ImageView(mContext);
                            ImageLoader.loadNormalImg(mContext, optionsBean.getOpctionContent(), imageView);
                            moduleExamOptionItem.addImg(imageView);
                        } else {
                            moduleExamOptionItem.setOptionDes(optionsBean.getOpctionContent());
                        }

                        // Copied into a final local so the click listener below can refer to this
                        // option's index.
                        final int index = i;
                        // A fresh array is created for every option, so each row's listener reads
                        // and writes its own array, and on this path only the entry at index is
                        // ever used.
                        final boolean[] isSelected = new boolean[options.size()];
                        //初始化答案选中状态
                        if (isShowAnalysis){//显示解析时选中正确答案
                            // With analysis shown, rows marked as selected are those whose code
                            // appears as a substring of the correct answer, e.g. answer "A,C"
                            // marks A and C; a null answer leaves every row unselected.
                            if (mData.get(postion).getAnswer() != null) {
                                if (mData.get(postion).getAnswer().contains(optionsBean.getOptionCode())) {//正确答案被选中
                                    isSelected[i] = true;
                                    moduleExamOptionItem.setOptionStyle(true, false);
                                } else {//非正确答案
                                    isSelected[i] = false;
                                    moduleExamOptionItem.setOptionStyle(false, false);
                                }
                            } else {
                                isSelected[i] = false;
                                moduleExamOptionItem.setOptionStyle(false, false);
                            }
                        }else {//根据各自的答案显示
                            // Without analysis, the same substring test runs against the user's
                            // stored answer, so rows chosen earlier stay highlighted when the page
                            // is rebuilt.
                            if (mData.get(postion).getUseranswer() != null) {
                                if (mData.get(postion).getUseranswer().contains(optionsBean.getOptionCode())) {//自己的答案被选中
                                    isSelected[i] = true;
                                    moduleExamOptionItem.setOptionStyle(true, false);
                                } else {//非自己的答案
                                    isSelected[i] = false;
                                    moduleExamOptionItem.setOptionStyle(false, false);
                                }
                            } else {
                                isSelected[i] = false;
                                moduleExamOptionItem.setOptionStyle(false, false);
                            }
                        }


                        // Multi-choice taps toggle one row at a time and keep the user answer as a
                        // comma-separated list in tap order.
                        moduleExamOptionItem.setOnOptionItemOnClick(new ModuleExamOptionItem.OnOptionItemOnClick() {
                            @Override
                            public void onClick() {
                                // Taps are ignored while the correct answer is displayed, so that
                                // answer cannot be changed afterwards.
                                if (!isShowAnalysis) {
                                    //多选题 则以逗号分隔选项
                                    if (isSelected[index]) {
                                        // Deselect path: the row is unstyled first, then its code
                                        // is removed from the stored answer.
                                        moduleExamOptionItem.setOptionStyle(false, false);
                                        isSelected[index] = false;
                                        // A null user answer skips the rebuild, so the answer line
                                        // is not updated in that case.
                                        if (mData.get(postion).getUseranswer() != null) {
                                            // Removing C from "A,C,D" splits it into A, C and D,
                                            // clears the answer, then appends A and D back in
                                            // order, giving "A,D".
                                            if (mData.get(postion).getUseranswer().contains(",")) {
                                                // Each kept code is appended with a leading comma
                                                // except the first one, so no stray separators
                                                // appear.
                                                String[] ss = mData.get(postion).getUseranswer().split(",");
                                                //已选中的选项再次点选则取消，其余选项按原顺序重新拼接
                                                mData.get(postion).setUseranswer("");
                                                for (String s : ss) {
                                                    if (!s.equals(optionsBean.getOptionCode())) {
                                                        if (mData.get(postion).getUseranswer().equals("")) {
                                                            mData.get(postion).setUseranswer(s);
                                                        } else {
                                                            mData.get(postion).setUseranswer(mData.get(postion).getUseranswer() + ","
                                                                   + s);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A single stored code without a comma can only be
                                                // the deselected one, so the answer becomes empty.
                                                mData.get(postion).setUseranswer("");
                                            }

                                            // An empty result is shown as the unanswered text with
                                            // the tip hidden, the same display used for a question
                                            // with no answer at all.
                                            if (!"".equals(mData.get(postion).getUseranswer()) && mData.get(postion).getUseranswer() != null) {
                                                tvYourAnswer.setText(mData.get(postion).getUseranswer());
                                                tvYourAnswerTip.setVisibility(View.VISIBLE);
                                            } else {
                                                tvYourAnswer.setText("此题未作答");
                                                tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    } else {
                                        // Select path: the code is appended after any existing
                                        // codes, so tapping A then C stores "A,C" and tapping C
                                        // then A stores "C,A"; isRight accepts either order.
                                        moduleExamOptionItem.setOptionStyle(true, false);
                                        isSelected[index] = true;
                                        // A null or empty answer means this is the first pick,
                                        // which is stored alone with no leading comma.
                                        if (mData.get(postion).getUseranswer() != null && !"".equals(mData.get(postion).getUseranswer())) {
                                            //拼接多选题的答案 以逗号分隔
                                            mData.get(postion).setUseranswer(mData.get(postion).getUseranswer() + "," + optionsBean.getOptionCode());
                                        } else {
                                            // First selection on this question: the stored answer
                                            // is just this code.
                                            mData.get(postion).setUseranswer(optionsBean.getOptionCode());
                                        }
                                        // The answer line is refreshed right away so the user sees
                                        // the running selection.
                                        tvYourAnswer.setText(mData.get(postion).getUseranswer());
                                        tvYourAnswerTip.setVisibility(View.VISIBLE);

                                    }
                                    //设置自己答案显示的颜色
                                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), questiontype)) {
                                        // The colour is recomputed after every tap, so partial
                                        // selections show red until they match the correct answer.
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                    } else {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                    }

                                }
                            }
                        });


                        // Type 5 options sit in the lower panel next to its question text; the
                        // other types reaching this branch use the top container.
                        if (questiontype == 5) {
                            llAnswerItemsBottom.addView(moduleExamOptionItem);
                        } else {
                            llAnswerItems.addView(moduleExamOptionItem);
                        }
                        // Kept for completeness; this path does not read list again after adding
                        // the row.
                        list.add(moduleExamOptionItem);
                    }
                }

            } else {
                // Single-choice handling for types 0, 1 and 3: only one code is stored at a time.
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        final ModuleExamQuestionsBean.OptionsBean optionsBean = options.get(i);
                        final ModuleExamOptionItem moduleExamOptionItem = new ModuleExamOptionItem(mContext);
                        // Like the multi-choice path, each row gets its own selection array, and
                        // index ties the listener to this row's slot in it.
                        final int index = i;
                        final boolean[] isSelected = new boolean[options.size()];
                        moduleExamOptionItem.setOptionCode(optionsBean.getOptionCode());

                        //选项内容以http开头时按图片加载
                        if (optionsBean.getOpctionContent().startsWith("http")) {
                            ImageView imageView = new ImageView(mContext);
                            ImageLoader.loadNormalImg(mContext, optionsBean.getOpctionContent(), imageView);
                            moduleExamOptionItem.addImg(imageView);
                        } else {
                            moduleExamOptionItem.setOptionDes(optionsBean.getOpctionContent());
                        }


                        // Same initial marking as the multi-choice path, except that
                        // setOptionStyle gets true as its second argument on this path.
                        if (isShowAnalysis){
                            //如果答案不为空
                            if (mData.get(postion).getAnswer() != null) {
                                //如果此选项为正确答案的一部分
                                if (mData.get(postion).getAnswer().contains(optionsBean.getOptionCode())) {
                                    isSelected[i] = true;
                                    moduleExamOptionItem.setOptionStyle(true, true);
                                } else {
                                    isSelected[i] = false;
                                    moduleExamOptionItem.setOptionStyle(false, true);
                                }
                            } else {
                                isSelected[i] = false;
                                moduleExamOptionItem.setOptionStyle(false, true);
                            }
                        }else {
                            //不显示解析时，显示自己的答案
                            if (mData.get(postion).getUseranswer()!=null){
                                if (mData.get(postion).getUseranswer().contains(optionsBean.getOptionCode())){
                                    isSelected[i] = true;
                                    moduleExamOptionItem.setOptionStyle(true, true);
                                }else {
                                    isSelected[i] = false;
                                    moduleExamOptionItem.setOptionStyle(false, true);
                                }
                            }else {
                                isSelected[i] = false;
                                moduleExamOptionItem.setOptionStyle(false, true);
                            }

                        }

                        // Taps first reset other rows, then either clear this row or make it the
                        // sole answer.
                        moduleExamOptionItem.setOnOptionItemOnClick(new ModuleExamOptionItem.OnOptionItemOnClick() {
                            @Override
                            public void onClick() {
                                // As on the other path, a tap does nothing while the correct
                                // answer is shown.
                                if (!isShowAnalysis) {
                                    //全部都取消选中
                                    for (int j = 0; j < list.size(); j++) {
                                        // When the tapped option is already the stored answer, the
                                        // rows are left untouched so the toggle below can clear
                                        // it; otherwise every row in list is restyled as
                                        // unselected before this one is chosen.
                                        if (!optionsBean.getOptionCode().equals(mData.get(postion).getUseranswer())) {
                                            list.get(j).setOptionStyle(false, true);
                                            isSelected[j] = false;
                                        }
                                    }
                                    //单选题 只能选择其中一个
                                    if (isSelected[index]) {//已经被选中，点击则取消选中状态
                                        // Tapping the current answer again clears it, leaving the
                                        // question unanswered and hiding the your-answer tip.
                                        moduleExamOptionItem.setOptionStyle(false, true);
                                        isSelected[index] = false;
                                        // Stored as an empty string rather than null, which the
                                        // display code below treats as unanswered.
                                        mData.get(postion).setUseranswer("");

                                        tvYourAnswer.setText("此题未作答");
                                        tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                    } else {//非选中状态则选中
                                        // The new choice replaces any previous answer outright,
                                        // e.g. stored "B" becomes "D" after tapping D.
                                        moduleExamOptionItem.setOptionStyle(true, true);
                                        isSelected[index] = true;
                                        // The stored answer is exactly one option code, which
                                        // isRight compares to the correct answer by exact string
                                        // match for these types.
                                        mData.get(postion).setUseranswer(optionsBean.getOptionCode());
                                        tvYourAnswer.setText(optionsBean.getOptionCode());
                                        tvYourAnswerTip.setVisibility(View.VISIBLE);
                                        //选中后 根据入口决定是否直接显示解析
                                        if ("0".equals(mFrom)){
                                            //入口为"0"时选中后直接显示解析
                                            rlAnalysis.setVisibility(View.VISIBLE);
                                            // With entry "0" the analysis opens as soon as an
                                            // option is chosen, and the see-analysis button is
                                            // hidden because it is no longer needed.
                                            tvSeeAnalysis.setVisibility(View.INVISIBLE);
                                        }else {
                                            // For other entries the host is told which option id
                                            // was chosen on which page; this call needs the
                                            // listener set through SetOnItemOptionClick.
                                            onItmeOptionClick.Onclick(optionsBean.getId(),postion);
                                        }

                                    }
                                    //设置自己答案显示的颜色
                                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), questiontype)) {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                    } else {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                    }
                                }
                            }
                        });
                        llAnswerItems.addView(moduleExamOptionItem);
                        list.add(moduleExamOptionItem);
                    }
                }
            }


            //显示正确答案
            tvRightAnswer.setText(mData.get(postion).getAnswer());
            //显示自己的答案
            if (mData.get(postion).getUseranswer() != null) {
                // Both branches pick green when isRight passes and red otherwise, so the colour
                // does not depend on the analysis mode.
                if (isShowAnalysis) {
                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), questiontype)) {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                    } else {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                    }
                } else {
                    //自己的选项正确的颜色
                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), questiontype)) {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                    } else {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                    }
                }
                //答案为"x"或空时按未作答显示
                if (!"x".equals(mData.get(postion).getUseranswer())){
                    // Any stored answer other than "x" is shown as is, except that an empty one is
                    // replaced by the unanswered text below.
                    tvYourAnswer.setText(mData.get(postion).getUseranswer());

                    //如果自己答案为空
                    if ("".equals(mData.get(postion).getUseranswer())) {
                        //隐藏元素布局
                        tvYourAnswerTip.setVisibility(View.INVISIBLE);
                        // Red with the unanswered text is the display for an empty answer; the tip
                        // stays hidden so only the notice is shown.
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                        tvYourAnswer.setText("此题未作答");
                    }
                }else {
                    //隐藏元素布局
                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                    // A stored answer of "x" is shown as unanswered in the same way as an empty
                    // one.
                    tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                    tvYourAnswer.setText("此题未作答");
                }

            } else {
                //隐藏元素布局
                tvYourAnswerTip.setVisibility(View.INVISIBLE);
                // A null answer gets the same unanswered text and colour before the visibility
                // choice below.
                tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                tvYourAnswer.setText("此题未作答");
                //需要显示查看解析时显示未作答提示
                if (isSeeAnalysis){
                    // With the see-analysis mode on, the unanswered notice stays visible while the
                    // tip is hidden.
                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                    tvYourAnswer.setVisibility(View.VISIBLE);
                }else {//否则隐藏
                    // Otherwise both views are removed from the layout, so nothing about the
                    // user's answer is shown.
                    tvYourAnswerTip.setVisibility(View.GONE);
                    tvYourAnswer.setVisibility(View.GONE);
                }

            }


            // A null explanation leaves the layout's default text in place instead of showing the
            // prefix alone.
            if (mData.get(postion).getAnswerdetail() != null) {
                tvAnalysis.setText("解析：" + mData.get(postion).getAnswerdetail());
            }

            // Same null guard for the exam point name.
            if (mData.get(postion).getExampointName() != null) {
                tvVideoName.setText(mData.get(postion).getExampointName());
            }

            //显示解析
            if (isShowAnalysis) {//直接显示解析
                // Full-analysis mode always shows the explanation, so the button to reveal it is
                // removed.
                rlAnalysis.setVisibility(View.VISIBLE);
                tvSeeAnalysis.setVisibility(View.GONE);
            } else {
                // Hidden by default, but the bean flag checked below can reopen it.
                rlAnalysis.setVisibility(View.GONE);
                //是否需要显示查看解析
                if (isSeeAnalysis){
                    // The reveal button appears only when the see-analysis mode is on.
                    tvSeeAnalysis.setVisibility(View.VISIBLE);
                }else {
                    tvSeeAnalysis.setVisibility(View.GONE);
                }

                // The flag is set by the see-analysis tap, so an explanation the user already
                // opened stays open when the page is destroyed and built again.
                if (mData.get(postion).isShowAnlaysis()) {//点击查看解析
                    rlAnalysis.setVisibility(View.VISIBLE);
                } else {
                    rlAnalysis.setVisibility(View.GONE);
                }

            }

            //设置查看解析的点击事件
            tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
                // Registered in every mode, though the button is only visible when the
                // see-analysis mode is on.
                @Override
                public void onClick(View v) {
                    // Shows the explanation immediately on this page.
                    rlAnalysis.setVisibility(View.VISIBLE);
                    // Saved on the bean so the explanation is shown again when this page is
                    // rebuilt.
                    mData.get(postion).setShowAnlaysis(true);
                }
            });
            //资料分析题拖动分隔条调整上下区域
            //记录最后一次的Y坐标
            final int[] lastY = {0};
            // The drag handle between the two panels of a material question resizes the lower
            // panel as the finger moves.
            ivChuanglian.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only down and move events are handled; any other action falls through and is
                    // still consumed by the return below.
                    int action = event.getAction();
                    //获得当前手指触摸位置的y坐标值
                    int rawY = (int) event.getRawY();
                    // Raw screen Y is used so the offset is not affected by the handle itself
                    // moving during the drag.
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // The starting finger position; each move measures its offset from
                            // this point.
                            lastY[0] = rawY;
                            break;
                        // Each move shifts the handle by the finger's change since the previous
                        // event, then recomputes the lower panel's height.
                        case MotionEvent.ACTION_MOVE:
                            //Y轴的偏移量
                            int mOffset = rawY - lastY[0];
                            // The handle's new bottom edge: a 30px drag up from a bottom of 400
                            // gives 370.
                            int newBottom = v.getBottom() + mOffset;
                            //这里需要注意判断一下，防止新设置的布局高度越界
                            if (newBottom >= 50 && newBottom < rlBottomContent.getHeight() - 10) {
                                // The handle and the divider line are only moved while the new
                                // bottom stays between 50 and 10px short of the lower container's
                                // height, which keeps them inside that container.
                                v.layout(v.getLeft(), v.getTop() + mOffset, v.getRight(), newBottom);
                                // The divider line is moved by the same offset so it stays aligned
                                // with the handle.
                                viewLine2.layout(viewLine2.getLeft(), viewLine2.getTop() + mOffset, viewLine2.getRight(), newBottom);
                            }
                            // Bottoms at or past that upper limit are clamped to the full
                            // container height.
                            if (newBottom >= rlBottomContent.getHeight() - 10) {
                                newBottom = rlBottomContent.getHeight();
                            }
                            // The lower panel fills the space below the divider: with a container
                            // 1000px tall and the divider bottom at 400, its height is 600.
                            int newBottom2 = rlBottomContent.getHeight() - viewLine2.getBottom();

                            // New params are built each time, pinned to the parent's bottom, so
                            // the panel grows or shrinks upward from the bottom edge.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, newBottom2);
                            // Keeps the lower panel pinned to the container's bottom edge as its
                            // height changes.
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            // Applying the new params resizes the lower panel to the height
                            // computed above.
                            llBottom.setLayoutParams(params);

                            // Moving the reference point makes the next offset incremental instead
                            // of cumulative from the first touch.
                            lastY[0] = rawY;
                            // The top panel's bottom padding follows the lower panel plus 20px,
                            // e.g. 620 for a 600px panel, so the material text can still scroll
                            // above it.
                            llTop.setPadding(0, 0, 0, newBottom2 + 20);
                            break;
                    }
                    // Returning true consumes the down event, which is needed for the move events
                    // that follow to reach this listener.
                    return true;
                }

            });
        }

    }

    /**
     * 初始化笔记
     *
     * @param position
     * @param tvTipNote
     * @param tvNoteContent
     * @param tvAddOrEditor
     */
    private void initNote(int position, TextView tvTipNote, TextView tvNoteContent, TextView tvAddOrEditor, TextView tvMarkTip) {
        // quesMark is an object with getMark, not a String, so the equality test with "" never
        // matches it and in practice only a non-null mark shows the note text.
        if (mData.get(position).getQuesMark() != null && !("").equals(mData.get(position).getQuesMark())) {
            // With a note present, its text is shown and the empty-state hint is hidden.
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteContent.setText(mData.get(position).getQuesMark().getMark());
            tvMarkTip.setVisibility(View.GONE);
            // The link text is underlined through an HTML u tag and switches between edit and add
            // depending on whether a note exists.
            tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
        } else {
            // With no note, the content view is removed and the hint is shown instead.
            tvNoteContent.setVisibility(View.GONE);
            tvMarkTip.setVisibility(View.VISIBLE);
            tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
        }

        // The listener is set on every page, whether a note exists or not.
        tvAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page does not open the note editor itself; it posts an event on the default
                // EventBus for a subscriber to handle.
                EventBus.getDefault().post(new OpenNoteEvent());
            }
        });


    }

    /**
     * 设置牛人笔记
     *
     * @param rvGreatNotes 牛人笔记列表
     * @param position     列表对应题目的位置
     * @param rlGreat      牛人笔记
     * @param vLine3
     */
    private void initGreateMark(RecyclerView rvGreatNotes, final int position, RelativeLayout rlGreat, View vLine3) {
        // Each page gets its own layout manager and adapter, because the list view is freshly
        // inflated per page.
        rvGreatNotes.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed the bean's list itself, so the like changes made below in that
        // list show after notifyDataSetChanged.
        final GreateMarkAdapter greateMarkAdapter = new GreateMarkAdapter(R.layout.item_great_notes, mData.get(position).getGreatQuestionMark());

        // A child tap on a note row toggles the user's like on the server; the local state changes
        // only after a successful reply.
        greateMarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                          @Override
                                                          public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                                                              // The requested state is the opposite of the current
                                                              // one: "0" (not liked) asks for "1", and any other
                                                              // value asks for "0".
                                                              String isDoGreat = null;
                                                              // i is the adapter row index, which matches the
                                                              // index into this question's note list.
                                                              if ("0".equals(mData.get(position).getGreatQuestionMark().get(i).getIsDoGreat())) {//未点过赞
                                                                  isDoGreat = "1";
                                                              } else {
                                                                  isDoGreat = "0";
                                                              }
                                                              // The row index is passed along with the request,
                                                              // and the success callback reads it back from
                                                              // allParams to find the row to update.
                                                              NetworkRequestAPI.doOrRemoveMarkGreat(mContext,
                                                                      mData.get(position).getUuid(),
                                                                      mData.get(position).getGreatQuestionMark().get(i).getId(),
                                                                      isDoGreat,
                                                                      i, new MyStringCallbackWithOutParams() {
                                                                          @Override
                                                                          public void onBefore(int id, Map allParams) {

                                                                          }

                                                                          @Override
                                                                          public void onSuccess(int id, String response, Map allParams) {
                                                                              // Without the parameter map the row cannot be
                                                                              // located, so no local change is made.
                                                                              if (allParams != null) {
                                                                                  // Read under the key "postion"; this is the row
                                                                                  // index sent with the request, not the page
                                                                                  // position.
                                                                                  int postion = (int) allParams.get("postion");
                                                                                  // Local state changes only when the response is
                                                                                  // judged successful, so a failed request leaves the
                                                                                  // count and state unchanged.
                                                                                  if (JsonUtils.jsonResultSuccess(mContext, response, "")) {
                                                                                      // Guards against an index that is no longer inside
                                                                                      // the list when the reply arrives.
                                                                                      if (postion < mData.get(position).getGreatQuestionMark().size()) {
                                                                                          // Not liked becomes liked and the count goes up by
                                                                                          // one, e.g. "5" becomes "6"; a missing or empty
                                                                                          // count starts at "1".
                                                                                          if ("0".equals(mData.get(position).getGreatQuestionMark().get(postion).getIsDoGreat())) {//未点过赞，改为已点赞
                                                                                              mData.get(position).getGreatQuestionMark().get(postion).setIsDoGreat("1");
                                                                                              // Integer.parseInt throws NumberFormatException for
                                                                                              // a non-numeric count, so the stored count has to be
                                                                                              // a plain integer string.
                                                                                              if (!"".equals(mData.get(position).getGreatQuestionMark().get(postion).getDogreatNum()) &&
                                                                                                      mData.get(position).getGreatQuestionMark().get(postion).getDogreatNum() != null) {//已有点赞数
                                                                                                  // The stored count is parsed, incremented and
                                                                                                  // written back as a string.
                                                                                                  int goodCount = Integer.parseInt(mData.get(position).getGreatQuestionMark().get(postion).getDogreatNum());
                                                                                                  mData.get(position).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(++goodCount));
                                                                                              } else {
                                                                                                  mData.get(position).getGreatQuestionMark().get(postion).setDogreatNum("1");
                                                                                              }
                                                                                          } else {
                                                                                              // Liked becomes not liked and the count goes down by
                                                                                              // one without going below zero, e.g. "1" becomes "0"
                                                                                              // and "0" stays "0".
                                                                                              mData.get(position).getGreatQuestionMark().get(postion).setIsDoGreat("0");
                                                                                              if (!"".equals(mData.get(position).getGreatQuestionMark().get(postion).getDogreatNum()) &&
                                                                                                      mData.get(position).getGreatQuestionMark().get(postion).getDogreatNum() != null) {//已有点赞数
                                                                                                  int goodCount = Integer.parseInt(mData.get(position).getGreatQuestionMark().get(postion).getDogreatNum());
                                                                                                  // A stored count of 0 or below is written as "0"
                                                                                                  // instead of being decremented.
                                                                                                  if (goodCount > 0) {
                                                                                                      mData.get(position).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(--goodCount));
                                                                                                  } else {
                                                                                                      mData.get(position).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(0));
                                                                                                  }
                                                                                              } else {
                                                                                                  // A missing or empty count is set to "0" when the
                                                                                                  // like is removed.
                                                                                                  mData.get(position).getGreatQuestionMark().get(postion).setDogreatNum("0");
                                                                                              }
                                                                                          }
                                                                                          // Refreshes every row of this page's list so the
                                                                                          // toggled state and the new count show.
                                                                                          greateMarkAdapter.notifyDataSetChanged();

                                                                                      }
                                                                                  }
                                                                              }
                                                                          }

                                                                          @Override
                                                                          public void onError(int id, String error, Map allParams) {

                                                                          }

                                                                          @Override
                                                                          public void onAfter(int id, Map allParams) {

                                                                          }
                                                                      });
                                                          }
                                                      }

        );

        // The adapter is attached before the visibility choice, so an empty list just shows no
        // rows.
        rvGreatNotes.setAdapter(greateMarkAdapter);

        // The highlighted-notes section and its divider are shown only when the question has at
        // least one such note.
        if (mData.get(position).getGreatQuestionMark() != null && mData.get(position).getGreatQuestionMark().size() > 0) {
            rlGreat.setVisibility(View.VISIBLE);
            vLine3.setVisibility(View.VISIBLE);
        } else {
            // Only the section is hidden here; the divider keeps whatever visibility the layout
            // gives it.
            rlGreat.setVisibility(View.GONE);
        }
    }


    /**
     * Pairs with instantiateItem: the page object is the view that was added to the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the page be built again from the beans later, with the state
        // those beans now hold.
        container.removeView((View) object);
    }

    /**
     * With notifyDataSetChanged, only the page whose tag matches the activity's current index is
     * rebuilt; all other pages are kept as they are.
     */
    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        // Needs mContext to be a ModuleExamActivity; any other context causes a ClassCastException
        // here.
        int currentPager = ((ModuleExamActivity)mContext).getCurrentPagerIdx();
        // The tag is the position stored in instantiateItem, so a page at position 3 matches when
        // the activity reports index 3.
        int pagerIdx = (Integer)view.getTag();
        // POSITION_NONE makes the pager destroy and re-instantiate this page, picking up changed
        // beans or flags.
        return (currentPager == pagerIdx)?POSITION_NONE:POSITION_UNCHANGED;
    }

    /**
     * 判断自己答案是否正确方法
     *
     * @param answer：来自解析数据    userAnswer：用户自己答案    questionType:题目类型
     * @return
     */
    private boolean isRight(String answer, String userAnswer, int questionType) {
        // Types 0, 1 and 3 need an exact string match, types 4 and 5 compare option codes in any
        // order, and every other type (2 included) always counts as wrong. A null answer counts
        // as wrong.
        if (answer == null) {
            // Without a correct answer nothing can match, so the user's answer is never coloured
            // as right.
            return false;
        }
        // Type 2 and any unknown type land in the inner else and always count as wrong.
        if (questionType != 0 && questionType != 1 && questionType != 3) {//不定项、资料分析为多选
            // Types 4 and 5 allow several codes and compare them without regard to order.
            if (questionType == 4 || questionType == 5) {
                // A null user answer falls through to the false return at the end of this block.
                if (userAnswer != null) {
                    // Several codes need a count comparison; a single code is handled by the
                    // substring and length check in the else branch.
                    if (userAnswer.contains(",")) {

                        //用户答案排序
                        String[] userAnswers = userAnswer.split(",");
                        // Sorting puts the codes in a fixed order; the match test below counts
                        // hits and does not depend on that order.
                        Arrays.sort(userAnswers);
                        // The number of correct codes is measured as the answer's length without
                        // commas, which assumes one-character codes: "A,C" gives 2.
                        int lengthAnswer = 0;//正确答案
                        // A correct answer with commas has them stripped before counting its
                        // length.
                        if (answer.contains(",")) {
                            // "A,B,D" becomes "ABD", a length of 3.
                            lengthAnswer = answer.replace(",", "").length();
                        } else {
                            // A comma-free answer such as "B" is counted by its length as it
                            // stands.
                            lengthAnswer = answer.length();
                        }
                        // Counts how many of the user's codes appear as substrings of the correct
                        // answer.
                        int userCount = 0;
                        // Built by joining the sorted codes; the match test does not read it.
                        String newAnswer = "";//重组后的答案
                        // Each of the user's codes adds a hit when the correct answer contains it.
                        for (String s : userAnswers) {
                            // Appends this sorted code to the joined string.
                            newAnswer += s;
                            // A substring test, so "C" counts as a hit for "A,C", and a repeated
                            // user code is counted again for each repeat.
                            if (answer.contains(s)) {
                                // One more of the user's codes was found in the correct answer.
                                userCount++;
                            }
                        }

                        // Right only when the hits equal the number of correct codes and the user
                        // picked that many: answer "A,C" with user "C,A" gives 2 hits, 2 correct
                        // codes and 2 picks, so true; user "A,B" gives only 1 hit, so false.
                        if (userCount == lengthAnswer && lengthAnswer == userAnswer.replace(",", "").length()) {
                            // Every correct code was picked and no extra ones were.
                            return true;
                        }
                        // Any mismatch in the counts means the selection is wrong.
                        return false;
                    } else {
                        // A single picked code is right only if it is the whole answer: "B"
                        // against "B" passes, while "A" against "A,B" fails the length test.
                        if (answer.contains(userAnswer)) {
                            // Equal lengths after the contains test mean the single code is the
                            // entire answer.
                            if (answer.length() == userAnswer.length()) {
                                // The single pick matches the whole correct answer.
                                return true;
                            }
                        }
                    }
                }
                // Reached when the user answer is null or a single code does not match.
                return false;
            } else {
                // Types other than 0, 1, 3, 4 and 5, such as fill-in type 2, are never judged
                // right here.
                return false;
            }

        } else {
            // Single-choice and true/false style types, plus type 1, need the stored answer to
            // equal the correct one exactly, e.g. "B" equals "B".
            if (answer.equals(userAnswer)) {
                // Exact match with the correct answer.
                return true;
            }
            // A different or null user answer is wrong.
            return false;
        }
    }
}
