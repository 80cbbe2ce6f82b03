/*
 * Presents a feedback dialog where one of four problem types is picked and an image grid is shown.
 * initView finds the views, seeds the grid's list and attaches a listener to each type row. Each
 * listener writes its digit into the shared type field and calls changeType, which redraws all
 * four check icons from that value. The dialog uses the CustomDialog style and ignores taps
 * outside it.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hj.jinkao.R;
import com.hj.jinkao.my.adapter.FeedBackImgAdapter;
import com.hj.jinkao.my.bean.FeedBackImgBean;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedBackDialog extends Dialog {

    private LinearLayout llType1,llType2,llType3,llType4;
    private ImageView ivType1,ivType2,ivType3,ivType4;
    private Button btnOk;
    private RecyclerView recyclerView;
    private FeedBackImgAdapter feedBackImgAdapter;

    /**
     * Backs the image grid; the adapter is given this same list instance.
     */
    private List<FeedBackImgBean> feedBackImgBeanList = new ArrayList<>();
    /**
     * Stays empty until a row is tapped, so no type is selected at first.
     */
    private String type="";//反馈类型 "1"~"4"

    public ProblemFeedBackDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_problem_feed_back);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        llType1=findViewById(R.id.ll_type_1);
        llType2=findViewById(R.id.ll_type_2);
        llType3=findViewById(R.id.ll_type_3);
        llType4=findViewById(R.id.ll_type_4);
        ivType1=findViewById(R.id.iv_type_1);
        ivType2=findViewById(R.id.iv_type_2);
        ivType3=findViewById(R.id.iv_type_3);
        ivType4=findViewById(R.id.iv_type_4);
        btnOk=findViewById(R.id.btn_ok);
        recyclerView=findViewById(R.id.rv_imgs);
        // The list starts with one bean flagged by setEnd(true), so the grid has one item before
        // any image is added.
        FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
        feedBackImgBean.setEnd(true);
        feedBackImgBeanList.add(feedBackImgBean);
        feedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_feed_back,feedBackImgBeanList);
        feedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_feed_back,feedBackImgBeanList);
        // Three columns: four items would fill one row and put the fourth at the start of a second
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(feedBackImgAdapter);

        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="1";
                changeType(type);
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="2";
                changeType(type);
            }
        });
        llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="3";
                changeType(type);
            }
        });
        llType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="4";
                changeType(type);
            }
        });

    }

    /**
     * Resets every icon to unselected, then marks at most one. For "3" only ivType3 shows
     * ic_selected, and an empty or unknown value leaves all four unselected.
     */
    private void changeType(String type){
        ivType1.setImageResource(R.mipmap.ic_selected_no);
        ivType2.setImageResource(R.mipmap.ic_selected_no);
        ivType3.setImageResource(R.mipmap.ic_selected_no);
        ivType4.setImageResource(R.mipmap.ic_selected_no);

        if ("1".equals(type))
            ivType1.setImageResource(R.mipmap.ic_selected);
        else if ("2".equals(type))
            ivType2.setImageResource(R.mipmap.ic_selected);
        else if ("3".equals(type))
            ivType3.setImageResource(R.mipmap.ic_selected);
        else if ("4".equals(type))
            ivType4.setImageResource(R.mipmap.ic_selected);
    }



    /**
     * Callback contract taking an item index and a type string.
     */
    public interface OnClick{
        public void onSelectImgsClick(int whichNo,String type);
    }
}
