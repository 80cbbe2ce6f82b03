/*
 * Shows, for one question identified by the quuid extra, the user's own earlier asks and other
 * users' liked asks in two lists; it also lets the user submit a new ask from the title bar,
 * toggle likes, and keep an unsent draft. start passes six string extras that onCreate reads into
 * fields, and initView creates the presenter, requests the asks, attaches adapters to both lists
 * and restores any stored draft. Results come back through the contract's view methods.
 * showMyQuestion flattens the server beans into the adapters' lists, doOrCancelSussess updates the
 * liked row chosen earlier through doGreatPosition, and askQuestionSuseess prepends the sent ask
 * and drops the draft. onPause stores the typed text under the key "cfa" plus the quuid.
 */
package com.hj.jinkao.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.cfa.adapter.CfaAskGreatQuestionMultipleItemAdapter;
import com.hj.jinkao.cfa.adapter.CfaAskQuestionMultipleItemAdapter;
import com.hj.jinkao.cfa.bean.CfaAskGreatQuestionMultipleItem;
import com.hj.jinkao.cfa.bean.CfaAskQuestionMultipleItem;
import com.hj.jinkao.cfa.bean.CfaAskQuestionRequestBean;
import com.hj.jinkao.cfa.contract.CfaAskQuestionContract;
import com.hj.jinkao.cfa.presenter.CfaAaskQuestionPresenter;
import com.hj.jinkao.db.dao.TextCacheDao;
import com.hj.jinkao.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaAskQuestionActivity extends BaseActivity implements CfaAskQuestionContract.View {
     @BindView(R.id.mybar) MytitleBar mybar;
     @BindView(R.id.rv_my_ask)  RecyclerView rvMyAsk;
     @BindView(R.id.rv_great_ask) RecyclerView rvGreatAsk;
     @BindView(R.id.tv_my_great_question) TextView tvMyGreatQuestion;
     @BindView(R.id.edt_ask_content)  EditText edtAskContent  ;
     @BindView(R.id.tv_length)    TextView tvLength;
    @BindView(R.id.tv_my_askquestion)    TextView tvMyAskquestion;
    private String mQuuid;
    private String mCourseId;
    private String mStageid;
    private String mExamid;
    /**
     * Starts as the askid extra, is replaced by the first own ask's id in showMyQuestion, and is
     * sent with each new ask.
     */
    private String mAskid="";
    private CfaAskQuestionMultipleItemAdapter cfaAskQuestionMultipleItemAdapter;
    private List<CfaAskQuestionMultipleItem> cfaAskQuestionMultipleItemList=new ArrayList<>();
    private CfaAskGreatQuestionMultipleItemAdapter cfaAskGreatQuestionMultipleItemAdapter;
    private List<CfaAskGreatQuestionMultipleItem> cfaAskGreatQuestionMultipleItemList=new ArrayList<>();
    /**
     * Index into the liked list of the row whose like icon was last clicked; it is set on the
     * click and read when the reply arrives.
     */
    private int doGreatPosition;
    private CfaAaskQuestionPresenter cfaAaskQuestionPresenter;
    /**
     * Used only as the analytics property after a successful ask.
     */
    private String mPname="";
    private TextCacheDao textCacheDao;
    /**
     * The stored draft text; non-empty means a draft row exists, which decides between update and
     * insert on pause and whether a successful ask deletes the row.
     */
    private String contentCache;
    /**
     * The extra keys here must match the ones read in onCreate; all six values are strings.
     */
    public static void start(Context context,String quuid,String courseId,String stageid,String examid,String askid,String pName){
        Intent intent=new Intent(context,CfaAskQuestionActivity.class);
        intent.putExtra("quuid",quuid);
        intent.putExtra("courseId",courseId);
        intent.putExtra("stageid",stageid);
        intent.putExtra("examid",examid);
        intent.putExtra("askid",askid);
        intent.putExtra("pName",pName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves its field null, and for askid and pName that null replaces the
        // empty-string default.
        if (getIntent()!=null){
            mQuuid=getIntent().getStringExtra("quuid");
            mCourseId=getIntent().getStringExtra("courseId");
            mStageid=getIntent().getStringExtra("stageid");
            mExamid=getIntent().getStringExtra("examid");
            mAskid=getIntent().getStringExtra("askid");
            mPname=getIntent().getStringExtra("pName");
        }
        setContentView(R.layout.activity_cfa_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The request is sent before the adapters exist; the adapters wrap the same list objects
        // that showMyQuestion fills, so a notify call after filling is enough.
        initLoadingDialog("数据加载中...");
        cfaAaskQuestionPresenter=new CfaAaskQuestionPresenter(this,this);
        cfaAaskQuestionPresenter.getUserAskByQuuid(mQuuid);
        cfaAskQuestionMultipleItemAdapter=new CfaAskQuestionMultipleItemAdapter(cfaAskQuestionMultipleItemList);
        rvMyAsk.setLayoutManager(new LinearLayoutManager(this));
        rvMyAsk.setAdapter(cfaAskQuestionMultipleItemAdapter);
        cfaAskGreatQuestionMultipleItemAdapter=new CfaAskGreatQuestionMultipleItemAdapter(cfaAskGreatQuestionMultipleItemList);
        rvGreatAsk.setLayoutManager(new LinearLayoutManager(this));
        rvGreatAsk.setAdapter(cfaAskGreatQuestionMultipleItemAdapter);
        textCacheDao=new TextCacheDao(this);
        // The draft is found by the key "cfa" plus quuid with the flag "0", and only a non-empty
        // result is restored. For example, a 250-character draft shows 剩余750字, while 1000 or more
        // characters show 剩余0字.
        contentCache=textCacheDao.findTextCache("cfa"+mQuuid,"0");
        if (!"".equals(contentCache)){
            edtAskContent.setText(contentCache);
            if (contentCache.length()<1000){
                tvLength.setText("剩余"+(1000-contentCache.length())+"字");
            }else{
                tvLength.setText("剩余0字");
            }

        }
    }

    @Override
    protected void initListener() {
        // Left ends the screen and removes it from ActivityManager; right sends the text together
        // with mAskid only when the text is non-empty; close does nothing.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CfaAskQuestionActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                String content=edtAskContent.getText().toString();
                if (!"".equals(content)){
                    cfaAaskQuestionPresenter.saveCfaUserAsk(mQuuid,content,mCourseId,mStageid,mExamid,mAskid);
                }else{
                    showMessage("提问内容不能为空");
                }

            }

            @Override
            public void onClose(View view) {

            }
        });

        cfaAskGreatQuestionMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon acts. The position is stored for the reply, and the flag sent
                // is the opposite of the row's isDoGreat: "1" sends "0", and anything else sends
                // "1".
                if (view.getId()==R.id.iv_is_great){
                    doGreatPosition=position;
                    if ("1".equals(cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getIsDoGreat())) {
                        cfaAaskQuestionPresenter.doOrCancleGreat(cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getQuuid(),cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getAskid(),"0");
                    }else{
                        cfaAaskQuestionPresenter.doOrCancleGreat(cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getQuuid(),cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getAskid(),"1");
                    }
                }
            }
        });

        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Counts down from 1000 on every change, so 30 characters show " 剩余970字";
                    // clearing the box after a sent ask shows 1000 again.
                    int length=1000-charSequence.length();
                tvLength.setText(" 剩余"+length+"字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showMyQuestion(List<CfaAskQuestionRequestBean.ResultBean> resultBeans,List<CfaAskQuestionRequestBean.GreatUserAskBean> greatUserAskBeans) {
        if (resultBeans !=null && resultBeans.size()>0){
            tvMyAskquestion.setVisibility(View.VISIBLE);
            mAskid=resultBeans.get(0).getAskid();
            for (int i=0;i<resultBeans.size();i++){
                cfaAskQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(0,resultBeans.get(i),null));
                if (resultBeans.get(i).getImgs() !=null && resultBeans.get(i).getImgs().size()>0){
                    for (int j=0;j<resultBeans.get(i).getImgs().size();j++){
                        if (j ==resultBeans.get(i).getImgs().size()-1){
                            cfaAskQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(2,resultBeans.get(i),resultBeans.get(i).getImgs().get(j)));
                        }else{
                            cfaAskQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(1,resultBeans.get(i),resultBeans.get(i).getImgs().get(j)));
                        }
                    }
                }
            }
            cfaAskQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
        // Each liked ask expands over its details. Every detail gets the user's nickname, and the
        // detail with isMain "1" also gets the head image and the parent's like flag, which the
        // click handler later reads from that row's bean.
        if (greatUserAskBeans !=null && greatUserAskBeans.size()>0){
            tvMyGreatQuestion.setVisibility(View.VISIBLE);
            for (int i=0;i<greatUserAskBeans.size();i++){
                CfaAskQuestionRequestBean.GreatUserAskBean greatUserAskBean=greatUserAskBeans.get(i);
                for (int j=0;j<greatUserAskBean.getUserAskDetail().size();j++){
                    CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean userAskDetailBean=greatUserAskBean.getUserAskDetail().get(j);
                    if ("1".equals(userAskDetailBean.getIsMain())){
                        if (greatUserAskBean.getUser() !=null){
                            userAskDetailBean.setHeadImgUrl(greatUserAskBean.getUser().getImage());
                        }
                        userAskDetailBean.setIsDoGreat(greatUserAskBean.getIsDoGreat());
                    }
                    if (greatUserAskBean.getUser() !=null){
                        userAskDetailBean.setUserName(greatUserAskBean.getUser().getNickname());
                    }

                    // The fourth argument is "0" only on the final row of a liked ask. The last
                    // detail gives one type 1 row per image, or a single type 0 row when it has
                    // none; earlier details give a type 0 row plus one type 1 row per image. For
                    // example, detail A with one image and detail B with two give A 0 "1", A 1
                    // "1", B 1 "1", B 1 "0".
                    if (j ==greatUserAskBean.getUserAskDetail().size()-1){
                        if (userAskDetailBean.getImgs() !=null && userAskDetailBean.getImgs().size()>0){
                            for (int k=0;k<userAskDetailBean.getImgs().size();k++){
                                if (k==userAskDetailBean.getImgs().size()-1){
                                    cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(1,userAskDetailBean,userAskDetailBean.getImgs().get(k),"0"));
                                }else{
                                    cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(1,userAskDetailBean,userAskDetailBean.getImgs().get(k),"1"));
                                }

                            }
                        }else{
                            cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(0,userAskDetailBean,null,"0"));
                        }
                    }else{
                        cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(0,userAskDetailBean,null,"1"));
                        if (userAskDetailBean.getImgs() !=null && userAskDetailBean.getImgs().size()>0){
                            for (int k=0;k<userAskDetailBean.getImgs().size();k++){
                                cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(1,userAskDetailBean,userAskDetailBean.getImgs().get(k),"1"));
                            }
                        }
                    }
                }
            }
            cfaAskGreatQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doOrCancelSussess() {
        // Flips the like flag of the stored row and adjusts its count. When unliking, "5" becomes
        // "4", but "0" stays because -1 is not stored. When liking, "5" becomes "6", and an empty
        // or null count becomes "1". Only that row is redrawn.
        if ("1".equals(cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().getIsDoGreat())){
            cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("0");
            String num=cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num !=null && !"".equals(num)){
                int n=Integer.valueOf(num)-1;
                if (n>=0){
                    cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum(""+n);
                }
            }

        }else{
            cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("1");
            String num=cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num !=null && !"".equals(num)){
                cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum(""+(Integer.valueOf(num)+1));
            }else{
                cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum("1");
            }

        }
        cfaAskGreatQuestionMultipleItemAdapter.notifyItemChanged(doGreatPosition);
    }

    @Override
    public void askQuestionSuseess(String createtime) {
        tvMyAskquestion.setVisibility(View.VISIBLE);
        // The new row is built from the text still in the box, so the text must be read before the
        // box is cleared below; the row goes in at index 0 as a type 0 row without images.
        CfaAskQuestionRequestBean.ResultBean resultBean=new CfaAskQuestionRequestBean.ResultBean();
        resultBean.setContent(edtAskContent.getText().toString());
        resultBean.setCreatetime(createtime);
        if (cfaAskQuestionMultipleItemList !=null){
            cfaAskQuestionMultipleItemList.add(0,new CfaAskQuestionMultipleItem(0,resultBean,null));
            cfaAskQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
        // Clearing the box fires onTextChanged, which resets the counter to 1000.
        edtAskContent.setText("");
        // The stored draft, loaded in initView or saved on a pause, is deleted.
        if (contentCache !=null && !"".equals(contentCache)){
            textCacheDao.deleteTextChahe("cfa"+mQuuid,"0");
            contentCache="";
        }
        // Reports the ask through ZhugeSDK with the mPname value under the key 考点; a JSONException
        // only prints its trace, and the event is still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("考点",mPname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this,"CFA提问",jsonObject);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves a non-empty draft on every pause: an update when a draft row exists, otherwise an
        // insert. Empty content leaves any stored draft as it was.
        String content=edtAskContent.getText().toString();
        if (content !=null && !"".equals(content)){
            if (contentCache !=null && !"".equals(contentCache)){
                //修改缓存
                textCacheDao.upTextChahe("cfa"+mQuuid,content,"0");
            }else{
                //缓存
                textCacheDao.addTextCache("cfa"+mQuuid,content,"0");
                // The draft row now exists: later pauses update it and a save deletes it.
                contentCache = content;
            }
        }
    }
}
