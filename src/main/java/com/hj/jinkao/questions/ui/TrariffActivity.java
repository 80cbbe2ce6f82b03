/*
 * Shows a reference-table screen and lets the user expand, collapse and open individual table
 * images. The section it reveals depends on a subject code passed in the launching Intent.
 * onCreate stores the code, initView reveals at most one of three section layouts by matching it,
 * and onClick handles the back arrow and every row and image tap. Each collapsible image has a
 * boolean flag that mirrors its visibility, so a flag and its image must always be changed
 * together. Tapping an image opens SinglePotoViewActivity with that image's mipmap resource id.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;

public class TrariffActivity extends BaseActivity {

    /**
     * View references for the title bar, the three subject sections (afp, llCfp and llYcgrlc) and
     * the row/image pairs inside them; each rl_ row view is paired with the iv_ image that has the
     * same suffix.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    LinearLayout afp;
    ImageView ivGz;
    ImageView ivGt;
    ImageView ivLw;
    ImageView ivYs;
    ImageView ivTipDown;
    RelativeLayout rlGz;
    RelativeLayout rlGt;
    RelativeLayout rlLw;
    RelativeLayout rlYs;
    LinearLayout llCfp;
    ImageView ivCfpImg1;
    ImageView ivCfpImg2;
    ImageView ivCfpImg3;
    ImageView ivCfpImg4;
    ImageView ivCfpImg5;
    ImageView ivCfpImg6;
    ImageView ivCfpImg7;
    ImageView ivCfpImg8;
    ImageView ivTipDown1;
    ImageView ivTipDown2;
    RelativeLayout rlCfpImg1;
    RelativeLayout rlCfpImg2;
    RelativeLayout rlCfpImg3;
    RelativeLayout rlCfpImg4;
    RelativeLayout rlCfpImg5;
    RelativeLayout rlCfpImg6;
    RelativeLayout rlCfpImg7;
    RelativeLayout rlCfpImg8;
    LinearLayout llYcgrlc;
    ImageView ivYcgrlcImg1;
    ImageView ivYcgrlcImg2;
    ImageView ivYcgrlcImg3;
    ImageView ivYcgrlcImg4;
    RelativeLayout rlYcgrlcImg1;
    RelativeLayout rlYcgrlcImg2;
    RelativeLayout rlYcgrlcImg3;
    RelativeLayout rlYcgrlcImg4;
    ImageView ivTipDown3;
    TextView textView;

    /**
     * Selects which section initView reveals. It becomes null when the screen is opened through
     * start(Context), because getStringExtra finds no "subjectCode" extra; the literal-first
     * equals checks in initView then match nothing rather than throwing.
     */
    private String mSubJectCode = "";
    /**
     * One expanded-state flag per collapsible image. All start false, so the first tap on a row
     * makes its image VISIBLE and the next tap sets it to GONE, where it takes no layout space.
     */
    private boolean isGZShow = false;
    private boolean isGTShow = false;
    private boolean isLWShow = false;
    private boolean isYSShow = false;
    private boolean isCFPImg1 = false;
    private boolean isCFPImg2 = false;
    private boolean isCFPImg3 = false;
    private boolean isCFPImg4 = false;
    private boolean isCFPImg5 = false;
    private boolean isCFPImg6 = false;
    private boolean isCFPImg7 = false;
    private boolean isCFPImg8 = false;
    private boolean isYCImg1 = false;
    private boolean isYCImg2 = false;
    private boolean isYCImg3 = false;
    private boolean isYCImg4 = false;

    /**
     * Opens the screen without a subject code, so initView reveals no section.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TrariffActivity.class);
        context.startActivity(starter);
    }

    /**
     * @param subjectCode 不同的subjectCode查看不同用表
     */
    public static void start(Context context, String subjectCode) {
        // "subjectCode" is the key onCreate reads back; both places must use the same string.
        Intent starter = new Intent(context, TrariffActivity.class);
        starter.putExtra("subjectCode",subjectCode);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code is stored before the layout is set, so it is available to initView, which
        // depends on it.
        if(getIntent()!=null){
            mSubJectCode=getIntent().getStringExtra("subjectCode");
        }
        setContentView(R.layout.activity_trariff);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Codes are compared exactly: "afp1601" reveals afp, both "swyc1701" and "zhal1604" reveal
        // llCfp, and "ycgrlc" reveals llYcgrlc. Any other value leaves all three sections as the
        // layout defines them. Because the codes are distinct, at most one branch fires.
        if("afp1601".equals(mSubJectCode)){
            afp.  setVisibility(View.VISIBLE);
        }
        if("swyc1701".equals(mSubJectCode)||"zhal1604".equals(mSubJectCode)){
            llCfp. setVisibility(View.VISIBLE);
        }
        if("ycgrlc".equals(mSubJectCode)){
            llYcgrlc. setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sets the fixed title and shows the back arrow, whose taps are handled by the mybar_iv_back
     * case in onClick.
     */
    private void initBar() {
        mybarTvTitle.setText("查询用表");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the tapped view's id. An rl_ id toggles the image with the same suffix, and an
     * iv_ id opens that image's mipmap resource in SinglePotoViewActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // finish() closes the screen, and killActivity also hands this instance to the
                // shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(TrariffActivity.this);
                break;
            case R.id.rl_gz:
                // If only the flag or only the visibility were updated, the next tap would act on
                // the stale flag and seem to do nothing.
                if(isGZShow){
                    ivGz.setVisibility(View.GONE);
                    isGZShow=false;
                }else{
                    ivGz.setVisibility(View.VISIBLE);
                    isGZShow=true;
                }
                break;
            case R.id.iv_gz:
                // Passes a local drawable resource id, whereas TrariffListActivity passes each
                // item's URL to the same viewer.
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_trariff_gz);
                break;
            case R.id.rl_gt:
                if(isGTShow){
                    ivGt.setVisibility(View.GONE);
                    isGTShow=false;
                }else{
                    ivGt.setVisibility(View.VISIBLE);
                    isGTShow=true;
                }
                break;
            case R.id.iv_gt:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_trariff_gt);
                break;
            case R.id.rl_lw:
                if(isLWShow){
                    ivLw.setVisibility(View.GONE);
                    isLWShow=false;
                }else{
                    ivLw.setVisibility(View.VISIBLE);
                    isLWShow=true;
                }
                break;
            case R.id.iv_lw:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_trariff_lw);
                break;
            case R.id.rl_ys:
                if(isYSShow){
                    ivYs.setVisibility(View.GONE);
                    isYSShow=false;
                }else{
                    ivYs.setVisibility(View.VISIBLE);
                    isYSShow=true;
                }
                break;
            case R.id.iv_ys:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_trariff_ys);
                break;
            // The eight rows of the llCfp section repeat the same toggle-then-open pattern with
            // their own flags, isCFPImg1 to isCFPImg8.
            case R.id.rl_cfp_img1:
                if(isCFPImg1){
                    ivCfpImg1.setVisibility(View.GONE);
                    isCFPImg1=false;
                }else{
                    ivCfpImg1.setVisibility(View.VISIBLE);
                    isCFPImg1=true;
                }
                break;
            case R.id.iv_cfp_img1:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img1);
                break;
            case R.id.rl_cfp_img2:
                if(isCFPImg2){
                    ivCfpImg2.setVisibility(View.GONE);
                    isCFPImg2=false;
                }else{
                    ivCfpImg2.setVisibility(View.VISIBLE);
                    isCFPImg2=true;
                }
                break;
            case R.id.iv_cfp_img2:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img2);
                break;
            case R.id.rl_cfp_img3:
                if(isCFPImg3){
                    ivCfpImg3.setVisibility(View.GONE);
                    isCFPImg3=false;
                }else{
                    ivCfpImg3.setVisibility(View.VISIBLE);
                    isCFPImg3=true;
                }
                break;
            case R.id.iv_cfp_img3:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img3);
                break;
            case R.id.rl_cfp_img4:
                if(isCFPImg4){
                    ivCfpImg4.setVisibility(View.GONE);
                    isCFPImg4=false;
                }else{
                    ivCfpImg4.setVisibility(View.VISIBLE);
                    isCFPImg4=true;
                }
                break;
            case R.id.iv_cfp_img4:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img4);
                break;
            case R.id.rl_cfp_img5:
                if(isCFPImg5){
                    ivCfpImg5.setVisibility(View.GONE);
                    isCFPImg5=false;
                }else{
                    ivCfpImg5.setVisibility(View.VISIBLE);
                    isCFPImg5=true;
                }
                break;
            case R.id.iv_cfp_img5:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img5);
                break;
            case R.id.rl_cfp_img6:
                if(isCFPImg6){
                    ivCfpImg6.setVisibility(View.GONE);
                    isCFPImg6=false;
                }else{
                    ivCfpImg6.setVisibility(View.VISIBLE);
                    isCFPImg6=true;
                }
                break;
            case R.id.iv_cfp_img6:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img6);
                break;
            case R.id.rl_cfp_img7:
                if(isCFPImg7){
                    ivCfpImg7.setVisibility(View.GONE);
                    isCFPImg7=false;
                }else{
                    ivCfpImg7.setVisibility(View.VISIBLE);
                    isCFPImg7=true;
                }
                break;
            case R.id.iv_cfp_img7:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img7);
                break;
            case R.id.rl_cfp_img8:
                if(isCFPImg8){
                    ivCfpImg8.setVisibility(View.GONE);
                    isCFPImg8=false;
                }else{
                    ivCfpImg8.setVisibility(View.VISIBLE);
                    isCFPImg8=true;
                }
                break;
            case R.id.iv_cfp_img8:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_cfp_trariff_img8);
                break;
            // The four rows of the llYcgrlc section repeat the pattern with flags isYCImg1 to
            // isYCImg4.
            case R.id.rl_ycgrlc_img1:
                if(isYCImg1){
                    ivYcgrlcImg1.setVisibility(View.GONE);
                    isYCImg1=false;
                }else{
                    ivYcgrlcImg1.setVisibility(View.VISIBLE);
                    isYCImg1=true;
                }
                break;
            case R.id.iv_ycgrlc_img1:
                LogUtils.e("2131427653");
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_ycgrlc_img1);
                break;
            case R.id.rl_ycgrlc_img2:
                if(isYCImg2){
                    ivYcgrlcImg2.setVisibility(View.GONE);
                    isYCImg2=false;
                }else{
                    ivYcgrlcImg2.setVisibility(View.VISIBLE);
                    isYCImg2=true;
                }
                break;
            case R.id.iv_ycgrlc_img2:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_ycgrlc_img2);
                break;
            case R.id.rl_ycgrlc_img3:
                if(isYCImg3){
                    ivYcgrlcImg3.setVisibility(View.GONE);
                    isYCImg3=false;
                }else{
                    ivYcgrlcImg3.setVisibility(View.VISIBLE);
                    isYCImg3=true;
                }
                break;
            case R.id.iv_ycgrlc_img3:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_ycgrlc_img3);
                break;
            case R.id.rl_ycgrlc_img4:
                if(isYCImg4){
                    ivYcgrlcImg4.setVisibility(View.GONE);
                    isYCImg4=false;
                }else{
                    ivYcgrlcImg4.setVisibility(View.VISIBLE);
                    isYCImg4=true;
                }
                break;
            case R.id.iv_ycgrlc_img4:
                SinglePotoViewActivity.start(TrariffActivity.this,R.mipmap.ic_ycgrlc_img4);
                break;
            // Taps on any other view, including the section containers themselves, are ignored.
            default:
                break;
        }
    }
}
