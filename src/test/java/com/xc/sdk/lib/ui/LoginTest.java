/*
 * Drives the login screen. One test covers a good login and what the SDK remembers afterwards; the
 * other covers failures that must leave the screen open. Each test registers alice01 directly
 * through PlatformSDK and then opens the screen via XCSdk.login, as a game would.
 */
package com.xc.sdk.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.xc.sdk.lib.SdkTestCase;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.XCSdk;
import com.xc.sdk.lib.internal.PlatformSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends SdkTestCase {

	/** Registers alice01 and opens the login screen from the game. */
	private LoginActivity openLogin(Result game) {
		Result registered = new Result();
		// Registering through PlatformSDK skips the register screen and makes the account exist on
		// the server before login.
		PlatformSDK.getInstance().register("alice01", "secret1", registered);
		waitFor(() -> registered.mDone);
		XCSdk.login(mGame, game);
		return next(LoginActivity.class);
	}

	@Test
	public void loginHandsTheGameItsTokenAndTheNextInitFillsTheFields() throws Exception {
		init();
		Result game = new Result();
		LoginActivity login = openLogin(game);
		type(login, "account", "alice01");
		type(login, "password", "secret1");

		click(login, "btn_ok");
		waitFor(() -> game.mDone);

		assertEquals(XCCode.SUCCESS, game.mCode);
		JSONObject json = new JSONObject(game.mText);
		assertEquals("alice01", json.getString("account"));
		assertEquals(XCSdk.getAccessToken(), json.getString("accesstoken"));
		assertTrue(json.getString("accountid").length() > 0);
		assertTrue(XCSdk.isLogined());
		assertTrue(login.isFinishing());

		String firstToken = XCSdk.getAccessToken();
		// Built without an intent, this screen fills its fields by itself. Pressing OK untyped
		// still logs in again, which shows as a new access token.
		LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(second, "btn_ok");
		waitFor(() -> !firstToken.equals(XCSdk.getAccessToken()));

		// After a new init, the login screen shows the remembered account and password, hides
		// quick register and shows btn_kefu.
		init();
		XCSdk.login(mGame, new Result());
		LoginActivity again = next(LoginActivity.class);
		assertEquals("alice01", text(again, "account"));
		assertEquals("secret1", text(again, "password"));
		assertEquals(View.GONE, view(again, "btn_register_direct").getVisibility());
		assertEquals(View.VISIBLE, view(again, "btn_kefu").getVisibility());
	}

	@Test
	public void loginFailuresShowAToastAndKeepTheScreen() {
		init();
		Result game = new Result();
		LoginActivity login = openLogin(game);

		// Only the password is typed, so the account the screen already shows is checked and the
		// server's wrong-password text appears as a toast.
		type(login, "password", "wrong1");
		click(login, "btn_ok");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(login, "account", "nobody1");
		click(login, "btn_ok");
		waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));

		// With the server gone, the request fails and the toast shows the HTTP error text.
		mServer.stop();
		click(login, "btn_ok");
		waitFor(() -> "Http error!".equals(ShadowToast.getTextOfLatestToast()));

		// None of the three failures closes the screen, calls back the game or marks a login.
		assertFalse(login.isFinishing());
		assertFalse(game.mDone);
		assertFalse(XCSdk.isLogined());
	}
}
