/*
 * One request to the stand-in shop server (see ShopServer): its query/form parameters, the session
 * user, and the app's hybrid password encryption undone with the server's RSA private key.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Request {

    /** The private half of the key pair whose public half is in com.calrino.common.utils.key.RSAUtils. */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAJCINq/1nkt5qZ00XxQ3/z3QgLcnVqtvLqg02ecdBAFWcn0Ek245ZehG0FjUR1YnHC542myWtrPPhYdhIKmL5mHPPqqGksinHG3Q+dra36+/wwCT8haWJbAuonS3Zrv0dLvQHtN1hosm8hKAfRRq5SFbMb2/0pIf4ZDHzk9TYQBBAgMBAAECgYANFZfF1DmRYaE+TxhwbyVXRkHw0sng2T7jEW3Mo27SZC4XLUvfhai5H3gLIqSWoxHFD0HO5NIDcz0GZX+cecLQYs06LJazRTqQ4TrsbQhL945fjk6CB5w63ACX8WX0d/1gTEjAqZegUSPTJsieby2jKUV44gMGaXa6XsTx9xOPcQJBAKZPgurdAkC7E/UdC4pW2qhBv5e4VeBCmIJrfplYPG5nqdpE1mLU7nzo7RkszLQn2bABy9TO0YzGOHAq6wZ4/K0CQQDeegHyksmjnXPBuRkDnNpy1egG4WnN6NqmlfoLVafer0vLQwOo7KSdFcaql41SM0bEOq6r+osXsjMKY4siFJBlAkEAnktLxpP5Uvc9Na4hj9i/YirCW3xecIeydWAvLXFog4Uzi8a9b3BQVp+1HKMha9AKSJZNFg6MMTtx+IFBFfYOOQJBAJy0b76/Kgx3EVw41qe2yh/tD7wY9n+1Lp38Md3d/Zpa+xY3I9LOrLyA5CixCzgFKil59CLrHSIZwN3mc9ATkAkCQAXBSU6FFbpyvqayM4qGKyPA4StBXZZyGet0unNZO+ThRV2uM/Uq/IQ7KYvl1ekcyvdiH4GSwfnbHLof8x7JZL0=";

    public final ShopServer server;
    public final State state;
    public final Map<String, String> params;

    Request(ShopServer server, Map<String, String> params) {
        this.server = server;
        this.state = server.state;
        this.params = params;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int otherwise) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public double doubleParam(String name, double otherwise) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The user of the session sent as sessionId, or null. */
    public JsonObject user() {
        Integer id = state.sessions.get(params.get("sessionId"));
        return id == null ? null : state.byId("users", id);
    }

    /**
     * The app sends a secret as AES(key K, secret) under the name of the secret and RSA(K) under
     * "key" (EncryptionHelper.ciphertext); this returns the plain secret, or null if it does not
     * decrypt.
     */
    public String decrypted(String name) {
        return decrypt(params.get("key"), params.get(name));
    }

    public static String decrypt(String rsaKey, String content) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(rsaKey));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return new String(aes.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
