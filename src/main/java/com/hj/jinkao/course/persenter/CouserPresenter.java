/*
 * Declares an empty class with no fields or methods.
 */
package com.hj.jinkao.course.persenter;

public class CouserPresenter {
}
