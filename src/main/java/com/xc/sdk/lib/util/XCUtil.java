/*
 * Static helpers for talking to a server: one reads the integer "code" field from a JSON reply,
 * the other downloads an image with HTTP GET and decodes it into a Bitmap.
 */
package com.xc.sdk.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class XCUtil {
	
	public static int getReponseCode(String json){
		// Returned as 0 if the text is not valid JSON or has no integer "code".
		int code=0;
		try {
			JSONObject jo = new JSONObject(json);
			code = jo.getInt("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	public static Bitmap getBitmapFromServer(String url){
		HttpGet hg = new HttpGet(url);
		HttpClient hc = new DefaultHttpClient();
		// Stays null when the request or stream fails, or when the bytes cannot be decoded.
		Bitmap bitmap = null;
		try {
			HttpResponse response = hc.execute(hg);
			bitmap = BitmapFactory.decodeStream(response.getEntity().getContent());
		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			// Runs on every path, closing the connections of the client made for this call.
			hc.getConnectionManager().shutdown();
		}
		return bitmap;
	}
}
