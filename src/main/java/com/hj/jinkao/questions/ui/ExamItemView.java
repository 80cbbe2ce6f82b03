/*
 * Page holder for the banner: createView inflates the exam description layout and keeps its
 * description TextView, and UpdateUI writes the page's string into it.
 */
package com.hj.jinkao.questions.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hj.jinkao.R;

/**
 * banner试题介绍
 */
public class ExamItemView implements Holder<String> {

    LinearLayout llExamDescribeImgs;
    TextView tvExamTitle;
    LinearLayout llExamTitleImgs;
    TextView tvExamDescribe;
    LinearLayout llAnswerItems;
    TextView tvTariff;

    public ExamItemView() {
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_describe, null);
        // UpdateUI uses this reference, so createView must run on the same holder first; each
        // holder keeps only the view it inflated last.
        tvExamDescribe = (TextView) view.findViewById(R.id.tv_exam_describe);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        tvExamDescribe.setText(data);
    }
}
