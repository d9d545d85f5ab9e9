/*
 * Shared constants for talking to the platform. They hold a host name, the request and response
 * field names, and integer values for terminal, currency, pay, account, audit, pay type and order
 * states.
 */
package com.xc.sdk.lib.core;

public interface XCSDKParams {
	
	final static String PLATFORM_URL = "sdk-platform.example";
	
	//ANDROID
	final static String CODE = "code";
	final static String INFO = "info";
	final static String DATA = "data";
	
	final static String SIGN = "sign";
	final static String GOODSID = "goodsid";
	final static String GOODSNAME = "goodsname";
	final static String PRICE = "price";
	final static String CURRENCY = "currency";
	final static String ORDERINFO = "orderinfo";
	final static String ORDERID = "orderid";
	final static String NOTIFYURL = "notifyurl";
	final static String CUID = "cuid";
	final static String TRANSID = "transid";
	//sdk
	final static String ACCESSTOKEN = "accesstoken";
	final static String APPID = "appid";
	final static String LNAME = "lname";
	final static String LPASS = "lpass";
	final static String SUID = "suid";
	final static String CHANNELTYPE = "channeltype";
	final static String SIGNTYPE = "signtype";
	final static String GOODSINFO = "goodsinfo";
	
	//TERMINAL
	final static int _terminalAndroid = 1;
	final static int _terminalApple = 2;
	final static int _terminalWphone = 3;
	
	//CURRENCY
	final static int _currencyRmb = 1;
	final static int _currencyDol = 2;

	//PAY
	final static int _payWait = 1;
	final static int _paySuccess = 2;
	final static int _payFailure = 3;
	final static int _payCancel = 4;

	//ACCOUNT
	final static int _accountNormal = 1;
	final static int _accountLock = 2;
	
	//AUDIT
	final static int _audit_apply = 0;
	final static int _audit_pass = 1;
	final static int _audit_fail = 2;
	
	//PAYTYPE
	final static int _payWeixin = 2;	
	final static int _paySandpay = 101;
	final static int _payAlipay = 1;
	final static int _payTenpay = 3;
	
	//ORDER
	final static int _orderWaitPay = 1;
	final static int _orderPaySuccess = 2;
	final static int _orderPayfailure = 3;
	final static int _orderCancel = 4;
	
}
