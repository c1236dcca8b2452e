// Stand-in for the app's own server: the state-owned zone and the policy library (composite pages,
// the law catalogue, the SOE chat rooms and the user's SOE clients).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import okhttp3.mockwebserver.MockResponse;

/**
 * Records: laws {id, lawName, postShopName, dispatchagency, releaseTime, classifyLabel,
 * lawsYears, postDictionaryId}, lawDirectories {id, lawsId, directoryName, directoryMark,
 * directoryOrder, directoryParentNodeId}, lawClauses {id, lawsId, directoryId, clauseContent},
 * lawClasses, lawHotWords, lawDictionaries; projects, experts, videos, classicCases; the SOE
 * projects and needs (stateOwnedProjects, stateOwnedDemands) and their chat messages;
 * memberApplies; encyclopedia; recommendUsers {userId, mobilePhone, shareType} (a user's
 * clients). What a user paid for is read from the bean ledger's purchases (BeanHandlers).
 */
final class StateOwnedHandlers {

    private StateOwnedHandlers() {
    }

    static void register(StubServer s) {
        s.register("stateOwnedPrefecture", StateOwnedHandlers::prefecture);
        s.register("memberApply", StateOwnedHandlers::memberApply);
        s.register("wordExplains", StateOwnedHandlers::wordExplains);
        s.register("soeCreate", StateOwnedHandlers::create);
        s.register("soeChatRoom", StateOwnedHandlers::chatRoom);
        s.register("soeChatSend", StateOwnedHandlers::chatSend);
        s.register("soeChatPing", StateOwnedHandlers::chatPing);
        s.register("soeChatRooms", StateOwnedHandlers::chatRooms);
        s.register("soeClients", StateOwnedHandlers::clients);
        s.register("lawLabels", StateOwnedHandlers::lawLabels);
        s.register("lawScreening", StateOwnedHandlers::lawScreening);
        s.register("lawCatalog", StateOwnedHandlers::lawCatalog);
        s.register("lawSearch", StateOwnedHandlers::lawSearch);
    }

    /**
     * The zone's dashboard: the newest laws (alreadyGold 1 for those the session's user has
     * bought), the newest state-owned projects (projectNature 1), the zone's experts and the
     * newest videos.
     */
    static MockResponse prefecture(Exchange ex) {
        long user = ex.userId();
        JsonObject o = new JsonObject();
        JsonArray laws = new JsonArray();
        for (JsonObject law : newest(ex.store.list("laws"), null, null, 4)) {
            JsonObject copy = law.deepCopy();
            copy.addProperty("alreadyGold", bought(ex, user, Json.text(law.get("id"))) ? 1 : 0);
            laws.add(copy);
        }
        o.add("lawsRegulationsMainList", laws);
        o.add("projectList", array(newest(ex.store.list("projects"), "projectNature", "1", 3)));
        o.add("expertsList", array(newest(ex.store.list("experts"), "stateOwned", "1", 4)));
        o.add("vdeovList", array(newest(ex.store.list("videos"), null, null, 3)));
        return ex.json(o);
    }

    // ---- the policy library

    /**
     * findLabels: the law classes (lawClasses {id, labelName, imgPath}), the hot words
     * (lawHotWords {labelName}) and the newest cases (classicCases, at most limit=, default 6).
     */
    static MockResponse lawLabels(Exchange ex) {
        JsonObject o = new JsonObject();
        o.add("classifyLabels", array(ex.store.list("lawClasses")));
        o.add("clauseLabels", array(ex.store.list("lawHotWords")));
        o.add("caseList", array(newest(ex.store.list("classicCases"), null, null,
                Integer.parseInt(ex.route.opt("limit", "6")))));
        return ex.json(o);
    }

