// Stand-in for Fitbit's OAuth sign-in service (authorize and token endpoints), which cannot be reached here. Plain JDK
// HttpServer bound to 127.0.0.1: GET /oauth2/authorize signs the stand-in's one Fitbit account in at once and
// redirects to the redirect_uri with a one-time code; POST /oauth2/token exchanges that code (client Basic
// credentials, grant_type=authorization_code, the same client_id and redirect_uri) for the account's tokens. The
// app's client reaches it through the "fitbit.auth.url" setting (see README).
package stubs.fitbit;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FitbitAuthServer {
    /** Codes issued by authorize and not yet exchanged: code to {client_id, redirect_uri}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final String userId = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
    private HttpServer server;

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/oauth2/authorize", this::authorize);
        server.createContext("/oauth2/token", this::token);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base the "fitbit.auth.url" setting takes, e.g. http://127.0.0.1:PORT/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void authorize(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String redirect = q.get("redirect_uri");
        if (redirect == null || q.get("client_id") == null) {
            send(ex, 400, error("invalid_request", "client_id and redirect_uri are required"));
            return;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new String[]{q.get("client_id"), redirect});
        ex.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code="
                + URLEncoder.encode(code, StandardCharsets.UTF_8));
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private synchronized void token(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String[] issued = codes.remove(f.getOrDefault("code", ""));
        if (auth == null || auth.isBlank()) {
            send(ex, 401, error("invalid_client", "Missing client credentials"));
        } else if (!"authorization_code".equals(f.get("grant_type")) || issued == null
                || !issued[0].equals(f.get("client_id")) || !issued[1].equals(f.get("redirect_uri"))) {
            send(ex, 400, error("invalid_grant", "Authorization code invalid"));
        } else {
            JsonObject out = new JsonObject();
            out.addProperty("access_token", "fa-" + UUID.randomUUID());
            out.addProperty("refresh_token", "fr-" + UUID.randomUUID());
            out.addProperty("user_id", userId);
            out.addProperty("token_type", "Bearer");
            send(ex, 200, out);
        }
    }

    private static JsonObject error(String type, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errorType", type);
        out.addProperty("message", message);
        return out;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
