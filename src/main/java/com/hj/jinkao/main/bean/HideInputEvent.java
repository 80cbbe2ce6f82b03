/*
 * Event class with no fields; its type alone is the signal.
 */
package com.hj.jinkao.main.bean;

public class HideInputEvent {
}
