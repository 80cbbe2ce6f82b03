/*
 * Renders one certificate as a styled card and lets the user save or share an image of it. The
 * bean arrives as a Serializable extra from start. initView picks the header image by id, builds
 * an HTML sentence from the user name, certificate name and subjects, and formats the issue date.
 * It also registers a layout listener that snapshots rlCertitficate into certificateBitmap and
 * shows that snapshot in ivCertificate. The save and share buttons both read certificateBitmap, so
 * they do nothing until a layout pass has run.
 */
package com.hj.jinkao.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.base.BaseActivity;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.hj.jinkao.my.bean.CertificateRequestBean;
import com.hj.jinkao.utils.UmengShareUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ScreenshotUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * @描述:我的证书详情界面
 */

public class CertificateDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.iv_cer_top)
    ImageView ivCerTop;
    @BindView(R.id.iv_cer_bottom)
    ImageView ivCerBottom;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_certitficate)
    RelativeLayout rlCertitficate;
    @BindView(R.id.cv_certificate)
    CardView cvCertificate;
    /**
     * This is null if the screen was opened without the "cer" extra; initView then leaves every
     * view as laid out.
     */
    private CertificateRequestBean.ResultBean certificateBean;
    public String ceritificateName;
    /**
     * Holds the latest snapshot of rlCertitficate from onGlobalLayout; save and share use
     * whichever snapshot is current when clicked.
     */
    private Bitmap certificateBitmap;

    public static void start(Context context, CertificateRequestBean.ResultBean bean) {
        Intent intent = new Intent(context, CertificateDetailsActivity.class);
        // The key "cer" must match the one read in onCreate, and the bean must be Serializable to
        // go through the intent.
        intent.putExtra("cer", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Read before the layout is set, so initView can use it.
            certificateBean = (CertificateRequestBean.ResultBean) getIntent().getSerializableExtra("cer");
        }
        setContentView(R.layout.activity_certificate_details);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        if (certificateBean != null) {
            // Ids outside 1 to 9 match no branch, so ivCerTop keeps its layout image.
            if ("1".equals(certificateBean.getCertificateId())) {
                //AFP金融理财师
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_1);
            } else if ("2".equals(certificateBean.getCertificateId())) {
                //CFP国际金融理财师
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_2);
            } else if ("3".equals(certificateBean.getCertificateId())) {
                //基金从业
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_3);
            } else if ("4".equals(certificateBean.getCertificateId())) {
                //中级经济师
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_4);
            } else if ("5".equals(certificateBean.getCertificateId())) {
                //期货从业
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_5);
            } else if ("6".equals(certificateBean.getCertificateId())) {
                //证券从业
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_6);
            } else if ("7".equals(certificateBean.getCertificateId())) {
                //银行从业
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_7);
            } else if ("8".equals(certificateBean.getCertificateId())) {
                //初级会计
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_8);
            } else if ("9".equals(certificateBean.getCertificateId())) {
                //CFA特许金融分析师
                ivCerTop.setImageResource(R.mipmap.ic_certificate_top_9);
            }
            ceritificateName = certificateBean.getCertificateName();
            StringBuffer buffer = new StringBuffer();
            // Underlined black font tags mark the variable parts; Html.fromHtml below turns these
            // tags into styled spans.
            buffer.append("<u><font color = 'black'>" + certificateBean.getUsername() + "</font></u>");
            buffer.append("已经顺利完成示例网校");
            buffer.append("<u><font color = 'black'>" + certificateBean.getCertificateName() + "</font></u>");
            buffer.append("课程的学习，并通过了");
            // Each subject becomes its own underlined 《…》 span with no separator, so subjects [A,
            // B] give 《A》《B》 before 考试.
            if (certificateBean.getSubjects() != null && certificateBean.getSubjects().size() > 0) {
                for (int j = 0; j < certificateBean.getSubjects().size(); j++) {
                    buffer.append("<u><font color = 'black'>" + "《" + certificateBean.getSubjects().get(j) + "》" + "</font></u>");
                }
            }
            buffer.append("考试，成绩斐然");
            Spanned spanned = null;
            // The two-argument fromHtml exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(buffer.toString());
            }
            tvContent.setText(spanned);
            // The date string is parsed with DATE_FORMAT_DATE and then formatted again with
            // DATE_FORMAT_N_Y_R for display.
            Date date = TimeUtils.strToDate(certificateBean.getDate(), TimeUtils.DATE_FORMAT_DATE);
            tvTime.setText("颁证时间：" + TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_N_Y_R));

            String cerifName = "";
            // Joins the subjects with 、 and no trailing separator, so [A, B, C] gives A、B、C. A
            // null or empty list leaves the string empty.
            if (certificateBean.getSubjects() != null && certificateBean.getSubjects().size() > 0) {
                for (int n = 0; n < certificateBean.getSubjects().size(); n++) {
                    if (n == certificateBean.getSubjects().size() - 1) {
                        cerifName = cerifName + certificateBean.getSubjects().get(n);
                    } else {
                        cerifName = cerifName + certificateBean.getSubjects().get(n) + "、";
                    }
                }
            }

            // The listener is never removed, so it runs on every layout pass. Each pass takes a
            // fresh snapshot of rlCertitficate and replaces certificateBitmap.
            rlCertitficate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The snapshot is taken of rlCertitficate as currently drawn, before the card
                    // is resized below.
                    Bitmap bitmap = ScreenshotUtils.getViewBp(rlCertitficate);
                    certificateBitmap = bitmap;
                    // The card is the screen width minus 40dp wide, and its height is that width
                    // divided by 1.36. On a 1080px screen where 40dp is 120px, the width is 960
                    // and 960 / 1.36 ≈ 705.9, which the int cast truncates to 705.
                    int width = ScreenUtils.getScreenWidth(CertificateDetailsActivity.this) - DisplayUtil.dip2px(CertificateDetailsActivity.this, 40);
                    int height = (int) MathExtendUtils.divide(width, 1.36);
                    // Sized once: setting the same size again would ask for a new layout pass on every pass.
                    if (cvCertificate.getLayoutParams().width != width || cvCertificate.getLayoutParams().height != height) {
                        // New RelativeLayout params replace the old ones, so horizontal centring
                        // is the only rule the card keeps.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        cvCertificate.setLayoutParams(layoutParams);
                    }
                    // The image view shows the snapshot taken at the start of this pass.
                    ivCertificate.setImageBitmap(bitmap);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a snapshot the share board is skipped, but the analytics event below is
                // still sent.
                if (certificateBitmap != null) {
                    UmengShareUtils umengShareUtils = new UmengShareUtils(CertificateDetailsActivity.this,CertificateDetailsActivity.this);
                    umengShareUtils.shareImgWithBoard(certificateBitmap);
                }
                // Each put has its own try block, so a failure on one key still leaves the other
                // key in the event.
                JSONObject cerObject = new JSONObject();
                try {
                    cerObject.put("类型", "点击分享");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // The phone number comes from the shared preferences key userPhone, with an
                    // empty string as the fallback.
                    cerObject.put("手机号", (String) SharePreferencesUtil.getData(CertificateDetailsActivity.this, "userPhone", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CertificateDetailsActivity.this, "分享证书", cerObject);
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves only when a snapshot exists; otherwise the click does nothing.
                if (certificateBitmap != null) {
                    UmengShareUtils umengShareUtils = new UmengShareUtils(CertificateDetailsActivity.this,CertificateDetailsActivity.this);
                    umengShareUtils.saveImage(certificateBitmap);
                }
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CertificateDetailsActivity.this);
            }
        });
    }

}
