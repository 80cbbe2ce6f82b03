/*
 * Searches the user's notes within one subject by keyword, shows the results as a paged list, and
 * keeps a short local search history. A keyword from the keyboard's search action or from a
 * history tag goes through search(), which resets paging and requests page 1 from the presenter.
 * Results arrive in showMyNotes, which appends them and advances mPageNo; the adapter's load-more
 * callback then asks for later pages until mCurrentCounter reaches mTotal. Deletion records the
 * row in deleteIndex before calling the presenter, so deleteSuccess knows which row to drop.
 * EventBus events patch cached notes in place, with registration in initView and unregistration in
 * onDestroy.
 */
package com.hj.jinkao.questions.ui;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.my.ui.SingleQuestionDetailActivity;
import com.hj.jinkao.questions.adapter.NotesAdapter;
import com.hj.jinkao.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.questions.bean.EditeNoteEvent;
import com.hj.jinkao.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.questions.bean.NoteRequestBean;
import com.hj.jinkao.questions.bean.NotesRequestBean;
import com.hj.jinkao.questions.contract.NoteContract;
import com.hj.jinkao.questions.presenter.NotePresenter;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.KeyboardUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 笔记搜索页面
 */
public class NotesSearchActivity extends BaseActivity implements NoteContract.View {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;

    @BindView(R.id.wlyLytWarp)
    WrapLayout wlyLytWarp;

    @BindView(R.id.tv_history_key)
    TextView tvHistoryKey;

    private NotesAdapter notesAdapter;
    /**
     * Overwritten in onCreate by the "subjectId" extra; getStringExtra yields null when that extra
     * is absent, so the default "" does not survive then.
     */
    private String mSubjectId = "";
    /**
     * Page to request next: set to 1 by a new search or by cancel, and incremented after every
     * response in showMyNotes.
     */
    private int mPageNo = 1;

    private String mKeyWord;
    /**
     * Total match count from the last response; load-more stops once mCurrentCounter reaches it.
     */
    private int mTotal = 0;
    private NotePresenter mNotePresenter;
    // 记录adapter为已加载条目的数量
    private int mCurrentCounter = 0;
    /**
     * Backing list given to NotesAdapter; click handlers and event handlers index rows here by
     * adapter position.
     */
    private List<NotesRequestBean.ResultBean> mNotesList = new ArrayList<NotesRequestBean.ResultBean>();

