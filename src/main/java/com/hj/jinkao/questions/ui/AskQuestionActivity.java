/*
 * Lets the user write a question about one exam item, see their own earlier asks and other users'
 * liked asks, and like or unlike those asks. start packs the course, subject, chapter, paper,
 * point and question ids plus three display names into the Intent, and onCreate reads them back.
 * initView creates the presenter, asks it for the asks tied to questionId, wires two RecyclerViews
 * over lists owned here, and restores a draft from TextCacheDao. The presenter answers through
 * showMyAskQuestion, askQuestionSuccess and doOrCancelSussess, which change those lists in place
 * and notify the adapters. onPause stores the editor text as a draft under questionId with type
 * "0", and a successful send deletes it.
 */
package com.hj.jinkao.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.db.dao.TextCacheDao;
import com.hj.jinkao.questions.adapter.AskGreatQuestionMultipleItemAdapter;
import com.hj.jinkao.questions.adapter.AskQuestionMultipleItemAdapter;
import com.hj.jinkao.questions.bean.AskGreatQuestionMultipleItem;
import com.hj.jinkao.questions.bean.AskQuestionMultipleItem;
import com.hj.jinkao.questions.bean.AskQuestionRequestBean;
import com.hj.jinkao.questions.contract.AskQuestionContract;
import com.hj.jinkao.questions.presenter.AskQuestionPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionActivity extends BaseActivity implements AskQuestionContract.View {
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.rv_my_ask)
    RecyclerView rvMyAsk;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_my_askquestion)
    TextView tvMyAskquestion;
    @BindView(R.id.tv_my_great_question)
    TextView tvMyGreatQuestion;
    @BindView(R.id.rv_great_ask)
    RecyclerView rvGreatAsk;
    @BindView(R.id.activity_ask_question)
    LinearLayout activityAskQuestion;
    private Dialog loadingDialog;
    private AskQuestionPresenter askQuestionPresenter;
    /**
     * Empty only if there is no Intent; otherwise each id holds whatever getStringExtra returns,
     * which is null for an extra that was never put.
     */
    private String courseId = "";
    private String subjectId = "";
    private String chapterId = "";
    private String exampaperId = "";
    private String exampointId = "";
    private String questionId = "";
    /**
     * Empty until showMyAskQuestion stores the id of the first returned ask; it is then sent with
     * every new question from this screen.
     */
    private String mAskid = "";
    private String examPaperName;
    private String chapterName;
    private String subjectName;
    private AskQuestionMultipleItemAdapter askQuestionMultipleItemAdapter;
    /**
     * The adapter is built over this same list, so rows appended or inserted here show up after a
     * notify call.
     */
    private List<AskQuestionMultipleItem> askQuestionMultipleItems = new ArrayList<>();
    private AskGreatQuestionMultipleItemAdapter askGreatQuestionMultipleItemAdapter;
    private List<AskGreatQuestionMultipleItem> askGreatQuestionMultipleItems = new ArrayList<>();
    /**
     * Row of the last tapped like icon; doOrCancelSussess flips the item at this index, so it must
     * still point at that row when the presenter answers.
     */
    private int doGreatPosition;
    /**
     * Draft text; when it is non-empty, a stored draft exists for questionId, and onPause updates
     * that record instead of adding another.
     */
    private String contentCache;
    private TextCacheDao textCacheDao;

    /**
     * activity启动函数
     */
    public static void start(Context context, String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String chapterName, String exampaperName, String subjectName) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampointId", exampointId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read before setContentView, so they are already set when the views are set
        // up later.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("courseId");
            subjectId = getIntent().getStringExtra("subjectId");
            chapterId = getIntent().getStringExtra("chapterId");
            exampointId = getIntent().getStringExtra("exampointId");
            exampaperId = getIntent().getStringExtra("exampaperId");
            questionId = getIntent().getStringExtra("questionId");
            examPaperName = getIntent().getStringExtra("exampaperName");
            chapterName = getIntent().getStringExtra("chapterName");
            subjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_ask_question);

    }

    @Override
    protected void findView() {

    }

    /**
     * 顶部栏设置
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("新建问题");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("发送");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
    }

    @Override
    protected void initView() {
        initBar();
        // Created before the presenter exists, so any showLoadingDialog call made by the presenter
        // finds a dialog to show.
        loadingDialog = LoadingDialog.createLoadingDialog(AskQuestionActivity.this, "数据加载中...");
        askQuestionPresenter = new AskQuestionPresenter(this, this);
        //加载我的问题
        askQuestionPresenter.getMyAskQuesitonByQuestionId(questionId);

        // Both adapters must exist before initListener runs, because it attaches the like click
        // listener to the second one.
        askQuestionMultipleItemAdapter = new AskQuestionMultipleItemAdapter(askQuestionMultipleItems);
        rvMyAsk.setLayoutManager(new LinearLayoutManager(this));
        rvMyAsk.setAdapter(askQuestionMultipleItemAdapter);

        askGreatQuestionMultipleItemAdapter = new AskGreatQuestionMultipleItemAdapter(askGreatQuestionMultipleItems);
        rvGreatAsk.setLayoutManager(new LinearLayoutManager(this));
        rvGreatAsk.setAdapter(askGreatQuestionMultipleItemAdapter);
        //加载问题缓存
        textCacheDao = new TextCacheDao(this);
        // Type "0" is the same key used by onPause and askQuestionSuccess, so all three work on
        // one draft record per question.
        contentCache = textCacheDao.findTextCache(questionId, "0");
        if (!"".equals(contentCache)) {
            edtAskContent.setText(contentCache);
            // The counter is clamped at zero here: a 250-character draft shows 剩余750字, and a
            // 1200-character draft shows 剩余0字.
            if (contentCache.length() < 1000) {
                tvLength.setText("剩余" + (1000 - contentCache.length()) + "字");
            } else {
                tvLength.setText("剩余0字");
            }
        }
    }

    @Override
    protected void initListener() {
        //监听输入框字数
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on every edit: 300 characters gives 700. Clearing
                // the editor after a send also fires this and resets the count to 1000.
                int length = 1000 - s.length();
                tvLength.setText(" 剩余" + length + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        askGreatQuestionMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_is_great:
                        doGreatPosition = position;
                        // "1" means the user already liked this ask, so the request carries "0" to
                        // cancel; any other value sends "1" to like.
                        if ("1".equals(askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getIsDoGreat())) {
                            askQuestionPresenter.doOrCancleGreat(askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getQuestionId(), askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getAskid(), "0");
                        } else {
                            askQuestionPresenter.doOrCancleGreat(askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getQuestionId(), askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getAskid(), "1");
                        }
                        break;
                }

            }
        });

    }


    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            // Besides finishing, the activity is dropped from the shared ActivityManager list.
            case R.id.mybar_iv_back:
                this.finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                // Sends the raw editor text with mAskid and all ids; an empty mAskid means no
                // earlier ask was loaded.
                String content = edtAskContent.getText().toString();
                //发问题
                askQuestionPresenter.askQuestion(mAskid, courseId, subjectId, chapterId, exampaperId, exampointId, questionId, content);
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Closing first stops a second call from stacking another dialog. After onDestroy the flag
        // blocks showing, and the dialog is also null by then.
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
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * 显示我的问题
     *
     * @param resultBean
     */
    @Override
    public void showMyAskQuestion(List<AskQuestionRequestBean.ResultBean> resultBean, List<AskQuestionRequestBean.GreatUserAskBean> greatUserAskBeans) {
        // Each ask becomes one text row of type 0, followed by one row per image; the last image
        // is type 2 and the others type 1. An ask with three images yields rows 0, 1, 1, 2.
        if (resultBean != null && resultBean.size() > 0) {
            tvMyAskquestion.setVisibility(View.VISIBLE);
            mAskid = resultBean.get(0).getAskid();
            for (int i = 0; i < resultBean.size(); i++) {
                askQuestionMultipleItems.add(new AskQuestionMultipleItem(0, resultBean.get(i), null));
                if (resultBean.get(i).getImgs() != null && resultBean.get(i).getImgs().size() > 0) {
                    for (int j = 0; j < resultBean.get(i).getImgs().size(); j++) {
                        if (j == resultBean.get(i).getImgs().size() - 1) {
                            askQuestionMultipleItems.add(new AskQuestionMultipleItem(2, resultBean.get(i), resultBean.get(i).getImgs().get(j)));
                        } else {
                            askQuestionMultipleItems.add(new AskQuestionMultipleItem(1, resultBean.get(i), resultBean.get(i).getImgs().get(j)));
                        }
                    }
                }
            }
            askQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
        if (greatUserAskBeans != null && greatUserAskBeans.size() > 0) {
            tvMyGreatQuestion.setVisibility(View.VISIBLE);
            for (int i = 0; i < greatUserAskBeans.size(); i++) {
                //最外层的对象
                AskQuestionRequestBean.GreatUserAskBean greatItemBeans = greatUserAskBeans.get(i);
                // Each outer bean is one user's thread. The detail flagged isMain "1" takes its
                // head image and like state from the outer bean, because only the outer bean
                // carries them.
                for (int j = 0; j < greatItemBeans.getUserAskDetail().size(); j++) {
                    AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean userAskDetailBean = greatItemBeans.getUserAskDetail().get(j);
                    if ("1".equals(userAskDetailBean.getIsMain())) {//是主问题,使用外层的信息
                        if(greatItemBeans.getUser()!=null){
                            userAskDetailBean.setHeadImgUrl(greatItemBeans.getUser().getImage());
                        }
                        userAskDetailBean.setIsDoGreat(greatItemBeans.getIsDoGreat());
                    }
                    // The name is the nickname, or the last four characters of the phone when the
                    // nickname is empty or null; with no user, no name is set.
                    if (greatItemBeans.getUser() == null) {
                        //没有用户信息,不设置名字
                    } else if ("".equals(greatItemBeans.getUser().getNickname()) || greatItemBeans.getUser().getNickname() == null) {
                        userAskDetailBean.setUserName(greatItemBeans.getUser().getPhone().substring(greatItemBeans.getUser().getPhone().length() - 4));
                    } else {
                        userAskDetailBean.setUserName(greatItemBeans.getUser().getNickname());
                    }
                    //添加数据
                    if (j == greatItemBeans.getUserAskDetail().size() - 1) {//最后一条
                        if (userAskDetailBean.getImgs() != null && userAskDetailBean.getImgs().size() > 0) {
                            for (int k = 0; k < userAskDetailBean.getImgs().size(); k++) {
                                if (k == userAskDetailBean.getImgs().size() - 1) {
                                    askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(k), "0"));
                                } else {
                                    askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(k), "1"));
                                }
                            }
                        } else {
                            askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(0, userAskDetailBean, null, "0"));
                        }
                    } else {//其余各条
                        askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(0, userAskDetailBean, null, "1"));
                        if (userAskDetailBean.getImgs() != null && userAskDetailBean.getImgs().size() > 0) {
                            for (int k = 0; k < userAskDetailBean.getImgs().size(); k++) {
                                askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(k), "1"));
                            }
                        }
                    }
                }
            }
            askGreatQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void askQuestionSuccess(String createTime) {
        tvMyAskquestion.setVisibility(View.VISIBLE);
        // The new row is built locally from the editor text and the server's create time, and
        // placed at the top of the list, so the list updates without reloading.
        AskQuestionRequestBean.ResultBean resultBean = new AskQuestionRequestBean.ResultBean();
        // Read before the editor is cleared below; otherwise the row would be empty.
        resultBean.setContent(edtAskContent.getText().toString());
        resultBean.setCreatetime(createTime);
        if (askQuestionMultipleItems != null) {
            askQuestionMultipleItems.add(0, new AskQuestionMultipleItem(0, resultBean, null));
            askQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
        edtAskContent.setText("");
        // Deleting the draft and resetting contentCache makes the next onPause add a fresh record
        // instead of updating the deleted one.
        if (contentCache != null && !"".equals(contentCache)) {
            textCacheDao.deleteTextChahe(questionId, "0");
            contentCache = "";
        }
        //发送问题成功后,在诸葛统计中记录这条数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("科目名", subjectName);
            // The paper label joins the chapter name and the paper name with no separator; either
            // one may be null.
            jsonObject.put("试卷名", chapterName+ examPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "看题", jsonObject);
    }

    @Override
    public void doOrCancelSussess() {
        // Flips the local state only after the server accepts. Unliking "5" leaves "4"; unliking
        // at "0" would give -1, so the count is left as it is.
        if ("1".equals(askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().getIsDoGreat())) {//准备取消赞
            askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("0");
            String num = askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num != null && !"".equals(num)) {
                int currentNum = Integer.valueOf(num) - 1;
                if (currentNum >= 0) {
                    askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum(currentNum + "");
                }
            }
        } else {//准备点赞
            askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("1");
            String num = askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            // Liking with an empty or missing count starts it at "1"; otherwise it adds one, so
            // "4" becomes "5".
            if (num != null && !"".equals(num)) {
                int currentNum = Integer.valueOf(num) + 1;
                askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum(currentNum + "");
            }else{
                askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum("1");
            }
        }
        // Only the tapped row is redrawn, because the position is known.
        askGreatQuestionMultipleItemAdapter.notifyItemChanged(doGreatPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //做缓存
        String content = edtAskContent.getText().toString();
        if (content == null || "".equals(content)) {
            //如果输入框没有内容,不用做缓存
        } else {
            // Update is chosen over add only when a draft was loaded in initView or saved by an
            // earlier pause, and not yet cleared by a successful send.
            if (contentCache != null && !"".equals(contentCache)) {
                //修改缓存
                textCacheDao.upTextChahe(questionId, content, "0");
            } else {
                //添加缓存
                textCacheDao.addTextCache(questionId, content, "0");
                contentCache = content;
            }
        }
    }

    /**
     * Read by showLoadingDialog, so a presenter callback that arrives late cannot show a dialog
     * for a destroyed screen.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is dismissed and nulled, so any later show request
        // returns early.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
