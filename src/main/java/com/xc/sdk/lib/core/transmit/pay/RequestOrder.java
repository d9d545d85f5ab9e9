/*
 * The order as posted to the server. It holds OrderInfo's data under the server's key names
 * (goodsid, goodsname, notifyurl and so on) and adds accountid. Each getter becomes one JSON key.
 * The sign skips null values, so an unset string field is neither posted with a value nor signed.
 */
package com.xc.sdk.lib.core.transmit.pay;

import com.xc.sdk.lib.core.transmit.SDKRequest;

/**
 * Request of ServerProtocol.ORDER.
 */
public class RequestOrder implements SDKRequest {
	
	private String mOrderid;
	private String mGoodsid;
	private String mGoodsinfo;
	private String mGoodsname;
	private int mPaytype;
	/**
	 * An int always has a value, so price, like paytype, always enters the sign, 0 included.
	 * PayTest's price 6 is signed as price=6.
	 */
	private int mPrice;
	private String mExtinfo;
	private String mNotifyurl;
	/**
	 * OrderInfo has no matching field, so this value never comes from the game's order object.
	 */
	private String mAccountid;
	private String mRoleid;
	private String mRolename;
	private String mServerid;
	private String mServername;
	public String getOrderid() {
		return mOrderid;
	}
	public void setOrderid(String mOrderid) {
		this.mOrderid = mOrderid;
	}
	public String getGoodsid() {
		return mGoodsid;
	}
	public void setGoodsid(String mGoodsid) {
		this.mGoodsid = mGoodsid;
	}
	public String getGoodsinfo() {
		return mGoodsinfo;
	}
	public void setGoodsinfo(String mGoodsinfo) {
		this.mGoodsinfo = mGoodsinfo;
	}
	public String getGoodsname() {
		return mGoodsname;
	}
	public void setGoodsname(String mGoodsname) {
		this.mGoodsname = mGoodsname;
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
	public String getExtinfo() {
		return mExtinfo;
	}
	public void setExtinfo(String mExtinfo) {
		this.mExtinfo = mExtinfo;
	}
	public String getNotifyurl() {
		return mNotifyurl;
	}
	public void setNotifyurl(String mNotifyurl) {
		this.mNotifyurl = mNotifyurl;
	}
	public String getAccountid() {
		return mAccountid;
	}
	public void setAccountid(String mAccountid) {
		this.mAccountid = mAccountid;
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
