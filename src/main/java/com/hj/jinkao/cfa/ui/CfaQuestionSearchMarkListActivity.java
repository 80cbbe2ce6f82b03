/*
 * Searches the signed-in user's question marks (notes) for one course by keyword and shows them as
 * a paged list that supports delete, edit and opening a question. A search resets paging, and each
 * response from the 1120 request is appended by showMarkList, which then advances mPageNum so the
 * next load-more asks for the following page. The 1119 request deletes the item whose position was
 * stored in deleteIndex when the dialog was confirmed. EventBus events from other screens patch
 * items in place after an edit or a like. Past keywords are kept in shared preferences as one
 * '#'-joined string and shown as tappable chips while no search is active.
 */
package com.hj.jinkao.cfa.ui;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.CfaQuestionMarkListAdapter;
import com.hj.jinkao.cfa.bean.CfaQuestionMarkListRequestBean;
import com.hj.jinkao.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.cfa.event.EditeCfaMark;
import com.hj.jinkao.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.hj.jinkao.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.KeyboardUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CfaQuestionSearchMarkListActivity extends BaseActivity implements MyStringCallback {
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.wly_lyt_warp)
    WrapLayout wlyLytWarp;
    @BindView(R.id.tv_history_key)
    TextView tvHistoryKey;
    /**
     * Next page to request; search and cancel reset it to 1, and showMarkList increments it after
     * every successful search response, empty or not.
     */
    private int mPageNum = 1;
    /**
     * Total reported by the server in the last search response; load-more stops once
     * mCurrentCounter reaches it.
     */
    private int mTotal = 0;
    private String mCourseId;
    private String mKeyWord;
    /**
     * Number of items the adapter held after the last non-empty page; only showMarkList updates
     * it.
     */
    private int mCurrentCounter = 0;
    private CfaQuestionMarkListAdapter cfaQuestionMarkListAdapter;

    /**
     * Passed to the adapter in initView; every change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<ExamQuestionBean> questionMarkList = new ArrayList<>();

    /**
     * Position confirmed for deletion, or -1 when none; onSuccess reads it when the delete
     * response arrives.
     */
    private int deleteIndex = -1;

    /**
     * The course id travels under the "courseId" extra, which onCreate reads back; without it
     * mCourseId stays null.
     */
    public static void start(Context context, String courseId) {
        Intent starter = new Intent(context, CfaQuestionSearchMarkListActivity.class);
        starter.putExtra("courseId", courseId);
        context.startActivity(starter);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_question_search_mark_list);
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        cfaQuestionMarkListAdapter = new CfaQuestionMarkListAdapter(R.layout.item_cfa_question_mark_list, questionMarkList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(cfaQuestionMarkListAdapter);
        initKeyWord();
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        cfaQuestionMarkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When every reported item is already loaded, no request is sent; loadMoreEnd is
                // posted to the list so it runs after this callback returns.
                if (mCurrentCounter >= mTotal) {
                    rvNotes.post(new Runnable() {
                        @Override
                        public void run() {
                            cfaQuestionMarkListAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    // mPageNum was already advanced past the last loaded page, so this fetches the
                    // next one with the current keyword.
                    NetworkRequestAPI.cfaGetSearchMyQuestionMark(CfaQuestionSearchMarkListActivity.this, mCourseId, mPageNum + "", mKeyWord, CfaQuestionSearchMarkListActivity.this);
                }
            }
        });
        cfaQuestionMarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        CommonDialogUtils.showDoubleButtonDialoag(CfaQuestionSearchMarkListActivity.this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                // The index is recorded only on confirmation, because the delete
                                // response carries no position of its own.
                                deleteIndex = position;
                                NetworkRequestAPI.cfaDeleteQuestionMark(CfaQuestionSearchMarkListActivity.this, questionMarkList.get(position).getQuestionMark().getId() + "", CfaQuestionSearchMarkListActivity.this);
                            }

                            @Override
                            public void onNegtiveClick() {
                                deleteIndex = -1;
                            }
                        });

                        break;
                    case R.id.rl_note:
                        // The position is passed along so the detail screen can refer back to this
                        // row, as UpGreatInfoEvent does later.
                        CfaSingleQuestionDetailActivity.start(CfaQuestionSearchMarkListActivity.this, questionMarkList.get(position), position);
                        break;
                    case R.id.tv_edit:
                        // All mark fields are handed to the editor; the saved mark comes back
                        // through the EditeCfaMark event.
                        CfaQuestionMarkActivity.startForEditByNoteList(CfaQuestionSearchMarkListActivity.this, mCourseId,questionMarkList.get(position).getQuestionMark().getStageid() , questionMarkList.get(position).getQuestionMark().getExamid(),
                                questionMarkList.get(position).getQuestionMark().getQuuid(),questionMarkList.get(position).getQuestionMark().getId()+"",questionMarkList.get(position).getQuestionMark().getMark(), questionMarkList.get(position).getQuestionMark().getUpdatetime(),"1", true);
                        break;
                }
            }
        });
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.closeKeybord(edtContent, CfaQuestionSearchMarkListActivity.this);
                    String content = edtContent.getText().toString();
                    search(content);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Rejects only the exact empty string, so whitespace-only text is still searched. History is
     * saved before the list is reset; paging goes back to 1 so showMarkList treats the reply as a
     * first page.
     */
    private void search(String content) {
        if("".equals(content) ){
            showMessges("搜索关键字不能为空");
            return;
        }

        setHistoryKeyWords(content);
        mPageNum = 1;
        questionMarkList.clear();
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
        mKeyWord = content;
        // The adapter gets the keyword too, and hiding the history chips makes room for the
        // results.
        cfaQuestionMarkListAdapter.setmKeyword(mKeyWord);
        NetworkRequestAPI.cfaGetSearchMyQuestionMark(CfaQuestionSearchMarkListActivity.this, mCourseId, String.valueOf(mPageNum), mKeyWord, CfaQuestionSearchMarkListActivity.this);
        wlyLytWarp.setVisibility(View.GONE);
        tvHistoryKey.setVisibility(View.GONE);
    }

    /**
     * Cancel with an empty field closes the screen; with text it clears the query, the results and
     * the paging, then shows the history chips again.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                String content = edtContent.getText().toString();
                if("".equals(content) || content == null){
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }else {
                    edtContent.setText("");
                    mKeyWord = "";
                    mPageNum = 1;
                    questionMarkList.clear();
                    cfaQuestionMarkListAdapter.notifyDataSetChanged();
                    initKeyWord();
                }
                break;
        }

    }

    @Override
    public void onBefore(int requestCode) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, String jsonObject) {
        // 1120: search mark list, 1119: delete mark
        if (requestCode == 1120) {
            CfaQuestionMarkListRequestBean resultBean = JsonUtils.GsonToBean(jsonObject, CfaQuestionMarkListRequestBean.class);
            if (resultBean != null) {
                String message = resultBean.getMessage();
                String stateCode = resultBean.getStateCode();
                // The state code is mapped to "success", "9" (which opens the logged-out dialog)
                // or anything else, which just shows the server message.
                String result = StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, CfaQuestionSearchMarkListActivity.this);
                if ("success".equals(result)) {
                    showMarkList(resultBean.getResult(), resultBean.getTotal());
                } else if ("9".equals(result)) {
                    CommonDialogUtils.CreateLoginOutDialog(CfaQuestionSearchMarkListActivity.this, message);
                } else {
                    showMessges(message);
                }
            } else {
                showMessges("解析失败，请重试");
            }
        } else if (requestCode == 1119) {
            // On success the row at deleteIndex is dropped and a DeleteNoteEvent with the item's
            // id is posted for other screens. deleteIndex is not cleared afterwards.
            if (JsonUtils.jsonResultSuccess(this, jsonObject, "delete note")) {
                if(deleteIndex >= 0){
                    ExamQuestionBean removeItem = questionMarkList.get(deleteIndex);
                    EventBus.getDefault().post(new DeleteNoteEvent(removeItem.getId()));
                    questionMarkList.remove(deleteIndex);
                    cfaQuestionMarkListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMessge) {
        showMessges(errorMessge);
        // Only a failed later page marks load-more as failed; a failed first page just shows the
        // message.
        if (requestCode == 1120 && mPageNum > 1) {
            cfaQuestionMarkListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onAfter(int requestCode) {
        closeLoading();
    }

    /**
     * A later page appends items, or ends load-more when it is empty; an empty first page shows an
     * EmptyView. Example: total 25 and ten items per page gives counters 10, 20, 25 and then
     * mPageNum 4, after which the next load-more request ends without a call.
     */
    private void showMarkList(List<ExamQuestionBean> markList, int total) {
        this.mTotal = total;
        if (mPageNum > 1) {
            if (markList != null && markList.size() > 0) {
                questionMarkList.addAll(markList);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            } else {
                cfaQuestionMarkListAdapter.loadMoreEnd();
            }
        } else {
            if (markList != null && markList.size() > 0) {
                questionMarkList.addAll(markList);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            } else {
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this,true);
                cfaQuestionMarkListAdapter.setEmptyView(emptyView);
            }
        }
        // Incremented even for an empty page, so mPageNum always points one past the last page
        // received.
        mPageNum++;
    }

    private void showMessges(String messges) {
        showToast(messges);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every item whose mark id equals the edited mark's id gets the new mark; the refresh runs
     * even when the event is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditeCfaMark event) {
        if (event != null) {
            for (int i = 0; i < questionMarkList.size(); i++) {
                if(questionMarkList.get(i).getQuestionMark().getId() == event.getQuestionMark().getId()){
                    questionMarkList.get(i).setQuestionMark(event.getQuestionMark());
                }
            }

        }
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event) {
        if (event != null) {
            // The update applies only if the position is in range, the question uuid at that
            // position still matches, and markID is a valid index into that item's liked-marks
            // list, so a list changed since the detail screen opened is left alone.
            if(event.getPostion() >=0 &&  event.getPostion() < questionMarkList.size() &&
                    event.getQuestionId().equals(questionMarkList.get(event.getPostion()).getQuuid()) &&
                    event.getMarkID() >= 0 && event.getMarkID() < questionMarkList.get(event.getPostion()).getGreatQuestionMark().size()){
                // The like count and flag are set on the item, but the adapter is not notified
                // here.
                questionMarkList.get(event.getPostion()).getGreatQuestionMark().get(event.getMarkID()).setDogreatNum(event.getGreateNum());
                questionMarkList.get(event.getPostion()).getGreatQuestionMark().get(event.getMarkID()).setIsDoGreat(event.getIsGreate());
            }
        }
    }

    /**
     * Stored order is oldest first, so the loop runs backwards to show the newest keyword first.
     * Tapping a chip fills the field and runs the same search as the keyboard.
     */
    private void initKeyWord() {
        List<String> keysList = getHistoryKeyWords();
        if (keysList != null && keysList.size() > 0) {
            wlyLytWarp.removeAllViews();
            wlyLytWarp.setVisibility(View.VISIBLE);
            tvHistoryKey.setVisibility(View.VISIBLE);

            for (int i = keysList.size() - 1; i >= 0; i--) {
                final TextView tvKey = new TextView(this);
                tvKey.setText(keysList.get(i));
                tvKey.setTextColor(getResources().getColor(R.color.font_normal));
                tvKey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * Returns null when nothing is stored, otherwise the '#'-separated entries; the list from
     * Arrays.asList is fixed-size.
     */
    private List<String> getHistoryKeyWords() {
        String keysStrings = (String) SharePreferencesUtil.getData(this, "mark_key_words", "");
        if ("".equals(keysStrings)) {
            return null;
        }
        String spilString = "#";
        if (keysStrings.contains(spilString)) {
            String[] split = keysStrings.split(spilString);
            return Arrays.asList(split);
        }

        List<String> keysList = new ArrayList<>();
        keysList.add(keysStrings);
        return keysList;
    }

    /**
     * Entries over 10 characters are stored as their first 8 plus "...", e.g. "abcdefghijkl"
     * becomes "abcdefgh...", so the saved chip can differ from the text actually searched.
     */
    private void setHistoryKeyWords(String str) {
        int length = str.length();
        if (length > 10) {
            str = str.substring(0, 8) + "...";
        }

        String keysStrings = (String) SharePreferencesUtil.getData(this, "mark_key_words", "");
        if ("".equals(keysStrings)) {
            SharePreferencesUtil.saveData(this, "mark_key_words", str);
        } else {
            String spilString = "#";
            if (keysStrings.contains(spilString)) {
                String[] split = keysStrings.split(spilString);
                List<String> keysList = new ArrayList<>(Arrays.asList(split));
                // A repeated keyword is removed and re-added at the end, moving it to newest. With
                // ten stored entries a..j and a new k, the size stays 10, which is over 9, so a is
                // dropped and b..k remain.
                keysList.remove(str);
                if (keysList.size() > 9) {
                    keysList.remove(0);
                }
                keysList.add(str);
                String saveStr = "";
                for (int i = 0; i < keysList.size(); i++) {
                    if (i == 0) {
                        saveStr = saveStr + keysList.get(i);
                    } else {
                        // A second cap that stops at ten entries even if the list grew past that.
                        if (i > 9) {
                            break;
                        }
                        saveStr += (spilString + keysList.get(i));
                    }
                }
                SharePreferencesUtil.saveData(this, "mark_key_words", saveStr);
            } else {
                // With exactly one stored entry there is no '#', so a different new keyword is
                // simply appended as the second entry; a repeat of that entry is not stored again.
                if (!keysStrings.equals(str)) {
                    SharePreferencesUtil.saveData(this, "mark_key_words", keysStrings + spilString + str);
                }
            }
        }
    }
}
