/*
 * Carries no data; receivers react to the event type alone.
 */
package com.hj.jinkao.cfa.event;

public class CfaAgreeProtocolEvent {
}
