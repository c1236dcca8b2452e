// Stand-in for the app's own server: SMS codes, SMS and WeChat log-in, registration, passwords,
// profile completion and identity authentication.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import okhttp3.mockwebserver.MockResponse;

/**
 * No SMS is sent: a code is kept in the collection codes= (default smsCodes: {mobilePhone,
 * purpose, code, createTime}) and written to the server's log. A code is good for one use within
 * ten minutes, for the purpose it was sent for: "validate" (SMS log-in and forgotten password),
 * "register" and "bind" (a WeChat account's phone). The register and bind codes are only sent
 * after the slider check, whose code (getVcodeSliding) comes back as vCode.
 * The users are the route's collection, as in AuthHandlers.
 */
final class AccountHandlers {

    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountHandlers() {
    }

    static void register(StubServer s) {
        s.register("slidingCode", AccountHandlers::slidingCode);
        s.register("smsCode", AccountHandlers::smsCode);
        s.register("registerCode", AccountHandlers::registerCode);
        s.register("bindCode", AccountHandlers::bindCode);
        s.register("smsLogin", AccountHandlers::smsLogin);
        s.register("register", AccountHandlers::register);
        s.register("findPassword", AccountHandlers::findPassword);
        s.register("setPassword", AccountHandlers::setPassword);
        s.register("verifyUser", AccountHandlers::verifyUser);
        s.register("wxLogin", AccountHandlers::wxLogin);
        s.register("bindPhone", AccountHandlers::bindPhone);
        s.register("supplement", AccountHandlers::supplement);
        s.register("authenticate", AccountHandlers::authenticate);
        s.register("cardDiscern", AccountHandlers::cardDiscern);
    }

    // ---- codes

