/*
 * Asks about one payment, identified by the payid that the order reply returned; it is posted
 * under the key payid.
 */
package com.xc.sdk.lib.core.transmit.pay;

import com.xc.sdk.lib.core.transmit.SDKRequest;

/**
 * Request of ServerProtocol.ORDER_RESULT.
 */
public class RequestPayResult implements SDKRequest {
	
	private String mPayid;
	public String getPayid() {
		return mPayid;
	}
	public void setPayid(String mPayid) {
		this.mPayid = mPayid;
	}
}
