/*
 * Parsed from the pay-result reply through its setters. A reply without paystate leaves it at 0,
 * which does not count as paid.
 */
package com.xc.sdk.lib.core.transmit.pay;

/**
 * Answer of ServerProtocol.ORDER_RESULT: paystate 1 is paid.
 */
public class ResponsePayResult {
	
	private int mCode;
	private String mMsg;
	private int mPaystate;
	public int getCode() {
		return mCode;
	}
	public void setCode(int mCode) {
		this.mCode = mCode;
	}
	public String getMsg() {
		return mMsg;
	}
	public void setMsg(String mMsg) {
		this.mMsg = mMsg;
	}
	public int getPaystate() {
		return mPaystate;
	}
	public void setPaystate(int mPaystate) {
		this.mPaystate = mPaystate;
	}
}
