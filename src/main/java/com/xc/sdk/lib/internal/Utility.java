/*
 * Pulls the integer code field out of a server JSON reply.
 */
package com.xc.sdk.lib.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ---------------------------------
 * Utility
 * ---------------------------------
 */
public class Utility {
	public Utility(){
		
	}
	/**
	 * 从服务端得到请求结果中获取错误码信息
	 * @param respInfo  服务端返回的Json
	 * @return
	 */
	public static int getReponseCode(String respInfo) {
		int code = 0;

		try {
			JSONObject jresponse = new JSONObject(respInfo);
			code = jresponse.getInt("code");
		} catch (JSONException e) {			
			e.printStackTrace();
			// 0 doubles as the failure value: a body that is not JSON, or has no code field, reads
			// as 0.
			code = 0;
		}
		return code;
	}
}
