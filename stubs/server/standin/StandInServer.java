package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend servers (the main API and the outside services it calls): one
 * JDK HttpServer on 127.0.0.1, its state in memory, seeded from data.json beside this file.
 * Each area registers its endpoints from its own class (see MODULES).
 */
public class StandInServer {

    /** One endpoint: returns what is sent back as JSON (a JsonElement, a String, or any object Gson writes). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What an endpoint gets: the parsed JSON body, its "RequestInput", the query and the caller. */
    public static class Request {
        public String path;
        public String method;
        public Map<String, String> query = new HashMap<>();
        public String contentType;
        public byte[] raw;
        public JsonObject body;
        public JsonObject input;
        /** The user whose Authentication matched, or null for an open endpoint. */
        public JsonObject user;

        public JsonObject payload(String key) {
            return input != null && input.has(key) && input.get(key).isJsonObject() ? input.getAsJsonObject(key) : new JsonObject();
        }
    }

    private static final Class<?>[] MODULES = {CoreApi.class, RechargeApi.class, UsersApi.class,
            ImpsApi.class, AepsApi.class, MatmApi.class, PartnerApi.class};

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();
    private HttpServer http;
    /** The whole state: data.json as loaded, changed in place by the endpoints. */
    public JsonObject state;

    public StandInServer() {
        reset();
        for (Class<?> module : MODULES) {
            try {
                module.getMethod("register", StandInServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(module.getName(), e);
            }
        }
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("standin/data.json is not on the class path");
        }
        state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An endpoint whose body carries RequestInput.Authentication of a known user. */
    public void post(String path, Handler handler) {
        routes.put(path, request -> {
            JsonObject auth = request.payload("Authentication");
            JsonObject user = findUser(str(auth, "username"));
            if (user == null || !str(user, "password").equals(str(auth, "password"))) {
                return fail("Invalid user id or password");
            }
            request.user = user;
            return handler.handle(request);
        });
    }

    /** An endpoint that checks no Authentication (login, outside services, ...). */
    public void open(String path, Handler handler) {
        routes.put(path, handler);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    /** This server's own address, for the pages it serves itself. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** True when no request is being served and none came for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity > millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath();
            request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    request.query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            request.raw = readAll(exchange.getRequestBody());
            if (request.contentType == null || !request.contentType.startsWith("multipart/")) {
                try {
                    JsonElement json = JsonParser.parseString(new String(request.raw, StandardCharsets.UTF_8));
                    request.body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException notJson) {
                    request.body = new JsonObject();
                }
            } else {
                request.body = new JsonObject();
            }
            request.input = request.body.has("RequestInput") && request.body.get("RequestInput").isJsonObject()
                    ? request.body.getAsJsonObject("RequestInput") : new JsonObject();
            Handler handler = routes.get(request.path);
            int code = 200;
            String reply;
            if (handler == null) {
                code = 404;
                reply = GSON.toJson(fail("No endpoint " + request.path));
            } else {
                try {
                    Object out;
                    synchronized (this) {
                        out = handler.handle(request);
                    }
                    reply = out instanceof String ? (String) out : GSON.toJson(out);
                } catch (Exception e) {
                    code = 500;
                    reply = GSON.toJson(fail(e.toString()));
                }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    reply.startsWith("{") || reply.startsWith("[") ? "application/json" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastActivity = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers for the area modules ----

    public JsonObject findUser(String userid) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "userid").equals(userid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list named key in the state, created empty when missing. */
    public JsonArray list(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** Appends a row stamped with today's date and time to the list named kind; returns the row. */
    public JsonObject record(String kind, JsonObject row) {
        Date now = new Date();
        if (!row.has("date")) {
            row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
        }
        if (!row.has("time")) {
            row.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(now));
        }
        list(kind).add(row);
        return row;
    }

    /** The rows of kind for the user whose date (yyyy-MM-dd) lies between from and to, both included. */
    public JsonArray between(String kind, JsonObject user, String from, String to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(kind)) {
            JsonObject row = e.getAsJsonObject();
            String date = str(row, "date");
            if ((user == null || str(row, "userid").equals(str(user, "userid")))
                    && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                out.add(row);
            }
        }
        return out;
    }

    public static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("message", message);
        return o;
    }

    /** Runs the server alone: java standin.StandInServer [port] (default: property standin.port, else 8080). */
    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8080));
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
    }
}
