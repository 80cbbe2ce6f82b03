/*
 * Carries a single boolean that receivers read through isRefreshed. The field initializer false is
 * always overwritten by the constructor.
 */
package com.hj.jinkao.main.bean;

public class RefreshMessageEvent {
	private  boolean isRefreshed=false;
	public RefreshMessageEvent(boolean isRefreshed) {
		this.isRefreshed=isRefreshed;
	}
	public boolean isRefreshed() {
		return isRefreshed;
	}
	public void setRefreshed(boolean isRefreshed) {
		this.isRefreshed = isRefreshed;
	}
	
}
