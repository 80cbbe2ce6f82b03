/*
 * Shows a vote where the user taps option tiles and then submits the chosen option indices to
 * OnSubmitClickListener. The constructor sizes three parallel arrays (selected flags, tile
 * backgrounds, check marks) from the option count, and initView builds one tile per option into
 * llOptions, storing its views at the same index. With exactly two options the tiles are larger
 * yes/no icons and a tap always picks one; otherwise tiles show letter icons and mVoteType decides
 * between single and multiple choice. Tapping or pressing back outside the dialog does not close
 * it.
 */
package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hj.jinkao.R;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;

public class VoteDialog extends Dialog {

    private LinearLayout llOptions;
    private Button btnSubmint;
    private int mOptionsCount;
    /**
     * Compared with "0" for single choice; any other value lets several options be selected,
     * though only when the option count is not 2.
     */
    private String mVoteType = "0";//0代表单选1代表多选

    /**
     * 定义接口回调
     */
    public interface OnSubmitClickListener {
        void onSubmit(ArrayList<Integer> list);
    }

    /**
     * 用于接口回调的变量
     */
    private OnSubmitClickListener mOnSubmitClickListener;


    /**
     * selected, optionRelativeBg and ivSelected are indexed by option number and always have
     * mOptionsCount entries, filled in initView.
     */
    boolean selected[] = null;//定義一個布爾數組

    RelativeLayout[] optionRelativeBg = null;//定義一個RelativeLayout數組

    ImageView[] ivSelected = null;//定義一個ImageView的數組


