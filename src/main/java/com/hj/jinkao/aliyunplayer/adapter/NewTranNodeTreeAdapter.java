/*
 * Shows a course tree as a flat list: expanding a node inserts its children directly below it, and
 * collapsing removes them again, recursively for expanded descendants. A row click either forwards
 * a leaf to the OnClickTreeListener or calls expandOrCollapse on the adapter's own data list. That
 * method edits the list in place and then refreshes the whole adapter. Rows are styled by level:
 * the title is bold at level 1 or below, and the play icon's left margin grows by 10dp per level.
 * A selected node gets a highlighted title and a visible play icon.
 */
package com.hj.jinkao.aliyunplayer.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.bean.Node;
import com.hj.jinkao.aliyunplayer.listener.OnClickTreeListener;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;

public class NewTranNodeTreeAdapter extends BaseQuickAdapter<Node, BaseViewHolder> {

    private int currentPosition = -1;//当前点的位置
    private OnClickTreeListener onClickTreeListener;

    public NewTranNodeTreeAdapter() {
        super(R.layout.tran_tree_listview_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Node item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        ImageView ivVideoPlay = (ImageView) helper.getView(R.id.iv_video_play);
        RelativeLayout rlRoot = (RelativeLayout) helper.getView(R.id.rl_root);

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-leaf click at currentPosition is ignored, while a leaf always reaches the
                // listener.
                if (helper.getAdapterPosition() == currentPosition && !item.isLeaf()) {
                    return;
                }
                if (item.isLeaf()) {
                    if (onClickTreeListener != null)
                        onClickTreeListener.onClickTree(item);
                } else {
                    //展开关闭列表
                    expandOrCollapse(getData(), helper.getAdapterPosition());
                }
            }
        });
        tvTitle.setText(item.get_label());
        if (item.get_level() > 1) {//目录与课程设置不同字体样式
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (item.isSelect()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            ivVideoPlay.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is 10dp plus 10dp per level, each term converted to pixels separately; for
        // example, level 2 gives 30dp.
        lp.leftMargin = DisplayUtil.dip2px(mContext, 10) + DisplayUtil.dip2px(mContext, 10) * item.get_level();
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        ivVideoPlay.setLayoutParams(lp);
    }

    /**
     * 展开或者关闭列表数据
     *
     * @param mCourseAllCoursewareList
     * @param position
     */
    public void expandOrCollapse(List<Node> mCourseAllCoursewareList, int position) {
        //选中的选项
        Node node = mCourseAllCoursewareList.get(position);
        //判断是否是课程结点
        if (node != null && !node.isLeaf()) {
            //判断当前的状态是展开还是收起，然后做相应的处理
            boolean isExpand = node.isExpand();
            if (isExpand) {//收起，则收起所有子节点
                //获取改节点的子节点
                List<Node> childList = node.get_childrenList();
                // Each child sits at position + 1 once its earlier siblings are removed, so the
                // same index is removed size times. An expanded child first has its own visible
                // descendants cleared from position + 2 onward by collapse.
                int size = childList.size();
                for (int i = 0; i < size; i++) {//移除子节点
                    Node child = childList.get(i);
                    if (child.isExpand()) {//递归收起子层级
                        collapse(child, position + 1, mCourseAllCoursewareList);
                    }
                    //移除子层级
                    mCourseAllCoursewareList.remove(position + 1);
                }
            } else {//展开，当前节点的所有的子节点
                //将子数据添加到集合中
                mCourseAllCoursewareList.addAll(position + 1, node.get_childrenList());
            }

            //更新节点的展开状态
            node.setIsExpand(!isExpand);
            //刷新集合
            notifyDataSetChanged();
        }
    }

    /**
     * 收起子集合列表
     *
     * @param node
     * @param pos
     * @param mCourseAllCoursewareList
     */
    private void collapse(Node node, int pos, List<Node> mCourseAllCoursewareList) {

        //将当前的状态设置为闭合
        node.setIsExpand(false);

        //获取该节点的所有的子节点,并移除
        List<Node> childList = node.get_childrenList();
        // Same scheme one level down: the node sits at pos, and each child in turn sits at pos +
        // 1. The node itself stays in the list for its caller to remove. It is marked collapsed so
        // that re-expanding it shows only its direct children.
        int size = childList.size();
        for (int i = 0; i < size; i++) {
            Node child = childList.get(i);
            if (child.isExpand()) {//递归移除
                collapse(child, pos + 1, mCourseAllCoursewareList);
            }
            mCourseAllCoursewareList.remove(pos + 1);
        }
    }

    /**
     * May be null, in which case clicks on leaves do nothing.
     */
    public void setOnClickTreeListener(OnClickTreeListener onClickTreeListener) {
        this.onClickTreeListener = onClickTreeListener;
    }
}
