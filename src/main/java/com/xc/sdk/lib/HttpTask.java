/*
 * Sends one API request on a background thread and posts the outcome to a Handler. A success is
 * sent as what 1 with the response text, and an exception as what 0 with its text. Each message
 * carries the callback id that was registered when the task was built.
 */
package com.xc.sdk.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xc.sdk.lib.core.transmit.SDKRequest;
import com.xc.sdk.lib.core.transmit.TransmitRequest;

public class HttpTask extends Thread {
	
	private Handler mHandler;
	private String mApi;
	private SDKRequest mRequest;
	private long mCallbackId;
	
	HttpTask(String api, SDKRequest request, IXCCallback callback, Handler handler){
		
		mApi = api;
		mRequest = request;
		mHandler = handler;
		// Registering in the constructor puts the callback in the map before the thread can post a
		// reply; a null callback yields id 0.
		mCallbackId = CallbackMgr.addCallback(callback);		
	}
	
	@Override
	public final void run() {
		
		Message mg = new Message();
		String response = null;
		
		try {
			response = TransmitRequest.getInstance().sendRequest(mApi, mRequest);
			mg.what = 1;
			Bundle bdata = new Bundle();
			bdata.putString("response",response);
			bdata.putLong("callback", mCallbackId);
			mg.setData(bdata);
			mHandler.sendMessage(mg);
			
		} catch (Exception e) {
			mg.what = 0;
			Bundle bdata = new Bundle();
			bdata.putString("error",e.toString());
			bdata.putLong("callback", mCallbackId);
			mg.setData(bdata);
			mHandler.sendMessage(mg);
		}
	}

}