    public VoteDialog(Context context, int optionsCount, String voteType) {
        super(context, R.style.CustomDialog);
        this.mOptionsCount = optionsCount;
        this.mVoteType = voteType;

        // The arrays are sized here, before onCreate, so mOptionsCount must not be negative, and 0
        // gives a dialog with no tiles.
        selected = new boolean[mOptionsCount];
        optionRelativeBg = new RelativeLayout[mOptionsCount];
        ivSelected = new ImageView[mOptionsCount];


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vote);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        setCancelable(false);
    }

    private void initEvent() {
        btnSubmint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects chosen indices in ascending order, e.g. with options 0 and 2 selected
                // the list is [0, 2].
                ArrayList<Integer> list=new ArrayList<Integer>();
                for (int i = 0; i < selected.length; i++) {
                    if(selected[i]){
                        list.add(i);
                    }
                }
                // Submitting with nothing chosen shows a toast and keeps the dialog open instead
                // of calling the listener.
                if(list.size()==0){
                    ToastUtils.showShort(getContext(),"请选择您的答案");
                }else{
                    mOnSubmitClickListener.onSubmit(list);
                }

            }
        });
    }

    private void initView() {
        llOptions = (LinearLayout) findViewById(R.id.ll_options);
        btnSubmint = (Button) findViewById(R.id.btn_submit);
        // Two options get the yes/no layout: 60 dp cells holding a 50 dp background with a 35 dp
        // icon, and a 15 dp check mark at the top right.
        if (mOptionsCount == 2) {

            for (int i = 0; i < mOptionsCount; i++) {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 60), DisplayUtil.dip2px(getContext(), 60));
                if (i == 0) {

                } else if (i == 1) {
                    // Only the second tile gets a left margin, which keeps 50 dp between the two.
                    relativeParams.setMargins(DisplayUtil.dip2px(getContext(), 50), 0, 0, 0);
                }
                relativeLayout.setLayoutParams(relativeParams);

                final RelativeLayout relativeLayout1 = new RelativeLayout(getContext());
                relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);
                RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 50), DisplayUtil.dip2px(getContext(), 50));
                relativeLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout1.setLayoutParams(relativeLayoutParams1);

                ImageView imageView = new ImageView(getContext());
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 35), DisplayUtil.dip2px(getContext(), 35));
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params2);
                // Index 0 shows the yes icon and index 1 shows the no icon, so submitted index 0
                // means yes and 1 means no.
                if (i == 1) {
                    imageView.setImageResource(R.mipmap.ic_no_option);
                } else if (i == 0) {
                    imageView.setImageResource(R.mipmap.ic_yes_option);
                }
                relativeLayout1.addView(imageView);

                optionRelativeBg[i] = relativeLayout1;
                relativeLayout.addView(relativeLayout1);
                // Kept final so the click handler below can toggle this tile's check mark
                // directly.
                final ImageView imageSelecte = new ImageView(getContext());
                RelativeLayout.LayoutParams layoutParamsSelected = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
                layoutParamsSelected.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageSelecte.setLayoutParams(layoutParamsSelected);
                imageSelecte.setImageResource(R.mipmap.ic_option_seleted);
                imageSelecte.setVisibility(View.GONE);
                relativeLayout.addView(imageSelecte);

                ivSelected[i] = imageSelecte;
                // A final copy of the loop index lets the click handler know which tile it belongs
                // to.
                final int finalI = i;
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every tile is reset first, whatever mVoteType says, so the two-option
                        // case is always single choice and a tap always leaves just the tapped
                        // option selected.
                        for (int j = 0; j < mOptionsCount; j++) {
                            optionRelativeBg[j].setBackgroundResource(R.drawable.vote_options_item_normal);
                            ivSelected[j].setVisibility(View.GONE);
                            selected[j] = false;
                        }

                        if (selected[finalI]) {//点击的当前为true

                            selected[finalI] = false;
                            imageSelecte.setVisibility(View.GONE);
                            relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);

                        } else {

                            selected[finalI] = true;
                            imageSelecte.setVisibility(View.VISIBLE);
                            relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_selected);

                        }
                    }
                });


                llOptions.addView(relativeLayout);
            }

        } else {

            // Other counts use smaller 50 dp cells with a 40 dp background, and only the second
            // tile gets a 10 dp left margin.
            for (int i = 0; i < mOptionsCount; i++) {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 50), DisplayUtil.dip2px(getContext(), 50));
                if (i == 0) {

                } else if (i == 1) {
                    relativeParams.setMargins(DisplayUtil.dip2px(getContext(), 10), 0, 0, 0);
                }
                relativeLayout.setLayoutParams(relativeParams);

                final RelativeLayout relativeLayout1 = new RelativeLayout(getContext());
                relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);
                RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 40), DisplayUtil.dip2px(getContext(), 40));
                relativeLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout1.setLayoutParams(relativeLayoutParams1);

                ImageView imageView = new ImageView(getContext());
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 35), DisplayUtil.dip2px(getContext(), 35));
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params2);
                // Letter icons are given only for indices 0 to 4; a sixth or later tile gets no
                // icon, just its background.
                if (i == 0) {
                    imageView.setImageResource(R.mipmap.ic_a);
                } else if (i == 1) {
                    imageView.setImageResource(R.mipmap.ic_b);
                } else if (i == 2) {
                    imageView.setImageResource(R.mipmap.ic_c);
                } else if (i == 3) {
                    imageView.setImageResource(R.mipmap.ic_d);
                } else if (i == 4) {
                    imageView.setImageResource(R.mipmap.ic_e);
                }
                relativeLayout1.addView(imageView);

                relativeLayout.addView(relativeLayout1);
                optionRelativeBg[i] = relativeLayout1;
                final ImageView imageSelecte = new ImageView(getContext());
                RelativeLayout.LayoutParams layoutParamsSelected = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
                layoutParamsSelected.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageSelecte.setLayoutParams(layoutParamsSelected);
                imageSelecte.setImageResource(R.mipmap.ic_option_seleted);
                imageSelecte.setVisibility(View.GONE);
                relativeLayout.addView(imageSelecte);
                ivSelected[i] = imageSelecte;

                final int finalI = i;


                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In single-choice mode every tile is cleared before the tapped one is
                        // toggled, so at most one stays selected; in multi-choice mode the other
                        // tiles keep their state.
                        if (mVoteType.equals("0")) {
                            for (int j = 0; j < mOptionsCount; j++) {
                                optionRelativeBg[j].setBackgroundResource(R.drawable.vote_options_item_normal);
                                ivSelected[j].setVisibility(View.GONE);
                                selected[j] = false;
                            }
                        }


                        // Tapping a selected tile deselects it, so in single-choice mode tapping
                        // the chosen tile again leaves nothing chosen and submitting then shows
                        // the toast.
                        if (selected[finalI]) {//点击的当前为true

                            selected[finalI] = false;
                            imageSelecte.setVisibility(View.GONE);
                            relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);

                        } else {

                            selected[finalI] = true;
                            imageSelecte.setVisibility(View.VISIBLE);
                            relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_selected);

                        }


                    }
                });


                llOptions.addView(relativeLayout);
            }

        }

    }


    /**
     * Despite the name, this sets the submit listener; the submit button calls it directly, so it
     * has to be set before the user can submit a choice.
     */
    public VoteDialog setOnClickListener(OnSubmitClickListener onSubmitClickListener) {
        mOnSubmitClickListener = onSubmitClickListener;
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
