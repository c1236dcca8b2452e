// Stand-in for the app's own server: the route table, read from routes.tsv.
package stub.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes by path only (the host is ignored). Lines read later (a data folder's own routes.tsv)
 * come before the shipped ones. Among the lines of one path, the first whose when= holds wins.
 * For paths ending in '*', the longest prefix wins.
 */
public final class RouteTable {

    private final List<Route> routes = new ArrayList<>();

    public void load(File file, boolean first) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        List<Route> read = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int hash = line.indexOf('#');
            if (hash >= 0) {
                line = line.substring(0, hash);
            }
            if (!line.trim().isEmpty()) {
                read.add(Route.parse(line, file.getName() + ":" + (i + 1)));
            }
        }
        routes.addAll(first ? 0 : routes.size(), read);
    }

    public void add(Route route) {
        routes.add(0, route);
    }

    public Route find(String path, Map<String, String> params) {
        for (Route r : routes) {
            if (!r.prefix() && r.path.equals(path) && r.applies(params)) {
                return r;
            }
        }
        Route best = null;
        for (Route r : routes) {
            String p = r.path.substring(0, r.path.length() - 1);
            if (r.prefix() && path.startsWith(p) && r.applies(params)
                    && (best == null || p.length() > best.path.length() - 1)) {
                best = r;
            }
        }
        return best;
    }

    public List<Route> all() {
        return routes;
    }
}
