/*
 * Sends every request to the platform server as a signed JSON POST and returns the reply text.
 * init must run first, because it stores the app id, host, charset, key and channel type that
 * every later post reads. sendRequest turns a request object into JSON and adds the access token
 * once there is one. Both paths go through post, which adds the shared fields and the sign.
 */
package com.xc.sdk.lib.core.transmit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xc.sdk.lib.core.XCSDKParams;
import com.xc.sdk.lib.core.encode.MD5Helper;
import com.xc.sdk.lib.core.transmit.conn.ResponseConnect;
import com.xc.sdk.lib.internal.PlatformSDK;
import com.xc.sdk.lib.internal.ServerProtocol;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * ---------------------------------
 * 与平台服务端的通讯：请求以 JSON 提交，应答为 JSON 文本
 * ---------------------------------
 */
public class TransmitRequest {
	
	private String mAppId;
	private String mHost;
	private String mImei;
	private String mIp;
	private String mCharset;
	private String mAppKey;
	private String mChannelType;
	
	public ResponseConnect init(String appId, String host, String imei, String ip, String charset, String appKey,
			String channeltype) throws Exception {
		mAppId = appId;
		mHost = host;
		mImei = imei;
		mIp = ip;
		mCharset = charset;
		mAppKey = appKey;
		mChannelType = channeltype;
		
		JSONObject params = new JSONObject();
		params.put("imei", mImei);
		params.put("ip", mIp);
		// Only this reply is bound here, to ResponseConnect by field name; sendRequest hands other
		// replies back as text for the caller to bind.
		return JSON.parseObject(post(ServerProtocol.INIT, params), ResponseConnect.class);
	}
	
	public String sendRequest(String api, SDKRequest request) throws Exception {
		JSONObject params = (JSONObject) JSON.toJSON(request);
		String accessToken = PlatformSDK.getInstance().getAccessToken();
		if (accessToken != null) {
			params.put(XCSDKParams.ACCESSTOKEN, accessToken);
		}
		return post(api, params);
	}
	
	private String post(String api, JSONObject params) throws Exception {
		params.put(XCSDKParams.APPID, mAppId);
		params.put(XCSDKParams.CHANNELTYPE, mChannelType);
		// The sign is put last because it must cover the app id and channel type put just above. A
		// field put after this line would go out unsigned.
		params.put(XCSDKParams.SIGN, sign(params, mAppKey, mCharset));
		
		HttpURLConnection conn = (HttpURLConnection) new URL("http://" + mHost + api).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=" + mCharset);
			OutputStream out = conn.getOutputStream();
			out.write(params.toJSONString().getBytes(mCharset));
			out.close();
			
			// On an HTTP error status getInputStream throws, so that exception reaches the caller
			// in place of a reply. A connect or read taking over 10 seconds does the same.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString(mCharset);
		} finally {
			conn.disconnect();
		}
	}
	
	/**
	 * 签名：除 sign 外有值的参数按键名排序，以 key=value 用 & 连接，末尾接上 appKey，
	 * 按 charset 取 MD5 的十六进制串。
	 */
	public static String sign(Map<String, Object> params, String appKey, String charset) throws Exception {
		StringBuilder text = new StringBuilder();
		// The TreeMap copy sorts the keys and leaves the caller's map untouched. With
		// ProtocolRulesTest's a=x, b=2, c=中, a null entry, an old sign and key k, the text becomes
		// a=x&b=2&c=中k: the key follows the last pair with no &.
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			if (entry.getValue() == null || XCSDKParams.SIGN.equals(entry.getKey())) {
				continue;
			}
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return MD5Helper.md5Str(text.append(appKey).toString(), charset);
	}
	
	public static TransmitRequest getInstance() {
		return Wrap.instance;
	}
	
	private static final class Wrap {
		private static final TransmitRequest instance = new TransmitRequest();
	}
}
