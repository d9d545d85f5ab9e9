/*
 * Result codes given to callbacks: 0 for success, 1 for a generic failure, and three-digit codes
 * grouped by hundreds. The groups cover app, user, order, token and pay outcomes.
 */
package com.xc.sdk.lib;

public interface XCCode {
	
	final int SUCCESS = 0;
	final int FAILED = 1;
	
	final int APP_NOT_EXIST          = 101;
	final int SIGN_VERIFY_ERROR      = 102;
	final int PARAM_VERIFY_ERROR      = 103;
	
	//USER
	final int ACCOUNT_REGISTER_FAILED = 201; 
	final int ACCOUNT_IS_EXIST = 202; 
	final int ACCOUNT_NOT_EXIST = 203; 
	final int WRONG_PASSWORD = 204; 
	final int ACCESSTOKEN_CREATE_FAILED = 205; 
	
	//ORDER
	final int ORDER_CREATE_FAILED = 301;
	final int ORDER_REPEATED = 302;
	final int ORDER_NOT_EXIST = 303;
	
	//ACCESSTOKEN
	final int NULL_ACCESSTOKEN = 401;
	final int ACCESSTOKEN_TIMEOUT = 402;
	
	//PAY
	final int PAY_SUCCESS = 501;
	final int PAY_FAILED = 502;
	final int PAY_CANCEL = 503;
	final int PAY_WAIT = 504;
}