    /**
     * screening: what the laws can be filtered by, read off the laws: their years (lawsYears,
     * newest first) and document numbers' issuers (postShopName), and the issuing bodies
     * (lawDictionaries {id, dictionaryName}).
     */
    static MockResponse lawScreening(Exchange ex) {
        TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
        LinkedHashSet<String> shops = new LinkedHashSet<>();
        for (JsonObject law : ex.store.list(ex.collection())) {
            if (Json.text(law.get("lawsYears")) != null) {
                years.add(Json.text(law.get("lawsYears")));
            }
            if (Json.text(law.get("postShopName")) != null) {
                shops.add(Json.text(law.get("postShopName")));
            }
        }
        JsonObject o = new JsonObject();
        JsonArray y = new JsonArray();
        for (String v : years) {
            y.add(v);
        }
        JsonArray sh = new JsonArray();
        for (String v : shops) {
            sh.add(v);
        }
        o.add("lawsYears", y);
        o.add("postShopNames", sh);
        o.add("postDictionaryPOs", array(ex.store.list("lawDictionaries")));
        return ex.json(o);
    }

    /** directoryList: id: the law (lawsRegulationsMainPO, dispatchagency) and its directories. */
    static MockResponse lawCatalog(Exchange ex) {
        JsonObject law = ex.store.byId(ex.collection(), ex.longParam("id", 0));
        if (law == null) {
            return ex.result("0", "记录不存在");
        }
        JsonArray dirs = new JsonArray();
        for (JsonObject d : ex.store.list("lawDirectories")) {
            if (Json.same(d.get("lawsId"), Json.text(law.get("id")))) {
                dirs.add(d);
            }
        }
        JsonObject o = new JsonObject();
        o.add("lawsRegulationsMainPO", law);
        o.add("dispatchagency", law.has("dispatchagency") ? law.get("dispatchagency") : Json.value(""));
        o.add("directoryList", dirs);
        return ex.json(o);
    }

