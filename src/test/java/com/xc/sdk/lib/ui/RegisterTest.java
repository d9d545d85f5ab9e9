/*
 * Tests both registration paths through the login flow: each test calls init, starts XCSdk.login,
 * and reaches RegisterActivity from LoginActivity by its quick or detail button. Views are driven
 * by name through the SdkTestCase helpers. Outcomes are read from view texts, the latest
 * Robolectric toast, or the Result given to login.
 */
package com.xc.sdk.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xc.sdk.lib.SdkTestCase;
import com.xc.sdk.lib.XCSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends SdkTestCase {

	/**
	 * Starts login with a throwaway Result, so callers get only the register form; it is called
	 * again after a register finishes to reopen the form.
	 */
	private RegisterActivity openDetail() {
		XCSdk.login(mGame, new Result());
		click(next(LoginActivity.class), "btn_register_detail");
		return next(RegisterActivity.class);
	}

	@Test
	public void quickRegisterShowsTheIssuedAccountAndLogsInWithIt() {
		init();
		Result game = new Result();
		XCSdk.login(mGame, game);
		click(next(LoginActivity.class), "btn_register_direct");
		RegisterActivity register = next(RegisterActivity.class);
		// The labels are filled asynchronously, so the test waits for a full six-digit password
		// before cutting the label prefixes off with substring.
		waitFor(() -> text(register, "password").matches("密码：\\d{6}"));
		String account = text(register, "account").substring("账号：".length());
		String password = text(register, "password").substring("密码：".length());

		// Confirming must carry the issued account and password into the login form, so the user
		// signs in without retyping them.
		click(register, "btn_ok");
		LoginActivity login = next(LoginActivity.class);
		assertEquals(account, text(login, "account"));
		assertEquals(password, text(login, "password"));
		click(login, "btn_ok");
		waitFor(() -> game.mDone);

		assertEquals(0, game.mCode);
		assertTrue(XCSdk.isLogined());
	}

	@Test
	public void detailRegisterOpensTheLoginScreenWithTheNewAccount() {
		init();
		RegisterActivity register = openDetail();
		type(register, "account", "bob0001");
		type(register, "password", "secret1");

		click(register, "btn_ok");
		waitFor(register::isFinishing);

		assertEquals("bob0001", text(next(LoginActivity.class), "account"));
		click(openDetail(), "btn_back");
		next(LoginActivity.class);
	}

	@Test
	public void detailRegisterRejectsBadInputAndATakenAccount() {
		init();
		RegisterActivity register = openDetail();
		// Each row holds account, password and the expected toast. The lengths probe both limits:
		// 4 characters is below the minimum of 5, and 19 is above the maximum of 18.
		String[][] cases = { { "", "secret1", "账号不能为空" }, { "abcd", "secret1", "账号不能少于5位字符" },
				{ "abcdefghijklmnopqrs", "secret1", "账号不能大于18位字符" }, { "abcde", "", "密码不能为空" },
				{ "abcde", "12345", "密码不能少于6位" } };
		for (String[] c : cases) {
			type(register, "account", c[0]);
			type(register, "password", c[1]);
			click(register, "btn_ok");
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// Eighteen characters is the longest allowed, so this succeeds and leaves the account
		// taken for the duplicate attempt below.
		type(register, "account", "abcdefghijklmnopqr");
		type(register, "password", "123456");
		click(register, "btn_ok");
		waitFor(register::isFinishing);
		next(LoginActivity.class);

		RegisterActivity again = openDetail();
		type(again, "account", "abcdefghijklmnopqr");
		type(again, "password", "123456");
		click(again, "btn_ok");
		waitFor(() -> "该帐号已被注册！".equals(ShadowToast.getTextOfLatestToast()));
		// A taken account keeps the form open so the user can choose another name.
		assertFalse(again.isFinishing());
	}

	@Test
	public void quickRegisterFailureIsNotShownAsAnAccount() {
		init();
		XCSdk.login(mGame, new Result());
		// With the server stopped, the quick register request fails, and the account label must
		// stay empty rather than show a made-up account.
		mServer.stop();
		click(next(LoginActivity.class), "btn_register_direct");
		RegisterActivity register = next(RegisterActivity.class);

		waitFor(() -> "注册失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", text(register, "account"));
	}
}
