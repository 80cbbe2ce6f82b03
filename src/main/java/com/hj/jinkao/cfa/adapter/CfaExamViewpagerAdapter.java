/*
 * Builds one pager page per exam question from a shared list of question beans, showing stem,
 * options, correct and user answers, analysis, the user's note and a list of liked notes.
 * instantiateItem inflates a layout and hands its views to helpers, which turn JSON segment lists
 * into text and image views and wire click listeners. The mode string decides the layout: "2" and
 * "4" lock options and show the correct answer with analysis, "0" and "3" let the user answer and
 * open analysis on request, and "1" hides analysis. Option clicks, analysis reveals and like
 * toggles write back into the shared beans, so a rebuilt page shows the same state;
 * getItemPosition makes the current page rebuild on notifyDataSetChanged.
 */
package com.hj.jinkao.cfa.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.bean.ExamContentBean;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.event.JumpNextQuestionEvent;
import com.hj.jinkao.cfa.ui.CfaExamActivity;
import com.hj.jinkao.cfa.ui.CfaExamOptionItem;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.questions.bean.OpenNoteEvent;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CfaExamViewpagerAdapter extends PagerAdapter {

    /**
     * Used to inflate views, read colours and send requests; getItemPosition casts it to
     * CfaExamActivity, so the adapter must be built with that activity.
     */
    private Context mContext;
    /**
     * Held by reference and changed in place: user answers, the analysis flag and like counts are
     * written into these beans.
     */
    private List<ExamQuestionBean> mData;
    /**
     * Mode string compared against "0" to "4"; the two-argument constructor leaves it null, so
     * every mode comparison fails and the non-"2"/"4" branches run.
     */
    private String mShowType;

    public CfaExamViewpagerAdapter(Context context, List<ExamQuestionBean> mData) {
        this.mData = mData;
        this.mContext = context;
    }
    /**
     * Takes the mode that picks which parts of each page are shown and whether options can be
     * clicked.
     */
    public CfaExamViewpagerAdapter(Context context, List<ExamQuestionBean> mData,String showType) {
        this.mContext = context;
        this.mData = mData;
        mShowType = showType;
    }

    @Override
    public int getCount() {

        // Gives 0 pages for both a null and an empty list.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page key is the inflated root view itself, as returned from instantiateItem.
        return view == o;
    }

    /**
     * Fills the page in a fixed order: stem, options, analysis visibility, then the answer rows,
     * so the option listeners and the analysis link already exist when the answer texts and
     * colours are set. The position tag is read back by getItemPosition to decide which page must
     * be rebuilt.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with no parent; it is attached to the container only at the end of this method.
        final View view = View.inflate(mContext, R.layout.item_cfa_exam_viewpager, null);


        //设置标签
        view.setTag(position);
        //题干内容
        LinearLayout llQuestinContent = (LinearLayout) view.findViewById(R.id.ll_questin_content);
        //选项内容
        LinearLayout llOptions = (LinearLayout) view.findViewById(R.id.ll_options);
        //正确答案
        TextView tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        //你的答案标题
        TextView tvYourAnswerTip = (TextView) view.findViewById(R.id.tv_your_answer_tip);
        //你的答案
        TextView tvYourAnswer = (TextView) view.findViewById(R.id.tv_your_answer);
        //请看解析
        TextView tvSeeAnalysis = (TextView) view.findViewById(R.id.tv_see_analysis);
        //解析
        RelativeLayout rlAnalysis = (RelativeLayout) view.findViewById(R.id.rl_analysis);
        //解析出现时的分割线
        View vLine = view.findViewById(R.id.v_line);
        //解析内容
        LinearLayout llAnalysisContent = (LinearLayout) view.findViewById(R.id.ll_analysis_content);
        //本题考点
        TextView tvPoint = (TextView) view.findViewById(R.id.tv_point);
        //添加笔记提示
        TextView tvTipNotes = (TextView) view.findViewById(R.id.tv_tip_note);
        //笔记内容
        TextView tvNoteContent = (TextView) view.findViewById(R.id.tv_note_content);
        //编辑笔记、添加笔记
        TextView tvAddOrEditor = (TextView) view.findViewById(R.id.tv_add_or_editor);
        //标记提示
        TextView tvMarkTip = (TextView) view.findViewById(R.id.tv_mark_tip);
        //第二根分割线
        View vLine3 = view.findViewById(R.id.v_line3);
        //您做错了几次
        LinearLayout llErrorNum = (LinearLayout) view.findViewById(R.id.ll_error_num);
        TextView tvErrorNum = (TextView) view.findViewById(R.id.tv_error_num);

        //精彩笔记
        RecyclerView rvGreatNotes = (RecyclerView) view.findViewById(R.id.rv_great_notes);
        RelativeLayout rlGreat = (RelativeLayout) view.findViewById(R.id.rl_great);


        //初始化题干内容
        initQuestionContentView(llQuestinContent, position);
        //初始化选项内容
        initOptionContentView(llOptions, position, tvYourAnswer,rlAnalysis,tvSeeAnalysis,vLine,tvYourAnswerTip);
        //控制是否显示解析和正确答案
        isShowAnalysis(rlAnalysis, tvSeeAnalysis, vLine, position);
        //设置正确答案
        String answer = mData.get(position).getAnswer();//A,B
        // A null answer leaves the layout's default text in place.
        if (answer != null) {
            tvRightAnswer.setText(answer);
        }

        String userAnswer = mData.get(position).getUserAnswer();//A,B或者A
        // Mode "4" hides both the user-answer label and value; other modes show them before their
        // text is set.
        if("4".equals(mShowType)){
            tvYourAnswer.setVisibility(View.GONE);
            tvYourAnswerTip.setVisibility(View.GONE);
        }else{
            tvYourAnswer.setVisibility(View.VISIBLE);
            tvYourAnswerTip.setVisibility(View.VISIBLE);
        }
        // With no user answer, every mode except "2" shows the red "not answered" text and hides
        // the label; mode "2" keeps the layout's default text.
        if (userAnswer != null && !"".equals(userAnswer)) {
            tvYourAnswer.setText(userAnswer);
        } else {
            if(!"2".equals(mShowType)){
                tvYourAnswer.setText("此题未作答");
                tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                tvYourAnswerTip.setVisibility(View.INVISIBLE);
            }
        }

        // Colours the user answer after the text is set, overriding the red set above; e.g. answer
        // "A,C", user "C,A", type 4 gives green.
        if (isRight(answer, userAnswer, mData.get(position).getQuestiontype())) {
            tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
        } else {
            tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
        }



        //初始化解析内容
        initAnalysisView(llAnalysisContent, position);

        //设置考点
        String point = mData.get(position).getPname();//考点
        // A null knowledge point keeps the layout text.
        if (point != null) {
            tvPoint.setText("考点：" + point);
        }


        // Modes "3" and "2" show the wrong-count row unless the count is exactly "0"; the text is
        // set either way. Any other mode hides the row.
        if ("3".equals(mShowType)) {
            llErrorNum.setVisibility(View.VISIBLE);
            if("0".equals(mData.get(position).getWrongcount())){
                llErrorNum.setVisibility(View.GONE);
            }
            tvErrorNum.setText("此题做了错了" + mData.get(position).getWrongcount() + "次");
        } else if("2".equals(mShowType)){
            llErrorNum.setVisibility(View.VISIBLE);
            if("0".equals(mData.get(position).getWrongcount())){
                llErrorNum.setVisibility(View.GONE);
            }
            tvErrorNum.setText("此题做了错了" + mData.get(position).getWrongcount() + "次");
        
        }else {
            llErrorNum.setVisibility(View.GONE);
        }

        //设置笔记内容
        if (mData.get(position).getQuestionMark() != null && !"".equals(mData.get(position).getQuestionMark())) {
            tvNoteContent.setVisibility(View.VISIBLE);
            String mark = mData.get(position).getQuestionMark().getMark();
            tvNoteContent.setText(mark);
            tvMarkTip.setVisibility(View.GONE);
            tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
        } else {
            tvNoteContent.setVisibility(View.GONE);
            tvMarkTip.setVisibility(View.VISIBLE);
            tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
        }

        //跳转编辑或者添加笔记
        tvAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event carries no fields, so the question index is not sent with it.
                EventBus.getDefault().post(new OpenNoteEvent());
            }
        });

        //精彩笔记
        initGreateMark(rvGreatNotes,position,rlGreat,vLine3);


        // The same view is returned as the page key that isViewFromObject compares.
        container.addView(view);
        return view;
    }
    /**
     * Parses the stem's JSON segments in order: type "A" becomes a text view and type "B" an image
     * view; other types add nothing.
     */
    private void initQuestionContentView(LinearLayout viewLayout, int position) {
        String spiltcontent = mData.get(position).getSpiltcontent();

        // An entry that fails ends the loop and is logged. The views added before it stay, and the
        // rest are not shown.
        try {
            List<ExamContentBean> contentList = JsonUtils.jsonToList(spiltcontent, ExamContentBean.class);
            if (contentList != null && contentList.size() > 0) {
                for (int i = 0; i < contentList.size(); i++) {
                    ExamContentBean examContentBean = contentList.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        TextView tvContent = new TextView(mContext);
                        String content = examContentBean.getContent();

                        // Line breaks in the text arrive as "<br>" tags, e.g. "x<br>y" becomes "x"
                        // and "y" on two lines.
                        if(content.contains("<br>")){
                            content = content.replace("<br>","\n");
                        }

                        tvContent.setText(content);
                        viewLayout.addView(tvContent);

                    } else if ("B".equals(examContentBean.getType())) {
                        ImageView imgContent = new ImageView(mContext);
                        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Width available for an image: screen width minus 40dp of margin.
                        int screenWidth = ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40);

                        // Wider images are scaled to fit and keep their ratio, e.g. W=1200, H=600,
                        // available 1000 gives ratio 2.0 and height 500; narrower images keep
                        // their pixel size and are centred.
                        if (examContentBean.getW() > screenWidth) {
                            //图片超出屏幕宽度，按宽高比缩放
                            //宽高比
                            double divide = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());
                            lParams.width =screenWidth;
                            double scaledHeight = MathExtendUtils.divide(screenWidth, divide);
                            lParams.height = (int) scaledHeight;
                        } else {
                            //图片的实际很长没有超过屏幕宽度
                            lParams.width = examContentBean.getW();
                            lParams.height = examContentBean.getH();
                            lParams.gravity = Gravity.CENTER_HORIZONTAL;
                        }

                        imgContent.setLayoutParams(lParams);
                        // The image loads into an already-sized view, so the layout does not jump
                        // when it arrives.
                        ImageLoader.loadNormalImg(mContext, examContentBean.getUrl(), imgContent);
                        viewLayout.addView(imgContent);

                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Builds one option view per option bean and wires the click handling that updates the bean's
     * user answer, the answer text and its colour. Types 0, 1 and 3 are treated as single choice
     * and every other type as multiple choice.
     */
    private void initOptionContentView(LinearLayout llOptions, final int position,final TextView tvYourAnswer,final RelativeLayout rlAnalysis,final TextView tvSeeAnalysis,final View vLine,final TextView tvYourAnswerTip) {
        //题目类型
        int questiontype = mData.get(position).getQuestiontype();
        //题目选项
        List<ExamQuestionBean.QoptionListBean> qoptionList = mData.get(position).getQoptionList();
        //是单选还是多选
        final boolean finalIsSigle;
        //单选题
        if (questiontype == 0 || questiontype == 3 || questiontype == 1) {
            finalIsSigle = true;
        } else {
            finalIsSigle = false;
        }
        // Kept so a single-choice click can clear the other options on the same page.
        final List<CfaExamOptionItem> cfaExamOptionItemList = new ArrayList<>();
        if (qoptionList != null && qoptionList.size() > 0) {
            for (ExamQuestionBean.QoptionListBean qoptionListBean : qoptionList) {
                CfaExamOptionItem cfaExamOptionItem = new CfaExamOptionItem(mContext);
                cfaExamOptionItem.setOptionCode(qoptionListBean.getOptionCode());
                //判断是单选还是多选
                cfaExamOptionItem.setSingle(finalIsSigle);
                //选项不能点击，显示正确答案
                if ("2".equals(mShowType)||"4".equals(mShowType)) {
                    cfaExamOptionItem.setClick(false);
                    //控制选项是否显示选中状态
                    if (mData.get(position).getAnswer() != null && mData.get(position).getAnswer().contains(qoptionListBean.getOptionCode())) {
                        cfaExamOptionItem.setSelected(true);
                    }
                } else {
                    //控制选项是否显示选中状态
                    if (mData.get(position).getUserAnswer() != null && mData.get(position).getUserAnswer().contains(qoptionListBean.getOptionCode())) {
                        cfaExamOptionItem.setSelected(true);
                    }
                }

                // A failure here skips only this option: it is neither added to the layout nor to
                // the list.
                try {
                    List<ExamContentBean> list = JsonUtils.jsonToList(qoptionListBean.getSpiltcontent(), ExamContentBean.class);
                    cfaExamOptionItem.setOpentionContent(list);
                    cfaExamOptionItem.setOnOptionItemOnClick(new CfaExamOptionItem.OnOptionItemOnClick() {
                        @Override
                        public void onClick(String optionCode, boolean isSelected) {
                            // Single choice: every other option is cleared before the data is
                            // changed, so at most one stays selected.
                            if (finalIsSigle) {
                                //单选
                                //先修改view的选中状态
                                for (CfaExamOptionItem optionItem : cfaExamOptionItemList) {
                                    if (!optionCode.equals(optionItem.getOptionCode())) {
                                        optionItem.setSelected(false);
                                    }
                                }
                                if (isSelected) {
                                    //再设置数据
                                    mData.get(position).setUserAnswer(optionCode);
                                    tvYourAnswer.setText(mData.get(position).getUserAnswer());
                                    // Mode "3" reveals the analysis at once and saves the flag so
                                    // isShowAnalysis keeps it open on rebuild; other modes post an
                                    // event with this position instead.
                                    if("3".equals(mShowType)){
                                        rlAnalysis.setVisibility(View.VISIBLE);
                                        vLine.setVisibility(View.VISIBLE);
                                        tvSeeAnalysis.setVisibility(View.INVISIBLE);
                                        mData.get(position).setShowAnlaysis(true);

                                    }else{
                                        //如果选中的时候需要跳转到下一个位置
                                        EventBus.getDefault().post(new JumpNextQuestionEvent(position));

                                    }

                                    tvYourAnswerTip.setVisibility(View.VISIBLE);
                                } else {
                                    //再设置数据
                                    mData.get(position).setUserAnswer("");
                                    tvYourAnswer.setText("此题未作答");
                                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                }
                                //再设置用户答案正确还是错误
                                if (isRight(mData.get(position).getAnswer(),mData.get(position).getUserAnswer(), mData.get(position).getQuestiontype())) {
                                    tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                } else {
                                    tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                }

                            } else {
                                //多选
                                if (isSelected) {

                                    if (mData.get(position).getUserAnswer() != null && !"".equals(mData.get(position).getUserAnswer())) {
                                        mData.get(position).setUserAnswer(mData.get(position).getUserAnswer() + "," + optionCode);
                                    } else {
                                        mData.get(position).setUserAnswer(optionCode);
                                    }

                                } else {

                                    // Removing one code rebuilds the list without it, e.g. "A,C,D"
                                    // minus C gives "A,D"; a lone code becomes "". A null answer
                                    // is left null.
                                    if (mData.get(position).getUserAnswer() != null) {
                                        if (mData.get(position).getUserAnswer().contains(",")) {
                                            String[] split = mData.get(position).getUserAnswer().split(",");

                                            mData.get(position).setUserAnswer("");
                                            for (String option : split) {
                                                if (!option.equals(optionCode)) {
                                                    if (mData.get(position).getUserAnswer().equals("")) {
                                                        mData.get(position).setUserAnswer(option);
                                                    } else {
                                                        mData.get(position).setUserAnswer(mData.get(position).getUserAnswer() + "," + option);
                                                    }
                                                }

                                            }

                                        } else {
                                            mData.get(position).setUserAnswer("");
                                        }

                                    }

                                }

                                // Empty or null answers show the "not answered" text and hide the
                                // label.
                                if (mData.get(position).getUserAnswer() != null && !"".equals(mData.get(position).getUserAnswer())) {
                                    tvYourAnswer.setText(mData.get(position).getUserAnswer());
                                    tvYourAnswerTip.setVisibility(View.VISIBLE);
                                } else {
                                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                    tvYourAnswer.setText("此题未作答");
                                }

                                //再设置用户答案正确还是错误
                                if (isRight(mData.get(position).getAnswer(), mData.get(position).getUserAnswer(), mData.get(position).getQuestiontype())) {
                                    tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                } else {
                                    tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                }
                            }


                        }
                    });

                    // Added to the layout and the list only after its content and listener are
                    // set.
                    llOptions.addView(cfaExamOptionItem);
                    cfaExamOptionItemList.add(cfaExamOptionItem);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }

    }

    //是否显示解析
    private void isShowAnalysis(final RelativeLayout rlAnalysis, TextView tvSeeAnalysis, final View vLine, final int position) {
        //显示解析，隐藏请看解析
        if ("2".equals(mShowType)||"4".equals(mShowType)) {
            // Modes "2" and "4" show the analysis and divider and hide the "see analysis" link.
            rlAnalysis.setVisibility(View.VISIBLE);
            tvSeeAnalysis.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);

        } else if ("0".equals(mShowType)||"3".equals(mShowType)) {
            // Modes "0" and "3" keep the link visible and open the analysis only if the bean's
            // flag was set earlier on this question.
            rlAnalysis.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvSeeAnalysis.setVisibility(View.VISIBLE);
            if(mData.get(position).isShowAnlaysis()){
                rlAnalysis.setVisibility(View.VISIBLE);
            }else{
                rlAnalysis.setVisibility(View.GONE);
            }

        } else if ("1".equals(mShowType)) {
            //隐藏请看解析，隐藏解析
            rlAnalysis.setVisibility(View.GONE);
            tvSeeAnalysis.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);

        }

        //监听请看解析
        tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the flag makes a rebuilt page open the analysis through the check above;
                // the listener is set in every mode, but the link is hidden in modes "1", "2" and
                // "4".
                mData.get(position).setShowAnlaysis(true);
                rlAnalysis.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Same segment rendering as the stem, fed from the analysis JSON into the analysis container;
     * a failing entry ends the loop, keeps the views already added, and is logged.
     */
    private void initAnalysisView(LinearLayout llAnalysisContent, int position) {
        String detailspilt = mData.get(position).getDetailspilt();
        try {
            List<ExamContentBean> contentList = JsonUtils.jsonToList(detailspilt, ExamContentBean.class);
            if (contentList != null && contentList.size() > 0) {
                for (int i = 0; i < contentList.size(); i++) {
                    ExamContentBean examContentBean = contentList.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        TextView tvContent = new TextView(mContext);
                        String content = examContentBean.getContent();

                        if(content.contains("<br>")){
                            content = content.replace("<br>","\n");
                        }

                        tvContent.setText(content);
                        llAnalysisContent.addView(tvContent);

                    } else if ("B".equals(examContentBean.getType())) {
                        ImageView imgContent = new ImageView(mContext);
                        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int screenWidth = ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40);

                        if (examContentBean.getW() > screenWidth) {
                            //图片超出屏幕宽度，按宽高比缩放
                            //宽高比
                            double divide = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());
                            lParams.width =screenWidth;
                            double scaledHeight = MathExtendUtils.divide(screenWidth, divide);
                            lParams.height = (int) scaledHeight;
                        } else {
                            //图片的实际很长没有超过屏幕宽度
                            lParams.width = examContentBean.getW();
                            lParams.height = examContentBean.getH();
                            lParams.gravity = Gravity.CENTER_HORIZONTAL;
                        }

                        imgContent.setLayoutParams(lParams);
                        ImageLoader.loadNormalImg(mContext, examContentBean.getUrl(), imgContent);
                        llAnalysisContent.addView(imgContent);

                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {

        View view = (View) object;
        // The tag set in instantiateItem is the page's position; only the page at the activity's
        // current index reports POSITION_NONE, so notifyDataSetChanged rebuilds it from the
        // changed beans and keeps the rest.
        if(((CfaExamActivity) mContext).getCurrentPagerIdx() ==(int)view.getTag()){
            return POSITION_NONE;

        }else{
            return POSITION_UNCHANGED;
        }

    }

    /**
     * 比较是否正确选项
     *
     * @param answer  正确答案 AB
     * @param userAnswer 用户答案
     * @param questiontype 题目类型
     */
    private boolean isRight(String answer, String userAnswer, int questiontype) {
        // Types 0, 1 and 3 need exact string equality; types 4 and 5 compare as sets of codes; any
        // other type returns false.
        boolean isRight = false;

        if ((questiontype == 0 || questiontype == 1 || questiontype == 3)) {
            if (answer != null && answer.equals(userAnswer)) {
                isRight = true;
            }
        } else if (questiontype == 4 || questiontype == 5) {
            //多选需要排个序
            if (userAnswer != null) {
                // Sorted codes are counted when found in the answer; the count must equal both the
                // answer's and the user's code count. E.g. answer "A,C", user "C,A": 2, 2, 2 gives
                // true; user "A,B": B is not found, count 1 gives false.
                if(userAnswer.contains(",")){
                    String[] split = userAnswer.split(",");
                    Arrays.sort(split);
                    int length;
                    if (answer.contains(",")) {
                        length = answer.replace(",", "").length();
                    } else {
                        length = answer.length();
                    }
                    int index = 0;
                    String result = "";
                    for (String str : split) {
                        result += str;
                        if (answer.contains(str)) {
                            index++;
                        }
                    }
                    if (index == length && length == userAnswer.replace(",", "").length()) {
                        isRight = true;
                    } else {
                        isRight = false;
                    }
                }else{
                    // A single chosen code must be found in the answer and have the same length,
                    // e.g. answer "A" and user "A" is true, answer "A,C" and user "A" is false (3
                    // against 1).
                    if (answer.contains(userAnswer)) {
                        if(answer.length() == userAnswer.length()){
                            isRight = true;
                        }else{
                            isRight = false;
                        }
                    } else {
                        isRight = false;
                    }
                }
            } else {
                // A null user answer counts as wrong.
                isRight = false;
            }

        }
        return isRight;
    }

    //精彩笔记
    private void initGreateMark(RecyclerView rvGreatNotes, final int questionPosition, RelativeLayout rlGreat,View vLine) {
        // Shows the question's liked notes; each item's child click toggles that note's like on
        // the server.
        rvGreatNotes.setLayoutManager(new LinearLayoutManager(mContext));
        final CfaGreateMarkAdapter cfaGreateMarkAdapter = new CfaGreateMarkAdapter(R.layout.item_great_notes, mData.get(questionPosition).getGreatQuestionMark());
        cfaGreateMarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                //0：未赞；1：赞
                String isDoGreat = "0".equals(mData.get(questionPosition).getGreatQuestionMark().get(position).getIsDoGreat()) ? "1" : "0";
                // The new state is the opposite of the stored one: "0" sends "1", any other value
                // sends "0". The item position goes with the request and comes back in requestKv
                // under "postion".
                NetworkRequestAPI.doOrRemoveMarkGreat(mContext, mData.get(questionPosition).getQuuid(), mData.get(questionPosition).getGreatQuestionMark().get(position).getId(), isDoGreat, position, new MyStringCallbackWithOutParams() {
                    @Override
                    public void onBefore(int id, Map requestKv) {

                    }

                    @Override
                    public void onSuccess(int id, String response, Map requestKv) {
                        // The position is read from the request map, not from the click, so the
                        // update hits the note that was sent.
                        if (requestKv != null) {
                            int postion = (Integer) requestKv.get("postion");
                            if (JsonUtils.jsonResultSuccess(mContext, response, "")) {
                                if (postion <= mData.get(questionPosition).getGreatQuestionMark().size()) {

                                    //点赞或者取消点赞
                                    if("0".equals(mData.get(questionPosition).getGreatQuestionMark().get(postion).getIsDoGreat())){

                                        //当前未点赞,需要点赞 x+1
                                        mData.get(questionPosition).getGreatQuestionMark().get(postion).setIsDoGreat("1");
                                        if (!"".equals(mData.get(questionPosition).getGreatQuestionMark().get(postion).getDogreatNum()) && mData.get(questionPosition).getGreatQuestionMark().get(postion).getDogreatNum() != null) {
                                            int doGreatNum = Integer.parseInt(mData.get(questionPosition).getGreatQuestionMark().get(postion).getDogreatNum()) + 1;
                                            mData.get(questionPosition).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(doGreatNum));
                                        } else {
                                            //如果原本点赞数量为null,设置为1
                                            mData.get(questionPosition).getGreatQuestionMark().get(postion).setDogreatNum("1");
                                        }
                                    }else{
                                        //当前已点赞,需要取消点赞 x-1
                                        mData.get(questionPosition).getGreatQuestionMark().get(postion).setIsDoGreat("0");
                                        if (!"".equals(mData.get(questionPosition).getGreatQuestionMark().get(postion).getDogreatNum()) && mData.get(questionPosition).getGreatQuestionMark().get(postion).getDogreatNum() != null) {
                                            int doGreatNum = Integer.parseInt(mData.get(questionPosition).getGreatQuestionMark().get(postion).getDogreatNum());
                                            // Unliking never takes the count below 0.
                                            if(doGreatNum>0){
                                                doGreatNum = doGreatNum - 1;
                                            }else{
                                                doGreatNum = 0;
                                            }
                                            mData.get(questionPosition).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(doGreatNum));
                                        } else {
                                            //如果原本点赞数量为null,设置为0
                                            mData.get(questionPosition).getGreatQuestionMark().get(postion).setDogreatNum("0");
                                        }
                                    }

                                    // Rebinds the list so the new state and count show.
                                    cfaGreateMarkAdapter.notifyDataSetChanged();
                                }

                            }
                        }

                    }

                    // On failure nothing is changed, so the local like state stays as before the
                    // click.
                    @Override
                    public void onError(int id, String error, Map requestKv) {

                    }

                    @Override
                    public void onAfter(int id, Map requestKv) {

                    }
                });

            }
        });

        rvGreatNotes.setAdapter(cfaGreateMarkAdapter);


        // The section is shown only when the question has at least one liked note.
        if (mData.get(questionPosition).getGreatQuestionMark() != null&&mData.get(questionPosition).getGreatQuestionMark().size()>0) {

            rlGreat.setVisibility(View.VISIBLE);


        } else {

            rlGreat.setVisibility(View.GONE);

        }


    }

}
