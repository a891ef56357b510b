// Stand-in for the app's own server: the in-memory state behind StubServer (users, credentials,
// synced rows, recents, foods, brands and restaurants, community groups, recipes and the recipe hub) and the work each endpoint does. JSON field names follow the app's
// entity classes (User, Food, TrackerItem, Checks, ...) and response wrappers (BasicResponse,
// SyncResponse); rows are kept as JSON objects so the server stays independent of those classes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import stubs.billing.HostPlayStore;
import stubs.server.StubServer.ApiError;

public class ServerStore {
    /** Tables of SyncRequest.Packet and SyncResponse that hold per-user rows. */
    static final List<String> TABLES = List.of("check", "food", "activity", "globalAction", "recipe",
            "progress", "trackerItem");
    /** Plans of RecentTracks; each holds a list of RecentFood. */
    static final List<String> PLANS = List.of("conquerCravings", "carbConscious", "calorieCommand",
            "sugarSmart", "betterBalance", "keepingKeto", "quabetroFresh");
    static final int SYNC_PAGE_SIZE = 100;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    /** User fields only the server sets, never taken from a request body. */
    private static final Set<String> SERVER_FIELDS = Set.of("id", "authId", "authSecret", "password",
            "dateCreated", "subscriptionExpirationDate");
    /** User fields other users do not see. */
    private static final Set<String> PRIVATE_FIELDS = Set.of("authId", "authSecret", "password", "email",
            "phone", "fitbitToken", "reminder");

    /** One Basic credential pair issued at login or sign-up. */
    public static final class Session {
        public final String userId;
        public final String authId;
        final String secret;

        Session(String userId, String authId, String secret) {
            this.userId = userId;
            this.authId = authId;
            this.secret = secret;
        }
    }

    private static final class Row {
        final JsonObject json;
        final long modifiedMs;

        Row(JsonObject json, long modifiedMs) {
            this.json = json;
            this.modifiedMs = modifiedMs;
        }
    }

    private static final class Pending {
        final String userId;
        final String value;
        final long expiresMs;

        Pending(String userId, String value, long expiresMs) {
            this.userId = userId;
            this.value = value;
            this.expiresMs = expiresMs;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByEmail = new HashMap<>();
    private final Map<String, String> userIdByUsername = new HashMap<>();
    private final Map<String, String> passwordHashes = new HashMap<>();
    /** authId -> [userId, sha256(secret)] */
    private final Map<String, String[]> credentials = new HashMap<>();
    /** userId -> table -> row key -> row */
    private final Map<String, Map<String, LinkedHashMap<String, Row>>> rows = new HashMap<>();
    private final Map<String, JsonArray> features = new HashMap<>();
    private final Map<String, JsonObject> recents = new HashMap<>();
    /** Foods created through POST food, by id. */
    private final Map<String, JsonObject> catalog = new LinkedHashMap<>();
    private final Map<String, Pending> resetTokens = new HashMap<>();
    /** phone -> code sent to it */
    private final Map<String, Pending> phoneCodes = new HashMap<>();
    /** Community groups (Group fields, without the asker's isJoined), their members and group posts. */
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    /** groupId -> users waiting for a private group's owner */
    private final Map<String, Set<String>> applies = new HashMap<>();
    /** "groupId/userId" -> post count of the group when the user joined; posts after it are unread */
    private final Map<String, Integer> joinedAt = new HashMap<>();
    private final List<JsonObject> groupPosts = new ArrayList<>();

    // ---- accounts ----

    public synchronized JsonObject createAccount(JsonObject body) {
        String email = normEmail(str(body, "email"));
        String password = str(body, "password");
        if (email.isEmpty() || !email.contains("@")) {
            throw new ApiError(400, "Please provide a valid email.");
        }
        if (password == null || password.isEmpty()) {
            throw new ApiError(400, "Please enter a password.");
        }
        if (userIdByEmail.containsKey(email)) {
            throw new ApiError(409, "This email is already registered.");
        }
        String username = str(body, "username");
        if (username != null && !username.isBlank() && userIdByUsername.containsKey(normName(username))) {
            throw new ApiError(409, "This username is already taken.");
        }
        String id = str(body, "id");
        if (id == null || id.isBlank() || users.containsKey(id)) {
            id = UUID.randomUUID().toString();
        }
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!SERVER_FIELDS.contains(e.getKey())) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        String now = now();
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("dateCreated", now);
        user.addProperty("loginDate", now);
        users.put(id, user);
        userIdByEmail.put(email, id);
        if (username != null && !username.isBlank()) {
            userIdByUsername.put(normName(username), id);
        }
        passwordHashes.put(id, hashPassword(password));
        return selfView(user, issueCredentials(id));
    }

    public synchronized JsonObject login(String email, String password, String googleToken) {
        String id = userIdByEmail.get(normEmail(email));
        if (googleToken != null && !googleToken.isEmpty() && (password == null || password.isEmpty())) {
            return googleLogin(googleToken);
        }
        if (password == null || password.isEmpty()) {
            throw new ApiError(401, "Please enter a password.");
        }
        // As the log-in screen reads them: 404 offers sign-up, 403 is a wrong password.
        if (id == null) {
            throw new ApiError(404, "No account uses this email.");
        }
        if (!checkPassword(password, passwordHashes.get(id))) {
            throw new ApiError(403, "Incorrect email or password.");
        }
        JsonObject user = users.get(id);
        user.addProperty("loginDate", now());
        return selfView(user, issueCredentials(id));
    }

    /**
     * Google sign-in: the token is the sign-in stand-in's ID token, header.payload.signature in
     * base64url, whose payload names the account ("email"). That account is signed in; an unknown
     * one gets 404, as for a password log-in (the log-in screen then offers sign-up, which gives
     * the account the app's settings). The stand-in signs nothing, so no signature is checked.
     */
    private JsonObject googleLogin(String googleToken) {
        String[] parts = googleToken.split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(401, "Invalid Google token.");
        }
        String id = userIdByEmail.get(normEmail(str(claims, "email")));
        if (id == null) {
            throw new ApiError(404, "No account uses this email.");
        }
        JsonObject user = users.get(id);
        user.addProperty("loginDate", now());
        return selfView(user, issueCredentials(id));
    }

    /** Answers HashMap<String, String>; the reset token would go by email, here to the log. */
    public synchronized Map<String, String> requestPasswordReset(String email) {
        String norm = normEmail(email);
        String id = userIdByEmail.get(norm);
        if (id == null) {
            throw new ApiError(404, "No account uses this email.");
        }
        String token = randomToken(16);
        resetTokens.values().removeIf(p -> p.userId.equals(id));
        resetTokens.put(token, new Pending(id, token, System.currentTimeMillis() + CODE_TTL_MS * 6));
        System.err.println("[stub-server] password reset for " + norm + ": token " + token);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("status", "success");
        out.put("message", "Password reset instructions were sent to " + norm + ".");
        return out;
    }

    /** check-sign-up: success means the posted username or email is still free. */
    public synchronized JsonObject checkSignUp(String username, String email) {
        if (username != null) {
            if (username.isBlank()) {
                return basic(false, 400, "Please enter a username.");
            }
            return userIdByUsername.containsKey(normName(username))
                    ? basic(false, 409, "This username is already taken.") : basic(true, 0, "Username is available.");
        }
        if (email == null || !normEmail(email).contains("@")) {
            return basic(false, 400, "Please provide a valid email.");
        }
        return userIdByEmail.containsKey(normEmail(email))
                ? basic(false, 409, "This email is already registered.") : basic(true, 0, "Email is available.");
    }

    public synchronized Session authenticate(String authId, String secret) {
        String[] c = credentials.get(authId);
        if (c == null || secret == null || !MessageDigest.isEqual(
                c[1].getBytes(StandardCharsets.UTF_8), sha256(secret).getBytes(StandardCharsets.UTF_8))
                || !users.containsKey(c[0])) {
            return null;
        }
        return new Session(c[0], authId, secret);
    }

    public synchronized JsonObject userInfo(Session s, String id, String username) {
        String target;
        if (id != null && !id.isEmpty()) {
            target = id;
        } else if (username != null && !username.isEmpty()) {
            target = userIdByUsername.get(normName(username));
        } else {
            target = s.userId;
        }
        JsonObject user = target == null ? null : users.get(target);
        if (user == null) {
            throw new ApiError(404, "User not found.");
        }
        if (target.equals(s.userId)) {
            return selfView(user, s);
        }
        // Another user's public profile: the caller's follow and block of them, and their counts.
        JsonObject out = publicView(user);
        out.addProperty("isFollowed", follows.getOrDefault(s.userId, Set.of()).contains(target));
        out.addProperty("blocked", blocks.getOrDefault(s.userId, Set.of()).contains(target));
        out.addProperty("followingNumber", follows.getOrDefault(target, Set.of()).size());
        out.addProperty("followersNumber", follows.values().stream().filter(f -> f.contains(target)).count());
        out.addProperty("groupsNumber", members.values().stream().filter(m -> m.contains(target)).count());
        return out;
    }

