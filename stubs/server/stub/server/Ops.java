// Stand-in for the app's own server: the generic operations the route table names.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * The operations of routes.tsv and their options (see the head of routes.tsv).
 * Request keys filter lists when a record of the collection has a field of that name (a comma
 * list means any of them); paging keys, sort keys and the device constants never filter;
 * labelOrName, keyword and searchField look for the text in any text field.
 */
final class Ops {

    /** Keys that never filter and are not stored. */
    static final Set<String> PAGING = new HashSet<>(Arrays.asList(
            "pageNo", "pageSize", "page", "pageNum", "current", "orderBy", "orderByType"));
    /** Keys that never filter (they are stored when written). */
    static final Set<String> RESERVED = new HashSet<>(Arrays.asList(
            "facilityType", "facility", "systemType", "visitSource", "visitSoucre", "terminalType",
            "flowSource", "show"));
    /** Keys that search the text fields of a record. */
    static final Set<String> SEARCH = new HashSet<>(Arrays.asList("labelOrName", "keyword", "searchField"));

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private Ops() {
    }

    static void register(StubServer s) {
        s.register("list", Ops::list);
        s.register("detail", Ops::detail);
        s.register("dict", Ops::dict);
        s.register("count", Ops::count);
        s.register("exists", Ops::exists);
        s.register("insert", Ops::insert);
        s.register("update", Ops::update);
        s.register("upsert", Ops::upsert);
        s.register("delete", Ops::delete);
        s.register("toggle", Ops::toggle);
        s.register("mark", Ops::mark);
        s.register("log", Ops::log);
        s.register("upload", Ops::upload);
        s.register("files", Ops::files);
    }

    // ---- reads

    /** A page of the selected records, at wrap= ({results,pageNo,pageSize,pageCount,totalCount}) and/or array=. */
    static MockResponse list(Exchange ex) {
        List<JsonObject> all = select(ex, false);
        JsonObject page = page(ex, all);
        List<String> wraps = ex.route.list("wrap");
        List<String> arrays = ex.route.list("array");
        if (wraps.isEmpty() && arrays.isEmpty()) {
            wraps = Collections.singletonList("pageResults");
        }
        JsonObject o = new JsonObject();
        for (String w : wraps) {
            Json.put(o, w, page);
        }
        for (String a : arrays) {
            Json.put(o, a, page.get("results"));
        }
        return ex.json(o);
    }

    /** The record whose key= field holds the request's value; top level, or at as=. */
    static MockResponse detail(Exchange ex) {
        List<JsonObject> found = byKey(ex, null);
        if (found.isEmpty()) {
            return ex.result(ex.route.opt("fail", "0"), "记录不存在");
        }
        return ex.json(shape(ex, found.get(0)));
    }

    /** A stored document: the first selected record (top level or at as=), or all of them at array=. */
    static MockResponse dict(Exchange ex) {
        List<JsonObject> found = select(ex, false);
        String array = ex.route.opt("array", null);
        if (array != null) {
            JsonObject o = new JsonObject();
            Json.put(o, array, items(ex, found));
            return ex.json(o);
        }
        return ex.json(found.isEmpty() ? new JsonObject() : shape(ex, found.get(0)));
    }

    /** {field: number of selected records}; every request key filters. */
    static MockResponse count(Exchange ex) {
        JsonObject o = new JsonObject();
        o.addProperty(ex.route.opt("field", "count"), select(ex, true).size());
        return ex.json(o);
    }

    /** code yes= (default 1) when a selected record exists, else no= (default 0); every request key filters. */
    static MockResponse exists(Exchange ex) {
        boolean any = !select(ex, true).isEmpty();
        return ex.result(any ? ex.route.opt("yes", "1") : ex.route.opt("no", "0"), any ? "是" : "否");
    }

    // ---- writes

    /** Adds the request as a record; unique= fields refuse a second one with code dup=. */
    static MockResponse insert(Exchange ex) {
        Route r = ex.route;
        JsonObject rec = incoming(ex);
        if (noUser(ex, rec)) {
            return ex.result(fail(r), "未登录");
        }
        List<String> unique = r.list("unique");
        if (!unique.isEmpty() && findSame(ex.store.list(r.collection), rec, unique) != null) {
            return ex.result(r.opt("dup", fail(r)), "已存在");
        }
        ex.store.insert(r.collection, rec);
        return ex.json(done(ex, rec));
    }

