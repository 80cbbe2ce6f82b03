/*
 * Shows one already-answered exam question, read-only, from a serialized ModuleExamQuestionsBean.
 * start() puts a name, the bean and an optional list position into the Intent, and onCreate reads
 * them back. initView then fills the title bar, stem, images, options, correct and user answers,
 * analysis, the user's own note and a list of other users' notes. Case questions (type 5) use a
 * split layout whose bottom panel can be resized by dragging a handle. Liking a note calls
 * NetworkRequestAPI with this activity as callback; onSuccess then updates that row and posts an
 * UpGreatInfoEvent, and a NoteEvent updates or clears the note section.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.adapter.QuestionGreatNoteAdapter;
import com.hj.jinkao.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.NoteEvent;
import com.hj.jinkao.questions.ui.ModuleExamOptionItem;
import com.hj.jinkao.questions.ui.NoteActivity;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleQuestionDetailActivity extends BaseActivity implements MyStringCallbackWithOutParams {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.exam_classify)
    TextView examClassify;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.tv_tariff1)
    TextView tvTariff1;
    @BindView(R.id.ll_exam_title_imgs)
    LinearLayout llExamTitleImgs;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.ll_answer_items)
    LinearLayout llAnswerItems;
    @BindView(R.id.tv_your_answer_tip)
    TextView tvYourAnswerTip;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.view_line)
    View vLine;
    /**
     * Drag handle; its touch listener in initView moves it and viewLine2 and resizes llBottom.
     */
    @BindView(R.id.iv_chuang_lian)
    ImageView ivChuangLian;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.rl_analysis)
    RelativeLayout rlAnalysis;
    @BindView(R.id.tv_see_analysis)
    TextView tvSeeAnalysis;
    @BindView(R.id.tv_tip_video)
    TextView tvTipVideo;
    @BindView(R.id.tv_tip_answer)
    TextView tvTipAnswer;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_tip_right_answer)
    TextView tvTipRightAnswer;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R.id.tv_add_or_editor)
    TextView tvAddOrEditor;
    @BindView(R.id.tv_tip_note)
    TextView tvTipNote;
    /**
     * Top content container; its bottom padding is set per question type and then shifted by every
     * drag step.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tariff_bottom)
    TextView tvTariffBottom;
    @BindView(R.id.ll_exam_title_imgs_bottom)
    LinearLayout llExamTitleImgsBottom;
    @BindView(R.id.tv_exam_title_bottom)
    TextView tvExamTitleBottom;
    @BindView(R.id.ll_answer_items_bottom)
    LinearLayout llAnswerItemsBottom;
    @BindView(R.id.view_line2)
    View viewLine2;
    /**
     * Bottom panel; each drag step replaces its layout params with a new height aligned to the
     * parent bottom.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_great)
    RelativeLayout rlGreat;
    @BindView(R.id.rv_great_notes)
    RecyclerView rvGreatNotes;
    @BindView(R.id.tv_exam_describe)
    TextView tvExamDescribe;
    @BindView(R.id.ll_exam_describe_imgs)
    LinearLayout llExamDescribeImgs;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.tv_mark_tip)
    TextView tvMarkTip;
    /**
     * Holds the case-question bottom area; only visible for type 5, and its height bounds how far
     * the handle can be dragged.
     */
    @BindView(R.id.rl_bottom_content)
    RelativeLayout rlBottomContent;

    /**
     * Created in initView over greatNotes, but only attached to the RecyclerView when the question
     * has at least one great note.
     */
    private QuestionGreatNoteAdapter questionGreatNoteAdapter;
    /**
     * Backing list of the adapter; onSuccess changes entries by row index, so indexes sent with
     * like requests must match adapter positions.
     */
    private List<ModuleExamQuestionsBean.QuestionGreatMark> greatNotes = new ArrayList<>();
    /**
     * Title text from the Intent; initBar calls length() on it, so a start() caller must pass a
     * non-null name.
     */
    private String name;
    /**
     * Question being shown; note and analysis state are written back into this object while the
     * screen is open.
     */
    private ModuleExamQuestionsBean questionsBean;

    /**
     * Starts without a position, so mPostion becomes -1 and every UpGreatInfoEvent posted from
     * this screen carries -1.
     */
    public static void start(Context context, String name, ModuleExamQuestionsBean questionsBean) {
        Intent starter = new Intent(context, SingleQuestionDetailActivity.class);
        starter.putExtra("name", name);
        starter.putExtra("question", questionsBean);
        context.startActivity(starter);
    }
    
    /**
     * Also stores the caller's list position under the "postion" key; onCreate reads it into
     * mPostion, and it is echoed back in UpGreatInfoEvent.
     */
    public static void start(Context context, String name,ModuleExamQuestionsBean questionsBean,int postion) {
        Intent starter = new Intent(context, SingleQuestionDetailActivity.class);
        starter.putExtra("name", name);
        starter.putExtra("question", questionsBean);
        starter.putExtra("postion", postion);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads all extras before the layout is set, so name, questionsBean and mPostion already
        // hold their values when view setup runs.
        if (getIntent() != null) {
            name = getIntent().getStringExtra("name");
            questionsBean =(ModuleExamQuestionsBean)getIntent().getSerializableExtra("question");
            // Falls back to -1 when the Intent has no position extra, as with the three-argument
            // start().
            mPostion = getIntent().getIntExtra("postion",-1);
        }
        setContentView(R.layout.activity_single_question_detail);
    }

    @Override
    protected void initView() {
        // Registration is needed to receive NoteEvent in onEventMainThread, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initBar();

        initLoadingDialog("数据加载中...");

        // Maps the type code to a heading: for example type 4 gives "多选题" (multiple choice), while
        // 0, 3 and any other unlisted code keep the single-choice default.
        String title = "单选题";
        if (questionsBean.getQuestiontype() == 0) {

        } else if (questionsBean.getQuestiontype() == 1) {
            title = "判断题";
        } else if (questionsBean.getQuestiontype() == 2) {
            title = "填空题";
        } else if (questionsBean.getQuestiontype() == 4) {
            title = "多选题";
        } else if (questionsBean.getQuestiontype() == 5) {
            title = "案例题";
        }
        examClassify.setText(title);

        if (questionsBean == null) {
            return;
        }
        // Two layouts depend on this code: type 5 uses the split top/bottom layout, and the
        // option-style branch below groups types 0, 1 and 3.
        int questiontype = questionsBean.getQuestiontype();

        // For a case question the detail text and images 6 to 10 go to the describe area, the
        // question content goes to the bottom panel, and llTop gets 80dp of bottom padding, which
        // the drag handler later shifts.
        if (questiontype == 5) {
            tvExamDescribe.setVisibility(View.VISIBLE);
            tvExamDescribe.setText(questionsBean.getDetail());
            
            // Each image field follows the same pattern: a null or empty URL is skipped; otherwise
            // one tappable ImageView is added, and tapping it opens SinglePotoViewActivity with
            // that URL.
            if(questionsBean.getImage6() != null && !"".equals(questionsBean.getImage6())) {
                llExamDescribeImgs.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage6(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage6());
                    }
                });
                llExamDescribeImgs.addView(imageView);
            }
            if(questionsBean.getImage7() != null && !"".equals(questionsBean.getImage7())) {
                llExamDescribeImgs.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage7(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage7());
                    }
                });
                llExamDescribeImgs.addView(imageView);
            }
            if(questionsBean.getImage8() != null && !"".equals(questionsBean.getImage8())) {
                llExamDescribeImgs.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage8(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage8());
                    }
                });
                llExamDescribeImgs.addView(imageView);
            }
            if(questionsBean.getImage9() != null && !"".equals(questionsBean.getImage9())) {
                llExamDescribeImgs.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage9(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage9());
                    }
                });
                llExamDescribeImgs.addView(imageView);
            }
            if(questionsBean.getImage10() != null && !"".equals(questionsBean.getImage10())) {
                llExamDescribeImgs.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage10(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage10());
                    }
                });
                llExamDescribeImgs.addView(imageView);
            }
            tvExamTitleBottom.setText(questionsBean.getContent());
            
            tvExamTitleBottom.setVisibility(View.VISIBLE);
            tvExamTitle.setVisibility(View.GONE);
            rlBottomContent.setVisibility(View.VISIBLE);
            llTop.setPadding(0,0,0, DisplayUtil.dip2px(this,80));
        } else {
            tvExamTitle.setText(questionsBean.getContent());
            tvExamTitle.setVisibility(View.VISIBLE);
            tvExamTitleBottom.setVisibility(View.GONE);
            rlBottomContent.setVisibility(View.GONE);
            llTop.setPadding(0,0,0,0);
        }

        // Images 1 to 5 make both image rows visible, but each view is added to the bottom row
        // only for type 5 and to the top row otherwise, so one row can be visible while it has no
        // children.
        if (questionsBean.getImage1() != null && !"".equals(questionsBean.getImage1())) {

            llExamTitleImgs.setVisibility(View.VISIBLE);
            llExamTitleImgsBottom.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            ImageLoader.loadNormalImg(this, questionsBean.getImage1(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage1());
                }
            });
            if (questiontype == 5) {
                llExamTitleImgsBottom.addView(imageView);
            } else {
                llExamTitleImgs.addView(imageView);
            }
        }
        if (questionsBean.getImage2() != null && !"".equals(questionsBean.getImage2())) {
            llExamTitleImgs.setVisibility(View.VISIBLE);
            llExamTitleImgsBottom.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            ImageLoader.loadNormalImg(this, questionsBean.getImage2(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage2());
                }
            });
            if (questiontype == 5) {
                llExamTitleImgsBottom.addView(imageView);
            } else {
                llExamTitleImgs.addView(imageView);
            }
        }
        if (questionsBean.getImage3() != null && !"".equals(questionsBean.getImage3())) {
            llExamTitleImgs.setVisibility(View.VISIBLE);
            llExamTitleImgsBottom.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            ImageLoader.loadNormalImg(this, questionsBean.getImage3(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage3());
                }
            });
            if (questiontype == 5) {
                llExamTitleImgsBottom.addView(imageView);
            } else {
                llExamTitleImgs.addView(imageView);
            }
        }
        if (questionsBean.getImage4() != null && !"".equals(questionsBean.getImage4())) {
            llExamTitleImgs.setVisibility(View.VISIBLE);
            llExamTitleImgsBottom.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            ImageLoader.loadNormalImg(this, questionsBean.getImage4(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage4());
                }
            });
            if (questiontype == 5) {
                llExamTitleImgsBottom.addView(imageView);
            } else {
                llExamTitleImgs.addView(imageView);
            }
        }
        if (questionsBean.getImage5() != null && !"".equals(questionsBean.getImage5())) {
            llExamTitleImgs.setVisibility(View.VISIBLE);
            llExamTitleImgsBottom.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(this);
            ImageLoader.loadNormalImg(this, questionsBean.getImage5(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SinglePotoViewActivity.start(SingleQuestionDetailActivity.this,questionsBean.getImage5());
                }
            });
            if (questiontype == 5) {
                llExamTitleImgsBottom.addView(imageView);
            } else {
                llExamTitleImgs.addView(imageView);
            }
        }
        List<ModuleExamQuestionsBean.OptionsBean> options = questionsBean.getOptions();
        List<ModuleExamOptionItem> examOptions = new ArrayList<>();
        // Types other than 0, 1 and 3 use setOptionStyle with a false second flag, and a type 5
        // question puts its options into the bottom panel; the else branch uses true and always
        // fills the top list.
        if (questiontype != 0 && questiontype != 3 && questiontype != 1) {
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    ModuleExamQuestionsBean.OptionsBean optionsBean = options.get(i);
                    ModuleExamOptionItem optionItem = new ModuleExamOptionItem(this);
                    boolean[] isSelects = new boolean[options.size()];
                    optionItem.setOptionCode(optionsBean.getOptionCode());
                    // Option content starting with "http" is loaded as an image, and anything else
                    // is shown as text; a null content would throw here.
                    if (optionsBean.getOpctionContent().startsWith("http")) {
                        ImageView imageView = new ImageView(this);
                        ImageLoader.loadNormalImg(this, optionsBean.getOpctionContent(), imageView);
                        optionItem.addImg(imageView);
                    } else {
                        optionItem.setOptionDes(optionsBean.getOpctionContent());
                    }
                    // An option is highlighted when the answer string contains its code, e.g.
                    // answer "AC" highlights options A and C but not B. A null answer leaves every
                    // option unhighlighted.
                    if (questionsBean.getAnswer() != null) {
                        if (questionsBean.getAnswer().contains(optionsBean.getOptionCode())) {
                            isSelects[i] = true;
                            optionItem.setOptionStyle(true, false);
                        } else {
                            isSelects[i] = false;
                            optionItem.setOptionStyle(false, false);
                        }
                    } else {
                        isSelects[i] = false;
                        optionItem.setOptionStyle(false, false);
                    }


                    if (questiontype == 5) {
                        llAnswerItemsBottom.addView(optionItem);
                    } else {
                        llAnswerItems.addView(optionItem);
                    }

                    examOptions.add(optionItem);
                }
            }
        } else {
            // Same option building as above, except that the second style flag is true and items
            // always go to the top answer list.
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    ModuleExamQuestionsBean.OptionsBean optionsBean = options.get(i);
                    ModuleExamOptionItem optionItem = new ModuleExamOptionItem(this);
                    boolean[] isSelects = new boolean[options.size()];
                    optionItem.setOptionCode(optionsBean.getOptionCode());
                    if (optionsBean.getOpctionContent().startsWith("http")) {
                        ImageView imageView = new ImageView(this);
                        ImageLoader.loadNormalImg(this, optionsBean.getOpctionContent(), imageView);
                        optionItem.addImg(imageView);
                    } else {
                        optionItem.setOptionDes(optionsBean.getOpctionContent());
                    }
                    if (questionsBean.getAnswer() != null) {
                        if (questionsBean.getAnswer().contains(optionsBean.getOptionCode())) {
                            isSelects[i] = true;
                            optionItem.setOptionStyle(true, true);
                        } else {
                            isSelects[i] = false;
                            optionItem.setOptionStyle(false, true);
                        }
                    } else {
                        isSelects[i] = false;
                        optionItem.setOptionStyle(false, true);
                    }


                    llAnswerItems.addView(optionItem);

                    examOptions.add(optionItem);
                }
            }
        }
        


        // The correct answer is shown as the raw answer string, e.g. "AC".
        tvRightAnswer.setText(questionsBean.getAnswer());


        // The colour follows isRight: green when right, red otherwise. A user answer of "x" is
        // shown as empty text, and a null user answer hides both the label and the value.
        if(questionsBean.getUseranswer() != null) {
            if(questionsBean.isRight()) {
                tvYourAnswer.setTextColor(getResources().getColor(R.color.tv_green));
            } else {
                tvYourAnswer.setTextColor(getResources().getColor(R.color.tv_red));
            }
            if(!"x".equals(questionsBean.getUseranswer())) {
                tvYourAnswer.setText(questionsBean.getUseranswer());
            } else {
                tvYourAnswer.setText("");
            }
        }else {
            tvYourAnswerTip.setVisibility(View.GONE);
            tvYourAnswer.setVisibility(View.GONE);
        }
        
        // Prefixes the analysis text with the label "解析：" (analysis); with a null detail the view
        // keeps its layout text.
        if(questionsBean.getAnswerdetail() != null) {
            tvAnalysis.setText("解析："+ questionsBean.getAnswerdetail());
        }

        if(questionsBean.getExampointName() != null) {
            tvVideoName.setText(questionsBean.getExampointName());
        }
        
        
        // Analysis is shown straight away and the reveal button is hidden; the button's listener
        // would also set the showAnlaysis flag on the bean.
        rlAnalysis.setVisibility(View.VISIBLE);
        tvSeeAnalysis.setVisibility(View.GONE);

        tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAnalysis.setVisibility(View.VISIBLE);
                questionsBean.setShowAnlaysis(true);
            }
        });

        // With a note present, its text is shown and the link reads "编辑笔记" (edit note), underlined
        // through Html.fromHtml; otherwise the hint is shown and the link reads "添加笔记" (add note).
        if(questionsBean.getQuesMark() != null && !"".equals(questionsBean.getQuesMark())) {
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteContent.setText(questionsBean.getQuesMark().getMark());
            tvMarkTip.setVisibility(View.GONE);
            tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
            
        }else {
            tvNoteContent.setVisibility(View.GONE);
            tvMarkTip.setVisibility(View.VISIBLE);
            tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
        }
        // An existing note with non-null text opens NoteActivity in detail mode with the note id,
        // the question's ids, the text, "2" and the update time. A note whose text is null does
        // nothing, and no note opens add mode with "0".
        tvAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(questionsBean.getQuesMark() != null) {
                    if(questionsBean.getQuesMark().getMark() != null) {
                        NoteActivity.startForDetail(SingleQuestionDetailActivity.this, questionsBean.getQuesMark().getId() + "", questionsBean.getSubjectId(), questionsBean.getChapterId(), questionsBean.getExampointId(), questionsBean.getUuid(), questionsBean.getQuesMark().getMark(), questionsBean.getExamNum() + "", "2",questionsBean.getQuesMark().getUpdatetime());
                    }
                }else {
                    NoteActivity.startForAdd(SingleQuestionDetailActivity.this,questionsBean.getSubjectId(),questionsBean.getChapterId(),questionsBean.getExampointId(),questionsBean.getUuid(),questionsBean.getExamNum() + "","0","subjectName");
                }
            }
        });


        // The adapter is always built, but it is attached only when great notes exist, and
        // otherwise the whole section is hidden.
        questionGreatNoteAdapter = new QuestionGreatNoteAdapter(R.layout.item_great_notes, greatNotes);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvGreatNotes.setLayoutManager(linearLayoutManager);
        if (questionsBean.getGreatQuestionMark() != null && questionsBean.getGreatQuestionMark().size() > 0) {
            greatNotes.addAll(questionsBean.getGreatQuestionMark());
            rvGreatNotes.setAdapter(questionGreatNoteAdapter);
            rlGreat.setVisibility(View.VISIBLE);
            vLine3.setVisibility(View.VISIBLE);
        } else {
            rlGreat.setVisibility(View.GONE);
        }
        // Dragging the handle resizes the bottom panel and shifts the top padding accordingly
        final int[] lastY = {0};
        // lastY is a one-element array so the anonymous listener can update it between touch
        // events; getRawY gives screen coordinates, so moving the handle itself does not change
        // the measured offset.
        ivChuangLian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                int currentY = (int) event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        // Stores the starting finger position so the first move can be measured
                        // from it.
                        lastY[0] = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offset is the finger travel since the last event; e.g. a press at 400
                        // followed by a move to 380 gives -20, moving the handle up 20px.
                        int offset = currentY - lastY[0];
                        int bot2 = v.getBottom() + offset;
                        // Moves the handle and divider only while the new bottom stays between 50
                        // and 10px short of the container height, so they cannot leave the bottom
                        // area.
                        if (bot2 >= 50 && bot2 < rlBottomContent.getHeight() - 10) {
                            // layout() repositions the views directly for this frame without a
                            // layout pass.
                            v.layout(v.getLeft(), v.getTop() + offset, v.getRight(), bot2);
                            viewLine2.layout(viewLine2.getLeft(), viewLine2.getTop() + offset, viewLine2.getRight(), bot2);
                        }

                        if (bot2 >= rlBottomContent.getHeight() - 10) {
                            int height = rlBottomContent.getHeight();
                        }

                        // The bottom panel height is the space below the divider; e.g. a container
                        // 1000px high with the divider bottom at 600 gives 400px.
                        int height2 = rlBottomContent.getHeight() - viewLine2.getBottom();

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height2);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        llBottom.setLayoutParams(layoutParams);

                        // Updates the reference point every move, so each offset is measured from
                        // the previous event rather than from the initial press.
                        lastY[0] = currentY;

                        // Padding changes by the opposite of the offset: dragging up 20px adds
                        // 20px of bottom padding to llTop, tracking the taller bottom panel. This
                        // runs even when the handle was clamped.
                        llTop.setPadding(0, 0, 0, llTop.getPaddingBottom() - offset);

                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                // Consumes every event so that the listener keeps receiving MOVE events for the
                // whole drag.
                return true;
            }
        });
    }

    @Override
    protected void findView() {

    }

    private void initBar() {
        String mTitleName = "";
        // Names longer than 8 characters are cut to their first 8 characters plus "...", so a
        // 10-character name shows 8 characters and an ellipsis.
        if (name.length() > 8) {
            mTitleName = name.substring(0, 8) + "...";
        } else {
            mTitleName = name;
        }
        mybar.setTitleText(mTitleName);

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {

            @Override
            public void onRightClick(View child) {

            }

            @Override
            public void onLeftClick(View child) {
                // Back both finishes the screen and removes it from the shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(SingleQuestionDetailActivity.this);
            }

            @Override
            public void onClose(View child) {
            }
        });
    }

    @Override
    protected void initListener() {
        // Only taps on the like icon react: a row whose flag is "0" sends "1" (like), and any
        // other value sends "0" (unlike). The row position goes with the request, and onSuccess
        // reads it back from params under "postion".
        rvGreatNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_is_great) {
                    if ("0".equals(greatNotes.get(position).getIsDoGreat())) {
                        NetworkRequestAPI.doOrRemoveMarkGreat(SingleQuestionDetailActivity.this, questionsBean.getUuid(), greatNotes.get(position).getId(), "1", position, SingleQuestionDetailActivity.this);
                    } else {
                        NetworkRequestAPI.doOrRemoveMarkGreat(SingleQuestionDetailActivity.this, questionsBean.getUuid(), greatNotes.get(position).getId(), "0", position, SingleQuestionDetailActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void onBefore(int requestCode, Map params) {

    }

    @Override
    public void onAfter(int requestCode, Map params) {

    }

    @Override
    public void onSuccess(int requestCode, String result, Map params) {

        // Only request code 1135 is handled here, and a response without params is ignored because
        // the row index comes from them.
        if (requestCode == 1135) {
            if (null == params) {
                return;
            }
            // The map value is unboxed to int, so it must be a non-null Integer.
            int postion = (int) params.get("postion");
            // When jsonResultSuccess reports failure, the row is left unchanged and not refreshed.
            boolean isSuccess = JsonUtils.jsonResultSuccess(SingleQuestionDetailActivity.this, result, "");
            if (isSuccess) {
                // Like: the flag becomes "1" and the count goes up by one, e.g. "5" becomes "6",
                // while an empty or null count becomes "1". Integer.parseInt expects a decimal
                // count string.
                if("0".equals(greatNotes.get(postion).getIsDoGreat())) {
                    greatNotes.get(postion).setIsDoGreat("1");
                    if("".equals(greatNotes.get(postion).getDogreatNum())||greatNotes.get(postion).getDogreatNum() == null) {
                        greatNotes.get(postion).setDogreatNum("1");
                    }else {
                        int dogreatNum = Integer.parseInt(greatNotes.get(postion).getDogreatNum());
                        int i = dogreatNum + 1;
                        greatNotes.get(postion).setDogreatNum(String.valueOf(i));
                    }
                    // The event carries the caller's position, the new flag, the new count, the
                    // question uuid and the note row index.
                    EventBus.getDefault().post(new UpGreatInfoEvent(mPostion,"1",greatNotes.get(postion).getDogreatNum(),questionsBean.getUuid(),postion));
                }else {
                    // Unlike: the flag becomes "0" and the count goes down but never below zero,
                    // e.g. "3" becomes "2" and "0" stays "0", while an empty or null count becomes
                    // "0".
                    greatNotes.get(postion).setIsDoGreat("0");
                    if("".equals(greatNotes.get(postion).getDogreatNum())||greatNotes.get(postion).getDogreatNum() == null) {
                        greatNotes.get(postion).setDogreatNum("0");
                    }else {
                        int dogreatNum = Integer.parseInt(greatNotes.get(postion).getDogreatNum());
                        if(dogreatNum>0) {
                            dogreatNum --;
                        }else {
                            dogreatNum = 0;
                        }
                        greatNotes.get(postion).setDogreatNum(String.valueOf(dogreatNum));
                    }
                    EventBus.getDefault().post(new UpGreatInfoEvent(mPostion,"0",greatNotes.get(postion).getDogreatNum(),questionsBean.getUuid(),postion));
                }
                // Refreshes only the changed row, using the same index the request carried.
                questionGreatNoteAdapter.notifyItemChanged(postion);
            }
        }
    }

    @Override
    public void onError(int requestCode, String error, Map params) {

    }
    
    /**
     * Caller's list position from the Intent, -1 when absent; it is only echoed in
     * UpGreatInfoEvent.
     */
    private int mPostion;
    /**
     * An empty action shows the note carried by the event and switches the link to edit. Any other
     * non-null action clears the note and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        if(event != null) {
            if("".equals(event.getAction())) {
                questionsBean.setQuesMark(event.getQuestionMark());

                tvNoteContent.setVisibility(View.VISIBLE);

                // Reads back through the bean, so the event's question mark must be non-null here.
                tvNoteContent.setText(questionsBean.getQuesMark().getMark());
                tvMarkTip.setVisibility(View.GONE);

                tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
            }else {
                questionsBean.setQuesMark(null);

                tvNoteContent.setVisibility(View.GONE);
                tvMarkTip.setVisibility(View.VISIBLE);
                tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
                
                // Closing also removes this screen from ActivityManager, the same pair of steps
                // the back button uses.
                finish();
                ActivityManager.getInstance().killActivity(this);
                
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in pairing with the registration in initView, so events stop reaching this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
