// Stand-in for the app's own server: the QY bean (权易豆) ledger (area "person").
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The ledger is the collection beanRecords: one record a change {userId, changeType (1 earned,
 * 2 spent), businessType, businessName, changeNumber, changeTime, informationId, source,
 * oneCompanyId, investmentCompanyId}; a user's balance is what was earned less what was spent.
 * What was bought is also kept in beanPurchases {userId, businessType, informationId, source,
 * oneCompanyId, investmentCompanyId, recordId}, which the paid views read.
 *
 * Earning (changeType 1) is decided here from the records, never from the amount the app names:
 * businessType 1 daily sign-in, once a day, 5 beans and 10 on the 7th day of a streak (the streak
 * runs in weeks of 7 days); 2 sharing a project and 3 sharing a need, 5 beans, 5 times a day;
 * 4 a like or comment, 1 bean, 10 times a day; 5 completing the profile, 100 beans, once, when the
 * user's record holds every field the profile screen asks for. taskCompletion also tells whether
 * the user belongs to a central enterprise (whetherApply 3) and is a supplier (whetherSuppliers 1).
 * Spending (changeType 2) needs a logged-in user and a balance that covers the amount.
 * Codes: "0" done; "3" already done (signed today, limit reached, bought before: nothing changes);
 * "2" refused (balance too low, profile not complete, no user, bad amount or type).
 */
final class BeanHandlers {

    static final String LEDGER = "beanRecords";
    static final String PURCHASES = "beanPurchases";

    /** The request keys that tell one purchase from another. */
    private static final String[] PURCHASE_KEYS = {
            "businessType", "informationId", "source", "oneCompanyId", "investmentCompanyId"};

    /** Profile fields the profile screen asks for (ProjectInformationActivity). */
    private static final String[] PROFILE = {
            "userName", "departmentName", "title", "email", "telephone", "credentialsNo"};

    private static final String[] EARN_NAMES = {"", "每日签到", "分享项目", "分享投资需求", "点赞评论", "完善资料"};
    private static final String[] SPEND_NAMES = {"", "查看评估报告", "查看法律报告", "查看审计报告",
            "查看投资分析报告", "查看成交价格", "查看投资人", "查看企业报告", "查看精品报告", "创建招标公告订阅组",
            "查看政策法规", "查看类似项目"};

    private BeanHandlers() {
    }

    static void register(StubServer s) {
        s.register("beanChange", BeanHandlers::change);
        s.register("beanBought", BeanHandlers::bought);
        s.register("beanTotal", BeanHandlers::total);
        s.register("beanSign", BeanHandlers::sign);
        s.register("beanTasks", BeanHandlers::tasks);
    }

    // ---- answers

    /** changePea: earns or spends (see the class comment). */
    static MockResponse change(Exchange ex) {
        long userId = ex.userId();
        if (ex.user(userId) == null) {
            return ex.result("2", "未登录");
        }
        int businessType = (int) ex.longParam("businessType", 0);
        long changeType = ex.longParam("changeType", 0);
        if (changeType == 1) {
            return earn(ex, userId, businessType);
        }
        if (changeType != 2 || businessType <= 0 || businessType >= SPEND_NAMES.length) {
            return ex.result("2", "参数错误");
        }
        long amount = ex.longParam("changeNumber", 0);
        if (amount <= 0) {
            return ex.result("2", "参数错误");
        }
        if (purchase(ex, userId) != null) {
            return ex.result("3", "已购买");
        }
        if (balance(ex.store, userId) < amount) {
            return ex.result("2", "权易豆余额不足");
        }
        JsonObject rec = record(ex, userId, 2, businessType, SPEND_NAMES[businessType], amount);
        JsonObject buy = purchaseKey(ex, userId);
        buy.add("recordId", rec.get("id"));
        ex.store.insert(PURCHASES, buy);
        return ex.result("0", "消耗成功");
    }

    /** whetherHaveBuy: "3" when the user bought this view before, else "1" (to pay). */
    static MockResponse bought(Exchange ex) {
        long userId = ex.userId();
        if (userId > 0 && purchase(ex, userId) != null) {
            return ex.result("3", "已购买");
        }
        return ex.result("1", "需要消耗权易豆");
    }

    /** getUsetTotalBeanNumber: {totalNumber: balance as text}. */
    static MockResponse total(Exchange ex) {
        JsonObject o = new JsonObject();
        o.addProperty("totalNumber", String.valueOf(balance(ex.store, ex.userId())));
        return ex.json(o);
    }

    /** getConsecutive: {consecutive: days signed in this week of the streak, today: signed today}. */
    static MockResponse sign(Exchange ex) {
        long userId = ex.userId();
        JsonObject o = new JsonObject();
        o.addProperty("consecutive", consecutive(ex.store, userId));
        o.addProperty("today", earnedToday(ex.store, userId, 1) > 0);
        return ex.json(o);
    }

    /** taskCompletion: today's counts of the daily missions and the state of the one-off ones. */
    static MockResponse tasks(Exchange ex) {
        long userId = ex.userId();
        JsonObject user = ex.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("today", earnedToday(ex.store, userId, 1) > 0);
        o.addProperty("projectShare", earnedToday(ex.store, userId, 2));
        o.addProperty("investmentShare", earnedToday(ex.store, userId, 3));
        o.addProperty("pointComments", earnedToday(ex.store, userId, 4));
        o.addProperty("perfectInformation", user == null ? 0 : filled(user) * 100 / PROFILE.length);
        o.addProperty("whethercompanyIN", user != null && Json.same(user.get("whetherApply"), "3"));
        o.addProperty("whetherSuppliers", user != null && Json.same(user.get("whetherSuppliers"), "1"));
        return ex.json(o);
    }

