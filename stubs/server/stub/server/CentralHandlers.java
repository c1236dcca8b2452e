// Stand-in for the app's own server: central enterprises and investing companies (area "central":
// the 央企 tab, enterprise profiles and their statistics, joining an enterprise, investors).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Records it reads:
 * <ul>
 * <li>companies: {id, companyName, companyMolds (category 1-6, set on group companies), parentId
 * (the company a subsidiary belongs to), industryName, emailDomain (what a corporate e-mail ends
 * with), browseNumber, investor/star (investing companies), and the profile fields the screens
 * show}.</li>
 * <li>projects: a listing {id, companyId (the group company), organizationId (the subsidiary that
 * listed it), informationname, informationkind, informationfinancelimitdown,
 * informationlocationprovincename, informationReleaseTime, labelValue, orderSource, labelId,
 * labelName, whetherOverdue (1 history), dealt (1 a deal), dealTime, transferPrice (万元),
 * investmentCompanyId, investmentCompanyName}.</li>
 * <li>users: companyId with whetherApply (2 applied, 3 a member) binds a user to a company.</li>
 * <li>companySubscriptions {userId, companyId, subscribe "1" projects, "2" tenders}.</li>
 * <li>companyJoinApplies (kept by joinCompanyApply) {askUserId, applyOneCompanyId, applyCompanyId
 * (the branch), companyAuditWay, status}.</li>
 * <li>beanPurchases (kept by BeanHandlers): the paid views a user bought; alreadyGold is read off
 * them with the same keys the app sends to whetherHaveBuy.</li>
 * </ul>
 * Nothing here grants a membership: joining only records an application (whetherApply 2).
 */
final class CentralHandlers {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private CentralHandlers() {
    }

    static void register(StubServer s) {
        s.register("centralList", CentralHandlers::centralList);
        s.register("tradeStats", CentralHandlers::tradeStats);
        s.register("companyDetails", CentralHandlers::companyDetails);
        s.register("myCompany", CentralHandlers::myCompany);
        s.register("companyData", CentralHandlers::companyData);
        s.register("companyProjects", CentralHandlers::companyProjects);
        s.register("dealProjects", CentralHandlers::dealProjects);
        s.register("monthProjects", CentralHandlers::monthProjects);
        s.register("projectGroups", CentralHandlers::projectGroups);
        s.register("industryShare", CentralHandlers::industryShare);
        s.register("organizations", CentralHandlers::organizations);
        s.register("investmentPath", CentralHandlers::investmentPath);
        s.register("historyInvestors", CentralHandlers::historyInvestors);
        s.register("investorProjects", CentralHandlers::investorProjects);
        s.register("investorDetails", CentralHandlers::investorDetails);
        s.register("joinCompany", CentralHandlers::joinCompany);
        s.register("companyReport", CentralHandlers::companyReport);
        s.register("equityPage", CentralHandlers::equityPage);
    }

    // ---- the central tab

