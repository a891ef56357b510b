// Stand-in for the app's own server (api/v2), written from the app's api2 interfaces and entity
// classes. It keeps its state in memory (see ServerStore) and listens on the loopback address only.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the endpoints under .../api/v2/ that the start, the account jobs and sync call. Start it
 * with {@code start(0)} for any free port, or run {@code main} with an optional port argument.
 */
public class StubServer {
    /** Paths that a client without an account may call; they still need a Basic header. */
    private static final Set<String> OPEN = Set.of("POST login", "POST createaccount",
            "POST forgotpassword", "POST check-sign-up");

    private final Gson gson = new Gson();
    private final ServerStore store = new ServerStore();
    private HttpServer server;
    private ExecutorService executor;

    public ServerStore store() {
        return store;
    }

    /** Binds 127.0.0.1 (loopback) on the given port, 0 for any free one, and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL the client's override should hold, e.g. http://127.0.0.1:PORT/api/v2/. */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer stub = new StubServer();
        stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stand-in server listening on " + stub.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            int at = path.indexOf("/api/v2/");
            path = at >= 0 ? path.substring(at + "/api/v2/".length()) : path.replaceFirst("^/+", "");
            path = path.replaceAll("/+$", "");
            String route = ex.getRequestMethod().toUpperCase() + " " + path;
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (route.equals("GET api/external/botsonic.php")) {
                // The AI chat page that the app's web view opens (an outside chat assistant, which no package
                // serves): a plain stand-in page.
                byte[] page = "<html><body><p>Chat assistant stand-in.</p></body></html>".getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(page);
                }
                return;
            }
            Object result;
            try {
                String[] basic = basicCredentials(ex);
                if (basic == null) {
                    throw new ApiError(401, "Missing Basic credentials.");
                }
                ServerStore.Session session = null;
                if (!OPEN.contains(route)) {
                    session = store.authenticate(basic[0], basic[1]);
                    if (session == null) {
                        throw new ApiError(401, "Invalid credentials.");
                    }
                }
                result = route(route, session, query, body);
            } catch (ApiError e) {
                JsonObject inner = new JsonObject();
                inner.addProperty("code", e.status);
                inner.addProperty("message", e.getMessage());
                JsonObject err = new JsonObject();
                err.add("error", inner);
                send(ex, e.status, err);
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject inner = new JsonObject();
                inner.addProperty("code", 500);
                inner.addProperty("message", String.valueOf(e));
                JsonObject err = new JsonObject();
                err.add("error", inner);
                send(ex, 500, err);
                return;
            }
            send(ex, 200, result);
        }
    }

    private Object route(String route, ServerStore.Session s, Map<String, String> q, String body) {
        switch (route) {
            case "POST login": {
                Map<String, String> f = form(body);
                return store.login(f.get("email"), f.get("password"), f.get("googleToken"));
            }
            case "POST createaccount":
                return store.createAccount(json(body));
            case "POST forgotpassword":
                return store.requestPasswordReset(form(body).get("email"));
            case "GET discussion-recommend-group-for-onboarding":
                return store.recommendedGroups(s);
            case "POST check-sign-up": {
                Map<String, String> f = form(body);
                return store.checkSignUp(f.get("username"), f.get("email"));
            }
            case "GET user-info":
                return store.userInfo(s, q.get("id"), q.get("username"));
            case "POST user-info":
                return store.updateUser(s, json(body));
            case "DELETE user-info":
                store.deleteAccount(s);
                return new JsonObject();
            case "PUT phone-verification":
                return store.sendPhoneCode(s, form(body).get("to"));
            case "POST phone-verification": {
                Map<String, String> f = form(body);
                return store.verifyPhone(s, f.get("to"), f.get("code"));
            }
            case "POST sync":
                return store.sync(s, json(body));
            case "GET sync-init":
                return store.syncInit(s, q.get("table"), intOr(q.get("page"), 1));
            case "GET recents":
                return store.getRecents(s);
            case "POST recents":
                store.postRecents(s, json(body));
                return new JsonObject();
            case "GET search-food-v2":
                if (q.containsKey("autocomplete")) {
                    return store.autocompleteFood(s, q.get("searchKey"));
                }
                return store.searchFood(s, q.get("searchKey"), "true".equalsIgnoreCase(q.get("zeroBites"))
                        || "1".equals(q.get("zeroBites")));
            case "GET food":
                return store.foodsByUpc(s, q.get("upc"));
            case "POST food":
                return store.createFood(s, json(body));
            case "POST search-food-v2":
                return store.createFood(s, json(body));
            case "GET zero-bite-foods-v2":
                return store.zeroBiteFoods(s);
            case "GET food-locally":
                return store.foodById(s, q.get("id"));
            case "GET search-food-by-natural-language":
                return store.searchNaturalLanguage(s, q.get("query"));
            case "GET internal-brand":
                return store.brandSummary(s);
            case "GET internalfood":
                return store.internalFood(s, q.get("category"), q.get("parentid"));
            case "POST discussion-group":
                return store.createGroup(s, json(body));
            case "GET discussion-group":
                return store.groupById(s, q.get("id"));
            case "PUT discussion-group":
                return store.updateGroup(s, json(body));
            case "DELETE discussion-group":
                return store.deleteGroup(s, q.get("id"));
            case "POST discussion-join-group":
                return store.joinGroup(s, form(body).get("groupId"));
            case "POST discussion-leave-group":
                return store.leaveGroup(s, form(body).get("groupId"));
            case "GET discussion-my-group":
                return store.myGroups(s, q.getOrDefault("userId", s.userId), q.getOrDefault("searchKey", ""),
                        intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "GET discussion-unread":
                return store.unreadCount(s, q.get("groupId"));
            case "POST discussion":
                return store.postDiscussion(s, json(body));
            case "GET discussion":
                return store.discussion(s, q, intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "GET discussion-top":
                return store.topPosts(s, q.get("groupId"));
            case "POST discussion-top":
                return store.pin(s, form(body).get("id"), "1".equals(q.get("result")));
            case "POST discussion-close-comment":
                return store.closeComments(s, form(body).get("id"));
            case "GET discussion-recommend-group":
                return store.recommendedGroups(s);
            case "POST discussion-love":
                return store.love(s, form(body).get("discussion_id"), true);
            case "DELETE discussion-love":
                return store.love(s, q.get("discussion_id"), false);
            case "DELETE discussion":
                return store.deletePost(s, q.get("id"));
            case "POST discussion-block":
                return store.block(s, form(body).get("blocked_user_id"), true);
            case "DELETE discussion-block":
                return store.block(s, q.get("blocked_user_id"), false);
            case "POST abuse":
                return store.reportAbuse(s, form(body));
            case "POST flag-data":
            case "POST user-report":
                return store.reportAbuse(s, form(body));
            case "POST meal-plan-discussion": {
                JsonObject b = json(body);
                b.add("mealPlanId", b.get("meal_plan_id"));
                return store.postDiscussion(s, b);
            }
            case "GET meal-plan-discussion":
                return store.discussion(s, q, intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "GET user-discussion":
                return store.discussion(s, q, intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "POST user-follow":
                return store.follow(s, form(body).get("followeeId"), true);
            case "DELETE user-follow":
                return store.follow(s, q.get("followeeId"), false);
            case "POST user-accept-invitation":
                return store.acceptInvitation(s, form(body).get("inviterId"));
            case "DELETE user-follower":
                return store.removeFollower(s, q.get("followerId"));
            case "GET user-follow":
                return store.followList(s, q.getOrDefault("userId", s.userId), q.get("type"), q.getOrDefault("searchKey", ""),
                        intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "GET notification":
                return store.notifications(s, intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "PUT notification":
                return store.markNotificationsRead(s, json(body));
            case "GET discussion-group-list":
                return store.myGroups(s, q.getOrDefault("userId", s.userId), "", intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "GET discussion-group-category":
                return store.groupCategories();
            case "GET discussion-group-search":
                return store.searchGroups(s, q.getOrDefault("searchKey", ""), q.get("categoryId"), intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "GET discussion-group-member":
                return store.groupMembers(s, q.get("groupId"), q.getOrDefault("searchKey", ""), intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "POST discussion-invite-group":
                return store.inviteToGroup(s, form(body).get("userId"), form(body).get("groupId"));
            case "POST discussion-invite-reply":
                return store.replyGroupInvite(s, form(body).get("notificationId"), intOr(form(body).get("result"), 0));
            case "GET discussion-group-apply":
                return store.groupApplies(s, q.get("groupId"), intOr(q.get("page"), 1), intOr(q.get("size"), 20));
            case "POST discussion-group-apply":
                return store.replyGroupApply(s, form(body).get("notificationId"), intOr(form(body).get("result"), 0));
            case "GET discussion-mention":
                return store.mentionUsers(s, q.getOrDefault("prefix", ""));
            case "GET discussion-love":
                return store.loveStatus(s, q.get("discussion_id"));
            case "GET discussion-love-users":
                return store.postUsers(s, q.get("discussion_id"), true, intOr(q.get("size"), 20));
            case "GET discussion-comment-users":
                return store.postUsers(s, q.get("discussion_id"), false, intOr(q.get("size"), 20));
            case "POST discussion-view":
                return store.viewPost(s, form(body).get("id"));
            case "POST contact-list-match":
                return store.matchContacts(s, json(body));
            case "POST recipe":
                return store.saveRecipe(s, json(body));
            case "GET recipe":
                return store.getRecipe(s, q.get("id"));
            case "DELETE recipe":
                return store.deleteRecipe(s, q.get("id"));
            case "POST raterecipe": {
                Map<String, String> f = form(body);
                return store.rateRecipe(s, f.get("recipe_id"), intOr(f.get("rate"), 0));
            }
            case "POST favorite": {
                Map<String, String> f = form(body);
                return store.favorite(s, f.get("goal"), f.get("type"), true);
            }
            case "DELETE favorite":
                return store.favorite(s, q.get("goal"), q.get("type"), false);
            case "GET recipe-hub-v2":
                return "true".equals(q.get("favorites")) ? store.favoriteHubRecipes(s) : store.recipeHub(s);
            case "GET recipe-section":
                return store.recipeSection(s, q.get("section"), intOr(q.get("size"), 10));
            case "GET recipe-filters":
                return store.recipeFilters();
            case "GET search-recipe-by-spoonacular":
                return store.searchHubRecipes(s, q.get("query"), q, intOr(q.get("page"), 1));
            case "GET spoonacular-recipe":
                return store.hubRecipeDetails(s, q.get("id"));
            case "POST rate-spoonacular-recipe": {
                Map<String, String> f = form(body);
                return store.rateHubRecipe(s, f.get("spoonacularId"), intOr(f.get("rating"), 0));
            }
            case "POST promo":
                return store.applyPromo(s, q.get("code"));
            case "DELETE promo":
                store.deletePromo(s);
                return new JsonObject();
            case "POST restore-history":
                return store.restoreHistory(s, json(body));
            case "POST fitbitsync":
                return store.fitbitSync(s, json(body));
            case "POST fitbitlogout":
                return store.fitbitLogout(s);
            case "POST sync-fitbit-only":
                return store.syncFitbitOnly(s);
            case "GET track-streak":
                return store.streak(s);
            case "POST track-streak": {
                Map<String, String> f = form(body);
                return store.trackStreak(s, f.get("action"), intOr(f.get("count"), 0));
            }
            case "GET banners":
                return store.banners(s);
            case "GET experiment":
                return store.experiment(s, intOr(q.get("id"), 0));
            case "GET price-variant":
                return store.priceVariant(s);
            case "POST meal-plan":
                return store.saveMealPlan(s, json(body), false);
            case "PUT meal-plan":
                return store.saveMealPlan(s, json(body), true);
            case "DELETE meal-plan":
                return store.deleteMealPlan(s, q.get("id"));
            case "GET meal-plan":
                if (q.get("id") != null) {
                    return store.getMealPlan(s, q.get("id"));
                }
                return "creators".equals(q.get("category")) ? store.mealPlanCreators(s, intOr(q.get("page"), 1))
                        : store.mealPlans(s, q.get("category"), intOr(q.get("page"), 1));
            case "GET meal-plan-public":
                return store.publicMealPlans(s, q.get("user_id"), intOr(q.get("page"), 1));
            case "GET meal-plan-search":
                return store.searchMealPlans(s, q.get("text"), q.get("tags[]"), q.get("plans[]"), intOr(q.get("page"), 1));
            case "POST meal-plan-user":
            case "PUT meal-plan-user":
                return store.followMealPlan(s, json(body));
            case "DELETE meal-plan-user":
                return store.unfollowMealPlan(s, q.get("meal_plan_id"));
            case "GET meal-plan-grocery":
                return store.mealPlanGroceries(s, q.get("meal_plan_id"));
            default:
                throw new ApiError(404, "No endpoint " + route);
        }
    }

    /** Decodes "Authorization: Basic base64(id:secret)"; null when absent or malformed. */
    private static String[] basicCredentials(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        try {
            String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()),
                    StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonObject json(String body) {
        if (body == null || body.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) {
                throw new ApiError(400, "Expected a JSON object.");
            }
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(400, "Malformed JSON: " + e.getMessage());
        }
    }

    /** Form fields; a JSON object body (as sent for an empty POST) is read as fields too. */
    private static Map<String, String> form(String body) {
        if (body != null && body.trim().startsWith("{")) {
            Map<String, String> m = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json(body).entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    m.put(e.getKey(), e.getValue().getAsString());
                }
            }
            return m;
        }
        return parseForm(body);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Not a number: " + s);
        }
    }

    private void send(HttpExchange ex, int status, Object payload) throws IOException {
        byte[] bytes = gson.toJson(payload).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An HTTP error answered as {"error":{"code":status,"message":...}}, the shape ErrorBody reads. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
