package com.hj.jinkao.questions.bean;

/**
 * Asks the exam screen to drop its floating calculator screenshot.
 */
public class FloatEvent {
}
