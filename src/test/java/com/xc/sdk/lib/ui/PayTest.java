/*
 * Drives the pay screen after login. It covers the order display, each pay route, which pay types
 * are offered, a repeated order id, and cancelling. Page payments go through WxpayActivity: the
 * test builds it from the intent PayActivity started and hands its result back by hand, because
 * these screens are built one by one and nothing else delivers that result.
 */
package com.xc.sdk.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.xc.sdk.lib.OrderInfo;
import com.xc.sdk.lib.SdkTestCase;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.XCSdk;
import com.xc.sdk.lib.internal.PlatformSDK;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends SdkTestCase {

	private static OrderInfo order(String orderId) {
		OrderInfo info = new OrderInfo();
		info.setOrderId(orderId);
		info.setGoodId("g1");
		info.setGoodName("钻石");
		info.setPrice(6);
		return info;
	}

	private PayActivity openPay(String orderId, Result game) {
		XCSdk.pay(mGame, order(orderId), game);
		return next(PayActivity.class);
	}

	/**
	 * The pay flow starts its next screen after a server reply, so this polls with peek until an
	 * intent appears and only then consumes it.
	 */
	private static Intent waitForStarted() {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void alipayOrderShowsTheOrderAndReportsItUnpaid() {
		init();
		loginNewPlayer();
		Result game = new Result();
		PayActivity pay = openPay("A1", game);
		// The price label is the whole price followed by 元.
		assertEquals("6元", text(pay, "label_order_price"));
		assertEquals("钻石", text(pay, "label_good_name"));
		assertEquals("A1", text(pay, "label_order_id"));

		((RadioButton) view(pay, "radioAlipay")).setChecked(true);
		click(pay, "btn_pay");
		waitFor(() -> game.mDone);

		// With Alipay picked, the game is told PAY_FAILED with 支付失败 and the pay screen closes.
		assertEquals(XCCode.PAY_FAILED, game.mCode);
		assertEquals("支付失败", game.mText);
		assertTrue(pay.isFinishing());
	}

	@Test
	public void pagePaymentOpensTheUrlAndReportsAMarkedOrderPaid() {
		init();
		loginNewPlayer();
		Result game = new Result();
		PayActivity pay = openPay("B1", game);
		((RadioButton) view(pay, "radioWeixinpay")).setChecked(true);
		click(pay, "btn_pay");
		Intent started = waitForStarted();
		WxpayActivity wxpay = Robolectric.buildActivity(WxpayActivity.class, started).setup().get();
		// WxpayActivity itself opens the pay page as an ACTION_VIEW whose URL carries the payid
		// query.
		Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertTrue(viewer.getDataString().startsWith("http://" + mServer.getHost() + "/pay?payid="));

		// The order is marked paid on the server before btn_ok, so the result query behind that
		// button finds it paid.
		assertTrue(mServer.markPaid("B1"));
		click(wxpay, "btn_ok");
		assertTrue(wxpay.isFinishing());
		// The WxpayActivity result is handed to PayActivity as the system would, and that triggers
		// the success report to the game.
		shadowOf(pay).receiveResult(started, shadowOf(wxpay).getResultCode(), null);
		waitFor(() -> game.mDone);

		assertEquals(XCCode.PAY_SUCCESS, game.mCode);
		assertEquals("支付成功", game.mText);
	}

	@Test
	public void payOffersOnlyThePlatformsTypesAndRefusesARepeatedOrder() {
		init();
		Result loggedOut = new Result();
		// Paying before login fails at once and opens no screen.
		XCSdk.pay(mGame, order("C1"), loggedOut);
		waitFor(() -> loggedOut.mDone);
		assertEquals(XCCode.PAY_FAILED, loggedOut.mCode);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		loginNewPlayer();
		// Narrowing the allowed types to 101 must hide the Alipay and page-pay buttons and leave
		// only radioSandpay.
		PlatformSDK.getInstance().mPaytypes = Arrays.asList("101");
		Result game = new Result();
		PayActivity pay = openPay("C1", game);
		assertEquals(View.GONE, view(pay, "radioAlipay").getVisibility());
		assertEquals(View.GONE, view(pay, "radioWeixinpay").getVisibility());
		assertEquals(View.VISIBLE, view(pay, "radioSandpay").getVisibility());
		((RadioButton) view(pay, "radioSandpay")).setChecked(true);
		click(pay, "btn_pay");
		// Type 101 also goes through WxpayActivity.
		assertEquals(WxpayActivity.class.getName(), waitForStarted().getComponent().getClassName());

		// Reusing order id C1 makes the server refuse it; the screen shows 订单号重复 and the game gets
		// no callback.
		PayActivity again = openPay("C1", game);
		click(again, "btn_pay");
		waitFor(() -> "订单号重复".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(game.mDone);
	}

	@Test
	public void backCancelsThePayment() {
		init();
		loginNewPlayer();
		Result byKey = new Result();
		PayActivity pay = openPay("D1", byKey);
		// The back key cancels the payment: PAY_CANCEL with 支付取消, and the screen closes.
		pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> byKey.mDone);
		assertEquals(XCCode.PAY_CANCEL, byKey.mCode);
		assertEquals("支付取消", byKey.mText);
		assertTrue(pay.isFinishing());

		Result byButton = new Result();
		PayActivity again = openPay("D2", byButton);
		// The imageButton1 button cancels the same way as the back key.
		click(again, "imageButton1");
		waitFor(() -> byButton.mDone);
		assertEquals(XCCode.PAY_CANCEL, byButton.mCode);
		assertTrue(again.isFinishing());
	}
}
