// Stand-in for the app's own server: the auctions, their sockets, margins and bids (area "auction").
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * An auction lot is a record of the route's collection (biddings): {id (the bid id), projectId,
 * tartingPrice, markUp, margin, premiumRate, serviceFee, cycle (s), previewStartTime,
 * quotationStartTime, qualifiedStartTime, endTime (epoch millis), grandsons [{typeName,
 * typeValue}]}; its project is the projects record with that id (informationName, projectKind,
 * projectNature, capitalDown, capitalUp, recommendReason, qualifications, digest, thumbnailPath,
 * locaName, userName, releaseTime), its files are biddingFiles {projectId, fileName, filePath}.
 * The phase follows the clock: 0 preview before quotationStartTime, 1 free quotation before
 * qualifiedStartTime, 2 limited quotation before endTime, 3 ended. The margins paid are
 * biddingMargins {userId, biddingId, amount, payTime}; the bids are bids {biddingId, bidderUserId,
 * biddingPrice, biddingTime}. The current price is the highest bid, else the starting price.
 *
 * Paying a margin spends wallet money: it needs a balance (PersonHandlers.amounts) that covers the
 * lot's margin, and books it as locked (an accountRecords record of payType 2). A bid needs the
 * user's margin and a quotation phase. Codes of quote: 1 done, 2 below the current price, 3 the
 * user already holds the highest bid, 4 equal to the current price, 0 refused (no user, no lot,
 * margin not paid, not in a quotation phase, bad amount). Codes of balancePayment: 1 paid (or paid
 * before: nothing is taken twice), 2 balance too low, 0 refused (no user, no lot, ended, the
 * amount is not the lot's margin).
 */
final class AuctionHandlers {

    static final String MARGINS = "biddingMargins";
    static final String BIDS = "bids";
    static final String FILES = "biddingFiles";
    static final String PROJECTS = "projects";

    private static final String[] PHASES = {"预展期", "自由报价期", "限时报价期", "竞价结束"};
    private static final int LIST_PAGE_SIZE = 10;
    private static final long DAY = 86_400_000L;

    private AuctionHandlers() {
    }

    static void register(StubServer s) {
        s.register("auctionLook", AuctionHandlers::look);
        s.register("auctionMargin", AuctionHandlers::margin);
        s.register("auctionQuote", AuctionHandlers::quote);
        s.register("auctionJoined", AuctionHandlers::joined);
        s.register("auctionWon", AuctionHandlers::won);
        s.registerSocket("auctionListSocket", ex -> new Socket(ex, true));
        s.registerSocket("auctionLookSocket", ex -> new Socket(ex, false));
    }

    // ---- the lots

    static int phase(JsonObject lot, long now) {
        if (now < time(lot, "quotationStartTime")) {
            return 0;
        }
        if (now < time(lot, "qualifiedStartTime")) {
            return 1;
        }
        return now < time(lot, "endTime") ? 2 : 3;
    }

    private static long time(JsonObject rec, String field) {
        JsonElement e = rec.get(field);
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("time")) {
            e = e.getAsJsonObject().get("time");
        }
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** The lot's bids, oldest first. */
    private static List<JsonObject> bids(Store store, JsonObject lot) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bid : store.list(BIDS)) {
            if (Json.same(bid.get("biddingId"), Json.text(lot.get("id")))) {
                out.add(bid);
            }
        }
        return out;
    }

    private static JsonObject highest(Store store, JsonObject lot) {
        JsonObject top = null;
        for (JsonObject bid : bids(store, lot)) {
            if (top == null || number(bid.get("biddingPrice")).compareTo(number(top.get("biddingPrice"))) > 0) {
                top = bid;
            }
        }
        return top;
    }

    private static BigDecimal currentPrice(Store store, JsonObject lot) {
        JsonObject top = highest(store, lot);
        return top == null ? number(lot.get("tartingPrice")) : number(top.get("biddingPrice"));
    }

    private static JsonObject paidMargin(Store store, JsonObject lot, long userId) {
        for (JsonObject m : store.list(MARGINS)) {
            if (Json.same(m.get("biddingId"), Json.text(lot.get("id")))
                    && Json.same(m.get("userId"), String.valueOf(userId))) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject project(Store store, JsonObject lot) {
        JsonElement id = lot.get("projectId");
        JsonObject p = id == null ? null : store.first(PROJECTS, "id", Json.text(id));
        return p == null ? new JsonObject() : p;
    }

    private static BigDecimal number(JsonElement e) {
        try {
            String t = Json.text(e);
            return t == null ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonElement whole(BigDecimal d) {
        return Json.value(d.setScale(0, RoundingMode.HALF_UP).toPlainString());
    }

    private static String text(JsonObject rec, String field) {
        String t = Json.text(rec.get(field));
        return t == null ? "" : t;
    }

    // ---- the lot page

    /** biddingLook: the lot of projectId with its project, files and other details. */
    static MockResponse look(Exchange ex) {
        JsonObject lot = ex.store.first(ex.collection(), "projectId", ex.param("projectId", ""));
        if (lot == null) {
            return ex.result("0", "记录不存在");
        }
        JsonObject project = project(ex.store, lot);
        JsonObject o = new JsonObject();
        JsonObject main = new JsonObject();
        main.add("id", lot.get("id"));
        o.add("biddingMainPO", main);
        JsonObject info = new JsonObject();
        for (String f : new String[]{"informationName", "projectKind", "projectNature", "recommendReason",
                "qualifications", "digest", "thumbnailPath"}) {
            info.addProperty(f, text(project, f));
        }
        info.add("capitalDown", whole(number(project.get("capitalDown"))));
        info.add("capitalUp", whole(number(project.get("capitalUp"))));
        o.add("projectInformationPO", info);
        long left = time(lot, "endTime") - System.currentTimeMillis();
        o.addProperty("surplusDay", left <= 0 ? "已结束" : ((left + DAY - 1) / DAY) + "天");
        o.addProperty("locaName", text(project, "locaName"));
        o.add("grandsons", lot.has("grandsons") ? lot.get("grandsons") : new JsonArray());
        JsonArray files = new JsonArray();
        for (JsonObject f : ex.store.list(FILES)) {
            if (Json.same(f.get("projectId"), Json.text(lot.get("projectId")))) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", text(f, "fileName"));
                file.addProperty("filePath", text(f, "filePath"));
                files.add(file);
            }
        }
        o.add("lfilePOs", files);
        return ex.json(o);
    }

    // ---- money

    /** balancePayment {userId, projectId (the bid id), depositCash}. */
    static MockResponse margin(Exchange ex) {
        long userId = ex.userId();
        JsonObject user = ex.user(userId);
        if (user == null) {
            return ex.result("0", "未登录");
        }
        JsonObject lot = ex.store.first(ex.collection(), "id", ex.param("projectId", ""));
        if (lot == null) {
            return ex.result("0", "竞价项目不存在");
        }
        if (phase(lot, System.currentTimeMillis()) == 3) {
            return ex.result("0", "竞价已结束");
        }
        if (paidMargin(ex.store, lot, userId) != null) {
            return ex.result("1", "保证金已缴纳");
        }
        BigDecimal margin = number(lot.get("margin"));
        BigDecimal asked;
        try {
            asked = new BigDecimal(ex.param("depositCash", "").trim());
        } catch (NumberFormatException e) {
            return ex.result("0", "金额不正确");
        }
        if (asked.compareTo(margin) != 0) {
            return ex.result("0", "金额与保证金不符");
        }
        BigDecimal balance = PersonHandlers.amounts(ex.store, userId)[0];
        if (balance.compareTo(margin) < 0) {
            return ex.result("2", "您的账户余额不足");
        }
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("payType", 2);
        record.addProperty("payAmount", margin.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("availableBalance", balance.subtract(margin).setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("paymentTime", now);
        record.addProperty("changeInformationType", 1);
        record.addProperty("payUserName", text(user, "userName"));
        ex.store.insert(PersonHandlers.ACCOUNT, record);
        JsonObject paid = new JsonObject();
        paid.addProperty("userId", userId);
        paid.add("biddingId", lot.get("id"));
        paid.add("amount", whole(margin));
        paid.addProperty("payTime", now);
        ex.store.insert(MARGINS, paid);
        return ex.result("1", "保证金缴纳成功");
    }

    /** quote {userId, projectId (the bid id), bidAmount}. */
    static MockResponse quote(Exchange ex) {
        long userId = ex.userId();
        if (ex.user(userId) == null) {
            return ex.result("0", "未登录");
        }
        JsonObject lot = ex.store.first(ex.collection(), "id", ex.param("projectId", ""));
        if (lot == null) {
            return ex.result("0", "竞价项目不存在");
        }
        if (paidMargin(ex.store, lot, userId) == null) {
            return ex.result("0", "请先缴纳保证金");
        }
        int phase = phase(lot, System.currentTimeMillis());
        if (phase != 1 && phase != 2) {
            return ex.result("0", "当前不在报价期");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(ex.param("bidAmount", "").trim());
        } catch (NumberFormatException e) {
            return ex.result("0", "报价金额不正确");
        }
        JsonObject top = highest(ex.store, lot);
        if (top != null && Json.same(top.get("bidderUserId"), String.valueOf(userId))) {
            return ex.result("3", "您已经是当前最高报价方");
        }
        BigDecimal current = currentPrice(ex.store, lot);
        if (amount.compareTo(current) < 0) {
            return ex.result("2", "报价价格不能低于当前价格");
        }
        if (top != null && amount.compareTo(current) == 0) {
            return ex.result("4", "报价价格不能等于当前价格");
        }
        JsonObject bid = new JsonObject();
        bid.add("biddingId", lot.get("id"));
        bid.addProperty("bidderUserId", userId);
        bid.add("biddingPrice", whole(amount));
        bid.addProperty("biddingTime", System.currentTimeMillis());
        ex.store.insert(BIDS, bid);
        return ex.result("1", "出价成功");
    }

    // ---- the user's lists

    /** partakeBiddingList: the lots whose margin the user paid; type 0 running, 1 ended. */
    static MockResponse joined(Exchange ex) {
        long userId = ex.userId();
        long type = ex.longParam("type", 0);
        long now = System.currentTimeMillis();
        List<JsonObject> margins = new ArrayList<>(ex.store.list(MARGINS));
        Collections.reverse(margins);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : margins) {
            if (userId <= 0 || !Json.same(m.get("userId"), String.valueOf(userId))) {
                continue;
            }
            JsonObject lot = ex.store.first(ex.collection(), "id", Json.text(m.get("biddingId")));
            if (lot == null) {
                continue;
            }
            int phase = phase(lot, now);
            if ((phase == 3 ? 1 : 0) == type) {
                addItem(ex, items, lot, phase);
            }
        }
        return page(ex, items);
    }

    /** biddingsucceedList: the ended lots whose highest bid is the user's. */
    static MockResponse won(Exchange ex) {
        long userId = ex.userId();
        long now = System.currentTimeMillis();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject lot : ex.store.list(ex.collection())) {
            JsonObject top = highest(ex.store, lot);
            if (userId > 0 && phase(lot, now) == 3 && top != null
                    && Json.same(top.get("bidderUserId"), String.valueOf(userId))) {
                addItem(ex, items, lot, 3);
            }
        }
        return page(ex, items);
    }

    /** The lot's project as a list item (id = the project id), kept when its name holds projectName. */
    private static void addItem(Exchange ex, List<JsonObject> items, JsonObject lot, int phase) {
        JsonObject project = project(ex.store, lot);
        String name = ex.param("projectName", "");
        if (!name.isEmpty() && !text(project, "informationName").contains(name)) {
            return;
        }
        JsonObject item = project.deepCopy();
        item.add("id", lot.get("projectId"));
        item.addProperty("state", phase == 3 ? 1 : 0);
        item.addProperty("biddingState", phase);
        items.add(item);
    }

    private static MockResponse page(Exchange ex, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, items));
        return ex.json(o);
    }

    // ---- the sockets

    /**
     * The list socket answers each JSON request {current, filter fields...} with the lots of the
     * first `current` pages (the app replaces its list with each answer); the lot socket answers
     * each "bidId:userId" with the lot's state for that user. Both are asked again every 2 s.
     */
    private static final class Socket extends WebSocketListener {
        private final Exchange ex;
        private final boolean list;

        Socket(Exchange ex, boolean list) {
            this.ex = ex;
            this.list = list;
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject answer;
            synchronized (ex.store) {
                answer = list ? listAnswer(ex, text) : lookAnswer(ex, text);
            }
            if (answer != null) {
                ws.send(Json.GSON.toJson(Json.out(answer, false)));
            }
        }
    }

    static JsonObject listAnswer(Exchange ex, String request) {
        JsonObject query;
        try {
            JsonElement e = Json.parse(request);
            query = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            query = new JsonObject();
        }
        long current = 1;
        if (query.has("current")) {
            current = Math.max(1, number(query.get("current")).longValue());
        }
        long now = System.currentTimeMillis();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject lot : ex.store.list(ex.collection())) {
            JsonObject project = project(ex.store, lot);
            int phase = phase(lot, now);
            List<JsonObject> bids = bids(ex.store, lot);
            JsonObject item = new JsonObject();
            item.add("id", lot.get("projectId"));
            item.addProperty("projectPhase", phase);
            item.addProperty("thumbnailPath", text(project, "thumbnailPath"));
            item.addProperty("informationName", text(project, "informationName"));
            item.addProperty("currentPrice", currentPrice(ex.store, lot).toPlainString());
            item.addProperty("tartingPrice", number(lot.get("tartingPrice")).toPlainString());
            item.addProperty("quotationNumber", bids.size());
            // 0 running; when ended: 1 sold (it had bids), 3 unsold
            item.addProperty("state", phase < 3 ? 0 : bids.isEmpty() ? 3 : 1);
            item.add("biddingEndTime", Json.date(time(lot, "endTime")));
            if (matches(query, item, project)) {
                items.add(item);
            }
        }
        int total = items.size();
        long pageCount = (total + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE;
        JsonArray results = new JsonArray();
        for (int i = 0; i < total && i < current * LIST_PAGE_SIZE; i++) {
            results.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", pageCount);
        o.addProperty("pageNo", current);
        o.addProperty("pageSize", LIST_PAGE_SIZE);
        o.add("results", results);
        return o;
    }

    /** The filter page's fields: a field of the item or of its project equals the value (a name contains it). */
    private static boolean matches(JsonObject query, JsonObject item, JsonObject project) {
        for (Map.Entry<String, JsonElement> q : query.entrySet()) {
            String key = q.getKey();
            String value = Json.text(q.getValue());
            if ("current".equals(key) || value == null || value.isEmpty()) {
                continue;
            }
            if ("informationName".equals(key) || Ops.SEARCH.contains(key)) {
                if (!text(item, "informationName").contains(value)) {
                    return false;
                }
            } else if (item.has(key)) {
                if (!Json.same(item.get(key), value)) {
                    return false;
                }
            } else if (project.has(key) && !Json.same(project.get(key), value)) {
                return false;
            }
        }
        return true;
    }

    static JsonObject lookAnswer(Exchange ex, String request) {
        String[] ids = request.trim().split(":");
        JsonObject lot = ex.store.first(ex.collection(), "id", ids[0]);
        if (lot == null) {
            return null;
        }
        long userId = 0;
        try {
            userId = ids.length > 1 ? Long.parseLong(ids[1]) : 0;
        } catch (NumberFormatException e) {
            // no user
        }
        int phase = phase(lot, System.currentTimeMillis());
        JsonObject main = new JsonObject();
        main.addProperty("projectPhase", phase);
        main.add("currentPrice", whole(currentPrice(ex.store, lot)));
        for (String f : new String[]{"tartingPrice", "markUp", "margin", "serviceFee", "cycle"}) {
            main.add(f, whole(number(lot.get(f))));
        }
        main.addProperty("premiumRate", text(lot, "premiumRate"));
        for (String f : new String[]{"previewStartTime", "quotationStartTime", "qualifiedStartTime", "endTime"}) {
            main.add(f, Json.date(time(lot, f)));
        }
        List<JsonObject> bids = bids(ex.store, lot);
        JsonObject top = highest(ex.store, lot);
        JsonArray details = new JsonArray();
        for (int i = bids.size() - 1; i >= 0; i--) {
            JsonObject bid = bids.get(i);
            JsonObject d = new JsonObject();
            d.addProperty("biddingNumber", i + 1);
            d.add("biddingPrice", whole(number(bid.get("biddingPrice"))));
            d.addProperty("isHighest", bid == top ? 1 : 0);
            d.add("biddingTime", Json.date(time(bid, "biddingTime")));
            d.add("bidderUserId", bid.get("bidderUserId"));
            details.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", userId > 0 && paidMargin(ex.store, lot, userId) != null ? 1 : 0);
        o.addProperty("projectPhaseStr", PHASES[phase]);
        o.add("biddingMainPO", main);
        o.add("biddingDetailsList", details);
        return o;
    }
}
