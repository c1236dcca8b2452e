// Stand-in for the app's own server: the detail pages the web views load, and the agency status of
// a project (area "cross": search, web detail, share, download, poster).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class CrossHandlers {

    /** Names of the page's action links (route option actions=) and where they go. */
    private static final Map<String, String[]> ACTIONS = new LinkedHashMap<>();

    static {
        ACTIONS.put("touziren", new String[]{"/app/task/touziren.htm", "查看投资人"});
        ACTIONS.put("dealPrice", new String[]{"/app/project/dealPrice.htm", "查看成交价格"});
        ACTIONS.put("leisi", new String[]{"/app/leisi.htm", "类似项目"});
        ACTIONS.put("xmfx", new String[]{"/report/xmfx.htm", "投资分析报告"});
        ACTIONS.put("pg", new String[]{"/report/pg.htm", "评估报告"});
        ACTIONS.put("sj", new String[]{"/report/sj.htm", "审计报告"});
        ACTIONS.put("fl", new String[]{"/report/fl.htm", "法律报告"});
        ACTIONS.put("agent", new String[]{"/app/userAgentProject/agent.htm", "代理转让"});
    }

    private CrossHandlers() {
    }

    static void register(StubServer s) {
        s.register("page", CrossHandlers::page);
        s.register("agentStatus", CrossHandlers::agentStatus);
    }

    /**
     * A detail page in its plainest form: the record found by id, its text, the links the app
     * intercepts (actions=) and, as hidden inputs, what the app's page bridge reads: every plain
     * field of the record, and for the session's user whetherCollect, whetherPromote,
     * whetherFavour and favourNumber. collect= names the kind of the collect edge (project: field
     * projectId, capital: capitalId, partner: informationId with informationType type=);
     * category= is the favour category. Fields named by paid=field:businessType show only to a
     * user the bean ledger (ledger=, default beanPurchases) records as having bought that view.
     */
    static MockResponse page(Exchange ex) {
        Route r = ex.route;
        String id = ex.param("id", "");
        JsonObject rec = id.isEmpty() ? null : ex.store.first(r.collection, "id", id);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        if (rec == null) {
            html.append("<p>记录不存在</p></body></html>");
            return html(html);
        }
        long user = ex.sessionUser();
        Map<String, String> paid = r.pairs("paid", ":");
        Map<String, String> inputs = new LinkedHashMap<>();
        html.append("<h1>").append(esc(title(rec))).append("</h1><dl>");
        for (Map.Entry<String, JsonElement> en : rec.entrySet()) {
            JsonElement v = en.getValue();
            if (!v.isJsonPrimitive() || en.getKey().startsWith("password")) {
                continue;
            }
            String businessType = paid.get(en.getKey());
            if (businessType != null && !bought(ex, user, id, businessType)) {
                continue;
            }
            inputs.put(en.getKey(), Json.text(v));
            html.append("<dt>").append(esc(en.getKey())).append("</dt><dd>").append(esc(Json.text(v))).append("</dd>");
        }
        html.append("</dl>");
        String kind = r.opt("collect", null);
        String type = r.opt("type", "1");
        if (kind != null) {
            JsonObject edge = new JsonObject();
            edge.addProperty("userId", user);
            edge.addProperty("kind", kind);
            if ("project".equals(kind)) {
                edge.addProperty("projectId", id);
            } else if ("capital".equals(kind)) {
                edge.addProperty("capitalId", id);
            } else {
                edge.addProperty("informationId", id);
                edge.addProperty("informationType", type);
            }
            inputs.put("whetherCollect", String.valueOf(user > 0 && has(ex, "collects", edge)));
            JsonObject promote = new JsonObject();
            promote.addProperty("userId", user);
            promote.addProperty("informationId", id);
            promote.addProperty("informationType", type);
            inputs.put("whetherPromote", String.valueOf(user > 0 && has(ex, "promotes", promote)));
        }
        if (r.has("category")) {
            JsonObject favour = new JsonObject();
            favour.addProperty("informationId", id);
            favour.addProperty("informationCategory", r.opt("category", "1"));
            inputs.put("favourNumber", String.valueOf(count(ex, "favours", favour)));
            favour.addProperty("userId", user);
            inputs.put("whetherFavour", String.valueOf(user > 0 && has(ex, "favours", favour)));
        }
        html.append("<p>");
        for (String action : r.list("actions")) {
            String[] a = ACTIONS.get(action);
            if (a != null) {
                html.append("<a href=\"").append(a[0]).append("?id=").append(esc(id)).append("\">")
                        .append(a[1]).append("</a> ");
            }
        }
        if (inputs.containsKey("iframeSrc")) {
            html.append("<a href=\"/app/project/amplification.htm?id=").append(esc(id)).append("\">横屏观看</a>");
        }
        html.append("</p>");
        for (Map.Entry<String, String> en : inputs.entrySet()) {
            html.append("<input type=\"hidden\" id=\"").append(esc(en.getKey())).append("\" value=\"")
                    .append(esc(en.getValue())).append("\">");
        }
        html.append("</body></html>");
        return html(html);
    }

    /**
     * informationId (a project) and userId: whetherPopup 1 asks a user who is not a partner and
     * has not applied to become one to apply first; for a partner the agency is recorded (the
     * route's collection, one record a user and project) and whetherPopup is 0, as it is for a
     * user whose application waits for review.
     */
    static MockResponse agentStatus(Exchange ex) {
        long userId = ex.userId();
        JsonObject user = ex.user(userId);
        if (user == null) {
            JsonObject o = Json.result("0", "未登录");
            o.addProperty("whetherPopup", 1);
            return ex.json(o);
        }
        boolean partner = Json.same(user.get("whetherIsPartner"), "1");
        boolean applied = ex.store.first("partnerApplies", "userId", String.valueOf(userId)) != null;
        String project = ex.param("informationId", "");
        if (partner && !project.isEmpty()) {
            JsonObject agency = new JsonObject();
            agency.addProperty("userId", userId);
            agency.add("projectId", Json.value(project));
            if (!has(ex, ex.route.collection, agency)) {
                ex.store.insert(ex.route.collection, agency);
            }
        }
        JsonObject o = Json.result("1", "成功");
        o.addProperty("whetherPopup", partner || applied ? 0 : 1);
        return ex.json(o);
    }

    private static boolean bought(Exchange ex, long user, String id, String businessType) {
        if (user <= 0) {
            return false;
        }
        JsonObject buy = new JsonObject();
        buy.addProperty("userId", user);
        buy.addProperty("informationId", id);
        buy.addProperty("businessType", businessType);
        return has(ex, ex.route.opt("ledger", BeanHandlers.PURCHASES), buy);
    }

    private static boolean has(Exchange ex, String collection, JsonObject like) {
        return count(ex, collection, like) > 0;
    }

    private static int count(Exchange ex, String collection, JsonObject like) {
        int n = 0;
        for (JsonObject rec : ex.store.list(collection)) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> en : like.entrySet()) {
                if (!Json.same(rec.get(en.getKey()), Json.text(en.getValue()))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                n++;
            }
        }
        return n;
    }

    private static String title(JsonObject rec) {
        for (String f : new String[]{"projectName", "capitalName", "informationName", "noticeName",
                "articleTitle", "title", "caseName", "name"}) {
            if (rec.has(f) && rec.get(f).isJsonPrimitive()) {
                return Json.text(rec.get(f));
            }
        }
        return "";
    }

    private static MockResponse html(StringBuilder html) {
        return new MockResponse()
                .setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody(html.toString());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
