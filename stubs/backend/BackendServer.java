// Stand-in for the app's backend, for development and tests: a small HTTP server on this machine
// that serves the endpoints of the app's Retrofit interfaces (V2, V3, user, player, CDN status,
// event tracking, Cast metadata) from a made-up catalogue (stubs/backend/data.json) and state kept
// in memory. Every original URL is served under a first path segment equal to its original host:
// https://app-api.podcasts.example/v2/search?q=x is http://127.0.0.1:<port>/app-api.podcasts.example/v2/search?q=x.
// Start it alone with: mvn -B -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dbackend.port=8080
// (or with the port as first argument; a second argument names another data file).
package backend;

import backend.Catalogue.Episode;
import backend.Catalogue.Show;
import backend.Users.Account;
import backend.Users.Consume;
import backend.Users.Follow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class BackendServer {

    static final String API = "app-api.podcasts.example";
    static final String CDN = "cdn.podcasts.example";
    static final String[] PLAYER = {"app-api.example", "app-api-v2.supersonic.prod.example"};
    static final String EVENTS = "api.player.example";
    static final String METADATA = "metadata.service.example";
    static final String WEB = "https://www.podcastapp.example/";
    static final int PAGE_SIZE = 10;

    /** A request as the routes see it: the original host, the path under it and the parts. */
    static final class Req {
        String method, host, path, base;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        String authorization, rangeHeader;
        byte[] body;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        int qInt(String name, int fallback) {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            String text = text().trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error reply: the status and a JSON body. */
    static final class Fail extends Exception {
        final int status;
        final JsonObject body;

        Fail(int status, String message) {
            this(status, error(message));
        }

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        static JsonObject error(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            return o;
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    record Route(String method, List<String> hosts, String[] pattern, boolean locked, Handler handler) {
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final Catalogue catalogue;
    private final Users users = new Users();
    private final List<Route> routes = new ArrayList<>();
    private final byte[] wav = Media.wav(1.0, 440);
    private final Map<String, byte[]> mp3s = new HashMap<>();
    private final Map<String, JsonObject> shareLinks = new LinkedHashMap<>();
    private final JsonArray events = new JsonArray(), adImpressions = new JsonArray(), reports = new JsonArray(), logs = new JsonArray();
    private boolean killSwitch;
    private String killSwitchVersion = "999.0.0";

    private BackendServer(int port, Path dataFile) throws Exception {
        catalogue = new Catalogue(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        defineRoutes();
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port), reading stubs/backend/data.json. */
    public static BackendServer start(int port) {
        return start(port, Path.of(System.getProperty("project.basedir", "."), "stubs", "backend", "data.json"));
    }

    public static BackendServer start(int port, Path dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (Exception e) {
            throw new IllegalStateException("Backend stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/ (e.g. /" + API + "/v2/search?q=lab)");
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = new Reply(f.status, "application/json; charset=utf-8", f.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply = new Reply(500, "application/json; charset=utf-8", Fail.error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            reply.headers.forEach(ex.getResponseHeaders()::set);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
            if (!head) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (Exception ignored) {
            // The client went away.
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        URI uri = ex.getRequestURI();
        List<String> segments = new ArrayList<>();
        for (String s : uri.getRawPath().split("/")) {
            if (!s.isEmpty()) {
                segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        if (segments.isEmpty()) {
            throw new Fail(404, "the first path segment names the original host, e.g. /" + API + "/v2/search?q=x");
        }
        Req r = new Req();
        r.method = "HEAD".equals(ex.getRequestMethod()) ? "GET" : ex.getRequestMethod();
        r.host = segments.get(0);
        r.path = String.join("/", segments.subList(1, segments.size()));
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        r.rangeHeader = ex.getRequestHeaders().getFirst("Range");
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                r.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String[] path = segments.subList(1, segments.size()).toArray(new String[0]);
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!route.hosts.contains(r.host) || !match(route.pattern, path, r.vars)) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(r.method)) {
                if (!route.locked) {
                    return route.handler.handle(r);
                }
                synchronized (this) {
                    return route.handler.handle(r);
                }
            }
        }
        throw pathKnown ? new Fail(405, r.method + " is not served on " + r.path) : new Fail(404, "no endpoint " + r.host + "/" + r.path);
    }

    private static boolean match(String[] pattern, String[] path, Map<String, String> vars) {
        if (pattern.length != path.length) {
            return false;
        }
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                found.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
            } else if (!pattern[i].equals(path[i])) {
                return false;
            }
        }
        vars.clear();
        vars.putAll(found);
        return true;
    }

    private void on(String method, String host, String pattern, Handler handler) {
        routes.add(new Route(method, List.of(host), pattern.split("/"), true, handler));
    }

    private void onPlayer(String method, String pattern, Handler handler) {
        routes.add(new Route(method, Arrays.asList(PLAYER), pattern.split("/"), true, handler));
    }

    // ---- routes, by interface ----

    private void defineRoutes() {
        // V2: AppApiNetworkService
        on("POST", API, "v2/user/login/email", this::emailLogin);
        on("POST", API, "v2/user/login/facebook", r -> socialLogin(r, "facebook"));
        on("POST", API, "v2/user/login/google", r -> socialLogin(r, "google"));
        on("POST", API, "v2/user/connect/email", this::connectEmail);
        on("POST", API, "v2/user/connect/facebook", r -> connectSocial(r, "facebook"));
        on("POST", API, "v2/user/connect/google", r -> connectSocial(r, "google"));
        on("GET", API, "v2/user/experiments", this::experiments);
        on("POST", API, "v2/user/resetEmailPassword", this::resetPassword);
        on("POST", API, "v2/user/updateEmail", this::updateEmail);
        on("POST", API, "v2/user/updateProfile", this::updateProfile);
        on("POST", API, "v2/user/requestUserProfile", this::requestUserProfile);
        on("PATCH", API, "v2/user/updateConsent", this::updateConsent);
        on("PATCH", API, "v2/user/eraseUser", this::eraseUser);
        on("GET", API, "v2/user/eraseUser/verify", this::verifyErase);
        on("PATCH", API, "v2/user/anonymiseUser", this::anonymiseUser);
        on("POST", API, "v2/user/categoryPlaylist", this::categoryPlaylist);
        on("POST", API, "v2/user/timerangePlaylist", this::timeRangePlaylist);
        on("GET", API, "v2/user/recommendations", this::userRecommendations);
        on("POST", API, "v2/users/{userId}/playlists", this::autoPlaylists);
        on("GET", API, "v2/boxes/popular", this::popular);
        on("POST", API, "v2/boxes/feed", this::feed);
        on("POST", API, "v2/boxes/following", this::followingBox);
        on("POST", API, "v2/boxes/listenLater", this::listenLaterBox);
        on("GET", API, "v2/categories/{id}", this::category);
        on("GET", API, "v2/categoriesDiscovery/{id}", this::categoryDiscovery);
        on("POST", API, "v2/categories/suggestedShows", this::suggestedShows);
        on("GET", API, "v2/channels/{id}", this::channel);
        on("GET", API, "v2/channels/{id}/recommendations", this::similarChannels);
        on("GET", API, "v2/channels/{id}/latest", this::latestEpisodes);
        on("GET", API, "v2/channels/{id}/acasts", this::channelEpisodes);
        routes.add(new Route("GET", List.of(API), "v2/channels/rss/import".split("/"), false, this::rssImport));
        on("GET", API, "v2/acasts/{id}/meta", this::episodeMeta);
        on("POST", API, "v2/acasts/{id}/progress", this::progress);
        on("GET", API, "v2/search", this::search);
        on("POST", API, "v2/notifications/pushToken", this::registerPush);
        on("DELETE", API, "v2/notifications/pushToken", this::unregisterPush);
        on("POST", API, "v2/notifications/newEpisode", r -> episodeNotifications(r, true));
        on("DELETE", API, "v2/notifications/newEpisode", r -> episodeNotifications(r, false));
        routes.add(new Route("POST", List.of(API), "v2/import/opml".split("/"), false, this::importOpml));
        on("GET", API, "v2/resolveDeeplink", this::resolveDeeplink);
        on("PUT", API, "v2/logs", this::putLogs);
        on("GET", API, "v2/intercom/verification", this::intercom);
        on("GET", API, "v2/shows/{showId}/shareUrl", this::showShareUrl);
        on("GET", API, "v2/shows/{showId}/episodes/{episodeId}/shareUrl", this::episodeShareUrl);
        on("GET", API, "v2/episode-collections/{collectionId}/shareUrl", r -> collectionShareUrl(r, "EpisodeCollection"));
        on("GET", API, "v2/show-collections/{collectionId}/shareUrl", r -> collectionShareUrl(r, "ShowCollection"));
        // V3: AppApiNetworkServiceV3
        on("POST", API, "v3/user/discovery", this::discovery);
        on("POST", API, "v3/user/instantPlaylist", this::instantPlaylist);
        on("POST", API, "v3/boxes/continue", this::continueBox);
        on("POST", API, "v3/boxes/listenLater", this::listenLaterBox);
        on("POST", API, "v3/boxes/following", this::followingBox);
        on("POST", API, "v3/reports", this::report);
        // USR: UserService (same base as V2; acasts/{id}/progress is shared with V2)
        on("POST", API, "v2/user/anonymiseUser", this::anonymiseUser);
        on("POST", API, "v2/channels/{id}/follow", this::follow);
        on("DELETE", API, "v2/channels/{id}/follow", this::unfollow);
        on("GET", API, "v2/userWithPurchases", this::userWithPurchases);
        on("GET", API, "v2/user/following", this::userFollowing);
        on("POST", API, "v2/user/jwt/refresh", this::refreshJwt);
        on("POST", API, "v2/user/create", this::createUser);
        on("POST", API, "v2/users/{userId}/ratings", this::rating);
        // CDN: StatusNetworkService
        on("GET", CDN, "apps/status_android.json", r -> Reply.json(status()));
        on("GET", CDN, "apps/status_android_dev.json", r -> Reply.json(status()));
        // PLY: PlayerNetworkService
        onPlayer("GET", "v2/shows/{showId}/episodes/{episodeId}/shareUrl", this::episodeShareUrl);
        onPlayer("POST", "v2/share", this::share);
        onPlayer("GET", "v2/acasts/stitch/{episodeId}", this::stitch);
        onPlayer("POST", "v2/events/track", this::trackEvents);
        onPlayer("POST", "v2/acasts/{episodeId}/adimpression", this::adImpression);
        // EVT (AssureDeliveryWork) and the Cast metadata service
        on("POST", EVENTS, "v2/events/track", this::trackEvents);
        on("GET", METADATA, "metadata", this::metadata);
        // The server's own files: images, audio and RSS feeds
        on("GET", CDN, "images/{file}", this::image);
        on("GET", CDN, "media/{file}", this::media);
        on("GET", CDN, "feeds/{file}", this::feedXml);
        // Admin paths for tests
        on("GET", "admin", "killswitch", this::adminKillSwitch);
        on("POST", "admin", "killswitch", this::adminKillSwitch);
        on("GET", "admin", "recorded", r -> Reply.json(recorded()));
        on("POST", "admin", "consent", this::adminConsent);
    }

    // ---- helpers ----

    private static final Reply EMPTY = Reply.json(new JsonObject());

    /** The caller's account from its token; 401 without a valid one, 470 for an erased user. */
    private Account need(Req r) throws Fail {
        Account a = users.verify(r.authorization);
        if (a == null) {
            throw new Fail(401, "a valid Authorization token is needed");
        }
        if (a.erased) {
            throw deleted(a);
        }
        return a;
    }

    /** The caller's account if the request carries a valid token, else null. */
    private Account optional(Req r) throws Fail {
        Account a = users.verify(r.authorization);
        if (a != null && a.erased) {
            throw deleted(a);
        }
        return a;
    }

    /** The reply DeletedUserInterceptor reads: status 470, cydarioError code 1300. */
    private static Fail deleted(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", a.id);
        data.addProperty("deleted", true);
        data.addProperty("deletedAt", a.deletedAt);
        JsonObject error = new JsonObject();
        error.addProperty("code", 1300);
        error.addProperty("httpStatusCode", 470);
        error.addProperty("name", "UserDeleted");
        error.add("data", data);
        JsonObject body = new JsonObject();
        body.add("cydarioError", error);
        return new Fail(470, body);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static boolean isTrue(JsonObject o, String name) {
        String v = str(o, name);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    private static List<String> strings(JsonElement array, String field) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(field == null ? e.getAsString() : e.getAsJsonObject().get(field).getAsString());
            }
        }
        return list;
    }

    private Show knownShow(String id) throws Fail {
        Show show = catalogue.show(id);
        if (show == null || show.hidden) {
            throw new Fail(404, "no show " + id);
        }
        return show;
    }

    private Episode knownEpisode(String id) throws Fail {
        Episode episode = catalogue.episode(id);
        if (episode == null) {
            throw new Fail(404, "no episode " + id);
        }
        return episode;
    }

    private List<Show> shows(List<String> ids) {
        return ids.stream().map(catalogue::show).filter(s -> s != null && !s.hidden).distinct().collect(Collectors.toList());
    }

    private List<Episode> episodes(List<String> ids) {
        return ids.stream().map(catalogue::episode).filter(e -> e != null).distinct().collect(Collectors.toList());
    }

    /** The body's show ids together with the caller's follows, the caller's first. */
    private List<String> followed(Account a, List<String> fromBody) {
        Set<String> ids = new LinkedHashSet<>();
        if (a != null) {
            ids.addAll(a.followedIds());
        }
        ids.addAll(fromBody);
        return new ArrayList<>(ids);
    }

    private long followers(Show show) {
        return users.accounts.values().stream().filter(a -> !a.erased && a.followedIds().contains(show.id)).count();
    }

    private long plays(Episode episode) {
        return users.accounts.values().stream().filter(a -> a.consumes.containsKey(episode.id)).count();
    }

    /** Shows the follows point to: those sharing most categories with them, then the most followed. */
    private List<Show> recommend(List<String> followedIds) {
        List<Show> followedShows = shows(followedIds);
        Map<String, Long> weight = new HashMap<>();
        for (Show candidate : catalogue.visibleShows()) {
            long shared = followedShows.stream().mapToLong(f -> f.categories.stream().filter(candidate.categories::contains).count()).sum();
            weight.put(candidate.id, shared * 1000 + followers(candidate));
        }
        return catalogue.visibleShows().stream().filter(s -> !followedIds.contains(s.id))
                .sorted(Comparator.comparing((Show s) -> weight.get(s.id)).reversed().thenComparing(s -> s.name))
                .collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** ApiResponse: one module, with the next page number when one is left (0 means none). */
    private static JsonObject apiResponse(JsonElement module, int nextPage) {
        JsonObject o = new JsonObject();
        JsonArray modules = new JsonArray();
        modules.add(module);
        o.add("modules", modules);
        o.addProperty("validResponse", true);
        o.addProperty("nextPage", nextPage);
        return o;
    }

    private static JsonObject modules(JsonObject... list) {
        JsonArray modules = new JsonArray();
        for (JsonObject m : list) {
            if (m != null && m.getAsJsonArray("children").size() > 0) {
                modules.add(m);
            }
        }
        JsonObject o = new JsonObject();
        o.add("modules", modules);
        return o;
    }

    private JsonObject login(Account a) {
        JsonObject o = new JsonObject();
        o.add("jwt", users.jwt(a));
        o.add("user", users.user(a));
        return o;
    }

    private static String passwordHash(Account a, String password) {
        return Users.hex(Users.sha256((a.id + ":" + password).getBytes(StandardCharsets.UTF_8)));
    }

    /** Year and gender that sign-up bodies carry, and consent when given. */
    private static void applySignUpFields(Account a, JsonObject body) {
        if (str(body, "year") != null) {
            a.profile.addProperty("year", str(body, "year"));
        }
        if (str(body, "gender") != null) {
            a.profile.addProperty("gender", str(body, "gender"));
        }
        if (isTrue(body, "consented")) {
            a.profile.addProperty("consented", Instant.now().toString());
        }
    }

    /** A new account must consent first: 418 with the consent text, as UserConsentError reads it. */
    private static void requireConsent(Account a, JsonObject body) throws Fail {
        if (!a.consented() && !isTrue(body, "consented")) {
            JsonObject reply = Fail.error("consent required");
            reply.add("userConsent", Users.consentRequest(str(body, "year") == null && str(a.profile, "year") == null));
            throw new Fail(418, reply);
        }
    }

    // ---- accounts and tokens (V2 and USR) ----

    private Reply createUser(Req r) {
        Account a = users.create();
        JsonObject device = r.json();
        if (str(device, "locale") != null) {
            a.profile.addProperty("country", str(device, "locale").replaceAll(".*[_-]", ""));
        }
        JsonObject o = new JsonObject();
        o.add("jwt", users.jwt(a));
        return Reply.json(o);
    }

    private Reply refreshJwt(Req r) throws Fail {
        JsonObject body = r.json();
        Account a = users.accounts.get(String.valueOf(str(body, "userId")));
        if (a == null || !a.deviceId.equals(str(body, "deviceId"))) {
            throw new Fail(401, "unknown user or device");
        }
        if (a.erased) {
            throw deleted(a);
        }
        JsonObject o = new JsonObject();
        o.add("jwt", users.jwt(a));
        return Reply.json(o);
    }

    private Reply emailLogin(Req r) throws Fail {
        JsonObject body = r.json();
        Account a = users.byEmail(String.valueOf(str(body, "email")));
        if (a == null || a.password == null || !a.password.equals(passwordHash(a, String.valueOf(str(body, "password"))))) {
            throw new Fail(401, "wrong email or password");
        }
        return Reply.json(login(a));
    }

    /** Google or Facebook sign-in: any non-empty token stands for one stable user. */
    private Reply socialLogin(Req r, String type) throws Fail {
        JsonObject body = r.json();
        String token = str(body, "access_token");
        if (token == null || token.isEmpty()) {
            throw new Fail(400, "access_token is empty");
        }
        String providerId = Users.providerId(type, token);
        Account a = users.byProvider(type, providerId);
        if (a == null) {
            Account caller = optional(r);
            a = caller != null && !caller.signedIn() ? caller : users.create();
            requireConsent(a, body);
            a.providers.put(type, providerId);
            applySignUpFields(a, body);
        }
        return Reply.json(login(a));
    }

    /** Email sign-up: the caller's (anonymous) account gets an email and a password. */
    private Reply connectEmail(Req r) throws Fail {
        Account a = need(r);
        JsonObject body = r.json();
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new Fail(400, "an email and a password are needed");
        }
        if (users.byEmail(email) != null || a.email != null) {
            throw new Fail(403, "an account with this email exists");
        }
        requireConsent(a, body);
        a.email = email;
        a.password = passwordHash(a, password);
        a.providers.put("email", Users.providerId("email", email.toLowerCase(Locale.ROOT)));
        applySignUpFields(a, body);
        return Reply.json(login(a));
    }

    private Reply connectSocial(Req r, String type) throws Fail {
        Account a = need(r);
        JsonObject body = r.json();
        String token = str(body, "access_token");
        if (token == null || token.isEmpty()) {
            throw new Fail(400, "access_token is empty");
        }
        String providerId = Users.providerId(type, token);
        Account owner = users.byProvider(type, providerId);
        if (owner != null && owner != a) {
            throw new Fail(403, "this " + type + " account belongs to another user");
        }
        requireConsent(a, body);
        a.providers.put(type, providerId);
        applySignUpFields(a, body);
        return Reply.json(login(a));
    }

    private Reply resetPassword(Req r) throws Fail {
        Account a = users.byEmail(String.valueOf(str(r.json(), "email")));
        if (a == null) {
            throw new Fail(404, "no account with this email");
        }
        a.passwordResets.add(Instant.now().toString());
        return EMPTY;
    }

    /**
     * Changes the caller's email. The body's "password" must be the account's password; the app
     * sends the previous email in that field, which is accepted too.
     */
    private Reply updateEmail(Req r) throws Fail {
        Account a = need(r);
        JsonObject body = r.json();
        String email = str(body, "email");
        String check = String.valueOf(str(body, "password"));
        if (a.email == null) {
            throw new Fail(403, "the account has no email sign-in");
        }
        if (!check.equalsIgnoreCase(a.email) && !a.password.equals(passwordHash(a, check))) {
            throw new Fail(401, "wrong password");
        }
        if (email == null || !email.contains("@")) {
            throw new Fail(400, "not an email address");
        }
        Account other = users.byEmail(email);
        if (other != null && other != a) {
            throw new Fail(403, "an account with this email exists");
        }
        a.email = email;
        a.providers.put("email", Users.providerId("email", email.toLowerCase(Locale.ROOT)));
        return EMPTY;
    }

    /** Profile fields, or the interests that onboarding sends to the same path. */
    private Reply updateProfile(Req r) throws Fail {
        Account a = need(r);
        JsonObject body = r.json();
        for (String key : new String[] {"firstName", "lastName", "year", "gender"}) {
            if (str(body, key) != null) {
                a.profile.addProperty(key, str(body, key));
            }
        }
        if (body.has("firstName") || body.has("lastName")) {
            String name = (String.valueOf(str(a.profile, "firstName")) + " " + String.valueOf(str(a.profile, "lastName"))).replace("null", "").trim();
            a.profile.addProperty("name", name);
        }
        if (isTrue(body, "consented")) {
            a.profile.addProperty("consented", Instant.now().toString());
        }
        if (body.has("interests")) {
            a.profile.add("interests", body.get("interests"));
        }
        return EMPTY;
    }

    private Reply requestUserProfile(Req r) throws Fail {
        Account a = need(r);
        String email = str(r.json(), "email");
        if (email == null || !email.contains("@")) {
            throw new Fail(400, "an email to send the data to is needed");
        }
        a.dataRequests.add(Instant.now() + " " + email);
        return EMPTY;
    }

    private Reply updateConsent(Req r) throws Fail {
        Account a = need(r);
        String year = str(r.json(), "year");
        if (year != null) {
            a.profile.addProperty("year", year);
        }
        a.profile.addProperty("consented", Instant.now().toString());
        return EMPTY;
    }

    /** Erasing marks the account deleted: from then on its token gets the deleted-user reply. */
    private Reply eraseUser(Req r) throws Fail {
        Account a = need(r);
        a.erased = true;
        a.deletedAt = Instant.now().toString();
        return EMPTY;
    }

    /**
     * The delete-account screen's check before it offers deletion: 404 when no paid subscription
     * stands in the way (the screen then shows its form), 200 with the subscriptions otherwise. This
     * stand-in sells none, so every live account gets 404; an erased one gets the deleted-user reply.
     */
    private Reply verifyErase(Req r) throws Fail {
        need(r);
        throw new Fail(404, "the account has no paid subscriptions");
    }

    /** Anonymising drops everything personal; follows and listening history stay, unnamed. */
    private Reply anonymiseUser(Req r) throws Fail {
        Account a = need(r);
        a.email = null;
        a.password = null;
        a.providers.clear();
        a.ratings.clear();
        a.dataRequests.clear();
        for (String key : new ArrayList<>(a.profile.keySet())) {
            a.profile.remove(key);
        }
        return EMPTY;
    }

    private Reply userWithPurchases(Req r) throws Fail {
        JsonObject o = new JsonObject();
        o.add("user", users.user(need(r)));
        return Reply.json(o);
    }

    private Reply userFollowing(Req r) throws Fail {
        JsonObject user = new JsonObject();
        user.add("following", Users.following(need(r)));
        JsonObject o = new JsonObject();
        o.add("user", user);
        return Reply.json(o);
    }

    private Reply experiments(Req r) throws Fail {
        Account a = need(r);
        JsonObject o = new JsonObject();
        o.addProperty("experimentGroup", Math.floorMod(a.id.hashCode(), 10));
        JsonArray list = new JsonArray();
        JsonObject push = new JsonObject();
        push.addProperty("name", "pushNotifications");
        JsonObject options = new JsonObject();
        options.addProperty("detailedTrackingEnabled", a.pushToken != null);
        push.add("options", options);
        list.add(push);
        o.add("experiments", list);
        return Reply.json(o);
    }

    private Reply intercom(Req r) throws Fail {
        Account a = need(r);
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.id);
        o.addProperty("hash", users.intercomHash(a.id));
        return Reply.json(o);
    }

    // ---- follows, progress, ratings, notifications (USR and V2) ----

    private Reply follow(Req r) throws Fail {
        Account a = need(r);
        Show show = knownShow(r.vars.get("id"));
        Follow f = a.follows.computeIfAbsent(show.id, k -> new Follow());
        if (f.lastModified == 0 || f.deleted) {
            // A new follow has new-episode notifications on, as the app's SubscribedChannel does.
            f.newEpisodeNotification = true;
        }
        f.deleted = false;
        f.privateFeed = isTrue(r.json(), "privateFeed");
        f.lastModified = System.currentTimeMillis();
        return Reply.json(catalogue.channel(r.base, show, f.newEpisodeNotification));
    }

    private Reply unfollow(Req r) throws Fail {
        Account a = need(r);
        Follow f = a.follows.get(r.vars.get("id"));
        if (f == null || f.deleted) {
            throw new Fail(404, "the show is not followed");
        }
        f.deleted = true;
        f.newEpisodeNotification = false;
        f.lastModified = System.currentTimeMillis();
        return EMPTY;
    }

    /**
     * Listening progress: "delete" forgets the episode, 95% or more counts as played, and a stop at
     * 0% (mark as unplayed) forgets it too.
     */
    private Reply progress(Req r) throws Fail {
        Account a = need(r);
        Episode episode = knownEpisode(r.vars.get("id"));
        JsonObject body = r.json();
        String type = String.valueOf(str(body, "type")).toLowerCase(Locale.ROOT);
        double percent = body.has("progressInPercent") ? body.get("progressInPercent").getAsDouble() : 0;
        if (type.equals("delete") || (type.equals("stop") && percent == 0)) {
            a.consumes.remove(episode.id);
        } else {
            Consume c = a.consumes.computeIfAbsent(episode.id, k -> new Consume());
            c.showId = episode.show.id;
            c.type = type.toUpperCase(Locale.ROOT);
            c.progress = body.has("progress") ? body.get("progress").getAsDouble() : 0;
            c.progressInPercent = percent;
            c.privateFeed = isTrue(body, "privateFeed");
            c.lastConsumedDate = body.has("timeStamp") ? body.get("timeStamp").getAsLong() : System.currentTimeMillis();
        }
        JsonObject o = apiResponse(new JsonPrimitive(a.consumed(episode.id) ? "played" : a.consumes.containsKey(episode.id) ? "in progress" : "removed"), 0);
        return Reply.json(o);
    }

    private Reply rating(Req r) throws Fail {
        Account a = need(r);
        if (!a.id.equals(r.vars.get("userId"))) {
            throw new Fail(403, "ratings can only be given as oneself");
        }
        JsonObject body = r.json();
        Show show = knownShow(str(body, "showId"));
        int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) {
            throw new Fail(400, "rating must be 1 to 5");
        }
        a.ratings.put(show.id, new long[] {rating, System.currentTimeMillis()});
        return EMPTY;
    }

    private Reply registerPush(Req r) throws Fail {
        Account a = need(r);
        String token = str(r.json(), "pushToken");
        if (token == null || token.isEmpty()) {
            throw new Fail(400, "pushToken is empty");
        }
        a.pushToken = token;
        return EMPTY;
    }

    private Reply unregisterPush(Req r) throws Fail {
        need(r).pushToken = null;
        return EMPTY;
    }

    /** Turns new-episode notifications on or off for followed shows (all of them when the list is empty). */
    private Reply episodeNotifications(Req r, boolean on) throws Fail {
        Account a = need(r);
        List<String> ids = strings(r.json().get("channelIds"), null);
        for (String id : ids.isEmpty() ? a.followedIds() : ids) {
            Follow f = a.follows.get(id);
            if (f == null || f.deleted) {
                throw new Fail(404, "show " + id + " is not followed");
            }
            f.newEpisodeNotification = on;
            f.lastModified = System.currentTimeMillis();
        }
        return EMPTY;
    }

    // ---- lists and boxes ----

    private Reply popular(Req r) {
        List<Show> shows = catalogue.visibleShows().stream()
                .sorted(Comparator.comparing(this::followers).reversed().thenComparing(s -> s.name)).collect(Collectors.toList());
        List<Episode> episodes = catalogue.latestEpisodes(catalogue.visibleShows()).stream()
                .sorted(Comparator.comparing(this::plays).reversed()).limit(PAGE_SIZE).collect(Collectors.toList());
        return Reply.json(modules(
                Catalogue.module("PopularChannelMoreList", "channels", "Popular shows", catalogue.channels(r.base, shows)),
                Catalogue.module("PopularCydarioMoreList", "acasts", "Popular episodes", catalogue.episodeList(r.base, episodes))));
    }

    private Reply feed(Req r) throws Fail {
        Account a = optional(r);
        JsonObject body = r.json();
        List<String> ids = followed(a, body.has("following") ? strings(body.getAsJsonObject("following").get("channels"), null) : List.of());
        List<Episode> all = catalogue.latestEpisodes(shows(ids));
        int page = r.qInt("page", 0);
        int size = r.qInt("pageSize", 20);
        JsonObject module = Catalogue.module("FeedCydarioList", "acasts", null, catalogue.episodeList(r.base, page(all, page, size)));
        module.addProperty("visibleNumberOfItems", -1);
        return Reply.json(apiResponse(module, (page + 1) * size < all.size() ? page + 1 : 0));
    }

    /** Followed shows: the caller's follows, then any the body names (V2 "following", V3 "shows"). */
    private Reply followingBox(Req r) throws Fail {
        Account a = optional(r);
        JsonObject body = r.json();
        List<String> fromBody = body.has("shows") ? strings(body.get("shows"), "showId")
                : body.has("following") ? strings(body.getAsJsonObject("following").get("channels"), null) : List.of();
        JsonArray children = new JsonArray();
        for (Show show : shows(followed(a, fromBody))) {
            Follow f = a == null ? null : a.follows.get(show.id);
            children.add(catalogue.channel(r.base, show, f != null && f.newEpisodeNotification));
        }
        return Reply.json(apiResponse(Catalogue.module("FollowingChannelList", "channels", "My shows", children), 0));
    }

    /** The listen-later episodes the app keeps; the caller's list is remembered and used when none is sent. */
    private Reply listenLaterBox(Req r) throws Fail {
        Account a = optional(r);
        JsonObject body = r.json();
        List<String> ids = new ArrayList<>(strings(body.get("acasts"), null));
        strings(body.get("episodes"), "episodeId").stream().filter(id -> !ids.contains(id)).forEach(ids::add);
        if (a != null) {
            if (body.has("acasts") || body.has("episodes")) {
                a.listenLater.clear();
                a.listenLater.addAll(ids);
            } else {
                ids.addAll(a.listenLater);
            }
        }
        return Reply.json(apiResponse(Catalogue.module("ListenLaterCydarioList", "acasts", "Listen later",
                catalogue.episodeList(r.base, episodes(ids))), 0));
    }

    /** Episodes in progress: the ones the body names, then the caller's, most recent first. */
    private Reply continueBox(Req r) throws Fail {
        Account a = optional(r);
        List<String> ids = new ArrayList<>(strings(r.json().get("episodes"), "episodeId"));
        if (a != null) {
            a.consumes.entrySet().stream().filter(e -> !a.consumed(e.getKey()) && e.getValue().progressInPercent > 0)
                    .sorted(Comparator.comparing((Map.Entry<String, Consume> e) -> e.getValue().lastConsumedDate).reversed())
                    .map(Map.Entry::getKey).filter(id -> !ids.contains(id)).forEach(ids::add);
        }
        return Reply.json(apiResponse(Catalogue.module("ContinueCydarioList", "acasts", "Continue listening",
                catalogue.episodeList(r.base, episodes(ids))), 0));
    }

    private Reply discovery(Req r) throws Fail {
        Account a = optional(r);
        List<String> follows = followed(a, strings(r.json().get("follows"), "showId"));
        List<Episode> fresh = catalogue.latestEpisodes(shows(follows)).stream()
                .filter(e -> a == null || !a.consumed(e.id)).limit(PAGE_SIZE).collect(Collectors.toList());
        List<JsonObject> list = new ArrayList<>();
        list.add(Catalogue.module("HorizontalList", "acasts", "New from your shows", catalogue.episodeList(r.base, fresh)));
        if (!follows.isEmpty()) {
            // The automatic playlist of the followed shows, which the discover page offers as a card.
            list.add(autoPlaylist(r, a, follows, Map.of()));
        }
        list.add(Catalogue.module("HorizontalList", "channels", follows.isEmpty() ? "Popular shows" : "Recommended for you",
                catalogue.channels(r.base, recommend(follows))));
        for (Catalogue.Category c : catalogue.categories.values()) {
            List<Show> inCategory = catalogue.visibleShows().stream().filter(s -> s.categories.contains(c.id)).collect(Collectors.toList());
            list.add(Catalogue.module("HorizontalList", "channels", c.name, catalogue.channels(r.base, inCategory)));
        }
        list.add(Catalogue.module("TopCategoryMoreList", "categories", "Categories", catalogue.categoryList()));
        return Reply.json(modules(list.toArray(new JsonObject[0])));
    }

    private Reply search(Req r) throws Fail {
        String q = r.q("q");
        if (q == null || q.isBlank()) {
            throw new Fail(400, "q is empty");
        }
        return Reply.json(modules(
                Catalogue.module("SearchChannelList", "channels", "Shows", catalogue.channels(r.base, catalogue.searchShows(q))),
                Catalogue.module("SearchCydarioList", "acasts", "Episodes", catalogue.episodeList(r.base, catalogue.searchEpisodes(q)))));
    }

    private Catalogue.Category knownCategory(String id) throws Fail {
        Catalogue.Category c = catalogue.categories.get(id);
        if (c == null) {
            throw new Fail(404, "no category " + id);
        }
        return c;
    }

    private List<Show> inCategory(String id) {
        return catalogue.visibleShows().stream().filter(s -> s.categories.contains(id))
                .sorted(Comparator.comparing(this::followers).reversed().thenComparing(s -> s.name)).collect(Collectors.toList());
    }

    /** Without "page" the first page as a ChannelList, with it that page as a SimpleChannelList. */
    private Reply category(Req r) throws Fail {
        Catalogue.Category c = knownCategory(r.vars.get("id"));
        List<Show> all = inCategory(c.id);
        int page = r.qInt("page", 0);
        String type = r.q("page") == null ? "ChannelList" : "SimpleChannelList";
        JsonObject module = Catalogue.module(type, "channels", c.name, catalogue.channels(r.base, page(all, page, PAGE_SIZE)));
        return Reply.json(apiResponse(module, (page + 1) * PAGE_SIZE < all.size() ? page + 1 : 0));
    }

    private Reply categoryDiscovery(Req r) throws Fail {
        Catalogue.Category c = knownCategory(r.vars.get("id"));
        List<Show> shows = inCategory(c.id);
        JsonObject top = Catalogue.module("CategoryTopChannelMoreList", "channels", c.name, catalogue.channels(r.base, shows));
        top.addProperty("categoryId", c.id);
        top.addProperty("categoryName", c.name);
        top.addProperty("visibleNumberOfItems", 6);
        List<Episode> latest = catalogue.latestEpisodes(shows).stream().limit(PAGE_SIZE).collect(Collectors.toList());
        return Reply.json(modules(top, Catalogue.module("HorizontalList", "acasts", "Latest in " + c.name, catalogue.episodeList(r.base, latest))));
    }

    /** One module per asked category that has shows; its id is the category's, which the app titles it by. */
    private Reply suggestedShows(Req r) {
        List<String> ids = strings(r.json().get("categories"), null);
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.isEmpty() ? new ArrayList<>(catalogue.categories.keySet()) : ids) {
            JsonObject module = Catalogue.module("SuggestedChannelMoreList", "channels", null, catalogue.channels(r.base, inCategory(id)));
            module.addProperty("id", id);
            list.add(module);
        }
        JsonObject o = modules(list.toArray(new JsonObject[0]));
        o.addProperty("validResponse", true);
        o.addProperty("nextPage", 0);
        return Reply.json(o);
    }

    private Reply channel(Req r) throws Fail {
        JsonArray list = new JsonArray();
        list.add(catalogue.channel(r.base, knownShow(r.vars.get("id")), null));
        return Reply.json(list);
    }

    private Reply similarChannels(Req r) throws Fail {
        Show show = knownShow(r.vars.get("id"));
        List<Show> similar = recommend(List.of(show.id)).stream().filter(s -> s.categories.stream().anyMatch(show.categories::contains))
                .collect(Collectors.toList());
        return Reply.json(apiResponse(Catalogue.module("SimilarChannels", "channels", "Similar shows", catalogue.channels(r.base, similar)), 0));
    }

    private Reply latestEpisodes(Req r) throws Fail {
        Show show = knownShow(r.vars.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", show.id);
        o.addProperty("name", show.name);
        o.add("acasts", catalogue.episodeList(r.base, catalogue.latestEpisodes(List.of(show))));
        return Reply.json(o);
    }

    private Reply channelEpisodes(Req r) throws Fail {
        Show show = knownShow(r.vars.get("id"));
        List<Episode> all = new ArrayList<>(catalogue.latestEpisodes(List.of(show)));
        String order = String.valueOf(r.q("order")).toLowerCase(Locale.ROOT);
        if (order.startsWith("asc") || order.equals("oldest")) {
            Collections.reverse(all);
        }
        int page = r.qInt("page", 0);
        JsonObject module = Catalogue.module("SimpleCydarioList", "acasts", show.name, catalogue.episodeList(r.base, page(all, page, PAGE_SIZE)));
        return Reply.json(apiResponse(module, (page + 1) * PAGE_SIZE < all.size() ? page + 1 : 0));
    }

    private Reply episodeMeta(Req r) throws Fail {
        Episode episode = knownEpisode(r.vars.get("id"));
        String showId = r.q("showId");
        if (showId != null && !showId.isEmpty() && !showId.equals(episode.show.id)) {
            throw new Fail(404, "episode " + episode.id + " is not in show " + showId);
        }
        return Reply.json(catalogue.episode(r.base, episode));
    }

    private Reply userRecommendations(Req r) throws Fail {
        Account a = need(r);
        int limit = r.qInt("limit", PAGE_SIZE);
        List<Show> shows = recommend(a.followedIds()).stream().limit(limit).collect(Collectors.toList());
        return Reply.json(apiResponse(Catalogue.module("RecommendedChannels", "channels", "Recommended for you", catalogue.channels(r.base, shows)), 0));
    }

    // ---- playlists ----

    private boolean unplayed(Account a, Episode e, List<String> alsoSkip) {
        return (a == null || !a.consumed(e.id)) && !alsoSkip.contains(e.id);
    }

    private Reply categoryPlaylist(Req r) throws Fail {
        Account a = optional(r);
        JsonObject body = r.json();
        Catalogue.Category c = knownCategory(str(body, "category"));
        List<String> skip = strings(body.get("latestConsumes"), null);
        int limit = body.has("limit") ? body.get("limit").getAsInt() : PAGE_SIZE;
        List<Episode> list = catalogue.latestEpisodes(inCategory(c.id)).stream().filter(e -> unplayed(a, e, skip)).limit(limit)
                .collect(Collectors.toList());
        return Reply.json(apiResponse(Catalogue.module("CategoryPlaylist", "acasts", c.name, catalogue.episodeList(r.base, list)), 0));
    }

    /** Unplayed episodes of the followed shows (all shows if none) whose length lies in [minDuration, maxDuration] seconds. */
    private Reply timeRangePlaylist(Req r) throws Fail {
        Account a = optional(r);
        JsonObject body = r.json();
        List<String> ids = followed(a, body.has("following") ? strings(body.getAsJsonObject("following").get("channels"), null) : List.of());
        List<Show> from = ids.isEmpty() ? catalogue.visibleShows() : shows(ids);
        long min = body.has("minDuration") ? body.get("minDuration").getAsLong() : 0;
        long max = body.has("maxDuration") ? body.get("maxDuration").getAsLong() : 0;
        List<String> skip = strings(body.get("latestConsumes"), null);
        List<Episode> list = catalogue.latestEpisodes(from).stream()
                .filter(e -> unplayed(a, e, skip) && e.duration >= min && (max <= 0 || e.duration <= max)).collect(Collectors.toList());
        return Reply.json(apiResponse(Catalogue.module("TimeRangePlaylist", "acasts", null, catalogue.episodeList(r.base, list)), 0));
    }

    /** One unplayed episode from each followed show, then from the recommended ones. */
    private Reply instantPlaylist(Req r) throws Fail {
        Account a = optional(r);
        JsonObject body = r.json();
        List<String> skip = strings(body.get("consumes"), null);
        List<String> ids = followed(a, strings(body.get("follows"), "showId"));
        strings(body.get("recommendations"), null).stream().filter(id -> !ids.contains(id)).forEach(ids::add);
        List<Episode> list = new ArrayList<>();
        for (Show show : shows(ids)) {
            catalogue.latestEpisodes(List.of(show)).stream().filter(e -> unplayed(a, e, skip)).findFirst().ifPresent(list::add);
        }
        return Reply.json(apiResponse(Catalogue.module("InstantPlaylist", "acasts", "Instant play", catalogue.episodeList(r.base, list)), 0));
    }

    /** The automatic playlist: the newest unplayed episode of each followed show not marked played since. */
    private Reply autoPlaylists(Req r) throws Fail {
        Account a = need(r);
        if (!a.id.equals(r.vars.get("userId"))) {
            throw new Fail(403, "playlists can only be read by their user");
        }
        JsonObject body = r.json();
        Map<String, String> markedPlayed = new HashMap<>();
        if (body.has("showsMarkedAsPlayed")) {
            for (JsonElement e : body.getAsJsonArray("showsMarkedAsPlayed")) {
                markedPlayed.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "date"));
            }
        }
        String type = String.valueOf(str(body, "playlistType"));
        JsonObject module = autoPlaylist(r, a, a.followedIds(), markedPlayed);
        JsonObject playlist = new JsonObject();
        playlist.addProperty("playlistType", type);
        JsonArray modules = new JsonArray();
        modules.add(module);
        playlist.add("modules", modules);
        JsonArray playlists = new JsonArray();
        playlists.add(playlist);
        JsonObject o = new JsonObject();
        o.add("playlists", playlists);
        return Reply.json(o);
    }

    /** The automatic playlist module: the newest unplayed episode of each of the shows, none marked played since. */
    private JsonObject autoPlaylist(Req r, Account a, List<String> showIds, Map<String, String> markedPlayed) {
        List<Episode> list = new ArrayList<>();
        for (Show show : shows(showIds)) {
            String since = markedPlayed.get(show.id);
            catalogue.latestEpisodes(List.of(show)).stream()
                    .filter(e -> (a == null || !a.consumed(e.id)) && (since == null || e.publishingDate.compareTo(since) > 0)).findFirst().ifPresent(list::add);
        }
        JsonObject module = Catalogue.module("AutoPlaylistEpisodeList", "acasts", "Your playlist", catalogue.episodeList(r.base, list));
        JsonObject description = new JsonObject();
        description.addProperty("key", "auto_playlist_description");
        description.addProperty("fallback", list.size() + " new episodes from the shows you follow");
        module.add("description", description);
        return module;
    }

    // ---- imports ----

    /**
     * Reads a feed. Only this machine is reached: a URL on one of the app's placeholder hosts is
     * read from this server under that host's path segment.
     */
    private String fetch(String url) throws Exception {
        URL u = new URL(url);
        if (u.getHost().endsWith(".example")) {
            u = new URL("http://127.0.0.1:" + port() + "/" + u.getHost() + u.getFile());
        } else if (!InetAddress.getByName(u.getHost()).isLoopbackAddress()) {
            throw new Fail(400, "feeds are read only from this machine");
        }
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        if (c.getResponseCode() != 200) {
            throw new Fail(404, "the feed answered " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private Reply rssImport(Req r) throws Exception {
        String url = r.q("url");
        if (url == null || !url.startsWith("http")) {
            throw new Fail(400, "url must be an http(s) feed address");
        }
        String xml = fetch(url);
        synchronized (this) {
            Account a = "true".equals(r.q("subscribe")) ? need(r) : optional(r);
            Show show;
            try {
                show = catalogue.importFeed(r.base, url, xml);
            } catch (Exception e) {
                throw new Fail(422, "not an RSS feed: " + e.getMessage());
            }
            Follow f = null;
            if ("true".equals(r.q("subscribe"))) {
                f = a.follows.computeIfAbsent(show.id, k -> new Follow());
                f.deleted = false;
                f.lastModified = System.currentTimeMillis();
            }
            return Reply.json(catalogue.channel(r.base, show, f == null ? null : f.newEpisodeNotification));
        }
    }

    /** Follows every show the OPML names: by feed URL (reading the feed) or by title. */
    private Reply importOpml(Req r) throws Exception {
        String opml;
        synchronized (this) {
            need(r);
            opml = str(r.json(), "opml");
        }
        if (opml == null || opml.isBlank()) {
            throw new Fail(400, "opml is empty");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        NodeList outlines;
        try {
            outlines = factory.newDocumentBuilder().parse(new InputSource(new StringReader(opml))).getElementsByTagName("outline");
        } catch (Exception e) {
            throw new Fail(422, "not an OPML document: " + e.getMessage());
        }
        Map<String, String> feeds = new LinkedHashMap<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < outlines.getLength(); i++) {
            Element outline = (Element) outlines.item(i);
            String xmlUrl = outline.getAttribute("xmlUrl");
            if (!xmlUrl.isEmpty()) {
                try {
                    feeds.put(xmlUrl, fetch(xmlUrl));
                } catch (Exception unreadable) {
                    titles.add(outline.getAttribute("text"));
                }
            } else if (!outline.getAttribute("text").isEmpty() && !outline.hasChildNodes()) {
                titles.add(outline.getAttribute("text"));
            }
        }
        synchronized (this) {
            Account a = need(r);
            List<Show> found = new ArrayList<>();
            for (Map.Entry<String, String> feed : feeds.entrySet()) {
                try {
                    found.add(catalogue.importFeed(r.base, feed.getKey(), feed.getValue()));
                } catch (Exception notAFeed) {
                    // Skipped, like an unknown title.
                }
            }
            for (String title : titles) {
                catalogue.visibleShows().stream().filter(s -> s.name.equalsIgnoreCase(title.trim())).findFirst().ifPresent(found::add);
            }
            JsonArray channels = new JsonArray();
            for (Show show : found.stream().distinct().collect(Collectors.toList())) {
                Follow f = a.follows.computeIfAbsent(show.id, k -> new Follow());
                f.deleted = false;
                f.lastModified = System.currentTimeMillis();
                channels.add(catalogue.channel(r.base, show, f.newEpisodeNotification));
            }
            JsonObject o = new JsonObject();
            o.add("channels", channels);
            return Reply.json(o);
        }
    }

    // ---- support tickets: the contact form's ticket service (ContactSupportPresenter) ----

    static final String SUPPORT = "support.podcasts.example";
    private final JsonArray tickets = new JsonArray();

    // Registered here rather than in defineRoutes, so that this part stands alone.
    {
        on("POST", SUPPORT, "tickets", this::ticket);
        on("GET", "admin", "tickets", r -> Reply.json(tickets));
    }

    /** Stores the ticket as sent, numbered; 422 for one without an email or a message. */
    private Reply ticket(Req r) throws Fail {
        JsonObject ticket = r.json();
        for (String field : new String[] {"email", "message"}) {
            if (!ticket.has(field) || ticket.get(field).getAsString().isBlank()) {
                throw new Fail(422, "a ticket needs " + field);
            }
        }
        ticket.addProperty("id", tickets.size() + 1);
        tickets.add(ticket);
        return Reply.json(ticket);
    }

    // ---- sharing and deep links ----

    /** Stores what a short link points to; the code is derived from the target, so it is stable. */
    private String shortLink(JsonObject target) {
        String code = Users.hex(Users.sha256(target.toString().getBytes(StandardCharsets.UTF_8))).substring(0, 10);
        shareLinks.put(code, target);
        return WEB + "s/" + code;
    }

    private static JsonObject shareReply(String url, String shortUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("shortUrl", shortUrl);
        return o;
    }

    private Reply showShareUrl(Req r) throws Fail {
        Show show = knownShow(r.vars.get("showId"));
        JsonObject target = new JsonObject();
        target.addProperty("type", "Show");
        target.addProperty("showId", show.id);
        return Reply.json(shareReply(WEB + show.slug, "false".equals(r.q("shorten")) ? null : shortLink(target)));
    }

    private Reply episodeLink(Episode episode, String start, boolean shorten) {
        JsonObject target = new JsonObject();
        target.addProperty("type", "Episode");
        target.addProperty("showId", episode.show.id);
        target.addProperty("episodeId", episode.id);
        String url = WEB + episode.show.slug + "/" + episode.slug;
        if (start != null && !start.isEmpty()) {
            int seconds = (int) Double.parseDouble(start);
            target.addProperty("start", seconds);
            url += "?start=" + seconds;
        }
        return Reply.json(shareReply(url, shorten ? shortLink(target) : null));
    }

    private Reply episodeShareUrl(Req r) throws Fail {
        Episode episode = knownEpisode(r.vars.get("episodeId"));
        if (!episode.show.id.equals(r.vars.get("showId")) && !episode.show.slug.equals(r.vars.get("showId"))) {
            throw new Fail(404, "episode " + episode.id + " is not in show " + r.vars.get("showId"));
        }
        return episodeLink(episode, r.q("start"), !"false".equals(r.q("shorten")));
    }

    /** PLY share: a moment of an episode (start and duration in seconds). */
    private Reply share(Req r) throws Fail {
        JsonObject body = r.json();
        Episode episode = knownEpisode(str(body, "cydarioId"));
        return episodeLink(episode, str(body, "start"), true);
    }

    /** The collection id is the app's Base64 of a JSON collection; the link keeps its content. */
    private Reply collectionShareUrl(Req r, String type) throws Fail {
        JsonObject collection;
        try {
            String id = r.vars.get("collectionId").replaceAll("\\s", "");
            byte[] json = id.contains("-") || id.contains("_") ? Base64.getUrlDecoder().decode(id) : Base64.getMimeDecoder().decode(id);
            collection = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(400, "collectionId is not a Base64 JSON collection");
        }
        JsonObject target = new JsonObject();
        target.addProperty("type", type);
        target.add("collection", collection);
        String link = shortLink(target);
        return Reply.json(shareReply(link, link));
    }

    /** DeepLinkResponse for a link made above: /s/<code>, /<show> or /<show>/<episode>, with ?start=. */
    private Reply resolveDeeplink(Req r) throws Fail {
        String shareUrl = r.q("shareUrl");
        URI uri;
        try {
            uri = URI.create(String.valueOf(shareUrl).trim());
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "shareUrl is not a URL");
        }
        List<String> segments = new ArrayList<>();
        for (String s : String.valueOf(uri.getPath()).split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        JsonObject target = null;
        if (segments.size() == 2 && segments.get(0).equals("s")) {
            target = shareLinks.get(segments.get(1));
        }
        if (target == null) {
            if (!segments.isEmpty() && segments.get(0).equals("s")) {
                segments.remove(0);
            }
            target = new JsonObject();
            if (segments.size() == 1) {
                target.addProperty("type", "Show");
                target.addProperty("showId", knownShow(segments.get(0)).id);
            } else if (segments.size() == 2) {
                Show show = knownShow(segments.get(0));
                Episode episode = knownEpisode(segments.get(1));
                if (episode.show != show) {
                    throw new Fail(404, "no such episode in " + show.slug);
                }
                target.addProperty("type", "Episode");
                target.addProperty("episodeId", episode.id);
            } else {
                throw new Fail(404, "not a share link: " + shareUrl);
            }
            String query = uri.getQuery();
            if (query != null && query.startsWith("start=")) {
                target.addProperty("start", (int) Double.parseDouble(query.substring(6).replaceAll("&.*", "")));
            }
        }
        String type = str(target, "type");
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("show", type.equals("Show") ? catalogue.channel(r.base, knownShow(str(target, "showId")), null) : JsonNull.INSTANCE);
        o.add("episode", type.equals("Episode") ? catalogue.episode(r.base, knownEpisode(str(target, "episodeId"))) : JsonNull.INSTANCE);
        o.add("collection", type.endsWith("Collection") ? collection(r.base, target.getAsJsonObject("collection")) : JsonNull.INSTANCE);
        o.addProperty("autoplay", target.has("start"));
        o.addProperty("start", target.has("start") ? target.get("start").getAsInt() : 0);
        return Reply.json(o);
    }

    /** CollectionResponse from the collection the app shared (episodeIds or showIds). */
    private JsonObject collection(String base, JsonObject shared) {
        JsonObject o = new JsonObject();
        o.addProperty("image", String.valueOf(str(shared, "image")).replace("null", ""));
        o.addProperty("title", String.valueOf(str(shared, "title")).replace("null", ""));
        o.addProperty("subtitle", String.valueOf(str(shared, "subtitle")).replace("null", ""));
        o.add("shows", catalogue.channels(base, shows(strings(shared.get("showIds"), null))));
        o.add("episodes", catalogue.episodeList(base, episodes(strings(shared.get("episodeIds"), "episodeId"))));
        return o;
    }

    // ---- player: stitched episode, events, ads, metadata ----

    /**
     * The stitched episode: media (the URL of the MP3 that carries the chapters, and the tracking
     * entries of its ads), metadata (duration and a timeline of markers that covers the whole
     * episode, with the catalogue's ads stitched in) and the episode itself.
     */
    private Reply stitch(Req r) throws Fail {
        Episode e = knownEpisode(r.vars.get("episodeId"));
        String showId = r.q("showId");
        if (showId != null && !showId.isEmpty() && !showId.equals(e.show.id)) {
            throw new Fail(404, "episode " + e.id + " is not in show " + showId);
        }
        JsonObject media = new JsonObject();
        media.addProperty("mediaFile", Catalogue.mediaUrl(r.base, e, "mp3"));
        media.add("headers", new JsonObject());
        JsonObject ads = new JsonObject();
        media.add("ads", ads);
        List<JsonObject> adList = new ArrayList<>(e.ads);
        adList.sort(Comparator.comparing(a -> a.get("start").getAsDouble()));
        List<JsonObject> markers = new ArrayList<>(e.markers);
        markers.sort(Comparator.comparing(m -> m.get("start").getAsDouble()));
        if (markers.isEmpty() || markers.get(0).get("start").getAsDouble() > 0) {
            JsonObject cover = new JsonObject();
            cover.addProperty("type", "image");
            cover.addProperty("start", 0);
            cover.addProperty("description", e.name);
            markers.add(0, cover);
        }
        JsonArray timeline = new JsonArray();
        double shift = 0;
        for (int i = 0, next = 0; i <= markers.size(); i++) {
            double start = i < markers.size() ? markers.get(i).get("start").getAsDouble() : e.duration;
            // an ad plays where the first marker at or after its place begins, else at the end
            for (; next < adList.size() && adList.get(next).get("start").getAsDouble() <= start; next++) {
                shift += stitchAd(r.base, e, adList.get(next), start, start + shift, timeline, ads);
            }
            if (i == markers.size()) {
                break;
            }
            JsonObject m = markers.get(i);
            double end = i + 1 < markers.size() ? markers.get(i + 1).get("start").getAsDouble() : e.duration;
            JsonObject t = new JsonObject();
            t.addProperty("id", e.id + "-m" + i);
            t.addProperty("hash", Users.hex(Users.sha256((e.id + i).getBytes(StandardCharsets.UTF_8))).substring(0, 12));
            t.addProperty("type", str(m, "type"));
            t.addProperty("isDynamic", false);
            t.addProperty("isInteractiveMedia", true);
            t.addProperty("duration", end - start);
            t.addProperty("startInStitch", start + shift);
            t.addProperty("startInEpisode", start);
            JsonObject payload = new JsonObject();
            payload.addProperty("description", str(m, "description"));
            payload.addProperty("image", Catalogue.imageUrl(r.base, e.id + "-m" + i, 500));
            payload.addProperty("url", str(m, "url"));
            t.add("payload", payload);
            timeline.add(t);
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("duration", e.duration);
        metadata.add("timeline", timeline);
        JsonObject o = new JsonObject();
        o.add("media", media);
        o.add("metadata", metadata);
        o.add("cydario", catalogue.episode(r.base, e));
        return Reply.json(o);
    }

    /**
     * Stitches one ad in: a dynamic "ad" marker of one part whose payload is the companion shown
     * while it plays (image and click-through URL), and its tracking entry in media.ads under the
     * part's ad hash. Returns the ad's length in the stitched audio.
     */
    private static double stitchAd(String base, Episode e, JsonObject ad, double inEpisode, double inStitch, JsonArray timeline, JsonObject ads) {
        String id = str(ad, "id");
        String hash = Users.hex(Users.sha256((e.id + id).getBytes(StandardCharsets.UTF_8))).substring(0, 12);
        double duration = ad.get("duration").getAsDouble();
        JsonObject companion = new JsonObject();
        companion.addProperty("adId", id);
        companion.addProperty("adHash", hash);
        companion.addProperty("adPosition", inEpisode == 0 ? "preroll" : inEpisode < e.duration ? "midroll" : "postroll");
        companion.addProperty("image", Catalogue.imageUrl(base, id, 500));
        companion.addProperty("clickUrl", str(ad, "clickUrl"));
        JsonObject part = new JsonObject();
        part.addProperty("startInStitch", inStitch);
        part.addProperty("localStart", 0);
        part.addProperty("duration", duration);
        part.add("payload", companion);
        JsonObject payload = new JsonObject();
        payload.add("parts", new JsonArray());
        payload.getAsJsonArray("parts").add(part);
        JsonObject t = new JsonObject();
        t.addProperty("id", e.id + "-" + id);
        t.addProperty("hash", hash);
        t.addProperty("type", "ad");
        t.addProperty("isDynamic", true);
        t.addProperty("duration", duration);
        t.addProperty("startInStitch", inStitch);
        t.addProperty("startInEpisode", inEpisode);
        t.add("payload", payload);
        timeline.add(t);
        // the stand-in pings no ad server: the impression reaches it through acasts/{id}/adimpression
        JsonObject tracking = new JsonObject();
        tracking.add("impressionUrls", new JsonArray());
        ads.add(hash, tracking);
        return duration;
    }

    /** Records tracked events (a JSON object or array; other bodies are kept as text). */
    private Reply trackEvents(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("receivedAt", Instant.now().toString());
        entry.addProperty("host", r.host);
        try {
            entry.add("body", JsonParser.parseString(r.text()));
        } catch (Exception notJson) {
            entry.addProperty("body", r.text());
        }
        events.add(entry);
        return EMPTY;
    }

    private Reply adImpression(Req r) throws Fail {
        JsonObject body = r.json();
        knownEpisode(r.vars.get("episodeId"));
        body.addProperty("episodeId", r.vars.get("episodeId"));
        body.addProperty("receivedAt", Instant.now().toString());
        adImpressions.add(body);
        return EMPTY;
    }

    private Reply report(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("receivedAt", Instant.now().toString());
        entry.addProperty("body", r.text());
        reports.add(entry);
        return EMPTY;
    }

    private Reply putLogs(Req r) throws Fail {
        Account a = need(r);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", a.id);
        entry.addProperty("platform", r.q("platform"));
        entry.addProperty("bytes", r.body.length);
        logs.add(entry);
        return EMPTY;
    }

    /** Cast metadata: the duration and type of one of this server's media files, read from its bytes. */
    private Reply metadata(Req r) throws Fail {
        String url = String.valueOf(r.q("url"));
        int at = url.indexOf(Catalogue.FILES + "media/");
        if (at < 0) {
            throw new Fail(404, "no metadata for " + url);
        }
        String file = url.substring(at + (Catalogue.FILES + "media/").length()).replaceAll("[?#].*", "");
        byte[] bytes = mediaBytes(file);
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("contentType", file.endsWith(".wav") ? "audio/wav" : "audio/mpeg");
        o.addProperty("contentLength", bytes.length);
        o.addProperty("duration", file.endsWith(".wav") ? Media.wavSeconds(bytes) : Media.mp3Seconds(bytes));
        return Reply.json(o);
    }

    // ---- the server's own files ----

    /**
     * episode.wav is the short tone made at start; episode.mp3 is silent, as long as that tone and
     * the episode's stitched ads, and holds the chapters.
     */
    private byte[] mediaBytes(String file) throws Fail {
        int dot = file.lastIndexOf('.');
        Episode e = dot < 0 ? null : catalogue.episode(file.substring(0, dot));
        if (e == null) {
            throw new Fail(404, "no media " + file);
        }
        if (file.endsWith(".wav")) {
            return wav;
        }
        if (!file.endsWith(".mp3")) {
            throw new Fail(404, "no media " + file);
        }
        return mp3s.computeIfAbsent(e.id, id -> {
            List<double[]> times = new ArrayList<>();
            List<String[]> texts = new ArrayList<>();
            for (int i = 0; i < e.chapters.size(); i++) {
                JsonObject c = e.chapters.get(i);
                double start = c.get("start").getAsDouble();
                double end = i + 1 < e.chapters.size() ? e.chapters.get(i + 1).get("start").getAsDouble() : e.duration;
                times.add(new double[] {start, end});
                texts.add(new String[] {str(c, "title"), String.valueOf(str(c, "description")).replace("null", "")});
            }
            double seconds = Media.wavSeconds(wav);
            for (JsonObject ad : e.ads) {
                seconds += ad.get("duration").getAsDouble();
            }
            return Media.mp3(seconds, times, texts);
        });
    }

    private Reply media(Req r) throws Fail {
        String file = r.vars.get("file");
        byte[] bytes = mediaBytes(file);
        String type = file.endsWith(".wav") ? "audio/wav" : "audio/mpeg";
        Reply reply;
        // Only one range is served, written as bytes=first-last, bytes=first- or bytes=-suffix. A
        // list of several ranges fails the pattern, so the whole file goes back with 200. HTTP
        // allows a server to ignore Range this way, but one that serves several ranges would
        // answer 206 with a multipart/byteranges body. Example on a 1000-byte file: bytes=-100
        // gives from 900 and to 999, and bytes=200- gives from 200 and to 999.
        if (r.rangeHeader != null && r.rangeHeader.matches("bytes=\\d*-\\d*")) {
            String[] range = r.rangeHeader.substring(6).split("-", -1);
            int from = range[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(range[1])) : Integer.parseInt(range[0]);
            int to = range[0].isEmpty() || range[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(range[1]));
            if (from > to) {
                throw new Fail(416, "range not satisfiable");
            }
            reply = new Reply(206, type, Arrays.copyOfRange(bytes, from, to + 1));
            reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        } else {
            reply = new Reply(200, type, bytes);
        }
        reply.headers.put("Accept-Ranges", "bytes");
        return reply;
    }

    private Reply image(Req r) throws Fail {
        String file = r.vars.get("file");
        if (!file.endsWith(".png")) {
            throw new Fail(404, "images are PNGs");
        }
        int size = Math.max(8, Math.min(500, r.qInt("size", 64)));
        return new Reply(200, "image/png", Media.png(size, catalogue.colorOf(file.substring(0, file.length() - 4))));
    }

    private Reply feedXml(Req r) throws Fail {
        String file = r.vars.get("file");
        Show show = catalogue.show(file.replaceAll("\\.rss$", ""));
        if (show == null || !file.endsWith(".rss") || show.feedUrl != null) {
            throw new Fail(404, "no feed " + file);
        }
        return new Reply(200, "application/rss+xml; charset=utf-8", catalogue.rss(r.base, show).getBytes(StandardCharsets.UTF_8));
    }

    // ---- status (kill switch) and admin ----

    /**
     * The status file: with the kill switch on, its minimum version is above every app version,
     * so the app shows the blocking dialog.
     */
    private JsonObject status() {
        JsonObject killSwitchObject = new JsonObject();
        killSwitchObject.add("blacklist", new JsonArray());
        if (killSwitch) {
            JsonObject item = new JsonObject();
            item.addProperty("version", killSwitchVersion);
            JsonObject description = new JsonObject();
            description.addProperty("en", "This version of the app no longer works. Please update it.");
            description.addProperty("sv", "Den här versionen av appen fungerar inte längre. Uppdatera den.");
            item.add("description", description);
            JsonArray actions = new JsonArray();
            JsonObject update = new JsonObject();
            update.addProperty("name", "Update");
            update.addProperty("target", WEB);
            actions.add(update);
            item.add("actions", actions);
            killSwitchObject.add("minimum", item);
        }
        JsonObject o = new JsonObject();
        o.add("killSwitch", killSwitchObject);
        JsonObject userDelta = new JsonObject();
        userDelta.add("blacklist", new JsonArray());
        o.add("userDelta", userDelta);
        return o;
    }

    /** /admin/killswitch?on=true|false[&version=x.y.z] turns the kill switch on or off; without "on" it only reports. */
    private Reply adminKillSwitch(Req r) {
        if (r.q("on") != null) {
            killSwitch = Boolean.parseBoolean(r.q("on"));
        }
        if (r.q("version") != null && !r.q("version").isEmpty()) {
            killSwitchVersion = r.q("version");
        }
        return Reply.json(status());
    }

    /**
     * /admin/consent?userId=x&withdraw=true withdraws the account's consent, as new terms would: its
     * next user fetch asks for consent again. Replies whether the account has consented.
     */
    private Reply adminConsent(Req r) throws Fail {
        Account a = users.accounts.get(String.valueOf(r.q("userId")));
        if (a == null) {
            throw new Fail(404, "no such user");
        }
        if (Boolean.parseBoolean(r.q("withdraw"))) {
            a.profile.remove("consented");
        }
        JsonObject o = new JsonObject();
        o.addProperty("consented", a.consented());
        return Reply.json(o);
    }

    /** /admin/recorded: tracked events, ad impressions, reports and uploaded logs, as received. */
    private JsonObject recorded() {
        JsonObject o = new JsonObject();
        o.add("events", events);
        o.add("adImpressions", adImpressions);
        o.add("reports", reports);
        o.add("logs", logs);
        return o;
    }
}
