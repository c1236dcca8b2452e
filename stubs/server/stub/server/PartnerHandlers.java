// Stand-in for the app's own server: the partner area (recommended items, promotions and
// collections, the partner application, the project / need chat rooms, clients and sign files).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * Recommended items are the records of projects (informationType 1) and capitals (2) that carry a
 * recommendType (1 exclusive, 2 platform). What a user did with one is kept as edges: collects
 * {kind: partner, informationId, informationType, userId} and promotes {informationId,
 * informationType, userId}; the item lists answer them as isCollect/collectId and
 * isPromote/promoteId.
 */
final class PartnerHandlers {

    private PartnerHandlers() {
    }

    static void register(StubServer s) {
        s.register("partnerIndex", PartnerHandlers::partnerIndex);
        s.register("partnerItems", PartnerHandlers::partnerItems);
        s.register("partnerEdges", PartnerHandlers::partnerEdges);
        s.register("partnerApply", PartnerHandlers::partnerApply);
        s.register("partnerChatRoom", PartnerHandlers::chatRoom);
        s.register("partnerChatSend", PartnerHandlers::chatSend);
        s.register("partnerChatPing", PartnerHandlers::chatPing);
        s.register("partnerChatRooms", PartnerHandlers::chatRooms);
        s.register("partnerClients", PartnerHandlers::partnerClients);
        s.register("partnerAddClient", PartnerHandlers::addClient);
        s.register("partnerSave", PartnerHandlers::prophaseSave);
        s.register("partnerSignFiles", PartnerHandlers::signFiles);
        s.register("partnerSignAudit", PartnerHandlers::signAudit);
        PropertyHandlers.register(s);
    }

    /** The newest recommended projects and capitals (limit=, default 3 each) of the partner home. */
    static MockResponse partnerIndex(Exchange ex) {
        int limit = Integer.parseInt(ex.route.opt("limit", "3"));
        long user = ex.userId();
        JsonObject o = Json.result("1", "成功");
        o.add("projectVOs", recommended(ex, "projects", 1, user, limit));
        o.add("capitalVOs", recommended(ex, "capitals", 2, user, limit));
        return ex.json(o);
    }

