/*
 * Response codes that match XCCode value for value from 0 through 402. XCCode also defines the 5xx
 * pay codes, which have no entry here.
 */
package com.xc.sdk.lib.core;

public interface XCSDKCode {
	
	final static int _responseSuccess     = 0;
	final static int _responseFailure     = 1;
	
	final static int _appIsNull           = 101;
	final static int _signVerifyError     = 102;
	final static int _paramVerifyError     = 103;
	
	//USER
	final static int _accountRegisterFailure = 201;
	final static int _accountIsExist = 202;
	final static int _accountIsNull = 203;
	final static int _accountPassError = 204;
	final static int _accessTokenCraeteError = 205;
	
	//ORDER
	final static int _orderCreateFailure = 301;
	final static int _orderIsRepeat = 302;
	final static int _orderIsNull = 303;
	
	//ACCESSTOKEN
	final static int _accessTokenIsNull = 401;
	final static int _accessTokenTimeout = 402;
}
