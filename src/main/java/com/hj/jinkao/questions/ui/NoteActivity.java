/*
 * Shows one note attached to an exam question in one of three modes held in mType ("0" new, "1"
 * edit, "2" view), with the mode and note data read from Intent extras in onCreate. Saves and
 * deletes go through NotePresenter, which reports back through saveOrUpSuccess and deleteSuccess.
 * Those callbacks post a NoteEvent on EventBus so note lists can refresh. A successful save
 * usually switches the screen into view mode. While a note is being created, its unsaved text is
 * kept as a draft in TextCacheDao under the question id: it is restored on open, written on pause
 * and deleted after a successful create.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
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
import com.hj.jinkao.db.dao.TextCacheDao;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.NoteEvent;
import com.hj.jinkao.questions.bean.NoteRequestBean;
import com.hj.jinkao.questions.bean.NotesRequestBean;
import com.hj.jinkao.questions.contract.NoteContract;
import com.hj.jinkao.questions.presenter.NotePresenter;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class NoteActivity extends BaseActivity implements NoteContract.View {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.edt_note_content)
    EditText edtNoteContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private String mType;//#0新建笔记；1编辑笔记；2笔记详情
    private String mSubjectId;
    private String mChapterId;
    private String mExampapterId;
    private String mQuestionId;
    private String mQNum;
    private String mId;
    private String mMark;
    private String mUpdateTime;
    /**
     * Set in onDestroy so that a presenter callback arriving afterwards cannot show the loading
     * dialog on a finished screen.
     */
    private boolean mIsDestroyed = false;

    private Dialog loadingDialog;
    private NotePresenter notePresenter;
    private TextCacheDao textCacheDao;
    private String markTextCache;//笔记文本缓存
    /**
     * When true, a successful save posts the note and closes the screen instead of switching to
     * view mode.
     */
    private boolean isFromNotes = false;
    private String mSubjectName; // sent with the tracking event when a note is created

    /**
     * Sends no id, mark or updateTime, so onCreate leaves mId, mMark and mUpdateTime null and the
     * editor starts empty unless a draft exists.
     */
    public static void startForAdd(Context context, String subjectId, String chapterId, String exampaperId,
                                   String questionId, String qNum, String type, String subjectName) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("qNum", qNum);
        intent.putExtra("type", type);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * The caller supplies the type, and mark and updateTime fill the read-only view when type is
     * "2".
     */
    public static void startForDetail(Context context, String id, String subjectId, String chapterId, String exampaperId,
                                      String questionId, String mark, String qNum, String type, String updateTime) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("mark", mark);
        intent.putExtra("qNum", qNum);
        intent.putExtra("type", type);
        intent.putExtra("updateTime", updateTime);
        context.startActivity(intent);
    }

    /**
     * Same extras as startForDetail plus isFromNotes, which changes what saveOrUpSuccess does
     * after a save.
     */
    public static void startForEditByNoteList(Context context, String id, String subjectId, String chapterId,
                                              String exampaperId, String questionId, String mark, String qNum,
                                              String type, String updateTime, boolean isFromNotes) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("mark", mark);
        intent.putExtra("qNum", qNum);
        intent.putExtra("type", type);
        intent.putExtra("updateTime", updateTime);
        intent.putExtra("isFromNotes", isFromNotes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
            mChapterId = getIntent().getStringExtra("chapterId");
            mExampapterId = getIntent().getStringExtra("exampaperId");
            mQuestionId = getIntent().getStringExtra("questionId");
            mQNum = getIntent().getStringExtra("qNum");
            mType = getIntent().getStringExtra("type");
            mId = getIntent().getStringExtra("id");
            mMark = getIntent().getStringExtra("mark");
            mUpdateTime = getIntent().getStringExtra("updateTime");
            isFromNotes = getIntent().getBooleanExtra("isFromNotes", false);
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        // The extras are read before the layout is set, so mType and mMark are already known when
        // the view setup methods run.
        setContentView(R.layout.activity_note);
    }

    @Override
    protected void findView() {
        initBar();
    }

    private void initBar() {
        // Only modes "0" and "1" get a visible save button; mode "2" changes just the title.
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
            public void onLeftClick(View v) {
                // Besides finishing, the screen is also passed to ActivityManager's killActivity.
                NoteActivity.this.finish();
                ActivityManager.getInstance().killActivity(NoteActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                // The current editor text is copied into mMark before the request, so the
                // isFromNotes branch of saveOrUpSuccess posts exactly what was sent.
                if ("0".equals(mType)) { //新建笔记并保存
                    mMark = edtNoteContent.getText().toString();
                    // An empty id is passed for a new note, and the second argument is empty in
                    // both save paths.
                    notePresenter.saveOrUpNote("", "", mSubjectId, mChapterId, mExampapterId, mQuestionId, mMark, mQNum);
                } else if ("1".equals(mType)) { //编辑笔记并保存
                    mMark = edtNoteContent.getText().toString();
                    // Editing passes the existing mId so the presenter call targets the same note.
                    notePresenter.saveOrUpNote(mId, "", mSubjectId, mChapterId, mExampapterId, mQuestionId, mMark, mQNum);
                }
            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    protected void initView() {
        // The dialog and presenter created here are used later by the title bar save button and by
        // the edit and delete clicks.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        notePresenter = new NotePresenter(this, this);

        if ("0".equals(mType) || "1".equals(mType)) { //新建或编辑笔记
            llEdit.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);

            // mMark is null when the screen was opened through startForAdd, so nothing is preset
            // in that case.
            if (mMark != null) {
                edtNoteContent.setText(mMark);
            }
        }
        if ("2".equals(mType)) { //查看笔记
            llEdit.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            tvContent.setText(mMark);
            tvTime.setText(mUpdateTime);
        }

        textCacheDao = new TextCacheDao(this);
        //新建笔记对话框回显已记录的笔记缓存
        if ("0".equals(mType)) {
            // Drafts are looked up by question id with type "1", the same key that onPause and
            // saveOrUpSuccess use.
            markTextCache = textCacheDao.findTextCache(mQuestionId, "1");
            if (!"".equals(markTextCache)) {
                edtNoteContent.setText(markTextCache);

                // The counter is limited to 1000 characters: a 250-character draft shows "剩余750字",
                // and a draft of 1000 or more shows 0.
                if (edtNoteContent.length() < 1000) {
                    tvLength.setText("剩余" + (1000 - edtNoteContent.length()) + "字");
                } else {
                    tvLength.setText("剩余" + 0 + "字");
                }
            }
        }
    }

    @Override
    protected void initListener() {
        edtNoteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is computed from the full text each time, e.g. 120
                // characters gives 880.
                int residue = 1000 - s.length();
                tvLength.setText(" 剩余" + residue + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_edit, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit: //编辑笔记
                // Setting mType to "1" makes the next save pass mId, and onPause stops caching
                // drafts because it only acts in mode "0".
                mType = "1";
                mybar.setTitleText("编辑笔记");
                mybar.setRightText("保存");
                mybar.setRightTextColor(R.color.btn_normal);
                mybar.isShowRightText(true);

                // The editor is refilled from mMark, which holds the last saved or passed-in text.
                edtNoteContent.setText(mMark);
                llEdit.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
            case R.id.tv_delete: //删除笔记
                CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        // Deletion runs only after the dialog is confirmed, and deleteSuccess
                        // handles the rest.
                        notePresenter.deleteNote(mId);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Any dialog already showing is dismissed first, so repeated calls never stack dialogs.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void saveOrUpSuccess(NoteRequestBean.ResultBean bean) {
        // With a null result nothing changes, and the editor stays open with its text.
        if (bean != null) {
            // Coming from the note list, the screen posts the saved text and closes, so draft
            // cleanup, tracking and the switch to view mode are skipped.
            if (isFromNotes) {
                ModuleExamQuestionsBean.QuestionMark questionMark = new ModuleExamQuestionsBean.QuestionMark();
                questionMark.setMark(mMark);
                questionMark.setId(bean.getId());
                questionMark.setUpdatetime(bean.getUpdatetime());
                EventBus.getDefault().post(new NoteEvent("", questionMark));
                finish();
                return;
            }

            if ("0".equals(mType)) { //笔记新建成功
                //清除笔记文本缓存
                if (markTextCache != null && !"".equals(markTextCache)) {
                    textCacheDao.deleteTextChahe(mQuestionId, "1");
                    markTextCache = "";
                }

                JSONObject properties = new JSONObject();
                try {
                    // A JSONException is only printed, and the tracking event is still sent,
                    // possibly without the subject name.
                    properties.put("试题所属科目的名字", mSubjectName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(this, "JK记录笔记", properties);
                ZhugeSDK.getInstance().track(this, "记录笔记");
            } else {
                ZhugeSDK.getInstance().track(this, "编辑笔记");
            }

            // The screen switches to view mode and shows the server's returned mark and time
            // rather than the local editor text.
            rlContent.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            mybar.setTitleText("笔记");
            mybar.isShowRightText(false);

            tvContent.setText(bean.getMark());
            tvTime.setText(bean.getUpdatetime());
            // The server id replaces mId so that a later edit or delete targets the saved note.
            // This is needed for new notes, which started with no id.
            mId = String.valueOf(bean.getId());
            mMark = bean.getMark();
            // Mode "2" also stops onPause from caching this text as a draft again.
            mType = "2";

            //更新笔记列表
            ModuleExamQuestionsBean.QuestionMark questionMark = new ModuleExamQuestionsBean.QuestionMark();
            questionMark.setMark(mMark);
            questionMark.setId(bean.getId());
            questionMark.setUpdatetime(bean.getUpdatetime());
            // The event has an empty first argument and a mark object, which marks it as an add or
            // update; deleteSuccess posts the id with a null mark instead.
            EventBus.getDefault().post(new NoteEvent("", questionMark));
        }
    }

    @Override
    public void deleteSuccess() {
        //刷新笔记列表
        EventBus.getDefault().post(new NoteEvent(mId, null));
        finish();
        ActivityManager.getInstance().killActivity(this);
        ZhugeSDK.getInstance().track(this, "删除笔记");
    }

    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> data, int totalCount) {

    }

    /**
     * Drafts are cached per question under type "1", and only while creating a new note. Empty
     * text is never cached. The update call is used only if a draft was found when the screen
     * opened or saved by an earlier pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //新建笔记对话框填充的笔记文本缓存
        if ("0".equals(mType)) {
            String mark = edtNoteContent.getText().toString();
            if (mark != null && !"".equals(mark)) {
                if (markTextCache != null && !"".equals(markTextCache)) {
                    textCacheDao.upTextChahe(mQuestionId, mark, "1");
                } else {
                    textCacheDao.addTextCache(mQuestionId, mark, "1");
                    markTextCache = mark;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is cleared, so closeLoadingDialog and
        // showLoadingDialog find nothing to act on afterwards.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
