/*
 * Creates, edits, shows and deletes the note on one CFA question. mType picks the mode ("0" new,
 * "1" edit, "2" view) and decides which panel, title and save button initView and initBar show;
 * the edit button moves from view to edit, and a successful save moves back to view. Saves and
 * deletes go through CfaQuestionMarkPresenter, which calls back saveOrUpSuccess or deleteSuccess,
 * and both post CfaMarkEvent for listeners. In new mode an unsaved draft lives in TextCacheDao
 * under "cfa" plus the question id: initView loads it, onPause writes it and a first save deletes
 * it.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.bean.CfaQuestionMarkRequestBean;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.contract.CfaQuestionMarkContract;
import com.hj.jinkao.cfa.event.CfaMarkEvent;
import com.hj.jinkao.cfa.presenter.CfaQuestionMarkPresenter;
import com.hj.jinkao.db.dao.TextCacheDao;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class CfaQuestionMarkActivity extends BaseActivity implements CfaQuestionMarkContract.View {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.edt_note_content)
    EditText edtNoteContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    private String mCourseId;//课程id
    private String mStageId;//考试类型id
    private String mExamId;//试卷id
    private String mQuuid;//试题id
    private String mType;//操作类型 0：新建笔记 1.编辑笔记 2.查看笔记
    private String mMark;//笔记正文
    private String mId;//笔记id
    private String mUpdateTime;//笔记更新时间

    /**
     * Created in initView; saves and deletes are sent through it, and it reports back through the
     * View methods of this class.
     */
    private CfaQuestionMarkPresenter cfaQuestionMarkPresenter;
    /**
     * Set only by startForEditByNoteList; when true, a successful save posts the note and closes
     * instead of switching to view mode.
     */
    private boolean isFromNotes = false;

    /**
     * 新增笔记
     *
     * @param mCourseId 购买课程的id
     * @param mStageId  考试类型
     * @param mExamId   试卷id
     * @param mQuuid
     * @param mType
     */
    public static void startForAdd(Context context, String mCourseId, String mStageId, String mExamId, String mQuuid, String mType, String mPName) {
        // No id, mark or update time is passed, so in new mode those fields start null; pName is
        // sent only by this launcher.
        Intent intent = new Intent(context, CfaQuestionMarkActivity.class);
        intent.putExtra("courseId", mCourseId);
        intent.putExtra("stageid", mStageId);
        intent.putExtra("examid", mExamId);
        intent.putExtra("quuid", mQuuid);
        intent.putExtra("type", mType);
        intent.putExtra("pName", mPName);
        context.startActivity(intent);
    }

    /**
     * 打开笔记详情
     *
     * @param mCourseId 购买课程的id
     * @param mStageId  考试类型
     * @param mExamId   试卷id
     * @param mQuuid
     * @param mId
     * @param mMark
     * @param mUpdateTime
     * @param mType
     */
    public static void startForDetail(Context context, String mCourseId, String mStageId, String mExamId, String mQuuid, String mId, String mMark, String mUpdateTime, String mType) {
        // Sends neither pName nor isFromNotes, so isFromNotes reads as false.
        Intent intent = new Intent(context, CfaQuestionMarkActivity.class);
        intent.putExtra("courseId", mCourseId);
        intent.putExtra("stageid", mStageId);
        intent.putExtra("examid", mExamId);
        intent.putExtra("quuid", mQuuid);
        intent.putExtra("type", mType);
        intent.putExtra("id", mId);
        intent.putExtra("mark", mMark);
        intent.putExtra("updatetime", mUpdateTime);
        context.startActivity(intent);
    }

    /**
     * 打开编辑笔记
     *
     * @param mCourseId 购买课程的id
     * @param mStageId  考试类型
     * @param mExamId   试卷id
     * @param mQuuid
     * @param mId
     * @param mMark
     * @param mUpdateTime
     * @param mType
     * @param isFromNotes
     */
    public static void startForEditByNoteList(Context context, String mCourseId, String mStageId, String mExamId, String mQuuid, String mId, String mMark, String mUpdateTime, String mType, boolean isFromNotes) {
        // The only launcher that can set isFromNotes to true.
        Intent intent = new Intent(context, CfaQuestionMarkActivity.class);
        intent.putExtra("courseId", mCourseId);
        intent.putExtra("stageid", mStageId);
        intent.putExtra("examid", mExamId);
        intent.putExtra("quuid", mQuuid);
        intent.putExtra("type", mType);
        intent.putExtra("id", mId);
        intent.putExtra("mark", mMark);
        intent.putExtra("updatetime", mUpdateTime);
        intent.putExtra("isFromNotes", isFromNotes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras that are absent leave their fields null, and isFromNotes defaults to false.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageid");
            mExamId = getIntent().getStringExtra("examid");
            mQuuid = getIntent().getStringExtra("quuid");
            mType = getIntent().getStringExtra("type");
            mMark = getIntent().getStringExtra("mark");
            mId = getIntent().getStringExtra("id");
            mUpdateTime = getIntent().getStringExtra("updatetime");
            isFromNotes = getIntent().getBooleanExtra("isFromNotes", false);
            mPName = getIntent().getStringExtra("pName");
        }

        setContentView(R.layout.activity_cfa_question_mark);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        initBar();

        cfaQuestionMarkPresenter = new CfaQuestionMarkPresenter(this, this);

        // New and edit modes show the editor. A non-empty mark also sets the counter: a
        // 40-character mark shows 剩余960字, and 1000 characters or more shows 剩余0字.
        if ("0".equals(mType) || "1".equals(mType)) {
            llEdit.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);

            if (mMark != null) {
                edtNoteContent.setText(mMark);

                if (!"".equals(mMark)) {
                    if (mMark.length() < 1000) {
                        tvLength.setText("剩余" + (1000 - mMark.length()) + "字");
                    } else {
                        tvLength.setText("剩余0字");
                    }
                }

            }

        } else if ("2".equals(mType)) {
            // View mode shows the stored text and update time read-only; any other mType changes
            // neither panel here.
            llEdit.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);

            tvContent.setText(mMark);
            tvTime.setText(mUpdateTime);
        }

        /**
         * 数据缓存
         */
        textCacheDao = new TextCacheDao(this);
        // Only new mode reads a draft, keyed by "cfa" plus mQuuid with type "1". A draft found
        // here replaces the editor text, and the counter is worked out from the editor length as
        // above. markTextCache then tells onPause and saveOrUpSuccess that a draft row already
        // exists.
        if ("0".equals(mType)) {
            markTextCache = textCacheDao.findTextCache("cfa" + mQuuid, "1");

            if (!"".equals(markTextCache)) {
                edtNoteContent.setText(markTextCache);
                if (edtNoteContent.length() < 1000) {
                    tvLength.setText("剩余" + (1000 - edtNoteContent.length()) + "字");
                } else {
                    tvLength.setText("剩余0字");
                }
            }
        }
    }

    private String mPName;
    /**
     * Built in initView; onPause and saveOrUpSuccess use it under the same "cfa" plus mQuuid key.
     */
    private TextCacheDao textCacheDao;//数据库更新笔记帮助类
    private String markTextCache;//从数据库中读取出来的笔记缓存内容

    @Override
    protected void initListener() {

        edtNoteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every change as 1000 minus the current length, e.g. 250 characters
                // shows 剩余750字.
                int canInputCount = 1000 - s.length();

                tvLength.setText(" 剩余" + canInputCount + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initBar() {
        // New and edit modes get a save button in the title bar; view mode only sets the title.
        if ("0".equals(mType)) {
            mybar.setTitleText("新建笔记");
            mybar.setRightText("保存");
            mybar.setRightTextColor(R.color.btn_normal);
            mybar.isShowRightText(true);
        } else if ("1".equals(mType)) {
            mybar.setTitleText("编辑笔记");
            mybar.setRightText("保存");
            mybar.setRightTextColor(R.color.btn_normal);
            mybar.isShowRightText(true);
        }

        if ("2".equals(mType)) {
            mybar.setTitleText("笔记");
        }

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CfaQuestionMarkActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                // New mode passes an empty id and edit mode passes mId; in view mode the right
                // click does nothing. mMark is refreshed from the editor first, so it matches what
                // was sent.
                if ("0".equals(mType)) {
                    mMark = edtNoteContent.getText().toString();
                    cfaQuestionMarkPresenter.saveOrUpNote("", mCourseId, mStageId, mExamId, mQuuid, mMark);
                } else if ("1".equals(mType)) {
                    mMark = edtNoteContent.getText().toString();
                    cfaQuestionMarkPresenter.saveOrUpNote(mId, mCourseId, mStageId, mExamId, mQuuid, mMark);
                }
            }

            @Override
            public void onClose(View view) {

            }
        });

    }

    @OnClick({R.id.tv_delete, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Deletion runs only after the user confirms, and it uses the current mId.
                CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        cfaQuestionMarkPresenter.deleteNote(mId);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
                break;
            case R.id.tv_edit:
                // Switching to edit mode: mType "1" makes save pass mId and stops onPause from
                // caching drafts. The editor is refilled with the current mark, which may be the
                // one returned by the last save.
                mType = "1";
                mybar.setTitleText("编辑笔记");
                mybar.setRightText("保存");
                mybar.setRightTextColor(R.color.btn_normal);
                mybar.isShowRightText(true);

                edtNoteContent.setText(mMark);

                llEdit.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void saveOrUpSuccess(CfaQuestionMarkRequestBean.ResultBean result) {
        // A null result does nothing, so the editor stays open.
        if (result != null) {
            // From the note list, the saved note is posted and the page closes, with no move to
            // view mode, no analytics and no draft cleanup.
            if (isFromNotes) {
                ExamQuestionBean.QuestionMark questionMark = new ExamQuestionBean.QuestionMark();
                questionMark.setMark(result.getMark());
                questionMark.setId(result.getId());
                questionMark.setUpdatetime(result.getUpdatetime());
                EventBus.getDefault().post(new CfaMarkEvent("", questionMark));
                finish();
            } else {
                // Only a first save (mode "0") sends the two tracking events and removes the draft
                // row.
                if ("0".equals(mType)) {
                    //接入诸葛io
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("考点", mPName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ZhugeSDK.getInstance().track(this, "CFA记录笔记", properties);

                    // markTextCache is cleared along with the row; because mType becomes "2"
                    // below, onPause stops caching this question's draft anyway.
                    if (markTextCache != null && !"".equals(markTextCache)) {
                        textCacheDao.deleteTextChahe("cfa" + mQuuid, "1");
                        markTextCache = "";
                    }

                    //华经提交
                    JSONObject subjectname = new JSONObject();
                    try {
                        subjectname.put("试题所属科目的名字", "CFA一级点睛网课");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(this, "JK记录笔记", subjectname);
                }
                // Switch to view mode and show the server's mark and update time, not the local
                // editor text.
                rlContent.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                mybar.setTitleText("笔记");
                mybar.isShowRightText(false);

                tvContent.setText(result.getMark());
                tvTime.setText(result.getUpdatetime());

                // Keeping the returned id lets a later edit or delete target the saved note.
                // Setting mType to "2" keeps the view state in step with the screen.
                mId = String.valueOf(result.getId());
                mMark = result.getMark();
                mType = "2";

                ExamQuestionBean.QuestionMark markBean = new ExamQuestionBean.QuestionMark();
                markBean.setMark(mMark);
                markBean.setId(result.getId());
                markBean.setUpdatetime(result.getUpdatetime());
                // Save events carry an empty first argument and the mark, while deleteSuccess
                // sends the id with a null mark, so listeners can tell the two apart.
                EventBus.getDefault().post(new CfaMarkEvent("", markBean));
            }
        }
    }

    @Override
    public void deleteSuccess() {
        // The deleted note's id with a null mark tells listeners to drop it before this page
        // closes.
        EventBus.getDefault().post(new CfaMarkEvent(mId, null));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //数据更新到数据库中
        if ("0".equals(mType)) {
            String noteTemp = edtNoteContent.getText().toString();
            //输入内容不为空时才写入缓存
            if (noteTemp != null && !"".equals(noteTemp)) {
                // If a draft row exists (loaded in initView or saved on an earlier pause), it is
                // updated. Otherwise a new row is inserted.
                if (markTextCache != null && !"".equals(markTextCache)) {
                    textCacheDao.upTextChahe("cfa" + mQuuid, noteTemp, "1");
                } else {
                    textCacheDao.addTextCache("cfa" + mQuuid, noteTemp, "1");
                    // The draft row now exists: later pauses update it and a save deletes it.
                    markTextCache = noteTemp;
                }
            }
        }
    }
}