    /** Changes the record found by key= (or match=) with the request's fields. */
    static MockResponse update(Exchange ex) {
        JsonObject in = incoming(ex);
        List<JsonObject> found = byKeyOrMatch(ex, in);
        if (found.isEmpty()) {
            return ex.result(fail(ex.route), "记录不存在");
        }
        JsonObject rec = found.get(0);
        if (!owned(ex, rec)) {
            return ex.result(fail(ex.route), "无权操作");
        }
        merge(ex, rec, in);
        return ex.json(done(ex, rec));
    }

    /** update, or insert when nothing is found. */
    static MockResponse upsert(Exchange ex) {
        JsonObject in = incoming(ex);
        List<JsonObject> found = byKeyOrMatch(ex, in);
        if (found.isEmpty()) {
            ex.store.insert(ex.route.collection, in);
            return ex.json(done(ex, in));
        }
        JsonObject rec = found.get(0);
        if (!owned(ex, rec)) {
            return ex.result(fail(ex.route), "无权操作");
        }
        merge(ex, rec, in);
        return ex.json(done(ex, rec));
    }

    /** Removes the records found by key= (a comma list removes each) or match=. */
    static MockResponse delete(Exchange ex) {
        List<JsonObject> found = byKeyOrMatch(ex, incoming(ex));
        if (found.isEmpty()) {
            return ex.result(fail(ex.route), "记录不存在");
        }
        for (JsonObject rec : found) {
            if (!owned(ex, rec)) {
                return ex.result(fail(ex.route), "无权操作");
            }
        }
        for (JsonObject rec : found) {
            ex.store.remove(ex.route.collection, rec);
        }
        return ex.result(ok(ex.route), "操作成功");
    }

    /**
     * Adds the request as an edge (user, item, kind...) or removes it when it is there already:
     * code on= (default 1) when added, off= (default 0) when removed, also put at field=.
     */
    static MockResponse toggle(Exchange ex) {
        Route r = ex.route;
        JsonObject edge = incoming(ex);
        if (noUser(ex, edge)) {
            return ex.result(r.opt("fail", "0"), "未登录");
        }
        List<String> keys = new ArrayList<>(edge.keySet());
        JsonObject old = findSame(ex.store.list(r.collection), edge, keys);
        String code;
        if (old != null) {
            ex.store.remove(r.collection, old);
            code = r.opt("off", "0");
        } else {
            ex.store.insert(r.collection, edge);
            code = r.opt("on", "1");
        }
        JsonObject o = Json.result(code, old != null ? "已取消" : "操作成功");
        String field = r.opt("field", "code");
        o.add(field, Json.code(code));
        if (old == null) {
            o.add("id", edge.get("id"));
        }
        return ex.json(o);
    }

    /**
     * Marks as read: with set=, sets those fields on the records found by key=; without, adds the
     * (user, item) edge once.
     */
    static MockResponse mark(Exchange ex) {
        Route r = ex.route;
        Map<String, String> set = r.pairs("set", ":");
        if (!set.isEmpty() && (r.has("key") || r.has("match"))) {
            List<JsonObject> found = byKeyOrMatch(ex, incoming(ex));
            if (found.isEmpty()) {
                return ex.result(fail(r), "记录不存在");
            }
            for (JsonObject rec : found) {
                for (Map.Entry<String, String> en : set.entrySet()) {
                    rec.add(en.getKey(), Json.value(en.getValue()));
                }
            }
            return ex.result(ok(r), "操作成功");
        }
        JsonObject edge = incoming(ex);
        if (findSame(ex.store.list(r.collection), edge, new ArrayList<>(edge.keySet())) == null) {
            ex.store.insert(r.collection, edge);
        }
        return ex.result(ok(r), "操作成功");
    }

