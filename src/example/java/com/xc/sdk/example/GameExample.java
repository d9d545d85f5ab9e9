/*
 * Plays one whole session the way a game would. It calls XCSdk.init, then XCSdk.login through the
 * login and quick-register screens, then one XCSdk.pay through the pay screen, and ends with
 * logout and destroy. Each asynchronous call gets its own Result, and waitFor runs the main looper
 * until that Result is done, so no step starts before the one before it has called back. Outcomes
 * are printed, not asserted, so this run shows the flow rather than checking it.
 */
package com.xc.sdk.example;

import android.widget.RadioButton;

import com.xc.sdk.lib.OrderInfo;
import com.xc.sdk.lib.SdkTestCase;
import com.xc.sdk.lib.XCSdk;
import com.xc.sdk.lib.XCSdkSetting;
import com.xc.sdk.lib.ui.LoginActivity;
import com.xc.sdk.lib.ui.PayActivity;
import com.xc.sdk.lib.ui.RegisterActivity;

import org.junit.Test;

/**
 * The game's part: init, login through the SDK's screens, one pay by pay type 1, logout and
 * destroy, against the platform stand-in that SdkTestCase starts on a free loopback port, with
 * a plain Activity as the game. Run with: mvn -B test -Dtest=GameExample
 */
public class GameExample extends SdkTestCase {

	@Test
	public void play() {
		XCSdkSetting setting = new XCSdkSetting();
		setting.setAppID(APP_ID);
		setting.setAppKey(APP_KEY);
		setting.setHost(mServer.getHost());
		setting.setPackageName("com.online.mygirlsz");
		Result init = new Result();
		XCSdk.init(mGame, setting, init);
		waitFor(() -> init.mDone);
		System.out.println("init: " + init.mCode + " " + init.mText);

		Result login = new Result();
		XCSdk.login(mGame, login);
		click(next(LoginActivity.class), "btn_register_direct");
		RegisterActivity register = next(RegisterActivity.class);
		// The password field at first shows only its label. Once it holds more than that, the
		// server's issued password has arrived and the account can be confirmed.
		waitFor(() -> text(register, "password").length() > "密码：".length());
		System.out.println("quick register: " + text(register, "account") + " " + text(register, "password"));
		click(register, "btn_ok");
		click(next(LoginActivity.class), "btn_ok");
		waitFor(() -> login.mDone);
		System.out.println("login: " + login.mCode + " " + login.mText);
		System.out.println("access token: " + XCSdk.getAccessToken());

		OrderInfo order = new OrderInfo();
		// A time-based id keeps reruns from reusing an order id, which the server refuses as a
		// repeated order.
		order.setOrderId("order-" + System.currentTimeMillis());
		order.setGoodId("diamond-60");
		order.setGoodName("60 钻石");
		order.setPrice(6);
		Result pay = new Result();
		XCSdk.pay(mGame, order, pay);
		// Alipay is picked by checking its radio button directly before pressing pay.
		PayActivity payScreen = next(PayActivity.class);
		((RadioButton) view(payScreen, "radioAlipay")).setChecked(true);
		click(payScreen, "btn_pay");
		waitFor(() -> pay.mDone);
		System.out.println("pay: " + pay.mCode + " " + pay.mText);

		XCSdk.logout();
		System.out.println("logout: logged in " + XCSdk.isLogined());
		XCSdk.destroy();
		System.out.println("destroy: done");
	}
}
