/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with PKCS5 padding, carrying the
 * ciphertext as standard Base64 text. A key from generateKey is 16 ASCII characters, which become
 * exactly 16 UTF-8 bytes and so an AES-128 key. decryptData undoes encryptData step for step in
 * reverse order, with the same key string.
 */
package com.calrino.common.utils.key;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding；密钥是 16 个字符的字符串，密文用 Base64 表示
 */
public class AESUtils {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    /**
     * Only ASCII letters and digits, so each key character encodes to exactly one byte.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * 随机的 16 位密钥
     */
    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return key.toString();
    }

    /**
     * 用 key 加密 data
     */
    public static String encryptData(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // The key string's UTF-8 bytes are the raw key; a byte length other than 16, 24 or 32
        // makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 用 key 解密 encryptData 的结果
     */
    public static String decryptData(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
