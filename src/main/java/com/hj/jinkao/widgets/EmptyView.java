/*
 * Shows a placeholder with a tip message, an image and a reload button for screens without data.
 * Every constructor inflates R.layout.view_empty through the two-argument one. Those taking
 * isEmpty then call initView, which sets which child is visible, wires the reload button to the
 * Reload callback and applies any message. The callback is read at click time, so setReload may be
 * called before or after construction.
 */
package com.hj.jinkao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.R;

/**
 * @描述 网络无数据重新加载的视图
 */

public class EmptyView extends RelativeLayout {

    private TextView tvTipMessage;
    private TextView tvReLoad;
    private ImageView ivTips;
    /**
     * Defaults to true, so the reload button is hidden unless a constructor passes false.
     */
    private boolean isEmpty = true;
    private String message="";
    private Reload reload;


    /**
     * Inflating with this as root attaches view_empty's children to this layout. This constructor
     * does not call initView, so used alone it leaves visibility as the layout defines it and the
     * reload button without a listener.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, this);
        tvTipMessage = (TextView) view.findViewById(R.id.tv_tip_massge);
        tvReLoad = (TextView) view.findViewById(R.id.tv_reload);
        ivTips = (ImageView) view.findViewById(R.id.iv_tip);

    }


    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, boolean isEmpty) {
        this(context, null);
        this.isEmpty = isEmpty;
        initView();
    }

    public EmptyView(Context context, boolean isEmpty,
                     String message) {
        this(context, null);
        this.isEmpty = isEmpty;
        this.message = message;
        initView();

    }

    public EmptyView(Context context, boolean isEmpty,
                     String message , int id) {
        this(context, null);
        this.isEmpty = isEmpty;
        this.message = message;
        initView();
        setTipImg(id);

    }



    private void initView() {
        // When isEmpty is false only the reload button is made visible; the message keeps whatever
        // visibility the layout gives it.
        if (!isEmpty) {
            tvReLoad.setVisibility(VISIBLE);
        } else {
            tvTipMessage.setVisibility(VISIBLE);
            tvReLoad.setVisibility(GONE);
        }

        tvReLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reload != null) {
                    reload.onReload();
                }
            }
        });

        // A null or empty message keeps the layout's own text.
        if (message != null && !"".equals(message)) {
            setMessage(message);
        }


    }

    /**
     * 重新加载回调
     */
    public interface Reload {
        void onReload();

    }

    public void setReload(Reload reload) {
        this.reload = reload;
    }

    public void setMessage(String message) {
        tvTipMessage.setText(message);
    }

    public void setTipImg(int id) {
        ivTips.setImageResource(id);
    }

    public void setReloadText(String id) {
        tvReLoad.setText(id);
    }

}
