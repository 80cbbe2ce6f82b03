package com.hj.jinkao.calculator.EventMessage;

/**
 * Asks the statistics pages to show one decimal place less.
 */
public class PointReduceEvent {
}
