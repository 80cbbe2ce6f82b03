package com.hj.jinkao.calculator.EventMessage;

/**
 * Asks the statistics pages to show one more decimal place.
 */
public class PointPlusEvent {
}
