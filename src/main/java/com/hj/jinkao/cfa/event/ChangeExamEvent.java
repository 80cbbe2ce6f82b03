/*
 * Carries no data; posting an instance is the whole message.
 */
package com.hj.jinkao.cfa.event;

public class ChangeExamEvent {

    public ChangeExamEvent() {

    }
}
