/*
 * Full-screen, non-cancellable dialog that shows one of two overlapping images, picked by the type
 * string and sized from the screen width. A tap on either image calls OnClick.closeOnClick. The
 * dialog does not dismiss itself, so closing is up to that listener or the caller.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hj.jinkao.R;
import com.hj.jinkao.calculator.utils.MathExtendUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class DeviceBindingDialog extends Dialog {

    /**
     * "1" shows the binding image; any other value, null included, shows the other image.
     */
    private String mType;

    private OnClick mOnClick;

    public DeviceBindingDialog(Context context) {
        super(context,R.style.CustomDialog);
    }

    public DeviceBindingDialog(Context context, String type) {
        this(context);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_binding);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.getDecorView().setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        setCancelable(false);
        initView();
    }

    private void initView() {

        ImageView ivBinding = findViewById(R.id.iv_device_binding);
        ImageView ivBinded = findViewById(R.id.iv_device_binded);

        // When ScreenUtils.getDeviceType returns "1", the plain images are used, otherwise the
        // ones with "_ipad" in their resource names.
        if ("1".equals(ScreenUtils.getDeviceType(getContext()))) {
            ivBinding.setImageResource(R.mipmap.ic_device_binding);
            ivBinded.setImageResource(R.mipmap.ic_device_dinded);
        }else {
            ivBinding.setImageResource(R.mipmap.ic_device_binding_ipad);
            ivBinded.setImageResource(R.mipmap.ic_device_dinded_ipad);
        }


        // Both images share this width: the screen width less 70 dp converted to pixels.
        int width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(),70);

        // The width goes with 0.91 into MathExtendUtils.divide, and the cast to int drops any
        // fraction; the second image uses 0.82 the same way.
        int height = (int)MathExtendUtils.divide((double) width,0.91d);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // Both images center in the same RelativeLayout and so overlap; the visibility switch
        // below decides which one shows.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivBinding.setLayoutParams(layoutParams);

        int heightBinded = (int)MathExtendUtils.divide((double) width,0.82d);
        RelativeLayout.LayoutParams layoutParamsBinded = new RelativeLayout.LayoutParams(width, heightBinded);
        layoutParamsBinded.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivBinded.setLayoutParams(layoutParamsBinded);

        if ("1".equals(mType)) {
            ivBinding.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden image in the layout at its set size.
            ivBinded.setVisibility(View.INVISIBLE);
        }else {
            ivBinding.setVisibility(View.INVISIBLE);
            ivBinded.setVisibility(View.VISIBLE);
        }

        // Both images call the same callback, so the listener cannot tell which one was tapped.
        ivBinded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClick != null) {
                    mOnClick.closeOnClick();
                }
            }
        });
        ivBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClick != null) {
                    mOnClick.closeOnClick();
                }
            }
        });
    }

    public void setmOnClick(OnClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    public interface OnClick {
        void closeOnClick();
    }
}
