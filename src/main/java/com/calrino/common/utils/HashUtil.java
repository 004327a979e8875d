/*
 * Computes MD5 digests of strings or files and returns them as lowercase hexadecimal. Both entry
 * points get a MessageDigest, feed it bytes, and pass the 16-byte result to convertToHexString,
 * which produces 32 characters. A missing algorithm or a failed read gives null instead of an
 * exception.
 */
package com.calrino.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 将byte[]进行16进制转化
     *
     * @param hash
     * @return
     */
    private static String convertToHexString(byte[] hash) {
        StringBuilder hexString = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // The 0xF0 mask removes the sign extension from the int cast before the unsigned
            // shift. For byte 0xAB the high nibble 10 gives 'a', and the low nibble 11 gives 'b'.
            hexString.append(HEX_DIGITS[(((int) b) & 0xF0) >>> 4]);
            hexString.append(HEX_DIGITS[((int) b) & 0x0F]);
        }
        return hexString.toString();
    }

    /**
     * 获取字符串的MD5字符串
     *
     * @param str
     * @return
     */
    public static String getMD5String(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        messageDigest.update(str.getBytes());
        return convertToHexString(messageDigest.digest());
    }

    /**
     * 获取文件的MD5字符串
     *
     * @param file
     * @return
     */
    public static String getMD5String(File file) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        byte[] buffer = new byte[1024];
        int len;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // read returns -1 at the end of the stream, and only the first len bytes of the reused
            // buffer are fed to the digest.
            while ((len = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
            return convertToHexString(messageDigest.digest());
        } catch (Exception e) {
            // Any exception, including a missing file or a read error, is reported as null.
            return null;
        } finally {
            // is stays null if the FileInputStream constructor threw, so close runs only on a
            // stream that was opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
