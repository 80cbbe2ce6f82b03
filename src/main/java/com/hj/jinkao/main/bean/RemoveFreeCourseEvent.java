/*
 * Carries no data; its type alone is the signal for whoever receives it.
 */
package com.hj.jinkao.main.bean;

public class RemoveFreeCourseEvent {
}
