/*
 * Static entry point that holds app-wide state set by init and forwards login, logout, pay and
 * token calls to the PlatformSDK singleton. The getters for the context, app id and app name call
 * Validate.sdkInitialized first, so init must run before them. login, logout, getAccessToken and
 * doPay make no such check.
 */
package com.xc.sdk.lib;

import android.app.Activity;
import android.content.Context;

import com.xc.sdk.lib.internal.CallbackManager;
import com.xc.sdk.lib.internal.PlatformSDK;
import com.xc.sdk.lib.internal.Validate;
import com.xc.sdk.lib.internal.XCDB;

public final class XCSdk {
    
	private static Context applicationContext;
									
    private static volatile String applicationId;
    private static volatile String applicationName;

    private static Boolean sdkInitialized = false;

    private static Boolean isDebugEnabled = false;
    
    public static Boolean useTrackingIO        = false;
    
    public static synchronized boolean isInitialized() {
        return sdkInitialized;
    }
    
    public static boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        isDebugEnabled = enabled;
    }
    
	public static Context getApplicationContext() {
		
		Validate.sdkInitialized();

		return applicationContext;
	}

	public static String getAppId() {
		Validate.sdkInitialized();
		return XCSdk.applicationId;
	}
	
	public static String getAppName() {
        Validate.sdkInitialized();
        return XCSdk.applicationName;
    }
	
	public static void init(Activity activity, XCSdkSetting appsetting, IXCCallback<String> callback){
		Validate.notNull(activity, "applicationContext");
        Validate.hasSkylineActivity(activity, false);
        Validate.hasInternetPermissions(activity, false);
        
        // The application context is stored rather than the Activity, so the kept reference does
        // not hold that Activity.
        applicationContext = activity.getApplicationContext();
        applicationId = appsetting.getAppID();
        applicationName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        PlatformSDK.getInstance().initSDK(activity, appsetting, callback);
        
        // The flag is set last, after initSDK returns, so if a validation or initSDK throws, it
        // stays false.
        sdkInitialized = true;
	}

	public static void login(Context context , IXCCallback<String> callback)
	{
		PlatformSDK.getInstance().doLogin(context, callback);
	}
	
	public static void logout()
	{
		PlatformSDK.getInstance().logout();
	}
	
	public static void pay(Context context , OrderInfo info, IXCCallback<String> callback)
	{
		if(isLogined()){
			PlatformSDK.getInstance().doPay(context, info, callback);
		}else{
			// Without a login, the callback is registered and dispatched at once with PAY_FAILED
			// and a not-logged-in message.
			CallbackManager.dispatch(CallbackManager.addCallback(callback), XCCode.PAY_FAILED, "未登录");
		}
		
	}
	/**
	 * Unlike pay, this goes straight to PlatformSDK with no login check.
	 */
	public static void doPay(Context context , OrderInfo info, IXCCallback<String> callback)
	{
		PlatformSDK.getInstance().doPay(context, info, callback);
	}
	
	public static boolean isLogined()
	{
		return PlatformSDK.getInstance().getUser().isIsLogged();
	}
	
	public static String getAccessToken()
	{
		return PlatformSDK.getInstance().getAccessToken();
	}
	
	public static void destroy()
	{
		// Releases only the XCDB singleton; the static fields here, including sdkInitialized, keep
		// their values.
		XCDB.getInstance().release();
	}
}
