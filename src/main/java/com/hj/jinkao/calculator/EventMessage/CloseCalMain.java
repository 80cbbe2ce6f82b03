package com.hj.jinkao.calculator.EventMessage;

/**
 * Asks the calculator menu to close (a calculator is pinned and goes to the back).
 */
public class CloseCalMain {
}
