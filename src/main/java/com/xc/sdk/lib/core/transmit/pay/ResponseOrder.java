/*
 * Parsed from the order reply through its setters, by JSON key name. code and msg carry the
 * server's verdict. payid names the payment that a later RequestPayResult asks about. Keys absent
 * from the reply leave 0 or null.
 */
package com.xc.sdk.lib.core.transmit.pay;

/**
 * Answer of ServerProtocol.ORDER: content is handed to the provider's PayTask, url is the pay page.
 */
public class ResponseOrder {
	
	private int mCode;
	private String mMsg;
	private String mPayid;
	private String mContent;
	private String mUrl;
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
	public String getPayid() {
		return mPayid;
	}
	public void setPayid(String mPayid) {
		this.mPayid = mPayid;
	}
	public String getContent() {
		return mContent;
	}
	public void setContent(String mContent) {
		this.mContent = mContent;
	}
	public String getUrl() {
		return mUrl;
	}
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}
}
