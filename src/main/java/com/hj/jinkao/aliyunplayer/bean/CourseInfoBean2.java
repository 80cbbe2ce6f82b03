package com.hj.jinkao.aliyunplayer.bean;

/**
 * Whether a course is open to the user (getCourseInfo2). Only its type is used.
 */
public class CourseInfoBean2 {
}
