/*
 * Shows a pop-up list of playback definitions and switches the player to the one the user picks.
 * setDefinition must be called after construction: it sorts the given models by descending index
 * and binds them to the list that initView built. Each row is coloured by comparing its model with
 * the definition in the player config of the active control view. A click on a different model
 * goes to showCenterDefinitionLayout on the full-screen control view and closes the window.
 * Whether the mini-screen control view is null decides both the window size and whose player
 * config is read.
 */
package com.hj.jinkao.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.aliyunplayer.view.AliVodMiniScreenControlView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AliVodDefinitionPopupWindow extends PopupWindow {

    private Context context;
    private ListView listView;
    /**
     * Exactly one layout mode is chosen by the mini field: null means full-screen mode, and the
     * full-screen view is then the only source of player config.
     */
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private AliVodMiniScreenControlView aliVodMiniScreenControlView;

    public AliVodDefinitionPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView, AliVodMiniScreenControlView aliVodMiniScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        this.aliVodMiniScreenControlView = aliVodMiniScreenControlView;
        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        // Mini mode uses a fixed 180x240 dp box. Full-screen mode is 254 dp wide and as tall as
        // the display's width in pixels.
        if (this.aliVodMiniScreenControlView !=  null){
            setHeight(DensityUtil.dip2px(context,240));
            setWidth(DensityUtil.dip2px(this.context, 180));
        }else {
            // The context is cast to Activity here, so a non-Activity context throws
            // ClassCastException in full-screen mode.
            DisplayMetrics display = DensityUtil.getDisplayMetrics((Activity) context);
            setHeight(display.widthPixels);
            setWidth(DensityUtil.dip2px(this.context, 254));
        }
        // A null background leaves the dimmed RelativeLayout below as the only visible backdrop.
        setBackgroundDrawable(null);
        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new ListView(context);
        listView.setDivider(null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(listView, params);
        setContentView(layout);
        initListener();
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter exists only after setDefinition; its sorted list is what the rows
                // show, so position indexes the same model the user tapped.
                Adapter adapter = (Adapter) listView.getAdapter();
                AliVodDefinitionModel model = adapter.definitionModels.get(position);

                // Tapping the definition that is already active returns early, which leaves the
                // window open.
                if (AliVodDefinitionPopupWindow.this.aliVodMiniScreenControlView == null){
                    if (model.isEquals(aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                        return;
                    }

                    aliVodFullScreenControlView.showCenterDefinitionLayout(model);
                }else {
                    if (model.isEquals(aliVodMiniScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())){
                        return;
                    }

                    // Both branches hand the choice to the full-screen control view, so that
                    // reference must be non-null even in mini mode.
                    aliVodFullScreenControlView.showCenterDefinitionLayout(model);
                }


                AliVodDefinitionPopupWindow.this.dismiss();


            }
        });
    }

    /**
     * Collections.sort in the Adapter constructor reorders the caller's list in place, so the
     * caller sees the descending order afterwards.
     */
    public void setDefinition(List<AliVodDefinitionModel> definitionModels) {
        listView.setAdapter(new Adapter(definitionModels));
    }

    public class Adapter extends BaseAdapter {

        private List<AliVodDefinitionModel> definitionModels;

        public Adapter(List<AliVodDefinitionModel> definitionModels) {
            //倒序
            Collections.sort(definitionModels, new Comparator<AliVodDefinitionModel>() {
                @Override
                public int compare(AliVodDefinitionModel o1, AliVodDefinitionModel o2) {
                    // Returning o2 minus o1 sorts in descending order: video indices 1 and 3 give
                    // 3-1=2 for (1,3), so index 3 comes first. Pairs that mix video with music, or
                    // that have null definitions, compare as 0 and keep their relative order,
                    // because the sort is stable.
                    int sortIndex = 0;
                    if (o1.getAliVodVideoDefinition() != null && o2.getAliVodVideoDefinition() != null) {
                        sortIndex = o2.getAliVodVideoDefinition().getIndex() - o1.getAliVodVideoDefinition().getIndex();
                    } else if (o1.getAliVodMusicDefinition() != null && o2.getAliVodMusicDefinition() != null) {
                        sortIndex = o2.getAliVodMusicDefinition().getIndex() - o1.getAliVodMusicDefinition().getIndex();
                    }

                    return sortIndex;
                }
            });
            this.definitionModels = definitionModels;
        }

        @Override
        public int getCount() {
            return definitionModels.size();
        }

        @Override
        public Object getItem(int position) {
            return definitionModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RelativeLayout layout = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context, 15);
            layout.setPadding(0, padding, 0, padding);
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AliVodDefinitionModel model = definitionModels.get(position);
            textView.setText(model.getDefinitionDesc());
            // The current definition is drawn in the highlight colour and all others in white,
            // using the same mode rule as the click handler.
            if (AliVodDefinitionPopupWindow.this.aliVodMiniScreenControlView == null){
                if (model.isEquals(aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                    textView.setTextColor(Color.parseColor("#55AFFF"));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
            }else {
                if (model.isEquals(aliVodMiniScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                    textView.setTextColor(Color.parseColor("#55AFFF"));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
            }

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(textView, params);
            return layout;
        }
    }
}