    /** POST user-info: the body replaces the caller's own fields; id and credentials stay. */
    public synchronized JsonObject updateUser(Session s, JsonObject body) {
        String bodyId = str(body, "id");
        if (bodyId != null && !bodyId.isEmpty() && !bodyId.equals(s.userId)) {
            throw new ApiError(403, "Cannot update another user.");
        }
        JsonObject user = users.get(s.userId);
        String oldEmail = normEmail(str(user, "email"));
        String newEmail = body.has("email") && !body.get("email").isJsonNull() ? normEmail(str(body, "email")) : oldEmail;
        if (!newEmail.equals(oldEmail)) {
            if (!newEmail.contains("@")) {
                throw new ApiError(400, "Please provide a valid email.");
            }
            if (userIdByEmail.containsKey(newEmail)) {
                throw new ApiError(409, "This email is already registered.");
            }
        }
        String oldName = str(user, "username");
        String newName = body.has("username") ? str(body, "username") : oldName;
        boolean nameChanged = !normName(newName).equals(normName(oldName));
        if (nameChanged && newName != null && !newName.isBlank()) {
            String owner = userIdByUsername.get(normName(newName));
            if (owner != null && !owner.equals(s.userId)) {
                throw new ApiError(409, "This username is already taken.");
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!SERVER_FIELDS.contains(e.getKey())) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        user.addProperty("email", newEmail);
        userIdByEmail.remove(oldEmail);
        userIdByEmail.put(newEmail, s.userId);
        if (nameChanged) {
            userIdByUsername.remove(normName(oldName));
            if (newName != null && !newName.isBlank()) {
                userIdByUsername.put(normName(newName), s.userId);
            }
        }
        return selfView(user, s);
    }

    /** DELETE user-info: removes the caller's account, data and every credential issued to it. */
    public synchronized void deleteAccount(Session s) {
        JsonObject user = users.remove(s.userId);
        if (user == null) {
            return;
        }
        userIdByEmail.remove(normEmail(str(user, "email")));
        userIdByUsername.values().removeIf(s.userId::equals);
        passwordHashes.remove(s.userId);
        credentials.values().removeIf(c -> c[0].equals(s.userId));
        rows.remove(s.userId);
        features.remove(s.userId);
        recents.remove(s.userId);
        resetTokens.values().removeIf(p -> p.userId.equals(s.userId));
        phoneCodes.values().removeIf(p -> p.userId.equals(s.userId));
    }

    // ---- phone verification ----

    /** PUT phone-verification: makes a four-digit code for the number (the app's code screen has four boxes); the SMS goes to the log. */
    public synchronized JsonObject sendPhoneCode(Session s, String phone) {
        String to = normPhone(phone);
        if (to.length() < 6) {
            return basic(false, 400, "Please enter a valid phone number.");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        phoneCodes.put(to, new Pending(s.userId, code, System.currentTimeMillis() + CODE_TTL_MS));
        System.err.println("[stub-server] SMS to " + to + ": verification code " + code);
        return basic(true, 0, "Verification code sent.");
    }

    /** The code last sent to a number, as the phone would read it; null when none is pending. */
    public synchronized String pendingPhoneCode(String phone) {
        Pending p = phoneCodes.get(normPhone(phone));
        return p == null ? null : p.value;
    }

    /** POST phone-verification: a matching, unexpired code stores the number on the user. */
    public synchronized JsonObject verifyPhone(Session s, String phone, String code) {
        String to = normPhone(phone);
        Pending p = phoneCodes.get(to);
        if (p == null || !p.userId.equals(s.userId) || p.expiresMs < System.currentTimeMillis()) {
            return basic(false, 410, "No valid code for this number; request a new one.");
        }
        if (code == null || !p.value.equals(code.trim())) {
            return basic(false, 400, "The verification code is incorrect.");
        }
        phoneCodes.remove(to);
        users.get(s.userId).addProperty("phone", phone.trim());
        return basic(true, 0, "Phone number verified.");
    }

    // ---- sync ----

    /**
     * POST sync: stores the packet's rows for the caller and answers (SyncResponse) the rows
     * changed since lastModified (seconds) that the request did not carry, with the user and its
     * (unpaid) subscription.
     */
    public synchronized JsonObject sync(Session s, JsonObject body) {
        long since = body.has("lastModified") && !body.get("lastModified").isJsonNull()
                ? body.get("lastModified").getAsLong() * 1000L : 0L;
        long now = System.currentTimeMillis();
        Set<String> sent = new HashSet<>();
        JsonObject packet = body.has("packet") && body.get("packet").isJsonObject()
                ? body.getAsJsonObject("packet") : null;
        if (packet != null) {
            for (String table : TABLES) {
                for (JsonObject row : objects(packet.get(table))) {
                    sent.add(table + "/" + putRow(s.userId, table, row, now));
                }
            }
            if (packet.has("features") && packet.get("features").isJsonArray()) {
                features.put(s.userId, packet.getAsJsonArray("features").deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        Map<String, LinkedHashMap<String, Row>> mine = rows.getOrDefault(s.userId, Map.of());
        for (String table : TABLES) {
            JsonArray changed = new JsonArray();
            for (Map.Entry<String, Row> e : mine.getOrDefault(table, new LinkedHashMap<>()).entrySet()) {
                if (e.getValue().modifiedMs >= since && !sent.contains(table + "/" + e.getKey())) {
                    changed.add(e.getValue().json.deepCopy());
                }
            }
            out.add(table, changed);
        }
        out.add("features", features.getOrDefault(s.userId, new JsonArray()).deepCopy());
        out.add("userInfo", selfView(users.get(s.userId), s));
        // The user's store subscription as the server knows it: only a test's own call makes it Pro (setPro, or a
        // purchase of the store stand-in that a restore sends); askRestore makes the device restore.
        JsonObject subscription = new JsonObject();
        subscription.addProperty("userId", s.userId);
        subscription.addProperty("pro", proUsers.contains(s.userId));
        subscription.addProperty("needRestore", restoreAsked.contains(s.userId));
        out.add("subscription", subscription);
        out.addProperty("modified", now / 1000L);
        out.addProperty("totalPage", 0);
        out.addProperty("currentPage", 0);
        return out;
    }

    /**
     * GET sync-init: one 1-based page of one table of the caller's rows. savedRecipe and
     * favoriteRecipe are the recipes flagged userCollection and isFavorite.
     */
    public synchronized JsonObject syncInit(Session s, String table, int page) {
        if (table == null) {
            throw new ApiError(400, "table is required.");
        }
        String source = table.equals("savedRecipe") || table.equals("favoriteRecipe") ? "recipe" : table;
        if (!TABLES.contains(source)) {
            throw new ApiError(400, "Unknown table " + table + ".");
        }
        List<JsonObject> all = new ArrayList<>();
        for (Row r : rows.getOrDefault(s.userId, Map.of()).getOrDefault(source, new LinkedHashMap<>()).values()) {
            if (table.equals("savedRecipe") && !truthy(r.json.get("userCollection"))
                    || table.equals("favoriteRecipe") && !truthy(r.json.get("isFavorite"))) {
                continue;
            }
            all.add(r.json);
        }
        int totalPage = Math.max(1, (all.size() + SYNC_PAGE_SIZE - 1) / SYNC_PAGE_SIZE);
        int current = Math.max(1, page);
        JsonArray items = new JsonArray();
        for (int i = (current - 1) * SYNC_PAGE_SIZE; i < Math.min(all.size(), current * SYNC_PAGE_SIZE); i++) {
            items.add(all.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add(table, items);
        out.addProperty("modified", System.currentTimeMillis() / 1000L);
        out.addProperty("query", table);
        out.addProperty("totalPage", totalPage);
        out.addProperty("currentPage", current);
        return out;
    }

    /** Stores one synced row as the caller's and returns its key (id, or id|ownerId for recipes). */
    private String putRow(String userId, String table, JsonObject src, long now) {
        JsonObject row = src.deepCopy();
        String id = str(row, "id");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            row.addProperty("id", id);
        }
        String key = id;
        if (table.equals("recipe")) {
            row.addProperty("ownerId", userId);
        } else {
            row.addProperty("userId", userId);
        }
        row.remove("isSynced");
        rows.computeIfAbsent(userId, k -> new HashMap<>())
                .computeIfAbsent(table, k -> new LinkedHashMap<>())
                .put(key, new Row(row, now));
        return key;
    }

    // ---- recents ----

    /** GET recents: the caller's RecentTracks, every plan present. */
    public synchronized JsonObject getRecents(Session s) {
        JsonObject out = new JsonObject();
        JsonObject stored = recents.get(s.userId);
        for (String plan : PLANS) {
            out.add(plan, stored != null && stored.has(plan) ? stored.get(plan).deepCopy() : new JsonArray());
        }
        return out;
    }

    /** POST recents: {"info_json": RecentTracks}; each plan sent replaces the stored list. */
    public synchronized void postRecents(Session s, JsonObject body) {
        JsonElement info = body.get("info_json");
        if (info == null || !info.isJsonObject()) {
            throw new ApiError(400, "info_json is required.");
        }
        JsonObject stored = recents.computeIfAbsent(s.userId, k -> new JsonObject());
        for (String plan : PLANS) {
            JsonElement list = info.getAsJsonObject().get(plan);
            if (list != null && list.isJsonArray()) {
                stored.add(plan, list.deepCopy());
            }
        }
    }

    // ---- foods ----

    /** POST food: adds the food to the shared catalog under the caller and returns it with its id. */
    public synchronized JsonObject createFood(Session s, JsonObject body) {
        String name = str(body, "name");
        if (name == null || name.isBlank()) {
            throw new ApiError(400, "A food needs a name.");
        }
        JsonObject food = body.deepCopy();
        String id = str(food, "id");
        if (id == null || id.isEmpty() || (catalog.containsKey(id)
                && !s.userId.equals(str(catalog.get(id), "userId")))) {
            id = UUID.randomUUID().toString();
        }
        food.addProperty("id", id);
        food.addProperty("userId", s.userId);
        food.remove("isSynced");
        catalog.put(id, food);
        return food.deepCopy();
    }

    /** GET food?upc=: catalog foods carrying that UPC. */
    public synchronized JsonArray foodsByUpc(Session s, String upc) {
        JsonArray out = new JsonArray();
        String want = upc == null ? "" : upc.trim();
        if (want.isEmpty()) {
            throw new ApiError(400, "upc is required.");
        }
        for (JsonObject food : visibleFoods(s)) {
            if (want.equals(str(food, "upc"))) {
                out.add(food.deepCopy());
            }
        }
        return out;
    }

    /** GET search-food-v2: foods whose name or brand holds every word; zeroBites keeps isZero foods. */
    public synchronized JsonArray searchFood(Session s, String searchKey, boolean zeroBites) {
        JsonArray out = new JsonArray();
        for (JsonObject food : ranked(s, searchKey)) {
            if (!zeroBites || truthy(food.get("isZero"))) {
                out.add(food.deepCopy());
            }
            if (out.size() >= 50) {
                break;
            }
        }
        return out;
    }

    /** GET search-food-v2 with autocomplete: distinct names of matching foods. */
    public synchronized JsonArray autocompleteFood(Session s, String searchKey) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject food : ranked(s, searchKey)) {
            String name = str(food, "name");
            if (seen.add(name.toLowerCase(Locale.ROOT))) {
                out.add(name);
            }
            if (out.size() >= 10) {
                break;
            }
        }
        return out;
    }

    /** Matching foods: exact name first, then names starting with the key, then the rest, by name. */
    private List<JsonObject> ranked(Session s, String searchKey) {
        String key = searchKey == null ? "" : searchKey.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            // The search screen asks with an empty key as it opens: no food matches it.
            return new ArrayList<>();
        }
        String[] words = key.split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject food : visibleFoods(s)) {
            String name = str(food, "name");
            if (name == null) {
                continue;
            }
            String hay = (name + " " + nz(str(food, "brand")) + " " + nz(str(food, "brand_name")))
                    .toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= hay.contains(w);
            }
            if (all) {
                hits.add(food);
            }
        }
        hits.sort(Comparator.<JsonObject>comparingInt(f -> {
            String n = str(f, "name").toLowerCase(Locale.ROOT);
            return n.equals(key) ? 0 : n.startsWith(key) ? 1 : 2;
        }).thenComparing(f -> str(f, "name").toLowerCase(Locale.ROOT)));
        return hits;
    }

    /** The shared catalog plus the caller's own synced foods, deleted ones left out. */
    private List<JsonObject> visibleFoods(Session s) {
        Map<String, JsonObject> byId = new LinkedHashMap<>(catalog);
        for (Row r : rows.getOrDefault(s.userId, Map.of()).getOrDefault("food", new LinkedHashMap<>()).values()) {
            byId.putIfAbsent(str(r.json, "id"), r.json);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : byId.values()) {
            if (!truthy(f.get("isDeleted"))) {
                out.add(f);
            }
        }
        return out;
    }

    /** GET zero-bite-foods-v2: every visible food marked isZero, by name. */
    public synchronized JsonArray zeroBiteFoods(Session s) {
        JsonArray out = new JsonArray();
        List<JsonObject> foods = visibleFoods(s);
        foods.sort(Comparator.comparing(f -> nz(str(f, "name")).toLowerCase(Locale.ROOT)));
        for (JsonObject food : foods) {
            if (truthy(food.get("isZero"))) {
                out.add(food.deepCopy());
            }
        }
        return out;
    }

    /** GET food-locally?id=: one visible food by its id. */
    public synchronized JsonObject foodById(Session s, String id) {
        for (JsonObject food : visibleFoods(s)) {
            if (str(food, "id").equals(id)) {
                return food.deepCopy();
            }
        }
        throw new ApiError(404, "Food not found.");
    }

    /**
     * GET search-food-by-natural-language?query=: the spoken or typed phrase split into items at
     * "and", "with" and commas (a leading count such as "2" or "two" dropped); each item gives its
     * best-ranked food, items with no match give none.
     */
    public synchronized JsonArray searchNaturalLanguage(Session s, String query) {
        if (query == null || query.isBlank()) {
            throw new ApiError(400, "query is required.");
        }
        JsonArray out = new JsonArray();
        for (String part : query.toLowerCase(Locale.ROOT).split(",|\\band\\b|\\bwith\\b")) {
            String item = part.trim().replaceFirst("^(\\d+|a|an|one|two|three|some)\\s+", "").trim();
            if (item.isEmpty()) {
                continue;
            }
            List<JsonObject> hits = ranked(s, item);
            if (!hits.isEmpty()) {
                out.add(hits.get(0).deepCopy());
            }
        }
        return out;
    }

    // ---- brands and restaurants ----

    /**
     * Brand rows by category ("restaurant", "snack", "beer"): the restaurants and brands themselves
     * (no parentid) and the foods under them (parentid = the restaurant's or brand's id).
     */
    private final Map<String, List<JsonObject>> brandRows = new LinkedHashMap<>();

    /** Adds a restaurant, a brand or a brand's food to a category; returns it with its id. */
    public synchronized JsonObject addBrandRow(String category, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (str(copy, "id") == null) {
            copy.addProperty("id", UUID.randomUUID().toString());
        }
        brandRows.computeIfAbsent(category, k -> new ArrayList<>()).add(copy);
        return copy.deepCopy();
    }

    /** GET internal-brand: each category's restaurants or brands; a restaurant's total counts its foods. */
    public synchronized JsonObject brandSummary(Session s) {
        JsonObject out = new JsonObject();
        for (String category : List.of("restaurant", "snack", "beer")) {
            out.add(category, internalFood(s, category, null));
        }
        return out;
    }

    /** GET internalfood?category=&parentid=: the category's top-level rows (no parentid or "-1", as snacks and beers ask), or the foods under parentid. */
    public synchronized JsonArray internalFood(Session s, String category, String parentId) {
        if (category == null || category.isEmpty()) {
            throw new ApiError(400, "category is required.");
        }
        List<JsonObject> rows = brandRows.getOrDefault(category, List.of());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            String parent = str(row, "parentid");
            boolean wanted = parentId == null || parentId.isEmpty() || "-1".equals(parentId) ? parent == null : parentId.equals(parent);
            if (!wanted) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            if (parent == null && "restaurant".equals(category)) {
                int total = 0;
                for (JsonObject r : rows) {
                    total += str(row, "id").equals(str(r, "parentid")) ? 1 : 0;
                }
                copy.addProperty("total", total);
            }
            out.add(copy);
        }
        return out;
    }

