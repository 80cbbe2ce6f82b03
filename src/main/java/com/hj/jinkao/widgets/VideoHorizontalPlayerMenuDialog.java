/*
 * Shows a menu panel docked to the right side of the screen, half the screen wide and full height,
 * listing text entries with one entry highlighted. The constructor keeps the entries and the
 * starting index, onCreate wraps them in Memus items inside a list that MenusAdapter draws, and a
 * tap passes the index and text to MenuItemOnClik before moving the highlight there. setListMenus
 * refills that same list with new entries and a new highlighted index. mPostion is state shared by
 * the click handler and setListMenus: it tracks the highlighted row.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.R;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoHorizontalPlayerMenuDialog extends Dialog {

    /**
     * Entry labels from the constructor; read only once, in onCreate, to build list.
     */
    private String[] menus;
    /**
     * Shared with mMenusAdapter, which was built on this same list, so clearing and refilling it
     * changes what the adapter draws once notifyDataSetChanged is called.
     */
    private List<Memus> list = new ArrayList<>();
    private MenuItemOnClik mMenuItemOnClik;

    public void setMenuItemOnClik(MenuItemOnClik menuItemOnClik) {
        mMenuItemOnClik = menuItemOnClik;
    }

    private RecyclerView mRvMenus;
    private MenusAdapter mMenusAdapter;
    /**
     * Index of the highlighted row; if it matches no entry, nothing is highlighted.
     */
    private int mPostion;


    public VideoHorizontalPlayerMenuDialog(Context context, int status, String[] menus) {
        super(context, R.style.CustomDialog);
        mPostion = status;
        this.menus =menus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_video_horizontal_menu);

        mRvMenus = (RecyclerView) findViewById(R.id.rv_menus);
        // Exactly one item is marked when status is between 0 and menus.length - 1; any other
        // value leaves all items unmarked.
        for (int i = 0; i < menus.length; i++) {
            Memus memus = new Memus(menus[i], false);
            if (i == mPostion) {
                memus.setSelected(true);
            }
            list.add(memus);
        }
        mMenusAdapter = new MenusAdapter(R.layout.item_dialog_menus, list);
        mRvMenus.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvMenus.setAdapter(mMenusAdapter);

        mRvMenus.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves only when a listener is set; without one, a tap changes
                // nothing.
                if (mMenuItemOnClik != null) {
                    mMenuItemOnClik.OnClick(position, list.get(position).getText());
                    // Clears the previously highlighted row through list.get, so mPostion has to
                    // point into list at this moment.
                    list.get(mPostion).setSelected(false);
                    list.get(position).setSelected(true);
                    mPostion = position;
                    mMenusAdapter.notifyDataSetChanged();

                }


            }
        });

        Window window =getWindow();//得到Dialog的窗口
        // Removing the decor view padding lets the window's own width and height set the panel's
        // visible size.
        window.getDecorView().setPadding(0, 0, 0,0);// 消除边距
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity= Gravity.RIGHT;
        // Uses half the screen width, e.g. 960 px on a 1920 px wide screen, with the full real
        // height, and RIGHT gravity pins the panel to the right edge.
        layoutParams.width= ScreenUtils.getScreenWidth(getContext())/2;
        layoutParams.height=ScreenUtils.getRealHeight(getContext());
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(layoutParams);
    }

    /**
     * Needs onCreate to have run first, because mMenusAdapter is created there.
     */
    public void setListMenus(String[] ss, int position) {
        // Clears the list in place rather than replacing it, because the adapter holds this same
        // list object.
        list.clear();
        mPostion = position;
        for (int i = 0; i < ss.length; i++) {
            Memus memus = new Memus(ss[i], false);
            if (i == mPostion) {
                memus.setSelected(true);
            }
            list.add(memus);
        }
        mMenusAdapter.notifyDataSetChanged();
    }


    public interface MenuItemOnClik {
        void OnClick(int position, String text);
    }


    /**
     * One menu row: its label and whether it is the highlighted one.
     */
    static class Memus {
        private String text;
        private boolean isSelected;

        public Memus(String text, boolean isSelected) {
            this.text = text;
            this.isSelected = isSelected;

        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }


    static class MenusAdapter extends BaseQuickAdapter<Memus, BaseViewHolder> {

        public MenusAdapter(int layoutResId, List<Memus> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Memus item) {

            // Highlighted rows use the btn_normal color and all other rows use white, so only the
            // state in Memus decides the look.
            if (item != null) {
                if (item.isSelected()) {
                    helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.btn_normal));
                } else {
                    helper.setTextColor(R.id.tv_text, Color.WHITE);
                }
                helper.setText(R.id.tv_text, item.getText());
            }


        }

    }
}
