// Stand-in for the app's own server: the records it keeps, one list of JSON objects per collection.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections are seeded from a data folder, one file per collection (users.json holds the
 * users): a JSON array of objects, or a single object. Records get an "id" if they have none.
 * A "password" in a seed record is kept only as its SHA-256 ("passwordHash").
 * Writes stay in memory; the data folder is never written.
 * Callers hold the store's lock (the engine runs every request inside synchronized (store)).
 */
public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();

    public synchronized void load(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("no data folder: " + dir);
        }
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName();
            if (!f.isFile() || !name.endsWith(".json")) {
                continue;
            }
            String collection = name.substring(0, name.length() - ".json".length());
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            JsonElement root = Json.parse(text);
            List<JsonObject> records = list(collection);
            if (root.isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray()) {
                    records.add(seed(collection, e.getAsJsonObject()));
                }
            } else if (root.isJsonObject()) {
                records.add(seed(collection, root.getAsJsonObject()));
            }
        }
        for (Map.Entry<String, List<JsonObject>> en : collections.entrySet()) {
            for (JsonObject r : en.getValue()) {
                if (!r.has("id")) {
                    r.addProperty("id", nextId(en.getKey()));
                }
            }
        }
    }

    private JsonObject seed(String collection, JsonObject r) {
        if (r.has("password") && r.get("password").isJsonPrimitive()) {
            r.addProperty("passwordHash", Json.sha256(r.get("password").getAsString()));
            r.remove("password");
        }
        JsonElement id = r.get("id");
        if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
            long v = id.getAsLong();
            Long last = lastIds.get(collection);
            if (last == null || v > last) {
                lastIds.put(collection, v);
            }
        }
        return r;
    }

    /** The live list of a collection (made empty when it does not exist yet). */
    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> l = collections.get(collection);
        if (l == null) {
            l = new ArrayList<>();
            collections.put(collection, l);
        }
        return l;
    }

    public synchronized long nextId(String collection) {
        Long last = lastIds.get(collection);
        long id = last == null ? 1 : last + 1;
        lastIds.put(collection, id);
        return id;
    }

    /** Adds a record, giving it an id and a createTime when it has none. */
    public synchronized JsonObject insert(String collection, JsonObject r) {
        if (!r.has("id")) {
            r.addProperty("id", nextId(collection));
        }
        if (!r.has("createTime")) {
            r.add("createTime", Json.now());
        }
        list(collection).add(r);
        return r;
    }

    public synchronized JsonObject byId(String collection, long id) {
        return first(collection, "id", String.valueOf(id));
    }

    public synchronized JsonObject first(String collection, String field, String value) {
        for (JsonObject r : list(collection)) {
            if (Json.same(r.get(field), value)) {
                return r;
            }
        }
        return null;
    }

    public synchronized boolean remove(String collection, JsonObject record) {
        Iterator<JsonObject> it = list(collection).iterator();
        while (it.hasNext()) {
            if (it.next() == record) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Whether any record of the collection has the field. */
    public synchronized boolean hasField(String collection, String field) {
        for (JsonObject r : list(collection)) {
            if (r.has(field)) {
                return true;
            }
        }
        return false;
    }

    /** A copy of a collection, for tests that look at what the server holds. */
    public synchronized JsonArray dump(String collection) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list(collection)) {
            a.add(r.deepCopy());
        }
        return a;
    }
}
