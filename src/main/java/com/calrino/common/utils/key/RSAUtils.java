/*
 * Encrypts and decrypts text with RSA using one embedded public key. Input is split into chunks
 * that each fit one RSA operation, and each chunk goes through doFinal on its own. The results are
 * joined before Base64 encoding or UTF-8 decoding.
 */
package com.calrino.common.utils.key;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding with the app's public key (1024 bit); the server holds the private half.
 * Text is Base64.
 */
public class RSAUtils {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCQiDav9Z5LeamdNF8UN/890IC3J1arby6oNNnnHQQBVnJ9BJNuOWXoRtBY1EdWJxwueNpslrazz4WHYSCpi+Zhzz6qhpLIpxxt0Pna2t+vv8MAk/IWliWwLqJ0t2a79HS70B7TdYaLJvISgH0UauUhWzG9v9KSH+GQx85PU2EAQQIDAQAB";
    private static final String ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * Rebuilds the key from its Base64 X.509 form on every call.
     */
    private static PublicKey publicKey() throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
    }

    public static String encryptByPublicKey(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey());
        // A 1024-bit key with PKCS#1 padding takes at most 117 bytes per block and emits 128. So
        // 300 bytes of UTF-8 become chunks of 117, 117 and 66, giving 384 bytes before Base64.
        return Base64.getEncoder().encodeToString(blocks(cipher, data.getBytes(StandardCharsets.UTF_8), 117));
    }

    /**
     * 解开服务器用私钥加密的内容
     */
    public static String decryptByPublicKey(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, publicKey());
        // Ciphertext is cut into 128-byte blocks, and the plain bytes are joined before UTF-8
        // decoding, so a character split across blocks still decodes.
        return new String(blocks(cipher, Base64.getDecoder().decode(data), 128), StandardCharsets.UTF_8);
    }

    private static byte[] blocks(Cipher cipher, byte[] input, int size) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < input.length; i += size) {
            // doFinal resets the cipher, so one instance serves every chunk; empty input runs no
            // chunk and gives empty output.
            out.write(cipher.doFinal(input, i, Math.min(size, input.length - i)));
        }
        return out.toByteArray();
    }
}
