/*
 * Stand-in for the school server and its content host, which can't be had (see README): a loopback
 * HTTP server on the JDK's com.sun.net.httpserver.
 *   POST /api/index.php?data=<json>  dispatches on req_type to the handlers the areas register;
 *   GET  /digiclass/App/**            serves files from the content folder (stubs/content), 404 when absent.
 * The data starts from stubs/server/seed.json; everything written is kept in memory while it runs.
 */
package com.app.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** Answers one request's data object; the server adds nothing to what it returns, and null is an HTTP 500 with no body. */
    public interface Handler {
        JsonObject handle(JsonObject data) throws Exception;
    }

    private final HttpServer http;
    private final File contentDir;
    private final File seedFile;
    private final Map<String, Handler> handlers = new HashMap<>();
    private JsonObject tables;

    public StubServer(int port, File contentDir, File seedFile) throws IOException {
        this.contentDir = contentDir;
        this.seedFile = seedFile;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/index.php", this::api);
        http.createContext("/digiclass/App/", this::content);
        http.start();
    }

    /** Starts a server on a free loopback port, with the project's content folder and seed. */
    public static StubServer startDefault() throws IOException {
        return new StubServer(0, new File("stubs/content"), new File("stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(port, new File("stubs/content"), new File("stubs/server/seed.json"));
        System.out.println("api: " + server.apiUrl());
        System.out.println("content: " + server.contentUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String contentUrl() {
        return "http://127.0.0.1:" + port() + "/digiclass/App";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets everything written and every answer a test put in with on(), and starts again from the seed. */
    public synchronized void reset() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            tables = new JsonParser().parse(reader).getAsJsonObject();
        }
        handlers.clear();
        Logins.register(this);
        Fees.register(this);
        TeacherWork.register(this);
        ChildPage.register(this);
        Reports.register(this);
    }

    public void on(String reqType, Handler handler) {
        handlers.put(reqType, handler);
    }

    /** The rows of a table (seeded or written), created empty when it does not exist yet. */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The rows of a table whose fields equal the given key/value pairs. */
    public synchronized List<JsonObject> rows(String table, String... keyValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                match &= row.has(keyValues[i]) && row.get(keyValues[i]).getAsString().equals(keyValues[i + 1]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first matching row, or null. */
    public JsonObject row(String table, String... keyValues) {
        List<JsonObject> found = rows(table, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    public static JsonObject reply(boolean status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status ? "true" : "false");
        reply.addProperty("msg", msg);
        return reply;
    }

    /** A list reply: status true with the rows in data, or false with emptyMsg when there are none. */
    public static JsonObject listReply(JsonArray list, String emptyMsg) {
        JsonObject reply = reply(list.size() > 0, list.size() > 0 ? "" : emptyMsg);
        reply.add("data", list);
        return reply;
    }

    /** A reply whose data is an object holding the list under key. */
    public static JsonObject keyedReply(boolean status, String msg, String key, JsonArray list) {
        JsonObject body = new JsonObject();
        body.add(key, list);
        JsonObject reply = reply(status, msg);
        reply.add("data", body);
        return reply;
    }

    /** The time a row is written, as the server stores it. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A string field of a request, "" when absent. */
    public static String str(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : "";
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String data = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("data=")) {
                    data = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
            JsonObject request = new JsonParser().parse(data).getAsJsonObject();
            String reqType = str(request, "req_type");
            Handler handler = handlers.get(reqType);
            JsonObject body = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
            if (handler == null) {
                reply = reply(false, "Unknown req_type: " + reqType);
            } else {
                synchronized (this) {
                    reply = handler.handle(body);
                }
            }
        } catch (Exception e) {
            reply = reply(false, "Bad request: " + e);
        }
        send(exchange, reply == null ? 500 : 200, reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void content(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/digiclass/App/".length());
        File file = new File(contentDir, path);
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
