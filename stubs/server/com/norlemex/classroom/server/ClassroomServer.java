/*
 * Serves every host the app calls from one local listener on four worker threads, routing first on
 * the request's host and then on its path. The clock host, the upload hosts and auth/token are
 * answered before the token check, and every other route needs a valid bearer token. A path that
 * no service claims gets a JSON 404, and any exception becomes a JSON 500. Calling start again
 * stops the running server and reloads the store, so earlier tokens and records are discarded.
 */
package com.norlemex.classroom.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server (portal.example, survey-api.example, api.example, the upload hosts
 * and worldclockapi.com), which can't be had here. The app reaches it as an HTTP proxy: set the JVM
 * settings http.proxyHost=127.0.0.1 and http.proxyPort=&lt;port&gt;; the request line then carries
 * the absolute URL, so requests are routed on host and path. Answers come from an in-memory
 * {@link Store} seeded from classroom-data.json beside this file.
 */
public class ClassroomServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free port) with a fresh store, and returns the
     * port it listens on.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ClassroomServer::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * Starts the server and points this JVM's HTTP proxy settings at it. Returns the port.
     */
    public static synchronized int startAsProxy() throws IOException {
        int port = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The store of the running server (tests read what the app sent). */
    public static Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        port = start(port);
        System.out.println("Classroom stand-in server on 127.0.0.1:" + port
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        for (JsonObject user : store.all("users")) {
            System.out.println("  " + Store.s(user, "type") + "  " + Store.s(user, "email") + " / "
                    + Store.s(user, "password"));
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            reply = route(call);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("Message", "An error has occurred.");
            error.addProperty("ExceptionMessage", String.valueOf(e.getMessage()));
            reply = Reply.json(500, error);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        if ("HEAD".equals(exchange.getRequestMethod()) || reply.status == 204) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
    }

    private static Reply route(Call call) {
        String host = call.host;
        if (host.endsWith("worldclockapi.com")) {
            return ClockService.handle(call);
        }
        if (host.startsWith("upload") || host.startsWith("files.")) {
            return FileService.handle(call, store);
        }
        if (call.path.endsWith("/auth/token")) {
            return AuthService.token(call, store);
        }
        if (!AuthService.authorized(call, store)) {
            JsonObject denied = new JsonObject();
            denied.addProperty("Message", "Authorization has been denied for this request.");
            return Reply.json(401, denied);
        }
        Reply reply = null;
        if (host.startsWith("survey-api.")) {
            reply = FeedbackService.handle(call, store);
        } else if (call.path.contains("/MobileAppService/")) {
            reply = MobileService.handle(call, store);
        } else if (call.path.contains("/leave/")) {
            reply = LeaveService.handle(call, store);
        } else if (call.path.contains("/faculty-profile/") || call.path.contains("/functional/")
                || call.path.contains("/master/") || call.path.contains("/attendance/")) {
            reply = ProfileService.handle(call, store);
        } else if (call.path.contains("/Internship/")) {
            reply = InternshipService.handle(call, store);
        } else if (call.path.contains("/api/FeedbackParameterDetails/")) {
            reply = FeedbackService.handle(call, store);
        }
        if (reply == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("Message", "No HTTP resource was found that matches the request URI '"
                    + call.uri + "'.");
            return Reply.json(404, missing);
        }
        return reply;
    }

    /** One request: method, host, decoded path segments and the body. */
    public static class Call {
        public final String method;
        public final String host;
        public final String path;
        public final String uri;
        public final List<String> segments = new ArrayList<>();
        public final byte[] body;
        public final String authorization;
        public final String contentType;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase(Locale.US);
            URI requestUri = exchange.getRequestURI();
            uri = requestUri.toString();
            String h = requestUri.getHost();
            if (h == null) {
                h = exchange.getRequestHeaders().getFirst("Host");
                if (h == null) h = "";
                int colon = h.indexOf(':');
                if (colon >= 0) h = h.substring(0, colon);
            }
            host = h.toLowerCase(Locale.US);
            String rawPath = requestUri.getRawPath() == null ? "" : requestUri.getRawPath();
            StringBuilder decoded = new StringBuilder();
            for (String part : rawPath.split("/")) {
                if (part.isEmpty()) continue;
                String segment = URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8);
                segments.add(segment);
                decoded.append('/').append(segment);
            }
            path = decoded.toString();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
                body = buffer.toByteArray();
            }
        }

        /** Index of the segment equal to name (case-insensitive), or -1. */
        public int indexOf(String name) {
            for (int i = 0; i < segments.size(); i++) {
                if (segments.get(i).equalsIgnoreCase(name)) return i;
            }
            return -1;
        }

        /** The segments after the named one (the endpoint's parameters); empty when absent. */
        public List<String> after(String name) {
            int i = indexOf(name);
            if (i < 0) return new ArrayList<>();
            List<String> args = new ArrayList<>(segments.subList(i + 1, segments.size()));
            // survey-api packs its parameters as "a,b,c" in one segment
            if (args.size() == 1 && args.get(0).contains(",")) {
                args = new ArrayList<>();
                for (String part : segments.get(i + 1).split(",", -1)) args.add(part.trim());
            }
            return args;
        }

        public String arg(String name, int index) {
            List<String> args = after(name);
            return index < args.size() ? args.get(index) : "";
        }

        public boolean is(String name) {
            return indexOf(name) >= 0;
        }

        public JsonElement json() {
            if (body.length == 0) return new JsonObject();
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        public JsonObject jsonObject() {
            JsonElement element = json();
            if (element.isJsonObject()) return element.getAsJsonObject();
            if (element.isJsonArray() && element.getAsJsonArray().size() > 0
                    && element.getAsJsonArray().get(0).isJsonObject()) {
                return element.getAsJsonArray().get(0).getAsJsonObject();
            }
            return new JsonObject();
        }
    }

    /** A status, a content type and a body. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JsonElement element) {
            return new Reply(status, "application/json; charset=utf-8",
                    element.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(JsonElement element) {
            return json(200, element);
        }

        public static Reply bytes(int status, String contentType, byte[] body) {
            return new Reply(status, contentType, body);
        }

        public static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("Message", message);
            return json(status, error);
        }
    }
}
