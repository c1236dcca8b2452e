// Stand-in for the app's own server: the home page, the follow tab (interest surveys, followed
// enterprises and tender categories), the home questionnaire, tenders and suppliers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Collections read here:
 * <ul>
 * <li>articles {id, title, titleImg, carousel (1: home banner), type ("newsInformation": home
 * news line)}; projects {id, informationName, projectNature, projectKind, capitalDown,
 * provinceName, projectLabelNames, thumbnailPath, companyId, releaseTime}; roadshowVideos {id,
 * thumbnail, videoDescribe}: the home page.</li>
 * <li>homeItems {id, itemId, itemType (6: a question), itemName, itemQuestionType, optionVO:
 * [{optionId, optionContent}]...} and questionAnswers {userId, questionId, optionIds}: the
 * recommend list and its questionnaire cards.</li>
 * <li>demands {id, demandName, demandDescribe}, demandQuestions {id, demandId, questionContent,
 * questionType, subTitlePOs, optionVOs: [{id, optionContent, keyword}]}, demandFollows {userId,
 * demandMainId} and demandAnswers {userId, demandId, questionId, subTitleId, answerIds}: the
 * interest surveys. The keywords of the options a user picked in the surveys he still follows
 * select his followed projects and needs.</li>
 * <li>companies, companySubscriptions {userId, companyId, subscribe: "1" projects, "2" tenders,
 * "1,2"} and tenderingClassSubscriptions {userId, subscribe: "index,index"}: the followed
 * enterprises and tender categories.</li>
 * <li>tenders {id, noticeName, noticeType (1 notice, 2 bid result), businessType (category index),
 * categoryName, platformBusinessTypeName, companyId, groupName, releaseTime};
 * tenderingScreenings (one document: configMainPOs, tenderingBusinessTypeVOs); tenderingPushes
 * {userId, screeningRecorde "search:a b#$category:1,3#$groupId:7"} the subscription groups;
 * tenderSearches {userId, text} the search history.</li>
 * <li>suppliers {id, userId, status (-1 under review, 1 listed), ...}, sensitiveWords {word}.</li>
 * </ul>
 */
final class HomeHandlers {

    private static final long WEEK = 7L * 24 * 3600 * 1000;
    private static final int FREE_GROUPS = 3;
    private static final int GROUP_PRICE = 100;

    private HomeHandlers() {
    }

    static void register(StubServer s) {
        s.register("homePage", HomeHandlers::homePage);
        s.register("homeItems", HomeHandlers::homeItems);
        s.register("saveAnswer", HomeHandlers::saveAnswer);
        s.register("demands", HomeHandlers::demands);
        s.register("demandQuestions", HomeHandlers::demandQuestions);
        s.register("saveDemandAnswers", HomeHandlers::saveDemandAnswers);
        s.register("followedByKeywords", HomeHandlers::followedByKeywords);
        s.register("followNews", HomeHandlers::followNews);
        s.register("tenders", HomeHandlers::tenders);
        s.register("followedTenders", HomeHandlers::followedTenders);
        s.register("tendersToday", HomeHandlers::tendersToday);
        s.register("tenderSearches", HomeHandlers::tenderSearches);
        s.register("tenderGroup", HomeHandlers::tenderGroup);
        s.register("tenderGroupSlot", HomeHandlers::tenderGroupSlot);
        s.register("tenderGroupPay", HomeHandlers::tenderGroupPay);
        s.register("supplierEntry", HomeHandlers::supplierEntry);
        s.register("supplierUpdate", HomeHandlers::supplierUpdate);
    }

    // ---- home page

    /**
     * {homeArticles: the banner articles, homeNewsArticles: the newest news articles (10),
     * newestProjects: the newest projects (5), roadshowVideos: the newest roadshow video}; every
     * list is there, empty when there is nothing.
     */
    static MockResponse homePage(Exchange ex) {
        List<JsonObject> articles = sorted(ex.store.list("articles"), "id");
        JsonArray banner = new JsonArray();
        JsonArray news = new JsonArray();
        for (JsonObject a : articles) {
            if (Json.same(a.get("carousel"), "1")) {
                banner.add(a);
            }
            if (Json.same(a.get("type"), "newsInformation") && news.size() < 10) {
                news.add(a);
            }
        }
        JsonObject o = new JsonObject();
        o.add("homeArticles", banner);
        o.add("homeNewsArticles", news);
        o.add("newestProjects", first(sorted(ex.store.list("projects"), "releaseTime"), 5));
        o.add("roadshowVideos", first(sorted(ex.store.list("roadshowVideos"), "id"), 1));
        return ex.json(o);
    }

