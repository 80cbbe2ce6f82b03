package com.hj.jinkao.calculator.EventMessage;

/**
 * Asks the statistics pages to clear their input.
 */
public class ReplayEvent {
}
