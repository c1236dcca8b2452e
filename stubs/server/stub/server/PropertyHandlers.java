// Stand-in for the app's own server: property rental and sale (listings, want-to-rent requests,
// the property questionnaire, searches) and approval-certificate applications.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * A listing (collection leases) or request (leaseSolicitings) is what the app posts as info =
 * {"data": {"userId", "mainData": {...}, attribute answers or "childData"}}, kept flat: the
 * mainData fields at the top, the rest as they came, businessStatus 2 (under review: 1 cancelled,
 * 2 under review, 3 running, 4 rejected, 5 done; only the platform moves it on). The property
 * questionnaire is stored documents: leaseAttributes {data: {leaseInvestigationOptionPOs}} (the
 * property types) and leaseQuestions {optionId, informationWay, data: [questions]}.
 */
final class PropertyHandlers {

    private static final List<String> PROPERTY_LABELS = Arrays.asList("682", "683", "684", "685");

    private PropertyHandlers() {
    }

    static void register(StubServer s) {
        s.register("propertyNewNumber", PropertyHandlers::newNumber);
        s.register("propertyWritten", PropertyHandlers::written);
        s.register("propertySearches", PropertyHandlers::searches);
        s.register("propertyProjects", PropertyHandlers::projects);
        s.register("propertySubmit", PropertyHandlers::submit);
        s.register("propertyUpdate", PropertyHandlers::update);
        s.register("propertyCancel", PropertyHandlers::cancel);
        s.register("propertyMain", PropertyHandlers::main);
        s.register("propertyAnswers", PropertyHandlers::answers);
        s.register("propertyAsk", PropertyHandlers::ask);
        s.register("approvalSubmit", PropertyHandlers::approvalSubmit);
        s.register("approvalTypes", PropertyHandlers::approvalTypes);
    }

    /** {updateNumber}: the property projects (contentLabel 682-685) released today. */
    static MockResponse newNumber(Exchange ex) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long from = day.getTimeInMillis();
        int n = 0;
        for (JsonObject p : ex.store.list(ex.route.collection)) {
            JsonElement t = p.has("releaseTime") ? p.get("releaseTime") : p.get("createTime");
            if (PROPERTY_LABELS.contains(Json.text(p.get("contentLabel"))) && t != null && t.isJsonObject()
                    && t.getAsJsonObject().get("time").getAsLong() >= from) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("updateNumber", n);
        return ex.json(o);
    }

    /**
     * userId: 1 for each kind the user has not published yet (the app then opens the form rather
     * than the user's list): rent / sell (leases of informationWay 1 / 2), soliciting / sale
     * (leaseSolicitings 1 / 2), certificate (approvalCertificates).
     */
    static MockResponse written(Exchange ex) {
        String user = String.valueOf(ex.userId());
        JsonObject o = new JsonObject();
        o.addProperty("rent", none(ex, "leases", user, "1"));
        o.addProperty("sell", none(ex, "leases", user, "2"));
        o.addProperty("soliciting", none(ex, "leaseSolicitings", user, "1"));
        o.addProperty("sale", none(ex, "leaseSolicitings", user, "2"));
        o.addProperty("certificate", none(ex, "approvalCertificates", user, null));
        return ex.json(o);
    }

