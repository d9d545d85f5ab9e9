package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the payment provider's SDK, which is a billing service and is not rebuilt here.
 * It takes the order text from the platform and always answers that nothing was paid, in the
 * provider's result text form.
 */
public class PayTask {
	
	/**
	 * The activity is ignored here; the real SDK shows its payment screens from it.
	 */
	public PayTask(Activity activity) {
	}
	
	public String pay(String orderInfo) {
		return "resultStatus={4000};memo={未支付};result={}";
	}
}