    /** mobilePhone: a new slider code for that phone (the previous one is dropped). */
    static MockResponse slidingCode(Exchange ex) {
        String phone = ex.param("mobilePhone", "").trim();
        if (phone.isEmpty()) {
            return ex.result("0", "手机号为空");
        }
        String collection = ex.collection();
        JsonObject old = ex.store.first(collection, "mobilePhone", phone);
        if (old != null) {
            ex.store.remove(collection, old);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("mobilePhone", phone);
        rec.addProperty("codeSliding", digits(8));
        ex.store.insert(collection, rec);
        JsonObject o = Json.result("1", "成功");
        o.add("codeSliding", rec.get("codeSliding"));
        return ex.json(o);
    }

    /** moblephone of a user: code "S" and a "validate" code sent; "N" when there is no such user. */
    static MockResponse smsCode(Exchange ex) {
        String phone = ex.param("moblephone", "").trim();
        if (findUser(ex, phone) == null) {
            return ex.result("N", "用户不存在");
        }
        send(ex, phone, "validate");
        return ex.result("S", "发送成功");
    }

    /**
     * moblephone + vCode (the slider code): "N" and a "register" code sent; "S" when the phone is
     * already registered; "0" when the slider check was not passed.
     */
    static MockResponse registerCode(Exchange ex) {
        String phone = ex.param("moblephone", "").trim();
        if (!slidingPassed(ex, phone)) {
            return ex.result("0", "请先完成滑动验证");
        }
        if (findUser(ex, phone) != null) {
            return ex.result("S", "该手机号码已被注册");
        }
        send(ex, phone, "register");
        return ex.result("N", "发送成功");
    }

    /** moblephone + vCode (the slider code): "0" and a "bind" code sent; "1" without the slider check. */
    static MockResponse bindCode(Exchange ex) {
        String phone = ex.param("moblephone", "").trim();
        if (phone.isEmpty() || !slidingPassed(ex, phone)) {
            return ex.result("1", "请先完成滑动验证");
        }
        send(ex, phone, "bind");
        return ex.result("0", "发送成功");
    }

    // ---- log-ins

    /** userName (phone or account) + code: code 1 and the user logged in; 2 for a wrong code. */
    static MockResponse smsLogin(Exchange ex) {
        JsonObject user = findUser(ex, ex.param("userName", ""));
        if (user == null || !useCode(ex, Json.text(user.get("mobilePhone")), "validate")) {
            return ex.result("2", "验证码错误");
        }
        return loggedIn(ex, user, "1");
    }

    /**
     * unionid: code 0 (this call's success) and the user logged in whose WeChat it is; code 1 when
     * no user has bound that WeChat account yet.
     */
    static MockResponse wxLogin(Exchange ex) {
        String unionid = ex.param("unionid", "").trim();
        JsonObject user = unionid.isEmpty() ? null : ex.store.first(ex.collection(), "unionid", unionid);
        if (user == null) {
            return ex.result("1", "用户未绑定手机号码");
        }
        return loggedIn(ex, user, "0");
    }

    /**
     * mobilePhone + code ("bind") + unionid, with the WeChat userName and avatarPath: the phone's
     * user takes the WeChat account, or a new user is made for the phone. Code 1 and the user
     * logged in; 2 for a wrong code; 0 without a WeChat account.
     */
    static MockResponse bindPhone(Exchange ex) {
        String phone = ex.param("mobilePhone", "").trim();
        String unionid = ex.param("unionid", "").trim();
        if (unionid.isEmpty()) {
            return ex.result("0", "微信授权信息缺失");
        }
        if (!useCode(ex, phone, "bind")) {
            return ex.result("2", "验证码错误");
        }
        JsonObject former = ex.store.first(ex.collection(), "unionid", unionid);
        if (former != null) {
            former.remove("unionid");
        }
        JsonObject user = findUser(ex, phone);
        if (user == null) {
            user = newUser(phone);
            user.addProperty("userName", ex.param("userName", phone));
            user.addProperty("avatarPath", ex.param("avatarPath", ""));
            ex.store.insert(ex.collection(), user);
        }
        user.addProperty("unionid", unionid);
        return loggedIn(ex, user, "1");
    }

    // ---- register and passwords

    /**
     * userName (the phone) + password + code ("register"): code 1 with the new userId; 2 for a
     * wrong code; 3 when the phone is registered already; 0 for a password under 6 characters.
     */
    static MockResponse register(Exchange ex) {
        String phone = ex.param("userName", "").trim();
        String password = ex.param("password", "");
        if (findUser(ex, phone) != null) {
            return ex.result("3", "该手机号码已被注册");
        }
        if (!useCode(ex, phone, "register")) {
            return ex.result("2", "验证码错误");
        }
        if (password.length() < 6) {
            return ex.result("0", "密码至少6位");
        }
        JsonObject user = newUser(phone);
        user.addProperty("userName", phone);
        user.addProperty("avatarPath", "");
        user.addProperty("passwordHash", Json.sha256(password));
        ex.store.insert(ex.collection(), user);
        JsonObject o = Json.result("1", "注册成功");
        o.add("userId", user.get("id"));
        return ex.json(o);
    }

    /** userName (phone) + password (new) + code ("validate"): 1 done; 2 wrong code; 0 no such user. */
    static MockResponse findPassword(Exchange ex) {
        JsonObject user = findUser(ex, ex.param("userName", ""));
        if (user == null) {
            return ex.result("0", "用户不存在");
        }
        if (!useCode(ex, Json.text(user.get("mobilePhone")), "validate")) {
            return ex.result("2", "验证码错误");
        }
        if (ex.param("password", "").length() < 6) {
            return ex.result("0", "密码至少6位");
        }
        user.addProperty("passwordHash", Json.sha256(ex.param("password", "")));
        return ex.result("1", "密码已重置");
    }

    /**
     * account + password (the old one) + setPassword (the new one), for the session's own user:
     * 1 done; 2 wrong old password; 0 not logged in as that user.
     */
    static MockResponse setPassword(Exchange ex) {
        JsonObject user = findUser(ex, ex.param("account", ""));
        if (user == null || user.get("id").getAsLong() != ex.sessionUser()) {
            return ex.result("0", "未登录");
        }
        if (!passwordMatches(user, ex.param("password", ""))) {
            return ex.result("2", "原密码错误");
        }
        if (ex.param("setPassword", "").length() < 6) {
            return ex.result("0", "密码至少6位");
        }
        user.addProperty("passwordHash", Json.sha256(ex.param("setPassword", "")));
        return ex.result("1", "修改成功");
    }

    /** account + password: 1 when they are right, else 0. */
    static MockResponse verifyUser(Exchange ex) {
        JsonObject user = findUser(ex, ex.param("account", ""));
        boolean ok = user != null && passwordMatches(user, ex.param("password", ""));
        return ex.result(ok ? "1" : "0", ok ? "验证成功" : "密码错误");
    }

    // ---- profile and authentication

    /**
     * The profile update of the route (Ops.update with its fields=), refused with code 2 when
     * credentialsNo is given and is no valid ID card number.
     */
    static MockResponse supplement(Exchange ex) {
        String idNumber = ex.param("credentialsNo", "").trim();
        if (!idNumber.isEmpty() && !validIdNumber(idNumber)) {
            return ex.result("2", "身份证号码有误");
        }
        return Ops.update(ex);
    }

    /**
     * userId + userProperty (0 person: idCard; 1 company: businessLicense and authorizationBook),
     * each the id of a file the user uploaded (collection files=, default files). Keeps the
     * request (status 0, pending review) and puts the user in review (approveStatus 1). Code 1;
     * 0 when a file is missing or the user is in review or authenticated already.
     */
    static MockResponse authenticate(Exchange ex) {
        long userId = ex.userId();
        JsonObject user = ex.user(userId);
        if (user == null) {
            return ex.result("0", "用户不存在");
        }
        String status = Json.text(user.get("approveStatus"));
        if ("1".equals(status) || "2".equals(status)) {
            return ex.result("0", "认证资料已提交");
        }
        String[] fileFields = "1".equals(ex.param("userProperty", "0"))
                ? new String[]{"businessLicense", "authorizationBook"} : new String[]{"idCard"};
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", userId);
        rec.add("userProperty", Json.value(ex.param("userProperty", "0")));
        for (String field : fileFields) {
            JsonObject file = ex.store.byId(ex.route.opt("files", "files"), ex.longParam(field, 0));
            if (file == null || !Json.same(file.get("userId"), String.valueOf(userId))) {
                return ex.result("0", "请上传认证材料");
            }
            rec.add(field, file.get("id"));
        }
        rec.addProperty("status", 0);
        ex.store.insert(ex.collection(), rec);
        user.addProperty("approveStatus", 1);
        return ex.result("1", "提交成功");
    }

    /**
     * A name-card photo to read: the file is kept (Ops.upload), but this server reads no pictures,
     * so the answer is always status 1 (nothing read; the user types the fields in).
     */
    static MockResponse cardDiscern(Exchange ex) throws Exception {
        Ops.upload(ex);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "未识别出名片信息");
        return ex.json(o);
    }

