/*
 * A process-wide singleton that holds SDK state: settings, the current user, the last Context, the
 * access token and the ids of listeners. initSDK restores the most recently listed saved account
 * from the local database, then connects to the server on a worker thread and reports the result
 * through CallbackManager. login and register send their requests on worker threads. On success
 * they dispatch to both the caller's callback and an internal listener, which updates the user,
 * the token and the local account store. doLogin and doPay register the caller's callback under a
 * stored id and open an activity. After a successful login, the internal listener removes that id
 * and returns a reduced JSON. initSDK must run first, because it creates mUser and sets mContext.
 */
package com.xc.sdk.lib.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.xc.sdk.lib.IXCCallback;
import com.xc.sdk.lib.OrderInfo;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.XCSdkSetting;
import com.xc.sdk.lib.common.XCUser;
import com.xc.sdk.lib.core.transmit.TransmitRequest;
import com.xc.sdk.lib.core.transmit.auth.RequestLogin;
import com.xc.sdk.lib.core.transmit.auth.RequestRegister;
import com.xc.sdk.lib.core.transmit.conn.ResponseConnect;
import com.xc.sdk.lib.ui.LoginActivity;
import com.xc.sdk.lib.ui.PayActivity;
import com.xc.sdk.lib.ui.RegisterActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PlatformSDK {
		/**
		 * Id of the callback registered by doPay, read by PayHelper through
		 * getPayResultListenerId; it is 0 until doPay runs.
		 */
		private int mPayListenerId = 0;
		private XCSdkSetting mSetting;
		private XCUser mUser;
		private String mPackageName;
		private String mAccessToken;
		private Context mContext;
		/**
		 * Held as a long so it can go straight to removeCallback; set by doLogin and consumed by
		 * mLoginListener on success.
		 */
		private long mLoginListenerId = 0;
		public String mLogoUrl;
		/**
		 * Filled from the comma-separated paytypes in the init reply; null until init completes
		 * without an exception.
		 */
		public List<String> mPaytypes;
				
		public void initSDK(Activity ctx, XCSdkSetting setting, IXCCallback<String> initListener) {
				// Must be set before getIPAddress and getImei below, which both read mContext.
				mContext = ctx;
				mSetting = setting;
								
				mUser = new XCUser();
				XCDB db = XCDB.getInstance();
				db.init(ctx);
				// getAccounts returns null for an empty table, so a non-null list always has a
				// last element. The maps hold Object values, but only the string columns are read
				// through the cast.
				ArrayList accounts = db.getAccounts();
				if(accounts != null ){
						HashMap<String, String> hashmap = (HashMap)accounts.get(accounts.size()-1); 
						mUser.setAccountid(hashmap.get("accountid"));
						mUser.setAccount(hashmap.get("account"));
						mUser.setPassword(hashmap.get("password"));
				}

				// Registered before the thread starts, so the entry already exists when the worker
				// dispatches.
				final int listenerId = CallbackManager.addCallback(initListener);
				// IP and device id are read on the calling thread, before the worker starts.
				final String ip = getIPAddress();
				final String imei = getImei();
				String channeltype = setting.getChannelType();
				System.out.println("channeltype="+channeltype);
				Thread sdkThread = new Thread(new Runnable() {
						@Override
						public void run() {
								try {
										Log.d("SDK", "init core ...");
										XCSdkSetting setting = mSetting;
										ResponseConnect res = TransmitRequest.getInstance().init(setting.getAppID(), setting.getHost(), imei, ip, "utf-8", setting.getAppKey(),channeltype);
										Log.d("SDK", "init " + (res.getCode() == XCCode.SUCCESS ?  "success" : "failed"));
										mPackageName = setting.getPackageName();
										mLogoUrl  = res.getLogo();
										String payString = res.getPaytypes();
										// A reply of "1,2" gives the list ["1","2"]. A null
										// paytypes string throws here and lands in the catch,
										// which reports FAILED.
										mPaytypes = Arrays.asList(payString.split(","));
										CallbackManager.dispatch(listenerId, res.getCode(), res.getCode() == XCCode.SUCCESS ? "success" : "failed");
								} catch (Exception e) {
										e.printStackTrace();
										// Any exception during init is reported to the listener as
										// XCCode.FAILED with the text "failed".
										CallbackManager.dispatch(listenerId, XCCode.FAILED, "failed");
								}
						}
				});
				sdkThread.start();
		}

		public void showLoginUI(Context ctx) {
				// Replaces the Context later used by the listeners' toasts.
				mContext = ctx;
				Intent intent = new Intent(ctx, LoginActivity.class);
				ctx.startActivity(intent);
		}

		public void showRegisterUI(Context ctx) {
				mContext = ctx;
				Intent intent = new Intent(ctx, RegisterActivity.class);
				ctx.startActivity(intent);
		}

		public void register(String account, String pass, IXCCallback<String> cb) {
				final RequestRegister req = new RequestRegister();
				req.setAccount(account);
				req.setPass(pass);

				// Two ids are used: the internal listener updates SDK state, and cb notifies the
				// caller.
				final int internalListenerId = CallbackManager.addCallback(mRegisterListener);
				final int cbId = CallbackManager.addCallback(cb);

				new Thread(new Runnable() {
						@Override
						public void run() {
								try {
										String resp = TransmitRequest.getInstance().sendRequest(ServerProtocol.REGISTER,
														req);
										// getReponseCode yields 0 for an unparseable body, which
										// falls into the failure branch.
										int code = Utility.getReponseCode(resp);

										// On success the internal listener is queued first, so the
										// user already holds the returned account and pass when cb
										// runs; on failure only cb is dispatched.
										if (code == XCCode.SUCCESS) {
												CallbackManager.dispatch(internalListenerId, code, resp);
												CallbackManager.dispatch(cbId, code, resp);
										} else {
												CallbackManager.dispatch(cbId, code, resp);
										}
								} catch (Exception e) {
										e.printStackTrace();
										CallbackManager.dispatch(cbId, XCCode.FAILED, "http error!");
								}
						}
				}).start();
		}

		/**
		 * Only the login flag and the stored passwords are cleared; the account id and access
		 * token stay as they were.
		 */
		public void logout() {
				mUser.setIsLogged(false);
				mUser.setMD5Pass(null);
				mUser.setPassword(null);
		}

		public void login(String account, String pass, String extra, IXCCallback<String> cb) {
				final RequestLogin req = new RequestLogin();
				req.setPass(pass);
				req.setAccount(account);
				mUser.setAccount(account);
				// The caller's pass is stored both as the MD5 pass and as the password;
				// mLoginListener saves getPassword to the database on success.
				mUser.setMD5Pass(pass);
				mUser.setPassword(pass);

				final int internalListenerId = CallbackManager.addCallback(mLoginListener);
				final int cbId = CallbackManager.addCallback(cb);

				new Thread(new Runnable() {

						@Override
						public void run() {
								try {
										String resp = TransmitRequest.getInstance().sendRequest(ServerProtocol.LOGIN,
														req);
										int code = Utility.getReponseCode(resp);
										Log.d("sdk", "login response: code:" + code);

										// Messages run in queue order, so cb runs before
										// mLoginListener stores the access token and account id.
										if (code == XCCode.SUCCESS) {
												CallbackManager.dispatch(cbId, code, resp);
												CallbackManager.dispatch(internalListenerId, code, resp);
										} else {
												// Failure replies must carry a msg field; if it is
												// missing, getString throws and the catch reports
												// FAILED with "Http error!".
												JSONObject errjson = new JSONObject(resp);
												CallbackManager.dispatch(cbId, code, errjson.getString("msg"));
										}

								} catch (Exception e) {
										e.printStackTrace();
										CallbackManager.dispatch(cbId, XCCode.FAILED, "Http error!");
								}
						}
				}).start();
		}

		public void doLogin(Context ctx, IXCCallback<String> cb) {
				mContext = ctx;
				// mLoginListener looks up this id after a successful login; it is removed only on
				// that path.
				mLoginListenerId = CallbackManager.addCallback(cb);
				showLoginUI(ctx);
		}

		public void doPay(Context ctx, OrderInfo info, IXCCallback<String> cb) {
				mContext = ctx;
				// Stored so that PayHelper.doPay can fetch it through getPayResultListenerId.
				mPayListenerId = CallbackManager.addCallback(cb);
				Intent intent = new Intent(ctx, PayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("orderInfo", info);
				intent.putExtras(bundle);
				ctx.startActivity(intent);
		}

		private IXCCallback<String> mLoginListener = new IXCCallback<String>() {
				@Override
				public void onFinished(int code, String response) {
						Log.d("SDK", "login response:" + response);

						// Only SUCCESS and the two account error codes have their body parsed; any
						// other code shows a generic failure toast.
						if (code != XCCode.SUCCESS && code != XCCode.ACCOUNT_NOT_EXIST && code != XCCode.WRONG_PASSWORD) {
								Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
						} else {
								try {
										JSONObject jResponse = new JSONObject(response);
										
										if (code == XCCode.SUCCESS) {
												XCUser user = PlatformSDK.getInstance().getUser();
												PlatformSDK.getInstance().setAccessToken(jResponse.getString("accesstoken"));
												String accountid = jResponse.getString("accountid");
												mUser.setAccountid(accountid);
												user.setIsLogged(true);
												// record local accounts
												XCDB db = XCDB.getInstance();
												// Every successful login appends a row; initSDK
												// restores the last row returned.
												db.insertAccount(accountid, mUser.getAccount(), mUser.getPassword());
											
												try {
														// Removing the entry means the doLogin callback
														// fires at most once; if doLogin never ran, id 0
														// returns null and nothing is called.
														IXCCallback xcCallback = CallbackManager
																		.removeCallback(mLoginListenerId);
														
														// convert to subset
														JSONObject ret = new JSONObject();
														ret.put("accountid", accountid);
														ret.put("account", mUser.getAccount());
														// mAccessToken was set just above through the same
														// singleton instance.
														ret.put("accesstoken", mAccessToken);
														
														if (xcCallback != null) {
																xcCallback.onFinished(XCCode.SUCCESS, ret.toString());
														}
												} catch (JSONException e) {
														e.printStackTrace();
												}
										} else {
												// For the two account error codes, the server's info
												// text is shown as a toast.
												String info = jResponse.getString("info");
												Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
										}
								} catch (JSONException e1) {
										e1.printStackTrace();
										Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
								}
						}
				}
		};

		private IXCCallback<String> mRegisterListener = new IXCCallback<String>() {
				@Override
				public void onFinished(int code, String response) {
						Log.d("SDK", "register response:" + response);

						if (code == XCCode.SUCCESS) {
								XCUser user = PlatformSDK.getInstance().getUser();
								JSONObject jResponse;
								try {
										jResponse = new JSONObject(response);
										// A successful register replaces the user's account and
										// password with the values echoed back in the reply.
										user.setAccount(jResponse.getString("account"));
										user.setPassword(jResponse.getString("pass"));
								} catch (JSONException e) {
										e.printStackTrace();
								}
						} else {
								Toast.makeText(mContext, "注册失败 code:" + code + " err:" + response, Toast.LENGTH_SHORT)
												.show();
						}
				}
		};

		public int getPayResultListenerId() {
				return this.mPayListenerId;
		}

		public String getAccessToken() {
				return mAccessToken;
		}

		public void setAccessToken(String accessToken) {
				this.mAccessToken = accessToken;
		}

		public XCUser getUser() {
				return this.mUser;
		}

		public static final PlatformSDK getInstance() {
				return Wrap.instance;
		}

		public String getIPAddress() {
				try {
						ConnectivityManager connectivityManager = (ConnectivityManager) mContext
										.getSystemService(Context.CONNECTIVITY_SERVICE);

						NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
						// The literal "unknow" is the result whenever no address can be found.
						if (null == networkInfo || !networkInfo.isConnected()) {
								return "unknow";
						}

						// On mobile data, the first non-loopback IPv4 address across all
						// interfaces is returned.
						if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
								for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
												.hasMoreElements();) {
										NetworkInterface intf = en.nextElement();
										for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
														.hasMoreElements();) {
												InetAddress inetAddress = enumIpAddr.nextElement();
												if (!inetAddress.isLoopbackAddress()
																&& inetAddress instanceof Inet4Address) {
														return inetAddress.getHostAddress();
												}
										}
								}
						}

						else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
								WifiManager wifiManager = (WifiManager) mContext
												.getSystemService(Context.WIFI_SERVICE);
								WifiInfo wifiInfo = wifiManager.getConnectionInfo();
								// WifiInfo gives the address as an int with its first octet in the
								// low byte; intIP2StringIP turns it into dotted form.
								int ipAddress = wifiInfo.getIpAddress();
								return intIP2StringIP(ipAddress);
						} else {
								return "unknow";
						}
				} catch (SocketException ex) {
				}
				return "unknow";
		}

		public String intIP2StringIP(int ip) {
				return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
		}

		/**
		 * Holder class: the instance is built on the first getInstance call, and class
		 * initialization guarantees only one is made.
		 */
		private static final class Wrap {
				private static final PlatformSDK instance = new PlatformSDK();
		}

		private PlatformSDK() {

		}

		public String getPackageName() {
				return this.mPackageName;
		}

		public void setPackageName(String packageName) {
				this.mPackageName = packageName;
		}

		public String getAccountid() {
				// mUser is created in initSDK, so this needs initSDK to have run.
				return this.mUser.getAccountid();
		}

		public String getImei() {
				String deviceid = "unknow";
				try {
						TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
						// If getDeviceId throws, the catch leaves "unknow". An empty id falls back
						// to ANDROID_ID, read through Settings.System with the Secure key.
						deviceid = tm.getDeviceId();
						if (TextUtils.isEmpty(deviceid)) {
								deviceid = Settings.System.getString(mContext.getContentResolver(),
												Secure.ANDROID_ID);
						}

				} catch (Exception e) {
				}
				return deviceid;
		}
		
		/**
		 * Reads the xcsdj_config.xml asset and returns the text of its first channalType element,
		 * or "" if any step fails.
		 */
		private String getChanneltype(){
				AssetManager assetManager = mContext.getAssets();
				String xmlElement = "";
				try {
						 BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("xcsdj_config.xml")));
						 String line="";
						 String results="";
						 while((line = bf.readLine())!=null){
						         // Lines are joined without separators before the XML is parsed.
						         results += line;
						 }
						 System.out.println("配置："+results);	
						 InputStream input=new ByteArrayInputStream(results.getBytes());
						 DocumentBuilder builder=DocumentBuilderFactory.newInstance().newDocumentBuilder();
						 Document document=builder.parse(input);
						 Element element=document.getDocumentElement();
						 NodeList nodeList=element.getElementsByTagName("channalType");
						 Element channelType=(Element) nodeList.item(0);
						 xmlElement = channelType.getTextContent();
				} catch (Exception e1) {
						e1.printStackTrace();
				}
				return xmlElement;
		}
}
