/*
 * Carries one network state string, set at construction and replaceable through its setter; no
 * check is made on its value.
 */
package com.hj.jinkao.my.bean;

public class NetworkConnectStateMessageEvent {
	private String netWorkState;

	public NetworkConnectStateMessageEvent(String netWorkState) {
		this.netWorkState = netWorkState;
	}

	public String getNetWorkState() {
		return netWorkState;
	}

	public void setNetWorkState(String netWorkState) {
		this.netWorkState = netWorkState;
	}
}
