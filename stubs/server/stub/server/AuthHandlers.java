// Stand-in for the app's own server: log-in, the session and the user's own record.
package stub.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Users are records of the route's collection (users): id, account, mobilePhone, userName,
 * passwordHash (seeded as "password"), the profile fields the app shows and its status flags.
 * The log-ins answer {code, msg, userPO: user, status flags...}; user info the same under "user".
 */
final class AuthHandlers {

    /** Read by the app at the top level of the log-in and user-info answers, besides the user. */
    private static final String[] STATUS = {
            "companyAuditWay", "companyId", "companyName", "email", "partnershipStatus",
            "stateOwnedApplyStatus", "suppliersStatue", "tankMembers", "whetherApply",
            "whetherMembers", "whetherSuppliers"};

    private AuthHandlers() {
    }

    static void register(StubServer s) {
        s.register("login", AuthHandlers::login);
        s.register("oneKeyLogin", AuthHandlers::oneKeyLogin);
        s.register("sessionSync", AuthHandlers::sessionSync);
        s.register("logout", AuthHandlers::logout);
        s.register("userInfo", AuthHandlers::userInfo);
    }

    /** userName (account or phone) + password: code 1 ok, 2 no such user, 3 wrong password. */
    static MockResponse login(Exchange ex) {
        JsonObject user = findUser(ex, ex.param("userName", ""));
        if (user == null) {
            return ex.result("2", "用户不存在");
        }
        String hash = user.has("passwordHash") ? Json.text(user.get("passwordHash")) : null;
        if (hash == null || !hash.equals(Json.sha256(ex.param("password", "")))) {
            return ex.result("3", "密码错误");
        }
        return loggedIn(ex, user);
    }

    /**
     * token (from the carrier's one-key log-in) + loginType: the token must be one the server
     * holds (collection tokens=, default loginTokens: {token, mobilePhone}). The phone's user logs
     * in; a phone without a user is registered, as one-key log-in does. code 1 ok, 0 failed.
     */
    static MockResponse oneKeyLogin(Exchange ex) {
        String token = ex.param("token", "");
        JsonObject t = token.isEmpty() ? null
                : ex.store.first(ex.route.opt("tokens", "loginTokens"), "token", token);
        String phone = t == null ? null : Json.text(t.get("mobilePhone"));
        if (phone == null || phone.isEmpty()) {
            return ex.result("0", "一键登录失败");
        }
        JsonObject user = findUser(ex, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("account", phone);
            user.addProperty("mobilePhone", phone);
            user.addProperty("userName", phone);
            user.addProperty("avatarPath", "");
            ex.store.insert(ex.collection(), user);
        }
        return loggedIn(ex, user);
    }

    /** userId: binds the session to that user (code "1"); an unknown user unbinds it (code "0"). */
    static MockResponse sessionSync(Exchange ex) {
        long id = ex.longParam("userId", 0);
        JsonObject user = id > 0 ? ex.store.byId(ex.collection(), id) : null;
        if (user == null) {
            ex.server.bindSession(ex.sessionId, 0);
            return ex.result("0", "用户不存在");
        }
        ex.server.bindSession(ex.sessionId, id);
        JsonObject o = Json.result("1", "同步成功");
        o.addProperty("userId", id);
        return ex.json(o);
    }

    /** Unbinds the session and forgets the device token of its user (no more pushes). */
    static MockResponse logout(Exchange ex) {
        long id = ex.sessionUser();
        JsonObject user = id > 0 ? ex.store.byId(ex.collection(), id) : null;
        if (user != null) {
            user.remove("facilityNumber");
        }
        ex.server.bindSession(ex.sessionId, 0);
        return ex.result("1", "退出成功");
    }

    /** userId: code 1 and the user, or code 0 when there is no such user. */
    static MockResponse userInfo(Exchange ex) {
        long id = ex.longParam("userId", 0);
        JsonObject user = id > 0 ? ex.store.byId(ex.collection(), id) : null;
        if (user == null) {
            return ex.result("0", "用户不存在");
        }
        return ex.json(answer(user, "user", "1", "成功"));
    }

    private static MockResponse loggedIn(Exchange ex, JsonObject user) {
        String device = ex.param("facilityNumber", "");
        if (!device.isEmpty()) {
            user.addProperty("facilityNumber", device);
            user.add("facilityType", Json.value(ex.param("facilityType", "1")));
        }
        user.add("lastLoginTime", Json.now());
        ex.server.bindSession(ex.sessionId, user.get("id").getAsLong());
        return ex.json(answer(user, "userPO", "1", "登录成功"));
    }

    static JsonObject answer(JsonObject user, String key, String code, String msg) {
        JsonObject o = Json.result(code, msg);
        o.add(key, user);
        for (String f : STATUS) {
            if (user.has(f)) {
                o.add(f, user.get(f));
            }
        }
        return o;
    }

    /** The user whose account or mobile phone is the name. */
    private static JsonObject findUser(Exchange ex, String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        JsonObject u = ex.store.first(ex.collection(), "account", name.trim());
        return u != null ? u : ex.store.first(ex.collection(), "mobilePhone", name.trim());
    }
}
