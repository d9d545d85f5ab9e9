/*
 * Holds the SDK's guard checks. They cover null arguments, whether XCSdk.init has run, and whether
 * the host app declares the SDK screens and holds the internet permission. The two manifest checks
 * take shouldThrow and share fail, so one caller can stop on a bad setup while another only logs
 * it.
 */
package com.xc.sdk.lib.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.xc.sdk.lib.XCException;
import com.xc.sdk.lib.XCSdk;
import com.xc.sdk.lib.ui.LoginActivity;
import com.xc.sdk.lib.ui.PayActivity;
import com.xc.sdk.lib.ui.RegisterActivity;
import com.xc.sdk.lib.ui.WxpayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Validate {
	
	private static final String TAG = "Validate";
	
	/** SDK 的界面，须在游戏的 AndroidManifest.xml 中声明 */
	private static final List<String> SDK_ACTIVITIES = Arrays.asList(LoginActivity.class.getName(),
			RegisterActivity.class.getName(), PayActivity.class.getName(), WxpayActivity.class.getName());
	
	/**
	 * Throws NullPointerException with the argument's name in the message. Only null is refused,
	 * so an empty string passes.
	 */
	public static void notNull(Object arg, String name) {
		if (arg == null) {
			throw new NullPointerException("Argument '" + name + "' cannot be null");
		}
	}
	
	/**
	 * XCException is thrown here without a throws clause, so it is unchecked and ends the calling
	 * SDK method at once.
	 */
	public static void sdkInitialized() {
		if (!XCSdk.isInitialized()) {
			throw new XCException("The SDK has not been initialized, make sure to call XCSdk.init() first.");
		}
	}
	
	/**
	 * Starts with all four screens marked missing and removes each one the package declares,
	 * matching ActivityInfo.name by exact class name. If the package lookup fails, nothing is
	 * removed and all four are reported.
	 */
	public static void hasSkylineActivity(Context context, boolean shouldThrow) {
		List<String> missing = new ArrayList<String>(SDK_ACTIVITIES);
		try {
			ActivityInfo[] activities = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			if (activities != null) {
				for (ActivityInfo activity : activities) {
					missing.remove(activity.name);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (!missing.isEmpty()) {
			fail("AndroidManifest.xml does not declare the SDK activities " + missing, shouldThrow);
		}
	}
	
	public static void hasInternetPermissions(Context context, boolean shouldThrow) {
		if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
			fail("No internet permissions granted for the app, please add "
					+ "<uses-permission android:name=\"android.permission.INTERNET\" /> to your AndroidManifest.xml.",
					shouldThrow);
		}
	}
	
	/**
	 * With shouldThrow true the caller is aborted by XCException. With false the message is only
	 * logged under the tag Validate and the caller goes on.
	 */
	private static void fail(String message, boolean shouldThrow) {
		if (shouldThrow) {
			throw new XCException(message);
		}
		Log.w(TAG, message);
	}
}
