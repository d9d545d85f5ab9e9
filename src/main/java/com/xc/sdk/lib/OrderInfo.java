/*
 * Carries what the game sells in one pay call: the game's own order id, the good and its price,
 * plus the buyer's role and server. No setter checks its input, so a null or a zero price is kept
 * as given. It is Serializable so it can travel as an Intent extra into the pay screen, where
 * PayTest reads the order id, good name and price back off the labels.
 */
package com.xc.sdk.lib;

import java.io.Serializable;

/**
 * The order that the game hands to XCSdk.pay; the price is in yuan.
 */
public class OrderInfo implements Serializable {
	
	/**
	 * A fixed version id keeps an instance read back from an Intent extra compatible with this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	
	private String mOrderId;
	private String mGoodId;
	private String mGoodInfo;
	private String mGoodName;
	private int mPaytype;
	/**
	 * A whole number of yuan, with no fraction; PayTest's price 6 shows on the pay screen as 6元.
	 */
	private int mPrice;
	private String mExtInfo;
	private String mNotifyUrl;
	private String mRoleid;
	private String mRolename;
	private String mServerid;
	private String mServername;
	public String getOrderId() {
		return mOrderId;
	}
	public void setOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}
	public String getGoodId() {
		return mGoodId;
	}
	public void setGoodId(String mGoodId) {
		this.mGoodId = mGoodId;
	}
	public String getGoodInfo() {
		return mGoodInfo;
	}
	public void setGoodInfo(String mGoodInfo) {
		this.mGoodInfo = mGoodInfo;
	}
	public String getGoodName() {
		return mGoodName;
	}
	public void setGoodName(String mGoodName) {
		this.mGoodName = mGoodName;
	}
	public int getPaytype() {
		return mPaytype;
	}
	public void setPaytype(int mPaytype) {
		this.mPaytype = mPaytype;
	}
	public int getPrice() {
		return mPrice;
	}
	public void setPrice(int mPrice) {
		this.mPrice = mPrice;
	}
	public String getExtInfo() {
		return mExtInfo;
	}
	public void setExtInfo(String mExtInfo) {
		this.mExtInfo = mExtInfo;
	}
	public String getNotifyUrl() {
		return mNotifyUrl;
	}
	public void setNotifyUrl(String mNotifyUrl) {
		this.mNotifyUrl = mNotifyUrl;
	}
	public String getRoleid() {
		return mRoleid;
	}
	public void setRoleid(String mRoleid) {
		this.mRoleid = mRoleid;
	}
	public String getRolename() {
		return mRolename;
	}
	public void setRolename(String mRolename) {
		this.mRolename = mRolename;
	}
	public String getServerid() {
		return mServerid;
	}
	public void setServerid(String mServerid) {
		this.mServerid = mServerid;
	}
	public String getServername() {
		return mServername;
	}
	public void setServername(String mServername) {
		this.mServername = mServername;
	}
}
