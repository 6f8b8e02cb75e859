/*
 * Stand-in for the app's backend server, which can't be had here. Tests and the start run start it in-process on a
 * free loopback port (com.sun.net.httpserver for the REST calls of service.MyService, Java-WebSocket for the chat).
 * It keeps its state in memory (Store) and does the work itself; one Module per server module registers its paths.
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** One server module (login, user, sms, task, ...): registers the paths it serves. */
    public interface Module {
        void register(BackendServer server);
    }

    /** Answers one call; returns the JSON object to send (see the envelope helpers below). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Every *Module class of this package, each registered at start (one file per server module). */
    static List<Module> modules() throws IOException {
        List<Module> modules = new CopyOnWriteArrayList<>();
        try {
            java.io.File dir = new java.io.File(BackendServer.class.getResource("BackendServer.class").toURI()).getParentFile();
            String[] names = dir.list((d, name) -> name.endsWith("Module.class") && !name.contains("$"));
            java.util.Arrays.sort(names);
            for (String name : names) {
                Class<?> type = Class.forName("backend." + name.substring(0, name.length() - 6));
                if (Module.class.isAssignableFrom(type) && !type.isInterface()) {
                    modules.add((Module) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        return modules;
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ChatServer chat;

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.chat = new ChatServer(server.store);
        for (Module module : modules()) {
            module.register(server);
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.chat.startAndWait();
        return server;
    }

    public void stop() {
        http.stop(0);
        chat.shutdown();
    }

    /** URL_BASE and URL_LIBRARY of the app: both are served here. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Api.WS of the app: the chat socket is WS + token + "/1". */
    public String wsUrl() {
        return "ws://127.0.0.1:" + chat.getPort() + "/ws/";
    }

    public ChatServer chat() {
        return chat;
    }

    public void on(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    // ---- envelopes the app parses ----

    /** Old screens: {result:1, msg, data}. */
    public static JSONObject result(int result, String msg, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("result", result);
        json.put("msg", msg);
        if (data != null) json.put("data", data);
        return json;
    }

    public static JSONObject ok(Object data) {
        return result(1, "成功", data);
    }

    public static JSONObject fail(String msg) {
        return result(0, msg, null);
    }

    /** BaseSimpleActivity/BaseSimpleFragment screens: {code:20000, message, data}. */
    public static JSONObject code(int code, String message, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("message", message);
        json.put("msg", message);
        if (data != null) json.put("data", data);
        return json;
    }

    public static JSONObject done(Object data) {
        return code(20000, "成功", data);
    }

    /** The answer to a missing or unknown token, in both envelopes. */
    public static JSONObject loginInvalid() {
        JSONObject json = code(20002, "登录失效", null);
        json.put("result", 2);
        return json;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
            Request request = new Request(this, exchange, path);
            Handler handler = routes.get(path);
            if (handler == null && path.startsWith("files/")) {
                byte[] data = store.files.get(path.substring("files/".length()));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            if (handler == null) {
                status = 404;
                answer = code(404, "no such path: " + path, null);
            } else {
                answer = handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = code(500, String.valueOf(e), null);
        }
        if (answer instanceof byte[]) { // a download
            send(exchange, status, (byte[]) answer, "application/octet-stream");
            return;
        }
        String body = answer instanceof String ? (String) answer : JSONObject.toJSONString(answer);
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), // a page (the library's) or JSON
                body.startsWith("<!DOCTYPE html>") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** One call: its form, query and multipart fields, uploaded files and token. */
    public static class Request {
        public final BackendServer server;
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** every value of a field sent several times (a List or array @Field) */
        public final Map<String, List<String>> repeated = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        /** every uploaded file in order, also those sharing a part name: {file name, content} */
        public final java.util.List<Object[]> uploads = new java.util.ArrayList<>();
        public final String header;
        public String body = "";

        Request(BackendServer server, HttpExchange exchange, String path) throws IOException {
            this.server = server;
            this.path = path;
            this.header = exchange.getRequestHeaders().getFirst("Authorization");
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            } else {
                body = new String(raw, StandardCharsets.UTF_8);
            }
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return (int) Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** All values of a repeated field (none when it was not sent). */
        public List<String> all(String name) {
            return repeated.getOrDefault(name, new java.util.ArrayList<>());
        }

        /** The token from the Authorization header or a token field. */
        public String token() {
            if (header != null && !header.isEmpty()) return header;
            return get("token");
        }

        /** The caller's user, or null for a missing or unknown token. */
        public JSONObject user() {
            return server.store.userByToken(token());
        }

        /** The JSON body of a call that sends one (a RequestBody of application/json). */
        public JSONObject json() {
            return body.isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.put(key, value);
                repeated.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(value);
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8); // names in UTF-8
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                    uploads.add(new Object[]{file.group(1), bytes});
                } else {
                    fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
