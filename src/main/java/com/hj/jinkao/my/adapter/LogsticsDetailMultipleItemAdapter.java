/*
 * Binds logistics tracking entries of two row types into a list, with the layout chosen by each
 * item's getItemType(). Both row types cut a date and time from the entry's time string, turn
 * phone-number-like digit runs in its status text into tappable spans, and size a vertical
 * connector line once the row has been laid out. Type 1 rows also show a delivery-status label and
 * icon, and their status decides whether the line appears at all. Tapping a number goes through
 * call, which asks for the CALL_PHONE permission, then shows a confirmation dialog, and only then
 * starts the call.
 */
package com.hj.jinkao.my.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.my.bean.LogsticsDetailMultipleItem;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogsticsDetailMultipleItemAdapter extends BaseMultiItemQuickAdapter<LogsticsDetailMultipleItem,BaseViewHolder> {


    public LogsticsDetailMultipleItemAdapter(List<LogsticsDetailMultipleItem> data) {
        super(data);
        // Item type 1 uses the type-1 layout and type 2 the type-2 layout; convert below branches
        // on the same two values.
        addItemType(1, R.layout.item_logistics_detail_list_type_1);
        addItemType(2, R.layout.item_logistics_detail_list_type_2);
    }

    @Override
    protected void convert(final BaseViewHolder holder, LogsticsDetailMultipleItem item) {
        // A null item maps to -1, which matches neither case, so nothing is bound for it.
        switch (item == null?-1:item.getItemType()){
            case 1:{
                //物流详情
                if(item.getListBean()!=null){
                    // Needs a non-null time longer than 16 characters; for a value shaped like
                    // yyyy-MM-dd HH:mm:ss, characters 5–9 give MM-dd for tv_date and characters
                    // 11–15 give HH:mm for tv_time.
                    if(item.getListBean().getTime().length()>16){
                        holder.setText(R.id.tv_date,item.getListBean().getTime().substring(5,10));
                        holder.setText(R.id.tv_time,item.getListBean().getTime().substring(11,16));
                    }
                    final ImageView imageView = holder.getView(R.id.iv_tip);
                    /**
                     deliverystatus
                     0:已发货
                     1:运输中
                     2:派送中
                     3:已签收
                     */
                    if ("0".equals(item.getListBean().getDeliverystatus())) {
                        holder.setText(R.id.tv_state, "已发货");
                        // A shipped (status "0") entry uses ic_collect when the list holds more
                        // than one row and ic_collected when it is the only row; statuses "1" and
                        // "2" set only the label.
                        if(getData().size()>1){
                            imageView.setImageResource(R.mipmap.ic_collect);
                        }else{
                            imageView.setImageResource(R.mipmap.ic_collected);
                        }
                    } else if ("1".equals(item.getListBean().getDeliverystatus())) {
                        holder.setText(R.id.tv_state, "运输中");
                    } else if ("2".equals(item.getListBean().getDeliverystatus())) {
                        holder.setText(R.id.tv_state, "派送中");
                    }else if ("3".equals(item.getListBean().getDeliverystatus())) {
                        holder.setText(R.id.tv_state, "已签收");
                        imageView.setImageResource(R.mipmap.ic_sign_success);
                    }
                    /*language=RegExp */
                    String regex = "(\\d{10,12})|(\\d{3,4}-\\d{7,8})|(\\d{7,8})";
                    // The alternatives are tried in order at each position: a run of 10–12 digits,
                    // then a 3–4 digit prefix with a hyphen and 7–8 digits, then a bare 7–8 digit
                    // run. So three digits, a hyphen and eight digits become one span, and an
                    // 11-digit run matches the first alternative whole. The status text must be
                    // non-null.
                    Matcher m = Pattern.compile(regex).matcher(item.getListBean().getStatus());
                    SpannableString spanText = new SpannableString(item.getListBean().getStatus());

                    while (m.find()) {
                        // Each match captures its own text in phone, so every span dials the
                        // number it covers.
                        final String phone = m.group();
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                call(phone);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Colors the number with btn_normal and drops the default link
                                // underline.
                                ds.setColor(mContext.getResources().getColor(R.color.btn_normal));
                                ds.setUnderlineText(false);
                            }
                        };
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out
                        // of the span.
                        spanText.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    TextView textView =(TextView) holder.getView(R.id.tv_content);
                    // Without LinkMovementMethod the spans would draw, but taps on them would
                    // never reach onClick.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.setText(R.id.tv_content,spanText);

                    // A one-element array lets the anonymous listener store the measured height,
                    // since captured locals must be effectively final.
                    final int[] itemviewHeight = {0};
                    final View itemview = holder.getView(R.id.id_item);
                    // For every status except "0" the line is made visible (setGone with true
                    // shows it) and is sized after layout; a "0" entry hides it with setGone
                    // false.
                    if(!"0".equals(item.getListBean().getDeliverystatus())){
                        holder.setGone(R.id.v_line,true);
                        itemview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The first pass stores the row height and lays out the line; a
                                // later pass that finds a non-zero stored height unregisters the
                                // listener. If the first stored height is 0, the line is
                                // recomputed on the next pass.
                                if(itemviewHeight[0]!=0){
                                    itemview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    return;
                                }
                                itemviewHeight[0] = itemview.getHeight();
                                View v_line = holder.getView(R.id.v_line);
                                // The line is 1 px wide and as tall as the row minus the icon,
                                // starting just below iv_tip; a 120 px row with a 30 px icon gives
                                // a 90 px line.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1,itemviewHeight[0]-imageView.getHeight());

                                layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.tv_date);
                                layoutParams.addRule(RelativeLayout.BELOW,R.id.iv_tip);
                                // 21 dp is converted to pixels for the current screen density
                                // before it is used as the left margin.
                                layoutParams.leftMargin = DisplayUtil.dip2px(mContext,21);

                                v_line.setLayoutParams(layoutParams);
                            }
                        });
                    }else{
                        holder.setGone(R.id.v_line,false);

                    }
                }
            }
            break;
            // Type 2 binds the time and phone spans like type 1 but has no status label or icon.
            // It reads getListBean() without a null check, so the bean must be present.
            case 2:{
                //物流信息
                if(item.getListBean().getTime().length()>16){
                    holder.setText(R.id.tv_date,item.getListBean().getTime().substring(5,10));
                    holder.setText(R.id.tv_time,item.getListBean().getTime().substring(11,16));
                }

                /*language=RegExp */
                String regex = "(\\d{10,12})|(\\d{3,4}-\\d{7,8})|(\\d{7,8})";
                Matcher m = Pattern.compile(regex).matcher(item.getListBean().getStatus());
                SpannableString spanText = new SpannableString(item.getListBean().getStatus());

                while (m.find()) {
                    final String phone = m.group();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            call(phone);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(mContext.getResources().getColor(R.color.btn_normal));
                            ds.setUnderlineText(false);
                        }
                    };
                    spanText.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                TextView textView =(TextView) holder.getView(R.id.tv_content);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                holder.setText(R.id.tv_content,spanText);

                final View itemview = holder.getView(R.id.id_item);
                // This listener removes itself once the row has a height. The line
                // spans the full row height, with no offset below the icon.
                itemview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The height check does not return, so the pass that unregisters the
                        // listener still applies the line; a pass that sees height 0 sets a
                        // zero-height line and the listener stays for the next pass.
                        if(itemview.getHeight()!=0){
                            itemview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        View v_line = holder.getView(R.id.v_line);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1,itemview.getHeight());

                        layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.tv_date);
                        layoutParams.leftMargin = DisplayUtil.dip2px(mContext,21);

                        v_line.setLayoutParams(layoutParams);
                    }
                });

                return;
            }
        }
    }

    /**
     * 打电话
     */
    private void call(final String phone){
        //检查权限
        AndPermission.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // 权限申请成功回调
                        if (requestCode == 100 ) {
                            // requestCode 100 matches the one given to requestCode(100) above; the
                            // dialog shows the number, and only its positive button dials.
                            CommonDialogUtils.showDoubleButtonDialoag(mContext, "您确定要拨打电话：" + phone, "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                @Override
                                public void onPositiveClick() {
                                    Intent intent = new Intent();
                                    // ACTION_CALL places the call without opening the dialer
                                    // first, which is why the CALL_PHONE grant is obtained before
                                    // this point.
                                    intent.setAction(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phone);
                                    intent.setData(data);
                                    mContext.startActivity(intent);
                                }

                                // Cancelling the dialog does nothing.
                                @Override
                                public void onNegtiveClick() {

                                }
                            });
                        }

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 权限申请失败回调
                        if (requestCode == 100 ) {
                            // A denial only shows a short toast; the request is not repeated.
                            ToastUtils.showShort(mContext,"申请打电话权限失败");
                        }


                    }

                })
                .start();

    }

}
