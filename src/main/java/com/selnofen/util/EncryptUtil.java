/*
 * Signing helpers: HMAC-SHA1 of a string under a string key as uppercase hex, a bit mask helper,
 * and a native generateSecret. The encrypt library loads during class initialization, so if it is
 * missing every method fails, including the pure-Java ones.
 */
package com.selnofen.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    static {
        System.loadLibrary("encrypt");
    }

    /**
     * HmacSHA1 签名，结果为大写 16 进制字符串
     */
    public static String hmacSha1(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException {

        // String bytes come from the platform default charset for both key and data.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);

        byte[] rawHmac = mac.doFinal(data.getBytes());
        return toHexString(rawHmac);
    }

    /**
     * byte 数组 转换成 大写 16进制字符串
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            String s = Integer.toHexString(b[i] & 0xFF);
            // Pads single-digit values: byte 10 gives "a", then "0a", and finally "0A"; a null
            // array yields an empty string.
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();
    }

    //由 encrypt 本地库实现
    public static native long generateSecret(long input);

    //左移 input % 64 位后，只保留每个字节的低四位
    public static long mixBits(long input) {
        // Example: input 3 shifts by 3 to 0x18, masked to 0x08; a negative input gives a negative
        // step, of which Java uses only the low six bits.
        int step = (int) (input % 64);
        return input << step & 0x0f0f0f0f0f0f0f0fL;
    }
}
