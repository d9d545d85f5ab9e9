/*
 * Turns bytes into lowercase hex text, two characters per byte, high nibble first.
 */
package com.xc.sdk.lib.core.encode;

public class HEXHelper {
	
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();
	
	/**
	 * 字节数组转为小写十六进制字符串
	 */
	public static String bytesToHexString(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask removes the sign extension from the shift, so byte -1 gives 'f' and never a
			// negative index.
			chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
			chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
		}
		return new String(chars);
	}
}