    private static int none(Exchange ex, String collection, String user, String way) {
        for (JsonObject r : ex.store.list(collection)) {
            if (Json.same(r.get("userId"), user) && (way == null || Json.same(r.get("informationWay"), way))) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * userId: {historys: the user's property searches, newest first, each once; hotWords: the
     * most searched texts of all users} (collection leaseSearches).
     */
    static MockResponse searches(Exchange ex) {
        String user = String.valueOf(ex.userId());
        List<JsonObject> all = new ArrayList<>(ex.store.list(ex.route.collection));
        all.sort((a, b) -> Json.compare(b.get("id"), a.get("id")));
        JsonArray history = new JsonArray();
        List<String> seen = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject s : all) {
            String text = Json.text(s.get("searchContent"));
            counts.merge(text, 1, Integer::sum);
            if (Json.same(s.get("userId"), user) && !seen.contains(text)) {
                seen.add(text);
                history.add(text);
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray hot = new JsonArray();
        for (Map.Entry<String, Integer> en : ranked.subList(0, Math.min(8, ranked.size()))) {
            hot.add(en.getKey());
        }
        JsonObject o = new JsonObject();
        o.add("historys", history);
        o.add("hotWords", hot);
        return ex.json(o);
    }

    /** The property project list (the list op); a search text of a user is kept in leaseSearches. */
    static MockResponse projects(Exchange ex) {
        String text = ex.param("labelOrName", "").trim();
        long user = ex.userId();
        if (!text.isEmpty() && user > 0) {
            JsonObject s = new JsonObject();
            s.addProperty("userId", user);
            s.addProperty("searchContent", text);
            ex.store.insert("leaseSearches", s);
        }
        return Ops.list(ex);
    }

    /** info: a new listing or request of its user, under review; code 2, or 0 when it is incomplete. */
    static MockResponse submit(Exchange ex) {
        JsonObject rec = flat(ex);
        if (rec == null || ex.user(rec.get("userId").getAsLong()) == null) {
            return ex.result("0", "提交失败");
        }
        rec.remove("id");
        long id = ex.store.nextId(ex.route.collection);
        rec.addProperty("id", id);
        rec.addProperty("projectId", id);
        rec.addProperty("businessStatus", 2);
        ex.store.insert(ex.route.collection, rec);
        return ex.result("2", "提交成功");
    }

    /** info with mainData.id: the owner's changes, under review again; code 2, else 0. */
    static MockResponse update(Exchange ex) {
        JsonObject in = flat(ex);
        JsonObject rec = in == null || !in.has("id") ? null : ex.store.byId(ex.route.collection, in.get("id").getAsLong());
        if (rec == null || !Json.same(rec.get("userId"), Json.text(in.get("userId")))) {
            return ex.result("0", "记录不存在");
        }
        for (Map.Entry<String, JsonElement> en : in.entrySet()) {
            rec.add(en.getKey(), en.getValue());
        }
        rec.addProperty("businessStatus", 2);
        rec.add("updateTime", Json.now());
        return ex.json(Json.result("2", "提交成功"));
    }

    private static JsonObject flat(Exchange ex) {
        JsonElement info;
        try {
            info = Json.parse(ex.param("info", ""));
        } catch (RuntimeException e) {
            return null;
        }
        if (!info.isJsonObject() || !info.getAsJsonObject().has("data")) {
            return null;
        }
        JsonObject data = info.getAsJsonObject().getAsJsonObject("data").deepCopy();
        JsonObject main = data.has("mainData") ? data.remove("mainData").getAsJsonObject() : null;
        if (main == null || !data.has("userId") || Json.text(main.get("informationName")) == null) {
            return null;
        }
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, JsonElement> en : main.entrySet()) {
            rec.add(en.getKey(), en.getValue());
        }
        for (Map.Entry<String, JsonElement> en : data.entrySet()) {
            rec.add(en.getKey(), en.getValue());
        }
        // the list rows read these names
        rec.addProperty("position", join(rec, "provinceName", "cityName", "townName", "detailedAddress"));
        if (rec.has("constructionArea")) {
            rec.add("tenancyCoverArea", rec.get("constructionArea"));
        }
        if (rec.has("childData")) {
            for (Map.Entry<String, JsonElement> en : rec.getAsJsonObject("childData").entrySet()) {
                rec.add(en.getKey(), en.getValue());
            }
        }
        // a request names its property types as a list; the list rows show the first
        String types = Json.text(rec.get("informationType"));
        if (types != null && types.contains(",")) {
            rec.addProperty("informationTypes", types);
            rec.add("informationType", Json.value(types.split(",")[0]));
        }
        return rec;
    }

    private static String join(JsonObject rec, String... fields) {
        StringBuilder sb = new StringBuilder();
        for (String f : fields) {
            String v = Json.text(rec.get(f));
            if (v != null) {
                sb.append(v);
            }
        }
        return sb.toString();
    }

    /** userId + id: the owner cancels a listing or request under review or running; code 2, else 0. */
    static MockResponse cancel(Exchange ex) {
        JsonObject rec = ex.store.byId(ex.route.collection, ex.longParam("id", 0));
        if (rec == null || !Json.same(rec.get("userId"), String.valueOf(ex.longParam("userId", 0)))) {
            return ex.result("0", "记录不存在");
        }
        int status = rec.has("businessStatus") ? rec.get("businessStatus").getAsInt() : 0;
        if (status != 2 && status != 3) {
            return ex.result("0", "当前状态不能取消");
        }
        rec.addProperty("businessStatus", 1);
        return ex.result("2", "取消成功");
    }

    /**
     * id: a listing to edit, {data: the listing, file: its cover, investmentAnalysisReportFileList,
     * leaseFiles: its attachments} (files of the collection files).
     */
    static MockResponse main(Exchange ex) {
        JsonObject rec = ex.store.byId(ex.route.collection, ex.longParam("id", 0));
        if (rec == null) {
            return ex.result("0", "记录不存在");
        }
        JsonObject o = Json.result("1", "成功");
        o.add("data", rec);
        JsonArray cover = files(ex, Json.text(rec.get("fileId")));
        if (cover.size() > 0) {
            o.add("file", cover.get(0));
        }
        o.add("investmentAnalysisReportFileList", files(ex, Json.text(rec.get("investmentAnalysisReportFileId"))));
        o.add("leaseFiles", files(ex, Json.text(rec.get("attachmentFileId"))));
        return ex.json(o);
    }

    private static JsonArray files(Exchange ex, String ids) {
        JsonArray a = new JsonArray();
        if (ids == null) {
            return a;
        }
        for (String id : ids.split(",")) {
            JsonObject f = id.trim().isEmpty() ? null : ex.store.first("files", "id", id.trim());
            if (f != null) {
                a.add(f);
            }
        }
        return a;
    }

    /**
     * mainId: the questionnaire of a listing as answered, {data: {leaseInvestigationOptionPOs}}:
     * the property types with the listing's type selected, under it its questions with the
     * answers set (options whetherSelected, typed values as fileValue) and, under a chosen option,
     * the questions it leads to.
     */
    static MockResponse answers(Exchange ex) {
        JsonObject rec = ex.store.byId(ex.route.collection, ex.longParam("mainId", 0));
        JsonObject attributes = ex.store.list("leaseAttributes").isEmpty() ? null : ex.store.list("leaseAttributes").get(0);
        if (rec == null || attributes == null) {
            return ex.result("0", "记录不存在");
        }
        JsonArray types = attributes.getAsJsonObject("data").getAsJsonArray("leaseInvestigationOptionPOs").deepCopy();
        String way = Json.text(rec.get("informationWay"));
        for (JsonElement e : types) {
            JsonObject type = e.getAsJsonObject();
            boolean chosen = Json.same(type.get("id"), Json.text(rec.get("informationType")));
            type.addProperty("whetherSelected", chosen);
            if (chosen) {
                type.add("investigationQuestionVOs", answered(ex, questions(ex, Json.text(type.get("id")), way), rec, way));
            }
        }
        JsonObject data = new JsonObject();
        data.add("leaseInvestigationOptionPOs", types);
        JsonObject o = Json.result("1", "成功");
        o.add("data", data);
        return ex.json(o);
    }

    private static JsonArray questions(Exchange ex, String optionId, String way) {
        for (JsonObject doc : ex.store.list("leaseQuestions")) {
            if (Json.same(doc.get("optionId"), optionId) && (!doc.has("informationWay") || Json.same(doc.get("informationWay"), way))) {
                return doc.getAsJsonArray("data").deepCopy();
            }
        }
        return new JsonArray();
    }

    private static JsonArray answered(Exchange ex, JsonArray questions, JsonObject rec, String way) {
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            String value = answer(rec, Json.text(q.get("fieldName")) + "Value");
            int type = q.has("qustionType") ? q.get("qustionType").getAsInt() : 0;
            if (type == 3 || type == 4) {
                if (value != null) {
                    q.addProperty("fileValue", value);
                }
                continue;
            }
            if (!q.has("leaseInvestigationOptionPOs")) {
                continue;
            }
            List<String> values = value == null ? new ArrayList<>() : Arrays.asList(value.split(","));
            for (JsonElement oe : q.getAsJsonArray("leaseInvestigationOptionPOs")) {
                JsonObject option = oe.getAsJsonObject();
                boolean chosen = values.contains(Json.text(option.get("optionValue")));
                option.addProperty("whetherSelected", chosen);
                option.add("investigationQuestionVOs", chosen
                        ? answered(ex, questions(ex, Json.text(option.get("id")), way), rec, way) : new JsonArray());
            }
        }
        return questions;
    }

    /** The value the app sent under that key, in the listing's attribute objects. */
    private static String answer(JsonObject rec, String key) {
        for (Map.Entry<String, JsonElement> en : rec.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonObject() && v.getAsJsonObject().has(key)) {
                return Json.text(v.getAsJsonObject().get(key));
            }
            if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray()) {
                    if (item.isJsonObject() && item.getAsJsonObject().has(key)) {
                        return Json.text(item.getAsJsonObject().get(key));
                    }
                }
            }
        }
        return null;
    }

    /**
     * id: a want-to-rent / want-to-buy request to edit, {leaseInvestigationSolicitingBuyMainVO:
     * the request, its property types (leaseInformationTypes, from the leaseAttributes types)
     * and its leaseInvestigationSolicitingBuyChildPO}.
     */
    static MockResponse ask(Exchange ex) {
        JsonObject rec = ex.store.byId(ex.route.collection, ex.longParam("id", 0));
        if (rec == null) {
            return ex.result("0", "记录不存在");
        }
        JsonObject vo = rec.deepCopy();
        String chosen = rec.has("informationTypes") ? Json.text(rec.get("informationTypes")) : Json.text(rec.get("informationType"));
        List<String> ids = chosen == null ? new ArrayList<>() : Arrays.asList(chosen.split(","));
        vo.addProperty("informationType", chosen);
        JsonArray types = new JsonArray();
        if (!ex.store.list("leaseAttributes").isEmpty()) {
            for (JsonElement e : ex.store.list("leaseAttributes").get(0).getAsJsonObject("data")
                    .getAsJsonArray("leaseInvestigationOptionPOs")) {
                JsonObject t = new JsonObject();
                t.add("desc", e.getAsJsonObject().get("optionName"));
                t.addProperty("checked", ids.contains(Json.text(e.getAsJsonObject().get("id"))));
                types.add(t);
            }
        }
        vo.add("leaseInformationTypes", types);
        vo.add("leaseInvestigationSolicitingBuyChildPO", rec.has("childData") ? rec.get("childData") : new JsonObject());
        JsonObject o = new JsonObject();
        o.add("leaseInvestigationSolicitingBuyMainVO", vo);
        return ex.json(o);
    }

    /**
     * userId, serviceType (the chosen service indexes), demandDetails, fileIds, contactWay: a new
     * application (status 0, for the platform to handle), titled by its services (the
     * approvalCertificateTypes document's data.datas {index, desc}); with id=, the owner's
     * application changed. code 2, or 0 for an unknown user or no service.
     */
    static MockResponse approvalSubmit(Exchange ex) {
        String services = ex.param("serviceType", "").trim();
        if (ex.user(ex.longParam("userId", 0)) == null || services.isEmpty()) {
            return ex.result("0", "提交失败");
        }
        JsonObject rec;
        if (ex.param("id") != null) {
            rec = ex.store.byId(ex.route.collection, ex.longParam("id", 0));
            if (rec == null || !Json.same(rec.get("userId"), ex.param("userId"))) {
                return ex.result("0", "记录不存在");
            }
        } else {
            rec = new JsonObject();
            rec.addProperty("status", 0);
            ex.store.insert(ex.route.collection, rec);
        }
        for (String f : new String[]{"userId", "serviceType", "demandDetails", "fileIds", "contactWay"}) {
            rec.add(f, Json.value(ex.param(f, "")));
        }
        List<String> names = new ArrayList<>();
        for (JsonElement t : serviceTypes(ex)) {
            if (Arrays.asList(services.split(",")).contains(Json.text(t.getAsJsonObject().get("index")))) {
                names.add(Json.text(t.getAsJsonObject().get("desc")));
            }
        }
        rec.addProperty("title", String.join("、", names));
        return ex.result("2", "提交成功");
    }

    private static JsonArray serviceTypes(Exchange ex) {
        List<JsonObject> docs = ex.store.list("approvalCertificateTypes");
        return docs.isEmpty() ? new JsonArray() : docs.get(0).getAsJsonObject("data").getAsJsonArray("datas");
    }

    /**
     * The services one can apply for ({data: {datas}}); with id=, those of that application
     * checked, with its demandDetails and its files (filePOS).
     */
    static MockResponse approvalTypes(Exchange ex) {
        JsonArray types = serviceTypes(ex).deepCopy();
        JsonObject data = new JsonObject();
        JsonObject rec = ex.param("id") == null ? null : ex.store.byId(ex.route.collection, ex.longParam("id", 0));
        if (rec != null) {
            List<String> chosen = Arrays.asList(Json.text(rec.get("serviceType")).split(","));
            for (JsonElement t : types) {
                t.getAsJsonObject().addProperty("checked", chosen.contains(Json.text(t.getAsJsonObject().get("index"))));
            }
            data.add("demandDetails", rec.get("demandDetails"));
            data.add("filePOS", files(ex, Json.text(rec.get("fileIds"))));
        }
        data.add("datas", types);
        JsonObject o = Json.result("1", "成功");
        o.add("data", data);
        return ex.json(o);
    }
}
