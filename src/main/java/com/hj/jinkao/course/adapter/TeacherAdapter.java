/*
 * Fills one row per CourseClassTeacher: the head image, then the name and description texts. A
 * null item leaves the recycled row showing whatever it last displayed.
 */
package com.hj.jinkao.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.R;
import com.hj.jinkao.course.bean.CourseClassTeacher;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * 教师列表适配器
 */
public class TeacherAdapter extends BaseQuickAdapter<CourseClassTeacher, BaseViewHolder> {

    public TeacherAdapter(int layoutResId, List<CourseClassTeacher> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseClassTeacher item) {


        ImageView ivTeacherHead=(ImageView)holder.getView(R.id.iv_teacher_head);

        if (item!=null){
            // ImageLoader loads the teacher image URL into the head view without a placeholder, so
            // a recycled row may briefly show the previous teacher's image.
            ImageLoader.loadNormalImg(mContext,item.getTeacherImg(),ivTeacherHead);
            holder.setText(R.id.tv_teacher_name,item.getTeacherName());
            holder.setText(R.id.tv_teacher_info,item.getDescription());

        }
    }
}