    // ---- helpers

    /** Keeps a new code for the phone and purpose (replacing an older one) and logs it. */
    private static void send(Exchange ex, String phone, String purpose) {
        String collection = ex.route.opt("codes", "smsCodes");
        JsonObject old = findCode(ex, phone, purpose);
        if (old != null) {
            ex.store.remove(collection, old);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("mobilePhone", phone);
        rec.addProperty("purpose", purpose);
        rec.addProperty("code", digits(6));
        ex.store.insert(collection, rec);
        System.out.println("stub server: SMS to " + phone + " (" + purpose + "): " + Json.text(rec.get("code")));
    }

    /** Whether the request's code is the one sent to the phone for the purpose; it is used up. */
    private static boolean useCode(Exchange ex, String phone, String purpose) {
        String given = ex.param("code", "").trim();
        JsonObject rec = phone == null ? null : findCode(ex, phone, purpose);
        if (rec == null || given.isEmpty()) {
            return false;
        }
        long sent = rec.getAsJsonObject("createTime").get("time").getAsLong();
        if (System.currentTimeMillis() - sent > CODE_LIFETIME) {
            ex.store.remove(ex.route.opt("codes", "smsCodes"), rec);
            return false;
        }
        if (!given.equals(Json.text(rec.get("code")))) {
            return false;
        }
        ex.store.remove(ex.route.opt("codes", "smsCodes"), rec);
        return true;
    }

    private static JsonObject findCode(Exchange ex, String phone, String purpose) {
        for (JsonObject rec : ex.store.list(ex.route.opt("codes", "smsCodes"))) {
            if (Json.same(rec.get("mobilePhone"), phone) && Json.same(rec.get("purpose"), purpose)) {
                return rec;
            }
        }
        return null;
    }

    /** Whether vCode is the slider code last given to the phone; it is used up either way. */
    private static boolean slidingPassed(Exchange ex, String phone) {
        String collection = ex.route.opt("sliding", "slidingCodes");
        JsonObject rec = ex.store.first(collection, "mobilePhone", phone);
        if (rec == null) {
            return false;
        }
        ex.store.remove(collection, rec);
        String given = ex.param("vCode", "");
        return !given.isEmpty() && given.equals(Json.text(rec.get("codeSliding")));
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("account", phone);
        user.addProperty("mobilePhone", phone);
        user.addProperty("approveStatus", 0);
        user.addProperty("whetherIsPartner", 0);
        user.addProperty("whetherIsStateOwned", 0);
        return user;
    }

    private static boolean passwordMatches(JsonObject user, String password) {
        JsonElement hash = user.get("passwordHash");
        return hash != null && !password.isEmpty() && Json.sha256(password).equals(Json.text(hash));
    }

    /** As AuthHandlers' log-ins: device token kept, session bound, {code, msg, userPO, flags}. */
    private static MockResponse loggedIn(Exchange ex, JsonObject user, String code) {
        String device = ex.param("facilityNumber", "");
        if (!device.isEmpty()) {
            user.addProperty("facilityNumber", device);
            user.add("facilityType", Json.value(ex.param("facilityType", "1")));
        }
        user.add("lastLoginTime", Json.now());
        ex.server.bindSession(ex.sessionId, user.get("id").getAsLong());
        return ex.json(AuthHandlers.answer(user, "userPO", code, "登录成功"));
    }

    /** The user whose account or mobile phone is the name. */
    private static JsonObject findUser(Exchange ex, String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        JsonObject u = ex.store.first(ex.collection(), "account", name.trim());
        return u != null ? u : ex.store.first(ex.collection(), "mobilePhone", name.trim());
    }

    /** An 18-character ID card number (17 digits and a check digit or X) with a right check. */
    static boolean validIdNumber(String id) {
        if (!id.matches("[0-9]{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
