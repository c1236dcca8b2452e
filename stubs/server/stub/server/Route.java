// Stand-in for the app's own server: one line of the route table.
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A line of routes.tsv: {@code path op collection [key=value ...]}, fields split by tabs or
 * spaces, '#' starts a comment. A path ending in '*' matches every path under it. The collection
 * is "-" when the operation needs none. Option values never hold spaces; lists in them are
 * separated by '|'.
 */
public final class Route {

    public final String path;
    public final String op;
    public final String collection;
    public final Map<String, String> options;
    public final String source;

    Route(String path, String op, String collection, Map<String, String> options, String source) {
        this.path = path;
        this.op = op;
        this.collection = collection;
        this.options = options;
        this.source = source;
    }

    static Route parse(String line, String source) {
        String[] f = line.trim().split("\\s+");
        if (f.length < 2) {
            throw new IllegalArgumentException("route needs a path and an op: " + source);
        }
        String collection = f.length > 2 && !f[2].contains("=") ? f[2] : "-";
        int first = f.length > 2 && !f[2].contains("=") ? 3 : 2;
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = first; i < f.length; i++) {
            int eq = f[i].indexOf('=');
            if (eq < 0) {
                options.put(f[i], "");
            } else {
                options.put(f[i].substring(0, eq), f[i].substring(eq + 1));
            }
        }
        return new Route(f[0], f[1], collection, options, source);
    }

    public boolean prefix() {
        return path.endsWith("*");
    }

    public boolean has(String option) {
        return options.containsKey(option);
    }

    public String opt(String option, String def) {
        String v = options.get(option);
        return v == null || v.isEmpty() ? def : v;
    }

    /** An option holding a '|' list. */
    public List<String> list(String option) {
        String v = options.get(option);
        if (v == null || v.isEmpty()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(Arrays.asList(v.split("\\|")));
    }

    /** An option holding a '|' list of pairs, "a>b" or "a:b" (as given by sep). */
    public Map<String, String> pairs(String option, String sep) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String part : list(option)) {
            int i = part.indexOf(sep);
            if (i > 0) {
                m.put(part.substring(0, i), part.substring(i + sep.length()));
            }
        }
        return m;
    }

    /** Whether this line applies to a request (its when=param:value, if any, holds). */
    boolean applies(Map<String, String> params) {
        String when = options.get("when");
        if (when == null) {
            return true;
        }
        int i = when.indexOf(':');
        String v = params.get(when.substring(0, i));
        return v != null && Arrays.asList(when.substring(i + 1).split("\\|")).contains(v);
    }

    @Override
    public String toString() {
        return path + " " + op + " " + collection + " " + options;
    }
}
