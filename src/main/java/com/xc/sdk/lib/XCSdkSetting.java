/*
 * Mutable holder for what a host app sets before XCSdk.init: channel type, app id, key, host and
 * package name. XCSdk reads only the app id itself. The whole object is then passed on to
 * PlatformSDK.initSDK.
 */
package com.xc.sdk.lib;

public final class XCSdkSetting {
	
	private String mChannelType;
	private String mAppID;
	private String mAppKey;
	private String mHost;
	private String mPackageName;
	public String getAppID() {
		return mAppID;
	}
	public void setAppID(String mAppID) {
		this.mAppID = mAppID;
	}
	public String getAppKey() {
		return mAppKey;
	}
	public void setAppKey(String mAppKey) {
		this.mAppKey = mAppKey;
	}
	public String getHost() {
		return mHost;
	}
	public void setHost(String mHost) {
		this.mHost = mHost;
	}
	public String getPackageName() {
		return mPackageName;
	}
	public void setPackageName(String mPackageName) {
		this.mPackageName = mPackageName;
	}
	public String getChannelType() {
		return mChannelType;
	}
	public void setChannelType(String mChannelType) {
		this.mChannelType = mChannelType;
	}
	

}
