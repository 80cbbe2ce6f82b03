/*
 * Shows a privacy-policy prompt over an Activity, with a tappable agreement title in its text, and
 * either records consent or closes the host. onCreate inflates the layout, then initView builds
 * the message from three spans, then setClick wires the two buttons. Both later steps use the
 * views found in initView, so that order must hold. The Activity passed in is used to launch the
 * link, to read the link color and as the screen finished on refusal.
 */
package com.hj.jinkao.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.WebViewActivity;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class PrivacyPolicyDialog extends Dialog {

    /**
     * Kept as an Activity, not a plain Context, because refusal calls finish on it.
     */
    private Activity context;
    private TextView tv_title;
    private TextView tv_context;
    private TextView tv_refuse;
    private TextView tv_agree;
    public PrivacyPolicyDialog(Activity context) {
        super(context);
        this.context=context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        initView();
        setClick();
    }

    private void initView() {
        tv_title=findViewById(R.id.tv_title);
        tv_context=findViewById(R.id.tv_context);
        tv_refuse=findViewById(R.id.tv_refuse);
        tv_agree=findViewById(R.id.tv_agree);

        // 构建所需的字符串
        SpannableString spanContent = new SpannableString("请您审慎阅读、充分理解“示例学堂APP注册与使用协议”各条款，鉴于网络的特性，本应用将无可避免地与用户产生直接或间接的互动关系，故特此说明本应用对用户个人信息所采取的收集、使用和保护政策，请你务必仔细阅读");
        // Only this middle piece gets the ClickableSpan; the text before and after it stays plain.
        SpannableString spanContetClick = new SpannableString("《示例学堂APP注册与使用协议》");
        SpannableString spanContetClickAfter = new SpannableString("了解详细信息，如果您同意，请点击“同意”开始接受我们的服务");
        // 部分内容点击事件

        // 设置部分内容点击事件的前景色
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the bundled asset page in the app's web view screen, with the agreement
                // name as its title.
                WebViewActivity.start(context,"file:///android_asset/kaoShi.html","示例学堂APP注册与使用协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_agree));    //字体颜色
                ds.setUnderlineText(false);  //去掉字体下方下划线
            }
        };
        // Covers the whole piece from 0 to its length; exclusive bounds keep text appended at
        // either edge out of the span.
        spanContetClick.setSpan(clickableSpan, 0, spanContetClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将文本显示到TextView上面
        tv_context.append(spanContent);
        tv_context.append(spanContetClick);
        tv_context.append(spanContetClickAfter);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tv_context.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setClick() {
        //取消
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing finishes the host Activity itself, not just the dialog.
                context.finish();
            }
        });
        //确定
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent stores false under the key first_open2, then closes only the dialog.
                SharePreferencesUtil.saveData(context, "first_open2", false);
                dismiss();
            }
        });
    }
}
