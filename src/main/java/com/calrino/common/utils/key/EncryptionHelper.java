/*
 * Applies an AES operation and an RSA operation to the same input and returns both results in a
 * map keyed by CONTENT and KEY. ciphertext encrypts content with AESUtils under aesKey and also
 * passes content to RSAUtils' public-key encryption; plaintxt runs the reverse path. Any exception
 * is printed and the map is returned as it stands, so callers must check for missing entries.
 */
package com.calrino.common.utils.key;

import java.util.HashMap;
import java.util.Map;

public class EncryptionHelper {
    public static final String KEY = "AES_KEY";
    public static final String CONTENT = "CONTENT";

    public static Map<String, String> ciphertext(String content, String aesKey) {
        Map<String, String> result = new HashMap<>(2);
        try {
            String contentAES = AESUtils.encryptData(content, aesKey);
            String contentRsa = RSAUtils.encryptByPublicKey(content);
            // Both puts follow both encryption calls, so an exception in either leaves the map
            // empty.
            result.put(CONTENT, contentAES);
            result.put(KEY, contentRsa);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Opens what ciphertext sealed: the RSA-decrypted key goes under KEY, and the content that
     * AESUtils.decryptData opens with it goes under CONTENT. Failures leave the map empty or partial.
     */
    public static Map<String, String> plaintxt(String content, String aesKey) {
        Map<String, String> result = new HashMap<>(2);

        try {
            String contentRsa = RSAUtils.decryptByPublicKey(content);
            String contentAES = AESUtils.decryptData(contentRsa, aesKey);
            // The puts follow both decryption calls, so a thrown exception leaves the map empty
            // rather than partly filled.
            result.put(CONTENT, contentAES);
            result.put(KEY, contentRsa);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void main(String[] args) {
        Map<String, String> ciphertext = ciphertext("qwertytrewqazxcd", "test123321");
        System.out.print(ciphertext.toString());
    }
}
