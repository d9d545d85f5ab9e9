/*
 * Covers XCSdk's lifecycle against the PlatformServer. It checks init succeeding and being
 * refused, logout, destroy followed by init keeping stored accounts, and the manifest check. Each
 * test starts from SdkTestCase's fresh server and game activity.
 */
package com.xc.sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.xc.sdk.lib.internal.PlatformSDK;
import com.xc.sdk.lib.internal.Validate;
import com.xc.sdk.lib.internal.XCDB;
import com.xc.sdk.lib.ui.PayActivity;
import com.xc.sdk.stub.PlatformServer;

import java.util.Arrays;

import org.junit.Test;

public class XCSdkTest extends SdkTestCase {

	@Test
	public void initConnectsToThePlatformAndReportsSuccessOnTheMainLooper() {
		Result result = init();

		assertEquals(XCCode.SUCCESS, result.mCode);
		assertEquals("success", result.mText);
		assertEquals(Looper.getMainLooper(), result.mLooper);
		assertTrue(XCSdk.isInitialized());
		assertEquals(APP_ID, XCSdk.getAppId());
		assertEquals("MyGirls", XCSdk.getAppName());
		// The logo path from the connect reply is turned into a full URL on the configured host.
		assertEquals("http://" + mServer.getHost() + "/logo.png", PlatformSDK.getInstance().mLogoUrl);
		assertEquals(Arrays.asList("1", "2", "101"), PlatformSDK.getInstance().mPaytypes);
	}

	@Test
	public void initRefusedByThePlatformReportsAFailure() throws Exception {
		mServer.stop();
		// A server holding a different key rejects the SDK's signs, so init must report FAILED.
		mServer = new PlatformServer(APP_ID, "another-key");
		mServer.start(0);

		Result result = init();

		assertEquals(XCCode.FAILED, result.mCode);
		assertEquals("failed", result.mText);
	}

	@Test
	public void logoutEndsTheLogin() {
		init();
		loginNewPlayer();
		assertTrue(XCSdk.isLogined());

		XCSdk.logout();

		assertFalse(XCSdk.isLogined());
	}

	@Test
	public void destroyReleasesTheAccountStoreAndInitOpensItAgain() {
		init();
		loginNewPlayer();

		XCSdk.destroy();
		// After destroy the account store refuses access with IllegalStateException until init
		// opens it again.
		assertThrows(IllegalStateException.class, () -> XCDB.getInstance().getAccounts());

		init();
		// The account saved by loginNewPlayer survives destroy and is found again after the second
		// init.
		assertEquals(1, XCDB.getInstance().getAccounts().size());
	}

	@Test
	public void manifestCheckNamesAMissingSdkActivity() {
		Validate.hasSkylineActivity(mGame, true);

		// Removing one screen from the shadow package manager makes the check name that screen's
		// class.
		shadowOf(mGame.getPackageManager()).removeActivity(new ComponentName(mGame, PayActivity.class));

		XCException error = assertThrows(XCException.class, () -> Validate.hasSkylineActivity(mGame, true));
		assertTrue(error.getMessage().contains(PayActivity.class.getName()));
		// With shouldThrow false the same gap is only logged and no exception is thrown.
		Validate.hasSkylineActivity(mGame, false);
	}
}
