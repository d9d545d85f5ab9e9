/*
 * TransmitRequest.init fills this from the connect reply through its setters, so the JSON keys
 * code, logo and paytypes land here. A key missing from the reply leaves 0 or null.
 */
package com.xc.sdk.lib.core.transmit.conn;

/**
 * Answer of ServerProtocol.INIT; paytypes is a comma list such as "1,2,101".
 */
public class ResponseConnect {
	
	private int mCode;
	private String mLogo;
	private String mPaytypes;
	public int getCode() {
		return mCode;
	}
	public void setCode(int mCode) {
		this.mCode = mCode;
	}
	public String getLogo() {
		return mLogo;
	}
	public void setLogo(String mLogo) {
		this.mLogo = mLogo;
	}
	public String getPaytypes() {
		return mPaytypes;
	}
	public void setPaytypes(String mPaytypes) {
		this.mPaytypes = mPaytypes;
	}
}
