/*
 * Carries the account and password for creating a player. It goes through
 * TransmitRequest.sendRequest, so the getter names account and pass become the posted JSON keys.
 */
package com.xc.sdk.lib.core.transmit.auth;

import com.xc.sdk.lib.core.transmit.SDKRequest;

/**
 * Request of ServerProtocol.REGISTER; an empty account asks the server to issue one.
 */
public class RequestRegister implements SDKRequest {
	
	private String mAccount;
	private String mPass;
	public String getAccount() {
		return mAccount;
	}
	public void setAccount(String mAccount) {
		this.mAccount = mAccount;
	}
	public String getPass() {
		return mPass;
	}
	public void setPass(String mPass) {
		this.mPass = mPass;
	}
}