    /**
     * Passes the subject id under the "subjectId" key that onCreate reads back.
     */
    public static void start(Context mContext,String subjectId){
        Intent intent = new Intent(mContext,NotesSearchActivity.class);
        intent.putExtra("subjectId",subjectId);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            mSubjectId = getIntent().getStringExtra("subjectId");
        }
        setContentView(R.layout.activity_notes_search);
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mNotePresenter = new NotePresenter(this,this);
        initLoadingDialog("数据加载中...");
        notesAdapter = new NotesAdapter(R.layout.item_notes, mNotesList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(notesAdapter);
        // When the loaded count has reached the total, for example 25 of 25, loadMoreEnd is posted
        // to run after this callback returns. Otherwise, for example at 20 of 25, the page
        // numbered mPageNo is fetched with the stored mKeyWord.
        notesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentCounter >= mTotal) {
                    rvNotes.post(new Runnable() {
                        @Override
                        public void run() {
                            notesAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    mNotePresenter.getMyNotesBySubjectIdWithKey(mPageNo,mSubjectId,mKeyWord);
                }
            }
        });
        initKeyWord();
        // Paired with the unregister in onDestroy; the two @Subscribe handlers below receive
        // events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.closeKeybord(edtContent, NotesSearchActivity.this);
                    String content = edtContent.getText().toString();
                    search(content);
                    return true;
                }
                return false;
            }
        });
        // position is used directly as an index into mNotesList for all three child views.
        rvNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_note:
                        //点击查看单个笔记解析
                        SingleQuestionDetailActivity.start(NotesSearchActivity.this, mNotesList.get(position).getName(), mNotesList.get(position).getQuestion(), position);

                        break;
                    // Opens the note editor with the selected note's fields; numeric ids are
                    // turned into strings by concatenating with "".
                    case R.id.tv_edit:
                        NoteActivity.startForEditByNoteList(NotesSearchActivity.this,""+mNotesList.get(position).getId(),mNotesList.get(position).getSubjectId(),mNotesList.get(position).getChapterId(),""+mNotesList.get(position).getExampaperId()
                                ,mNotesList.get(position).getQuestionId(),mNotesList.get(position).getMark(),mNotesList.get(position).getQNum(),
                                "1",mNotesList.get(position).getUpdatetime(),true);
                        break;
                    case R.id.tv_delete:
                        // The row index is stored only when the user confirms; cancelling resets
                        // it to -1, so a later deleteSuccess removes nothing.
                        CommonDialogUtils.showDoubleButtonDialoag(NotesSearchActivity.this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                deleteIndex = position;
                                mNotePresenter.deleteNote(mNotesList.get(position).getId() + "");
                            }

                            @Override
                            public void onNegtiveClick() {
                                deleteIndex = -1;
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * An empty keyword only shows a toast and returns early, leaving the history panel visible. A
     * non-empty one is saved to history, clears the list, resets paging and requests page 1.
     * Whitespace-only text counts as non-empty.
     */
    private void search(String content) {

        if (!"".equals(content)) {
            setHistoryKeyWords(content);
            mPageNo = 1;
            mNotesList.clear();
            // Kept so that load-more requests for later pages reuse the same keyword.
            mKeyWord = content;
            notesAdapter.setmKeyword(content);
            mNotePresenter.getMyNotesBySubjectIdWithKey(mPageNo,mSubjectId,content);
        }else {
            showMessage("搜索关键字不能为空");
            return;
        }
        // Reached only after a non-empty search, because the empty case returns above.
        wlyLytWarp.setVisibility(View.GONE);
        tvHistoryKey.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // With an empty field, cancel closes the screen. Otherwise it clears the field,
                // the keyword, paging and the list, and shows the history tags again.
                String content = edtContent.getText().toString();
                if ("".equals(content) || content == null) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    edtContent.setText("");
                    mKeyWord = "";
                    mPageNo = 1;
                    mNotesList.clear();
                    // Refreshes the list so the cleared rows disappear.
                    notesAdapter.notifyDataSetChanged();
                    initKeyWord();
                }
                break;
        }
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
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Required by NoteContract.View; does nothing on this screen.
     */
    @Override
    public void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean) {

    }

    /**
     * Index of the row awaiting deletion, or -1 when none is pending.
     */
    private int deleteIndex = -1;

    @Override
    public void deleteSuccess() {
        // Posts DeleteNoteEvent with the note's id before removing the row, so subscribers
        // elsewhere can refresh that note. deleteIndex keeps its value after the removal.
        if (deleteIndex >= 0) {
            NotesRequestBean.ResultBean resultBean = mNotesList.get(deleteIndex);
            //发送刷新指定单个试题笔记
            EventBus.getDefault().post(new DeleteNoteEvent(resultBean.getId()));
            mNotesList.remove(deleteIndex);
            notesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, if the first response returns 10 of a total of 25, mCurrentCounter becomes 10
     * and mPageNo becomes 2. The next two pages bring it to 20, then 25, with mPageNo at 4. The
     * following load-more callback sees 25 >= 25 and ends loading. mPageNo advances even when a
     * page is empty.
     */
    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> serviceResult, int total) {
        mTotal = total;
        if (serviceResult != null && serviceResult.size() > 0) {
            mNotesList.addAll(serviceResult);
            mCurrentCounter = notesAdapter.getData().size();
        }
        // mPageNo has not been incremented yet, so it still names the page this response answers;
        // a value above 1 means this is a load-more response.
        if (mPageNo > 1){
            notesAdapter.loadMoreComplete();
        }else {
            // Only a first page with no results switches the adapter to the empty view; any
            // non-empty first page turns it off.
            if (serviceResult == null || serviceResult.size() == 0) {
                EmptyView emptyView = new EmptyView(this,true);
                notesAdapter.setEmptyView(emptyView);
                notesAdapter.isUseEmpty(true);
            }else {
                notesAdapter.isUseEmpty(false);
            }

        }
        mPageNo++;
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty, because the presenter is built directly in initView.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * 接收编辑笔记事件，更新本地数据列表
     *
     * @param addNoteBeanEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditeNoteEvent addNoteBeanEvent) {
        // Every cached note whose id matches gets the new mark and update time, and so does the
        // mark nested in its question. The adapter is refreshed even when the event is null.
        if (addNoteBeanEvent != null) {
            for (int i = 0; i < mNotesList.size(); i++) {
                if (mNotesList.get(i).getId() == addNoteBeanEvent.getQuestionMark().getId()) {
                    mNotesList.get(i).setMark(addNoteBeanEvent.getQuestionMark().getMark());
                    mNotesList.get(i).setUpdatetime(addNoteBeanEvent.getQuestionMark().getUpdatetime());
                    mNotesList.get(i).getQuestion().getQuesMark().setMark(addNoteBeanEvent.getQuestionMark().getMark());
                }
            }
        }
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * 接收笔记点赞状态更新事件
     * @param upGreatInfoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     public void onEventMainThread(UpGreatInfoEvent upGreatInfoEvent){
        // Every note whose question uuid matches is updated, so several notes on the same question
        // all change. Events for questions not in the list are ignored.
        if (upGreatInfoEvent != null){
            for (int i = 0; i < mNotesList.size(); i++) {
                if (upGreatInfoEvent.getQuestionId().equals(mNotesList.get(i).getQuestion().getUuid())) {
                    // Questions are matched by uuid, and the update is written to the matched item.
                    // markID is range-checked against that item's great-mark list.
                    if (upGreatInfoEvent.getMarkID() >= 0 && upGreatInfoEvent.getMarkID() < mNotesList.get(i).getQuestion().getGreatQuestionMark().size()){
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(upGreatInfoEvent.getMarkID()).setDogreatNum(upGreatInfoEvent.getGreateNum());
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(upGreatInfoEvent.getMarkID()).setIsDoGreat(upGreatInfoEvent.getIsGreate());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the history tags from scratch; removeAllViews stops a repeat call, such as after
     * cancel, from duplicating them. Entries are added from last to first, and setHistoryKeyWords
     * appends the newest keyword last, so the newest tag comes first.
     */
    private void initKeyWord() {
        List<String> historyKeyWords = getHistoryKeyWords();
        if (historyKeyWords != null && historyKeyWords.size() > 0) {
            wlyLytWarp.removeAllViews();
            wlyLytWarp.setVisibility(View.VISIBLE);
            tvHistoryKey.setVisibility(View.VISIBLE);
            for (int i = historyKeyWords.size() - 1; i >= 0; i--) {
                final TextView tvKey = new TextView(NotesSearchActivity.this);
                tvKey.setText(historyKeyWords.get(i));
                tvKey.setTextColor(getResources().getColor(R.color.font_normal));
                tvKey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag text may be a shortened form ending in "..." (see
                        // setHistoryKeyWords), and that exact text is what gets searched.
                        edtContent.setText(tvKey.getText());
                        search(tvKey.getText().toString());
                        wlyLytWarp.setVisibility(View.GONE);
                        tvHistoryKey.setVisibility(View.GONE);
                    }
                });
                wlyLytWarp.addView(tvKey);
            }
        } else {
            wlyLytWarp.setVisibility(View.GONE);
            tvHistoryKey.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when nothing is stored. A stored string without '#' becomes a one-item list;
     * otherwise the string is split on '#' into a fixed-size list. A keyword that itself contains
     * '#' therefore comes back as several entries.
     */
    private List<String> getHistoryKeyWords() {
        String data = (String) SharePreferencesUtil.getData(NotesSearchActivity.this, "mark_key_words", "");
        List<String> historyKeyWordList;
        if ("".equals(data)) {
            return null;
        } else {
            if (data.contains("#")) {
                return Arrays.asList(data.split("#"));
            } else {
                historyKeyWordList = new ArrayList<>();
                historyKeyWordList.add(data);
                return historyKeyWordList;
            }
        }
    }

    /**
     * A keyword longer than 10 characters is stored as its first 8 plus "...", so "abcdefghijk"
     * (11 characters) becomes "abcdefgh..."; exactly 10 characters are kept whole.
     */
    private void setHistoryKeyWords(String content) {
        if (content.length() > 10) {
            content = content.substring(0, 8) + "...";
        }
        String keyResult = "";
        String data = (String) SharePreferencesUtil.getData(NotesSearchActivity.this, "mark_key_words", "");
        // An empty store takes the keyword alone. With one stored entry (no '#'), a different
        // keyword is appended after '#', and the same keyword leaves the store unchanged.
        if ("".equals(data)) {
            SharePreferencesUtil.saveData(NotesSearchActivity.this, "mark_key_words", content);
        } else {
            //如果有数据则判断是否包含#
            if (data.contains("#")) {
                //包含
                List<String> histiryKeyWordList = new ArrayList<String>(Arrays.asList(data.split("#")));
                // Removing an existing copy first moves a repeated keyword to the end, making it
                // the newest, instead of storing it twice.
                histiryKeyWordList.remove(content);
                // Keeps at most 10 entries: after the duplicate is removed, 10 remaining entries
                // drop the oldest (index 0) before the new keyword is appended, leaving 10.
                if (histiryKeyWordList.size() > 9) {
                    histiryKeyWordList.remove(0);
                }
                histiryKeyWordList.add(content);
                // Joins the entries back with '#', with no separator before the first; the break
                // at index 10 caps the stored string at 10 entries.
                for (int i = 0; i < histiryKeyWordList.size(); i++) {
                    if (i != 0) {
                        if (i > 9) {
                            break;
                        }
                        keyResult += "#" + histiryKeyWordList.get(i);
                    } else {
                        keyResult += histiryKeyWordList.get(i);
                    }

                }
                SharePreferencesUtil.saveData(NotesSearchActivity.this, "mark_key_words", keyResult);
            } else if (!data.equals(content)) {
                //不包含
                SharePreferencesUtil.saveData(NotesSearchActivity.this, "mark_key_words", data + "#" + content);
            }
        }
    }
}
