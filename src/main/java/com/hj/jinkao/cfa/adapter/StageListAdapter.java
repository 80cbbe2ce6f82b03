/*
 * Lists study stages, each with its name, module count, last studied item and a donut progress
 * ring. The progress string is turned into an int that drives both the ring and the caption. Zero
 * shows a not-started label with no percentage, and any other value shows a progress label and the
 * number with a percent sign.
 */
package com.hj.jinkao.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.cfa.bean.StageListResultBean;
import com.hj.jinkao.widgets.CircleProgress.DonutProgress;

import java.util.List;

public class StageListAdapter extends BaseQuickAdapter<StageListResultBean.StagesBean, BaseViewHolder> {
    public StageListAdapter(int layoutResId, List<StageListResultBean.StagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageListResultBean.StagesBean item) {
        if(item != null){
            helper.setText(R.id.tv_stage_name, item.getSname())
                    .setText(R.id.tv_stage_dec, "包含" + item.getMoCount() + "个学习模块");


            // The literal string "null" is treated like a missing value, so the last-studied line
            // is removed from the layout.
            if(item.getLast() == null || "null".equals(item.getLast())){
                helper.setGone(R.id.tv_last_leaning, false);
            }else {
                helper.setGone(R.id.tv_last_leaning, true)
                        .setText(R.id.tv_last_leaning, "最近学习：" + item.getLast());
            }
            int progress = 0;
            // A null, "null" or empty progress counts as 0, so the ring stays empty and the row
            // reads as not started.
            if(item.getProgress() == null || "null".equals(item.getProgress()) || "".equals(item.getProgress())){
                progress = 0;
            }else{
                // The progress string must hold a plain integer such as "45", which gives a 45%
                // ring and the text "45%".
                progress = Integer.valueOf(item.getProgress());
            }
            DonutProgress donutProgress = helper.getView(R.id.dp_stage_progress);
            donutProgress.setProgress(progress);
            // setVisible is needed in the else branch to bring back the percentage that a
            // zero-progress row may have removed when this holder was reused.
            if (progress == 0){
                helper.setText(R.id.tv_prass, "未开始");
                helper.setGone(R.id.tv_pass_num, false);
            }else{
                helper.setText(R.id.tv_prass, "进度");
                helper.setVisible(R.id.tv_pass_num, true);
                helper.setText(R.id.tv_pass_num, progress + "%");
            }

        }
    }
}