    /**
     * The recommend list in its order, {data: [...]}, 10 a page (pageNo); question cards carry the number of
     * users who answered, each option's count and whether the asking user chose it.
     */
    static MockResponse homeItems(Exchange ex) {
        List<JsonObject> all = ex.store.list(ex.collection());
        long size = ex.longParam("pageSize", 10);
        long no = Math.max(1, ex.longParam("pageNo", 1));
        JsonArray data = new JsonArray();
        for (int i = (int) ((no - 1) * size); i < all.size() && i < no * size; i++) {
            JsonObject item = all.get(i);
            data.add(Json.same(item.get("itemType"), "6") ? question(ex, item, ex.userId()) : item);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return ex.json(o);
    }

    /**
     * userId, questionId, answer (option ids, comma list): keeps the user's answer (a new one
     * replaces his earlier one); code 2 and the question card as it now stands under data.
     */
    static MockResponse saveAnswer(Exchange ex) {
        long user = ex.userId();
        JsonObject item = null;
        for (JsonObject i : ex.store.list(ex.collection())) {
            if (Json.same(i.get("itemType"), "6") && Json.same(i.get("itemId"), ex.param("questionId", ""))) {
                item = i;
            }
        }
        String answer = ex.param("answer", "").trim();
        if (user <= 0 || item == null || answer.isEmpty()) {
            return ex.result("1", user <= 0 ? "未登录" : "问题不存在");
        }
        List<JsonObject> answers = ex.store.list("questionAnswers");
        for (JsonObject a : new ArrayList<>(answers)) {
            if (Json.same(a.get("userId"), "" + user) && Json.same(a.get("questionId"), ex.param("questionId"))) {
                ex.store.remove("questionAnswers", a);
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", user);
        a.add("questionId", item.get("itemId"));
        a.addProperty("optionIds", answer);
        ex.store.insert("questionAnswers", a);
        JsonObject o = Json.result("2", "提交成功");
        o.add("data", question(ex, item, user));
        return ex.json(o);
    }

    private static JsonObject question(Exchange ex, JsonObject item, long user) {
        JsonObject q = item.deepCopy();
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject a : ex.store.list("questionAnswers")) {
            if (Json.same(a.get("questionId"), Json.text(item.get("itemId")))) {
                answers.add(a);
            }
        }
        q.addProperty("participateNumber", answers.size());
        JsonArray options = q.has("optionVO") ? q.getAsJsonArray("optionVO") : new JsonArray();
        for (JsonElement e : options) {
            JsonObject option = e.getAsJsonObject();
            String id = Json.text(option.get("optionId"));
            int count = 0;
            boolean mine = false;
            for (JsonObject a : answers) {
                if (ids(Json.text(a.get("optionIds"))).contains(id)) {
                    count++;
                    mine |= Json.same(a.get("userId"), "" + user);
                }
            }
            option.addProperty("selectNumeber", count);
            option.addProperty("isSelect", mine);
        }
        q.add("optionVO", options);
        return q;
    }

    // ---- interest surveys

    /** userId: {demandMainPOs: every survey, whetherSelect 1 when the user follows it}. */
    static MockResponse demands(Exchange ex) {
        long user = ex.userId();
        JsonArray out = new JsonArray();
        for (JsonObject d : ex.store.list(ex.collection())) {
            JsonObject c = d.deepCopy();
            c.addProperty("whetherSelect", follows(ex, user, Json.text(d.get("id"))) ? 1 : 0);
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("demandMainPOs", out);
        return ex.json(o);
    }

    /** userId, demandMainId: {demandQuestionVOs: the survey's questions, the user's answers checked}. */
    static MockResponse demandQuestions(Exchange ex) {
        long user = ex.userId();
        String demand = ex.param("demandMainId", "");
        Set<String> chosen = new LinkedHashSet<>();
        for (JsonObject a : ex.store.list("demandAnswers")) {
            if (Json.same(a.get("userId"), "" + user) && Json.same(a.get("demandId"), demand)) {
                chosen.addAll(ids(Json.text(a.get("answerIds"))));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : ex.store.list(ex.collection())) {
            if (!Json.same(q.get("demandId"), demand)) {
                continue;
            }
            JsonObject c = q.deepCopy();
            if (c.has("optionVOs")) {
                for (JsonElement e : c.getAsJsonArray("optionVOs")) {
                    JsonObject option = e.getAsJsonObject();
                    option.add("questionId", q.get("id"));
                    option.addProperty("checkState", chosen.contains(Json.text(option.get("id"))));
                }
            }
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("demandQuestionVOs", out);
        return ex.json(o);
    }

    /**
     * demandAnswerVO: {demandId, userId, demandQuestionAndAnswerVOs: [{questionId, subTitleId,
     * answerIds}]}: replaces the user's answers to that survey and follows it; code 2.
     */
    static MockResponse saveDemandAnswers(Exchange ex) {
        JsonObject vo;
        try {
            vo = Json.parse(ex.param("demandAnswerVO", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return ex.result("1", "参数错误");
        }
        String user = Json.text(vo.get("userId"));
        String demand = Json.text(vo.get("demandId"));
        JsonArray answers = vo.has("demandQuestionAndAnswerVOs") ? vo.getAsJsonArray("demandQuestionAndAnswerVOs") : new JsonArray();
        if (user == null || "0".equals(user) || demand == null || ex.store.first(ex.collection(), "id", demand) == null
                || answers.size() == 0) {
            return ex.result("1", "提交失败");
        }
        for (JsonObject a : new ArrayList<>(ex.store.list("demandAnswers"))) {
            if (Json.same(a.get("userId"), user) && Json.same(a.get("demandId"), demand)) {
                ex.store.remove("demandAnswers", a);
            }
        }
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.add("userId", Json.value(user));
            a.add("demandId", Json.value(demand));
            ex.store.insert("demandAnswers", a);
        }
        if (!follows(ex, Long.parseLong(user), demand)) {
            JsonObject f = new JsonObject();
            f.add("userId", Json.value(user));
            f.add("demandMainId", Json.value(demand));
            ex.store.insert("demandFollows", f);
        }
        return ex.result("2", "提交成功");
    }

    /**
     * The user's followed projects or needs (the route's collection): the records that hold a
     * keyword of an option he picked in a survey he follows; labelOrName narrows them; a page at
     * pageResults.
     */
    static MockResponse followedByKeywords(Exchange ex) {
        Set<String> keywords = new LinkedHashSet<>();
        long user = ex.userId();
        Set<String> options = new LinkedHashSet<>();
        for (JsonObject a : ex.store.list("demandAnswers")) {
            if (Json.same(a.get("userId"), "" + user) && follows(ex, user, Json.text(a.get("demandId")))) {
                options.addAll(ids(Json.text(a.get("answerIds"))));
            }
        }
        for (JsonObject q : ex.store.list("demandQuestions")) {
            if (!q.has("optionVOs")) {
                continue;
            }
            for (JsonElement e : q.getAsJsonArray("optionVOs")) {
                JsonObject option = e.getAsJsonObject();
                String keyword = Json.text(option.get("keyword"));
                if (options.contains(Json.text(option.get("id"))) && keyword != null && !keyword.isEmpty()) {
                    keywords.add(keyword);
                }
            }
        }
        String search = ex.param("labelOrName", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : sorted(ex.store.list(ex.collection()), "releaseTime")) {
            boolean hit = false;
            for (String k : keywords) {
                hit |= Json.containsText(r, k);
            }
            if (hit && (search.isEmpty() || Json.containsText(r, search))) {
                found.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, found));
        return ex.json(o);
    }

    private static boolean follows(Exchange ex, long user, String demand) {
        for (JsonObject f : ex.store.list("demandFollows")) {
            if (Json.same(f.get("userId"), "" + user) && Json.same(f.get("demandMainId"), demand)) {
                return true;
            }
        }
        return false;
    }

    // ---- followed enterprises and tender categories

    /**
     * userId: {companyNewestProjectTenderingVOs: each followed enterprise with the number of its
     * projects and tenders of the last 7 days (a count only for what the user follows of it),
     * tenderingBusinessTypeVOs: every tender category, checked when the user follows it}.
     */
    static MockResponse followNews(Exchange ex) {
        String user = "" + ex.userId();
        long since = System.currentTimeMillis() - WEEK;
        JsonArray companies = new JsonArray();
        for (JsonObject sub : ex.store.list("companySubscriptions")) {
            List<String> kinds = ids(Json.text(sub.get("subscribe")));
            if (!Json.same(sub.get("userId"), user) || kinds.isEmpty()) {
                continue;
            }
            String companyId = Json.text(sub.get("companyId"));
            JsonObject company = ex.store.first("companies", "id", companyId);
            JsonObject c = new JsonObject();
            c.add("companyId", Json.value(companyId));
            c.addProperty("companyName", company == null ? "" : Json.text(company.get("companyName")));
            c.addProperty("projectNumber", kinds.contains("1") ? "" + recent(ex, "projects", companyId, since) : "");
            c.addProperty("tenderingNumber", kinds.contains("2") ? "" + recent(ex, "tenders", companyId, since) : "");
            companies.add(c);
        }
        List<String> classes = new ArrayList<>();
        JsonObject sub = ex.store.first("tenderingClassSubscriptions", "userId", user);
        if (sub != null) {
            classes = ids(Json.text(sub.get("subscribe")));
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : screening(ex, "tenderingBusinessTypeVOs")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("checked", classes.contains(Json.text(t.get("index"))));
            types.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("companyNewestProjectTenderingVOs", companies);
        o.add("tenderingBusinessTypeVOs", types);
        return ex.json(o);
    }

    private static int recent(Exchange ex, String collection, String companyId, long since) {
        int n = 0;
        for (JsonObject r : ex.store.list(collection)) {
            if (Json.same(r.get("companyId"), companyId) && time(r.get("releaseTime")) >= since) {
                n++;
            }
        }
        return n;
    }

    // ---- tenders

    /**
     * The tender list, newest first, at pageResults: noticeType (default 1, notices; 2 bid
     * results), businessType (category indexes), enterpriseId or companyId, noticeName (words
     * separated by spaces, any of them), pushId (the conditions of that subscription group). A
     * logged-in search word goes into the user's search history.
     */
    static MockResponse tenders(Exchange ex) {
        Filter f = new Filter();
        f.noticeType = ex.param("noticeType", "1");
        f.categories = ids(ex.param("businessType"));
        f.company = ex.param("enterpriseId", ex.param("companyId", ""));
        f.words = words(ex.param("noticeName"));
        if (!ex.param("pushId", "").isEmpty() && !"0".equals(ex.param("pushId"))) {
            JsonObject push = ex.store.first("tenderingPushes", "id", ex.param("pushId"));
            if (push == null) {
                return ex.result("0", "订阅不存在");
            }
            f.narrow(Json.text(push.get("screeningRecorde")));
        }
        long user = ex.userId();
        if (user > 0 && !ex.param("noticeName", "").trim().isEmpty()) {
            remember(ex, user, ex.param("noticeName").trim());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : sorted(ex.store.list(ex.collection()), "releaseTime")) {
            if (f.test(t)) {
                found.add(t);
            }
        }
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, found));
        return ex.json(o);
    }

    /**
     * The tenders the user follows, newest first, at pageResults: those of the categories he
     * follows (classifyTendering counts them), of the enterprises he follows for tenders
     * (conpanyTendering) and of his subscription groups (subscribeTendering); noticeName narrows.
     */
    static MockResponse followedTenders(Exchange ex) {
        String user = "" + ex.userId();
        List<String> classes = new ArrayList<>();
        JsonObject sub = ex.store.first("tenderingClassSubscriptions", "userId", user);
        if (sub != null) {
            classes = ids(Json.text(sub.get("subscribe")));
        }
        Set<String> companies = new LinkedHashSet<>();
        for (JsonObject s : ex.store.list("companySubscriptions")) {
            if (Json.same(s.get("userId"), user) && ids(Json.text(s.get("subscribe"))).contains("2")) {
                companies.add(Json.text(s.get("companyId")));
            }
        }
        List<Filter> groups = new ArrayList<>();
        for (JsonObject push : ex.store.list("tenderingPushes")) {
            if (Json.same(push.get("userId"), user)) {
                Filter g = new Filter();
                g.narrow(Json.text(push.get("screeningRecorde")));
                groups.add(g);
            }
        }
        List<String> words = words(ex.param("noticeName"));
        int byClass = 0;
        int byCompany = 0;
        int byGroup = 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : sorted(ex.store.list(ex.collection()), "releaseTime")) {
            if (!Json.same(t.get("noticeType"), "1") || !anyWord(t, words)) {
                continue;
            }
            boolean c = classes.contains(Json.text(t.get("businessType")));
            boolean e = companies.contains(Json.text(t.get("companyId")));
            boolean g = false;
            for (Filter group : groups) {
                g |= group.test(t);
            }
            byClass += c ? 1 : 0;
            byCompany += e ? 1 : 0;
            byGroup += g ? 1 : 0;
            if (c || e || g) {
                found.add(t);
            }
        }
        JsonObject o = new JsonObject();
        o.add("pageResults", Ops.page(ex, found));
        o.addProperty("classifyTendering", byClass);
        o.addProperty("conpanyTendering", byCompany);
        o.addProperty("subscribeTendering", byGroup);
        return ex.json(o);
    }

    /** {addNumber: the tender notices released today}. */
    static MockResponse tendersToday(Exchange ex) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long from = c.getTimeInMillis();
        int n = 0;
        for (JsonObject t : ex.store.list(ex.collection())) {
            if (Json.same(t.get("noticeType"), "1") && time(t.get("releaseTime")) >= from) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("addNumber", n);
        return ex.json(o);
    }

    /** userId: {screeningRecords: the user's tender searches, newest first, at most 10}. */
    static MockResponse tenderSearches(Exchange ex) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = ex.store.list(ex.collection());
        for (int i = all.size() - 1; i >= 0 && out.size() < 10; i--) {
            if (Json.same(all.get(i).get("userId"), "" + ex.userId())) {
                out.add(all.get(i).get("text"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("screeningRecords", out);
        return ex.json(o);
    }

    private static void remember(Exchange ex, long user, String text) {
        for (JsonObject s : new ArrayList<>(ex.store.list("tenderSearches"))) {
            if (Json.same(s.get("userId"), "" + user) && text.equals(Json.text(s.get("text")))) {
                ex.store.remove("tenderSearches", s);
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("userId", user);
        s.addProperty("text", text);
        ex.store.insert("tenderSearches", s);
    }

    /**
     * userId, screeningRecorde, id (when a group is changed): saves a subscription group; code 2,
     * 3 when the user has a group with the same conditions, 1 without a user or conditions, or for
     * a new group when his group slots are used up (see tenderGroupSlot).
     */
    static MockResponse tenderGroup(Exchange ex) {
        long user = ex.userId();
        String record = ex.param("screeningRecorde", "").trim();
        if (user <= 0 || record.isEmpty()) {
            return ex.result("1", "保存失败");
        }
        JsonObject edited = null;
        for (JsonObject p : ex.store.list(ex.collection())) {
            if (!Json.same(p.get("userId"), "" + user)) {
                continue;
            }
            if (Json.same(p.get("id"), ex.param("id", ""))) {
                edited = p;
            } else if (record.equals(Json.text(p.get("screeningRecorde")))) {
                return ex.result("3", "请勿重复订阅");
            }
        }
        if (!ex.param("id", "").isEmpty() && edited == null) {
            return ex.result("1", "订阅不存在");
        }
        if (edited == null && groups(ex, user) >= groupSlots(ex, user)) {
            return ex.result("1", "订阅组已达上限");
        }
        if (edited == null) {
            edited = new JsonObject();
            edited.addProperty("userId", user);
            ex.store.insert(ex.collection(), edited);
        }
        edited.addProperty("screeningRecorde", record);
        edited.add("updateTime", Json.now());
        JsonObject o = Json.result("2", "保存成功");
        o.add("id", edited.get("id"));
        return ex.json(o);
    }

    /**
     * The subscription-group gate (whetherHaveBuy, businessType 9): "3" while the user may add a
     * group (fewer groups than his slots: 3 free ones and one for every 100 beans paid), else "1"
     * (pay first).
     */
    static MockResponse tenderGroupSlot(Exchange ex) {
        long user = ex.userId();
        return user > 0 && groups(ex, user) < groupSlots(ex, user)
                ? ex.result("3", "可以创建") : ex.result("1", "需要消耗权易豆");
    }

    /**
     * Paying for a group slot (changePea, businessType 9): 100 beans from the user's balance in the
     * bean ledger, code 0; "3" when he has a free slot (nothing is spent), "2" when the balance is
     * too low or there is no user.
     */
    static MockResponse tenderGroupPay(Exchange ex) {
        long user = ex.userId();
        if (ex.user(user) == null || !"2".equals(ex.param("changeType"))) {
            return ex.result("2", "参数错误");
        }
        if (groups(ex, user) < groupSlots(ex, user)) {
            return ex.result("3", "无需消耗");
        }
        if (BeanHandlers.balance(ex.store, user) < GROUP_PRICE) {
            return ex.result("2", "权易豆余额不足");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", user);
        rec.add("informationId", Json.value(ex.param("informationId", "" + user)));
        rec.addProperty("changeType", 2);
        rec.addProperty("businessType", 9);
        rec.addProperty("businessName", "创建招标公告订阅组");
        rec.addProperty("changeNumber", GROUP_PRICE);
        rec.add("changeTime", Json.now());
        ex.store.insert(BeanHandlers.LEDGER, rec);
        return ex.result("0", "消耗成功");
    }

    private static int groups(Exchange ex, long user) {
        int n = 0;
        for (JsonObject p : ex.store.list("tenderingPushes")) {
            if (Json.same(p.get("userId"), "" + user)) {
                n++;
            }
        }
        return n;
    }

    /** 3 free slots and one for every group slot paid in the bean ledger. */
    private static int groupSlots(Exchange ex, long user) {
        int n = FREE_GROUPS;
        for (JsonObject r : ex.store.list(BeanHandlers.LEDGER)) {
            if (Json.same(r.get("userId"), "" + user) && Json.same(r.get("changeType"), "2")
                    && Json.same(r.get("businessType"), "9")) {
                n++;
            }
        }
        return n;
    }

    /** A tender's conditions: category indexes, an enterprise, words (any of them). */
    private static final class Filter {
        String noticeType = "1";
        List<String> categories = new ArrayList<>();
        String company = "";
        List<String> words = new ArrayList<>();

        /** Adds the conditions of a subscription group's record. */
        void narrow(String record) {
            for (String part : (record == null ? "" : record).split("#\\$")) {
                if (part.startsWith("search:")) {
                    words = words(part.substring("search:".length()));
                } else if (part.startsWith("category:")) {
                    categories = ids(part.substring("category:".length()));
                } else if (part.startsWith("groupId:")) {
                    company = part.substring("groupId:".length()).trim();
                }
            }
        }

        boolean test(JsonObject t) {
            return Json.same(t.get("noticeType"), noticeType)
                    && (categories.isEmpty() || categories.contains(Json.text(t.get("businessType"))))
                    && (company.isEmpty() || "0".equals(company) || Json.same(t.get("companyId"), company))
                    && anyWord(t, words);
        }
    }

    private static boolean anyWord(JsonObject t, List<String> words) {
        if (words.isEmpty()) {
            return true;
        }
        String name = Json.text(t.get("noticeName"));
        for (String w : words) {
            if (name != null && name.contains(w)) {
                return true;
            }
        }
        return false;
    }

    // ---- suppliers

    /**
     * A supplier's entry, for review: the user's record is kept with status -1 (under review) and
     * the user's whetherSuppliers / suppliersStatue point at it; code 2 and its id. 3 when the
     * user has one already, 4 / 5 when the main business / the introduction hold a sensitive word,
     * 1 without a user.
     */
    static MockResponse supplierEntry(Exchange ex) {
        JsonObject user = ex.user(ex.userId());
        if (user == null) {
            return ex.result("1", "未登录");
        }
        if (ex.store.first(ex.collection(), "userId", Json.text(user.get("id"))) != null) {
            return ex.result("3", "已是供应商");
        }
        String refused = sensitive(ex);
        if (refused != null) {
            return ex.result(refused, "包含敏感词");
        }
        JsonObject s = supplierFields(ex, new JsonObject(), user);
        ex.store.insert(ex.collection(), s);
        user.add("whetherSuppliers", s.get("id"));
        user.addProperty("suppliersStatue", -1);
        JsonObject o = Json.result("2", "提交成功");
        o.add("id", s.get("id"));
        return ex.json(o);
    }

    /** id: a change to the user's own supplier record, which goes back under review; codes as for entry. */
    static MockResponse supplierUpdate(Exchange ex) {
        JsonObject user = ex.user(ex.userId());
        JsonObject s = ex.store.first(ex.collection(), "id", ex.param("id", ""));
        if (user == null || s == null || !Json.same(s.get("userId"), Json.text(user.get("id")))) {
            return ex.result("1", "供应商不存在");
        }
        String refused = sensitive(ex);
        if (refused != null) {
            return ex.result(refused, "包含敏感词");
        }
        supplierFields(ex, s, user);
        user.addProperty("suppliersStatue", -1);
        JsonObject o = Json.result("2", "提交成功");
        o.add("id", s.get("id"));
        return ex.json(o);
    }

    private static String sensitive(Exchange ex) {
        for (JsonObject w : ex.store.list("sensitiveWords")) {
            String word = Json.text(w.get("word"));
            if (word == null || word.isEmpty()) {
                continue;
            }
            if (ex.param("mainBusinesses", "").contains(word)) {
                return "4";
            }
            if (ex.param("companyRecommend", "").contains(word)) {
                return "5";
            }
        }
        return null;
    }

    private static JsonObject supplierFields(Exchange ex, JsonObject s, JsonObject user) {
        for (String k : Arrays.asList("companyName", "industry", "userName", "title", "provinceId", "provinceName",
                "cityId", "cityName", "townId", "townName", "mainBusinesses", "companyRecommend", "whetherShowPhone")) {
            if (ex.param(k) != null) {
                s.add(k, Json.value(ex.param(k)));
            }
        }
        s.add("userId", user.get("id"));
        s.add("phone", user.has("mobilePhone") ? user.get("mobilePhone") : user.get("account"));
        List<String> names = new ArrayList<>();
        List<String> industries = ids(ex.param("industry"));
        for (JsonElement e : screening(ex, "tenderingBusinessTypeVOs")) {
            if (industries.contains(Json.text(e.getAsJsonObject().get("index")))) {
                names.add(Json.text(e.getAsJsonObject().get("desc")));
            }
        }
        s.addProperty("industryName", String.join(",", names));
        s.addProperty("status", -1);
        s.add("updateTime", Json.now());
        return s;
    }

    // ---- helpers

    private static JsonArray screening(Exchange ex, String key) {
        List<JsonObject> docs = ex.store.list("tenderingScreenings");
        JsonElement e = docs.isEmpty() ? null : docs.get(0).get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Newest first by the field. */
    private static List<JsonObject> sorted(List<JsonObject> records, String field) {
        List<JsonObject> out = new ArrayList<>(records);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.compare(b.get(field), a.get(field));
            }
        });
        return out;
    }

    private static JsonArray first(List<JsonObject> records, int n) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < records.size() && i < n; i++) {
            a.add(records.get(i));
        }
        return a;
    }

    private static long time(JsonElement e) {
        String t = Json.text(e);
        try {
            return t == null ? 0 : Long.parseLong(t);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** "1, 3,,5" -> [1, 3, 5]. */
    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String s : text.trim().split("\\s+")) {
                if (!s.isEmpty()) {
                    out.add(s);
                }
            }
        }
        return out;
    }
}
