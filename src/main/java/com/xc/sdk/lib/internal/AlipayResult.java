/*
 * Splits the raw result on semicolons and keeps the text inside the braces of the resultStatus and
 * memo parts. Other parts are ignored, and null input or a missing part leaves that getter null.
 */
package com.xc.sdk.lib.internal;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};memo={...};result={...}
 */
public class AlipayResult {
	
	private String mResultStatus;
	private String mMemo;
	
	public AlipayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={")) {
				mResultStatus = valueOf(part);
			} else if (part.startsWith("memo={")) {
				mMemo = valueOf(part);
			}
		}
	}
	
	private static String valueOf(String part) {
		int start = part.indexOf('{') + 1;
		int end = part.lastIndexOf('}');
		// Takes the text from after the first '{' to before the last '}'. With no '}', end is -1,
		// below start, so the result is null; "{}" gives an empty string.
		return end < start ? null : part.substring(start, end);
	}
	
	public String getResultStatus() {
		return mResultStatus;
	}
	
	public String getMemo() {
		return mMemo;
	}
}
