package com.hj.jinkao.questions.bean;

/**
 * Posted when the exam date has been saved.
 */
public class SetExamDataSuccessMessage {
}