    private static JsonArray recommended(Exchange ex, String collection, int type, long user, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : ex.store.list(collection)) {
            if (rec.has("recommendType") && rec.get("recommendType").getAsInt() > 0) {
                found.add(rec);
            }
        }
        found.sort((a, b) -> Json.compare(b.get("id"), a.get("id")));
        JsonArray a = new JsonArray();
        for (JsonObject rec : found.subList(0, Math.min(limit, found.size()))) {
            a.add(decorate(ex, rec, type, user));
        }
        return a;
    }

    /**
     * A page of the route's collection (projects or capitals, type= 1 or 2) selected as the list
     * op does, each item with the user's collect and promote marks.
     */
    static MockResponse partnerItems(Exchange ex) {
        int type = Integer.parseInt(ex.route.opt("type", "1"));
        long user = ex.userId();
        JsonObject page = Ops.page(ex, Ops.select(ex, false));
        JsonArray items = new JsonArray();
        for (com.google.gson.JsonElement e : page.getAsJsonArray("results")) {
            items.add(decorate(ex, e.getAsJsonObject(), type, user));
        }
        page.add("results", items);
        JsonObject o = new JsonObject();
        o.add("pageResults", page);
        return ex.json(o);
    }

    /**
     * The user's edges of the route's collection (promotes, or collects with kind=) of the
     * request's informationType, as a page of the items they point at.
     */
    static MockResponse partnerEdges(Exchange ex) {
        long user = ex.userId();
        int type = (int) ex.longParam("informationType", 1);
        String kind = ex.route.opt("kind", null);
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> edges = new ArrayList<>(ex.store.list(ex.route.collection));
        edges.sort((a, b) -> Json.compare(b.get("id"), a.get("id")));
        for (JsonObject edge : edges) {
            if (!Json.same(edge.get("userId"), String.valueOf(user))
                    || !Json.same(edge.get("informationType"), String.valueOf(type))
                    || (kind != null && !Json.same(edge.get("kind"), kind))) {
                continue;
            }
            JsonObject item = ex.store.first(type == 1 ? "projects" : "capitals", "id",
                    Json.text(edge.get("informationId")));
            if (item != null) {
                items.add(decorate(ex, item, type, user));
            }
        }
        JsonObject page = Ops.page(ex, items);
        JsonObject o = new JsonObject();
        o.add("pageResults", page);
        return ex.json(o);
    }

    private static JsonObject decorate(Exchange ex, JsonObject rec, int type, long user) {
        JsonObject item = rec.deepCopy();
        JsonObject collect = edge(ex, "collects", rec, type, user, "partner");
        JsonObject promote = edge(ex, "promotes", rec, type, user, null);
        item.addProperty("isCollect", collect != null ? 1 : 0);
        item.addProperty("collectId", collect != null ? collect.get("id").getAsLong() : 0);
        item.addProperty("isPromote", promote != null ? 1 : 0);
        item.addProperty("promoteId", promote != null ? promote.get("id").getAsLong() : 0);
        return item;
    }

    private static JsonObject edge(Exchange ex, String collection, JsonObject rec, int type, long user, String kind) {
        for (JsonObject e : ex.store.list(collection)) {
            if (Json.same(e.get("informationId"), Json.text(rec.get("id")))
                    && Json.same(e.get("informationType"), String.valueOf(type))
                    && Json.same(e.get("userId"), String.valueOf(user))
                    && (kind == null || Json.same(e.get("kind"), kind))) {
                return e;
            }
        }
        return null;
    }

    /**
     * userId: records the application (status 0, pending) once and marks the user's
     * partnershipStatus as under review; approving it is the platform's work, not the server's.
     * code 0 recorded, 1 already applied or no such user.
     */
    static MockResponse partnerApply(Exchange ex) {
        long id = ex.longParam("userId", 0);
        JsonObject user = ex.user(id);
        if (user == null) {
            return ex.result("1", "用户不存在");
        }
        if (ex.store.first(ex.route.collection, "userId", String.valueOf(id)) != null) {
            return ex.result("1", "已申请");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", id);
        apply.add("facilityType", Json.value(ex.param("facilityType", "1")));
        apply.addProperty("status", 0);
        ex.store.insert(ex.route.collection, apply);
        user.addProperty("partnershipStatus", "正在审核");
        return ex.result("0", "申请已提交");
    }

    // ---- chat rooms of partner projects and needs

    static final String MESSAGES = "chatMessages";
    static final String READS = "chatReads";

    /**
     * The room of a prophase project (room=project, key prophaseProjectId) or need (room=capital,
     * key prophaseCapitalId) in the collection chatMessages {room, roomId, userId, userName,
     * avatarPath, messageContent, sendTime}. Page 1 is the newest pageSize messages, page 2 the
     * ones before them, each page oldest first; reading it marks the room read for the user.
     */
    static MockResponse chatRoom(Exchange ex) {
        String room = ex.route.opt("room", "project");
        long roomId = ex.longParam(roomKey(room), 0);
        long user = ex.userId();
        List<JsonObject> all = messages(ex, MESSAGES, room, roomId);
        int size = (int) Math.max(1, ex.longParam("pageSize", 30));
        int no = (int) Math.max(1, ex.longParam("pageNo", 1));
        int to = Math.max(0, all.size() - (no - 1) * size);
        int from = Math.max(0, to - size);
        JsonArray results = new JsonArray();
        for (JsonObject m : all.subList(from, to)) {
            results.add(m);
        }
        if (!all.isEmpty()) {
            markRead(ex, READS, user, room, roomId, all.get(all.size() - 1).get("id").getAsLong());
        }
        JsonObject page = new JsonObject();
        page.add("results", results);
        page.addProperty("pageNo", no);
        page.addProperty("pageSize", size);
        page.addProperty("totalCount", all.size());
        JsonObject o = new JsonObject();
        o.add("project".equals(room) ? "projectMessageList" : "capitalMessageList", page);
        return ex.json(o);
    }

    /** userId + the room key + messageContent: adds the message; code 1, or 0 when empty or unknown. */
    static MockResponse chatSend(Exchange ex) {
        String room = ex.route.opt("room", "project");
        long roomId = ex.longParam(roomKey(room), 0);
        JsonObject user = ex.user(ex.userId());
        String content = ex.param("messageContent", "").trim();
        if (user == null || content.isEmpty() || prophase(ex, room, roomId) == null) {
            return ex.result("0", "发送失败");
        }
        JsonObject m = new JsonObject();
        m.addProperty("room", room);
        m.addProperty("roomId", roomId);
        m.add("userId", user.get("id"));
        m.add("userName", user.get("userName"));
        m.add("avatarPath", user.has("avatarPath") ? user.get("avatarPath") : Json.value(""));
        m.addProperty("messageContent", content);
        m.add("sendTime", Json.now());
        ex.store.insert(MESSAGES, m);
        markRead(ex, READS, user.get("id").getAsLong(), room, roomId, m.get("id").getAsLong());
        return ex.result("1", "发送成功");
    }

    /** userId + the room key: code 1 and the others' messages the user has not read yet (then read). */
    static MockResponse chatPing(Exchange ex) {
        String room = ex.route.opt("room", "project");
        long roomId = ex.longParam(roomKey(room), 0);
        long user = ex.userId();
        long last = lastRead(ex, READS, user, room, roomId);
        JsonArray news = new JsonArray();
        long newest = last;
        for (JsonObject m : messages(ex, MESSAGES, room, roomId)) {
            long id = m.get("id").getAsLong();
            if (id > last && !Json.same(m.get("userId"), String.valueOf(user))) {
                news.add(m);
            }
            newest = Math.max(newest, id);
        }
        markRead(ex, READS, user, room, roomId, newest);
        JsonObject o = Json.result("1", "成功");
        o.add("messages", news);
        return ex.json(o);
    }

    /**
     * userId: the rooms of the user's prophase projects and needs that hold messages, the latest
     * first, a page of {informationId, informationName, informationNo, informationType,
     * createDate, createUserName, unreadMessageCount}.
     */
    static MockResponse chatRooms(Exchange ex) {
        long user = ex.userId();
        List<JsonObject> rooms = new ArrayList<>();
        List<Long> latest = new ArrayList<>();
        for (String room : new String[]{"project", "capital"}) {
            for (JsonObject p : ex.store.list(collectionOf(room))) {
                if (!Json.same(p.get("userId"), String.valueOf(user))) {
                    continue;
                }
                List<JsonObject> msgs = messages(ex, MESSAGES, room, p.get("id").getAsLong());
                if (msgs.isEmpty()) {
                    continue;
                }
                boolean project = "project".equals(room);
                JsonObject r = new JsonObject();
                r.addProperty("informationId", Json.text(p.get("id")));
                r.add("informationName", p.get(project ? "projectName" : "capitalName"));
                r.add("informationNo", p.get(project ? "projectNo" : "capitalNo"));
                r.addProperty("informationType", room);
                r.add("createDate", p.get("createDate"));
                r.add("createUserName", p.get("createUserName"));
                r.addProperty("unreadMessageCount", unread(ex, READS, user, room, p.get("id").getAsLong(), msgs));
                int at = 0;
                long newest = msgs.get(msgs.size() - 1).get("id").getAsLong();
                while (at < latest.size() && latest.get(at) > newest) {
                    at++;
                }
                rooms.add(at, r);
                latest.add(at, newest);
            }
        }
        JsonObject o = new JsonObject();
        o.add("chatRoomList", Ops.page(ex, rooms).get("results"));
        return ex.json(o);
    }

    private static String roomKey(String room) {
        return "project".equals(room) ? "prophaseProjectId" : "prophaseCapitalId";
    }

    private static String collectionOf(String room) {
        return "project".equals(room) ? "prophaseProjects" : "prophaseCapitals";
    }

    private static JsonObject prophase(Exchange ex, String room, long id) {
        return id > 0 ? ex.store.byId(collectionOf(room), id) : null;
    }

    /** The messages of a room in the collection, oldest first (the SOE chat rooms use it too). */
    static List<JsonObject> messages(Exchange ex, String collection, String room, long roomId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ex.store.list(collection)) {
            if (Json.same(m.get("room"), room) && Json.same(m.get("roomId"), String.valueOf(roomId))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Json.compare(a.get("id"), b.get("id")));
        return out;
    }

    /** How many of the others' messages the user has not read. */
    static int unread(Exchange ex, String reads, long user, String room, long roomId, List<JsonObject> msgs) {
        long last = lastRead(ex, reads, user, room, roomId);
        int n = 0;
        for (JsonObject m : msgs) {
            if (m.get("id").getAsLong() > last && !Json.same(m.get("userId"), String.valueOf(user))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject readMark(Exchange ex, String reads, long user, String room, long roomId) {
        for (JsonObject r : ex.store.list(reads)) {
            if (Json.same(r.get("userId"), String.valueOf(user)) && Json.same(r.get("room"), room)
                    && Json.same(r.get("roomId"), String.valueOf(roomId))) {
                return r;
            }
        }
        return null;
    }

    static long lastRead(Exchange ex, String reads, long user, String room, long roomId) {
        JsonObject r = readMark(ex, reads, user, room, roomId);
        return r == null ? 0 : r.get("lastId").getAsLong();
    }

    static void markRead(Exchange ex, String reads, long user, String room, long roomId, long lastId) {
        if (user <= 0) {
            return;
        }
        JsonObject r = readMark(ex, reads, user, room, roomId);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", user);
            r.addProperty("room", room);
            r.addProperty("roomId", roomId);
            ex.store.insert(reads, r);
        }
        r.addProperty("lastId", Math.max(lastId, r.has("lastId") ? r.get("lastId").getAsLong() : 0));
    }

    // ---- clients

    /**
     * userId (+ userName, a search text): a page of the users the partner added as clients
     * (collection recommendUsers {userId, mobilePhone, shareType}, shareType= of the route).
     */
    static MockResponse partnerClients(Exchange ex) {
        long user = ex.userId();
        String shareType = ex.route.opt("shareType", "1");
        String search = ex.param("userName", "").trim();
        List<JsonObject> clients = new ArrayList<>();
        List<JsonObject> edges = new ArrayList<>(ex.store.list(ex.route.collection));
        edges.sort((a, b) -> Json.compare(b.get("id"), a.get("id")));
        for (JsonObject e : edges) {
            if (!Json.same(e.get("userId"), String.valueOf(user)) || !Json.same(e.get("shareType"), shareType)) {
                continue;
            }
            JsonObject client = ex.store.first("users", "mobilePhone", Json.text(e.get("mobilePhone")));
            if (client == null || (!search.isEmpty() && !Json.containsText(client, search))) {
                continue;
            }
            clients.add(client);
        }
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, clients));
        return ex.json(o);
    }

    /**
     * userId + mobilePhone + shareType: the phone's registered user becomes the user's client.
     * code 0 added; 1 with the reason: no such user, oneself, or a client already.
     */
    static MockResponse addClient(Exchange ex) {
        long user = ex.userId();
        String phone = ex.param("mobilePhone", "").trim();
        JsonObject client = phone.isEmpty() ? null : ex.store.first("users", "mobilePhone", phone);
        if (ex.user(user) == null || client == null) {
            return ex.result("1", "该手机号尚未注册");
        }
        if (client.get("id").getAsLong() == user) {
            return ex.result("1", "不能添加自己为客户");
        }
        String shareType = ex.param("shareType", "1");
        for (JsonObject e : ex.store.list(ex.route.collection)) {
            if (Json.same(e.get("userId"), String.valueOf(user)) && Json.same(e.get("mobilePhone"), phone)
                    && Json.same(e.get("shareType"), shareType)) {
                return ex.result("1", "该用户已是您的客户");
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("userId", user);
        e.addProperty("mobilePhone", phone);
        e.add("shareType", Json.value(shareType));
        ex.store.insert(ex.route.collection, e);
        return ex.result("0", "添加成功");
    }

    // ---- prophase projects and needs, their files and sign files

    /**
     * Saves a partner's project (room=project) or need (room=capital) with its number
     * (projectNo/capitalNo), its creator's name and date, as seen by its creator (viewStatus 1).
     * code 1, or 0 for an unknown user or no name.
     */
    static MockResponse prophaseSave(Exchange ex) {
        boolean project = "project".equals(ex.route.opt("room", "project"));
        JsonObject user = ex.user(ex.longParam("userId", 0));
        String name = ex.param(project ? "projectName" : "capitalName", "").trim();
        if (user == null || name.isEmpty()) {
            return ex.result("0", "保存失败");
        }
        JsonObject rec = Ops.incoming(ex);
        long id = ex.store.nextId(ex.route.collection);
        rec.addProperty("id", id);
        rec.addProperty(project ? "projectNo" : "capitalNo", (project ? "XM" : "ZJ") + String.format("%06d", id));
        rec.add("createDate", Json.now());
        rec.add("createUserName", user.get("userName"));
        rec.addProperty("viewStatus", 1);
        ex.store.insert(ex.route.collection, rec);
        JsonObject o = Json.result("1", "保存成功");
        o.addProperty("id", id);
        return ex.json(o);
    }

    /**
     * id + type (project|capital): the sign files uploaded for that item (collection signFiles,
     * fields dataId and uploadType), code 1 when they were approved (each with
     * auditingUserName), else 0.
     */
    static MockResponse signFiles(Exchange ex) {
        List<JsonObject> files = signFilesOf(ex, ex.param("id", ""), ex.param("type", ""));
        JsonObject audit = audit(ex, ex.param("id", ""), ex.param("type", ""));
        JsonObject page = Ops.page(ex, files);
        if (audit != null) {
            for (com.google.gson.JsonElement e : page.getAsJsonArray("results")) {
                e.getAsJsonObject().add("auditingUserName", audit.get("userName"));
            }
        }
        JsonObject o = Json.result(audit != null ? "1" : "0", audit != null ? "已签约" : "未签约");
        o.add("fileList", page);
        return ex.json(o);
    }

    /**
     * id + type + userId: a VVIP partner (whetherIsPartner 2) approves the sign files of an item.
     * code 1 approved; 2 approved already; 0 no files, or the user may not approve.
     */
    static MockResponse signAudit(Exchange ex) {
        String id = ex.param("id", "");
        String type = ex.param("type", "");
        JsonObject user = ex.user(ex.longParam("userId", 0));
        if (user == null || !Json.same(user.get("whetherIsPartner"), "2") || signFilesOf(ex, id, type).isEmpty()) {
            return ex.result("0", "不能审核");
        }
        if (audit(ex, id, type) != null) {
            return ex.result("2", "已审核");
        }
        JsonObject a = new JsonObject();
        a.add("dataId", Json.value(id));
        a.addProperty("uploadType", type);
        a.add("userId", user.get("id"));
        a.add("userName", user.get("userName"));
        ex.store.insert(ex.route.collection, a);
        return ex.result("1", "审核通过");
    }

    private static List<JsonObject> signFilesOf(Exchange ex, String id, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : ex.store.list("signFiles")) {
            if (Json.same(f.get("dataId"), id) && Json.same(f.get("uploadType"), type)) {
                out.add(f);
            }
        }
        return out;
    }

    private static JsonObject audit(Exchange ex, String id, String type) {
        for (JsonObject a : ex.store.list("signAudits")) {
            if (Json.same(a.get("dataId"), id) && Json.same(a.get("uploadType"), type)) {
                return a;
            }
        }
        return null;
    }
}