    /**
     * clauseList: labelOrName, by clause (showClause 1: the laws with clauses whose text holds
     * it, each with those clauses) or by article (0: the laws whose name holds it); lawsYears,
     * postDictionaryIds and postShopNames (comma lists) narrow the laws. A page of laws with
     * their clauses and alreadyGold. The search is kept in the session user's history.
     */
    static MockResponse lawSearch(Exchange ex) {
        long user = ex.userId();
        String text = ex.param("labelOrName", "").trim();
        boolean byClause = !"0".equals(ex.param("showClause", "1"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject law : ex.store.list(ex.collection())) {
            if (!in(law, "lawsYears", ex.param("lawsYears")) || !in(law, "postDictionaryId", ex.param("postDictionaryIds"))
                    || !in(law, "postShopName", ex.param("postShopNames"))) {
                continue;
            }
            JsonArray clauses = new JsonArray();
            for (JsonObject c : ex.store.list("lawClauses")) {
                if (Json.same(c.get("lawsId"), Json.text(law.get("id")))
                        && (text.isEmpty() || Json.contains(c.get("clauseContent"), text))) {
                    clauses.add(c);
                }
            }
            boolean hit = byClause ? clauses.size() > 0 : text.isEmpty() || Json.contains(law.get("lawName"), text);
            if (hit) {
                JsonObject r = law.deepCopy();
                r.add("clauses", byClause ? clauses : new JsonArray());
                r.addProperty("alreadyGold", bought(ex, user, Json.text(law.get("id"))) ? 1 : 0);
                found.add(r);
            }
        }
        if (user > 0 && !text.isEmpty()) {
            JsonObject h = new JsonObject();
            h.addProperty("userId", user);
            h.addProperty("searchContent", text);
            h.addProperty("searchType", "laws");
            for (JsonObject old : new ArrayList<>(ex.store.list("searchHistory"))) {
                if (Json.same(old.get("userId"), String.valueOf(user)) && Json.same(old.get("searchType"), "laws")
                        && Json.same(old.get("searchContent"), text)) {
                    ex.store.remove("searchHistory", old);
                }
            }
            ex.store.insert("searchHistory", h);
        }
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, found));
        return ex.json(o);
    }

    /** Whether the record's field is one of the comma list (an empty list lets every record in). */
    private static boolean in(JsonObject rec, String field, String list) {
        if (list == null || list.trim().isEmpty()) {
            return true;
        }
        for (String v : list.split(",")) {
            if (!v.trim().isEmpty() && Json.same(rec.get(field), v.trim())) {
                return true;
            }
        }
        return false;
    }

    /** What opening a law costs is booked under this business type (查看政策法规). */
    static final String LAW_BUSINESS = "10";

    /** Whether the user has paid for the law: a purchase in the bean ledger (BeanHandlers). */
    static boolean bought(Exchange ex, long user, String lawId) {
        if (user <= 0) {
            return false;
        }
        for (JsonObject p : ex.store.list(BeanHandlers.PURCHASES)) {
            if (Json.same(p.get("userId"), String.valueOf(user)) && Json.same(p.get("businessType"), LAW_BUSINESS)
                    && Json.same(p.get("informationId"), lawId)) {
                return true;
            }
        }
        return false;
    }

    // ---- the encyclopedia and the membership application

    /**
     * The property-rights encyclopedia: every entry of the collection {id, wordName, hot, ...}
     * (the detail page shows one by id), and the names of the hot ones.
     */
    static MockResponse wordExplains(Exchange ex) {
        JsonArray words = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonObject w : ex.store.list(ex.collection())) {
            JsonObject item = new JsonObject();
            item.add("id", w.get("id"));
            item.add("wordName", w.get("wordName"));
            words.add(item);
            if (Json.same(w.get("hot"), "1")) {
                hot.add(w.get("wordName"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("hotWords", hot);
        o.add("wordExplains", words);
        return ex.json(o);
    }

    /**
     * userMembers/apply: applyUserId, fileId (the voucher the user uploaded) and the invoice
     * fields. Code 1 when the voucher is not an upload of that user, 3 when the user is a member,
     * 2 when an application is under review (status 0); else the application is kept (status 0)
     * and the user's membership state becomes 2, under review: only a reviewer makes a member.
     */
    static MockResponse memberApply(Exchange ex) {
        long userId = ex.longParam("applyUserId", 0);
        JsonObject user = ex.user(userId);
        JsonObject voucher = ex.store.byId("files", ex.longParam("fileId", 0));
        if (user == null || voucher == null || !Json.same(voucher.get("uploadUserName"), Json.text(user.get("userName")))) {
            return ex.result("1", "请完善信息后提交");
        }
        if (Json.same(user.get("whetherMembers"), "1")) {
            return ex.result("3", "您已经是会员");
        }
        for (JsonObject a : ex.store.list(ex.collection())) {
            if (Json.same(a.get("applyUserId"), String.valueOf(userId)) && Json.same(a.get("status"), "0")) {
                return ex.result("2", "已申请,请耐心等待审核结果");
            }
        }
        JsonObject rec = Ops.incoming(ex);
        rec.addProperty("status", 0);
        ex.store.insert(ex.collection(), rec);
        user.addProperty("whetherMembers", 2);
        JsonObject o = Json.result("0", "提交成功");
        o.add("id", rec.get("id"));
        return ex.json(o);
    }

    // ---- SOE projects and needs (kind=project: stateOwnedProjects, kind=demand: stateOwnedDemands)

    /**
     * project/add, demand/add: the request (userId, the name, kind and remark) as a new record with
     * its number (projectNo / demandNo), the poster's name, the date and viewStatus 0 (not viewed
     * yet). Code 1, or 0 without a known user or a name.
     */
    static MockResponse create(Exchange ex) {
        String kind = ex.route.opt("kind", "project");
        JsonObject user = ex.user(ex.userId());
        String name = ex.param(kind + "Name", "").trim();
        if (user == null || name.isEmpty()) {
            return ex.result("0", "创建失败");
        }
        JsonObject rec = Ops.incoming(ex);
        rec.addProperty("userId", user.get("id").getAsLong());
        long id = ex.store.nextId(ex.collection());
        rec.addProperty("id", id);
        rec.addProperty(kind + "No", ("project".equals(kind) ? "GZXM" : "GZXQ")
                + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", id));
        rec.add("createUserName", user.get("userName"));
        rec.add("createDate", Json.now());
        rec.addProperty("viewStatus", 0);
        ex.store.insert(ex.collection(), rec);
        JsonObject o = Json.result("1", "创建成功");
        o.addProperty("id", id);
        return ex.json(o);
    }

    // ---- their chat rooms: messages {room, roomId, userId, userName, avatarPath, messageContent,
    //      sendTime} in stateOwnedMessages; what each user has read in stateOwnedChatReads

    static final String MESSAGES = "stateOwnedMessages";
    static final String READS = "stateOwnedChatReads";

    /**
     * chatRoom (kind=project, key projectId; kind=demand, key demandId): page 1 is the newest
     * pageSize messages, page 2 the ones before them, each page oldest first; unreadNumber is how
     * many of the others' messages the user had not read. Reading marks the room read.
     */
    static MockResponse chatRoom(Exchange ex) {
        String kind = ex.route.opt("kind", "project");
        long roomId = ex.longParam(kind + "Id", 0);
        long user = ex.userId();
        List<JsonObject> all = PartnerHandlers.messages(ex, MESSAGES, kind, roomId);
        int size = (int) Math.max(1, ex.longParam("pageSize", 20));
        int no = (int) Math.max(1, ex.longParam("pageNo", 1));
        int to = Math.max(0, all.size() - (no - 1) * size);
        int from = Math.max(0, to - size);
        JsonObject page = new JsonObject();
        page.add("results", array(all.subList(from, to)));
        page.addProperty("pageNo", no);
        page.addProperty("pageSize", size);
        page.addProperty("totalCount", all.size());
        JsonObject o = new JsonObject();
        o.addProperty("unreadNumber", PartnerHandlers.unread(ex, READS, user, kind, roomId, all));
        o.add("project".equals(kind) ? "projectMessageList" : "demandMessageList", page);
        if (!all.isEmpty()) {
            PartnerHandlers.markRead(ex, READS, user, kind, roomId, all.get(all.size() - 1).get("id").getAsLong());
        }
        return ex.json(o);
    }

    /** sendMessage: userId + the room key + messageContent. Code 1, or 0 (no user, no text, no such room). */
    static MockResponse chatSend(Exchange ex) {
        String kind = ex.route.opt("kind", "project");
        long roomId = ex.longParam(kind + "Id", 0);
        JsonObject user = ex.user(ex.userId());
        String content = ex.param("messageContent", "").trim();
        if (user == null || content.isEmpty() || roomId <= 0 || ex.store.byId(ex.collection(), roomId) == null) {
            return ex.result("0", "发送失败");
        }
        JsonObject m = new JsonObject();
        m.addProperty("room", kind);
        m.addProperty("roomId", roomId);
        m.add("userId", user.get("id"));
        m.add("userName", user.get("userName"));
        m.add("avatarPath", user.has("avatarPath") ? user.get("avatarPath") : Json.value(""));
        m.addProperty("messageContent", content);
        m.add("sendTime", Json.now());
        ex.store.insert(MESSAGES, m);
        PartnerHandlers.markRead(ex, READS, user.get("id").getAsLong(), kind, roomId, m.get("id").getAsLong());
        return ex.result("1", "发送成功");
    }

    /** pingreq: code 1 and the others' messages the user has not read yet (now read), or 0 when none. */
    static MockResponse chatPing(Exchange ex) {
        String kind = ex.route.opt("kind", "project");
        long roomId = ex.longParam(kind + "Id", 0);
        long user = ex.userId();
        long last = PartnerHandlers.lastRead(ex, READS, user, kind, roomId);
        List<JsonObject> news = new ArrayList<>();
        long newest = last;
        for (JsonObject m : PartnerHandlers.messages(ex, MESSAGES, kind, roomId)) {
            long id = m.get("id").getAsLong();
            if (id > last && !Json.same(m.get("userId"), String.valueOf(user))) {
                news.add(m);
            }
            newest = Math.max(newest, id);
        }
        if (news.isEmpty()) {
            return ex.result("0", "没有新消息");
        }
        PartnerHandlers.markRead(ex, READS, user, kind, roomId, newest);
        JsonObject o = Json.result("1", "成功");
        o.add("messages", array(news));
        return ex.json(o);
    }

    /**
     * chatRoomList: userId; the rooms holding messages of the SOE projects and needs the user
     * posted or wrote in, the latest message first: {informationId, informationName,
     * informationNo, informationType (project / demand), createDate, createUserName,
     * unreadMessageCount}, paged.
     */
    static MockResponse chatRooms(Exchange ex) {
        long user = ex.userId();
        List<JsonObject> rooms = new ArrayList<>();
        List<Long> latest = new ArrayList<>();
        for (String kind : new String[]{"project", "demand"}) {
            for (JsonObject p : ex.store.list("project".equals(kind) ? "stateOwnedProjects" : "stateOwnedDemands")) {
                long roomId = p.get("id").getAsLong();
                List<JsonObject> msgs = PartnerHandlers.messages(ex, MESSAGES, kind, roomId);
                if (msgs.isEmpty() || !(Json.same(p.get("userId"), String.valueOf(user)) || wrote(msgs, user))) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("informationId", roomId);
                r.add("informationName", p.get(kind + "Name"));
                r.add("informationNo", p.get(kind + "No"));
                r.addProperty("informationType", kind);
                r.add("createDate", p.get("createDate"));
                r.add("createUserName", p.get("createUserName"));
                r.addProperty("unreadMessageCount", PartnerHandlers.unread(ex, READS, user, kind, roomId, msgs));
                long newest = msgs.get(msgs.size() - 1).get("id").getAsLong();
                int at = 0;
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

    private static boolean wrote(List<JsonObject> msgs, long user) {
        for (JsonObject m : msgs) {
            if (Json.same(m.get("userId"), String.valueOf(user))) {
                return true;
            }
        }
        return false;
    }

    // ---- the user's SOE clients

    /**
     * myStateOwnedRecommend: userId (+ userName, part of the name): a page of the users whose
     * mobile phone the user recommended (recommendUsers, shareType 2), as {id, userName,
     * mobilePhone, avatarPath, departmentName, title, whetherIsPartner, whetherIsStateOwned}.
     */
    static MockResponse clients(Exchange ex) {
        long user = ex.userId();
        String name = ex.param("userName", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : ex.store.list(ex.collection())) {
            if (!Json.same(r.get("userId"), String.valueOf(user)) || !Json.same(r.get("shareType"), "2")) {
                continue;
            }
            JsonObject u = ex.store.first("users", "mobilePhone", Json.text(r.get("mobilePhone")));
            if (u == null || (!name.isEmpty() && !Json.contains(u.get("userName"), name))) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.add("id", u.get("id"));
            for (String f : new String[]{"userName", "mobilePhone", "avatarPath", "departmentName", "title"}) {
                c.add(f, u.has(f) ? u.get(f) : Json.value(""));
            }
            for (String f : new String[]{"whetherIsPartner", "whetherIsStateOwned"}) {
                c.add(f, u.has(f) ? u.get(f) : Json.value("0"));
            }
            found.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, found));
        return ex.json(o);
    }

    // ---- helpers

    /** The records (those whose field holds the value, when given), highest id first, at most n. */
    static List<JsonObject> newest(List<JsonObject> records, String field, String value, int n) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (field == null || Json.same(r.get(field), value)) {
                out.add(r);
            }
        }
        Collections.sort(out, Collections.reverseOrder(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.compare(a.get("id"), b.get("id"));
            }
        }));
        return out.size() > n ? out.subList(0, n) : out;
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonElement r : records) {
            a.add(r);
        }
        return a;
    }
}