    // ---- community groups ----

    /** POST discussion-group: a new group from a GroupBrief; its creator owns it and is its first member. */
    public synchronized JsonObject createGroup(Session s, JsonObject brief) {
        String name = str(brief, "name");
        if (name == null || name.isBlank()) {
            throw new ApiError(400, "Please enter a group name.");
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", UUID.randomUUID().toString());
        g.addProperty("name", name.trim());
        g.addProperty("description", nz(str(brief, "description")));
        g.addProperty("logo", str(brief, "logo"));
        g.addProperty("isPublic", truthy(brief.get("isPublic")));
        g.addProperty("ownerId", s.userId);
        g.addProperty("created", now());
        groups.put(str(g, "id"), g);
        join(str(g, "id"), s.userId);
        return groupView(s, g);
    }

    /** GET discussion-group: one group, as the asker sees it. */
    public synchronized JsonObject groupById(Session s, String groupId) {
        return groupView(s, group(groupId));
    }

    /** PUT discussion-group: the owner changes a group's name, description, logo and privacy (a GroupBrief). */
    public synchronized JsonObject updateGroup(Session s, JsonObject brief) {
        JsonObject g = ownedGroup(s, str(brief, "id"));
        String name = str(brief, "name");
        if (name == null || name.isBlank()) {
            throw new ApiError(400, "Please enter a group name.");
        }
        g.addProperty("name", name.trim());
        g.addProperty("description", nz(str(brief, "description")));
        g.addProperty("logo", str(brief, "logo"));
        g.addProperty("isPublic", truthy(brief.get("isPublic")));
        return groupView(s, g);
    }

    /** DELETE discussion-group: the owner deletes a group with its members and posts. */
    public synchronized JsonObject deleteGroup(Session s, String groupId) {
        ownedGroup(s, groupId);
        groups.remove(groupId);
        members.remove(groupId);
        groupPosts.removeIf(p -> groupId.equals(str(p, "groupId")));
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    private JsonObject ownedGroup(Session s, String groupId) {
        JsonObject g = group(groupId);
        if (!s.userId.equals(str(g, "ownerId"))) {
            throw new ApiError(403, "Only the group's owner can change it.");
        }
        return g;
    }

    /** POST discussion-join-group: a public group takes the user in; a private one keeps a request for its owner. */
    public synchronized Map<String, Boolean> joinGroup(Session s, String groupId) {
        JsonObject g = group(groupId);
        if (!truthy(g.get("isPublic")) && !members.get(groupId).contains(s.userId)) {
            if (applies.computeIfAbsent(groupId, k -> new HashSet<>()).add(s.userId)) {
                JsonObject p = params("groupId", groupId);
                p.addProperty("groupName", str(g, "name"));
                notify(s, str(g, "ownerId"), "3", "asked to join " + str(g, "name"), p);
            }
            throw new ApiError(400, "We have send a request to group's creator, please wait for agreement");
        }
        join(groupId, s.userId);
        return Map.of("success", true);
    }

    /** POST discussion-leave-group: the owner stays; success tells whether the user was a member. */
    public synchronized Map<String, Boolean> leaveGroup(Session s, String groupId) {
        JsonObject g = group(groupId);
        if (s.userId.equals(str(g, "ownerId"))) {
            throw new ApiError(400, "The owner can't leave the group.");
        }
        joinedAt.remove(groupId + "/" + s.userId);
        return Map.of("success", members.get(groupId).remove(s.userId));
    }

    /** GET discussion-my-group: one page (from 1) of the groups userId belongs to whose names hold searchKey. */
    public synchronized JsonArray myGroups(Session s, String userId, String searchKey, int page, int size) {
        String key = normName(searchKey);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject g : groups.values()) {
            if (members.get(str(g, "id")).contains(userId) && normName(str(g, "name")).contains(key)) {
                mine.add(g);
            }
        }
        JsonArray out = new JsonArray();
        long from = (long) Math.max(page - 1, 0) * size;
        for (long i = from; i < mine.size() && i < from + size; i++) {
            out.add(groupView(s, mine.get((int) i)));
        }
        return out;
    }

    /** GET discussion-unread: the group's posts by others since the user joined (GroupUnreadPostCount). */
    public synchronized JsonObject unreadCount(Session s, String groupId) {
        group(groupId);
        Integer since = joinedAt.get(groupId + "/" + s.userId);
        if (since == null) {
            throw new ApiError(403, "You are not a member of this group.");
        }
        int amount = 0;
        for (JsonObject p : groupPosts) {
            if (groupId.equals(str(p, "groupId")) && !s.userId.equals(str(p, "userId"))
                    && p.get("seq").getAsInt() >= since) {
                amount++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        return out;
    }

    /** POST discussion: a post (ShareRequest); one to a group needs its author to be a member. With the id of
     *  the user's own post, it is that post edited: its text, tags and media. */
    public synchronized JsonObject postDiscussion(Session s, JsonObject body) {
        String editedId = str(body, "id");
        if (editedId != null && !editedId.isEmpty()) {
            JsonObject edited = post(editedId);
            if (!s.userId.equals(str(edited, "userId"))) {
                throw new ApiError(403, "Only its author edits a post.");
            }
            edited.addProperty("message", str(body, "message"));
            for (String f : new String[]{"tags", "media"}) {
                if (body.has(f)) {
                    edited.add(f, body.get(f));
                }
            }
            return postView(s, edited);
        }
        String groupId = str(body, "groupId");
        if (groupId != null && groupId.isEmpty()) {
            groupId = null;
        }
        if (groupId != null && !members.get(str(group(groupId), "id")).contains(s.userId)) {
            throw new ApiError(403, "You are not a member of this group.");
        }
        if (str(body, "parentId") != null && truthy(post(str(body, "parentId")).get("commentClosed"))) {
            throw new ApiError(403, "Comments are closed on this post.");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", UUID.randomUUID().toString());
        post.addProperty("message", str(body, "message"));
        post.addProperty("groupId", groupId);
        post.addProperty("userId", s.userId);
        post.addProperty("seq", groupPosts.size());
        for (String f : new String[]{"category", "parentId", "feedType", "mealPlanId"}) {
            post.addProperty(f, str(body, f));
        }
        for (String f : new String[]{"tags", "media"}) {
            if (body.has(f)) {
                post.add(f, body.get(f));
            }
        }
        post.addProperty("datetime", now());
        if (str(body, "parentId") == null) {
            post.addProperty("commentActive", true);
        }
        groupPosts.add(post);
        String parentId = str(body, "parentId");
        if (parentId != null && !s.userId.equals(str(post(parentId), "userId"))) {
            notify(s, str(post(parentId), "userId"), "1", "commented on your post", params("postId", parentId));
        }
        notifyMentions(s, str(body, "message"), parentId != null ? parentId : str(post, "id"));
        return postView(s, post);
    }

    // ---- community posts (the feed, comments, loves, reports, blocks) ----

    /** postId -> users who love it */
    private final Map<String, Set<String>> loves = new HashMap<>();
    /** userId -> users they blocked */
    private final Map<String, Set<String>> blocks = new HashMap<>();
    /** reports: postId, reporter, reason */
    private final List<JsonObject> reports = new ArrayList<>();

    /** GET discussion: one post by id, a post's comments by parentId, or a page of the feed (newest first), less the
     *  posts of users the reader blocked and the posts the reader reported; the feed's own list (it sends similar) keeps
     *  group posts to the reader's own and favourites. */
    public synchronized Object discussion(Session s, Map<String, String> q, int page, int size) {
        if (q.get("id") != null) {
            return postView(s, post(q.get("id")));
        }
        String parentId = q.get("parentId");
        Set<String> blocked = blocks.getOrDefault(s.userId, Set.of());
        List<JsonObject> hits = new ArrayList<>();
        for (int i = groupPosts.size() - 1; i >= 0; i--) {
            JsonObject p = groupPosts.get(i);
            if (java.util.Objects.equals(parentId, str(p, "parentId")) && !blocked.contains(str(p, "userId"))
                    && reports.stream().noneMatch(r -> s.userId.equals(str(r, "reporterId")) && str(p, "id").equals(str(r, "abusivediscussionid")))
                    && (q.get("category") == null || q.get("category").equals(str(p, "category")))
                    && (q.get("groupId") == null || q.get("groupId").equals(str(p, "groupId")))
                    && (q.get("similar") == null || str(p, "groupId") == null || "1".equals(q.get("mine")) || "1".equals(q.get("favorite")))
                    && java.util.Objects.equals(q.get("meal_plan_id"), str(p, "mealPlanId"))
                    && (q.get("userId") == null || q.get("userId").equals(str(p, "userId")))
                    && (q.get("tag") == null || (p.has("tags") && p.getAsJsonArray("tags").toString().contains("\"" + q.get("tag") + "\"")))
                    && (!"1".equals(q.get("mine")) || s.userId.equals(str(p, "userId")))
                    && (!"1".equals(q.get("favorite")) || loves.getOrDefault(str(p, "id"), Set.of()).contains(s.userId))) {
                hits.add(p);
            }
        }
        JsonArray out = new JsonArray();
        hits.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(p -> out.add(postView(s, p)));
        return out;
    }

    /** GET discussion-top: the posts pinned in a group (in every group when none is given). */
    public synchronized JsonArray topPosts(Session s, String groupId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : groupPosts) {
            if (truthy(p.get("pinInGroup")) && (groupId == null || groupId.equals(str(p, "groupId")))) {
                out.add(postView(s, p));
            }
        }
        return out;
    }

    /** GET discussion-recommend-group: public groups the user has not joined. */
    public synchronized JsonArray recommendedGroups(Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) {
            if (truthy(g.get("isPublic")) && !members.get(str(g, "id")).contains(s.userId)) {
                out.add(groupView(s, g));
            }
        }
        return out;
    }

    /** POST/DELETE discussion-love: the user loves a post or takes the love back; amount is the new count. */
    public synchronized JsonObject love(Session s, String postId, boolean on) {
        Set<String> who = loves.computeIfAbsent(str(post(postId), "id"), k -> new LinkedHashSet<>());
        boolean changed = on ? who.add(s.userId) : who.remove(s.userId);
        JsonObject out = new JsonObject();
        out.addProperty("success", changed);
        out.addProperty("amount", who.size());
        return out;
    }

    /** POST discussion-top (result 1 or 0): the group's owner pins or unpins a post of the group. */
    public synchronized JsonObject pin(Session s, String postId, boolean on) {
        JsonObject p = post(postId);
        if (str(p, "groupId") == null || !s.userId.equals(str(group(str(p, "groupId")), "ownerId"))) {
            throw new ApiError(403, "Only the group's moderator can pin its posts.");
        }
        p.addProperty("pinInGroup", on);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    /** POST discussion-close-comment: the author (or the group's owner) closes a post to new comments. */
    public synchronized JsonObject closeComments(Session s, String postId) {
        JsonObject p = post(postId);
        String groupId = str(p, "groupId");
        if (!s.userId.equals(str(p, "userId")) && (groupId == null || !s.userId.equals(str(group(groupId), "ownerId")))) {
            throw new ApiError(403, "Only the author can close this post's comments.");
        }
        p.addProperty("commentClosed", true);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    /** DELETE discussion: the author removes a post (with its comments). */
    public synchronized JsonObject deletePost(Session s, String postId) {
        JsonObject p = post(postId);
        if (!s.userId.equals(str(p, "userId"))) {
            throw new ApiError(403, "Only the author can delete this post.");
        }
        groupPosts.removeIf(x -> postId.equals(str(x, "id")) || postId.equals(str(x, "parentId")));
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("id", postId);
        return out;
    }

    /** POST/DELETE discussion-block: the user's feed leaves out (or shows again) another user's posts. */
    public synchronized JsonObject block(Session s, String userId, boolean on) {
        if (userId == null || !users.containsKey(userId) || userId.equals(s.userId)) {
            throw new ApiError(400, "No such user to block.");
        }
        Set<String> mine = blocks.computeIfAbsent(s.userId, k -> new LinkedHashSet<>());
        JsonObject out = new JsonObject();
        out.addProperty("success", on ? mine.add(userId) : mine.remove(userId));
        return out;
    }

    /** POST abuse: a report of a user's post, kept for the moderators. */
    public synchronized JsonObject reportAbuse(Session s, Map<String, String> f) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            r.addProperty(e.getKey(), e.getValue());
        }
        r.addProperty("reporterId", s.userId);
        reports.add(r);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    // ---- community people: follows, notifications, group search, members, invites and requests, mentions, contacts ----

    /** followerId -> the users they follow */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** userId -> their notifications, newest last */
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    /** postId -> users who viewed it */
    private final Map<String, Set<String>> views = new HashMap<>();

    private JsonObject communityUser(Session s, String userId) {
        JsonObject u = users.get(userId);
        JsonObject out = new JsonObject();
        out.addProperty("id", userId);
        if (u != null) {
            out.addProperty("username", str(u, "username"));
            out.addProperty("name", str(u, "name"));
            out.addProperty("profilePhotoUrl", str(u, "profilePhotoUrl"));
        }
        out.addProperty("isFollowed", follows.getOrDefault(s.userId, Set.of()).contains(userId));
        return out;
    }

    /** Adds a notification of the given Notification type to userId's inbox, sent by s's user. */
    private JsonObject notify(Session s, String userId, String type, String text, JsonObject params) {
        JsonObject n = new JsonObject();
        n.addProperty("id", UUID.randomUUID().toString());
        n.addProperty("senderId", s.userId);
        n.add("sender", communityUser(s, s.userId));
        n.addProperty("text", text);
        n.addProperty("type", type);
        n.addProperty("read", false);
        n.addProperty("updateTime", now());
        n.add("params", params);
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(n);
        return n;
    }

    private static JsonObject params(String key, String value) {
        JsonObject p = new JsonObject();
        p.addProperty(key, value);
        return p;
    }

    /** Mention notifications (type 7) for each @username the text names. */
    private void notifyMentions(Session s, String text, String postId) {
        if (text == null) {
            return;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@([\\w.]*\\w)").matcher(text);
        while (m.find()) {
            String id = userIdByUsername.get(normName(m.group(1)));
            if (id != null && !id.equals(s.userId)) {
                notify(s, id, "7", "mentioned you", params("postId", postId));
            }
        }
    }

    /** POST/DELETE user-follow: the user follows followeeId or stops. */
    public synchronized JsonObject follow(Session s, String followeeId, boolean on) {
        if (followeeId == null || !users.containsKey(followeeId) || followeeId.equals(s.userId)) {
            throw new ApiError(400, "No such user to follow.");
        }
        Set<String> mine = follows.computeIfAbsent(s.userId, k -> new LinkedHashSet<>());
        return basic(on ? mine.add(followeeId) : mine.remove(followeeId), 0, null);
    }

    /** POST user-accept-invitation: the invited user and inviterId, who sent the link, follow each other. */
    public synchronized JsonObject acceptInvitation(Session s, String inviterId) {
        follow(s, inviterId, true);
        follows.computeIfAbsent(inviterId, k -> new LinkedHashSet<>()).add(s.userId);
        return basic(true, 0, null);
    }

    /** DELETE user-follower: followerId stops following the user. */
    public synchronized JsonObject removeFollower(Session s, String followerId) {
        return basic(follows.getOrDefault(followerId, new LinkedHashSet<>()).remove(s.userId), 0, null);
    }

    /** GET user-follow: type 1 the users who follow userId, type 2 those userId follows; names holding searchKey, paged. */
    public synchronized JsonArray followList(Session s, String userId, String type, String searchKey, int page, int size) {
        List<String> ids = new ArrayList<>();
        if ("2".equals(type)) {
            ids.addAll(follows.getOrDefault(userId, Set.of()));
        } else {
            for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
                if (e.getValue().contains(userId)) {
                    ids.add(e.getKey());
                }
            }
        }
        JsonArray out = new JsonArray();
        String key = normName(searchKey);
        ids.stream().map(id -> communityUser(s, id))
                .filter(u -> normName(str(u, "username") + " " + str(u, "name")).contains(key))
                .skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(out::add);
        return out;
    }

    /** GET notification: one page of the user's inbox, newest first. */
    public synchronized JsonArray notifications(Session s, int page, int size) {
        List<JsonObject> mine = new ArrayList<>(notifications.getOrDefault(s.userId, List.of()));
        java.util.Collections.reverse(mine);
        JsonArray out = new JsonArray();
        mine.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(out::add);
        return out;
    }

    /** PUT notification: marks the listed notifications (or all) read. */
    public synchronized JsonObject markNotificationsRead(Session s, JsonObject body) {
        Set<String> ids = new HashSet<>();
        if (body.has("read") && body.get("read").isJsonArray()) {
            body.getAsJsonArray("read").forEach(e -> ids.add(e.getAsString()));
        }
        boolean all = truthy(body.get("all"));
        for (JsonObject n : notifications.getOrDefault(s.userId, List.of())) {
            if (all || ids.contains(str(n, "id"))) {
                n.addProperty("read", true);
            }
        }
        return basic(true, 0, null);
    }

    /** GET discussion-group-category: the categories the groups are filed under (a group's categoryId; the app's groups carry none). */
    public synchronized JsonArray groupCategories() {
        JsonArray out = new JsonArray();
        groups.values().stream().map(g -> str(g, "categoryId")).filter(id -> id != null).distinct().forEach(id -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("name", id);
            out.add(c);
        });
        return out;
    }

    /** GET discussion-group-search: groups whose names hold searchKey (and of the category, when given), paged. */
    public synchronized JsonArray searchGroups(Session s, String searchKey, String categoryId, int page, int size) {
        String key = normName(searchKey);
        JsonArray out = new JsonArray();
        groups.values().stream()
                .filter(g -> normName(str(g, "name")).contains(key))
                .filter(g -> categoryId == null || categoryId.isEmpty() || categoryId.equals(str(g, "categoryId")))
                .skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(g -> out.add(groupView(s, g)));
        return out;
    }

    /** GET discussion-group-member: a group's members whose names hold searchKey, paged; its owner is marked. */
    public synchronized JsonArray groupMembers(Session s, String groupId, String searchKey, int page, int size) {
        JsonArray out = new JsonArray();
        String key = normName(searchKey);
        JsonObject g = group(groupId);
        members.get(str(g, "id")).stream().map(id -> communityUser(s, id))
                .peek(u -> u.addProperty("isOwner", str(u, "id").equals(str(g, "ownerId"))))
                .filter(u -> normName(str(u, "username") + " " + str(u, "name")).contains(key))
                .skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(out::add);
        return out;
    }

    /** POST discussion-invite-group: a member invites userId; the invitee gets a group invite (type 5). */
    public synchronized JsonObject inviteToGroup(Session s, String userId, String groupId) {
        JsonObject g = group(groupId);
        if (!members.get(groupId).contains(s.userId) || !users.containsKey(userId)) {
            throw new ApiError(403, "You can't invite this user to the group.");
        }
        JsonObject p = params("groupId", groupId);
        p.addProperty("groupName", str(g, "name"));
        notify(s, userId, "5", "invited you to " + str(g, "name"), p);
        return basic(true, 0, null);
    }

    /** POST discussion-invite-reply: result 1 takes up a group invite (the user joins), any other declines it. */
    public synchronized JsonObject replyGroupInvite(Session s, String notificationId, int result) {
        JsonObject n = ownNotification(s, notificationId);
        n.addProperty("read", true);
        if (result == 1) {
            join(n.getAsJsonObject("params").get("groupId").getAsString(), s.userId);
        }
        return basic(true, 0, null);
    }

    /** GET discussion-group-apply: the open requests to join a group its owner runs. */
    public synchronized JsonArray groupApplies(Session s, String groupId, int page, int size) {
        JsonArray out = new JsonArray();
        notifications.getOrDefault(s.userId, List.of()).stream()
                .filter(n -> "3".equals(str(n, "type")) && groupId.equals(n.getAsJsonObject("params").get("groupId").getAsString()))
                .skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(out::add);
        return out;
    }

    /** POST discussion-group-apply: the owner answers a join request (1 lets the user in); the user hears the result (type 4). */
    public synchronized Map<String, Boolean> replyGroupApply(Session s, String notificationId, int result) {
        JsonObject n = ownNotification(s, notificationId);
        String groupId = n.getAsJsonObject("params").get("groupId").getAsString();
        String userId = str(n, "senderId");
        n.addProperty("read", true);
        applies.getOrDefault(groupId, new HashSet<>()).remove(userId);
        if (result == 1) {
            join(groupId, userId);
        }
        JsonObject p = params("groupId", groupId);
        p.addProperty("num", result);
        notify(s, userId, "4", result == 1 ? "accepted your request" : "declined your request", p);
        return Map.of("success", true);
    }

    private JsonObject ownNotification(Session s, String notificationId) {
        for (JsonObject n : notifications.getOrDefault(s.userId, List.of())) {
            if (str(n, "id").equals(notificationId)) {
                return n;
            }
        }
        throw new ApiError(404, "No notification " + notificationId);
    }

    /** GET discussion-mention: users whose usernames start with prefix. */
    public synchronized JsonArray mentionUsers(Session s, String prefix) {
        String key = normName(prefix);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : userIdByUsername.entrySet()) {
            if (e.getKey().startsWith(key) && !e.getValue().equals(s.userId)) {
                out.add(communityUser(s, e.getValue()));
            }
        }
        return out;
    }

    /** GET discussion-love: whether the user loves the post, by its id. */
    public synchronized Map<String, Boolean> loveStatus(Session s, String postId) {
        return Map.of(str(post(postId), "id"), loves.getOrDefault(postId, Set.of()).contains(s.userId));
    }

    /** GET discussion-love-users / discussion-comment-users: the first users who loved or commented on a post. */
    public synchronized JsonArray postUsers(Session s, String postId, boolean lovers, int size) {
        Set<String> ids = new LinkedHashSet<>();
        if (lovers) {
            ids.addAll(loves.getOrDefault(str(post(postId), "id"), Set.of()));
        } else {
            groupPosts.stream().filter(p -> postId.equals(str(p, "parentId"))).forEach(p -> ids.add(str(p, "userId")));
        }
        JsonArray out = new JsonArray();
        ids.stream().limit(size).forEach(id -> out.add(communityUser(s, id)));
        return out;
    }

    /** POST discussion-view: counts the user's view of a post. */
    public synchronized JsonObject viewPost(Session s, String postId) {
        Set<String> who = views.computeIfAbsent(str(post(postId), "id"), k -> new LinkedHashSet<>());
        who.add(s.userId);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("amount", who.size());
        return out;
    }

    /** POST contact-list-match: the device's contacts that have accounts (by email or phone) and those that do not. */
    public synchronized JsonObject matchContacts(Session s, JsonObject body) {
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonObject c : objects(body.get("contact"))) {
            String found = null;
            for (JsonObject u : users.values()) {
                String phone = normPhone(str(c, "phone"));
                if ((str(c, "email") != null && normEmail(str(c, "email")).equals(normEmail(str(u, "email"))))
                        || (!phone.isEmpty() && phone.equals(normPhone(str(u, "phone"))))) {
                    found = str(u, "id");
                }
            }
            if (found != null && !found.equals(s.userId)) {
                JsonObject u = communityUser(s, found);
                u.add("contact", c);
                valid.add(u);
            } else if (found == null) {
                invalid.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("deviceId", str(body, "deviceId"));
        out.addProperty("userId", s.userId);
        out.addProperty("validUsers", valid.toString());
        out.addProperty("invalidUsers", invalid.toString());
        out.addProperty("expired", false);
        return out;
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    private JsonObject post(String postId) {
        for (JsonObject p : groupPosts) {
            if (str(p, "id").equals(postId)) {
                return p;
            }
        }
        throw new ApiError(404, "No post " + postId);
    }

    /** A post as the asker sees it: its author, whether the asker loves it, its love and comment counts. */
    private JsonObject postView(Session s, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("seq");
        JsonObject author = users.get(str(p, "userId"));
        JsonObject user = new JsonObject();
        user.addProperty("id", str(p, "userId"));
        if (author != null) {
            user.addProperty("username", str(author, "username"));
            user.addProperty("name", str(author, "name"));
            user.addProperty("profilePhotoUrl", str(author, "profilePhotoUrl"));
        }
        user.addProperty("isFollowed", follows.getOrDefault(s.userId, Set.of()).contains(str(p, "userId")));
        user.addProperty("blocked", blocks.getOrDefault(s.userId, Set.of()).contains(str(p, "userId")));
        out.add("user", user);
        Set<String> who = loves.getOrDefault(str(p, "id"), Set.of());
        out.addProperty("isLove", who.contains(s.userId));
        out.addProperty("isFavorite", favorites.getOrDefault(s.userId, Set.of()).contains("4/" + str(p, "id")));
        out.addProperty("loveAmount", who.size());
        out.addProperty("commentAmount", groupPosts.stream().filter(x -> str(p, "id").equals(str(x, "parentId"))).count());
        String groupId = str(p, "groupId");
        if (groupId != null && groups.containsKey(groupId)) {
            // The post's group as the reader sees it: its owner moderates it.
            JsonObject group = groupView(s, groups.get(groupId));
            group.addProperty("isModerator", s.userId.equals(str(group, "ownerId")));
            out.add("group", group);
        }
        return out;
    }

    private JsonObject group(String groupId) {
        JsonObject g = groupId == null ? null : groups.get(groupId);
        if (g == null) {
            throw new ApiError(404, "No group " + groupId);
        }
        return g;
    }

    private void join(String groupId, String userId) {
        if (members.computeIfAbsent(groupId, k -> new LinkedHashSet<>()).add(userId)) {
            joinedAt.put(groupId + "/" + userId, groupPosts.size());
        }
    }

    private JsonObject groupView(Session s, JsonObject g) {
        JsonObject out = g.deepCopy();
        Set<String> in = members.get(str(g, "id"));
        out.addProperty("isJoined", in.contains(s.userId));
        out.addProperty("memberAmount", in.size());
        return out;
    }

    // ---- recipes (custom recipes by id, their ratings and favourites; the recipe hub's recipes) ----

    /** Custom recipes by id (Recipe fields, ingredients with their IngredientSource ordinal). */
    private final Map<String, JsonObject> recipes = new LinkedHashMap<>();
    /** recipeId -> userId -> rating, for custom ("r/") and hub ("s/") recipes */
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>();
    /** userId -> "type/goal" favourites (type 2 a custom recipe, 5 a hub recipe) */
    private final Map<String, Set<String>> favorites = new HashMap<>();
    /** The recipe hub's recipes (SpoonacularRecipe fields) by id, each with its "sections". */
    private final Map<String, JsonObject> hubRecipes = new LinkedHashMap<>();
    /** IngredientSource in its order: the app sends the names and reads the ordinals. */
    private static final List<String> INGREDIENT_SOURCES = List.of("INTERNAL", "V5", "CUSTOM", "RECIPE",
            "CUSTOM_RECIPE", "SPOONACULAR_RECIPE", "SPOONACULAR");

    {
        hubRecipe("Overnight Oats", List.of("featured", "breakfast"), "breakfast", "American", "vegetarian", "dairy", 320, 12, 9, 48);
        hubRecipe("Veggie Omelette", List.of("breakfast"), "breakfast", "French", "vegetarian", "egg", 250, 17, 18, 6);
        hubRecipe("Banana Pancakes", List.of("breakfast", "featured"), "breakfast", "American", "vegetarian", "gluten", 380, 10, 8, 64);
        hubRecipe("Chicken Stir Fry", List.of("featured", "dinner"), "main course", "Chinese", "dairy free", "soy", 450, 38, 14, 40);
        hubRecipe("Lentil Curry", List.of("dinner"), "main course", "Indian", "vegan", "", 410, 21, 9, 58);
        hubRecipe("Salmon Tacos", List.of("dinner", "featured"), "main course", "Mexican", "pescatarian", "fish", 520, 34, 22, 44);
        hubRecipe("Green Smoothie", List.of("smoothies", "featured"), "beverage", "American", "vegan", "", 180, 4, 2, 38);
        hubRecipe("Berry Protein Smoothie", List.of("smoothies"), "beverage", "American", "vegetarian", "dairy", 240, 20, 4, 30);
    }

    /** Adds one recipe to the hub (tests add their own the same way) and returns its id. */
    public synchronized String hubRecipe(String name, List<String> sections, String dishType, String cuisine,
            String diet, String allergy, double calories, double protein, double fat, double carbs) {
        JsonObject r = new JsonObject();
        String id = String.valueOf(1000 + hubRecipes.size());
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("servings", 2);
        r.addProperty("prepTime", 10);
        r.addProperty("cookTime", 15);
        r.addProperty("totalTime", 25);
        r.add("dishTypes", array(List.of(dishType)));
        r.add("cuisines", array(List.of(cuisine)));
        r.add("diets", array(List.of(diet)));
        r.add("allergies", array(allergy.isEmpty() ? List.of() : List.of(allergy)));
        r.add("direction", array(List.of("Prepare the ingredients.", "Cook and serve.")));
        r.addProperty("calories", calories);
        r.addProperty("protein", protein);
        r.addProperty("totalFat", fat);
        r.addProperty("carbs", carbs);
        r.add("sections", array(sections));
        hubRecipes.put(id, r);
        return id;
    }

    /** POST recipe: a RecipeRequest creates the caller's recipe, or updates it when its id is the caller's. */
    public synchronized JsonObject saveRecipe(Session s, JsonObject body) {
        String name = str(body, "name");
        if (name == null || name.isBlank()) {
            throw new ApiError(400, "A recipe needs a name.");
        }
        String id = str(body, "id");
        JsonObject old = id == null ? null : recipes.get(id);
        if (old != null && !s.userId.equals(str(old, "ownerId"))) {
            throw new ApiError(403, "This recipe is not yours.");
        }
        JsonObject r = body.deepCopy();
        r.addProperty("id", id == null || id.isEmpty() ? UUID.randomUUID().toString() : id);
        r.addProperty("ownerId", s.userId);
        r.addProperty("userId", s.userId);
        r.remove("isSynced");
        r.remove("isFavorite");
        r.remove("userRating");
        JsonArray ingredients = new JsonArray();
        for (JsonObject i : objects(body.get("ingredients"))) {
            JsonObject item = i.deepCopy();
            String source = str(i, "source");
            int ordinal = INGREDIENT_SOURCES.indexOf(source);
            item.addProperty("source", ordinal >= 0 ? ordinal : source == null ? 2 : Integer.parseInt(source));
            if (str(item, "recipe_id") != null) {
                item.addProperty("id", str(item, "recipe_id"));
            }
            ingredients.add(item);
        }
        r.add("ingredients", ingredients);
        recipes.put(str(r, "id"), r);
        return recipeView(s, r);
    }

    /** GET recipe: any recipe not deleted (the community opens others' recipes), as the caller sees it. */
    public synchronized JsonObject getRecipe(Session s, String id) {
        JsonObject r = id == null ? null : recipes.get(id);
        if (r == null || truthy(r.get("isDeleted"))) {
            throw new ApiError(404, "No recipe " + id);
        }
        return recipeView(s, r);
    }

    /** DELETE recipe: the owner's recipe is marked deleted. */
    public synchronized JsonObject deleteRecipe(Session s, String id) {
        JsonObject r = id == null ? null : recipes.get(id);
        if (r == null || !s.userId.equals(str(r, "ownerId"))) {
            throw new ApiError(404, "No recipe " + id + " of yours.");
        }
        r.addProperty("isDeleted", true);
        return posted(id);
    }

    /** POST raterecipe: the caller's rating (1 to 5) of a recipe; answers the new average. */
    public synchronized Map<String, String> rateRecipe(Session s, String recipeId, int rate) {
        getRecipe(s, recipeId);
        return rate(s, "r/" + recipeId, rate);
    }

    /** POST rate-spoonacular-recipe: the caller's rating of a hub recipe; answers the new average. */
    public synchronized Map<String, String> rateHubRecipe(Session s, String id, int rate) {
        hub(id);
        return rate(s, "s/" + id, rate);
    }

    private Map<String, String> rate(Session s, String key, int rate) {
        if (rate < 1 || rate > 5) {
            throw new ApiError(400, "A rating is 1 to 5.");
        }
        Map<String, Integer> byUser = ratings.computeIfAbsent(key, k -> new HashMap<>());
        byUser.put(s.userId, rate);
        Map<String, String> out = new HashMap<>();
        out.put("average_rating", String.valueOf(average(key)));
        out.put("rating_count", String.valueOf(byUser.size()));
        return out;
    }

    private double average(String key) {
        Map<String, Integer> byUser = ratings.getOrDefault(key, Map.of());
        return byUser.isEmpty() ? 0.0 : byUser.values().stream().mapToInt(Integer::intValue).average().orElse(0.0);
    }

    /** POST/DELETE favorite: goal is a recipe id, type 2 a custom recipe, 5 a hub recipe. */
    public synchronized JsonObject favorite(Session s, String goal, String type, boolean add) {
        if ("5".equals(type)) {
            hub(goal);
        } else if ("2".equals(type)) {
            getRecipe(s, goal);
        }
        Set<String> mine = favorites.computeIfAbsent(s.userId, k -> new LinkedHashSet<>());
        if (add) {
            mine.add(type + "/" + goal);
        } else {
            mine.remove(type + "/" + goal);
        }
        return posted(goal);
    }

    /** GET recipe-hub-v2?favorites=true: the caller's favourite hub recipes. */
    public synchronized JsonArray favoriteHubRecipes(Session s) {
        JsonArray out = new JsonArray();
        for (String f : favorites.getOrDefault(s.userId, Set.of())) {
            if (f.startsWith("5/") && hubRecipes.containsKey(f.substring(2))) {
                out.add(hubView(s, hubRecipes.get(f.substring(2))));
            }
        }
        return out;
    }

    /**
     * GET recipe-hub-v2: the hub's sections (RecipeHubData): the first featured recipe as a
     * "recipe-object", then the caller's favourites (kept even when empty, so a first favourite
     * fills it) and each section's recipes as a "recipe-array".
     */
    public synchronized JsonArray recipeHub(Session s) {
        JsonArray out = new JsonArray();
        for (String section : List.of("featured", "favorites", "breakfast", "dinner", "smoothies")) {
            JsonArray recipes = recipeSection(s, section, 10);
            if (recipes.isEmpty() && !section.equals("favorites")) {
                continue;
            }
            JsonObject hub = new JsonObject();
            hub.addProperty("name", section.substring(0, 1).toUpperCase(Locale.ROOT) + section.substring(1));
            hub.addProperty("type", section.equals("featured") ? "recipe-object" : "recipe-array");
            hub.add("data", section.equals("featured") ? recipes.get(0) : recipes);
            out.add(hub);
        }
        return out;
    }

    /** GET recipe-section: the hub's recipes of one section (featured, favorites, breakfast, dinner, smoothies), size at most. */
    public synchronized JsonArray recipeSection(Session s, String section, int size) {
        JsonArray out = new JsonArray();
        if ("favorites".equals(section)) {
            favoriteHubRecipes(s).asList().stream().limit(size).forEach(out::add);
            return out;
        }
        for (JsonObject r : hubRecipes.values()) {
            if (out.size() < size && r.getAsJsonArray("sections").contains(new JsonPrimitive(nz(section)))) {
                out.add(hubView(s, r));
            }
        }
        return out;
    }

    /** The recipe filters' types as the app names them, with the hub recipe field each reads. */
    private static final Map<String, String> FILTER_FIELDS = Map.of("Dish", "dishTypes", "Cuisine", "cuisines",
            "Diet", "diets", "Allergy", "allergies");

    /** GET recipe-filters: each filter type (Dish, Cuisine, Diet, Allergy) with the values the hub's recipes hold. */
    public synchronized JsonArray recipeFilters() {
        JsonArray out = new JsonArray();
        for (String type : List.of("Dish", "Cuisine", "Diet", "Allergy")) {
            Set<String> values = new java.util.TreeSet<>();
            for (JsonObject r : hubRecipes.values()) {
                for (JsonElement v : r.has(FILTER_FIELDS.get(type)) ? r.getAsJsonArray(FILTER_FIELDS.get(type)) : new JsonArray()) {
                    values.add(v.getAsString());
                }
            }
            JsonObject filter = new JsonObject();
            filter.addProperty("type", type);
            filter.addProperty("isMulti", !type.equals("Diet"));
            JsonArray data = new JsonArray();
            values.forEach(data::add);
            filter.add("data", data);
            out.add(filter);
        }
        return out;
    }

    /**
     * GET search-recipe-by-spoonacular: hub recipes whose name holds every word of the query and that
     * meet each filter[key]=values (comma-separated; key a list field: dishTypes, cuisines and diets must hold
     * one of the values, allergies none); 10 a page.
     */
    public synchronized JsonArray searchHubRecipes(Session s, String query, Map<String, String> q, int page) {
        String[] words = nz(query).trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : hubRecipes.values()) {
            boolean ok = true;
            for (String w : words) {
                ok &= str(r, "name").toLowerCase(Locale.ROOT).contains(w);
            }
            for (Map.Entry<String, String> f : q.entrySet()) {
                if (!f.getKey().startsWith("filter[")) {
                    continue;
                }
                String key = FILTER_FIELDS.getOrDefault(f.getKey().substring(7, f.getKey().length() - 1),
                        f.getKey().substring(7, f.getKey().length() - 1));
                boolean holds = false;
                for (JsonElement v : r.has(key) ? r.getAsJsonArray(key) : new JsonArray()) {
                    for (String want : f.getValue().split(",")) {
                        holds |= v.getAsString().equalsIgnoreCase(want.trim());
                    }
                }
                ok &= key.equals("allergies") != holds;
            }
            if (ok) {
                hits.add(r);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * 10; i < Math.min(hits.size(), Math.max(1, page) * 10); i++) {
            out.add(hubView(s, hits.get(i)));
        }
        return out;
    }

    /** GET spoonacular-recipe: one hub recipe with the caller's rating and favourite. */
    public synchronized JsonObject hubRecipeDetails(Session s, String id) {
        return hubView(s, hub(id));
    }

    private JsonObject hub(String id) {
        JsonObject r = id == null ? null : hubRecipes.get(id);
        if (r == null) {
            throw new ApiError(404, "No recipe " + id);
        }
        return r;
    }

    private JsonObject hubView(Session s, JsonObject r) {
        JsonObject out = r.deepCopy();
        out.remove("sections");
        String key = "s/" + str(r, "id");
        out.addProperty("averageRating", average(key));
        out.addProperty("userRating", ratings.getOrDefault(key, Map.of()).getOrDefault(s.userId, 0));
        out.addProperty("isFavorite", favorites.getOrDefault(s.userId, Set.of()).contains("5/" + str(r, "id")));
        return out;
    }

    private JsonObject recipeView(Session s, JsonObject r) {
        JsonObject out = r.deepCopy();
        String key = "r/" + str(r, "id");
        out.addProperty("averageRating", average(key));
        out.addProperty("userRating", ratings.getOrDefault(key, Map.of()).getOrDefault(s.userId, 0));
        out.addProperty("isFavorite", favorites.getOrDefault(s.userId, Set.of()).contains("2/" + str(r, "id")));
        return out;
    }

    private static JsonObject posted(String id) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("id", id);
        return out;
    }

    private static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    // ---- settings and Pro: promo codes, restore, Fitbit ----

    /** Promo codes the server knows (code, case-insensitive, to the store product it unlocks). */
    private final Map<String, String> promoCodes = new HashMap<>();
    /** The promo code each user has applied. */
    private final Map<String, String> appliedPromo = new HashMap<>();
    /** The Fitbit tokens each user linked (FitbitResponse). */
    private final Map<String, JsonObject> fitbitLinks = new HashMap<>();

    /** Adds a promo code that unlocks the store product sku. */
    public synchronized void addPromoCode(String code, String sku) {
        promoCodes.put(code.trim().toUpperCase(Locale.ROOT), sku);
    }

    /** POST promo: applies a known code for the caller and answers its PromoCode (sku, code). */
    public synchronized JsonObject applyPromo(Session s, String code) {
        String key = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        String sku = promoCodes.get(key);
        if (sku == null) {
            throw new ApiError(400, "This promo code is not valid.");
        }
        appliedPromo.put(s.userId, key);
        JsonObject out = new JsonObject();
        out.addProperty("sku", sku);
        out.addProperty("code", key);
        return out;
    }

    /** DELETE promo: the caller's applied code is dropped. */
    /** Users made Pro by a test's own call (the syncs answer their subscription as Pro). */
    private final Set<String> proUsers = new HashSet<>();

    public synchronized void setPro(String userId) {
        proUsers.add(userId);
    }

    /** Users whose syncs ask the device to restore its store purchases, until it does (a test's own call). */
    private final Set<String> restoreAsked = new HashSet<>();

    public synchronized void askRestore(String userId) {
        restoreAsked.add(userId);
    }

    public synchronized void deletePromo(Session s) {
        appliedPromo.remove(s.userId);
    }

    public synchronized String appliedPromo(String userId) {
        return appliedPromo.get(userId);
    }

    /**
     * POST restore-history: the receipts the device sends are checked against the store's
     * purchases (the store stand-in's); a paid one makes the caller Pro. The answer is the
     * caller's subscription as the server knows it.
     */
    public synchronized JsonObject restoreHistory(Session s, JsonObject restoreInfo) {
        for (JsonObject receipt : objects(restoreInfo.get("data"))) {
            if (receipt.has("purchaseToken") && HostPlayStore.isPaid(receipt.get("purchaseToken").getAsString())) {
                proUsers.add(s.userId);
            }
        }
        restoreAsked.remove(s.userId);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("userId", s.userId);
        subscription.addProperty("pro", proUsers.contains(s.userId));
        subscription.addProperty("needRestore", false);
        return subscription;
    }

    /** POST fitbitsync: links the caller's Fitbit tokens and answers them. */
    public synchronized JsonObject fitbitSync(Session s, JsonObject tokens) {
        if (tokens == null || !tokens.has("accessToken") || tokens.get("accessToken").isJsonNull()) {
            throw new ApiError(400, "Missing Fitbit access token.");
        }
        fitbitLinks.put(s.userId, tokens.deepCopy());
        return tokens;
    }

    /** POST fitbitlogout: unlinks the caller's Fitbit account. */
    public synchronized JsonObject fitbitLogout(Session s) {
        JsonObject removed = fitbitLinks.remove(s.userId);
        return removed == null ? new JsonObject() : removed;
    }

    public synchronized JsonObject fitbitLink(String userId) {
        return fitbitLinks.get(userId);
    }

    /** POST sync-fitbit-only: the activities read from a linked Fitbit account (none reach here). */
    public synchronized JsonObject syncFitbitOnly(Session s) {
        if (!fitbitLinks.containsKey(s.userId)) {
            throw new ApiError(400, "Fitbit is not connected.");
        }
        JsonObject out = new JsonObject();
        out.add("trackerItem", new JsonArray());
        out.addProperty("modified", System.currentTimeMillis() / 1000L);
        return out;
    }

    // ---- home: tracking streaks, banner experiments ----

    /** userId -> the longest streak recorded (POST track-streak action=record) */
    private final Map<String, Integer> streakRecords = new HashMap<>();
    /** userId -> the banner experiments (GLPExperimentParam fields) this user is in */
    private final Map<String, JsonArray> banners = new HashMap<>();
    /** userId + "/" + experiment id -> the price variants of that experiment this user is in */
    private final Map<String, JsonArray> experiments = new HashMap<>();
    /** userId -> the Smart Search price variants this user is in */
    private final Map<String, JsonArray> priceVariants = new HashMap<>();

    /**
     * The days up to today (or up to yesterday, while today has nothing yet) in a row on which the user's synced
     * tracker items stand; each entry is a day as yyyy-MM-dd, newest first.
     */
    private List<java.time.LocalDate> streakDays(String userId) {
        Set<java.time.LocalDate> tracked = new HashSet<>();
        for (Row row : rows.getOrDefault(userId, Map.of()).getOrDefault("trackerItem", new LinkedHashMap<>()).values()) {
            JsonElement date = row.json.get("trackerDate");
            if (!truthy(row.json.get("isDeleted")) && date != null && date.isJsonPrimitive() && date.getAsString().length() >= 10) {
                tracked.add(java.time.LocalDate.parse(date.getAsString().substring(0, 10)));
            }
        }
        List<java.time.LocalDate> days = new ArrayList<>();
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!tracked.contains(day)) {
            day = day.minusDays(1);
        }
        while (tracked.contains(day)) {
            days.add(day);
            day = day.minusDays(1);
        }
        return days;
    }

    /**
     * GET track-streak: the caller's current streak (StreakInfoOptional fields), its record and the percentile of
     * users whose current streak is shorter; 404 while the user has no streak.
     */
    public synchronized JsonObject streak(Session s) {
        List<java.time.LocalDate> days = streakDays(s.userId);
        if (days.isEmpty()) {
            throw new ApiError(404, "No tracking streaks for this user");
        }
        int shorter = 0;
        for (String other : users.keySet()) {
            if (!other.equals(s.userId) && streakDays(other).size() < days.size()) {
                shorter++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("started", days.get(days.size() - 1) + " 00:00:00");
        out.addProperty("length", days.size());
        out.addProperty("user_id", s.userId);
        out.addProperty("percentile", users.size() <= 1 ? 0.0 : 100.0 * shorter / (users.size() - 1));
        out.addProperty("record_length", streakRecords.getOrDefault(s.userId, 0));
        return out;
    }

    /** POST track-streak: action "record" keeps count as the caller's record when it is longer; answers the streak. */
    public synchronized JsonObject trackStreak(Session s, String action, int count) {
        if (!"record".equals(action)) {
            throw new ApiError(400, "Unknown streak action " + action);
        }
        streakRecords.merge(s.userId, count, Math::max);
        JsonObject out = streakDays(s.userId).isEmpty() ? new JsonObject() : streak(s);
        out.addProperty("user_id", s.userId);
        out.addProperty("record_length", streakRecords.get(s.userId));
        return out;
    }

    /** The banner experiments a user is put in (the experiment set-up, which has no endpoint of its own). */
    public synchronized void setBanners(String userId, JsonArray experiments) {
        banners.put(userId, experiments.deepCopy());
    }

    /** GET banners: the caller's banner experiments. */
    public synchronized JsonArray banners(Session s) {
        return banners.getOrDefault(s.userId, new JsonArray()).deepCopy();
    }

    /** The price variants a user is put in for one experiment (the experiment set-up, which has no endpoint of its own). */
    public synchronized void setExperiment(String userId, int id, JsonArray variants) {
        experiments.put(userId + "/" + id, variants.deepCopy());
    }

    /** GET experiment?id=: the caller's variants of that experiment; none while the caller is in none. */
    public synchronized JsonArray experiment(Session s, int id) {
        return experiments.getOrDefault(s.userId + "/" + id, new JsonArray()).deepCopy();
    }

    /** The Smart Search price variants a user is put in (the experiment set-up, which has no endpoint of its own). */
    public synchronized void setPriceVariant(String userId, JsonArray variants) {
        priceVariants.put(userId, variants.deepCopy());
    }

    /** GET price-variant: the caller's Smart Search variants; none while the caller is in none. */
    public synchronized JsonArray priceVariant(Session s) {
        return priceVariants.getOrDefault(s.userId, new JsonArray()).deepCopy();
    }

    // ---- helpers ----

    private Session issueCredentials(String userId) {
        String authId = UUID.randomUUID().toString();
        String secret = randomToken(24);
        credentials.put(authId, new String[]{userId, sha256(secret)});
        return new Session(userId, authId, secret);
    }

    private static JsonObject selfView(JsonObject user, Session s) {
        JsonObject out = user.deepCopy();
        out.addProperty("authId", s.authId);
        out.addProperty("authSecret", s.secret);
        return out;
    }

    private static JsonObject publicView(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String f : PRIVATE_FIELDS) {
            out.remove(f);
        }
        return out;
    }

    private static JsonObject basic(boolean success, int errCode, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("status", success ? "success" : "fail");
        r.addProperty("message", message);
        r.addProperty("errCode", errCode);
        if (!success) {
            r.addProperty("errMessage", message);
        }
        return r;
    }

    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** true, "true", 1 and "1" count as true, as the app's BooleanAdapter reads them. */
    static boolean truthy(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        String v = p.getAsString().trim();
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String normEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String normName(String name) {
        return name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
    }

    private static String normPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String hashPassword(String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return Base64.getEncoder().encodeToString(salt) + ":" + pbkdf2(password, salt);
    }

    private static boolean checkPassword(String password, String stored) {
        if (stored == null) {
            return false;
        }
        String[] parts = stored.split(":", 2);
        String actual = pbkdf2(password, Base64.getDecoder().decode(parts[0]));
        return MessageDigest.isEqual(actual.getBytes(StandardCharsets.UTF_8), parts[1].getBytes(StandardCharsets.UTF_8));
    }

    // ---- meal plans (plans by id with their items, who follows which from what day, the ticked groceries) ----

    /** Meal plans by id: the MealPlanRequest fields, ownerId, created/updated, isDeleted. */
    private final Map<String, JsonObject> mealPlans = new LinkedHashMap<>();
    /** planId -> userId -> start date (as sent), for the users who follow the plan. */
    private final Map<String, Map<String, String>> planFollowers = new HashMap<>();
    /** The request's item lists, each with the ItemType the app stores it under and the list MealPlan reads. */
    private static final String[][] PLAN_ITEM_LISTS = {
            {"mealItems", "1", "foods"}, {"mealItems_spoonacular", "2", "recipes"},
            {"mealItems_their", "3", "customFoods"}, {"mealItems_their_recipe", "0", "customRecipes"}};

    /** POST meal-plan (create) and PUT meal-plan (update, the owner's only): answers {"id"}; a plan needs a title. */
    public synchronized JsonObject saveMealPlan(Session s, JsonObject body, boolean update) {
        String title = str(body, "title");
        if (title == null || title.isBlank()) {
            throw new ApiError(400, "A meal plan needs a title.");
        }
        String id = update ? str(body, "mealPlanId") : UUID.randomUUID().toString();
        JsonObject old = id == null ? null : mealPlans.get(id);
        if (update && (old == null || !s.userId.equals(str(old, "ownerId")) || truthy(old.get("isDeleted")))) {
            throw new ApiError(404, "No meal plan " + id + " of yours.");
        }
        JsonObject plan = body.deepCopy();
        plan.remove("mealPlanId");
        plan.addProperty("id", id);
        plan.addProperty("ownerId", s.userId);
        plan.addProperty("created", old == null ? now() : str(old, "created"));
        plan.addProperty("updated", now());
        if (plan.get("imageBase64") == null || plan.get("imageBase64").isJsonNull()) {
            plan.addProperty("image", old == null ? "" : nz(str(old, "image")));
        } else {
            plan.addProperty("image", str(plan, "imageBase64").isEmpty() ? "" : "stub://meal-plan/" + id);
        }
        plan.remove("imageBase64");
        mealPlans.put(id, plan);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    /** DELETE meal-plan: the owner's plan is marked deleted and its followers drop it. */
    public synchronized JsonObject deleteMealPlan(Session s, String id) {
        JsonObject plan = id == null ? null : mealPlans.get(id);
        if (plan == null || !s.userId.equals(str(plan, "ownerId"))) {
            throw new ApiError(404, "No meal plan " + id + " of yours.");
        }
        plan.addProperty("isDeleted", true);
        planFollowers.remove(id);
        return posted(id);
    }

    /** GET meal-plan?id=: one plan not deleted, with its items and the caller's start date. */
    public synchronized JsonObject getMealPlan(Session s, String id) {
        JsonObject plan = id == null ? null : mealPlans.get(id);
        if (plan == null || truthy(plan.get("isDeleted"))) {
            throw new ApiError(404, "No meal plan " + id);
        }
        return mealPlanView(s, plan);
    }

    /**
     * GET meal-plan?category=&page=: mine (created or followed), following, newest, popular (most followers) or
     * featured (public plans with items); pages of 20 from page 1. Others' plans count as public.
     */
    public synchronized JsonArray mealPlans(Session s, String category, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plan : mealPlans.values()) {
            if (truthy(plan.get("isDeleted"))) {
                continue;
            }
            boolean mine = s.userId.equals(str(plan, "ownerId"));
            boolean following = planFollowers.getOrDefault(str(plan, "id"), Map.of()).containsKey(s.userId);
            boolean keep;
            switch (nz(category)) {
                case "mine": keep = mine || following; break;
                case "following": keep = following; break;
                case "featured": keep = !mine && itemCount(plan) > 0; break;
                default: keep = !mine;
            }
            if (keep) {
                found.add(plan);
            }
        }
        if ("popular".equals(category)) {
            found.sort(Comparator.comparingInt((JsonObject p) -> planFollowers.getOrDefault(str(p, "id"), Map.of()).size()).reversed());
        } else {
            found.sort(Comparator.comparing((JsonObject p) -> nz(str(p, "created"))).reversed());
        }
        return planPage(s, found, page);
    }

    /** GET meal-plan-public?user_id=: a user's plans. */
    public synchronized JsonArray publicMealPlans(Session s, String userId, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plan : mealPlans.values()) {
            if (!truthy(plan.get("isDeleted")) && nz(userId).equals(str(plan, "ownerId"))) {
                found.add(plan);
            }
        }
        return planPage(s, found, page);
    }

    /** The plan types in the order of the loss plans' codes, which the app sends as plans[] (CALORIES is 2). */
    private static final List<String> PLAN_TYPES = List.of("CLASSIC", "PLUS", "CALORIES", "SMART", "FLEX", "KETO", "FRESH");

    /**
     * GET meal-plan-search?text=&tags[]=&plans[]=: plans not deleted whose title, description or a tag holds the text,
     * with that tag and of that loss plan when given (the first of each).
     */
    public synchronized JsonArray searchMealPlans(Session s, String text, String tag, String lossPlan, int page) {
        String needle = nz(text).trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plan : mealPlans.values()) {
            String hay = (nz(str(plan, "title")) + " " + nz(str(plan, "description")) + " " + plan.get("tags")).toLowerCase(Locale.ROOT);
            boolean tagged = tag == null || tag.isEmpty() || plan.has("tags") && plan.get("tags").toString().contains("\"" + tag + "\"");
            boolean ofPlan = lossPlan == null || lossPlan.isEmpty() || lossPlan.equalsIgnoreCase(nz(str(plan, "mealPlan")))
                    || lossPlan.equals(String.valueOf(PLAN_TYPES.indexOf(nz(str(plan, "mealPlan")).toUpperCase(Locale.ROOT))));
            if (!truthy(plan.get("isDeleted")) && hay.contains(needle) && tagged && ofPlan) {
                found.add(plan);
            }
        }
        return planPage(s, found, page);
    }

    /** GET meal-plan?category=creators: the users with plans, by their plans' followers. */
    public synchronized JsonArray mealPlanCreators(Session s, int page) {
        Map<String, Integer> followers = new LinkedHashMap<>();
        for (JsonObject plan : mealPlans.values()) {
            if (!truthy(plan.get("isDeleted"))) {
                followers.merge(str(plan, "ownerId"), planFollowers.getOrDefault(str(plan, "id"), Map.of()).size(), Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        followers.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .skip(Math.max(0, page - 1) * 20L).limit(20).forEach(e -> {
                    JsonObject u = users.get(e.getKey());
                    JsonObject c = new JsonObject();
                    c.addProperty("id", e.getKey());
                    c.addProperty("username", str(u, "username"));
                    c.addProperty("name", str(u, "name"));
                    c.addProperty("profilePhotoUrl", nz(str(u, "profilePhotoUrl")));
                    c.addProperty("total_users_count", e.getValue());
                    out.add(c);
                });
        return out;
    }

    /** POST meal-plan-user (follow from start_date) and PUT meal-plan-user (a new start date). */
    public synchronized JsonObject followMealPlan(Session s, JsonObject body) {
        String id = str(body, "meal_plan_id");
        getMealPlan(s, id);
        String start = str(body, "start_date");
        if (start == null) {
            throw new ApiError(400, "A start date is needed.");
        }
        planFollowers.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(s.userId, start);
        return new JsonObject();
    }

    /** DELETE meal-plan-user?meal_plan_id=: the caller stops following the plan. */
    public synchronized JsonObject unfollowMealPlan(Session s, String id) {
        planFollowers.getOrDefault(nz(id), new HashMap<>()).remove(s.userId);
        return new JsonObject();
    }

    /** GET meal-plan-grocery?meal_plan_id=: the plan's foods (amounts summed per food) and its recipes' ingredients, by aisle. */
    public synchronized JsonArray mealPlanGroceries(Session s, String id) {
        JsonObject view = getMealPlan(s, id);
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (String list : new String[]{"foods", "customFoods"}) {
            for (JsonObject f : objects(view.get(list))) {
                JsonObject food = f.getAsJsonObject("food");
                JsonObject item = f.getAsJsonObject("mealPlanItem");
                addGrocery(items, id, "Foods", str(food, "id"), str(food, "name"),
                        item.get("mealPlanServingQuantity").getAsDouble(), str(item, "mealPlanServingUnit"));
            }
        }
        for (JsonObject r : objects(view.get("customRecipes"))) {
            for (JsonObject i : objects(r.getAsJsonObject("recipe").get("ingredients"))) {
                JsonElement q = i.get("servingQuantity");
                addGrocery(items, id, "Ingredients", nz(str(i, "id")).isEmpty() ? str(i, "name") : str(i, "id"), str(i, "name"),
                        q == null || !q.isJsonPrimitive() ? 0 : q.getAsDouble(), str(i, "servingSize"));
            }
        }
        Map<String, JsonArray> aisles = new LinkedHashMap<>();
        for (JsonObject item : items.values()) {
            aisles.computeIfAbsent(str(item, "aisle"), k -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        aisles.forEach((aisle, list) -> {
            JsonObject a = new JsonObject();
            a.addProperty("aisle", aisle);
            a.add("grocery_items", list);
            out.add(a);
        });
        return out;
    }

    private static void addGrocery(Map<String, JsonObject> items, String planId, String aisle, String id, String name,
                                   double amount, String unit) {
        JsonObject item = items.get(id);
        if (item == null) {
            item = new JsonObject();
            item.addProperty("ingredient_id", id);
            item.addProperty("name", name);
            item.addProperty("amount", 0.0);
            item.addProperty("unit", unit);
            item.addProperty("aisle", aisle);
            item.addProperty("mealPlanId", planId);
            items.put(id, item);
        }
        item.addProperty("amount", item.get("amount").getAsDouble() + amount);
    }

    private int itemCount(JsonObject plan) {
        int n = 0;
        for (String[] list : PLAN_ITEM_LISTS) {
            n += objects(plan.get(list[0])).size();
        }
        return n;
    }

    private JsonArray planPage(Session s, List<JsonObject> plans, int page) {
        JsonArray out = new JsonArray();
        plans.stream().skip(Math.max(0, page - 1) * 20L).limit(20).forEach(p -> out.add(mealPlanView(s, p)));
        return out;
    }

    /** A plan as MealPlan reads it: its fields, owner, followers, the caller's start date and each item with its food or recipe. */
    private JsonObject mealPlanView(Session s, JsonObject plan) {
        String id = str(plan, "id");
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "title", "description", "image", "created", "updated"}) {
            out.addProperty(f, nz(str(plan, f)));
        }
        out.addProperty("userId", str(plan, "ownerId"));
        out.addProperty("parentId", "");
        out.add("plan", plan.has("mealPlan") ? plan.get("mealPlan") : new JsonPrimitive("NONE"));
        out.add("servings", plan.get("servings"));
        out.add("tags", plan.has("tags") ? plan.get("tags") : new JsonArray());
        Map<String, String> follows = planFollowers.getOrDefault(id, Map.of());
        out.addProperty("usersCount", follows.size());
        out.addProperty("startDate", follows.get(s.userId));
        out.addProperty("ownerUsername", nz(str(users.get(str(plan, "ownerId")), "username")));
        out.addProperty("ownerAvatar", nz(str(users.get(str(plan, "ownerId")), "profilePhotoUrl")));
        int days = 0;
        for (String[] list : PLAN_ITEM_LISTS) {
            JsonArray items = new JsonArray();
            for (JsonObject i : objects(plan.get(list[0]))) {
                JsonObject item = new JsonObject();
                item.addProperty("mealPlanId", id);
                item.addProperty("itemId", str(i, "id"));
                item.addProperty("itemType", Integer.parseInt(list[1]));
                item.addProperty("day", i.get("day").getAsInt());
                item.add("meal", i.get("meal"));
                item.addProperty("mealPlanServingUnit", nz(str(i, "serving_size")));
                item.addProperty("mealPlanServingQuantity", i.get("serving_quantity").getAsDouble());
                days = Math.max(days, i.get("day").getAsInt() + 1);
                JsonObject entry = new JsonObject();
                entry.add("mealPlanItem", item);
                switch (list[2]) {
                    case "recipes":
                        entry.add("spoonacularRecipe", hubView(s, planSource(hubRecipes.get(str(i, "id")), i)));
                        break;
                    case "customRecipes":
                        entry.add("recipe", recipeView(s, planSource(recipes.get(str(i, "id")), i)));
                        break;
                    default:
                        entry.add("food", planFood(s, str(i, "id")));
                }
                items.add(entry);
            }
            out.add(list[2], items);
        }
        out.addProperty("days", days);
        return out;
    }

    private static JsonObject planSource(JsonObject source, JsonObject item) {
        if (source == null) {
            throw new ApiError(404, "No recipe " + str(item, "id"));
        }
        return source;
    }

    private JsonObject planFood(Session s, String id) {
        for (JsonObject food : catalog.values()) {
            if (id.equals(str(food, "id"))) {
                return food.deepCopy();
            }
        }
        return foodById(s, id);
    }

    private static String pbkdf2(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20_000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
