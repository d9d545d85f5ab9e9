/*
 * Plain mutable record of a user's account id, account name, password and its MD5 form, plus a
 * login flag that starts false. XCSdk.isLogined reads that flag, so pay refuses to proceed until
 * something sets it to true.
 */
package com.xc.sdk.lib.common;

public class XCUser{
	
	private String mAccountid;
	private String mAccount;
	private String mPassword;
	private String mMD5Pass;
	private boolean mIsLogged = false;
	public String getAccount() {
		return mAccount;
	}
	public void setAccount(String mAccount) {
		this.mAccount = mAccount;
	}
	public String getPassword() {
		return mPassword;
	}
	public void setPassword(String mPassword) {
		this.mPassword = mPassword;
	}
	public boolean isIsLogged() {
		return mIsLogged;
	}
	public void setIsLogged(boolean mIsLogged) {
		this.mIsLogged = mIsLogged;
	}
	public String getMD5Pass() {
		return mMD5Pass;
	}
	public void setMD5Pass(String mMD5Pass) {
		this.mMD5Pass = mMD5Pass;
	}
	public String getAccountid() {
		return mAccountid;
	}
	public void setAccountid(String mAccountid) {
		this.mAccountid = mAccountid;
	}

}
