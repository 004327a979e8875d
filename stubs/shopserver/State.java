/*
 * The stand-in shop server's in-memory state (see ShopServer): tables of JSON rows seeded from
 * the data files beside it (seed.json holds the shared users, stores, goods types and goods; each
 * area adds its own file), sessions, SMS codes and uploaded OSS objects.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class State {

    /** Rows by table name; each row is a JSON object with an int "id". */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** sessionId -> user id */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** OSS objects by "<bucket>/<key>" */
    public final Map<String, byte[]> objects = new HashMap<>();
    private final Random random = new Random();

    /** A state holding the rows of the given data files (beside this class); tables of the same name add up. */
    static State seeded(String... files) {
        State state = new State();
        for (String file : files) {
            try (Reader reader = new InputStreamReader(State.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                    List<JsonObject> rows = state.table(table.getKey());
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(file, e);
            }
        }
        return state;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (filter.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject row(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = rows(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String table, int id) {
        return row(table, r -> r.get("id").getAsInt() == id);
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject existing : table(table)) {
            id = Math.max(id, existing.get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** Adds the row {a: x, b: y} if the table has none, else removes it; true when the row is there now. */
    public boolean toggle(String table, String a, int x, String b, int y) {
        JsonObject row = row(table, r -> r.get(a).getAsInt() == x && r.get(b).getAsInt() == y);
        if (row != null) {
            table(table).remove(row);
            return false;
        }
        row = new JsonObject();
        row.addProperty(a, x);
        row.addProperty(b, y);
        insert(table, row);
        return true;
    }

    public String newSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** A new four-digit SMS code for the phone, printed on the console as the SMS gateway would send it. */
    public String newSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("shop server: SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks the SMS code and uses it up. */
    public boolean takeSmsCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
