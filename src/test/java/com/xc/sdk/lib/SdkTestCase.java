/*
 * Base for the tests. A fresh PlatformServer on a loopback port and a plain Activity stand in for
 * the game side, and the helpers play the player's taps on the SDK's screens. Each test gets its
 * own server and game activity, and teardown destroys the SDK, so no login or init carries over
 * between tests.
 */
package com.xc.sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xc.sdk.lib.ui.LoginActivity;
import com.xc.sdk.lib.ui.R;
import com.xc.sdk.lib.ui.RegisterActivity;
import com.xc.sdk.stub.PlatformServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's side for the tests: a plain Activity, the platform stand-in on loopback, and the
 * player's taps on the SDK's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

	/**
	 * The SDK and the server share this id and key, so the server accepts the SDK's signs;
	 * XCSdkTest swaps the key to see init refused.
	 */
	protected static final String APP_ID = "10001";
	protected static final String APP_KEY = "app-key";

	protected PlatformServer mServer;
	protected Activity mGame;

	@Before
	public void startPlatform() throws Exception {
		mServer = new PlatformServer(APP_ID, APP_KEY);
		// Port 0 lets the system pick a free port; getHost then reports the real host and port for
		// the SDK to use.
		mServer.start(0);
		mGame = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopPlatform() {
		// Destroying the SDK before stopping the server releases SDK state, such as the account
		// store, that the next test would otherwise inherit.
		XCSdk.destroy();
		mServer.stop();
	}

	protected Result init() {
		XCSdkSetting setting = new XCSdkSetting();
		setting.setAppID(APP_ID);
		setting.setAppKey(APP_KEY);
		setting.setHost(mServer.getHost());
		setting.setPackageName("com.online.mygirlsz");
		setting.setChannelType("1000");
		Result result = new Result();
		XCSdk.init(mGame, setting, result);
		waitFor(() -> result.mDone);
		return result;
	}

	/** Opens the login screen from the game and logs a new player in through quick register. */
	protected Result loginNewPlayer() {
		Result result = new Result();
		XCSdk.login(mGame, result);
		click(next(LoginActivity.class), "btn_register_direct");
		RegisterActivity register = next(RegisterActivity.class);
		// The password shown after the label must be six digits, which means the server's issued
		// password has arrived.
		waitFor(() -> text(register, "password").matches("密码：\\d{6}"));
		click(register, "btn_ok");
		click(next(LoginActivity.class), "btn_ok");
		waitFor(() -> result.mDone);
		assertEquals(XCCode.SUCCESS, result.mCode);
		return result;
	}

	/** Runs the main looper until the condition holds, while the SDK's threads talk to the platform. */
	protected static void waitFor(BooleanSupplier condition) {
		// Ten seconds in all; after that the test fails with "timed out".
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Main-thread messages, the SDK's posted callbacks included, run only when the looper
			// is idled, so each round does that before checking.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the activity that the SDK asked for last, as the system would. */
	protected static <T extends Activity> T next(Class<T> type) {
		// This consumes the latest started intent and checks its target. The screen is then built
		// from that intent so it receives the extras the SDK put in.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static <T extends View> T view(Activity activity, String name) {
		return activity.findViewById(R.id(activity, name));
	}

	protected static String text(Activity activity, String name) {
		return ((TextView) view(activity, name)).getText().toString();
	}

	protected static void type(Activity activity, String name, String text) {
		((TextView) view(activity, name)).setText(text);
	}

	protected static void click(Activity activity, String name) {
		view(activity, name).performClick();
		// Idling after the click runs whatever the click posted before the test looks again.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Records one callback. mDone is volatile and written last, so a test thread that reads it
	 * true also sees the code and text. mCode stays -1 until the callback runs, and mLooper shows
	 * which thread delivered it.
	 */
	public static class Result implements IXCCallback<String> {
		public volatile boolean mDone;
		public int mCode = -1;
		public String mText;
		public Looper mLooper;

		@Override
		public void onFinished(int code, String text) {
			mCode = code;
			mText = text;
			mLooper = Looper.myLooper();
			mDone = true;
		}
	}
}
