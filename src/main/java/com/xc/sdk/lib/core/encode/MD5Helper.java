/*
 * Computes MD5 digests of byte arrays, and of strings encoded in a given charset with the result
 * returned as hex.
 */
package com.xc.sdk.lib.core.encode;

import java.security.MessageDigest;

public class MD5Helper {
	
    private static final String KEY_ALGORITHM = "md5";
    
    /**
     * 使用MD5算法对字符串进行摘要，返回十六进制字符串
     * 
     * @param data
     * 待处理的字符串
     * @param charset
     * 字符集
     * @return
     * 摘要的十六进制字符串
     * @throws Exception
     */
    public static String md5Str(String data, String charset) throws Exception {
        // The charset decides which bytes are hashed, so the same text in UTF-8 and in GBK gives
        // different digests; an unknown charset throws.
        return HEXHelper.bytesToHexString(md5bytes(data.getBytes(charset)));
    }

    public static byte[] md5bytes(byte[] data) throws Exception {
        // Algorithm names are matched without regard to case, so "md5" resolves the same as "MD5".
        MessageDigest md5 = MessageDigest.getInstance(KEY_ALGORITHM);
        return md5.digest(data);
    }

}