    /** Appends the request, with its path, to the collection (default logs). */
    static MockResponse log(Exchange ex) {
        JsonObject rec = incoming(ex);
        rec.addProperty("path", ex.path);
        ex.store.insert("-".equals(ex.route.collection) ? "logs" : ex.route.collection, rec);
        return ex.result(ok(ex.route), "操作成功");
    }

    /**
     * Keeps each uploaded file under the upload folder (served at /files/upload/...) and adds a
     * record (collection default files) {fileName, filePath, fileSize, uploadDate, uploadUserName,
     * the part name and the request's fields}. Answers code ok= (default 1), msg = path, and
     * fileId/id/name/path/size/uploadDate (epoch millis)/uploadUserName of the last file.
     * setUser=field stores the path on the uploading user's record too (the avatar).
     */
    static MockResponse upload(Exchange ex) throws IOException {
        Route r = ex.route;
        if (ex.parts.isEmpty()) {
            return ex.result(fail(r), "没有文件");
        }
        String collection = "-".equals(r.collection) ? "files" : r.collection;
        JsonObject user = ex.user(ex.userId());
        String uploader = user != null && user.has("userName") ? Json.text(user.get("userName")) : "";
        JsonObject last = null;
        for (Exchange.Part part : ex.parts) {
            long id = ex.store.nextId(collection);
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
            String name = new File(part.filename.replace('\\', '/')).getName();
            String rel = "upload/" + day + "/" + id + "-" + name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
            File f = new File(ex.server.uploadDir(), rel);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), part.data);
            JsonObject rec = incoming(ex);
            rec.addProperty("id", id);
            rec.addProperty("part", part.name);
            rec.addProperty("fileName", name);
            rec.addProperty("filePath", rel);
            rec.addProperty("fileSize", part.data.length);
            rec.addProperty("contentType", part.contentType);
            rec.add("uploadDate", Json.now());
            rec.addProperty("uploadUserName", uploader);
            ex.store.insert(collection, rec);
            last = rec;
        }
        String setUser = r.opt("setUser", null);
        if (setUser != null && user != null) {
            user.add(setUser, last.get("filePath"));
        }
        JsonObject o = Json.result(ok(r), Json.text(last.get("filePath")));
        o.add("fileId", last.get("id"));
        o.add("id", last.get("id"));
        o.add("name", last.get("fileName"));
        o.add("path", last.get("filePath"));
        o.add("size", last.get("fileSize"));
        o.add("uploadDate", last.get("uploadDate").getAsJsonObject().get("time"));
        o.addProperty("uploadUserName", uploader);
        return ex.json(o);
    }

    /**
     * Serves the bytes of a file: the upload folder first, then the data folder's dir= folder
     * (default files), at the path under the route's '*' (a route without '*': its own path).
     * "Range: bytes=N-" (or N-M) answers 206 with Content-Range.
     */
    static MockResponse files(Exchange ex) throws IOException {
        String prefix = ex.route.prefix() ? ex.route.path.substring(0, ex.route.path.length() - 1) : "/";
        String rel = ex.path.length() > prefix.length() ? ex.path.substring(prefix.length()) : "";
        for (String seg : rel.split("/")) {
            if (seg.equals("..")) {
                return ex.notFound();
            }
        }
        File f = new File(ex.server.uploadDir(), rel);
        if (!f.isFile()) {
            f = new File(new File(ex.server.dataDir(), ex.route.opt("dir", "files")), rel);
        }
        if (rel.isEmpty() || !f.isFile()) {
            return ex.notFound();
        }
        byte[] all = Files.readAllBytes(f.toPath());
        String type = URLConnection.guessContentTypeFromName(f.getName());
        if (type == null) {
            type = f.getName().endsWith(".txt") ? "text/plain" : "application/octet-stream";
        }
        if (type.startsWith("text/")) {
            type += ";charset=UTF-8";
        }
        MockResponse resp = new MockResponse()
                .setHeader("Content-Type", type)
                .setHeader("Accept-Ranges", "bytes");
        String range = ex.headers.get("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long len = all.length;
            long start;
            long end;
            if (m.group(1).isEmpty()) {
                start = Math.max(0, len - Long.parseLong(m.group(2)));
                end = len - 1;
            } else {
                start = Long.parseLong(m.group(1));
                end = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
            }
            if (start >= len || start > end) {
                return resp.setStatus("HTTP/1.1 416 Range Not Satisfiable")
                        .setHeader("Content-Range", "bytes */" + len).setBody("");
            }
            return resp.setStatus("HTTP/1.1 206 Partial Content")
                    .setHeader("Content-Range", "bytes " + start + "-" + end + "/" + len)
                    .setBody(new okio.Buffer().write(all, (int) start, (int) (end - start + 1)));
        }
        return resp.setBody(new okio.Buffer().write(all));
    }

    // ---- selecting

    /**
     * The records of the route's collection the request selects, sorted. strict: every request key
     * filters (a record without the field does not match); else only the strict= keys and keys
     * that are a field of some record of the collection do.
     */
    static List<JsonObject> select(Exchange ex, boolean strict) {
        Route r = ex.route;
        String c = r.collection;
        Map<String, String> rename = r.pairs("map", ">");
        List<String> ignore = r.list("ignore");
        List<String> like = r.list("like");
        List<String> always = r.list("strict");
        String whenKey = r.has("when") ? r.opt("when", "").split(":")[0] : null;
        List<JsonObject> out = new ArrayList<>();
        List<Condition> conds = where(r);
        for (Map.Entry<String, String> p : ex.params.entrySet()) {
            String k = p.getKey();
            String v = p.getValue() == null ? "" : p.getValue().trim();
            if (v.isEmpty() || PAGING.contains(k) || RESERVED.contains(k) || ignore.contains(k) || k.equals(whenKey)) {
                continue;
            }
            String field = rename.containsKey(k) ? rename.get(k) : k;
            if (SEARCH.contains(k) && !rename.containsKey(k)) {
                conds.add(new Condition(null, v, Condition.TEXT));
            } else if (like.contains(k) || like.contains(field)) {
                conds.add(new Condition(field, v, Condition.LIKE));
            } else if (strict || always.contains(k) || ex.store.hasField(c, field)) {
                conds.add(new Condition(field, v, Condition.IN));
            }
        }
        for (JsonObject rec : ex.store.list(c)) {
            boolean all = true;
            for (Condition cond : conds) {
                if (!cond.test(rec)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                out.add(rec);
            }
        }
        sort(ex, out);
        return out;
    }

    private static void sort(Exchange ex, List<JsonObject> records) {
        String by = null;
        boolean desc = false;
        String orderBy = ex.param("orderBy");
        if (orderBy != null && !orderBy.isEmpty() && ex.store.hasField(ex.route.collection, orderBy)) {
            by = orderBy;
            desc = !"asc".equalsIgnoreCase(ex.param("orderByType", "desc"));
        } else if (ex.route.has("sort")) {
            by = ex.route.opt("sort", "id");
            desc = by.startsWith("-");
            by = desc ? by.substring(1) : by;
        }
        if (by == null) {
            return;
        }
        final String field = by;
        Comparator<JsonObject> cmp = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.compare(a.get(field), b.get(field));
            }
        };
        Collections.sort(records, desc ? Collections.reverseOrder(cmp) : cmp);
    }

    /** {results, pageNo, pageSize, pageCount, totalCount}; pageNo is 1-based, no pageSize means all. */
    static JsonObject page(Exchange ex, List<JsonObject> all) {
        long size = Math.max(0, ex.longParam("pageSize", 0));
        long no = 1;
        for (String k : new String[]{"pageNo", "page", "pageNum", "current"}) {
            if (ex.param(k) != null) {
                no = ex.longParam(k, 1);
                break;
            }
        }
        no = Math.max(1, no);
        int total = all.size();
        List<JsonObject> slice = all;
        long pageCount = total == 0 ? 0 : 1;
        if (size > 0) {
            pageCount = (total + size - 1) / size;
            long from = Math.min(total, (no - 1) * size);
            long to = Math.min(total, from + size);
            slice = all.subList((int) from, (int) to);
        }
        JsonObject page = new JsonObject();
        page.add("results", items(ex, slice));
        page.addProperty("pageNo", no);
        page.addProperty("pageSize", size > 0 ? size : total);
        page.addProperty("pageCount", pageCount);
        page.addProperty("totalCount", total);
        return page;
    }

    /** The records as an array, or only their pluck= field. */
    private static JsonArray items(Exchange ex, List<JsonObject> records) {
        String pluck = ex.route.opt("pluck", null);
        JsonArray a = new JsonArray();
        for (JsonObject rec : records) {
            a.add(pluck == null ? rec : rec.get(pluck));
        }
        return a;
    }

    private static JsonElement shape(Exchange ex, JsonObject rec) {
        String as = ex.route.opt("as", null);
        if (as == null) {
            return rec;
        }
        JsonObject o = new JsonObject();
        Json.put(o, as, rec);
        return o;
    }

    /** Records whose key= field (default id) holds the request's value (a comma list: any). */
    private static List<JsonObject> byKey(Exchange ex, JsonObject in) {
        String key = ex.route.opt("key", "id");
        String param = key;
        String field = key;
        int gt = key.indexOf('>');
        if (gt > 0) {
            param = key.substring(0, gt);
            field = key.substring(gt + 1);
        }
        String v = ex.param(param);
        if ((v == null || v.isEmpty()) && in != null && in.has(param)) {
            v = Json.text(in.get(param));
        }
        List<JsonObject> out = new ArrayList<>();
        if (v == null || v.trim().isEmpty()) {
            return out;
        }
        Condition byValue = new Condition(field, v, Condition.IN);
        List<Condition> conds = where(ex.route);
        for (JsonObject rec : ex.store.list(ex.route.collection)) {
            if (byValue.test(rec) && all(conds, rec)) {
                out.add(rec);
            }
        }
        return out;
    }

    private static List<JsonObject> byKeyOrMatch(Exchange ex, JsonObject in) {
        List<String> match = ex.route.list("match");
        if (match.isEmpty()) {
            return byKey(ex, in);
        }
        List<JsonObject> out = new ArrayList<>();
        List<Condition> conds = where(ex.route);
        for (JsonObject rec : ex.store.list(ex.route.collection)) {
            if (sameFields(rec, in, match) && all(conds, rec)) {
                out.add(rec);
            }
        }
        return out;
    }

    private static boolean all(List<Condition> conds, JsonObject rec) {
        for (Condition c : conds) {
            if (!c.test(rec)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject findSame(List<JsonObject> records, JsonObject like, List<String> fields) {
        for (JsonObject rec : records) {
            if (sameFields(rec, like, fields)) {
                return rec;
            }
        }
        return null;
    }

    private static boolean sameFields(JsonObject rec, JsonObject like, List<String> fields) {
        for (String f : fields) {
            if ("id".equals(f) || "createTime".equals(f)) {
                continue;
            }
            String want = Json.text(like.get(f));
            String have = Json.text(rec.get(f));
            if (want == null ? have != null : !Json.same(rec.get(f), want)) {
                return false;
            }
        }
        return true;
    }

    /** The where= conditions: field:a|b (one of), field!a|b (none of), joined by '&'. */
    private static List<Condition> where(Route r) {
        List<Condition> out = new ArrayList<>();
        String w = r.opt("where", null);
        if (w == null) {
            return out;
        }
        for (String part : w.split("&")) {
            int colon = part.indexOf(':');
            int bang = part.indexOf('!');
            if (bang > 0 && (colon < 0 || bang < colon)) {
                out.add(new Condition(part.substring(0, bang), part.substring(bang + 1).replace('|', ','), Condition.NOT_IN));
            } else if (colon > 0) {
                out.add(new Condition(part.substring(0, colon), part.substring(colon + 1).replace('|', ','), Condition.IN));
            }
        }
        return out;
    }

    // ---- writing

    /**
     * The request as a record: paging keys and ignore= keys left out, map= renames applied,
     * json= fields parsed (an object is merged in), only fields= kept when given, set= values
     * forced, and with user=session the session's user as userId when the request names none.
     */
    static JsonObject incoming(Exchange ex) {
        Route r = ex.route;
        Map<String, String> rename = r.pairs("map", ">");
        List<String> ignore = r.list("ignore");
        List<String> json = r.list("json");
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> p : ex.params.entrySet()) {
            String k = p.getKey();
            if (PAGING.contains(k) || ignore.contains(k)) {
                continue;
            }
            String field = rename.containsKey(k) ? rename.get(k) : k;
            if (json.contains(k)) {
                JsonElement parsed;
                try {
                    parsed = Json.parse(p.getValue());
                } catch (RuntimeException e) {
                    parsed = Json.value(p.getValue());
                }
                if (parsed.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : parsed.getAsJsonObject().entrySet()) {
                        rec.add(en.getKey(), en.getValue());
                    }
                } else {
                    rec.add(field, parsed);
                }
            } else {
                rec.add(field, Json.value(p.getValue()));
            }
        }
        if (r.has("fields")) {
            List<String> keep = r.list("fields");
            Iterator<Map.Entry<String, JsonElement>> it = rec.entrySet().iterator();
            while (it.hasNext()) {
                if (!keep.contains(it.next().getKey())) {
                    it.remove();
                }
            }
        }
        for (Map.Entry<String, String> en : r.pairs("set", ":").entrySet()) {
            rec.add(en.getKey(), Json.value(en.getValue()));
        }
        if ("session".equals(r.opt("user", ""))) {
            String u = Json.text(rec.get("userId"));
            if (u == null || u.isEmpty() || "0".equals(u)) {
                rec.addProperty("userId", ex.sessionUser());
            }
        }
        return rec;
    }

    /** With user=session, a request that names no user and has no logged-in session. */
    private static boolean noUser(Exchange ex, JsonObject rec) {
        return "session".equals(ex.route.opt("user", "")) && "0".equals(Json.text(rec.get("userId")));
    }

    private static void merge(Exchange ex, JsonObject rec, JsonObject in) {
        String key = ex.route.opt("key", "id");
        for (String k : key.split(">")) {
            in.remove(k);
        }
        in.remove("id");
        for (Map.Entry<String, JsonElement> en : in.entrySet()) {
            rec.add(en.getKey(), en.getValue());
        }
        rec.add("updateTime", Json.now());
    }

    /** A request's userId (when it names one) must be the owner of a record that has one. */
    private static boolean owned(Exchange ex, JsonObject rec) {
        long u = ex.longParam("userId", 0);
        String key = ex.route.opt("key", "id");
        if (u <= 0 || !rec.has("userId") || key.startsWith("userId")) {
            return true;
        }
        return Json.same(rec.get("userId"), String.valueOf(u));
    }

    private static JsonObject done(Exchange ex, JsonObject rec) {
        JsonObject o = Json.result(ok(ex.route), "操作成功");
        o.add("id", rec.get("id"));
        String idField = ex.route.opt("idField", null);
        if (idField != null) {
            o.add(idField, rec.get("id"));
        }
        return o;
    }

    static String ok(Route r) {
        return r.opt("ok", "1");
    }

    static String fail(Route r) {
        return r.opt("fail", "0".equals(ok(r)) ? "1" : "0");
    }

    /** One filter on a record. */
    private static final class Condition {
        static final int IN = 0;
        static final int NOT_IN = 1;
        static final int LIKE = 2;
        static final int TEXT = 3;

        final String field;
        final String value;
        final List<String> values;
        final int kind;

        Condition(String field, String value, int kind) {
            this.field = field;
            this.value = value;
            this.kind = kind;
            List<String> vs = new ArrayList<>();
            for (String v : value.split(",")) {
                if (!v.trim().isEmpty()) {
                    vs.add(v.trim());
                }
            }
            this.values = vs;
        }

        boolean test(JsonObject rec) {
            switch (kind) {
                case TEXT:
                    return Json.containsText(rec, value);
                case LIKE:
                    return Json.contains(rec.get(field), value);
                case NOT_IN:
                    return !matchesAny(rec.get(field));
                default:
                    return matchesAny(rec.get(field));
            }
        }

        private boolean matchesAny(JsonElement e) {
            for (String v : values) {
                if (Json.same(e, v)) {
                    return true;
                }
            }
            return false;
        }
    }
}
