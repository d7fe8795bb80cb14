package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The server stand-in's state: named collections of JSON records, seeded from the data file and
 * changed in memory by the requests, plus the uploaded files and the SMS codes it issued.
 */
public class Store {

    final JsonObject data;
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code issued to each mobile number (tests read it here). */
    public final Map<String, String> smsCodes = new HashMap<>();

    /** The data file's folder; its files/ folder holds files served as they are (the update package). */
    final File dir;

    Store(File file) throws IOException {
        dir = file.getAbsoluteFile().getParentFile();
        data = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The records of a collection (made empty on first use), in a new list; changes to the records are kept. */
    public List<JsonObject> list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (test.test(o)) out.add(o);
        return out;
    }

    public JsonObject find(String name, String idField, int id) {
        for (JsonObject o : list(name)) if (num(o, idField) == id) return o;
        return null;
    }

    /** The record with that id, or a failure reply that names what was not found. */
    public JsonObject get(String name, String idField, int id) {
        JsonObject o = find(name, idField, id);
        if (o == null) throw new StubServer.Fail("记录不存在");
        return o;
    }

    /** Adds a record under the next free id of idField and returns it. */
    public JsonObject add(String name, String idField, JsonObject record) {
        int max = 0;
        for (JsonObject o : list(name)) max = Math.max(max, num(o, idField));
        record.addProperty(idField, max + 1);
        data.getAsJsonArray(name).add(record);
        return record;
    }

    public boolean remove(String name, Predicate<JsonObject> test) {
        list(name);
        JsonArray array = data.getAsJsonArray(name);
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : list("users")) if (token.equals(str(u, "access_token"))) return u;
        return null;
    }

    public JsonObject userById(int id) {
        return find("users", "user_id", id);
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    public static int num(JsonObject o, String field) {
        try {
            return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return 0;
        }
    }

    /** Copies the given fields of from into to (all fields when none are named). */
    public static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        if (fields.length == 0) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        }
        for (String f : fields) if (from.has(f)) to.add(f, from.get(f));
        return to;
    }
}