    // ---- earning

    private static MockResponse earn(Exchange ex, long userId, int businessType) {
        int reward;
        switch (businessType) {
            case 1:
                if (earnedToday(ex.store, userId, 1) > 0) {
                    return ex.result("3", "今日已签到");
                }
                reward = consecutive(ex.store, userId) + 1 == 7 ? 10 : 5;
                break;
            case 2:
            case 3:
                if (earnedToday(ex.store, userId, businessType) >= 5) {
                    return ex.result("3", "今日奖励已达上限");
                }
                reward = 5;
                break;
            case 4:
                if (earnedToday(ex.store, userId, 4) >= 10) {
                    return ex.result("3", "今日奖励已达上限");
                }
                reward = 1;
                break;
            case 5:
                if (earnedEver(ex.store, userId, 5)) {
                    return ex.result("3", "任务已完成");
                }
                if (filled(ex.user(userId)) < PROFILE.length) {
                    return ex.result("2", "资料未完善");
                }
                reward = 100;
                break;
            default:
                return ex.result("2", "参数错误");
        }
        record(ex, userId, 1, businessType, EARN_NAMES[businessType], reward);
        return ex.result("0", "获得" + reward + "权易豆");
    }

    private static JsonObject record(Exchange ex, long userId, int changeType, int businessType,
                                     String name, long amount) {
        JsonObject rec = purchaseKey(ex, userId);
        rec.addProperty("changeType", changeType);
        rec.addProperty("businessType", businessType);
        rec.addProperty("businessName", name);
        rec.addProperty("changeNumber", amount);
        rec.add("changeTime", Json.now());
        return ex.store.insert(LEDGER, rec);
    }

    // ---- reading the ledger

    /** Beans earned less beans spent. */
    static long balance(Store store, long userId) {
        long sum = 0;
        for (JsonObject rec : mine(store, userId)) {
            long n = number(rec.get("changeNumber"));
            sum += Json.same(rec.get("changeType"), "2") ? -n : n;
        }
        return sum;
    }

    /**
     * Days signed in the current week of the streak: the run of consecutive signed days that ends
     * today (or yesterday, when today is not signed yet), counted 1..7 and starting again after 7.
     */
    static int consecutive(Store store, long userId) {
        Set<Long> days = new HashSet<>();
        for (JsonObject rec : mine(store, userId)) {
            if (Json.same(rec.get("changeType"), "1") && Json.same(rec.get("businessType"), "1")) {
                days.add(day(time(rec.get("changeTime"))));
            }
        }
        long today = day(System.currentTimeMillis());
        boolean signedToday = days.contains(today);
        long d = signedToday ? today : today - 1;
        int run = 0;
        while (days.contains(d)) {
            run++;
            d--;
        }
        if (run == 0) {
            return 0;
        }
        return signedToday ? (run - 1) % 7 + 1 : run % 7;
    }

    private static int earnedToday(Store store, long userId, int businessType) {
        long today = day(System.currentTimeMillis());
        int n = 0;
        for (JsonObject rec : mine(store, userId)) {
            if (Json.same(rec.get("changeType"), "1")
                    && Json.same(rec.get("businessType"), String.valueOf(businessType))
                    && day(time(rec.get("changeTime"))) == today) {
                n++;
            }
        }
        return n;
    }

    private static boolean earnedEver(Store store, long userId, int businessType) {
        for (JsonObject rec : mine(store, userId)) {
            if (Json.same(rec.get("changeType"), "1")
                    && Json.same(rec.get("businessType"), String.valueOf(businessType))) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> mine(Store store, long userId) {
        List<JsonObject> out = new ArrayList<>();
        if (userId <= 0) {
            return out;
        }
        for (JsonObject rec : store.list(LEDGER)) {
            if (Json.same(rec.get("userId"), String.valueOf(userId))) {
                out.add(rec);
            }
        }
        return out;
    }

    private static JsonObject purchase(Exchange ex, long userId) {
        JsonObject key = purchaseKey(ex, userId);
        for (JsonObject rec : ex.store.list(PURCHASES)) {
            boolean all = true;
            for (String k : PURCHASE_KEYS) {
                String want = key.has(k) ? Json.text(key.get(k)) : null;
                String have = Json.text(rec.get(k));
                if (want == null ? have != null && !"0".equals(have) : !Json.same(rec.get(k), want)) {
                    all = false;
                    break;
                }
            }
            if (all && Json.same(rec.get("userId"), String.valueOf(userId))) {
                return rec;
            }
        }
        return null;
    }

    /** {userId, and the purchase keys the request names (0 counts as not named)}. */
    private static JsonObject purchaseKey(Exchange ex, long userId) {
        JsonObject key = new JsonObject();
        key.addProperty("userId", userId);
        for (String k : PURCHASE_KEYS) {
            String v = ex.param(k);
            if (v != null && !v.trim().isEmpty() && !"0".equals(v.trim())) {
                key.add(k, Json.value(v.trim()));
            }
        }
        return key;
    }

    private static int filled(JsonObject user) {
        int n = 0;
        for (String f : PROFILE) {
            String v = user == null ? null : Json.text(user.get(f));
            if (v != null && !v.trim().isEmpty()) {
                n++;
            }
        }
        return n;
    }

    private static long number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : new BigDecimal(Json.text(e)).longValue();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** A stored time: {time: ms} or ms. */
    private static long time(JsonElement e) {
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("time")) {
            return e.getAsJsonObject().get("time").getAsLong();
        }
        return number(e);
    }

    /** The local day a time falls on, as a day count. */
    private static long day(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return (time + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86_400_000L;
    }
}
