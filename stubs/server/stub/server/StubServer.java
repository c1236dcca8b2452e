// Stand-in for the app's own server: the engine (MockWebServer with a route-table dispatcher).
package stub.server;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the app's requests by path (the host is ignored) from the route table
 * (stubs/server/routes.tsv, the areas' stubs/server/routes/*.tsv before it, and the data folder's
 * own routes.tsv before all) over records
 * seeded from a data folder: {@code <dir>/<collection>.json} and {@code <dir>/files/**}.
 * API answers are always HTTP 200 (what went wrong is told by code/msg); a path with no route is
 * HTTP 404. Each client gets a JSESSIONID cookie, which sessionSync and the log-ins bind to a user.
 *
 * <pre>
 * java ... stub.server.StubServer &lt;port&gt; &lt;dataDir&gt; [host]
 * </pre>
 * In tests: {@code String base = StubServer.start(dataDir); ... StubServer.shutdown();}
 */
public final class StubServer {

    private static final String SESSION_COOKIE = "JSESSIONID";
    /** Held so that its level (no line per request) stays set. */
    private static final Logger MOCK_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static StubServer current;

    private final File dataDir;
    private final Store store = new Store();
    private final RouteTable routes = new RouteTable();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, SocketHandler> sockets = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final File uploadDir;
    private MockWebServer server;
    private String baseUrl;
    private boolean verbose;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        store.load(dataDir);
        File shipped = shippedRoutes();
        routes.load(shipped, false);
        File[] areas = new File(shipped.getParentFile(), "routes").listFiles((d, name) -> name.endsWith(".tsv"));
        if (areas != null) {
            java.util.Arrays.sort(areas);
            for (File area : areas) {
                routes.load(area, true);
            }
        }
        File own = new File(dataDir, "routes.tsv");
        if (own.isFile()) {
            routes.load(own, true);
        }
        uploadDir = Files.createTempDirectory("stub-server-files").toFile();
        Ops.register(this);
        AuthHandlers.register(this);
        AuctionHandlers.register(this);
        PersonHandlers.register(this);
        HomeHandlers.register(this);
        PartnerHandlers.register(this);
        StateOwnedHandlers.register(this);
        AccountHandlers.register(this);
        ExpertHandlers.register(this);
        CrossHandlers.register(this);
        CentralHandlers.register(this);
    }

    // ---- starting and stopping

    /** Starts a server on a free loopback port over the data folder; returns its base URL. */
    public static synchronized String start(File dataDir) throws IOException {
        shutdown();
        StubServer s = new StubServer(dataDir);
        s.start(InetAddress.getByName("127.0.0.1"), 0);
        current = s;
        return s.url();
    }

    /** Stops the server that start(File) started, if any. */
    public static synchronized void shutdown() throws IOException {
        if (current != null) {
            current.close();
            current = null;
        }
    }

    /** The server that start(File) started (null when none runs). */
    public static synchronized StubServer current() {
        return current;
    }

    public void start(InetAddress address, int port) throws IOException {
        for (Route r : routes.all()) {
            if (!handlers.containsKey(r.op) && !sockets.containsKey(r.op)) {
                System.err.println("stub server: " + r.source + " names op '" + r.op + "', which has no handler");
            }
        }
        MOCK_SERVER_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
        server.start(address, port);
        String host = address.getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        baseUrl = "http://" + host + ":" + server.getPort();
    }

    /** Stops the server and removes the uploaded files. */
    public void close() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
        delete(uploadDir);
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /** The base URL, such as http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return baseUrl;
    }

    public int port() {
        return server.getPort();
    }

    public Store store() {
        return store;
    }

    public RouteTable routes() {
        return routes;
    }

    public File dataDir() {
        return dataDir;
    }

    /** Where uploaded files go (a temporary folder; served under /files/ before the data folder's). */
    public File uploadDir() {
        return uploadDir;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    // ---- handlers

    public void register(String op, Handler handler) {
        handlers.put(op, handler);
    }

    public void registerSocket(String op, SocketHandler handler) {
        sockets.put(op, handler);
    }

    // ---- sessions

    public long sessionUser(String sessionId) {
        synchronized (sessions) {
            Long u = sessions.get(sessionId);
            return u == null ? 0 : u;
        }
    }

    public void bindSession(String sessionId, long userId) {
        synchronized (sessions) {
            if (userId > 0) {
                sessions.put(sessionId, userId);
            } else {
                sessions.remove(sessionId);
            }
        }
    }

    // ---- dispatching

    private MockResponse dispatch(RecordedRequest request) {
        drainRecorded();
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("/{2,}", "/");
        try {
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").trim();
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            // keep the encoded path
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            for (String v : url.queryParameterValues(name)) {
                add(params, name, v == null ? "" : v);
            }
        }
        List<Exchange.Part> parts = new ArrayList<>();
        String contentType = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Multipart.parse(body, contentType, params, parts);
        } else if (body.length > 0 && (contentType == null
                || contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }

        String sessionId = cookie(request.getHeader("Cookie"), SESSION_COOKIE);
        boolean newSession = sessionId == null || sessionId.isEmpty();
        if (newSession) {
            sessionId = newSessionId();
        }

        Route route = routes.find(path, params);
        MockResponse response;
        try {
            if (route == null) {
                System.err.println("stub server: no route for " + request.getMethod() + " " + path);
                response = new Exchange(this, Route.parse(path + " none", "-"), request.getMethod(), path,
                        request.getHeaders(), params, parts, sessionId)
                        .notFound();
            } else {
                Exchange ex = new Exchange(this, route, request.getMethod(), path, request.getHeaders(),
                        params, parts, sessionId);
                response = answer(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = new MockResponse()
                    .setHeader("Content-Type", "application/json;charset=UTF-8")
                    .setBody(Json.GSON.toJson(Json.result("500", "stub server error: " + e)));
        }
        if (verbose) {
            System.out.println(request.getMethod() + " " + path + " " + params.keySet() + " -> "
                    + (route == null ? "no route" : route.op + " " + route.collection));
        }
        if (newSession) {
            response.addHeader("Set-Cookie", SESSION_COOKIE + "=" + sessionId + "; Path=/; HttpOnly");
        }
        return response;
    }

    private MockResponse answer(Exchange ex) throws Exception {
        SocketHandler socket = sockets.get(ex.route.op);
        if (socket != null) {
            return new MockResponse().withWebSocketUpgrade(new ClosingSocket(socket.open(ex)));
        }
        Handler handler = handlers.get(ex.route.op);
        if (handler == null) {
            throw new IllegalStateException("unknown op '" + ex.route.op + "' at " + ex.route.source);
        }
        synchronized (store) {
            return handler.handle(ex);
        }
    }

    /**
     * Passes the events on and answers the client's close frame (MockWebServer holds the
     * connection's thread until both sides have closed).
     */
    private static final class ClosingSocket extends WebSocketListener {
        private final WebSocketListener inner;

        ClosingSocket(WebSocketListener inner) {
            this.inner = inner;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            inner.onOpen(ws, response);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            inner.onMessage(ws, text);
        }

        @Override
        public void onMessage(WebSocket ws, okio.ByteString bytes) {
            inner.onMessage(ws, bytes);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            inner.onClosing(ws, code, reason);
            try {
                ws.close(code, null);
            } catch (IllegalArgumentException e) {
                ws.close(1000, null);
            }
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            inner.onClosed(ws, code, reason);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            inner.onFailure(ws, t, response);
        }
    }

    /** MockWebServer keeps every request for takeRequest(); nothing here reads them. */
    private void drainRecorded() {
        try {
            while (server != null && server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // dropped
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void add(Map<String, String> params, String key, String value) {
        String old = params.get(key);
        params.put(key, old == null ? value : old + "," + value);
    }

    private static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                add(params, URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                add(params, k, v);
            }
        }
    }

    private static String cookie(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String c : header.split(";")) {
            String t = c.trim();
            if (t.startsWith(name + "=")) {
                return t.substring(name.length() + 1);
            }
        }
        return null;
    }

    private String newSessionId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    /** stubs/server/routes.tsv: from -Dstub.routes, else looked for upward from the working folder. */
    private static File shippedRoutes() throws IOException {
        String prop = System.getProperty("stub.routes");
        if (prop != null) {
            return new File(prop);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/routes.tsv");
            if (f.isFile()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        throw new IOException("stubs/server/routes.tsv not found (run from the project, or set -Dstub.routes)");
    }

    // ---- command line

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: StubServer <port> <dataDir> [host]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        StubServer s = new StubServer(new File(args[1]));
        s.setVerbose(true);
        s.start(InetAddress.getByName(host), port);
        final File uploads = s.uploadDir();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                delete(uploads);
            }
        });
        System.out.println("stub server at " + s.url() + " (data " + new File(args[1]).getAbsolutePath() + ")");
        Thread.currentThread().join();
    }
}
