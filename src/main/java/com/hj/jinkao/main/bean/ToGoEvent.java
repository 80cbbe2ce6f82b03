/*
 * Holds a type string plus optional payloads. Each of the three constructors fills a different
 * subset and leaves the rest null or false, so a receiver should read only the payload that goes
 * with the type it was given.
 */
package com.hj.jinkao.main.bean;

import com.hj.jinkao.course.bean.AddressBean;
import com.hj.jinkao.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

/**
 * 跳转事件
 */
public class ToGoEvent {
    private String ToGoType;
    /**
     * Public, and also reachable through its getter and setter, so it can be read or replaced
     * directly.
     */
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens;
    private boolean isFree;
    private AddressBean addressBean;

    /**
     * Only the type is set here. The chapter list and address stay null, and isFree stays false.
     */
    public ToGoEvent(String toGoType) {
        ToGoType = toGoType;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this event.
     * The address stays null and isFree false.
     */
    public ToGoEvent(String toGoType, List<CourseDetailChapterRusultBean> mCourseSubjectChildren) {
        ToGoType = toGoType;
        mCourseSubjectChildrens = mCourseSubjectChildren;
    }

    /**
     * Leaves the chapter list null, so receivers of this form must rely on isFree and the address.
     */
    public ToGoEvent(String toGoType, boolean isFree, AddressBean addressBean) {
        ToGoType = toGoType;
        this.isFree = isFree;
        this.addressBean = addressBean;
    }

    public String getToGoType() {
        return ToGoType;
    }

    public void setToGoType(String toGoType) {
        ToGoType = toGoType;
    }

    public List<CourseDetailChapterRusultBean> getmCourseSubjectChildrens() {
        return mCourseSubjectChildrens;
    }

    public void setmCourseSubjectChildrens(List<CourseDetailChapterRusultBean> mCouseSubjectChildrens) {
        this.mCourseSubjectChildrens = mCouseSubjectChildrens;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
