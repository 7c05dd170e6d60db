// Stand-in for two servers that can't be had here: the key server (GET /keys) and Instagram's
// private API (/api/v1/...). A small working HTTP server on 127.0.0.1 built on the JDK and Gson.
// It serves the accounts in accounts.json and does the real work: it checks credentials, request
// signatures, cookies and CSRF tokens, pages lists, and applies unfollow/block/delete/unlike.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class InstagramServer {

    private static final int FOLLOWERS_PAGE = 20;
    private static final int MEDIA_PAGE = 12;
    private static final String USER_AGENT = "Instagram 10.26.0 Android (23/6.0.1; 640dpi; 1440x2560; "
            + "samsung; SM-G930F; herolte; samsungexynos8890; en_US)";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern IMAGE = Pattern.compile("/img/([A-Za-z0-9_-]+)\\.png");
    private static final Pattern CHALLENGE = Pattern.compile("/challenge/(\\d+)/([0-9a-f]+)/");

    /** Shapes of accounts.json. */
    static final class User {
        long pk;
        String username;
        String password;
        String full_name;
        boolean challenged;
    }

    static final class Media {
        long pk;
        long owner;
        int type;
        int carousel;
    }

    static final class Data {
        List<User> users;
        Map<String, List<Long>> follows;
        List<Media> media;
        Map<String, List<Long>> likes;
    }

    /** A login: the account, whether it may call the API, and the challenge it may pass (if any). */
    static final class Session {
        final long pk;
        final boolean loggedIn;
        String challengeToken;

        Session(long pk, boolean loggedIn) {
            this.pk = pk;
            this.loggedIn = loggedIn;
        }
    }

    /** A failed request: answered with the status code and a {"status":"fail",...} body. */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body;

        Fail(int code, String message) {
            this(code, fail(message));
        }

        Fail(int code, JsonObject body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    record Reply(int code, String type, byte[] body, List<String> cookies) {
    }

    /** The request as an API endpoint sees it. */
    record Call(User me, long id, JsonObject payload, Map<String, String> query) {
    }

    record Route(String method, Pattern path, Function<Call, JsonObject> endpoint) {
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String signingKey = randomHex(32);
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, List<Long>> follows = new HashMap<>();
    private final Map<Long, Media> media = new LinkedHashMap<>();
    private final Map<Long, List<Long>> likes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Route> routes = List.of(
            new Route("GET", Pattern.compile("/friendships/(\\d+)/following/"), this::following),
            new Route("GET", Pattern.compile("/friendships/(\\d+)/followers/"), this::followers),
            new Route("GET", Pattern.compile("/feed/liked/"), this::liked),
            new Route("GET", Pattern.compile("/feed/user/(\\d+)/"), this::posts),
            new Route("POST", Pattern.compile("/friendships/destroy/(\\d+)/"), this::unfollow),
            new Route("POST", Pattern.compile("/friendships/block/(\\d+)/"), this::block),
            new Route("POST", Pattern.compile("/media/(\\d+)/delete/"), this::deletePost),
            new Route("POST", Pattern.compile("/media/(\\d+)/unlike/"), this::unlike));

    private InstagramServer(int port) throws IOException {
        Data data;
        try (InputStream in = InstagramServer.class.getResourceAsStream("/stubs/server/accounts.json")) {
            if (in == null) {
                throw new IOException("resource /stubs/server/accounts.json not found");
            }
            try (Reader reader = new InputStreamReader(in, UTF_8)) {
                data = GSON.fromJson(reader, Data.class);
            }
        }
        for (User u : data.users) {
            users.put(u.pk, u);
        }
        data.follows.forEach((pk, list) -> follows.put(Long.valueOf(pk), new ArrayList<>(list)));
        for (Media m : data.media) {
            media.put(m.pk, m);
        }
        data.likes.forEach((pk, list) -> likes.put(Long.valueOf(pk), new ArrayList<>(list)));
        // Binds plain HTTP on the loopback address only, whereas Instagram's API is served over
        // HTTPS from its own hosts; port 0 picks a free port, which baseUrl then reports.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    public static InstagramServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        InstagramServer server = new InstagramServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized void challenge(String username) {
        user(username).challenged = true;
    }

    public synchronized boolean isChallenged(String username) {
        return user(username).challenged;
    }

    public synchronized List<Long> followingIds(String username) {
        return new ArrayList<>(follows.getOrDefault(user(username).pk, List.of()));
    }

    public synchronized List<Long> followerIds(String username) {
        return followersOf(user(username).pk).stream().map(u -> u.pk).toList();
    }

    public synchronized List<Long> likedIds(String username) {
        return new ArrayList<>(likes.getOrDefault(user(username).pk, List.of()));
    }

    public synchronized List<Long> postIds(String username) {
        return postsOf(user(username).pk).stream().map(m -> m.pk).toList();
    }

    public static void main(String[] args) throws IOException {
        InstagramServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Instagram stand-in listening on " + server.baseUrl());
        // The server's threads are not daemons, so the process keeps running after main returns.
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            Reply reply;
            try {
                reply = route(ex);
            } catch (Fail f) {
                reply = json(f.code, f.body, List.of());
            } catch (Exception e) {
                reply = json(500, fail("internal error: " + e), List.of());
            }
            for (String cookie : reply.cookies()) {
                ex.getResponseHeaders().add("Set-Cookie", cookie);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.code(), reply.body().length);
            ex.getResponseBody().write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        boolean get = method.equals("GET");
        Matcher m;
        if (get && path.equals("/keys")) {
            return json(200, keys(), List.of());
        }
        if (get && (m = IMAGE.matcher(path)).matches()) {
            return new Reply(200, "image/png", png(m.group(1)), List.of());
        }
        if (get && (m = CHALLENGE.matcher(path)).matches()) {
            return passChallenge(Long.parseLong(m.group(1)), m.group(2), cookies(ex));
        }
        if (!path.startsWith("/api/v1/")) {
            throw new Fail(404, "not found");
        }
        String apiPath = path.substring("/api/v1".length());
        boolean post = method.equals("POST");
        if (post && apiPath.equals("/accounts/login/")) {
            return login(ex);
        }
        for (Route r : routes) {
            if (r.method().equals(method) && (m = r.path().matcher(apiPath)).matches()) {
                long id = m.groupCount() > 0 ? Long.parseLong(m.group(1)) : 0;
                JsonObject payload = post ? signedPayload(ex) : null;
                Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    User me = authorize(cookies(ex), payload);
                    return json(200, r.endpoint().apply(new Call(me, id, payload, query)), List.of());
                }
            }
        }
        throw new Fail(404, "not found");
    }

    private static Reply json(int code, JsonObject body, List<String> cookies) {
        return new Reply(code, "application/json", GSON.toJson(body).getBytes(UTF_8), cookies);
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return form;
    }

    /** All name=value pairs of all Cookie headers; attributes such as Path or HttpOnly are skipped. */
    private static Map<String, String> cookies(HttpExchange ex) {
        Map<String, String> cookies = new HashMap<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                String name = (eq < 0 ? part : part.substring(0, eq)).trim();
                if (eq < 0 || name.matches("(?i)path|domain|expires|max-age|samesite")) {
                    continue;
                }
                cookies.put(name, part.substring(eq + 1).trim());
            }
        }
        return cookies;
    }

    /** The JSON payload of a signed_body form, after checking its HMAC against the signing key. */
    private JsonObject signedPayload(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String signed = parseForm(body).get("signed_body");
        int dot = signed == null ? -1 : signed.indexOf('.');
        if (dot < 0) {
            throw new Fail(400, "invalid signature");
        }
        String payload = signed.substring(dot + 1);
        byte[] expected = hmac(payload).getBytes(UTF_8);
        if (!MessageDigest.isEqual(expected, signed.substring(0, dot).getBytes(UTF_8))) {
            throw new Fail(400, "invalid signature");
        }
        try {
            JsonObject o = GSON.fromJson(payload, JsonObject.class);
            if (o == null) {
                throw new Fail(400, "invalid payload");
            }
            return o;
        } catch (JsonParseException e) {
            throw new Fail(400, "invalid payload");
        }
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey.getBytes(UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    // ---- key server, images, login and challenge

    private JsonObject keys() {
        JsonArray headers = new JsonArray();
        String[][] pairs = {
            {"User-Agent", USER_AGENT},
            {"Accept-Encoding", "gzip"},
            {"X-IG-Capabilities", "3brTBw=="},
            {"X-IG-Connection-Type", "WIFI"},
            {"Accept-Language", "en-US"},
        };
        for (String[] pair : pairs) {
            JsonObject h = new JsonObject();
            h.addProperty("key", pair[0]);
            h.addProperty("value", pair[1]);
            headers.add(h);
        }
        JsonObject o = new JsonObject();
        o.addProperty("GUID", UUID.randomUUID().toString());
        o.add("HEADERS", headers);
        o.addProperty("IG_SIG_KEY", signingKey);
        o.addProperty("SIG_KEY_VERSION", "4");
        return o;
    }

    /** A 64x64 PNG of one colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        // Every image, whether a profile picture or a post, is a square of one solid colour rather
        // than a real photo.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Every login answer, failures included, sets a new csrftoken and sessionid cookie pair. */
    private synchronized Reply login(HttpExchange ex) throws IOException {
        String sessionId = randomHex(20);
        List<String> cookies = List.of("csrftoken=" + randomHex(16) + "; Path=/",
                "sessionid=" + sessionId + "; Path=/; HttpOnly");
        JsonObject p;
        try {
            p = signedPayload(ex);
        } catch (Fail f) {
            return json(f.code, f.body, cookies);
        }
        User u = byName(string(p, "username"));
        if (u == null) {
            JsonObject o = fail("The username you entered doesn't appear to belong to an account.");
            o.addProperty("error_type", "invalid_user");
            return json(400, o, cookies);
        }
        if (!u.password.equals(string(p, "password"))) {
            JsonObject o = fail("The password you entered is incorrect.");
            o.addProperty("error_type", "bad_password");
            return json(400, o, cookies);
        }
        Session session = new Session(u.pk, !u.challenged);
        sessions.put(sessionId, session);
        if (u.challenged) {
            return json(400, checkpoint(u, session), cookies);
        }
        JsonObject user = new JsonObject();
        user.addProperty("pk", u.pk);
        user.addProperty("username", u.username);
        JsonObject o = ok();
        o.add("logged_in_user", user);
        return json(200, o, cookies);
    }

    /** The checkpoint_required answer; the session may then pass the challenge with its cookies. */
    private static JsonObject checkpoint(User u, Session session) {
        session.challengeToken = randomHex(8);
        JsonObject url = new JsonObject();
        url.addProperty("url", "/challenge/" + u.pk + "/" + session.challengeToken + "/");
        JsonObject o = fail("checkpoint_required");
        o.addProperty("error_type", "checkpoint_challenge_required");
        o.add("checkpoint", url);
        return o;
    }

    private synchronized Reply passChallenge(long pk, String token, Map<String, String> cookies) {
        Session session = sessions.get(cookies.get("sessionid"));
        // Unlike Instagram's checkpoint, which asks the user to confirm with a security code, a
        // single GET of the challenge URL carrying the matching session cookie clears the
        // challenge for the account.
        if (session == null || session.pk != pk || !token.equals(session.challengeToken)) {
            return new Reply(403, "text/html", "<html><body>Forbidden</body></html>".getBytes(UTF_8), List.of());
        }
        users.get(pk).challenged = false;
        session.challengeToken = null;
        return new Reply(200, "text/html", "<html><body>Challenge passed.</body></html>".getBytes(UTF_8), List.of());
    }

    /** The session's account, after the session, challenge and (for POSTs) CSRF checks. */
    private User authorize(Map<String, String> cookies, JsonObject payload) {
        Session session = sessions.get(cookies.get("sessionid"));
        if (session == null || !session.loggedIn) {
            throw new Fail(403, "login_required");
        }
        User me = users.get(session.pk);
        if (me.challenged) {
            throw new Fail(400, checkpoint(me, session));
        }
        if (payload != null) {
            String csrf = string(payload, "_csrftoken");
            if (csrf == null || !csrf.equals(cookies.get("csrftoken"))
                    || !String.valueOf(me.pk).equals(string(payload, "_uid"))) {
                throw new Fail(400, "CSRF token missing or incorrect");
            }
        }
        return me;
    }

    // ---- API endpoints

    private User byName(String username) {
        return users.values().stream().filter(u -> u.username.equals(username)).findFirst().orElse(null);
    }

    private User user(String username) {
        User u = byName(username);
        if (u == null) {
            throw new IllegalArgumentException("no such account: " + username);
        }
        return u;
    }

    private User account(long pk) {
        User u = users.get(pk);
        if (u == null) {
            throw new Fail(404, "User not found");
        }
        return u;
    }

    private List<User> followersOf(long pk) {
        return users.values().stream().filter(u -> follows.getOrDefault(u.pk, List.of()).contains(pk)).toList();
    }

    private List<Media> postsOf(long pk) {
        return media.values().stream().filter(m -> m.owner == pk).toList();
    }

    /** The whole list in one answer, without next_max_id. */
    private JsonObject following(Call c) {
        // Instagram pages the following list as it does the followers list; here it comes whole in
        // one answer with no next_max_id.
        List<User> list = follows.getOrDefault(account(c.id()).pk, List.of()).stream()
                .map(users::get).filter(Objects::nonNull).toList();
        return page("users", list, this::userJson, Map.of(), list.size());
    }

    private JsonObject followers(Call c) {
        return page("users", followersOf(account(c.id()).pk), this::userJson, c.query(), FOLLOWERS_PAGE);
    }

    private JsonObject liked(Call c) {
        List<Media> items = likes.getOrDefault(c.me().pk, List.of()).stream()
                .map(media::get).filter(Objects::nonNull).toList();
        return page("items", items, this::mediaJson, c.query(), MEDIA_PAGE);
    }

    private JsonObject posts(Call c) {
        return page("items", postsOf(account(c.id()).pk), this::mediaJson, c.query(), MEDIA_PAGE);
    }

    private JsonObject unfollow(Call c) {
        return remove(follows, c.me().pk, c.id(), "You are not following this user.");
    }

    private JsonObject block(Call c) {
        return remove(follows, c.id(), c.me().pk, "This user is not following you.");
    }

    private JsonObject deletePost(Call c) {
        Media m = media.get(c.id());
        if (m == null || m.owner != c.me().pk) {
            throw new Fail(400, "Media not found.");
        }
        media.remove(m.pk);
        likes.values().forEach(list -> list.remove(Long.valueOf(m.pk)));
        return ok();
    }

    private JsonObject unlike(Call c) {
        return remove(likes, c.me().pk, c.id(), "You have not liked this media.");
    }

    /** Takes the id off the owner's list, or fails with the message when it is not there. */
    private static JsonObject remove(Map<Long, List<Long>> lists, long owner, long id, String message) {
        if (!lists.getOrDefault(owner, new ArrayList<>()).remove(Long.valueOf(id))) {
            throw new Fail(400, message);
        }
        return ok();
    }

    /** One page of a list; the cursor next_max_id is the index of the next item, absent on the last page. */
    private static <T> JsonObject page(String key, List<T> all, Function<T, JsonObject> toJson,
            Map<String, String> query, int size) {
        int from;
        try {
            String maxId = query.getOrDefault("max_id", "");
            from = maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
        } catch (NumberFormatException e) {
            throw new Fail(400, "invalid max_id");
        }
        if (from < 0 || from > all.size()) {
            throw new Fail(400, "invalid max_id");
        }
        int to = Math.min(from + size, all.size());
        JsonArray array = new JsonArray();
        for (T item : all.subList(from, to)) {
            array.add(toJson.apply(item));
        }
        JsonObject o = ok();
        o.add(key, array);
        if (to < all.size()) {
            o.addProperty("next_max_id", String.valueOf(to));
        }
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", u.pk);
        o.addProperty("username", u.username);
        o.addProperty("full_name", u.full_name);
        o.addProperty("profile_pic_url", imageUrl("u" + u.pk));
        return o;
    }

    private JsonObject mediaJson(Media m) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", m.pk);
        o.addProperty("media_type", m.type);
        o.add("image_versions2", candidates("m" + m.pk));
        if (m.type == 8) {
            JsonArray carousel = new JsonArray();
            for (int i = 1; i <= m.carousel; i++) {
                JsonObject item = new JsonObject();
                item.add("image_versions2", candidates("m" + m.pk + "c" + i));
                carousel.add(item);
            }
            o.add("carousel_media", carousel);
        }
        return o;
    }

    private JsonObject candidates(String name) {
        JsonArray list = new JsonArray();
        for (String suffix : new String[] {"a", "b"}) {
            JsonObject c = new JsonObject();
            c.addProperty("url", imageUrl(name + suffix));
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("candidates", list);
        return o;
    }

    private String imageUrl(String name) {
        return baseUrl() + "/img/" + name + ".png";
    }
}
