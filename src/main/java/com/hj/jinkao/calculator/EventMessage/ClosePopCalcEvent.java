package com.hj.jinkao.calculator.EventMessage;

/**
 * Asks the statistics pages to close their open keypad.
 */
public class ClosePopCalcEvent {
}
