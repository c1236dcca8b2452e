// Stand-in for the app's own server: the wallet and the lists of what a user collected or acts as
// agent for (area "person"). The bean ledger is BeanHandlers.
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

import okhttp3.mockwebserver.MockResponse;

final class PersonHandlers {

    /** The wallet's account records {userId, payType, payAmount, ...}: what staff booked. */
    static final String ACCOUNT = "accountRecords";

    private PersonHandlers() {
    }

    static void register(StubServer s) {
        s.register("walletAmount", PersonHandlers::walletAmount);
        s.register("walletApply", PersonHandlers::walletApply);
        s.register("joined", PersonHandlers::joined);
        BeanHandlers.register(s);
    }

    // ---- wallet

    /**
     * myAccount: the amounts of the user's account records (payType 0 in, 1 out, 2 locked,
     * 3 unlocked): balance = in - out - locked + unlocked, lockAmount = locked - unlocked,
     * totalAmount = both, as text with two decimals.
     */
    static MockResponse walletAmount(Exchange ex) {
        BigDecimal[] a = amounts(ex.store, ex.userId());
        JsonObject o = new JsonObject();
        o.addProperty("balance", money(a[0]));
        o.addProperty("lockAmount", money(a[1]));
        o.addProperty("totalAmount", money(a[0].add(a[1])));
        return ex.json(o);
    }

