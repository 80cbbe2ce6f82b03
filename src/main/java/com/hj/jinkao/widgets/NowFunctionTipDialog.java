/*
 * Full-screen, non-cancelable dialog showing a tip image with a set button overlapping its lower
 * part, plus a close button. onCreate sets the layout and stretches the window to match the screen
 * with no decor padding. initView then sizes the image from the screen width and wires both
 * buttons. Each button dismisses the dialog, and the set button first calls the OnClick callback
 * if one was given.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class NowFunctionTipDialog extends Dialog {

    private OnClick mOnClick;
    public interface OnClick{
        void OnSetClick();
    }
    public NowFunctionTipDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_now_function_tip);
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width and height make the dialog cover the whole
        // window rather than the theme's default size.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCancelable(false);
        initView();
    }

    private void initView() {
        RelativeLayout rlTip = (RelativeLayout) findViewById(R.id.rl_tip);
        ImageView ivNowFunctionTip = (ImageView) findViewById(R.id.iv_now_funtion_tip);
        TextView tv_set = (TextView) findViewById(R.id.tv_set);
        TextView tv_close = (TextView) findViewById(R.id.tv_close);
        int width = ScreenUtils.getScreenWidth(getContext());
        int offestHeight = DisplayUtil.dip2px(getContext(), 70);


        // Width is the screen width less 70 dp when getDeviceType returns "1", otherwise less 350
        // dp; the height then keeps a 1.56 ratio. For a 1080 px wide screen with 70 dp as 210 px,
        // width is 870 and height about 1357.
        if (ScreenUtils.getDeviceType(getContext()).equals("1")) {
            width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 70);

        } else {
            width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 350);

        }
        //图片的比例为1.56
        int height = (int) MathExtendUtils.multiply(width, 1.56);

        // The container and the image get the same size, with the container centred in the dialog.
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(
                width, height
        );
        Params.addRule(RelativeLayout.CENTER_IN_PARENT);
       rlTip.setLayoutParams(Params);
        ivNowFunctionTip.setLayoutParams(new RelativeLayout.LayoutParams(
                width,
                height
        ));
        RelativeLayout.LayoutParams blueParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(getContext(), 45));
        blueParams.leftMargin= DisplayUtil.dip2px(getContext(), 15);
        blueParams.rightMargin=DisplayUtil.dip2px(getContext(), 15);
        // A negative top margin of 30% of the image height lifts the button up over the image's
        // lower part; with height 1357 it is about -407 px.
        blueParams.topMargin= -(int) MathExtendUtils.multiply(height,0.3);

        blueParams.addRule(RelativeLayout.BELOW, R.id.iv_now_funtion_tip);
        tv_set.setLayoutParams(blueParams);

        // The callback runs before dismiss, and with no callback set the button just closes the
        // dialog.
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick!=null){
                    mOnClick.OnSetClick();
                }
                dismiss();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




    }

    /**
     * May be set before or after show, since the callback is read when the button is clicked.
     */
    public void setmOnClick(OnClick mOnClick) {
        this.mOnClick = mOnClick;
    }
}
