// Stand-in for the app's own server: JSON helpers shared by the engine and the handlers.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * Converts between request strings and Gson trees: text, same, contains and compare reduce
 * numbers, booleans and {"time": ms} dates to strings so that equal values match (a boolean also
 * matches "1"/"0"; an array matches if any item does), while value and code turn request strings
 * into stored JSON. The out method makes a recursive copy for responses. It drops the SECRET
 * fields and either flattens dates to millis or expands them into Date-style fields in the default
 * time zone. All methods are static and share only GSON and the SECRET list.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Fields that never leave the server (the device token is the push address). */
    private static final String[] SECRET = {"password", "passwordHash", "facilityNumber"};

    private Json() {
    }

    public static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** The text a value compares by: 1, 1.0 and "1" are all "1"; true is "true"; null is null. */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                return number(p.getAsBigDecimal());
            }
            return p.getAsString();
        }
        if (e.isJsonObject() && isDate(e.getAsJsonObject())) {
            return String.valueOf(e.getAsJsonObject().get("time").getAsLong());
        }
        return e.toString();
    }

    private static String number(BigDecimal d) {
        if (d.signum() == 0) {
            return "0";
        }
        return d.stripTrailingZeros().toPlainString();
    }

    /** Whether a stored value equals a request value (numbers by value, booleans also as 1/0). */
    public static boolean same(JsonElement e, String value) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (same(item, value)) {
                    return true;
                }
            }
            return false;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) {
            boolean b = e.getAsBoolean();
            return b ? ("true".equalsIgnoreCase(value) || "1".equals(value))
                    : ("false".equalsIgnoreCase(value) || "0".equals(value));
        }
        String t = text(e);
        if (t == null) {
            return false;
        }
        if (t.equals(value)) {
            return true;
        }
        try {
            return new BigDecimal(t).compareTo(new BigDecimal(value.trim())) == 0;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** Whether any string value in the record (not nested) contains the text. */
    public static boolean containsText(JsonObject record, String needle) {
        for (Map.Entry<String, JsonElement> en : record.entrySet()) {
            if (contains(en.getValue(), needle)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(JsonElement e, String needle) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (contains(item, needle)) {
                    return true;
                }
            }
            return false;
        }
        return e.isJsonPrimitive() && e.getAsString().contains(needle);
    }

    public static int compare(JsonElement a, JsonElement b) {
        boolean na = a == null || a.isJsonNull();
        boolean nb = b == null || b.isJsonNull();
        if (na || nb) {
            return na == nb ? 0 : (na ? -1 : 1);
        }
        String ta = text(a);
        String tb = text(b);
        try {
            return new BigDecimal(ta).compareTo(new BigDecimal(tb));
        } catch (NumberFormatException ex) {
            return ta.compareTo(tb);
        }
    }

    /**
     * A request value as it is stored: small whole numbers without leading zeros become numbers
     * (ids, flags); longer digit strings such as phone numbers stay text.
     */
    public static JsonElement value(String s) {
        if (s == null) {
            return JsonNull.INSTANCE;
        }
        if (s.matches("-?(0|[1-9][0-9]{0,8})")) {
            return new JsonPrimitive(Long.parseLong(s));
        }
        return new JsonPrimitive(s);
    }

    /** A code as the app reads it: a number when it is one, else a string ("S", "N"). */
    public static JsonElement code(String code) {
        if (code != null && code.matches("-?[0-9]{1,9}")) {
            return new JsonPrimitive(Integer.parseInt(code));
        }
        return new JsonPrimitive(code == null ? "" : code);
    }

    public static JsonObject result(String code, String msg) {
        JsonObject o = new JsonObject();
        o.add("code", code(code));
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject now() {
        return date(System.currentTimeMillis());
    }

    public static JsonObject date(long time) {
        JsonObject d = new JsonObject();
        d.addProperty("time", time);
        return d;
    }

    static boolean isDate(JsonObject o) {
        JsonElement t = o.get("time");
        return t != null && t.isJsonPrimitive() && t.getAsJsonPrimitive().isNumber()
                && (o.size() == 1 || o.has("timezoneOffset"));
    }

    /** Sets a value at a dotted path ("a.b"), making the objects on the way. */
    public static void put(JsonObject root, String path, JsonElement value) {
        String[] parts = path.split("\\.");
        JsonObject o = root;
        for (int i = 0; i < parts.length - 1; i++) {
            JsonElement next = o.get(parts[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                o.add(parts[i], next);
            }
            o = next.getAsJsonObject();
        }
        o.add(parts[parts.length - 1], value);
    }

    /**
     * The copy of a response that goes out: secret fields dropped, and dates ({"time": ms}) either
     * spelled out the way java.util.Date serialises, or flattened to epoch millis.
     */
    public static JsonElement out(JsonElement e, boolean datesAsLong) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return e == null ? JsonNull.INSTANCE : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(out(item, datesAsLong));
            }
            return a;
        }
        JsonObject o = e.getAsJsonObject();
        if (isDate(o)) {
            long time = o.get("time").getAsLong();
            return datesAsLong ? new JsonPrimitive(time) : fullDate(time);
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (!isSecret(en.getKey())) {
                copy.add(en.getKey(), out(en.getValue(), datesAsLong));
            }
        }
        return copy;
    }

    private static boolean isSecret(String key) {
        for (String s : SECRET) {
            if (s.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject fullDate(long time) {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(time);
        JsonObject d = new JsonObject();
        d.addProperty("date", c.get(Calendar.DAY_OF_MONTH));
        d.addProperty("day", c.get(Calendar.DAY_OF_WEEK) - 1);
        d.addProperty("hours", c.get(Calendar.HOUR_OF_DAY));
        d.addProperty("minutes", c.get(Calendar.MINUTE));
        d.addProperty("month", c.get(Calendar.MONTH));
        d.addProperty("nanos", 0);
        d.addProperty("seconds", c.get(Calendar.SECOND));
        d.addProperty("time", time);
        d.addProperty("timezoneOffset", -(c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000);
        d.addProperty("year", c.get(Calendar.YEAR) - 1900);
        return d;
    }

    public static String sha256(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
