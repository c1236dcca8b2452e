// Stand-in for the app's own server: one request as the handlers see it, and their ways to answer.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;

public final class Exchange {

    /** A multipart part that carried a file. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final StubServer server;
    public final Store store;
    public final Route route;
    public final String method;
    public final String path;
    public final Headers headers;
    /** Query parameters, form fields and multipart text fields; a repeated key is comma-joined. */
    public final Map<String, String> params;
    public final List<Part> parts;
    public final String sessionId;

    Exchange(StubServer server, Route route, String method, String path, Headers headers,
             Map<String, String> params, List<Part> parts, String sessionId) {
        this.server = server;
        this.store = server.store();
        this.route = route;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
        this.sessionId = sessionId;
    }

    public String param(String key) {
        return params.get(key);
    }

    public String param(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public long longParam(String key, long def) {
        String v = params.get(key);
        if (v == null) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user of the session, 0 when none is bound. */
    public long sessionUser() {
        return server.sessionUser(sessionId);
    }

    /** The userId field when it names a user (> 0), else the session's user, else 0. */
    public long userId() {
        long u = longParam("userId", 0);
        return u > 0 ? u : sessionUser();
    }

    /** The collection named on the route line. */
    public String collection() {
        return route.collection;
    }

    public MockResponse json(JsonElement body) {
        JsonElement out = Json.out(body, "long".equals(route.opt("dates", "")));
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(Json.GSON.toJson(out));
    }

    /** {"code": code, "msg": msg}, code a number when it is one. */
    public MockResponse result(String code, String msg) {
        return json(Json.result(code, msg));
    }

    /** HTTP 404 (for files and paths with no route; API answers are always 200). */
    public MockResponse notFound() {
        return new MockResponse()
                .setStatus("HTTP/1.1 404 Not Found")
                .setHeader("Content-Type", "text/plain;charset=UTF-8")
                .setBody("not found: " + path);
    }

    public JsonObject user(long id) {
        return id > 0 ? store.byId("users", id) : null;
    }
}
