package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST server, written for this project: a small HTTP server on this machine
 * (127.0.0.1) that keeps its state in memory, seeded from a JSON data file (stubs/server/data.json).
 * It answers the paths that the app's Retrofit interfaces and the base library's HttpHelper call, in
 * the reply shape the models read: {"code": 10000, "message": "...", "data": ...}, lists as
 * {"list": [...], "last_page": bool}. Routes live in the *Routes classes, by area.
 * Run alone: java ... stubserver.StubServer [port] [data.json].
 */
public class StubServer {

    public static final int OK = 10000;
    public static final int NEEDLOGIN = 10001;
    public static final int ERROR = 40000;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a handler gives back: JSON data (wrapped in the OK reply), or a Raw reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A reply sent as it is (an HTML page, a file, a reply without the common wrapper). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Raw json(JsonElement json) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by a handler to answer with a failure code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(ERROR, message);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)(\\*?)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, m.group(2).isEmpty() ? "([^/]+)" : "(.+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/*" + regex);
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    public final Store store;
    /** "METHOD path" of every request, in order (tests read what the app asked for). */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        QuestionRoutes.register(this);
        ExpertRoutes.register(this);
        ActionRoutes.register(this);
        SocietyRoutes.register(this);
        UserRoutes.register(this);
        PayRoutes.register(this);
        MessageRoutes.register(this);
        BaseRoutes.register(this);
        // Last: its PUT {path*} takes any upload.
        FileRoutes.register(this);
    }

    /** Starts a server on the port (0 for a free one) with the state read from the data file. */
    public static StubServer start(int port, File data) throws IOException {
        StubServer server = new StubServer(port, new Store(data));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; the path may hold {name} segments and a last {name*} for the rest, read with Call.path(name). */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public void get(String path, Handler handler) {
        on("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        on("POST", path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int code = OK;
        String message = "成功";
        try {
            String path = ex.getRequestURI().getRawPath();
            calls.add(ex.getRequestMethod() + " " + path);
            Route found = null;
            Matcher matcher = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if ((route.method.equals(ex.getRequestMethod()) || route.method.equals("*")) && m.matches()) {
                    found = route;
                    matcher = m;
                    break;
                }
            }
            if (found == null) {
                System.err.println("server stand-in: no route for " + ex.getRequestMethod() + " " + path);
                send(ex, new Raw(404, "text/plain", ("no route " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            Call call = new Call(this, ex, readAll(ex.getRequestBody()));
            for (int i = 0; i < found.names.size(); i++) {
                call.pathVars.put(found.names.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
            }
            synchronized (store) {
                result = found.handler.handle(call);
            }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
            code = ERROR;
            message = "服务器错误: " + e;
            result = null;
        }
        if (result instanceof Raw) {
            send(ex, (Raw) result);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
        send(ex, Raw.json(reply));
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().add("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its query and form parameters, JSON body, path segments and the caller. */
    public static class Call {
        final StubServer server;
        final HttpExchange ex;
        public final byte[] bytes;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> pathVars = new HashMap<>();
        JsonObject body;

        Call(StubServer server, HttpExchange ex, byte[] bytes) throws IOException {
            this.server = server;
            this.ex = ex;
            this.bytes = bytes;
            parseQuery(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (type != null && type.contains("form-urlencoded")) {
                parseQuery(text);
            } else if (text.startsWith("{")) {
                body = new JsonParser().parse(text).getAsJsonObject();
            } else if (text.startsWith("[")) {
                body = new JsonObject();
                body.add("list", new JsonParser().parse(text));
            }
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        public String method() {
            return ex.getRequestMethod();
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String token() {
            return header("Authorization");
        }

        /** The signed-in user of the token, or null for an anonymous or unknown token. */
        public JsonObject user() {
            return server.store.userByToken(token());
        }

        /** The signed-in user; a request without one is answered with NEEDLOGIN. */
        public JsonObject login() {
            JsonObject user = user();
            if (user == null) throw new Fail(NEEDLOGIN, "请先登录");
            return user;
        }

        /** A registered member (not a guest); a guest is asked to log in. */
        public JsonObject member() {
            JsonObject user = login();
            if (Store.str(user, "mobile").isEmpty()) throw new Fail(NEEDLOGIN, "请先登录");
            return user;
        }

        public String path(String name) {
            return pathVars.get(name);
        }

        public int pathInt(String name) {
            return Integer.parseInt(pathVars.get(name));
        }

        /** A query/form parameter, else the JSON body's field of that name, else null. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public String str(String name) {
            String v = param(name);
            return v == null ? "" : v;
        }

        public int integer(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return "true".equals(v) ? 1 : fallback;
            }
        }

        public JsonObject body() {
            return body == null ? new JsonObject() : body;
        }

        /** The body's array under name (or the whole body when it was a JSON array). */
        public JsonArray array(String name) {
            JsonObject b = body();
            if (b.has(name) && b.get(name).isJsonArray()) return b.getAsJsonArray(name);
            if (b.has("list") && b.get("list").isJsonArray()) return b.getAsJsonArray("list");
            return new JsonArray();
        }

        /** One page of the list by page_index (from 1) and page_size. */
        public JsonObject page(List<JsonObject> all) {
            int index = Math.max(1, integer("page_index", 1));
            int size = Math.max(1, integer("page_size", 10));
            JsonArray list = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                list.add(all.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("last_page", index * size >= all.size());
            page.addProperty("total", all.size());
            return page;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, data);
        System.out.println("server stand-in on " + server.url());
    }
}
