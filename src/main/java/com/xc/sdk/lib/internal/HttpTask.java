/*
 * A thread that registers its callback when it is built and, when run, sends one request to the
 * given api path through TransmitRequest.
 */
package com.xc.sdk.lib.internal;

import com.xc.sdk.lib.IXCCallback;
import com.xc.sdk.lib.core.transmit.SDKRequest;
import com.xc.sdk.lib.core.transmit.TransmitRequest;

public class HttpTask extends Thread {
	private String mApi;
	private SDKRequest mRequest;
	private long mCallbackId;

	HttpTask(String api, SDKRequest request, IXCCallback cb) {
		mApi = api;
		mRequest = request;
		mCallbackId = CallbackManager.addCallback(cb);
	}

	@Override
	public final void run() {
		try {
			TransmitRequest.getInstance().sendRequest(mApi, mRequest);
		} catch (Exception e) {
		}
	}
}
