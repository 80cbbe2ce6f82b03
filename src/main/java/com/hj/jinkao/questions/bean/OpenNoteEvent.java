package com.hj.jinkao.questions.bean;

/**
 * Asks the exam screen to open the note of the current question.
 */
public class OpenNoteEvent {
}
