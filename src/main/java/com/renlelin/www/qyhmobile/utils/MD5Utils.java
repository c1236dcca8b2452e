/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.renlelin.www.qyhmobile.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*************************************************************************************************
 * Description：  MD5工具类
 *************************************************************************************************/
public class MD5Utils {

    /**
     * 返回32位小写十六进制的MD5值
     */
    public static String getMD5(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(content.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0 to 255, and values below 16 get a
                // leading zero, e.g. 0x0a becomes "0a", so every byte gives exactly two
                // characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this branch is not expected; it is
            // rethrown unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
