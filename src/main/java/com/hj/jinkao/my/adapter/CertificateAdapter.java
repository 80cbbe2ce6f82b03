/*
 * Draws one certificate card per row. The certificate id picks the header artwork. Passed
 * certificates get an HTML citation naming the user, the course and each subject, plus a
 * reformatted issue date. They also get the subject list joined by "、", full-colour images and a
 * visible details link. Locked ones get a grayscale filter on all three images, a lock icon and a
 * tip view. Colours, filters and visibilities are set on both paths because rows are reused.
 */
package com.hj.jinkao.my.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.CertificateRequestBean;
import com.fenvera.commonlibrary.utils.TimeUtils;

import java.util.List;

/**
 * 证书适配器
 */

public class CertificateAdapter extends BaseQuickAdapter<CertificateRequestBean.ResultBean, BaseViewHolder> {

    public CertificateAdapter(int layoutResId, List<CertificateRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateRequestBean.ResultBean item) {
        if (item != null) {
            // Only ids "1" to "9" map to artwork. Any other id, including null, sets no image, so
            // the view keeps what the recycled row last showed.
            if ("1".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_1);
            } else if ("2".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_2);
            } else if ("3".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_3);
            } else if ("4".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_4);
            } else if ("5".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_5);
            } else if ("6".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_6);
            } else if ("7".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_7);
            } else if ("8".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_8);
            } else if ("9".equals(item.getCertificateId())) {
                helper.setImageResource(R.id.iv_cer_top, R.mipmap.ic_certificate_top_9);
            }

            helper.setText(R.id.tv_name, item.getCertificateName() + "证书");
            ImageView iv_top = helper.getView(R.id.iv_cer_top);
            ImageView iv_bg = helper.getView(R.id.iv_cer_bg);
            ImageView iv_bottom = helper.getView(R.id.iv_cer_bottm);

            // Saturation 0 makes the matrix a grayscale filter. It is built for every row but
            // applied only in the locked branch.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);

            if (item.isHasPass()) {
                StringBuffer sb = new StringBuffer();
                // The variable parts (user, course, subjects) are wrapped in underlined black
                // spans. The fixed text between them keeps the TextView's own colour.
                sb.append("<u><font color = 'black'>" + item.getUsername() + "</font></u>");
                sb.append("已经顺利完成示例学堂");
                sb.append("<u><font color = 'black'>" + item.getCertificateName() + "</font></u>");
                sb.append("课程的学习，并通过了");

                // Each subject becomes its own underlined 《》 span, placed back to back with no
                // separator. A null or empty list leaves just "通过了" followed by "考试".
                if (item.getSubjects() != null) {
                    if (item.getSubjects().size() > 0) {
                        for (int i = 0; i < item.getSubjects().size(); i++) {
                            sb.append("<u><font color = 'black'>《" + item.getSubjects().get(i) + "》</font></u>");
                        }
                    }
                }

                sb.append("考试，成绩斐然");
                // The two-argument Html.fromHtml exists from API 24 (N), so older devices use the
                // single-argument form.
                helper.setText(R.id.tv_content, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(sb.toString()));
                // Parses getDate with DATE_FORMAT_DATE into a Date, then formats its millisecond
                // value with DATE_FORMAT_N_Y_R after the "颁证时间：" label.
                helper.setText(R.id.tv_time, "颁证时间：" + TimeUtils.getTime(TimeUtils.strToDate(item.getDate(), TimeUtils.DATE_FORMAT_DATE).getTime(), TimeUtils.DATE_FORMAT_N_Y_R));


                String subject = "";

                if (item.getSubjects() != null) {
                    if (item.getSubjects().size() > 0) {
                        for (int i = 0; i < item.getSubjects().size(); i++) {
                            // Example: subjects [A, B, C] give "A、B、C", because the separator
                            // follows every entry but the last. A null or empty list gives "已通过：".
                            if (i == item.getSubjects().size() - 1) {
                                subject += item.getSubjects().get(i);
                            } else {
                                subject += item.getSubjects().get(i) + "、";
                            }
                        }
                    }
                }
                helper.setText(R.id.tv_pass, "已通过：" + subject);

                // Clearing the filters undoes the gray filter a recycled row may carry from a
                // locked item.
                iv_bg.setColorFilter(null);
                iv_bottom.setColorFilter(null);
                iv_top.setColorFilter(null);

                helper.setTextColor(R.id.tv_pass, mContext.getResources().getColor(R.color.font_hint));
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.font_normal));

                helper.setVisible(R.id.tv_see_info, true);
                helper.setVisible(R.id.iv_lock, false);
                helper.setVisible(R.id.v_tip1,false);

            } else {

                // This branch writes neither tv_content nor tv_time.
                helper.setText(R.id.tv_pass, "等待你解锁");

                helper.setTextColor(R.id.tv_pass, mContext.getResources().getColor(R.color.font_hint));
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.font_hint));

                iv_bg.setColorFilter(grayColorFilter);
                iv_bottom.setColorFilter(grayColorFilter);
                iv_top.setColorFilter(grayColorFilter);

                helper.setVisible(R.id.tv_see_info, false);
                helper.setVisible(R.id.iv_lock, true);
                helper.setVisible(R.id.v_tip1,true);
            }

            // Registered for every row, but tv_see_info is visible only on passed cards.
            helper.addOnClickListener(R.id.tv_see_info);
        }
    }
}
