/*
 * Shows one CFA exam question read-only: its title, type label, question text, options with the
 * correct ones preselected, the right and the user's answers, the analysis, the user's own note
 * and a list of liked notes. The question arrives as a serialized ExamQuestionBean in the
 * launching Intent. onCreate reads it, then initView builds every section from it, parsing the
 * question, option and analysis bodies from JSON lists of text ("A") and image ("B") pieces.
 * Tapping a note's like icon sends a network request. onSuccess then flips that note's like flag
 * and count in greatNotes, redraws the row and posts an UpGreatInfoEvent. CfaMarkEvent updates
 * arrive on the main thread through EventBus, which is registered in initView and unregistered in
 * onDestroy.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.cfa.adapter.CfaQuestionGreatNoteAdapter;
import com.hj.jinkao.cfa.bean.ExamContentBean;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.event.CfaMarkEvent;
import com.hj.jinkao.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CFA题目详情页加好评笔记的展示
 */
public class CfaSingleQuestionDetailActivity extends BaseActivity implements MyStringCallbackWithOutParams {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.ll_questin_content)
    LinearLayout llQuestinContent;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.ll_error_num)
    LinearLayout llErrorNum;
    @BindView(R.id.tv_see_analysis)
    TextView tvSeeAnalysis;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_right_answer_tip)
    TextView tvRightAnswerTip;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_your_answer_tip)
    TextView tvYourAnswerTip;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_analysis_content)
    LinearLayout llAnalysisContent;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.tv_tip_note)
    TextView tvTipNote;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R.id.rl_analysis)
    RelativeLayout rlAnalysis;
    @BindView(R.id.exam_classify)
    TextView examClassify;
    @BindView(R.id.rv_great_notes)
    RecyclerView rvGreatNotes;
    @BindView(R.id.rl_great)
    RelativeLayout rlGreat;
    @BindView(R.id.tv_mark_tip)
    TextView tvMarkTip;
    @BindView(R.id.tv_add_or_editor)
    TextView tvAddOrEditor;
    /**
     * Set from the Intent extra in onCreate. Every builder method and callback below reads the
     * question from here, and onEventMainThread replaces its note.
     */
    private ExamQuestionBean examQuestionBean;
    private String mExamName = "";
    /**
     * Course, stage and exam ids passed on to CfaQuestionMarkActivity. They are filled only from
     * an existing note in initView, and otherwise keep their null default.
     */
    private String mCourseId;
    private String mStageId;
    private String mExamId;
    private CfaQuestionGreatNoteAdapter questionGreatNoteAdapter;
    /**
     * Liked notes handed to the adapter constructor. Filled once in initView from the bean, and
     * its entries are changed in place by onSuccess.
     */
    private List<ExamQuestionBean.QuestionGreatMark> greatNotes = new ArrayList<>();
    /**
     * Position supplied by the caller under the "positon" extra, or -1 when the two-argument start
     * was used. It is forwarded unchanged as the first value of each UpGreatInfoEvent.
     */
    private int mPostion;

    /**
     * Sends no position, so onCreate falls back to -1 for mPostion.
     */
    public static void start(Context context, ExamQuestionBean examQuestionBean) {
        Intent starter = new Intent(context, CfaSingleQuestionDetailActivity.class);
        starter.putExtra("examQuestionBean", examQuestionBean);
        context.startActivity(starter);
    }

    /**
     * Stores postion under the key "positon". onCreate reads the same spelling, so the two keys
     * must change together.
     */
    public static void start(Context context, ExamQuestionBean examQuestionBean, int postion) {
        Intent starter = new Intent(context, CfaSingleQuestionDetailActivity.class);
        starter.putExtra("examQuestionBean", examQuestionBean);
        starter.putExtra("positon", postion);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // The cast needs the extra to be an ExamQuestionBean, as both start methods put it.
            examQuestionBean = (ExamQuestionBean) getIntent().getSerializableExtra("examQuestionBean");
            // Yields -1 when the launcher gave no position.
            mPostion = getIntent().getIntExtra("positon",-1);
        }
        setContentView(R.layout.activity_cfa_single_question_detail);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy so that onEventMainThread receives CfaMarkEvent
        // while this screen exists.
        EventBus.getDefault().register(this);
        String pname = examQuestionBean.getPname();
        // Names longer than 8 characters are cut to their first 8 plus "...". For example, a
        // 10-character name shows 8 characters and then "...".
        if (pname.length() > 8) {
            pname = pname.substring(0, 8) + "...";
        }
        mybar.setTitleText(pname);
        int questiontype = examQuestionBean.getQuestiontype();
        // Type 0, type 3 and any code other than 1, 2, 4 or 5 keep this default label.
        String classifyName = "单选题";
        if (questiontype != 0) {
            if (examQuestionBean.getQuestiontype() == 1) {
                classifyName = "判断题";
            } else if (examQuestionBean.getQuestiontype() == 2) {
                classifyName = "填空题";
            } else if (examQuestionBean.getQuestiontype() == 4) {
                classifyName = "多选题";
            } else if (examQuestionBean.getQuestiontype() == 5) {
                classifyName = "案例题";
            }
        }
        examClassify.setText(classifyName);
        initQuestionContentView(llQuestinContent);
        // Only the options layout is used by the callee; the answer view and the analysis layout
        // are passed but not touched there.
        initOptionContentView(llOptions,tvYourAnswer,rlAnalysis);

        // Shows the analysis block unconditionally and hides its reveal link.
        isShowAnalysis(rlAnalysis,tvSeeAnalysis,vLine);

        // A null answer or user answer leaves the view's layout text in place.
        String answer = examQuestionBean.getAnswer();
        if (answer != null) {
            tvRightAnswer.setText(answer);
        }

        String userAnswer = examQuestionBean.getUserAnswer();
        if (userAnswer != null) {
            tvYourAnswer.setText(userAnswer);
        }

        initAnalysisView(llAnalysisContent);

        String pname1 = examQuestionBean.getPname();
        if (pname1 != null) {
            // The name is shown with the "考点：" prefix.
            tvPoint.setText("考点：" + pname1);
        }
        // When a note exists, its text is shown, the empty-note tip is hidden, the link reads
        // "编辑笔记", and the note's course, stage and exam ids are kept for the note screen.
        if(examQuestionBean.getQuestionMark()!=null && !"".equals(examQuestionBean.getQuestionMark())){
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteContent.setText(examQuestionBean.getQuestionMark().getMark());
            tvMarkTip.setVisibility(View.GONE);
            tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
            mCourseId = examQuestionBean.getQuestionMark().getCourseId();
            mStageId = examQuestionBean.getQuestionMark().getStageid();
            mExamId = examQuestionBean.getQuestionMark().getExamid();
        }else {
            tvNoteContent.setVisibility(View.GONE);
            tvMarkTip.setVisibility(View.VISIBLE);
            tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
        }
        tvAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no note, the note screen opens through startForAdd with "0". Otherwise it
                // opens through startForDetail with the note's id, text, update time and "2".
                if(examQuestionBean.getQuestionMark()==null){
                    CfaQuestionMarkActivity.startForAdd(CfaSingleQuestionDetailActivity.this,mCourseId,mStageId,mExamId,examQuestionBean.getQuuid(),"0",examQuestionBean.getPname());
                }else {
                    CfaQuestionMarkActivity.startForDetail(CfaSingleQuestionDetailActivity.this,mCourseId,mStageId,mExamId,examQuestionBean.getQuuid(),examQuestionBean.getQuestionMark().getId()+"",examQuestionBean.getQuestionMark().getMark(),examQuestionBean.getQuestionMark().getUpdatetime(),"2");
                }
            }
        });

        // The adapter is built even when the list is empty, but it is attached only when the bean
        // has at least one liked note. Otherwise the whole liked-notes section is hidden.
        questionGreatNoteAdapter = new CfaQuestionGreatNoteAdapter(R.layout.item_great_notes, greatNotes);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvGreatNotes.setLayoutManager(layoutManager);
        if (examQuestionBean.getGreatQuestionMark() != null && examQuestionBean.getGreatQuestionMark().size() > 0) {
            greatNotes.addAll(examQuestionBean.getGreatQuestionMark());
            rvGreatNotes.setAdapter(questionGreatNoteAdapter);
            rlGreat.setVisibility(View.VISIBLE);
        } else {
            rlGreat.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Finishes and also asks ActivityManager to drop this activity.
                finish();
                ActivityManager.getInstance().killActivity(CfaSingleQuestionDetailActivity.this);
            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        rvGreatNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon inside a row reacts. An isDoGreat of "0" sends "1", and any
                // other value, including null, sends "0". The row position goes with the request,
                // and onSuccess reads it back from its map under "postion".
                if (view.getId() == R.id.iv_is_great) {
                    if ("0".equals(greatNotes.get(position).getIsDoGreat())) {
                        NetworkRequestAPI.cfaDoOrRemoveMarkGreat(CfaSingleQuestionDetailActivity.this, examQuestionBean.getQuuid(), greatNotes.get(position).getId(), "1", position, CfaSingleQuestionDetailActivity.this);
                    } else {
                        NetworkRequestAPI.cfaDoOrRemoveMarkGreat(CfaSingleQuestionDetailActivity.this, examQuestionBean.getQuuid(), greatNotes.get(position).getId(), "0", position, CfaSingleQuestionDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Builds the question body from the JSON list in spiltcontent. Type "A" pieces become
     * TextViews with each "<br>" turned into a newline, type "B" pieces become ImageViews, and
     * other types are skipped, all in list order.
     */
    private void initQuestionContentView(LinearLayout llQuestinContent) {
        String spiltcontent = examQuestionBean.getSpiltcontent();
        // Any parse or layout error ends the loop and is logged. Views already added stay, so the
        // question can render partly or not at all.
        try {
            List<ExamContentBean> examContentBeanList = JsonUtils.jsonToList(spiltcontent, ExamContentBean.class);
            if (examContentBeanList != null && examContentBeanList.size() > 0) {
                for (int i = 0; i < examContentBeanList.size(); i++) {
                    ExamContentBean examContentBean = examContentBeanList.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        TextView textView = new TextView(this);
                        String content = examContentBean.getContent();
                        if (content.contains("<br>")) {
                            content = content.replace("<br>", "\n");
                        }
                        textView.setText(content);
                        llQuestinContent.addView(textView);
                    } else if ("B".equals(examContentBean.getType())) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The available width is the screen width minus 40dp. A wider image is
                        // scaled down to that width, keeping its aspect ratio. For example, a
                        // 1280x960 image with 640px available gives a scale of 1280/960 ≈ 1.333
                        // and a height of 640/1.333 = 480. A narrower image keeps its own size and
                        // is centered.
                        int screenWidth = ScreenUtils.getScreenWidth(this) - DisplayUtil.dip2px(this, 40);
                        if (examContentBean.getW() > screenWidth) {
                            double scale = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());
                            double height = MathExtendUtils.divide(screenWidth, scale);
                            params.width = screenWidth;
                            // The cast drops the fraction, so 480.9 becomes 480.
                            params.height = (int) height;
                        } else {
                            params.width = examContentBean.getW();
                            params.height = examContentBean.getH();
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                        }
                        imageView.setLayoutParams(params);
                        ImageLoader.loadNormalImg(this, examContentBean.getUrl(), imageView);
                        llQuestinContent.addView(imageView);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Adds one non-clickable CfaExamOptionItem per option, in list order. single is true for types
     * 0, 1 and 3. An option is preselected when the answer string contains its code, so an answer
     * of "AC" selects both A and C.
     */
    private void initOptionContentView(LinearLayout llOptions, TextView tv_answer, RelativeLayout rlAnalysis) {
        int questiontype = examQuestionBean.getQuestiontype();
        List<ExamQuestionBean.QoptionListBean> qoptionList = examQuestionBean.getQoptionList();

        boolean single = questiontype == 0 || questiontype == 3 || questiontype == 1;
        List<CfaExamOptionItem> cfaExamOptionItems = new ArrayList<>();
        if (qoptionList != null && qoptionList.size() > 0) {
            for (ExamQuestionBean.QoptionListBean qoptionListBean : qoptionList) {
                CfaExamOptionItem cfaExamOptionItem = new CfaExamOptionItem(this);
                cfaExamOptionItem.setOptionCode(qoptionListBean.getOptionCode());
                cfaExamOptionItem.setSingle(single);
                cfaExamOptionItem.setClick(false);
                if (examQuestionBean.getAnswer() != null && examQuestionBean.getAnswer().contains(qoptionListBean.getOptionCode())) {
                    cfaExamOptionItem.setSelected(true);
                }
                // The try is per option. An option whose body fails to parse or attach is logged
                // and left out, and the remaining options still appear.
                try {
                    List<ExamContentBean> examContentBeen = JsonUtils.jsonToList(qoptionListBean.getSpiltcontent(), ExamContentBean.class);
                    cfaExamOptionItem.setOpentionContent(examContentBeen);
                    llOptions.addView(cfaExamOptionItem);
                    cfaExamOptionItems.add(cfaExamOptionItem);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
    }

    /**
     * Makes the analysis block and its divider visible and hides the link that would reveal it.
     */
    private void isShowAnalysis(RelativeLayout analysis, TextView tvSeeAnalysis, View vLine) {
        analysis.setVisibility(View.VISIBLE);
        tvSeeAnalysis.setVisibility(View.GONE);
        vLine.setVisibility(View.VISIBLE);
        analysis.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same piece-by-piece build as initQuestionContentView, from detailspilt, except that
     * text pieces are shown as-is with no "<br>" replacement. One error stops the rest of the
     * analysis, and the views already added stay.
     */
    private void initAnalysisView(LinearLayout llAnlysis) {
        String detailspilt = examQuestionBean.getDetailspilt();
        try {
            List<ExamContentBean> examContentBeanList = JsonUtils.jsonToList(detailspilt, ExamContentBean.class);
            if (examContentBeanList != null && examContentBeanList.size() > 0) {
                for (int i = 0; i < examContentBeanList.size(); i++) {
                    ExamContentBean examContentBean = examContentBeanList.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        TextView textView = new TextView(this);
                        textView.setText(examContentBean.getContent());
                        llAnlysis.addView(textView);
                    } else if ("B".equals(examContentBean.getType())) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int screenWidth = ScreenUtils.getScreenWidth(this) - DisplayUtil.dip2px(this, 40);
                        if (examContentBean.getW() > screenWidth) {
                            double scale = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());
                            double height = MathExtendUtils.divide(screenWidth, scale);
                            params.width = screenWidth;
                            params.height = (int) height;
                        } else {
                            params.width = examContentBean.getW();
                            params.height = examContentBean.getH();
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                        }
                        imageView.setLayoutParams(params);
                        ImageLoader.loadNormalImg(this, examContentBean.getUrl(), imageView);
                        llAnlysis.addView(imageView);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onSuccess(int requestCode, String result, Map map) {
        // Only code 1136 is handled. The change is applied only when the map is present and
        // JsonUtils.jsonResultSuccess accepts the result.
        switch (requestCode) {
            case 1136:
                if (map != null) {
                    int postion = (int) map.get("postion");
                    if (JsonUtils.jsonResultSuccess(this, result, "")) {
                        // The flag is toggled from its current local value. "0" becomes "1" and
                        // the count goes up, so "5" becomes "6", and a null or empty count becomes
                        // "1".
                        if ("0".equals(greatNotes.get(postion).getIsDoGreat())) {
                            greatNotes.get(postion).setIsDoGreat("1");
                            if(!"".equals(greatNotes.get(postion).getDogreatNum())&&greatNotes.get(postion).getDogreatNum()!=null){
                                int num = Integer.parseInt(greatNotes.get(postion).getDogreatNum());
                                num++;
                                greatNotes.get(postion).setDogreatNum(String.valueOf(num));
                            }else {
                                greatNotes.get(postion).setDogreatNum("1");
                            }
                            // The event carries mPostion, the new flag, the new count, the
                            // question id and the row index.
                            UpGreatInfoEvent upGreatInfoEvent = new UpGreatInfoEvent(mPostion,"1",greatNotes.get(postion).getDogreatNum(),examQuestionBean.getQuuid(),postion);
                            EventBus.getDefault().post(upGreatInfoEvent);
                        } else {
                            // Unliking lowers the count but never below zero. "5" becomes "4", "0"
                            // stays "0", and a null or empty count becomes "0".
                            greatNotes.get(postion).setIsDoGreat("0");
                            if(!"".equals(greatNotes.get(postion).getDogreatNum())&&greatNotes.get(postion).getDogreatNum()!=null){
                                int num = Integer.parseInt(greatNotes.get(postion).getDogreatNum());
                                if(num>0){
                                    num--;
                                }else {
                                    num = 0;
                                }
                                greatNotes.get(postion).setDogreatNum(String.valueOf(num));
                            }else {
                                greatNotes.get(postion).setDogreatNum("0");
                            }
                            UpGreatInfoEvent upGreatInfoEvent = new UpGreatInfoEvent(mPostion,"0",greatNotes.get(postion).getDogreatNum(),examQuestionBean.getQuuid(),postion);
                            EventBus.getDefault().post(upGreatInfoEvent);
                        }
                        // Redraws only the changed row.
                        questionGreatNoteAdapter.notifyItemChanged(postion);
                    }
                }
                break;

            default:
                break;
        }
    }



    @Override
    public void onError(int requestCode, String errorMsg, Map map) {
        // Errors are ignored for every request code, so a failed like request leaves the row and
        // its count as they were.
        switch (requestCode) {

            default:
                break;
        }
    }

    @Override
    public void onBefore(int requestCode, Map map) {

    }

    @Override
    public void onAfter(int requestCode, Map map) {

    }


    /**
     * An empty question mark id means the event carries the note to show, and the section switches
     * to that note's text with the "编辑笔记" link. A null or non-empty id clears the note, resets the
     * section to its empty state and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent event) {
        if (event != null) {
            if("".equals(event.getQuestionMarkId())){
                examQuestionBean.setQuestionMark(event.getQuestionMark());
                tvNoteContent.setVisibility(View.VISIBLE);
                tvNoteContent.setText(examQuestionBean.getQuestionMark().getMark());
                tvMarkTip.setVisibility(View.GONE);
                tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
            }else {
                examQuestionBean.setQuestionMark(null);
                tvNoteContent.setVisibility(View.GONE);
                tvMarkTip.setVisibility(View.VISIBLE);
                tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
                finish();
                ActivityManager.getInstance().killActivity(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in initView so that events no longer reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
