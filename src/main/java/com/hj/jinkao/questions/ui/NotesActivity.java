/*
 * Shows one subject's notes in a paged list with pull-to-refresh. The subject id and name arrive
 * as intent extras set by start(). initView asks the presenter for page 1 and shows the refresh
 * spinner. Each page comes back through showMyNotes, which appends the records, advances mPageNo
 * and ends the refresh or load-more state. The adapter's load-more callback keeps asking for the
 * next page until the loaded count reaches the server total. Row taps open the question detail,
 * the note editor or a delete dialog, and EventBus events from other screens patch or remove
 * entries in mNotesList.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.hjsdk.core.HuajinSDK;
import com.hj.jinkao.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.my.ui.SingleQuestionDetailActivity;
import com.hj.jinkao.questions.adapter.NotesAdapter;
import com.hj.jinkao.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.questions.bean.NoteEvent;
import com.hj.jinkao.questions.bean.NoteRequestBean;
import com.hj.jinkao.questions.bean.NotesRequestBean;
import com.hj.jinkao.questions.contract.NoteContract;
import com.hj.jinkao.questions.presenter.NotePresenter;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记模块
 */

public class NotesActivity extends BaseActivity implements NoteContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These three views are assigned by NotesActivity_ViewBinding, so they are null until binding
     * has run.
     */
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.srl_notes)
    SwipeRefreshLayout srlNotes;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    /**
     * Starts as "" but is overwritten by the intent extra, which may be null when the extra is
     * absent.
     */
    private String mSubjectId = "";
    private NotesAdapter notesAdapter;
    /**
     * This is the list the adapter is built with, and every handler below edits it before
     * notifying the adapter.
     */
    private List<NotesRequestBean.ResultBean> mNotesList = new ArrayList<>();
    private NotePresenter mNotePresenter;
    /**
     * True from the moment a page-1 request is sent until its response arrives; while true, list
     * touches are swallowed and load-more requests are ignored.
     */
    private boolean isRefresh = false;
    /**
     * The page number the next request will ask for; showMyNotes increments it after each
     * response.
     */
    private int mPageNo = 1;
    private int mTotal = 0;//笔记总数
    /**
     * The number of loaded rows, compared against mTotal to decide whether another page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * Set in onDestroy so that a late showLoadingDialog call cannot show a dialog on a finished
     * screen.
     */
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;
    private String mSubjectName;
    /**
     * Holds the row chosen in the delete dialog so deleteSuccess knows which row to remove; -1
     * means none.
     */
    private int deleteIndex = -1;//待删除笔记的位置

    /**
     * Both values travel as string extras and are read back in onCreate under the same keys.
     */
    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, NotesActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set, so the subject fields are filled in before
        // any view setup uses them.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_my_notes);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mNotePresenter = new NotePresenter(this, this);
        mNotePresenter.getMyNotesBySubjectId(mPageNo, mSubjectId);
        notesAdapter = new NotesAdapter(R.layout.item_notes, mNotesList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(notesAdapter);
        srlNotes.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlNotes.setSize(SwipeRefreshLayout.DEFAULT);
        // Marking the first load as a refresh makes showMyNotes stop the spinner and unblock
        // touches when page 1 arrives.
        isRefresh = true;
        srlNotes.setRefreshing(true);
        // Registers the three onEventMainThread handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Besides finishing, the activity is also removed from the shared
                // ActivityManager's tracking.
                finish();
                ActivityManager.getInstance().killActivity(NotesActivity.this);
            }

            @Override
            public void onClose(View view) {

            }

            @Override
            public void onRightClick(View view) {
                //跳转搜索
                NotesSearchActivity.start(NotesActivity.this, mSubjectId);
            }
        });
    }

    @Override
    protected void initListener() {
        srlNotes.setOnRefreshListener(this);
        rvNotes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list can neither scroll nor take taps
                // while a refresh is clearing and reloading the data.
                return isRefresh;
            }
        });
        notesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests made during a refresh are dropped, because the refresh itself is
                // reloading page 1.
                if (!isRefresh) {
                    // Example: with mTotal 25 and 20 rows loaded, mPageNo (here 3) is requested;
                    // once 25 rows are loaded, the footer is switched to its end state instead.
                    if (mCurrentCounter >= mTotal) {
                        // Posting defers loadMoreEnd to a later pass of the UI message queue
                        // rather than calling it inside the adapter's callback.
                        rvNotes.post(new Runnable() {
                            @Override
                            public void run() {
                                notesAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        mNotePresenter.getMyNotesBySubjectId(mPageNo, mSubjectId);
                    }
                }
            }
        });
        rvNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the question detail for the tapped row, then sends a tracking event
                    // that carries the subject name.
                    case R.id.rl_note://展示题目详情
                        SingleQuestionDetailActivity.start(NotesActivity.this,
                                mNotesList.get(position).getName(), mNotesList
                                        .get(position).getQuestion(), position);
                        JSONObject object1 = new JSONObject();
                        try {
                            object1.put("试题所属科目的名字",mSubjectName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(NotesActivity.this,"JK查看笔记",object1);
                        break;
                    case R.id.tv_edit://编辑笔记
                        // The id and the exam paper id are turned into strings by concatenation;
                        // the other values are passed through unchanged.
                        NoteActivity.startForEditByNoteList(NotesActivity.this, mNotesList.get(position).getId() + "",
                                mNotesList.get(position).getSubjectId(),
                                mNotesList.get(position).getChapterId(),
                                mNotesList.get(position).getExampaperId() + "",
                                mNotesList.get(position).getQuestionId(),
                                mNotesList.get(position).getMark(),
                                mNotesList.get(position).getQNum(),
                                "1",
                                mNotesList.get(position).getUpdatetime(), true);
                        break;
                    case R.id.tv_delete:
                        // Only the confirm button starts a delete; it records the position first,
                        // so that deleteSuccess can remove that row once the presenter reports
                        // success.
                        CommonDialogUtils.showDoubleButtonDialoag(NotesActivity.this,
                                "确定要删除该笔记？",
                                "系统提示",
                                new CommonDialogUtils.ButtonOnClick() {

                                    @Override
                                    public void onPositiveClick() {
                                        // 立即删除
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

    @Override
    public void showLoadingDialog() {
        // Closing first means repeated calls show at most one dialog.
        closeLoadingDialog();
        if (mIsDestroyed) return;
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
    public void setPresenter(Object presenter) {
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are only written to the log and are never shown to the user.
        LogUtils.e(msg);
    }

    @Override
    public void saveOrUpSuccess(NoteRequestBean.ResultBean readNoteResultBean) {
    }

    @Override
    public void deleteSuccess() {
        // Removes the row remembered from the delete dialog and does nothing when no row is
        // pending.
        if (deleteIndex >= 0) {
            mNotesList.remove(deleteIndex);
            notesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> record, int total) {
        mTotal = total;
        // The first response after a refresh stops the spinner and clears isRefresh, which
        // re-enables touches and load-more.
        if (isRefresh) {
            isRefresh = false;
            srlNotes.setRefreshing(false);
        }
        if (record != null && record.size() > 0) {
            mNotesList.addAll(record);
            // The counter is read from the adapter's data after the append, not from the size of
            // this page.
            mCurrentCounter = notesAdapter.getData().size();
        }
        // Pages after the first end the load-more footer. An empty first page shows EmptyView
        // instead.
        if (mPageNo > 1) {
            notesAdapter.loadMoreComplete();
        } else if (record == null || record.size() == 0) {
            View emptyView = new EmptyView(this, true);
            notesAdapter.setEmptyView(emptyView);
        }
        // Incremented even when the page is empty; after page 1 loads, mPageNo is 2, ready for the
        // next load-more.
        mPageNo++;
        notesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Clears the list and resets the page and counter, but leaves mTotal as it is until the
        // new response overwrites it.
        mNotesList.clear();
        mPageNo = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        mNotePresenter.getMyNotesBySubjectId(mPageNo, mSubjectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Marks the screen destroyed and drops the dialog, so later presenter callbacks cannot
        // show it.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        // 笔记更新或删除事件
        if (event != null) {
            // An empty action means an edit: the new mark text and update time are copied into
            // every row whose id matches, including the question's own mark.
            if ("".equals(event.getAction())) {// 更新
                for (int i = 0; i < mNotesList.size(); i++) {
                    if (mNotesList.get(i).getId() == event.getQuestionMark().getId()) {
                        mNotesList.get(i).setMark(event.getQuestionMark().getMark());
                        mNotesList.get(i).setUpdatetime(event.getQuestionMark().getUpdatetime());
                        mNotesList.get(i).getQuestion().getQuesMark().setMark(event.getQuestionMark().getMark());
                    }
                }
            } else {// 删除
                // Any other action is the deleted note's id as text; Integer.valueOf throws
                // NumberFormatException when the text is not a number, and the last matching row
                // is removed.
                int index = -1;
                for (int i = 0; i < mNotesList.size(); i++) {
                    if (mNotesList.get(i).getId() == Integer.valueOf(event.getAction())) {
                        index = i;
                    }
                }
                if (index >= 0) {
                    mNotesList.remove(index);
                }
            }
        }
        // Runs even when the event is null, so the adapter is refreshed in every case.
        notesAdapter.notifyDataSetChanged();
    }

    //从点赞的事件进行更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event) {
        // Finds rows by question uuid and uses markID as an index into the question's like list,
        // skipping it when out of range. Only the data changes, and no adapter notification is
        // made here.
        if (event != null) {
            for (int i = 0; i < mNotesList.size(); i++) {
                if (event.getQuestionId().equals(mNotesList.get(i).getQuestion().getUuid())) {
                    if (event.getMarkID() >= 0 && event.getMarkID() < mNotesList.get(i).getQuestion().getGreatQuestionMark().size()) {
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(event.getMarkID()).setDogreatNum(event.getGreateNum());
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(event.getMarkID()).setIsDoGreat(event.getIsGreate());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteNoteEvent event) {
        // Removes the last row whose id equals the event's note id, and notifies the adapter only
        // when a row was found.
        if (event != null) {
            int index = -1;
            for (int i = 0; i < mNotesList.size(); i++) {
                if (mNotesList.get(i).getId() == event.getNoteId()) {
                    index = i;
                }
            }
            if (index >= 0) {
                mNotesList.remove(index);
                notesAdapter.notifyDataSetChanged();
            }
        }
    }

}