    /**
     * accountRecharge: a recharge (payType 0, with the uploaded voucher's fileId) or withdrawal
     * (payType 1) request, kept in the route's collection as {userId, applyType, amount, remarks,
     * fileId, applySoucre, applyTime, state 0} for staff to review; no balance changes here.
     * A withdrawal may not ask for more than the balance less the withdrawals still pending.
     * Code "1" recorded; "0" no user, bad amount or missing voucher; "2" balance too low.
     */
    static MockResponse walletApply(Exchange ex) {
        long userId = ex.userId();
        if (ex.user(userId) == null) {
            return ex.result("0", "未登录");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(ex.param("amount", "").trim());
        } catch (NumberFormatException e) {
            return ex.result("0", "金额不正确");
        }
        if (amount.signum() <= 0) {
            return ex.result("0", "金额不正确");
        }
        long payType = ex.longParam("payType", -1);
        if (payType == 0) {
            String fileId = ex.param("fileId", "0");
            if ("0".equals(fileId) || ex.store.first("files", "id", fileId) == null) {
                return ex.result("0", "请上传充值凭证");
            }
        } else if (payType == 1) {
            BigDecimal free = amounts(ex.store, userId)[0];
            for (JsonObject apply : ex.store.list(ex.collection())) {
                if (Json.same(apply.get("userId"), String.valueOf(userId))
                        && Json.same(apply.get("applyType"), "1") && Json.same(apply.get("state"), "0")) {
                    free = free.subtract(decimal(apply.get("amount")));
                }
            }
            if (amount.compareTo(free) > 0) {
                return ex.result("2", "可用余额不足");
            }
        } else {
            return ex.result("0", "参数错误");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", userId);
        rec.addProperty("applyType", payType);
        rec.addProperty("amount", money(amount));
        rec.addProperty("remarks", ex.param("remarks", ""));
        if (payType == 0) {
            rec.add("fileId", Json.value(ex.param("fileId")));
        }
        rec.addProperty("applySoucre", ex.param("applySoucre", ""));
        rec.addProperty("applyTime", System.currentTimeMillis());
        rec.addProperty("state", 0);
        ex.store.insert(ex.collection(), rec);
        JsonObject o = Json.result("1", "申请已提交");
        o.add("id", rec.get("id"));
        return ex.json(o);
    }

    /** [available balance, locked amount] of a user. */
    static BigDecimal[] amounts(Store store, long userId) {
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal lock = BigDecimal.ZERO;
        for (JsonObject rec : store.list(ACCOUNT)) {
            if (userId <= 0 || !Json.same(rec.get("userId"), String.valueOf(userId))) {
                continue;
            }
            BigDecimal n = decimal(rec.get("payAmount"));
            switch ((int) decimal(rec.get("payType")).longValue()) {
                case 0:
                    balance = balance.add(n);
                    break;
                case 1:
                    balance = balance.subtract(n);
                    break;
                case 2:
                    balance = balance.subtract(n);
                    lock = lock.add(n);
                    break;
                case 3:
                    balance = balance.add(n);
                    lock = lock.subtract(n);
                    break;
                default:
                    break;
            }
        }
        return new BigDecimal[]{balance, lock};
    }

    private static BigDecimal decimal(JsonElement e) {
        try {
            String t = Json.text(e);
            return t == null ? BigDecimal.ZERO : new BigDecimal(t);
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- lists joined with the records they point at

    /**
     * The user's edges in the route's collection (strict on userId; kind= keeps those of that kind)
     * joined with the records they point at, newest edge first, paged like list (wrap= or array=).
     * Each item: collectId = the edge's id, and for each pair of copy=name:field|... the pointed-at
     * record's field under name (name:a/b: the first of a, b it has). of=collection:edgeField|...
     * says where the edge points, by kind when several
     * (of=video>videos:informationId|roadshow>roadshowVideos:informationId); set=kind>field:value|...
     * adds a value per kind. A number under a name ending in Time is given as a date.
     */
    static MockResponse joined(Exchange ex) {
        Route r = ex.route;
        long userId = ex.userId();
        List<String> kinds = r.list("kind");
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> edges = new ArrayList<>(ex.store.list(ex.collection()));
        Collections.reverse(edges);
        for (JsonObject edge : edges) {
            if (userId <= 0 || !Json.same(edge.get("userId"), String.valueOf(userId))) {
                continue;
            }
            String kind = Json.text(edge.get("kind"));
            if (!kinds.isEmpty() && !kinds.contains(kind)) {
                continue;
            }
            String[] target = target(r, kind);
            JsonElement id = edge.get(target[1]);
            JsonObject rec = id == null ? null : ex.store.first(target[0], "id", Json.text(id));
            if (rec == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("collectId", edge.get("id"));
            for (Map.Entry<String, String> c : r.pairs("copy", ":").entrySet()) {
                JsonElement v = null;
                for (String field : c.getValue().split("/")) {
                    if (v == null || v.isJsonNull()) {
                        v = rec.get(field);
                    }
                }
                if (v != null && c.getKey().endsWith("Time") && v.isJsonPrimitive()
                        && v.getAsJsonPrimitive().isNumber()) {
                    v = Json.date(v.getAsLong());
                }
                if (v != null) {
                    item.add(c.getKey(), v);
                }
            }
            for (Map.Entry<String, String> s : r.pairs("set", ">").entrySet()) {
                if (s.getKey().equals(kind)) {
                    String[] fv = s.getValue().split(":", 2);
                    item.add(fv[0], Json.value(fv[1]));
                }
            }
            items.add(item);
        }
        JsonObject page = Ops.page(ex, items);
        JsonObject o = new JsonObject();
        List<String> wraps = r.list("wrap");
        List<String> arrays = r.list("array");
        if (wraps.isEmpty() && arrays.isEmpty()) {
            wraps = Collections.singletonList("pageResults");
        }
        for (String w : wraps) {
            Json.put(o, w, page);
        }
        for (String a : arrays) {
            Json.put(o, a, page.get("results") == null ? new JsonArray() : page.get("results"));
        }
        return ex.json(o);
    }

    /** [collection, edge field] the edge of this kind points at (of=). */
    private static String[] target(Route r, String kind) {
        for (String part : r.list("of")) {
            int gt = part.indexOf('>');
            String k = gt > 0 ? part.substring(0, gt) : null;
            if (k == null || k.equals(kind)) {
                return (gt > 0 ? part.substring(gt + 1) : part).split(":", 2);
            }
        }
        throw new IllegalStateException("no of= for kind " + kind + " at " + r.source);
    }
}
