// Stand-in for the app's own server: the composite pages of conferences, experts, research reports
// and roadshow videos, and the think-tank membership application (area "expert").
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class ExpertHandlers {

    private ExpertHandlers() {
    }

    static void register(StubServer s) {
        s.register("compose", ExpertHandlers::compose);
        s.register("linked", ExpertHandlers::linked);
        s.register("others", ExpertHandlers::others);
        s.register("tankApply", ExpertHandlers::tankApply);
    }

    /**
     * A page put together from several collections. Each option adds one part:
     * as=name        the route collection's record found by id (key=param>field), at name; none
     *                found answers code fail= (default 0)
     * page=name      a page of the route collection's selected records ({results, pageNo...})
     * with=name:collection:field|...   the records of collection whose field holds the record's id
     * sections=name:collection[:field=value]|...   the records of collection (where field=value)
     * collected=flag:kind   whether the user (userId, else the session) has collected the record
     *                (a collects edge {userId, informationId, kind}); collectId=name its edge id
     */
    static MockResponse compose(Exchange ex) {
        Route r = ex.route;
        JsonObject o = new JsonObject();
        JsonObject rec = null;
        if (r.has("as")) {
            String key = r.opt("key", "id");
            String param = key.contains(">") ? key.substring(0, key.indexOf('>')) : key;
            String field = key.contains(">") ? key.substring(key.indexOf('>') + 1) : key;
            String v = ex.param(param, "");
            rec = v.isEmpty() ? null : ex.store.first(r.collection, field, v);
            if (rec == null) {
                return ex.result(r.opt("fail", "0"), "记录不存在");
            }
            Json.put(o, r.opt("as", ""), rec);
        }
        if (r.has("page")) {
            Json.put(o, r.opt("page", ""), Ops.page(ex, Ops.select(ex, false)));
        }
        for (String w : r.list("with")) {
            String[] p = w.split(":");
            Json.put(o, p[0], where(ex, p[1], p[2], Json.text(rec.get("id"))));
        }
        for (String sec : r.list("sections")) {
            String[] p = sec.split(":");
            if (p.length > 2) {
                String[] fv = p[2].split("=");
                Json.put(o, p[0], where(ex, p[1], fv[0], fv[1]));
            } else {
                Json.put(o, p[0], where(ex, p[1], null, null));
            }
        }
        Map<String, String> collected = r.pairs("collected", ":");
        for (Map.Entry<String, String> en : collected.entrySet()) {
            JsonObject edge = collect(ex, en.getValue(), Json.text(rec.get("id")));
            o.addProperty(en.getKey(), edge != null);
            if (r.has("collectId")) {
                o.addProperty(r.opt("collectId", ""), edge == null ? 0 : edge.get("id").getAsLong());
            }
        }
        return ex.json(o);
    }

    /**
     * The records of of= whose id is one of field= of the route collection's record found by id
     * (an array or a single id), at array=.
     */
    static MockResponse linked(Exchange ex) {
        Route r = ex.route;
        JsonObject rec = ex.store.first(r.collection, "id", ex.param("id", ""));
        JsonArray out = new JsonArray();
        JsonElement ids = rec == null ? null : rec.get(r.opt("field", ""));
        if (ids != null) {
            for (JsonObject other : ex.store.list(r.opt("of", ""))) {
                if (Json.same(ids, Json.text(other.get("id")))) {
                    out.add(other);
                }
            }
        }
        JsonObject o = new JsonObject();
        Json.put(o, r.opt("array", "results"), out);
        return ex.json(o);
    }

    /** The route collection's records other than the request's id, at most count=, at array=. */
    static MockResponse others(Exchange ex) {
        String id = ex.param("id", "");
        long count = ex.longParam("count", 0);
        JsonArray out = new JsonArray();
        for (JsonObject rec : ex.store.list(ex.route.collection)) {
            if (count > 0 && out.size() >= count) {
                break;
            }
            if (!Json.same(rec.get("id"), id)) {
                out.add(rec);
            }
        }
        JsonObject o = new JsonObject();
        Json.put(o, ex.route.opt("array", "results"), out);
        return ex.json(o);
    }

    /**
     * A think-tank membership application (applyUserId and the form). It grants nothing: the
     * application is kept with status 0 until someone reviews it, and a user's later application
     * replaces the pending one. Code 2 recorded, 3 the user already is a member (tankMembers 2),
     * 0 no such user.
     */
    static MockResponse tankApply(Exchange ex) {
        long userId = ex.longParam("applyUserId", 0);
        JsonObject user = ex.user(userId);
        if (user == null) {
            return ex.result("0", "用户不存在");
        }
        if (Json.same(user.get("tankMembers"), "2")) {
            return ex.result("3", "您已是智库会员");
        }
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject a : ex.store.list(ex.collection())) {
            if (Json.same(a.get("applyUserId"), String.valueOf(userId)) && Json.same(a.get("status"), "0")) {
                pending.add(a);
            }
        }
        for (JsonObject a : pending) {
            ex.store.remove(ex.collection(), a);
        }
        JsonObject rec = Ops.incoming(ex);
        rec.addProperty("status", 0);
        ex.store.insert(ex.collection(), rec);
        JsonObject o = Json.result("2", "申请已提交");
        o.add("id", rec.get("id"));
        return ex.json(o);
    }

    private static JsonArray where(Exchange ex, String collection, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : ex.store.list(collection)) {
            if (field == null || Json.same(rec.get(field), value)) {
                out.add(rec);
            }
        }
        return out;
    }

    private static JsonObject collect(Exchange ex, String kind, String informationId) {
        String user = String.valueOf(ex.userId());
        for (JsonObject c : ex.store.list("collects")) {
            if (Json.same(c.get("kind"), kind) && Json.same(c.get("informationId"), informationId)
                    && Json.same(c.get("userId"), user)) {
                return c;
            }
        }
        return null;
    }
}
