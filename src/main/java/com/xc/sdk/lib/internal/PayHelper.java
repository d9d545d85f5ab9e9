/*
 * Turns an OrderInfo into an order request, sends it to the ORDER endpoint and maps the JSON reply
 * onto ResponseOrder. doPay runs that request off the UI thread, shows toasts on failure, and on
 * success stores the returned payid in a static field. It then branches on pay type: it runs
 * Alipay in place, or opens WxpayActivity on the server-supplied url. requestOrderResult later
 * queries ORDER_RESULT with that stored payid, so it only makes sense after a successful doPay.
 */
package com.xc.sdk.lib.internal;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.xc.sdk.lib.OrderInfo;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.core.XCSDKParams;
import com.xc.sdk.lib.core.transmit.TransmitRequest;
import com.xc.sdk.lib.core.transmit.pay.RequestOrder;
import com.xc.sdk.lib.core.transmit.pay.RequestPayResult;
import com.xc.sdk.lib.core.transmit.pay.ResponseOrder;
import com.xc.sdk.lib.core.transmit.pay.ResponsePayResult;
import com.xc.sdk.lib.ui.PayActivity;
import com.xc.sdk.lib.ui.WxpayActivity;

/**
 * @function:支付辅助类
 */
public class PayHelper {
	String TAG = "PayMainActivity";
	/**
	 * Shared between doPay and requestOrderResult; it is overwritten by every successful order and
	 * stays null until the first one.
	 */
	static public String payid;
	/**
	 * @function:发起支付请求
	 * @param orderInfo
	 * @return
	 * @throws Exception
	 */
	public static ResponseOrder requestOrder(OrderInfo orderInfo) throws Exception {
		RequestOrder order = new RequestOrder();
		order.setOrderid(orderInfo.getOrderId());
		order.setGoodsid(orderInfo.getGoodId());
		order.setGoodsinfo(orderInfo.getGoodInfo());
		order.setGoodsname(orderInfo.getGoodName());
		order.setPaytype(orderInfo.getPaytype());
		order.setPrice(orderInfo.getPrice());
		order.setExtinfo(orderInfo.getExtInfo());
		order.setNotifyurl(orderInfo.getNotifyUrl());
		// The account id comes from PlatformSDK's current user, not from OrderInfo, so initSDK or
		// login must already have filled it in.
		order.setAccountid(PlatformSDK.getInstance().getAccountid());
		order.setRoleid(orderInfo.getRoleid());
		order.setRolename(orderInfo.getRolename());
		order.setServerid(orderInfo.getServerid());
		order.setServername(orderInfo.getServername());
		String orderResStr = TransmitRequest.getInstance().sendRequest(ServerProtocol.ORDER, order);
		Log.d("Skyline","order:"+orderResStr);
		// Parsed into a generic JSONObject first, then mapped field by field onto ResponseOrder.
		JSONObject orderResJson = JSON.parseObject(orderResStr);
		return JSON.toJavaObject(orderResJson, ResponseOrder.class);
	}

	/**
	 * @function:处理支付请求并调起支付
	 * @param ctx
	 * @param orderInfo
	 */
	public static void doPay(final PayActivity ctx, final OrderInfo orderInfo) {
		PlatformSDK.getInstance().getPayResultListenerId();
		// The order request and PayTask.pay both block, so they run on this worker thread; every
		// Toast is sent back through runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResponseOrder res = null;
				try {
					res = requestOrder(orderInfo);
				} catch (Exception e) {
					ctx.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ctx, "支付请求错误，请稍后再试", Toast.LENGTH_LONG).show();
						}
					});
					return;
				}
				// A non-success code shows the server's msg and ends the flow without setting
				// payid.
				if (res.getCode() != XCCode.SUCCESS) {
					final String msg = res.getMsg();
					ctx.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
						}
					});
					return;
				}else {
					payid=res.getPayid();
				}
				if (orderInfo.getPaytype() == XCSDKParams._payAlipay) {// 阿里支付
					// PayTask.pay blocks until the Alipay flow ends and returns its result string,
					// which AlipayResult splits into memo and resultStatus.
					PayTask pay = new PayTask(ctx);
					String result = pay.pay(res.getContent());
					AlipayResult alipayResult = new AlipayResult(result);
					Intent intent = new Intent();
					intent.putExtra("memo", alipayResult.getMemo());
					intent.putExtra("resultStatus", alipayResult.getResultStatus());
					// The Alipay outcome is handed straight to the activity's onActivityResult
					// with request code 1001, the same code the two web branches use with
					// startActivityForResult.
					ctx.onActivityResult(1001, Activity.RESULT_CANCELED, intent);
				} else if (orderInfo.getPaytype() == XCSDKParams._payWeixin) {// 微信
					Intent intent = new Intent();
					intent.setClass(ctx, WxpayActivity.class);
					intent.putExtra("url",res.getUrl());
					intent.putExtra("title", "跳转支付");
					ctx.startActivityForResult(intent, 1001);
				}else if(orderInfo.getPaytype() == XCSDKParams._paySandpay){
					Intent intent = new Intent();
					intent.setClass(ctx, WxpayActivity.class);
					intent.putExtra("url",  res.getUrl());
					intent.putExtra("title", "跳转支付");
					ctx.startActivityForResult(intent, 1001);
				}
			}
		}).start();
	}

	public static ResponsePayResult requestOrderResult() throws Exception {
		RequestPayResult orderResult = new RequestPayResult();
		// Uses the payid from the last successful doPay; it is null if none has happened.
		orderResult.setPayid(payid);
		String orderResstr = TransmitRequest.getInstance().sendRequest(ServerProtocol.ORDER_RESULT, orderResult);
		Log.d("XCSDK","order:"+orderResstr);
		JSONObject orderResJson = JSON.parseObject(orderResstr);
		return JSON.toJavaObject(orderResJson, ResponsePayResult.class);
	}
}