    /**
     * centralCompanyList: companyMolds (a comma list) and searchCompanyName select the companies
     * ({id, companyName, hotCompanyImg}); companyMoldNumber counts each tab of molds=label:molds|...
     * (a tab names its label and the molds it covers, e.g. 6:5,6 for the city-owned ones).
     */
    static MockResponse centralList(Exchange ex) {
        List<String> molds = split(ex.param("companyMolds", ""));
        String name = ex.param("searchCompanyName", "");
        JsonArray companys = new JsonArray();
        for (JsonObject c : ex.store.list("companies")) {
            if (!c.has("companyMolds") || (!molds.isEmpty() && !in(c.get("companyMolds"), molds))) {
                continue;
            }
            if (!name.isEmpty() && !Json.contains(c.get("companyName"), name)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("companyName", c.get("companyName"));
            item.add("hotCompanyImg", c.get("companyLogo"));
            companys.add(item);
        }
        JsonArray counts = new JsonArray();
        for (Map.Entry<String, String> tab : ex.route.pairs("molds", ":").entrySet()) {
            List<String> covered = split(tab.getValue());
            int n = 0;
            for (JsonObject c : ex.store.list("companies")) {
                if (in(c.get("companyMolds"), covered)) {
                    n++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("companyName", tab.getKey());
            count.addProperty("hotCompanyImg", String.valueOf(n));
            counts.add(count);
        }
        JsonObject o = new JsonObject();
        o.add("companys", companys);
        o.add("companyMoldNumber", counts);
        return ex.json(o);
    }

    /**
     * The trade statistics of a year (nian) over the companies of companyMolds, read off the
     * deals (dealt 1, dealTime). stat=top: companyChengjiaoCount, the three companies with the
     * most deals {name, count}; stat=trend: companyTradingTrends, deals a month {nian, yue,
     * count}; stat=amount: companyTransactionAmount, the deal prices a month in 亿元 {nian, yue,
     * value}.
     */
    static MockResponse tradeStats(Exchange ex) {
        int year = (int) ex.longParam("nian", Calendar.getInstance().get(Calendar.YEAR) - 1);
        List<String> molds = split(ex.param("companyMolds", ""));
        String stat = ex.route.opt("stat", "trend");
        int[] count = new int[13];
        double[] amount = new double[13];
        Map<String, Integer> byCompany = new LinkedHashMap<>();
        for (JsonObject p : ex.store.list("projects")) {
            if (!deal(p)) {
                continue;
            }
            JsonObject company = company(ex.store, p.get("companyId"));
            if (company == null || (!molds.isEmpty() && !in(company.get("companyMolds"), molds))) {
                continue;
            }
            Calendar c = calendar(p.get("dealTime"));
            if (c == null || c.get(Calendar.YEAR) != year) {
                continue;
            }
            int month = c.get(Calendar.MONTH) + 1;
            count[month]++;
            amount[month] += number(p.get("transferPrice"));
            String name = Json.text(company.get("companyName"));
            byCompany.put(name, byCompany.getOrDefault(name, 0) + 1);
        }
        JsonArray a = new JsonArray();
        if ("top".equals(stat)) {
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(byCompany.entrySet());
            ranked.sort((x, y) -> y.getValue() - x.getValue());
            for (int i = 0; i < ranked.size() && i < 3; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("name", ranked.get(i).getKey());
                o.addProperty("count", ranked.get(i).getValue());
                o.addProperty("nian", year);
                a.add(o);
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                JsonObject o = new JsonObject();
                o.addProperty("nian", year);
                o.addProperty("yue", m);
                o.addProperty("count", count[m]);
                if ("amount".equals(stat)) {
                    o.addProperty("value", (int) Math.round(amount[m] / 10000));
                }
                a.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add(ex.route.opt("array", "companyTradingTrends"), a);
        return ex.json(o);
    }

    // ---- an enterprise

    /**
     * companyDetails: companyId (userId) -> {companyDetails, browseNumber (this view counted),
     * userCompanys (its members), guanzhuProject, guanzhuTendering (the user's subscriptions)}.
     */
    static MockResponse companyDetails(Exchange ex) {
        JsonObject company = company(ex.store, ex.param("companyId"));
        if (company == null) {
            return ex.result("0", "企业不存在");
        }
        JsonObject o = profile(ex, company, ex.userId());
        o.add("companyDetails", company);
        return ex.json(o);
    }

    /**
     * myCompany: userId -> the company the user is a member of (whetherApply 3), as companyDetails,
     * with twoCompanyId the branch the user's join application (companyJoinApplies) named.
     */
    static MockResponse myCompany(Exchange ex) {
        JsonObject company = memberCompany(ex.store, ex.user(ex.userId()));
        if (company == null) {
            return ex.result("0", "您尚未加入企业");
        }
        JsonObject o = profile(ex, company, ex.userId());
        o.add("company", company);
        for (JsonObject a : ex.store.list("companyJoinApplies")) {
            if (Json.same(a.get("askUserId"), String.valueOf(ex.userId()))
                    && Json.same(a.get("applyOneCompanyId"), Json.text(company.get("id")))) {
                o.add("twoCompanyId", a.get("applyCompanyId"));
            }
        }
        return ex.json(o);
    }

    private static JsonObject profile(Exchange ex, JsonObject company, long userId) {
        long views = (long) number(company.get("browseNumber")) + 1;
        company.addProperty("browseNumber", views);
        String id = Json.text(company.get("id"));
        JsonArray members = new JsonArray();
        for (JsonObject u : ex.store.list("users")) {
            if (Json.same(u.get("companyId"), id) && Json.same(u.get("whetherApply"), "3")) {
                JsonObject m = new JsonObject();
                m.add("id", u.get("id"));
                m.add("userName", u.get("userName"));
                m.addProperty("avatarPath", text(u.get("avatarPath")));
                m.add("title", u.get("title"));
                m.add("companyName", company.get("companyName"));
                members.add(m);
            }
        }
        String subscribe = "";
        for (JsonObject s : ex.store.list("companySubscriptions")) {
            if (Json.same(s.get("userId"), String.valueOf(userId)) && Json.same(s.get("companyId"), id)) {
                subscribe = text(s.get("subscribe"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("browseNumber", views);
        o.add("userCompanys", members);
        o.addProperty("guanzhuProject", split(subscribe).contains("1"));
        o.addProperty("guanzhuTendering", split(subscribe).contains("2"));
        return o;
    }

    /**
     * dataStatistics: companyId (or the company userId is a member of) -> breadList (deals by
     * label {labelId, name, count}), hangtagList (listings a month this year {nian, yue, count}),
     * currentProject (the deals, newest first, with alreadyGold for the user).
     */
    static MockResponse companyData(Exchange ex) {
        long userId = ex.userId();
        JsonObject company = ex.param("companyId") != null ? company(ex.store, ex.param("companyId"))
                : memberCompany(ex.store, ex.user(userId));
        if (company == null) {
            return ex.result("0", "企业不存在");
        }
        String id = Json.text(company.get("id"));
        List<JsonObject> mine = projectsOf(ex.store, id);
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject p : mine) {
            if (deal(p)) {
                deals.add(p);
            }
        }
        deals.sort(newest("dealTime"));
        Calendar now = Calendar.getInstance();
        int[] listed = new int[13];
        for (JsonObject p : mine) {
            Calendar c = calendar(p.get("informationReleaseTime"));
            if (c != null && c.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                listed[c.get(Calendar.MONTH) + 1]++;
            }
        }
        JsonArray hangtag = new JsonArray();
        for (int m = 1; m <= now.get(Calendar.MONTH) + 1; m++) {
            JsonObject o = new JsonObject();
            o.addProperty("nian", now.get(Calendar.YEAR));
            o.addProperty("yue", m);
            o.addProperty("count", listed[m]);
            hangtag.add(o);
        }
        JsonObject current = new JsonObject();
        current.addProperty("number", deals.size());
        current.add("data", priced(ex, deals, userId, id));
        JsonObject o = new JsonObject();
        o.add("breadList", byLabel(deals));
        o.add("hangtagList", hangtag);
        o.add("currentProject", current);
        return ex.json(o);
    }

    /**
     * companyCurrentProject / companyHistoryProject: companyId -> {at=: {number, data}} of its
     * listings not dealt, current (whetherOverdue 0) or history (overdue=1).
     */
    static MockResponse companyProjects(Exchange ex) {
        boolean history = "1".equals(ex.route.opt("overdue", "0"));
        JsonArray data = new JsonArray();
        for (JsonObject p : projectsOf(ex.store, ex.param("companyId", ""))) {
            if (!deal(p) && Json.same(p.get("whetherOverdue"), "1") == history) {
                data.add(p);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("number", data.size());
        list.add("data", data);
        JsonObject o = new JsonObject();
        o.add(ex.route.opt("at", "currentProject"), list);
        return ex.json(o);
    }

    /**
     * companyDealProject: companyId, searchField, paging -> {dealProject: {data}} its deals, newest
     * first, with alreadyGold for the session's user.
     */
    static MockResponse dealProjects(Exchange ex) {
        String id = ex.param("companyId", "");
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject p : projectsOf(ex.store, id)) {
            if (deal(p) && matches(p, ex.param("searchField", ""))) {
                deals.add(p);
            }
        }
        deals.sort(newest("dealTime"));
        JsonObject o = new JsonObject();
        Json.put(o, "dealProject.data", priced(ex, page(ex, deals), ex.userId(), id));
        return ex.json(o);
    }

    /** histogramClick: companyId, year, month, searchField, paging -> {data: {data}} listings of that month. */
    static MockResponse monthProjects(Exchange ex) {
        int year = (int) ex.longParam("year", 0);
        int month = (int) ex.longParam("month", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : projectsOf(ex.store, ex.param("companyId", ""))) {
            Calendar c = calendar(p.get("informationReleaseTime"));
            if (c != null && c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month
                    && matches(p, ex.param("searchField", ""))) {
                out.add(p);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject p : page(ex, out)) {
            a.add(p);
        }
        JsonObject o = new JsonObject();
        Json.put(o, "data.data", a);
        return ex.json(o);
    }

    /** dataStatisticsBingGuanPai: id -> {dataStatisticsList: current listings by label {labelId, name, count}}. */
    static MockResponse projectGroups(Exchange ex) {
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject p : projectsOf(ex.store, ex.param("id", ""))) {
            if (!deal(p) && !Json.same(p.get("whetherOverdue"), "1")) {
                listed.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("dataStatisticsList", byLabel(listed));
        return ex.json(o);
    }

    /** dataStatisHangyezhanbi: id -> {hangyezhanbi: its subsidiaries by industryName {name, count}}. */
    static MockResponse industryShare(Exchange ex) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject c : subsidiaries(ex.store, ex.param("id", ""))) {
            String industry = text(c.get("industryName"));
            if (!industry.isEmpty()) {
                counts.put(industry, counts.getOrDefault(industry, 0) + 1);
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> en : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", en.getKey());
            o.addProperty("count", en.getValue());
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("hangyezhanbi", a);
        return ex.json(o);
    }

    /**
     * companyOrganization / organizationNumberList: companyId (paging) -> {at=: its subsidiaries
     * {companyId, companyName, number of their listings}}.
     */
    static MockResponse organizations(Exchange ex) {
        List<JsonObject> subs = page(ex, subsidiaries(ex.store, ex.param("companyId", "")));
        JsonArray a = new JsonArray();
        for (JsonObject c : subs) {
            String id = Json.text(c.get("id"));
            int n = 0;
            for (JsonObject p : ex.store.list("projects")) {
                if (Json.same(p.get("organizationId"), id)) {
                    n++;
                }
            }
            JsonObject o = new JsonObject();
            o.add("companyId", c.get("id"));
            o.add("companyName", c.get("companyName"));
            o.addProperty("number", n);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(ex.route.opt("at", "organizationNumber"), a);
        return ex.json(o);
    }

    /** companyInvestmentPath: companyId -> {investmentChains: ["group——>...——>company"]} along parentId. */
    static MockResponse investmentPath(Exchange ex) {
        JsonArray chains = new JsonArray();
        JsonObject c = company(ex.store, ex.param("companyId"));
        if (c != null && c.has("parentId")) {
            List<String> names = new ArrayList<>();
            for (int guard = 0; c != null && guard < 20; guard++) {
                names.add(0, text(c.get("companyName")));
                c = c.has("parentId") ? company(ex.store, c.get("parentId")) : null;
            }
            chains.add(String.join("——>", names));
        }
        JsonObject o = new JsonObject();
        o.add("investmentChains", chains);
        return ex.json(o);
    }

    // ---- investors

    /**
     * historicalInvestor: companyId, searchField, paging -> {dealProject: {investmentCompanys:
     * [{investmentCompanyId, investmentCompanyName, businessStatus (3 when the investor has a
     * profile), alreadyGold, investmentItemPools}]}}: who bought the company's deals.
     */
    static MockResponse historyInvestors(Exchange ex) {
        String id = ex.param("companyId", "");
        String search = ex.param("searchField", "");
        long userId = ex.userId();
        Map<String, JsonObject> investors = new LinkedHashMap<>();
        for (JsonObject p : projectsOf(ex.store, id)) {
            String name = text(p.get("investmentCompanyName"));
            if (!deal(p) || name.isEmpty() || (!search.isEmpty() && !name.contains(search))) {
                continue;
            }
            JsonObject inv = investors.get(name);
            if (inv == null) {
                inv = new JsonObject();
                JsonElement invId = p.get("investmentCompanyId");
                inv.add("investmentCompanyId", invId);
                inv.addProperty("investmentCompanyName", name);
                inv.addProperty("businessStatus", company(ex.store, invId) != null ? 3 : 0);
                inv.addProperty("alreadyGold", bought(ex.store, userId, "6", id, null, id, text(invId)) ? 1 : 0);
                inv.add("investmentItemPools", new JsonArray());
                investors.put(name, inv);
            }
            inv.getAsJsonArray("investmentItemPools").add(p);
        }
        JsonArray a = new JsonArray();
        for (JsonObject inv : page(ex, new ArrayList<>(investors.values()))) {
            a.add(inv);
        }
        JsonObject o = new JsonObject();
        Json.put(o, "dealProject.investmentCompanys", a);
        return ex.json(o);
    }

    /**
     * historicalInvestorProject: companyId, companyName (the investor), paging -> {pageResults:
     * {results}} the company's deals that investor bought, with alreadyGold. Only for a member of
     * the company or a user who bought the view of that investor (businessType 6).
     */
    static MockResponse investorProjects(Exchange ex) {
        String id = ex.param("companyId", "");
        String name = ex.param("companyName", "");
        long userId = ex.userId();
        JsonObject own = memberCompany(ex.store, ex.user(userId));
        boolean member = own != null && Json.same(own.get("id"), id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : projectsOf(ex.store, id)) {
            if (deal(p) && name.equals(text(p.get("investmentCompanyName"))) && (member
                    || bought(ex.store, userId, "6", id, null, id, text(p.get("investmentCompanyId"))))) {
                out.add(p);
            }
        }
        JsonObject page = Ops.page(ex, new ArrayList<JsonObject>());
        page.add("results", priced(ex, page(ex, out), userId, id));
        JsonObject o = new JsonObject();
        o.add("pageResults", page);
        return ex.json(o);
    }

    /**
     * companyInvestment/companyDetails: companyId -> {companyPO, buddPO {businessAreas, demand},
     * keyWords, outStr, capitalInformationPOs (its needs), itemPoolVos (the deals it bought, with
     * alreadyGold: the investor's id is the company key of that purchase)}.
     */
    static MockResponse investorDetails(Exchange ex) {
        JsonObject company = company(ex.store, ex.param("companyId"));
        if (company == null) {
            return ex.result("0", "企业不存在");
        }
        String id = Json.text(company.get("id"));
        JsonArray needs = new JsonArray();
        for (JsonObject c : ex.store.list("capitals")) {
            if (Json.same(c.get("companyId"), id)) {
                needs.add(c);
            }
        }
        List<JsonObject> bought = new ArrayList<>();
        for (JsonObject p : ex.store.list("projects")) {
            if (deal(p) && Json.same(p.get("investmentCompanyId"), id)) {
                bought.add(p);
            }
        }
        JsonObject budd = new JsonObject();
        budd.add("businessAreas", company.get("businessAreas"));
        budd.add("demand", company.get("demand"));
        JsonObject o = new JsonObject();
        o.add("companyPO", company);
        o.add("buddPO", budd);
        o.add("keyWords", company.has("keyWords") ? company.get("keyWords") : new JsonArray());
        o.addProperty("outStr", text(company.get("outStr")));
        o.add("capitalInformationPOs", needs);
        o.add("itemPoolVos", priced(ex, bought, ex.userId(), id));
        return ex.json(o);
    }

    // ---- joining an enterprise

    /**
     * joinCompanyApply: an application to join applyOneCompanyId through its subsidiary
     * applyCompanyId, checked by corporate e-mail (companyAuditWay 2) or by a name card uploaded
     * before (1, fileId). It is recorded (companyJoinApplies, status 0) and marks the user as
     * applied (whetherApply 2, companyId, companyName, companyAuditWay); it joins no one. isUpdate=1
     * changes the e-mail of the user's pending e-mail application. Codes: "0" e-mail sent, "4" card
     * submitted, "5" not an e-mail of that company, "1" refused (no such user, company, branch or
     * file; already a member; nothing to update).
     */
    static MockResponse joinCompany(Exchange ex) {
        String collection = ex.collection();
        JsonObject user = ex.user(ex.longParam("askUserId", 0));
        if (user == null || Json.same(user.get("whetherApply"), "3")) {
            return ex.result("1", "申请失败");
        }
        String email = ex.param("email", "").trim();
        if ("1".equals(ex.param("isUpdate"))) {
            JsonObject pending = null;
            for (JsonObject a : ex.store.list(collection)) {
                if (Json.same(a.get("askUserId"), Json.text(user.get("id"))) && Json.same(a.get("status"), "0")
                        && Json.same(a.get("companyAuditWay"), "2")) {
                    pending = a;
                }
            }
            if (pending == null) {
                return ex.result("1", "没有待验证的申请");
            }
            if (!corporate(company(ex.store, pending.get("applyOneCompanyId")), email)) {
                return ex.result("5", "邮箱地址错误");
            }
            pending.addProperty("email", email);
            return ex.result("0", "验证邮件已发送");
        }
        JsonObject group = company(ex.store, ex.param("applyOneCompanyId"));
        JsonObject branch = company(ex.store, ex.param("applyCompanyId"));
        if (group == null || branch == null || !Json.same(branch.get("parentId"), Json.text(group.get("id")))) {
            return ex.result("1", "企业不存在");
        }
        boolean byEmail = "2".equals(ex.param("companyAuditWay"));
        if (byEmail && !corporate(group, email)) {
            return ex.result("5", "邮箱地址错误");
        }
        if (!byEmail && ex.store.byId("files", ex.longParam("fileId", 0)) == null) {
            return ex.result("1", "请上传名片");
        }
        List<JsonObject> old = new ArrayList<>();
        for (JsonObject a : ex.store.list(collection)) {
            if (Json.same(a.get("askUserId"), Json.text(user.get("id"))) && Json.same(a.get("status"), "0")) {
                old.add(a);
            }
        }
        for (JsonObject a : old) {
            ex.store.remove(collection, a);
        }
        JsonObject apply = Ops.incoming(ex);
        apply.addProperty("status", 0);
        ex.store.insert(collection, apply);
        user.addProperty("whetherApply", 2);
        user.add("companyId", group.get("id"));
        user.add("companyName", group.get("companyName"));
        user.addProperty("companyAuditWay", byEmail ? 2 : 1);
        return byEmail ? ex.result("0", "验证邮件已发送") : ex.result("4", "您的申请已提交");
    }

    private static boolean corporate(JsonObject company, String email) {
        if (!EMAIL.matcher(email).matches()) {
            return false;
        }
        String domain = company == null ? "" : text(company.get("emailDomain"));
        return domain.isEmpty() || email.toLowerCase().endsWith("@" + domain.toLowerCase());
    }

    // ---- pages

    /**
     * companyReport.htm: companyId, userId -> the enterprise report page, for a user who bought it
     * (businessType 7) or is a member of the company; hidden inputs recommendReason and shareDesc
     * for the app's bridge.
     */
    static MockResponse companyReport(Exchange ex) {
        JsonObject company = company(ex.store, ex.param("companyId"));
        long userId = ex.userId();
        StringBuilder html = new StringBuilder(head());
        if (company == null) {
            return page(html.append("<p>企业不存在</p>"));
        }
        String id = Json.text(company.get("id"));
        JsonObject user = ex.user(userId);
        boolean member = company == memberCompany(ex.store, user);
        if (!member && !bought(ex.store, userId, "7", id, null, id, null)) {
            return page(html.append("<p>查看企业报告需要消耗权易豆</p>"));
        }
        String name = text(company.get("companyName"));
        html.append("<h1>").append(esc(name)).append("企业报告</h1><p>")
                .append(esc(text(company.get("companyProfile")))).append("</p>")
                .append("<input type=\"hidden\" id=\"recommendReason\" value=\"")
                .append(esc(text(company.get("companyProfile")))).append("\">")
                .append("<input type=\"hidden\" id=\"shareDesc\" value=\"").append(esc(name)).append("\">");
        return page(html);
    }

    /** equityStructurePage.htm: companyId -> its subsidiaries, each a link the app opens natively. */
    static MockResponse equityPage(Exchange ex) {
        JsonObject company = company(ex.store, ex.param("companyId"));
        StringBuilder html = new StringBuilder(head());
        if (company == null) {
            return page(html.append("<p>企业不存在</p>"));
        }
        html.append("<h1>").append(esc(text(company.get("companyName")))).append("</h1><ul>");
        for (JsonObject c : subsidiaries(ex.store, Json.text(company.get("id")))) {
            html.append("<li><a href=\"/app/company/jumpCompanyDetails.htm?companyId=")
                    .append(Json.text(c.get("id"))).append("\">").append(esc(text(c.get("companyName"))))
                    .append("</a></li>");
        }
        return page(html.append("</ul>"));
    }

    private static String head() {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>";
    }

    private static MockResponse page(StringBuilder html) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody(html.append("</body></html>").toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- reading the records

    private static JsonObject company(Store store, JsonElement id) {
        return id == null || id.isJsonNull() ? null : company(store, Json.text(id));
    }

    private static JsonObject company(Store store, String id) {
        return id == null || id.isEmpty() ? null : store.first("companies", "id", id);
    }

    /** The company a user is a member of (whetherApply 3), or null. */
    private static JsonObject memberCompany(Store store, JsonObject user) {
        if (user == null || !Json.same(user.get("whetherApply"), "3")) {
            return null;
        }
        return company(store, user.get("companyId"));
    }

    private static List<JsonObject> subsidiaries(Store store, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("companies")) {
            if (!id.isEmpty() && Json.same(c.get("parentId"), id)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The listings of a company: its own, and those of its subsidiaries (organizationId). */
    private static List<JsonObject> projectsOf(Store store, String companyId) {
        List<JsonObject> out = new ArrayList<>();
        if (companyId == null || companyId.isEmpty()) {
            return out;
        }
        for (JsonObject p : store.list("projects")) {
            if (Json.same(p.get("companyId"), companyId) || Json.same(p.get("organizationId"), companyId)) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean deal(JsonObject p) {
        return Json.same(p.get("dealt"), "1");
    }

    private static boolean matches(JsonObject p, String search) {
        return search.isEmpty() || Json.containsText(p, search);
    }

    private static JsonArray byLabel(List<JsonObject> projects) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject p : projects) {
            String label = text(p.get("labelId"));
            if (label.isEmpty()) {
                continue;
            }
            JsonObject g = groups.get(label);
            if (g == null) {
                g = new JsonObject();
                g.add("labelId", p.get("labelId"));
                g.add("name", p.get("labelName"));
                g.addProperty("count", 0);
                groups.put(label, g);
            }
            g.addProperty("count", g.get("count").getAsInt() + 1);
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : groups.values()) {
            a.add(g);
        }
        return a;
    }

    /**
     * Copies of the deals with alreadyGold: whether the user bought their deal price (businessType
     * 5, the project, its orderSource, the company the app names as oneCompanyId).
     */
    private static JsonArray priced(Exchange ex, List<JsonObject> projects, long userId, String companyId) {
        JsonArray a = new JsonArray();
        for (JsonObject p : projects) {
            JsonObject copy = p.deepCopy();
            boolean paid = bought(ex.store, userId, "5", Json.text(p.get("id")), text(p.get("orderSource")),
                    companyId, null);
            copy.addProperty("alreadyGold", paid ? 1 : 0);
            a.add(copy);
        }
        return a;
    }

    /** Whether the ledger holds a purchase with exactly these keys (null or 0: not named). */
    static boolean bought(Store store, long userId, String businessType, String informationId, String source,
                          String oneCompanyId, String investmentCompanyId) {
        if (userId <= 0) {
            return false;
        }
        String[][] keys = {{"businessType", businessType}, {"informationId", informationId},
                {"source", source}, {"oneCompanyId", oneCompanyId}, {"investmentCompanyId", investmentCompanyId}};
        for (JsonObject rec : store.list(BeanHandlers.PURCHASES)) {
            if (!Json.same(rec.get("userId"), String.valueOf(userId))) {
                continue;
            }
            boolean all = true;
            for (String[] k : keys) {
                String want = k[1] == null || k[1].isEmpty() || "0".equals(k[1]) ? null : k[1];
                String have = Json.text(rec.get(k[0]));
                if (want == null ? have != null && !"0".equals(have) : !Json.same(rec.get(k[0]), want)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** The page of the list that pageNo/pageSize ask for (all of it without pageSize). */
    private static List<JsonObject> page(Exchange ex, List<JsonObject> all) {
        long size = ex.longParam("pageSize", 0);
        if (size <= 0) {
            return all;
        }
        long no = Math.max(1, ex.longParam("pageNo", 1));
        int from = (int) Math.min(all.size(), (no - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    private static Comparator<JsonObject> newest(String field) {
        return (a, b) -> Long.compare(time(b.get(field)), time(a.get(field)));
    }

    private static Calendar calendar(JsonElement e) {
        long t = time(e);
        if (t <= 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c;
    }

    private static long time(JsonElement e) {
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("time")) {
            return e.getAsJsonObject().get("time").getAsLong();
        }
        return (long) number(e);
    }

    private static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(Json.text(e));
        } catch (NumberFormatException | IllegalStateException ex) {
            return 0;
        }
    }

    private static String text(JsonElement e) {
        String t = e == null || e.isJsonNull() ? null : Json.text(e);
        return t == null ? "" : t;
    }

    private static boolean in(JsonElement e, List<String> values) {
        for (String v : values) {
            if (Json.same(e, v)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String v : list.split(",")) {
            if (!v.trim().isEmpty()) {
                out.add(v.trim());
            }
        }
        return out;
    }
}
