/*
 * Shows the chapter catalogue of one course as a single flat list. newInstance stores the course
 * in the fragment arguments, onCreate reads it back, and initView asks a CourseCatalogPresenter
 * for that course's catalogue. showCourseSubjedtCatalogList flattens the returned subjects and
 * chapters into courseSubjectSectionList, which backs the adapter.
 */
package com.hj.jinkao.course.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hj.jinkao.R;
import com.hj.jinkao.course.adapter.CourseSubjectCatalogAdapter;
import com.hj.jinkao.course.bean.CourseClassChildren;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.course.bean.CourseSubjectCatalogBean;
import com.hj.jinkao.course.bean.CourseSubjectCatalogSection;
import com.hj.jinkao.course.bean.CourseSubjectSection;
import com.hj.jinkao.course.contract.CourseCatalogContact;
import com.hj.jinkao.course.persenter.CourseCatalogPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.widgets.MyScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseCatalogFragment extends BaseFragment implements CourseCatalogContact.View {

    private CourseCatalogPresenter mCourseCatalogPresenter;

    @BindView(R.id.rv_course_catalog)
    RecyclerView rvCourseCatalog;
    @BindView(R.id.myscroll)
    MyScrollview myscroll;
    /**
     * Null when the fragment has no arguments, in which case initView requests no catalogue.
     */
    private CourseClassChildren mCourseClassChildren;
    private List<CourseSubjectCatalogSection> mCourseSubjectCatalogSections = new ArrayList<>();
    private CourseSubjectCatalogAdapter courseSubjectCatalogAdapter;
    /**
     * Flat list backing the adapter: one entry built from each subject name, followed by one entry
     * per chapter of that subject.
     */
    private List<CourseSubjectSection> courseSubjectSectionList = new ArrayList<>();


    @Override
    protected void findView() {

    }

    @Override
    public void getMapResult(Map<String, List<CourseSubjectCatalogBean>> map) {
    }


    @Override
    protected void initView() {
        mCourseCatalogPresenter = new CourseCatalogPresenter(mActivity, this);
        if (mCourseClassChildren != null) {
            mCourseCatalogPresenter.getCourseSubjedtCatalogList(mCourseClassChildren.getCourseId());
        }
        // The adapter gets an item layout and a section layout and works on
        // courseSubjectSectionList directly.
        courseSubjectCatalogAdapter = new CourseSubjectCatalogAdapter(R.layout.item_course_subject_catalog, R.layout.item_course_subject_catalog_setion, courseSubjectSectionList);
        rvCourseCatalog.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseCatalog.setAdapter(courseSubjectCatalogAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showCourseSubjedtCatalogList(List<CourseDetailChapterRusultBean> courseDetailChapterRusultBeans) {
        // A null or empty result changes nothing and triggers no refresh.
        if (courseDetailChapterRusultBeans != null && courseDetailChapterRusultBeans.size() > 0) {
            for (int i = 0; i < courseDetailChapterRusultBeans.size(); i++) {
                CourseDetailChapterRusultBean courseDetailChapterRusultBean = courseDetailChapterRusultBeans.get(i);
                // For subject A with 3 chapters and subject B with none, the list gains A, its 3
                // chapters, then B: five entries.
                courseSubjectSectionList.add(new CourseSubjectSection(true, courseDetailChapterRusultBean.getSubjectName()));
                if (courseDetailChapterRusultBean.getChapters() != null && courseDetailChapterRusultBean.getChapters().size() > 0) {
                    for (int j = 0; j < courseDetailChapterRusultBean.getChapters().size(); j++) {
                        // Only the first chapter of each subject gets the try flag set.
                        if (j == 0) {
                            courseDetailChapterRusultBean.getChapters().get(j).setShowTry(true);
                        }
                        courseSubjectSectionList.add(new CourseSubjectSection(courseDetailChapterRusultBean.getChapters().get(j)));
                    }
                }
            }
            // Entries are appended to whatever is already in the list, so a second delivery adds
            // them again after the first.
            courseSubjectCatalogAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 实例化
     */
    public static CourseCatalogFragment newInstance(CourseClassChildren mCourseClassChildren) {
        // The course travels as a Serializable in the arguments Bundle, which Android keeps when
        // it recreates the fragment.
        CourseCatalogFragment newInstance = new CourseCatalogFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseClassChildren", mCourseClassChildren);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read back under the same key newInstance used.
            mCourseClassChildren = (CourseClassChildren) getArguments().getSerializable("courseClassChildren");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_course_catalog, container, false);
    }
}
