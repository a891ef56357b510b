// Stand-in for the in-app survey SDK's host (com.teldaro's service, not rebuilt): it keeps what the app's survey
// requests post, per workspace, in memory, and listens on the loopback address only.
package stubs.surveys;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes POSTs of answers, history, visitor attributes, events and errors under a known workspace key
 * (X-Workspace-Key; 401 otherwise, 400 for a body that is no JSON). An answer whose responseGroupUid it already
 * holds answers 409.
 */
public class SurveyHost {
    /** One request the host took: its path, its headers' workspace and visitor, and its body. */
    public static final class Received {
        public final String path;
        public final String visitor;
        public final JsonElement body;

        Received(String path, String visitor, JsonElement body) {
            this.path = path;
            this.visitor = visitor;
            this.body = body;
        }
    }

    private final Set<String> workspaces = new HashSet<>();
    private final List<Received> received = new ArrayList<>();
    private HttpServer server;

    public synchronized void addWorkspace(String key) {
        workspaces.add(key);
    }

    /** The requests taken on paths that start with {@code path}, oldest first. */
    public synchronized List<Received> received(String path) {
        List<Received> found = new ArrayList<>();
        for (Received r : received) {
            if (r.path.startsWith(path)) found.add(r);
        }
        return found;
    }

    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String key = exchange.getRequestHeaders().getFirst("X-Workspace-Key");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code;
        synchronized (this) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
            } else if (key == null || !workspaces.contains(key)) {
                code = 401;
            } else {
                code = take(path, exchange.getRequestHeaders().getFirst("X-Visitor"), text);
            }
        }
        byte[] out = ("{\"status\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private int take(String path, String visitor, String text) {
        JsonElement body;
        try {
            body = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return 400;
        }
        if (path.equals("answers")) {
            JsonElement uid = body.getAsJsonObject().get("responseGroupUid");
            for (Received r : received("answers")) {
                if (r.body.getAsJsonObject().get("responseGroupUid").equals(uid)) return 409;
            }
        }
        received.add(new Received(path, visitor, body));
        return 200;
    }
}
