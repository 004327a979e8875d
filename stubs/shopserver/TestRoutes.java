/*
 * The stand-in shop server's test endpoints (see ShopServer), called by the developer screen
 * HelpertestActivity through TestApi: an array upload, kept in the table "testArrays", and the
 * decryption of fields that the app encrypted (EncryptionHelper) with the server's private key.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class TestRoutes {

    static void register(ShopServer server) {
        State state = server.state;

        // 表单里的 a 出现几次就是几项，到这里已用逗号连起来（见 ShopServer.parse）
        server.route("test/testArray", r -> {
            String a = r.param("a");
            if (a == null || a.isEmpty()) {
                return ShopServer.fail("900001", "数组为空");
            }
            JsonArray items = new JsonArray();
            for (String item : a.split(",")) {
                items.add(item);
            }
            JsonObject upload = new JsonObject();
            upload.add("a", items);
            return ShopServer.ok(state.insert("testArrays", upload));
        });

        // key 是 RSA 加密的 AES 密钥，其余每个字段都是用它 AES 加密的密文
        server.route("test/decrypt", r -> {
            Map<String, String> plain = new HashMap<>();
            for (String name : r.params.keySet()) {
                if (name.equals("key")) {
                    continue;
                }
                String value = r.decrypted(name);
                if (value == null) {
                    return ShopServer.fail("900002", "解密失败：" + name);
                }
                plain.put(name, value);
            }
            if (plain.isEmpty()) {
                return ShopServer.fail("900002", "没有要解密的字段");
            }
            return ShopServer.ok(plain);
        });
    }
}
