/*
 * Runs on the Handler's thread and turns a finished request message into one callback call,
 * claiming the callback by the id stored in the bundle.
 */
package com.xc.sdk.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xc.sdk.lib.util.XCUtil;

public class CallbackHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		
		Bundle bundle = msg.getData();
		
		IXCCallback callback = CallbackMgr.removeCallback(bundle.getLong("callback"));
		
		// no callback was registered for this request
		if (callback == null) {
			return;
		}
		
		// what 0 means the request threw, so the code is always FAILED with the error text.
		if (msg.what == 0) {
			callback.onFinished(XCCode.FAILED, bundle.getString("error"));
		} else {
			String result = bundle.getString("response");
			callback.onFinished(XCUtil.getReponseCode(result), result);
		}
	}
}
