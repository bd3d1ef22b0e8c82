/*
 * The server's sessions, codes and tokens live only in its in-memory maps. Where it follows public
 * protocols, it does less than they require. Its OAuth codes and tokens never lapse, and PKCE is
 * checked only with SHA-256. Its redirects return no state, and its id tokens carry no issuer or
 * audience. Its weather answers hold only the fields built here, with paths on this host.
 */
package standin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the utility's REST API (the account API under /mobile/custom/, the token APIs, the
 * web sign-in pages, the registration-token call, the payment-method page and the weather API), for
 * tests and the start command. It is not the real service: it keeps its state in memory, seeded from
 * seed.json beside this file, and answers from that state and the request. Every answer to the
 * account API is the envelope the app reads: {"success":..,"meta":{"code":..,"description":..},"data":..}.
 *
 * Start: {@code ApiServer s = ApiServer.start();} then point the app at {@code s.url()} with the
 * system property draratix.api.host; it ends with the JVM. {@code main} runs it alone.
 */
public final class ApiServer {
    public static final String HOST_PROPERTY = "draratix.api.host";
    /** The account API's base path, with or without a utility segment before /mobile/. */
    private static final String API = "/api(?:/\\w+)?/mobile/custom/";
    private static final String ACCT = API + "auth/accounts/(\\w+)";
    private static final String PREM = ACCT + "/premises/([\\w-]+)";
    private static final String ANON = API + "anon/[\\w-]+/";
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Object> JSON = MOSHI.adapter(Object.class);
    /** The utility's zone: the service's zone-less times are its local times, as the app reads them. */
    private static final ZoneId ZONE = ZoneId.of("America/New_York");
    /** A seed date, or date and time, as the seed writes them. */
    private static final Pattern SEED_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}:\\d{2})?");

    private final HttpServer server;
    private final Map<String, Object> state;
    /** Issued access tokens -> username; refresh tokens -> username. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** Payment-page tokens (auth/encryptionkey) -> username; and -> the wallet item the page edits, when the request named one. */
    private final Map<String, String> paymentTokens = new LinkedHashMap<>();
    private final Map<String, String> editedItems = new LinkedHashMap<>();
    /** Web sign-in codes -> {username, challenge}. */
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    /** Registration tokens (GenerateRegistrationJWT) -> customer number. */
    private final Map<String, String> registrationTokens = new LinkedHashMap<>();
    /** Username-recovery values (cipherString) -> username; the app sends one back with the answer. */
    private final Map<String, String> ciphers = new LinkedHashMap<>();
    /** Account numbers that a registration check by phone found: the next step (several accounts) names one without its bill. */
    private final java.util.Set<Object> offered = new java.util.HashSet<>();

    private ApiServer(HttpServer server, Map<String, Object> state) {
        this.server = server;
        this.state = state;
    }

    /** Starts on a free port of the loopback interface, with the state read from seed.json. */
    public static ApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ApiServer api = new ApiServer(http, load(seedFile()));
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The host the app's setting points at, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The state, for a test that switches a flag (e.g. config.maintenance.all). */
    public Map<String, Object> state() {
        return state;
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = start();
        System.out.println("API stand-in at " + api.url() + "  (-D" + HOST_PROPERTY + "=" + api.url() + ")");
        Thread.currentThread().join();
    }

    private static Path seedFile() {
        String set = System.getProperty("standin.seed");
        if (set != null) return Paths.get(set);
        Path p = Paths.get("stubs/api-server/standin/seed.json");
        return p.toFile().exists() ? p : Paths.get(System.getProperty("user.dir"), "stubs/api-server/standin/seed.json");
    }

    /** The seed, each of its dates moved by the days from the day it names ("datesWrittenFor") to today, so it stands as written on any day. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> load(Path file) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) JSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        long days = ChronoUnit.DAYS.between(LocalDate.parse((String) seed.remove("datesWrittenFor")), today());
        return (Map<String, Object>) moved(seed, days);
    }

    @SuppressWarnings("unchecked")
    private static Object moved(Object v, long days) {
        if (v instanceof String && SEED_DATE.matcher((String) v).matches()) {
            String s = (String) v;
            return s.length() == 10 ? LocalDate.parse(s).plusDays(days).toString() : stamp(LocalDateTime.parse(s).plusDays(days));
        }
        if (v instanceof Map) ((Map<String, Object>) v).replaceAll((k, x) -> moved(x, days));
        if (v instanceof List) ((List<Object>) v).replaceAll(x -> moved(x, days));
        return v;
    }

    // ---------------------------------------------------------------- plumbing

    /** One request: method, path, query and body (JSON or form fields). */
    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        String user;
        Matcher m;

        String p(int group) {
            return m.group(group);
        }

        /** The first of the keys that the body (or else the query) holds. */
        String s(String... keys) {
            for (String key : keys) {
                Object v = body.get(key);
                if (v == null) v = query.get(key);
                if (v != null) return String.valueOf(v);
            }
            return null;
        }
    }

    /** status + JSON body (or a text/HTML page), and a Location for redirects. */
    private static final class Res {
        final int status;
        final Object body;
        String location;

        Res(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            res = route(req, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (RuntimeException e) {
            res = fail(500, "TC-UNKNOWN", String.valueOf(e));
        }
        String text = res.body instanceof String ? (String) res.body : res.body == null ? "" : JSON.toJson(integral(res.body));
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !(res.body instanceof String) ? "application/json"
            : text.startsWith("<") ? "text/html; charset=utf-8" : text.startsWith("%PDF") ? "application/pdf"
            : ex.getRequestURI().getPath().endsWith(".js") ? "application/javascript" : "text/plain");
        if (res.location != null) ex.getResponseHeaders().set("Location", res.location);
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        fields(ex.getRequestURI().getRawQuery(), r.query);
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.startsWith("{")) {
            r.body = (Map<String, Object>) JSON.fromJson(text);
        } else if (!text.isEmpty()) {
            Map<String, String> form = new LinkedHashMap<>();
            fields(text, form);
            r.body.putAll(form);
        }
        return r;
    }

    private static void fields(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Whole-number doubles (as Moshi reads every number) are written back without ".0". */
    @SuppressWarnings("unchecked")
    private static Object integral(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !Double.isInfinite((Double) v)) return ((Double) v).longValue();
        if (v instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> copy.put(k, integral(x)));
            return copy;
        }
        if (v instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object x : (List<Object>) v) copy.add(integral(x));
            return copy;
        }
        return v;
    }

    private static Res ok(Object data) {
        return new Res(200, map("success", true, "meta", meta("SUCCESS", ""), "data", data));
    }

    private static Res fail(int status, String code, String description) {
        return new Res(status, map("success", false, "meta", meta(code, description)));
    }

    private static Map<String, Object> meta(String code, String description) {
        return map("code", code, "description", description);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Map<String, Object> from, String key) {
        return (Map<String, Object>) from.get(key);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> from, String key) {
        return (List<Map<String, Object>>) from.get(key);
    }

    private static double num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : Double.parseDouble(String.valueOf(v).replaceAll("[$,]", ""));
    }

    private static boolean yes(Object v) {
        return Boolean.TRUE.equals(v) || "true".equalsIgnoreCase(String.valueOf(v));
    }

    private static String id(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
    }

    /** Today in the utility's zone. */
    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static String now() {
        return stamp(LocalDateTime.now(ZONE));
    }

    /** Date and time as the app's date adapter reads them (seconds always written). */
    private static String stamp(LocalDateTime t) {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- routes

    private interface Handler {
        Res handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String regex, boolean signedIn, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private Map<String, Object> config() {
        return obj(state, "config");
    }

    /** The feature flags, the seed's page paths made absolute on this host. */
    private Map<String, Object> features() {
        Map<String, Object> out = new LinkedHashMap<>(obj(config(), "features"));
        out.replaceAll((k, v) -> v instanceof String && ((String) v).startsWith("/") ? url() + v : v);
        return out;
    }

    /** The one handler table: method, path, signed in or not, answer. */
    private final List<Route> routes = List.of(
        // anonymous configuration, read by the start
        new Route("GET", ANON + "config/maintenance", false, r -> ok(obj(config(), "maintenance"))),
        new Route("GET", ANON + "config/versions", false, r -> ok(map("android", map("minVersion", config().get("minVersion"))))),
        new Route("GET", ANON + "config/features", false, r -> ok(map("android", features(), "android_rc", features()))),
        new Route("GET", ANON + "config/alerts", false, r -> ok(map("mobile", list(config(), "updates")))),
        // registration and recovery
        new Route("GET", ANON + "registration/questions", false, r -> ok(config().get("registrationQuestions"))),
        new Route("POST", ANON + "registration/duplicate", false, r -> customer(r.s("username")) != null
            ? fail(400, "FN-PROF-EXISTS", "A profile with that username exists.") : ok(true)),
        new Route("POST", ANON + "registration/validate", false, this::validateRegistration),
        new Route("POST", ANON + "registration", false, this::register),
        new Route("POST", ANON + "registration/confirmation", false, this::resendConfirmation),
        new Route("PUT", ANON + "registration/confirmation", false, this::confirm),
        new Route("POST", ANON + "recover/username", false, this::recoverUsername),
        new Route("POST", ANON + "recover/password", false, this::recoverPassword),
        new Route("PUT", ANON + "profile/password", false, this::resetPassword),
        // anonymous account, outage and address look-ups
        new Route("POST", ANON + "account/lookup", false, this::lookup),
        new Route("POST", ANON + "account/details", false, this::unauthDetails),
        new Route("POST", ANON + "outage/query", false, this::anonOutage),
        new Route("POST", ANON + "outage/ping", false, r -> withAnonAccount(r, a -> ok(ping(a)))),
        new Route("POST", ANON + "outage", false, r -> withAnonAccount(r, a -> report(a, r))),
        new Route("GET", ANON + "bank/(\\d+)", false, this::bank),
        new Route("GET", ANON + "zipcode/validate/(\\w+)", false, r -> ok(map("isValidZipCode", zips().contains(r.p(1))))),
        new Route("POST", ANON + "address/streets", false, r -> ok(addresses(r).stream().map(x -> x.get("street")).distinct().toList())),
        new Route("POST", ANON + "address/units", false, r -> ok(addresses(r).stream().filter(x -> !"".equals(x.get("unit")))
            .map(x -> map("premiseID", x.get("premise"), "suiteNumber", x.get("unit"))).toList())),
        new Route("POST", ANON + "address/lookup", false, r -> ok(addresses(r).stream().map(this::addressEntity).toList())),
        new Route("POST", ANON + "service/workdays", false, r -> ok(map("WorkDayList", workdays()))),
        new Route("POST", ANON + "seamless/move_eligibility", false, this::moveEligibility),
        new Route("POST", ANON + "service/stop/verification", false, this::stopVerification),
        new Route("POST", ANON + "service/residential/stop", false, this::stopService),
        new Route("POST", ANON + "service/residential/move", false, this::moveService),
        // signed-in: profile and accounts
        new Route("GET", API + "auth/accounts", true, r -> ok(accountsOf(r.user).stream().map(a -> accountEntity(a, r.user)).toList())),
        new Route("GET", ACCT, true, r -> withAccount(r, a -> ok(details(a, r.user)))),
        new Route("PUT", ACCT + "/default", true, r -> withAccount(r, a -> { customer(r.user).put("defaultAccount", a.get("accountNumber")); return ok(true); })),
        new Route("POST", API + "auth/profile/update/account/nickname", true, this::nickname),
        new Route("PUT", ACCT + "/preferences/release", true, r -> withAccount(r, a -> {
            String v = r.s("release_info", "releaseOfInformation", "value");
            if (v == null) return fail(400, "FN-CUSTOM-INVALID", "Choose who may see your information.");
            a.put("releaseOfInformation", v);
            return ok(true);
        })),
        new Route("PUT", API + "auth/profile/password", true, this::changePassword),
        // signed-in: payments
        new Route("GET", ACCT + "/payments", true, r -> withAccount(r, a -> ok(map("isEBillEligible", a.get("isEBillEligible"),
            "BillingInfo", map("payments", scheduled(a)))))),
        new Route("POST", ACCT + "/payments/schedule", true, r -> withAccount(r, a -> pay(a, r))),
        new Route("PUT", ACCT + "/payments/schedule/(\\w+)", true, r -> withAccount(r, a -> updatePayment(a, r))),
        new Route("POST", ACCT + "/payments/schedule/(\\w+)", true, r -> withAccount(r, a -> cancelPayment(a, r))),
        new Route("GET", ACCT + "/payments/recurring", true, r -> withAccount(r, a -> ok(a.get("autoPay") == null ? map() : enrolment(r.user, obj(a, "autoPay"))))),
        new Route("POST", ACCT + "/payments/recurring", true, r -> withAccount(r, a -> autoPay(a, r, "Start"))),
        new Route("PUT", ACCT + "/payments/recurring", true, r -> withAccount(r, a -> autoPay(a, r, "Update"))),
        new Route("POST", ACCT + "/payments/recurring/delete", true, r -> withAccount(r, a -> autoPay(a, r, "Stop"))),
        new Route("POST", ACCT + "/payments/arrangement", true, r -> withAccount(r, a -> arrangement(a, r))),
        // signed-in: billing
        new Route("POST", ACCT + "/billing/history", true, r -> withAccount(r, a -> history(a, r))),
        new Route("GET", ACCT + "/billing/(\\w+)/pdf", true, r -> withAccount(r, a -> pdf(a, r.p(2)))),
        new Route("GET", ACCT + "/billing/budget", true, r -> withAccount(r, a -> ok(budget(a)))),
        new Route("PUT", ACCT + "/billing/budget", true, r -> withAccount(r, a -> budgetEnroll(a, true))),
        new Route("POST", ACCT + "/billing/budget/delete", true, r -> withAccount(r, a -> budgetEnroll(a, false))),
        new Route("GET", ACCT + "/billing/duedate", true, r -> withAccount(r, a -> ok(dueDateExtension(a)))),
        new Route("PUT", ACCT + "/billing/paperless", true, r -> withAccount(r, a -> paperless(a, r, true))),
        new Route("DELETE", ACCT + "/billing/paperless", true, r -> withAccount(r, a -> paperless(a, r, false))),
        // signed-in: outage
        new Route("GET", ACCT + "/outage", true, r -> withAccount(r, a -> yes(a.get("isPasswordProtected"))
            ? fail(400, "FN-ACCT-PROTECTED", "This account is password protected.") : ok(List.of(outageOf(a))))),
        new Route("POST", ACCT + "/outage", true, r -> withAccount(r, a -> report(a, r))),
        new Route("POST", ACCT + "/outage/tracker", true, r -> withAccount(r, a -> ok(tracker(a)))),
        new Route("GET", PREM + "/outage/ping", true, r -> withAccount(r, a -> ok(ping(a)))),
        // signed-in: alerts and programs
        new Route("GET", ACCT + "/alerts/accounts", true, r -> withAccount(r, a -> ok(map("language", a.get("language"))))),
        new Route("PUT", ACCT + "/alerts/accounts", true, r -> withAccount(r, a -> { a.put("language", r.s("language")); return ok(true); })),
        new Route("GET", ACCT + "/alerts/preferences/push", true, r -> withAccount(r, a -> ok(map("alertPreferences", a.get("alertPreferences"))))),
        new Route("PUT", ACCT + "/alerts/preferences", true, r -> withAccount(r, a -> savePreferences(a, r))),
        new Route("GET", ACCT + "/programs", true, r -> withAccount(r, a -> ok(map("SERInfo", map("eventResults", a.get("serEvents")))))),
        new Route("POST", API + "noti/registration", true, r -> { customer(r.user).put("pushToken", r.s("notificationToken")); return ok(true); }),
        // signed-in: premise services
        new Route("GET", PREM + "/service/appointments/query", true, r -> withAccount(r, a -> ok(a.get("appointments")))),
        new Route("GET", PREM + "/(ssodata|ffssodata|sso/intellisource)", true, r -> withAccount(r, a -> ok(sso(a, r)))),
        new Route("GET", PREM + "/home_profile", true, r -> withAccount(r, a -> ok(a.get("homeProfile")))),
        new Route("PUT", PREM + "/home_profile", true, r -> withAccount(r, a -> homeProfile(a, r))),
        new Route("GET", PREM + "/usage/forecast_bill", true, r -> withAccount(r, a -> ok(List.of(forecast(a))))),
        new Route("POST", PREM + "/usage/compare_bills", true, r -> withAccount(r, a -> compare(a, r))),
        new Route("GET", PREM + "/tips", true, r -> withAccount(r, a -> ok(list(config(), "tips")))),
        new Route("GET", PREM + "/tips/([\\w-]+)", true, r -> withAccount(r, a -> list(config(), "tips").stream()
            .filter(t -> String.valueOf(t.get("name")).equalsIgnoreCase(r.p(3))).findFirst().map(ApiServer::ok)
            .orElse(fail(404, "FN-NOT-FOUND", "No such tip.")))),
        // signed-in: thermostat (peak rewards)
        new Route("GET", PREM + "/peak", true, r -> withAccount(r, a -> peakSummary(a))),
        new Route("GET", PREM + "/peak/override", true, r -> withAccount(r, a -> ok(thermostat(a) == null ? List.of() : thermostat(a).get("overrides")))),
        new Route("POST", PREM + "/peak/devices/([\\w-]+)/override", true, r -> withDevice(r, t -> setOverride(t, r))),
        new Route("DELETE", PREM + "/peak/devices/([\\w-]+)/override", true, r -> withDevice(r, t -> list(t, "overrides").isEmpty()
            ? fail(404, "FN-OVER-NOTFOUND", "No override is set.") : ok(list(t, "overrides").removeIf(o -> true)))),
        new Route("GET", PREM + "/peak/devices/([\\w-]+)/(settings|schedule)", true, r -> withDevice(r, t -> ok(t.get(r.p(4))))),
        new Route("POST", PREM + "/peak/devices/([\\w-]+)/(settings|schedule)", true, r -> withDevice(r, t -> { t.put(r.p(4), r.body); return ok(true); })),
        // signed-in: wallet and the payment-method page it opens in a web view
        new Route("POST", API + "auth/wallet/query", true, r -> ok(map("WalletItems", walletOf(r.user), "authSessionToken", paymentToken(r.user, null)))),
        new Route("POST", API + "auth/wallet", true, this::addWallet),
        new Route("PUT", API + "auth/wallet", true, this::updateWallet),
        new Route("POST", API + "auth/wallet/delete", true, this::deleteWallet),
        new Route("POST", API + "auth/encryptionkey", true, r -> ok(paymentToken(r.user, r.s("wallet_item_id")))),
        new Route("GET", "/payment", false, this::paymentForm),
        new Route("GET", "/payment/(pm-save|pm-update)\\.do", false, this::paymentSave),
        new Route("GET", "/sso", false, r -> new Res(200, "<html><body>Signed in to " + esc(r.query.get("service")) + ".</body></html>")),
        new Route("GET", "/widgets/usage\\.js", false, this::usageWidget),
        // the pages under the feature flags' addresses
        new Route("GET", "/maps/outage", false, this::outageMap),
        new Route("GET", "/maps/streetlight", false, r -> new Res(200, "<html><body><h1>Streetlight map</h1><p>No streetlight outages are reported in "
            + esc(String.join(", ", zips())) + ".</p></body></html>")),
        new Route("GET", "/videos/billing", false, r -> new Res(200, "<html><body><h1>Your bill explained</h1><p>Each bill has three parts: supply, delivery, and taxes and fees.</p></body></html>")),
        // token APIs and the web (B2C) sign-in pages
        new Route("POST", "/eu/digital/v1/oauth/token", false, this::token),
        new Route("POST", "/eu/digital/v1/oauth/refresh", false, this::token),
        new Route("POST", "/[\\w.-]+/([\\w-]+)/oauth2/v2\\.0/token", false, this::token),
        new Route("GET", "/[\\w.-]+/(?:([\\w-]+)/)?oauth2/v2\\.0/authorize", false, this::signInPage),
        new Route("POST", "/[\\w.-]+/(?:([\\w-]+)/)?oauth2/v2\\.0/authorize", false, this::signInSubmit),
        new Route("GET", "/jwt\\.ms/?", false, r -> new Res(200, "<html><body>Done.</body></html>")),
        // registration token and weather
        new Route("POST", ".*/GenerateRegistrationJWT", false, this::registrationToken),
        new Route("GET", "/points/([-\\d.]+),([-\\d.]+)", false, this::point),
        new Route("GET", "/gridpoints/(\\w+)/(\\d+),(\\d+)/forecast/hourly", false, this::hourly)
    );

    private Res route(Req req, String authorization) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!route.method.equals(req.method) || !m.matches()) continue;
            req.m = m;
            boolean api = req.path.contains("/mobile/custom/") || req.path.contains("/oauth");
            if (api && !req.path.contains("/config/") && yes(obj(config(), "maintenance").get("all"))) {
                return fail(503, "TC-SYS-MAINTENANCE", "The service is down for maintenance.");
            }
            if (route.signedIn) {
                String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
                req.user = token == null ? null : tokens.get(token);
                if (req.user == null) return new Res(401, map("success", false, "meta", meta("FN-NOT-AUTHORIZED", "Sign in again.")));
            }
            settle();
            return route.handler.handle(req);
        }
        return fail(404, "FN-NOT-FOUND", req.method + " " + req.path);
    }

    // ---------------------------------------------------------------- state

    private Map<String, Object> customer(String username) {
        for (Map<String, Object> c : list(state, "customers")) {
            if (String.valueOf(c.get("username")).equalsIgnoreCase(String.valueOf(username))) return c;
        }
        return null;
    }

    private Map<String, Object> account(String number) {
        for (Map<String, Object> a : list(state, "accounts")) {
            if (a.get("accountNumber").equals(number)) return a;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> accountsOf(String username) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> c = customer(username);
        if (c != null) for (Object n : (List<Object>) c.get("accounts")) out.add(account(String.valueOf(n)));
        return out;
    }

    private Res withAccount(Req r, Function<Map<String, Object>, Res> then) {
        Map<String, Object> a = account(r.p(1));
        if (a == null || !accountsOf(r.user).contains(a)) return fail(404, "FN-ACCT-NOTFOUND", "No such account.");
        return then.apply(a);
    }

    /** The anonymous account named by the body; closed and password-protected accounts answer with their codes. */
    private Res withAnonAccount(Req r, Function<Map<String, Object>, Res> then) {
        Map<String, Object> a = account(r.s("accountNumber", "account_number", "AccountNumber"));
        if (a == null) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        if (yes(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
        if (yes(a.get("flagFinaled"))) return fail(400, "FN-ACCOUNT-FINALED", "This account is closed.");
        return then.apply(a);
    }

    private Map<String, Object> thermostat(Map<String, Object> a) {
        return obj(a, "thermostat");
    }

    private Res withDevice(Req r, Function<Map<String, Object>, Res> then) {
        return withAccount(r, a -> {
            Map<String, Object> t = thermostat(a);
            if (t == null || !t.get("serialNumber").equals(r.p(3))) return fail(404, "FN-NOT-FOUND", "No such device.");
            return then.apply(t);
        });
    }

    private String addressLine(Map<String, Object> a) {
        Map<String, Object> ad = obj(a, "address");
        return ad.get("houseNo") + " " + ad.get("street") + ", " + ad.get("city") + " " + ad.get("state") + " " + ad.get("zip");
    }

    @SuppressWarnings("unchecked")
    private List<String> zips() {
        return (List<String>) config().get("zipCodes");
    }

    // ---------------------------------------------------------------- sign-in

    private Res tokenError(String code, String description) {
        Res res = fail(400, code, description);
        ((Map<String, Object>) res.body).put("error", "invalid_grant");
        ((Map<String, Object>) res.body).put("error_code", code);
        return res;
    }

    /** The username's sign-in check: null when the password is right and the profile may sign in, else the error. */
    private Res check(Map<String, Object> c, String password) {
        if (c == null || !String.valueOf(c.get("password")).equals(password)) return tokenError("FN-FAIL-LOGIN", "The username or password is wrong.");
        if (yes(c.get("tempPasswordExpired"))) return tokenError("EXPIRED-TEMP-PASSWORD", "Your temporary password has expired.");
        if (!yes(c.get("verified"))) return tokenError("FN-ACCT-NOT-VERIFIED", "Confirm your email address first.");
        if (yes(c.get("locked"))) return tokenError("FN-LOCKED-PWD", "The password is locked.");
        return null;
    }

    private String issue(String username) {
        String access = UUID.randomUUID().toString();
        // An access token stays in this map for as long as the server runs; the expires_in sent
        // with it is never checked, unlike an OAuth server, which refuses a token once it lapses.
        tokens.put(access, username);
        return access;
    }

    /** The web pages' id token: a JWT (unsigned) whose claims the app reads; it also serves as a session token. */
    private String idToken(String username) {
        return idToken(username, null);
    }

    /** action: what a profile page changed ("PasswordUpdate"), or null. */
    private String idToken(String username, String action) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> c = customer(username);
        // The claims hold no iss, aud, sub or nonce, which an OpenID Connect id token carries
        // (nonce whenever the authorize request sent one).
        String claims = JSON.toJson(map("nbf", now, "iat", now, "exp", now + 3600, "user", username, "email", username,
            "id", c.get("customerNumber"), "status", yes(c.get("tempPassword")) ? List.of(map("name", "tempPassword", "value", true)) : List.of(),
            "profileEditActionTaken", action));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The third segment is a random UUID rather than a signature over the first two, so
        // nothing can verify these claims as it can with an identity service's signed id token.
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID();
        tokens.put(token, username);
        return token;
    }

    /** Password, authorization-code and refresh grants, as JSON (EU token API) or form fields (B2C). */
    private Res token(Req r) {
        String user;
        String grant = r.s("grant_type");
        if (r.path.endsWith("/refresh") || "refresh_token".equals(grant)) {
            user = refreshTokens.get(r.s("refresh_token"));
            if (user == null) return tokenError("FN-FAIL-LOGIN", "Sign in again.");
        } else if ("authorization_code".equals(grant)) {
            // A code lasts until it is redeemed, with no lifetime, where an OAuth authorization
            // server's codes expire within minutes; client_id and redirect_uri are not compared
            // with those of the authorize request either.
            String[] code = codes.remove(r.s("code"));
            if (code == null || !challenge(r.s("code_verifier")).equals(code[1])) return tokenError("FN-FAIL-LOGIN", "The sign-in code is not valid.");
            user = code[0];
        } else {
            Map<String, Object> c = customer(r.s("username"));
            Res error = check(c, r.s("password"));
            if (error != null) return error;
            user = (String) c.get("username");
        }
        String access = issue(user);
        String refresh = UUID.randomUUID().toString();
        // The refresh_token_expires_in below is only reported: this refresh token, like the one it
        // may replace, keeps working for as long as the server runs.
        refreshTokens.put(refresh, user);
        return new Res(200, map("token", idToken(user), "access_token", access, "refresh_token", refresh,
            "expires_in", 1_800_000L, "refresh_token_expires_in", 7_776_000_000L, "token_type", "Bearer"));
    }

    /** PKCE S256: base64url(sha256(verifier)); a plain verifier when the request sent no challenge. */
    private static String challenge(String verifier) {
        if (verifier == null || verifier.isEmpty()) return "";
        try {
            // code_challenge_method is never read, so the verifier is always hashed; a challenge
            // sent with the plain method then matches no verifier, unlike a PKCE server, which
            // compares plain challenges as sent.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String policy(Req r) {
        String p = r.m.group(1) != null ? r.m.group(1) : r.s("p");
        return p == null ? "" : p.toUpperCase();
    }

    /** The web sign-in page: one form; registration, password-reset and profile pages ask for what they change. */
    private Res signInPage(Req r) {
        return page(r, "");
    }

    private Res page(Req r, String error) {
        String policy = policy(r);
        StringBuilder hidden = new StringBuilder();
        Map<String, String> keep = new LinkedHashMap<>(r.query);
        for (Map.Entry<String, String> e : keep.entrySet()) {
            hidden.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
        }
        String title = policy.contains("REGISTER") ? "Create your profile" : policy.contains("RESET") ? "Reset your password"
            : policy.contains("PROFILEEDIT") ? "Confirm your password" : "Sign in";
        String extra = policy.contains("REGISTER") || policy.contains("RESET") || policy.contains("PROFILEEDIT")
            ? "<input name=\"newPassword\" type=\"password\" placeholder=\"New password\">" : "";
        String account = policy.contains("REGISTER") && !r.query.containsKey("id_token_hint")
            ? "<input name=\"accountNumber\" placeholder=\"Account number\"><input name=\"identifier\" placeholder=\"Last 4 of SSN or PIN\">" : "";
        String password = policy.contains("REGISTER") || policy.contains("RESET") ? "" : "<input name=\"password\" type=\"password\" placeholder=\"Password\">";
        return new Res(200, "<html><body><h1>" + title + "</h1><p>" + esc(error) + "</p><form method=\"post\">" + hidden
            + "<input name=\"username\" placeholder=\"Email\">" + password + extra + account
            + "<button type=\"submit\">Continue</button></form></body></html>");
    }

    @SuppressWarnings("unchecked")
    private Res signInSubmit(Req r) {
        String policy = policy(r);
        String username = r.s("username");
        Map<String, Object> c = customer(username);
        String action = null;
        if (policy.contains("REGISTER")) {
            String number = r.s("accountNumber");
            String customerNumber = registrationTokens.get(r.s("id_token_hint"));
            Map<String, Object> a = number != null ? account(number) : null;
            if (a != null && !a.get("identifier").equals(r.s("identifier"))) a = null;
            if (a == null && customerNumber != null) {
                for (Map<String, Object> x : list(state, "accounts")) if (customerNumber.equals(x.get("customerNumber"))) a = x;
            }
            if (c != null) return page(r, "A profile with that email exists.");
            if (a == null) return page(r, "No account matches.");
            if (yes(a.get("isPasswordProtected"))) return page(r, "This account is password protected.");
            String weak = weak(r.s("newPassword"));
            if (weak != null) return page(r, weak);
            c = newCustomer(username, r.s("newPassword"), a);
        } else if (policy.contains("RESET")) {
            if (c == null) return page(r, "No profile has that email.");
            String weak = weak(r.s("newPassword"));
            if (weak != null) return page(r, weak);
            c.put("password", r.s("newPassword"));
            c.put("tempPasswordExpired", false);
            c.put("tempPassword", false);
        } else {
            Res error = check(c, r.s("password"));
            if (error != null) return page(r, String.valueOf(obj((Map<String, Object>) error.body, "meta").get("description")));
            if (policy.contains("PROFILEEDIT") && r.s("newPassword") != null && !r.s("newPassword").isEmpty()) {
                String weak = weak(r.s("newPassword"));
                if (weak != null) return page(r, weak);
                c.put("password", r.s("newPassword"));
                c.put("tempPassword", false);
                action = "PasswordUpdate";
            }
        }
        String user = (String) c.get("username");
        String redirect = r.s("redirect_uri");
        Res res = new Res(302, "");
        if (redirect == null) {
            res.location = "/jwt.ms/#id_token=" + idToken(user);
        } else if ("code".equals(r.s("response_type"))) {
            String code = id("C");
            codes.put(code, new String[]{user, r.s("code_challenge") == null ? "" : r.s("code_challenge")});
            // Only the code is appended: a state parameter sent to the authorize page is not
            // returned, and response_mode is not read, whereas an OAuth server echoes state and
            // answers in the mode asked for.
            res.location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
        } else {
            // The id token always comes back in the fragment, whatever response_mode asked for,
            // and without the state that an OpenID Connect provider adds.
            res.location = redirect + "#id_token=" + idToken(user, action);
        }
        return res;
    }

    private Res registrationToken(Req r) {
        String customerNumber = r.s("customerID");
        for (Map<String, Object> a : list(state, "accounts")) {
            // the app sends back as lastName the customerName that validateRegistration gave it
            if (a.get("customerNumber").equals(customerNumber) && (a.get("firstName") + " " + a.get("lastName")).equalsIgnoreCase(r.s("lastName"))) {
                String token = id("REG");
                registrationTokens.put(token, customerNumber);
                return new Res(200, "&id_token_hint=" + token);
            }
        }
        return new Res(400, "No customer matches.");
    }

    // ---------------------------------------------------------------- registration and recovery

    private static String weak(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            return "Use at least 8 characters with letters and numbers.";
        }
        return null;
    }

    private Map<String, Object> newCustomer(String username, String password, Map<String, Object> a) {
        Map<String, Object> c = map("username", username, "password", password, "verified", true, "customerNumber", a.get("customerNumber"),
            "accounts", new ArrayList<>(List.of(a.get("accountNumber"))), "defaultAccount", a.get("accountNumber"));
        list(state, "customers").add(c);
        return c;
    }

    /** The accounts matching the phone number (its digits, as typed or not) or account number, and the identifier when one is given. */
    private List<Map<String, Object>> matching(Req r) {
        String phone = String.valueOf(r.s("phone")).replaceAll("\\D", "");
        String number = r.s("account_num", "account_number", "accountNumber");
        String identifier = r.s("identifier");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : list(state, "accounts")) {
            boolean hit = (!phone.isEmpty() && phone.equals(a.get("phone"))) || a.get("accountNumber").equals(number);
            if (hit && (identifier == null || identifier.isEmpty() || identifier.equals(a.get("identifier")))) out.add(a);
        }
        return out;
    }

    /** By phone (and identifier): the accounts found, which the next step may name alone; by account number: its latest bill's amount and date too. */
    private Res validateRegistration(Req r) {
        List<Map<String, Object>> found = matching(r);
        if (!String.valueOf(r.s("phone")).replaceAll("\\D", "").isEmpty()) found.forEach(a -> offered.add(a.get("accountNumber")));
        else found.removeIf(a -> r.s("amount_due") == null || r.s("amount_due").isEmpty() ? !offered.contains(a.get("accountNumber")) : !latestBill(a, r));
        if (found.isEmpty()) return fail(400, "FN-ACCT-NOTFOUND", "No account matches.");
        List<Object> accounts = new ArrayList<>();
        for (Map<String, Object> a : found) {
            if (yes(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
            String n = (String) a.get("accountNumber");
            accounts.add(map("customerID", a.get("customerNumber"), "accountNumber", "******" + n.substring(n.length() - 4),
                "fullAccountNumber", n, "street", obj(a, "address").get("houseNo") + " " + obj(a, "address").get("street"), "unit", ""));
        }
        Map<String, Object> first = found.get(0);
        return ok(map("accounts", accounts, "type", List.of(yes(first.get("isResidential")) ? "residential" : "commercial"),
            "ebill", first.get("isEBillEligible"), "multipleCustomers", found.stream().map(a -> a.get("customerNumber")).distinct().count() > 1,
            "customerName", first.get("firstName") + " " + first.get("lastName")));
    }

    /** The account's latest bill has the amount and date sent (amount_due as typed less "$" and ",", bill_date yyyy-MM-dd). */
    private static boolean latestBill(Map<String, Object> a, Req r) {
        List<Map<String, Object>> bills = list(a, "bills");
        String amount = r.s("amount_due");
        return !bills.isEmpty() && amount.matches("\\$?[\\d,]+(\\.\\d*)?") && Math.abs(num(amount) - num(bills.get(0).get("amount"))) < 0.005
            && bills.get(0).get("date").equals(r.s("bill_date"));
    }

    /** A new profile for an existing account (found by number or phone, with its identifier when one is sent); it can sign in at once. */
    private Res register(Req r) {
        String username = r.s("username");
        if (username == null || r.s("password") == null) return fail(400, "FN-CUSTOM-INVALID", "Username and password are required.");
        if (customer(username) != null) return fail(400, "FN-PROF-EXISTS", "A profile with that username exists.");
        if (weak(r.s("password")) != null) return fail(400, "FN-PWD-STRENGTH", weak(r.s("password")));
        Map<String, Object> a = matching(r).stream().filter(x -> r.s("account_num") == null || x.get("accountNumber").equals(r.s("account_num"))).findFirst().orElse(null);
        if (a == null) return fail(400, "FN-ACCT-NOTFOUND", "No account matches.");
        if (yes(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
        newCustomer(username, r.s("password"), a).putAll(map("question", r.s("question1"), "answer", r.s("answer1")));
        if (r.s("nickname") != null) a.put("nickname", r.s("nickname"));
        if (yes(r.s("enroll_ebill")) && yes(a.get("isEBillEligible"))) a.put("isEBillEnrollment", true);
        return ok(true);
    }

    /** Sends the confirmation mail again: a new guid for an unconfirmed profile. */
    private Res resendConfirmation(Req r) {
        Map<String, Object> c = customer(r.s("username"));
        if (c == null) return fail(404, "FN-PROF-NOTFOUND", "No profile has that username.");
        if (yes(c.get("verified"))) return ok(false);
        c.put("guid", id("G"));
        return ok(true);
    }

    private Res confirm(Req r) {
        for (Map<String, Object> c : list(state, "customers")) {
            if (r.s("guid") != null && r.s("guid").equals(c.get("guid"))) {
                c.put("verified", true);
                c.remove("guid");
                return ok(true);
            }
        }
        return fail(400, "FN-NOT-FOUND", "The confirmation link is not valid.");
    }

    private List<Map<String, Object>> customersOf(List<Map<String, Object>> accounts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list(state, "customers")) {
            for (Map<String, Object> a : accounts) if (((List<?>) c.get("accounts")).contains(a.get("accountNumber")) && !out.contains(c)) out.add(c);
        }
        return out;
    }

    private static String masked(String username) {
        int at = username.indexOf('@');
        return username.charAt(0) + "****" + (at < 0 ? "" : username.substring(at));
    }

    /** Without an answer: the masked usernames of the matching accounts, each with its question and an opaque value; with that value and the right answer: the username. */
    private Res recoverUsername(Req r) {
        List<Map<String, Object>> accounts = matching(r);
        // the first step sends the ID (or an account number) as account_number, the next the account number: a sent value picks among the phone's accounts
        String number = r.s("account_number");
        String phone = String.valueOf(r.s("phone")).replaceAll("\\D", "");
        if (number != null && !number.isEmpty()) {
            accounts.removeIf(a -> !a.get("accountNumber").equals(number) && !a.get("identifier").equals(number) || !phone.isEmpty() && !phone.equals(a.get("phone")));
        }
        List<Map<String, Object>> found = customersOf(accounts);
        if (found.isEmpty()) return fail(404, "FN-PROF-NOTFOUND", "No profile matches.");
        String answer = r.s("question_response");
        if (answer == null) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : found) {
                String cipher = id("U");
                ciphers.put(cipher, (String) c.get("username"));
                out.add(map("email", masked((String) c.get("username")), "question", c.get("question"), "question_id", 1, "cipherString", cipher));
            }
            return ok(out);
        }
        for (Map<String, Object> c : found) {
            String masked = r.s("masked_account", "cipherString");
            if ((masked == null || c.get("username").equals(ciphers.get(masked)))
                && answer.equalsIgnoreCase(String.valueOf(c.get("answer")))) return ok(c.get("username"));
        }
        return fail(400, "FN-CUSTOM-INVALID", "The answer is wrong.");
    }

    /** A temporary password is set and the profile marked (the session token's status says so): it must choose a new one before it can go on. */
    private Res recoverPassword(Req r) {
        Map<String, Object> c = customer(r.s("username"));
        if (c == null) return fail(404, "FN-PROF-NOTFOUND", "No profile has that username.");
        c.put("password", id("Tmp#"));
        c.put("tempPasswordExpired", false);
        c.put("tempPassword", true);
        return ok(true);
    }

    private Res resetPassword(Req r) {
        Map<String, Object> c = customer(r.s("username"));
        if (c == null) return fail(404, "FN-PROF-NOTFOUND", "No profile has that username.");
        if (!String.valueOf(c.get("password")).equals(r.s("current_password"))) return fail(400, "FN-PWD-NOMATCH", "The current password is wrong.");
        if (r.s("confirm_password") != null && !r.s("confirm_password").equals(r.s("password"))) return fail(400, "FN-PWD-NOMATCH", "The passwords differ.");
        if (weak(r.s("password")) != null) return fail(400, "FN-PWD-STRENGTH", weak(r.s("password")));
        c.put("password", r.s("password"));
        c.put("tempPasswordExpired", false);
        c.put("tempPassword", false);
        return ok(true);
    }

    private Res changePassword(Req r) {
        Map<String, Object> c = customer(r.user);
        if (!String.valueOf(c.get("password")).equals(r.s("old_password"))) return fail(400, "FN-PWD-NOMATCH", "The current password is wrong.");
        if (weak(r.s("new_password")) != null) return fail(400, "FN-PWD-STRENGTH", weak(r.s("new_password")));
        c.put("password", r.s("new_password"));
        c.put("tempPassword", false);
        return ok(true);
    }

    private Res nickname(Req r) {
        Map<String, Object> a = account(r.s("accountNumber", "account_number"));
        if (a == null || !accountsOf(r.user).contains(a)) return fail(404, "FN-ACCT-NOTFOUND", "No such account.");
        a.put("nickname", r.s("nickname", "accountNickname", "account_nickname"));
        return ok(true);
    }

    // ---------------------------------------------------------------- anonymous look-ups

    private Res lookup(Req r) {
        List<Map<String, Object>> found = matching(r);
        String address = r.s("address");
        if (address != null) {
            found.clear();
            for (Map<String, Object> a : list(state, "accounts")) {
                if (addressLine(a).toLowerCase().contains(address.toLowerCase()) && String.valueOf(a.get("lastName")).equalsIgnoreCase(r.s("lastName"))) found.add(a);
            }
        }
        if (found.isEmpty()) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : found) {
            if (yes(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
            String n = (String) a.get("accountNumber");
            Map<String, Object> ad = obj(a, "address");
            out.add(map("AccountDetails", map("AccountNumber", n, "CustomerID", a.get("customerNumber"), "PastDueAmount", String.format(java.util.Locale.US, "%.2f", pastDue(a)),
                "StreetNumber", ad.get("houseNo"), "StreetAddress", ad.get("street"), "ApartmentUnitNumber", "",
                "flagSmallCommAcctRep", !yes(a.get("isResidential")), "maskedAccountNumber", "******" + n.substring(n.length() - 4)),
                "flagSmallCommAcctRep", !yes(a.get("isResidential"))));
        }
        return ok(out);
    }

    private Res unauthDetails(Req r) {
        List<Map<String, Object>> found = matching(r);
        if (found.isEmpty()) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        Map<String, Object> a = found.get(0);
        if (yes(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
        Map<String, Object> ad = obj(a, "address");
        return ok(map("CustomerInfo", customerInfo(a, null), "addressLine", ad.get("houseNo") + " " + ad.get("street"), "street", ad.get("street"), "city", ad.get("city"),
            "state", ad.get("state"), "zipCode", ad.get("zip"), "buildingNumber", ad.get("houseNo"), "premiseNumber", a.get("premiseNumber"),
            "isResidential", a.get("isResidential"), "isPasswordProtected", a.get("isPasswordProtected"), "isGasOnly", false,
            "status", a.get("status"), "isFinaled", yes(a.get("flagFinaled")), "serviceType", "ELEC", "serviceAgreementCount", 1,
            "isAutoPay", a.get("autoPay") != null, "isAutoPayEligible", autoPayEligible(a), "isEBillEligible", a.get("isEBillEligible"),
            "isEBillEnrollment", a.get("isEBillEnrollment"), "isBudgetBill", a.get("budgetBill"), "isBudgetBillEligible", budgetEligible(a),
            "BillingInfo", map("convenienceFee", config().get("convenienceFee"), "pastDueAmount", pastDue(a), "currentDueAmount", a.get("amountDue"),
                "dueByDate", a.get("dueDate"), "remainingBalanceDue", a.get("amountDue"), "payments", scheduled(a))));
    }

    private Res anonOutage(Req r) {
        List<Map<String, Object>> found = matching(r);
        if (found.isEmpty()) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : found) {
            if (yes(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
            if (yes(a.get("flagFinaled"))) return fail(400, "FN-ACCOUNT-FINALED", "This account is closed.");
            out.add(outageOf(a));
        }
        return ok(out);
    }

    private Res bank(Req r) {
        String routing = r.p(1);
        int sum = 0;
        int[] weights = {3, 7, 1};
        for (int i = 0; i < routing.length(); i++) sum += (routing.charAt(i) - '0') * weights[i % 3];
        if (routing.length() != 9 || sum % 10 != 0) return fail(400, "FN-CUSTOM-INVALID", "That routing number is not valid.");
        Object name = obj(config(), "banks").get(routing);
        return name == null ? fail(404, "FN-NOT-FOUND", "No bank has that routing number.") : ok(map("BankName", name));
    }

    /** Service addresses (the accounts' premises and the free ones in the seed) filtered by the body's zip, street and premise. */
    private List<Map<String, Object>> addresses(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(list(state, "addresses"));
        for (Map<String, Object> a : list(state, "accounts")) {
            Map<String, Object> ad = obj(a, "address");
            all.add(map("premise", a.get("premiseNumber"), "houseNo", ad.get("houseNo"), "street", ad.get("street"), "unit", "",
                "city", ad.get("city"), "state", ad.get("state"), "zip", ad.get("zip"), "energized", true, "meter", a.get("meterNumber"),
                "residential", a.get("isResidential")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : all) {
            boolean keep = true;
            for (Map.Entry<String, Object> e : r.body.entrySet()) {
                String k = e.getKey().toLowerCase();
                String v = String.valueOf(e.getValue()).toLowerCase();
                if (k.contains("zip")) keep &= v.equals(x.get("zip"));
                else if (k.contains("street") || k.contains("address")) keep &= (x.get("houseNo") + " " + x.get("street")).toLowerCase().contains(v);
                else if (k.contains("premise")) keep &= v.equalsIgnoreCase(String.valueOf(x.get("premise")));
                else if (k.contains("city")) keep &= v.equalsIgnoreCase(String.valueOf(x.get("city")));
            }
            if (keep) out.add(x);
        }
        return out;
    }

    private Map<String, Object> addressEntity(Map<String, Object> x) {
        return map("Address", x.get("houseNo") + " " + x.get("street") + (x.get("unit").equals("") ? "" : " " + x.get("unit")), "City", x.get("city"),
            "CompressedAddress", (x.get("houseNo") + x.get("street").toString()).replace(" ", "").toUpperCase(), "IsMeterEnergized", x.get("energized"),
            "PremiseID", x.get("premise"), "State", x.get("state"), "ZipCode", x.get("zip"),
            "meterInfo", List.of(map("meterID", x.get("meter"), "meterType", "ELEC", "isResidential", x.get("residential"))));
    }

    /** The next ten weekdays from tomorrow. */
    private static List<Object> workdays() {
        List<Object> out = new ArrayList<>();
        LocalDate d = today();
        while (out.size() < 10) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                out.add(map("key", String.valueOf(out.size()), "value", d.toString()));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- move and stop service

    @SuppressWarnings("unchecked")
    private Map<String, Object> details(Req r) {
        Map<String, Object> d = obj(r.body, "StartStopMoveDetails");
        return d == null ? new LinkedHashMap<>() : d;
    }

    private Map<String, Object> serviceRequest(String type, String accountNumber) {
        for (Map<String, Object> q : list(state, "serviceRequests")) {
            if (type.equals(q.get("type")) && String.valueOf(accountNumber).equals(q.get("accountNumber"))) return q;
        }
        return null;
    }

    private Res moveEligibility(Req r) {
        Map<String, Object> a = account(String.valueOf(details(r).get("AccountNumber")));
        if (a == null) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        return ok(map("seamlessflag", yes(a.get("isResidential")) && a.get("autoPay") == null ? "Y" : "N"));
    }

    private Res stopVerification(Req r) {
        Map<String, Object> d = details(r);
        Map<String, Object> a = account(String.valueOf(d.get("AccountNumber")));
        if (a == null) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        boolean exists = serviceRequest("stop", (String) a.get("accountNumber")) != null;
        return ok(map("StartStopMoveServiceDetails", d, "AppointmentExists", false, "AppointmentRequired", !yes(a.get("isAMIAccount")),
            "CanStop", !exists && !yes(a.get("flagFinaled")), "IspartialStop", false, "StopExists", exists, "RCDCapable", a.get("isAMIAccount"),
            "ServiceLists", List.of(map("Stop", true, "ServiceAgreementID", "SA" + a.get("premiseNumber"), "Type", "ELEC", "SAType", "E-RES",
                "SAStatus", "ACTIVE", "ServicePointID", a.get("meterNumber"), "Location", addressLine(a), "HasError", false))));
    }

    private Map<String, Object> stopAddress(Map<String, Object> a) {
        Map<String, Object> ad = obj(a, "address");
        return map("Address", addressLine(a), "StreetName", ad.get("houseNo") + " " + ad.get("street"), "City", ad.get("city"), "State", ad.get("state"),
            "ZipCode", ad.get("zip"), "PremiseID", a.get("premiseNumber"), "AccountNumber", a.get("accountNumber"));
    }

    private Res stopService(Req r) {
        Map<String, Object> d = details(r);
        Map<String, Object> a = account(String.valueOf(d.get("AccountNumber")));
        if (a == null) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        if (serviceRequest("stop", (String) a.get("accountNumber")) != null) return fail(400, "FN-CUSTOM-INVALID", "A stop is already scheduled.");
        String number = id("STOP");
        list(state, "serviceRequests").add(map("type", "stop", "accountNumber", a.get("accountNumber"), "confirmationNumber", number,
            "stopDate", d.get("StopServiceDate"), "details", d));
        return ok(map("IsManualCallResult", false, "ConfirmationMessage", "Your stop request " + number + " is received.",
            "finalBillEmail", d.getOrDefault("EmailAddress", ""), "HasError", false, "isResolved", true, "accountNumber", a.get("accountNumber"),
            "appointmentRequested", !yes(a.get("isAMIAccount")), "stopDate", d.get("StopServiceDate"), "finalBillAddress", stopAddress(a),
            "stopAddress", stopAddress(a)));
    }

    @SuppressWarnings("unchecked")
    private Res moveService(Req r) {
        Map<String, Object> d = details(r);
        Map<String, Object> a = account(String.valueOf(d.get("AccountNumber")));
        if (a == null) return fail(404, "FN-ACCT-NOTFOUND", "No account matches.");
        Map<String, Object> start = (Map<String, Object>) d.getOrDefault("StartServiceAddress", map());
        if (start.isEmpty()) return fail(400, "FN-CUSTOM-INVALID", "Choose the new address.");
        String number = id("MOVE");
        list(state, "serviceRequests").add(map("type", "move", "accountNumber", a.get("accountNumber"), "confirmationNumber", number,
            "stopDate", d.get("StopServiceDate"), "startDate", d.get("StartServiceDate"), "details", d));
        Map<String, Object> info = (Map<String, Object>) d.getOrDefault("PrimaryCustInformation", map());
        Object billing = info.get("BillingAddress") != null ? info.get("BillingAddress")
            : map("StreetName", start.get("StreetName"), "City", start.get("City"), "State", start.get("State"), "ZipCode", start.get("ZipCode"));
        return ok(map("IsManualCallResult", false, "ConfirmationMessage", "Your move request " + number + " is received.",
            "finalBillAddress", billing, "IsFinalStepResult", false, "isResolved", true, "remoteShutoffCapable", a.get("isAMIAccount"),
            "useAltBillingAddress", yes(info.get("UseAltBillingAddress")), "isServiceChargeFee", false, "ConfirmationNo", number,
            "stopDate", d.get("StopServiceDate"), "startDate", d.get("StartServiceDate"), "accountNumber", a.get("accountNumber"),
            "finalBillEmail", d.getOrDefault("EmailAddress", ""), "stopAddress", stopAddress(a), "startAddress", start));
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> premiseInfo(Map<String, Object> a) {
        Map<String, Object> ad = obj(a, "address");
        return map("premiseNumber", a.get("premiseNumber"), "mainAddress", map("addressGeneral", addressLine(a), "addressLine", List.of(ad.get("houseNo") + " " + ad.get("street")),
                "streetDetail", map("mRID", a.get("premiseNumber"), "name", ad.get("houseNo") + " " + ad.get("street"), "suffix", ""),
                "townDetail", map("code", ad.get("zip"), "name", ad.get("city"), "stateOrProvince", ad.get("state"))),
            "peakRewards", thermostat(a) == null ? "INACTIVE" : "ACTIVE", "smartEnergyRewards", a.get("serEvents") == null ? "" : "ENROLLED",
            "servicePoints", List.of(map("ServiceLocation", map("mRID", a.get("premiseNumber")), "UsagePointLocation", map("mRID", a.get("meterNumber")))));
    }

    private boolean isDefault(Map<String, Object> a, String user) {
        Map<String, Object> c = user == null ? null : customer(user);
        return c != null && a.get("accountNumber").equals(c.get("defaultAccount"));
    }

    private Map<String, Object> accountEntity(Map<String, Object> a, String user) {
        return map("accountNumber", a.get("accountNumber"), "customerNumber", a.get("customerNumber"), "premiseNumber", a.get("premiseNumber"),
            "PremiseInfo", List.of(premiseInfo(a)), "accountNickname", nickname(a), "status", a.get("status"),
            "accountStatusCode", yes(a.get("flagFinaled")) ? "FINALED" : "ACTIVE", "utility", "ACE", "utilityCode", "ACE", "serviceType", "ELEC",
            "address", addressLine(a), "amountDue", a.get("amountDue"), "dueDate", a.get("dueDate"), "isDefaultProfile", isDefault(a, user),
            "isLinkedProfile", false, "flagFinaled", yes(a.get("flagFinaled")), "isPasswordProtected", a.get("isPasswordProtected"),
            "isAMIAccount", a.get("isAMIAccount"), "isEBillEligible", a.get("isEBillEligible"), "isEBillEnrollment", a.get("isEBillEnrollment"),
            "isGasOnly", false, "isNonService", false, "isPTSAccount", false, "isResidential", a.get("isResidential"), "hidden", false);
    }

    /** The account's nickname; an account with none is named by its number. */
    private static Object nickname(Map<String, Object> a) {
        return a.get("nickname") == null || "".equals(a.get("nickname")) ? a.get("accountNumber") : a.get("nickname");
    }

    private Map<String, Object> customerInfo(Map<String, Object> a, String user) {
        String first = (String) a.get("firstName");
        String last = (String) a.get("lastName");
        return map("number", a.get("customerNumber"), "name", first + " " + last, "firstName", first, "lastName", last,
            "nameCompressed", (first + last).toUpperCase(), "emailAddress", user == null ? "" : user,
            "customerType", yes(a.get("isResidential")) ? "RES" : "COM", "PhoneInfo", map("primaryPhoneNumber", a.get("phone")));
    }

    /** What is still owed once the due date has passed. */
    private static double pastDue(Map<String, Object> a) {
        return LocalDate.parse((String) a.get("dueDate")).isBefore(today()) ? num(a.get("amountDue")) : 0.0;
    }

    /** Budget billing takes an account with bills that is not enrolled yet. */
    private static boolean budgetEligible(Map<String, Object> a) {
        return !list(a, "bills").isEmpty() && !yes(a.get("budgetBill"));
    }

    /** AutoPay takes an open account whose service is not cut for non-payment. */
    private static boolean autoPayEligible(Map<String, Object> a) {
        return !yes(a.get("flagFinaled")) && !yes(a.get("flagNoPay"));
    }

    private Map<String, Object> details(Map<String, Object> a, String user) {
        List<Map<String, Object>> bills = list(a, "bills");
        Map<String, Object> last = bills.isEmpty() ? map("date", null, "amount", 0.0, "documentID", null) : bills.get(0);
        Map<String, Object> lastPayment = null;
        for (Map<String, Object> p : list(a, "payments")) if ("POSTED".equals(p.get("status")) && lastPayment == null) lastPayment = p;
        return map("accountNumber", a.get("accountNumber"), "customerNumber", a.get("customerNumber"), "premiseNumber", a.get("premiseNumber"),
            "status", a.get("status"), "releaseOfInformation", a.get("releaseOfInformation"), "serviceType", "ELEC",
            "electricChoiceID", a.get("electricChoiceID"), "gasChoiceID", a.get("gasChoiceID"),
            "flagFinaled", yes(a.get("flagFinaled")), "isBudgetBillEligible", budgetEligible(a), "isBudgetBill", a.get("budgetBill"), "budgetBillMessage", "",
            "isEBillEligible", a.get("isEBillEligible"), "isEBillEnrollment", a.get("isEBillEnrollment"), "isAutoPayEligible", autoPayEligible(a),
            "isAutoPay", a.get("autoPay") != null, "isResidential", a.get("isResidential"), "isAMIAccount", a.get("isAMIAccount"),
            "isRCDCapable", a.get("isAMIAccount"), "isDueDateExtensionEligible", num(a.get("amountDue")) > 0,
            "CustomerInfo", customerInfo(a, user), "PremiseInfo", List.of(premiseInfo(a)),
            "BillingInfo", map("deliveryCharges", num(last.get("delivery")), "supplyCharges", num(last.get("supply")),
                "taxesAndFees", num(last.get("taxes")), "convenienceFee", config().get("convenienceFee"),
                "maximumPaymentAmount", 10000.0, "maximumPaymentAmountACH", 100000.0, "minimumPaymentAmount", 5.0,
                "currentDueAmount", a.get("amountDue"), "netDueAmount", a.get("amountDue"), "pastDueAmount", pastDue(a), "pastDueRemaining", pastDue(a),
                "lastPaymentAmount", lastPayment == null ? 0.0 : lastPayment.get("amount"), "remainingBalanceDue", a.get("amountDue"),
                "isDisconnectNotice", pastDue(a) > 0, "billDate", last.get("date"), "dueByDate", a.get("dueDate"),
                "lastPaymentDate", lastPayment == null ? null : lastPayment.get("date"), "documentID", last.get("documentID"), "payments", scheduled(a)),
            "SERInfo", map("ControlGroupFlag", "", "eventResults", a.get("serEvents") == null ? List.of() : a.get("serEvents")),
            "zipCode", obj(a, "address").get("zip"), "isPeakRewards", thermostat(a) != null, "isEnergyWiseRewardsEnrolled", thermostat(a) != null, "peakRewards", thermostat(a) == null ? "INACTIVE" : "ACTIVE",
            "accountStatusCode", yes(a.get("flagFinaled")) ? "FINALED" : "ACTIVE", "accountType", yes(a.get("isResidential")) ? "RESIDENTIAL" : "COMMERCIAL",
            "accountNickname", nickname(a), "isDefaultProfile", isDefault(a, user), "isPasswordProtected", a.get("isPasswordProtected"),
            "billRouteType", yes(a.get("isEBillEnrollment")) ? "EBILL" : "PAPER", "isNetMetering", false, "rateSchedule", a.get("rateSchedule"));
    }

    // ---------------------------------------------------------------- payments

    /** Scheduled and pending payments, as PaymentItemEntity. */
    private List<Object> scheduled(Map<String, Object> a) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : list(a, "payments")) {
            if ("SCHEDULED".equals(p.get("status")) || "PENDING".equals(p.get("status"))) {
                out.add(map("paymentAmount", p.get("amount"), "paymentDate", p.get("date"), "paymentMethod", p.get("method"), "status", p.get("status")));
            }
        }
        return out;
    }

    private Map<String, Object> walletItem(String user, String id) {
        for (Map<String, Object> w : walletOf(user)) if (w.get("walletItemID").equals(id)) return w;
        return null;
    }

    private Res pay(Map<String, Object> a, Req r) {
        double amount = num(r.s("payment_amount", "paymentAmount"));
        if (amount < 5) return fail(400, "FN-CUSTOM-INVALID", "The amount must be at least $5.00.");
        Map<String, Object> w = walletItem(r.user, r.s("wallet_item_id"));
        if (w == null) return fail(400, "FN-CUSTOM-INVALID", "Choose a payment method."); // saved or one-time, a method the payment page issued
        String date = r.s("payment_date");
        String day = date == null || date.length() < 10 ? today().toString() : date.substring(0, 10);
        String number = id("PAY");
        list(a, "payments").add(0, map("date", day, "amount", amount, "status", "SCHEDULED",
            "method", w.get("paymentCategoryType"), "confirmationNumber", number,
            "walletItemId", r.s("wallet_item_id"), "masked", w.get("maskedWalletItemAccountNumber")));
        settle();
        return ok(map("confirmationNumber", number));
    }

    /** A payment counts against the balance from its date on: SCHEDULED before it, PENDING (and counted) from it. */
    private void settle() {
        for (Map<String, Object> a : list(state, "accounts")) {
            for (Map<String, Object> p : list(a, "payments")) {
                if ("SCHEDULED".equals(p.get("status")) && String.valueOf(p.get("date")).compareTo(today().toString()) <= 0) {
                    p.put("status", "PENDING");
                    p.put("taken", -owe(a, -num(p.get("amount")))); // what it took: the balance stops at 0
                }
            }
        }
    }

    /** Changes the balance, which stops at 0; returns the change made. */
    private static double owe(Map<String, Object> a, double change) {
        double before = num(a.get("amountDue"));
        a.put("amountDue", Math.max(0, Math.round((before + change) * 100) / 100.0));
        return Math.round((num(a.get("amountDue")) - before) * 100) / 100.0;
    }

    private Map<String, Object> payment(Map<String, Object> a, String number) {
        for (Map<String, Object> p : list(a, "payments")) if (p.get("confirmationNumber").equals(number)) return p;
        return null;
    }

    private Res updatePayment(Map<String, Object> a, Req r) {
        Map<String, Object> p = payment(a, r.p(2));
        if (p == null || !"SCHEDULED".equals(p.get("status")) && !"PENDING".equals(p.get("status"))) return fail(404, "FN-NOT-FOUND", "No such scheduled payment.");
        if (r.s("payment_amount") != null) {
            double amount = num(r.s("payment_amount"));
            if (amount < 5) return fail(400, "FN-CUSTOM-INVALID", "The amount must be at least $5.00.");
            if ("PENDING".equals(p.get("status"))) owe(a, num(p.get("taken"))); // counted again below from its date
            p.put("status", "SCHEDULED");
            p.put("amount", amount);
        }
        if (r.s("payment_date") != null && r.s("payment_date").length() >= 10) p.put("date", r.s("payment_date").substring(0, 10));
        if (r.s("wallet_item_id") != null) {
            p.put("walletItemId", r.s("wallet_item_id"));
            p.put("masked", r.s("masked_wallet_item_account_number"));
        }
        if (p.get("date").toString().compareTo(today().toString()) > 0 && "PENDING".equals(p.get("status"))) {
            owe(a, num(p.get("taken")));
            p.put("status", "SCHEDULED");
        }
        settle();
        return ok(map("confirmationNumber", p.get("confirmationNumber")));
    }

    private Res cancelPayment(Map<String, Object> a, Req r) {
        Map<String, Object> p = payment(a, r.p(2));
        if (p == null || !"SCHEDULED".equals(p.get("status")) && !"PENDING".equals(p.get("status"))) return fail(404, "FN-NOT-FOUND", "No such scheduled payment.");
        if ("PENDING".equals(p.get("status"))) owe(a, num(p.get("taken")));
        p.put("status", "CANCELLED");
        return ok(map("confirmationNumber", p.get("confirmationNumber")));
    }

    /** AutoPay start, update and stop; the enrolment is what GET payments/recurring reads back. */
    private Res autoPay(Map<String, Object> a, Req r, String type) {
        String number = id("AP");
        if (type.equals("Stop")) {
            if (a.get("autoPay") == null) return fail(400, "FN-NOT-FOUND", "AutoPay is not on.");
            a.put("autoPay", null);
            return ok(map("confirmationNumber", number, "header", "AutoPay stopped", "message", "Your AutoPay enrollment ended."));
        }
        if (type.equals("Start") && a.get("autoPay") != null) return fail(400, "FN-CUSTOM-INVALID", "AutoPay is already on.");
        if (type.equals("Update") && a.get("autoPay") == null) return fail(400, "FN-NOT-FOUND", "AutoPay is not on.");
        Map<String, Object> w = walletItem(r.user, r.s("wallet_item_id"));
        if (w == null && type.equals("Update") && r.s("wallet_item_id") == null) w = walletItem(r.user, String.valueOf(obj(a, "autoPay").get("wallet_item_id")));
        if (w == null) return fail(400, "FN-CUSTOM-INVALID", "Choose a payment method."); // as payments: a method the payment page issued
        Map<String, Object> ap = map("status", "Active", "confirmation_number", number, "payment_acount", r.s("payment_account"),
            "date_setup", today().toString(), "no_of_payments_scheduled", "0",
            "masked_account_number", w.get("maskedWalletItemAccountNumber"),
            "wallet_item_id", w.get("walletItemID"), "amount_type", r.s("amount_type"), "amount_threshold", num(r.s("amount_threshold")),
            "payment_date_type", r.s("payment_date_type"), "payment_days_before_due", (int) num(r.s("payment_days_before_due")));
        a.put("autoPay", ap);
        return ok(map("confirmationNumber", number, "header", type.equals("Start") ? "AutoPay is on" : "AutoPay updated",
            "message", "Your bills will be paid automatically."));
    }

    /** The enrolment as GET payments/recurring reads it back: with the bank details of its wallet item, which the server holds. */
    private Map<String, Object> enrolment(String user, Map<String, Object> ap) {
        Map<String, Object> out = new LinkedHashMap<>(ap);
        Map<String, Object> w = walletItem(user, String.valueOf(ap.get("wallet_item_id")));
        if (w != null) {
            out.putAll(map("name_on_account", w.get("nameOnAccount"), "bank_account_type", w.get("paymentCategoryType"),
                "routing_number", w.get("routingNumber"), "bank_name", w.get("bankName"), "bank_account_number", w.get("maskedWalletItemAccountNumber")));
        }
        return out;
    }

    private Res arrangement(Map<String, Object> a, Req r) {
        double due = num(a.get("amountDue"));
        int months = Math.max(1, (int) num(r.s("months")) == 0 ? 6 : (int) num(r.s("months")));
        boolean enrolled = yes(a.get("arrangement"));
        return ok(map("customerInfo", map("PAEligibility", due > 0, "hasPABilled", enrolled),
            "PAData", due > 0 ? List.of(map("monthlyInstallment", Math.round(due / months * 100) / 100.0, "noOfInstallmentsLeft", months,
                "numberOfInstallments", months, "remainingPaymentAmount", due, "dpaEnrollmentStatus", enrolled)) : List.of()));
    }

    // ---------------------------------------------------------------- billing

    private Res history(Map<String, Object> a, Req r) {
        String from = r.s("start_date");
        String to = r.s("end_date");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> b : list(a, "bills")) {
            items.add(map("date", b.get("date"), "total_amount_due", b.get("amount"), "charge_amount", b.get("amount"), "kwh_elec", b.get("kwh"),
                "description", "Bill", "status", "ISSUED", "type", "billing", "documentID", b.get("documentID"),
                "flag_allow_edits", false, "flag_allow_deletes", false));
        }
        for (Map<String, Object> p : list(a, "payments")) {
            boolean open = "SCHEDULED".equals(p.get("status")) || "PENDING".equals(p.get("status"));
            items.add(map("date", p.get("date"), "amount_paid", p.get("amount"), "total_amount", p.get("amount"), "description", "Payment",
                "masked_wallet_item_account_number", p.get("masked"), "payment_id", p.get("confirmationNumber"), "status", p.get("status"),
                "wallet_item_id", p.get("walletItemId"), "flag_allow_edits", open, "flag_allow_deletes", open, "payment_type", paymentType(p),
                "type", "payment", "confirmation_number", p.get("confirmationNumber")));
        }
        items.removeIf(x -> from != null && String.valueOf(x.get("date")).compareTo(from.substring(0, Math.min(10, from.length()))) < 0
            || to != null && String.valueOf(x.get("date")).compareTo(to.substring(0, Math.min(10, to.length()))) > 0);
        items.sort((x, y) -> String.valueOf(y.get("date")).compareTo(String.valueOf(x.get("date"))));
        return ok(map("billing_and_payment_history", items, "is_hide_bill", false, "is_partial_result", false));
    }

    private Res pdf(Map<String, Object> a, String document) {
        for (Map<String, Object> b : list(a, "bills")) {
            if (document.equals(b.get("documentID"))) {
                String text = "Bill " + b.get("date") + " for account " + a.get("accountNumber") + ": $" + b.get("amount");
                return new Res(200, "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R>>endobj\n4 0 obj<</Length " + (text.length() + 20)
                    + ">>stream\nBT /F1 12 Tf 72 720 Td (" + text + ") Tj ET\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n");
            }
        }
        return fail(404, "FN-NOT-FOUND", "No such bill.");
    }

    private Map<String, Object> budget(Map<String, Object> a) {
        List<Map<String, Object>> bills = list(a, "bills");
        double average = bills.stream().mapToDouble(b -> num(b.get("amount"))).average().orElse(0);
        average = Math.round(average * 100) / 100.0;
        boolean enrolled = yes(a.get("budgetBill"));
        double billed = bills.isEmpty() ? 0 : num(bills.get(0).get("amount"));
        double amount = enrolled ? num(a.get("budgetAmount")) : average;
        // the balance: what the bills since enrolment charged beyond the budget amounts paid for them
        double balance = enrolled ? Math.round(bills.stream().filter(b -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("budgetStart"))) >= 0)
            .mapToDouble(b -> num(b.get("amount")) - amount).sum() * 100) / 100.0 : 0.0;
        return map("enrolled", enrolled, "averageMonthlyBill", average, "budgetBill", amount,
            "budgetBillDifference", enrolled ? Math.round((billed - amount) * 100) / 100.0 : 0.0, "budgetBillBalance", balance, "budgetBillPayoff", Math.max(0, balance),
            "programStatusCode", enrolled ? "ACTIVE" : "", "programCode", enrolled ? "BB" : null,
            "programStartDate", a.get("budgetStart"), "isBudgetBillingAvailable", !bills.isEmpty());
    }

    private Res budgetEnroll(Map<String, Object> a, boolean on) {
        if (yes(a.get("budgetBill")) == on) return fail(400, "FN-CUSTOM-INVALID", on ? "Budget billing is already on." : "Budget billing is not on.");
        if (on && list(a, "bills").isEmpty()) return fail(400, "FN-CUSTOM-INVALID", "Budget billing needs a billing history.");
        a.put("budgetBill", on);
        a.put("budgetStart", on ? today().toString() : null);
        a.put("budgetAmount", on ? budget(a).get("averageMonthlyBill") : null);
        return ok(map("confirmationNumber", id("BB")));
    }

    private Map<String, Object> dueDateExtension(Map<String, Object> a) {
        boolean eligible = num(a.get("amountDue")) > 0;
        return map("isPaymentExtensionEligible", eligible,
            "extendedDueDate", eligible ? LocalDate.parse((String) a.get("dueDate")).plusDays(14).toString() : null,
            "extensionDueAmt", a.get("amountDue"), "errorCode", eligible ? "" : "FN-NOT-ELIGIBLE", "collectionArrangementStatus", "");
    }

    private Res paperless(Map<String, Object> a, Req r, boolean on) {
        if (!yes(a.get("isEBillEligible"))) return fail(400, "FN-INVALID-ACCOUNT-TYPE", "This account cannot get paperless bills.");
        if (on && (r.s("email") == null || !r.s("email").contains("@"))) return fail(400, "FN-CUSTOM-INVALID", "Enter an email address.");
        a.put("isEBillEnrollment", on);
        if (on) a.put("billEmail", r.s("email"));
        return ok(map("confirmationNumber", id("EB")));
    }

    // ---------------------------------------------------------------- outage

    private Map<String, Object> outageOf(Map<String, Object> a) {
        Map<String, Object> o = obj(a, "outage");
        String n = (String) a.get("accountNumber");
        Map<String, Object> ad = obj(a, "address");
        return map("accountNumber", n, "maskedAccountNumber", "******" + n.substring(n.length() - 4), "contactHomeNumber", a.get("phone"),
            "auid", a.get("premiseNumber"), "flagGasOnly", yes(a.get("flagGasOnly")), "address", addressLine(a), "maskedAddress", "*** " + ad.get("street"),
            "addressNumber", ad.get("houseNo"), "addressName", ad.get("street"), "locationId", a.get("premiseNumber"), "premiseNumber", a.get("premiseNumber"),
            "apartmentUnitNumber", "", "isPasswordProtected", a.get("isPasswordProtected"), "outageReported", o.get("outageReported"),
            "status", o.get("status"), "flagFinaled", yes(a.get("flagFinaled")), "flagNoPay", yes(a.get("flagNoPay")), "flagNonService", false,
            "smartMeterStatus", a.get("isAMIAccount"), "ETR", o.get("etr"));
    }

    @SuppressWarnings("unchecked")
    private Res report(Map<String, Object> a, Req r) {
        if (yes(a.get("flagFinaled"))) return fail(400, "FN-ACCOUNT-FINALED", "This account is closed.");
        Map<String, Object> o = obj(a, "outage");
        o.put("status", "NOT ACTIVE");
        o.put("outageReported", now());
        if (o.get("etr") == null) o.put("etr", stamp(LocalDateTime.now(ZONE).plusHours(4).withSecond(0)));
        if (o.get("trackerStatus") == null || "".equals(o.get("trackerStatus"))) o.put("trackerStatus", "Outage Reported");
        String issue = r.s("outage_issue");
        o.put("cause", issue == null ? "" : issue);
        o.put("comment", "Yes".equals(r.s("unusual")) ? r.s("unusual_specify") : null);
        ((List<Object>) o.computeIfAbsent("events", k -> new ArrayList<>())).add(map("status", "Outage Reported",
            "description", "Report received: " + (issue == null ? "" : issue), "dateTime", o.get("outageReported")));
        String number = id("OUT");
        o.put("confirmationNumber", number);
        return ok(map("etr_message", "Estimated restoration " + o.get("etr"), "etr", o.get("etr"), "confirmationNumber", number));
    }

    private Map<String, Object> tracker(Map<String, Object> a) {
        Map<String, Object> o = obj(a, "outage");
        boolean out = !"ACTIVE".equals(o.get("status"));
        return map("isOutageValid", out, "isMultipleOutage", false, "outageID", out ? "O-" + a.get("premiseNumber") : "", "switchPlanID", "",
            "accountID", a.get("accountNumber"), "trackerStatus", out ? o.get("trackerStatus") : "Power Restored", "lastUpdated", now(),
            "etr", o.get("etr"), "etrType", "GLOBAL", "etrOverrideOn", "N", "stormMode", yes(config().get("stormMode")) ? "Y" : "N",
            "meterStatus", out ? "OFF" : "ON", "cause", o.get("cause"), "customersOutOnOutage", out ? String.valueOf(((Number) o.getOrDefault("customersOut", 1)).intValue()) : "0",
            "outageSummary", out ? "Power is out at " + addressLine(a) : "", "eventSet", stages((List<Map<String, Object>>) o.getOrDefault("events", List.of())),
            "isCrewLeftSite", false, "isCrewDiverted", false, "isCrewExtDamage", false, "isSafetyHazard", false, "isPartialRestoration", false);
    }

    /** The tracker's five stages in order, each with the recorded event of that stage (or no time yet). */
    private static List<Map<String, Object>> stages(List<Map<String, Object>> events) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String stage : List.of("Outage Reported", "Crew Assigned", "Crew En Route", "Crew On Site", "Power Restored")) {
            Map<String, Object> e = events.stream().filter(x -> stage.equals(x.get("status"))).reduce((x, y) -> y).orElse(null);
            out.add(e != null ? e : map("status", stage, "description", "", "dateTime", null));
        }
        return out;
    }

    /** The outage map's page: the streets where the power is out now. */
    private Res outageMap(Req r) {
        StringBuilder out = new StringBuilder("<html><body><h1>Outage map</h1><ul>");
        for (Map<String, Object> a : list(state, "accounts")) {
            Map<String, Object> o = obj(a, "outage");
            if (!"ACTIVE".equals(o.get("status"))) out.append("<li>").append(esc(obj(a, "address").get("street") + ", " + obj(a, "address").get("city")))
                .append(": power out, restoration expected ").append(esc(String.valueOf(o.get("etr")))).append("</li>");
        }
        return new Res(200, out + "</ul></body></html>");
    }

    /** A smart meter answers while the power is on. */
    private Map<String, Object> ping(Map<String, Object> a) {
        boolean on = yes(a.get("isAMIAccount")) && "ACTIVE".equals(obj(a, "outage").get("status"));
        return map("meterInfo", map("pingResult", on, "voltageResult", on, "preCheckSuccess", yes(a.get("isAMIAccount")), "voltageReads", on ? "240V" : ""));
    }

    // ---------------------------------------------------------------- alerts, home, usage, thermostat

    @SuppressWarnings("unchecked")
    private Res savePreferences(Map<String, Object> a, Req r) {
        List<Map<String, Object>> sent = (List<Map<String, Object>>) r.body.get("alertPreferences");
        if (sent == null) return fail(400, "FN-CUSTOM-INVALID", "No preferences sent.");
        List<Map<String, Object>> stored = list(a, "alertPreferences");
        for (Map<String, Object> p : sent) {
            stored.removeIf(x -> x.get("programName").equals(p.get("programName")) && String.valueOf(x.get("type")).equals(String.valueOf(p.getOrDefault("type", "push"))));
            stored.add(p);
        }
        return ok(map("alertPreferences", stored));
    }

    private Res homeProfile(Map<String, Object> a, Req r) {
        Map<String, Object> h = obj(a, "homeProfile");
        String[][] keys = {{"heat_type", "heatType"}, {"dwelling_type", "dwellingType"}, {"square_feet", "squareFeet"},
            {"adult_count", "numberOfAdults"}, {"child_count", "numberOfChildren"}};
        for (String[] k : keys) {
            String v = r.s(k[0]);
            if (v == null) continue;
            h.put(k[1], k[0].equals("heat_type") || k[0].equals("dwelling_type") ? v : (Object) (long) num(v));
        }
        return ok(true);
    }

    /** The cycle so far from the last bill to today, and its projection from the average daily cost. */
    private Map<String, Object> forecast(Map<String, Object> a) {
        List<Map<String, Object>> bills = list(a, "bills");
        LocalDate start = bills.isEmpty() ? today().withDayOfMonth(1) : LocalDate.parse((String) bills.get(0).get("date"));
        LocalDate end = start.plusMonths(1);
        double average = bills.stream().mapToDouble(b -> num(b.get("amount"))).average().orElse(0);
        double averageKwh = bills.stream().mapToDouble(b -> num(b.get("kwh"))).average().orElse(0);
        long days = Math.max(0, Math.min(ChronoUnit.DAYS.between(start, today()), 30));
        return map("errorMessage", "", "billingStartDate", start.toString(), "billingEndDate", end.toString(), "calculationDate", now(),
            "toDateUsage", Math.round(averageKwh * days / 30), "toDateCost", Math.round(average * days / 30),
            "projectedUsage", Math.round(averageKwh), "projectedCost", Math.round(average), "baselineUsage", Math.round(averageKwh),
            "baselineCost", Math.round(average), "currencySymbol", "$", "utilityAccountDTO", map("id", a.get("premiseNumber"),
                "utilityAccountId", a.get("accountNumber"), "utilityAccountId2", a.get("premiseNumber"), "meterType", "ELEC", "meterUnit", "KWH"));
    }

    /** The latest bill against the one before it (compare_with "PREVIOUS") or the one a year before. */
    private Res compare(Map<String, Object> a, Req r) {
        List<Map<String, Object>> bills = list(a, "bills");
        Map<String, Object> ref = bills.isEmpty() ? null : bills.get(0);
        if (r.s("ref_bill_Date") != null) for (Map<String, Object> b : bills) if (b.get("date").equals(r.s("ref_bill_Date"))) ref = b;
        if (ref == null) return fail(404, "FN-NOT-FOUND", "No bills to compare.");
        Map<String, Object> other = null;
        LocalDate refDate = LocalDate.parse((String) ref.get("date"));
        LocalDate want = "PREVIOUS".equalsIgnoreCase(r.s("compare_with")) || r.s("compare_with") == null ? refDate.minusMonths(1) : refDate.minusYears(1);
        for (Map<String, Object> b : bills) { // the bill nearest that day (within half a month), whatever day the seed's dates moved to
            long off = Math.abs(ChronoUnit.DAYS.between(want, LocalDate.parse((String) b.get("date"))));
            if (off <= 15 && !b.equals(ref) && (other == null || off < Math.abs(ChronoUnit.DAYS.between(want, LocalDate.parse((String) other.get("date")))))) other = b;
        }
        if (other == null) return fail(404, "FN-NOT-FOUND", "No bill to compare with.");
        double change = Math.round((num(ref.get("amount")) - num(other.get("amount"))) * 100) / 100.0;
        return ok(map("meterUnit", "KWH", "currencySymbol", "$", "temperatureUnit", "F",
            "analysisResults", List.of(map("analysisName", change >= 0 ? "weather" : "billPeriod", "costDifferenceExplained", change)),
            "reference", usage(ref), "compared", usage(other)));
    }

    private static Map<String, Object> usage(Map<String, Object> b) {
        LocalDate end = LocalDate.parse((String) b.get("date"));
        return map("charges", b.get("amount"), "usage", b.get("kwh"), "startDate", end.minusMonths(1).toString(), "endDate", end.toString(),
            "averageTemperature", b.get("temperature"), "ratePlan", "R");
    }

    private Res peakSummary(Map<String, Object> a) {
        Map<String, Object> t = thermostat(a);
        if (t == null) return ok(map("devices", List.of(), "programs", List.of()));
        return ok(map("devices", List.of(map("serialNumber", t.get("serialNumber"), "programs", List.of(t.get("program")), "name", t.get("name"),
                "type", "Thermostat")),
            "programs", List.of(map("name", t.get("program"), "displayName", "Peak Rewards", "status", list(t, "overrides").isEmpty() ? "Active" : "Override",
                "deviceStatusDesc", list(t, "overrides").isEmpty() ? "Cycling" : "Override", "startDate", t.get("enrolled")))));
    }

    /** One override a device, for the day sent. */
    private Res setOverride(Map<String, Object> t, Req r) {
        String date = r.s("date");
        if (date == null || date.length() < 10) return fail(400, "FN-CUSTOM-INVALID", "Choose a day.");
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        if (day.isBefore(today())) return fail(400, "FN-CUSTOM-INVALID", "Choose today or a later day.");
        list(t, "overrides").clear();
        list(t, "overrides").add(map("device", map("programName", t.get("program"), "serialNumber", t.get("serialNumber")),
            "status", day.isAfter(today()) ? "Scheduled" : "Active", "created", now(), "start", day + "T00:00:00", "stop", day + "T23:59:59"));
        return ok(true);
    }

    // ---------------------------------------------------------------- wallet and the payment page

    private List<Map<String, Object>> walletOf(String user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : list(state, "wallet")) if (user.equalsIgnoreCase(String.valueOf(w.get("username")))) out.add(w);
        return out;
    }

    /** A payment's method as the history sends it: CHQ/SAV for a bank account, else the page's code of the wallet item's card type. */
    private String paymentType(Map<String, Object> p) {
        if ("Checking".equals(p.get("method"))) return "CHQ";
        if ("Saving".equals(p.get("method"))) return "SAV";
        for (Map<String, Object> w : list(state, "wallet")) {
            if (!String.valueOf(w.get("walletItemID")).equals(p.get("walletItemId"))) continue;
            for (Map.Entry<String, String[]> t : PAGE_TYPES.entrySet()) if (t.getValue()[1].equals(w.get("paymentMethodType"))) return t.getKey();
        }
        return null;
    }

    private static String category(String type) {
        return type != null && (type.equalsIgnoreCase("check") || type.equalsIgnoreCase("checking")) ? "Checking" : "Credit";
    }

    private Map<String, Object> walletByMask(String user, String masked) {
        for (Map<String, Object> w : walletOf(user)) {
            if (masked != null && masked.endsWith(String.valueOf(w.get("maskedWalletItemAccountNumber")))) return w;
        }
        return null;
    }

    private Res addWallet(Req r) {
        String number = r.s("masked_wallet_item_acc_num", "account_number");
        if (number == null || number.length() < 4) return fail(400, "FN-CUSTOM-INVALID", "Enter an account number.");
        String masked = number.substring(number.length() - 4);
        if (walletByMask(r.user, masked) != null) return fail(400, "pmBankAccount.tooManyPerPaymentMethodType", "That method is already saved.");
        Map<String, Object> item = map("username", r.user, "walletItemID", id("W"), "maskedWalletItemAccountNumber", masked,
            "nickName", r.s("nickname") == null ? "" : r.s("nickname"), "paymentCategoryType", category(r.s("payment_category_type")),
            "paymentMethodType", category(r.s("payment_category_type")).equals("Checking") ? "ACH" : "VISA", "bankName", "", "expirationDate", "",
            "isDefault", walletOf(r.user).isEmpty());
        list(state, "wallet").add(item);
        return ok(map("walletItemId", item.get("walletItemID")));
    }

    /** Makes the named method the default one. */
    private Res updateWallet(Req r) {
        Map<String, Object> w = walletByMask(r.user, r.s("masked_wallet_item_acc_num"));
        if (w == null) return fail(404, "FN-NOT-FOUND", "No such wallet item.");
        for (Map<String, Object> x : walletOf(r.user)) x.put("isDefault", x == w);
        return ok(true);
    }

    private Res deleteWallet(Req r) {
        String id = r.s("wallet_item_id");
        boolean removed = list(state, "wallet").removeIf(w -> r.user.equalsIgnoreCase(String.valueOf(w.get("username"))) && w.get("walletItemID").equals(id));
        return removed ? ok(true) : fail(404, "FN-NOT-FOUND", "No such wallet item.");
    }

    private String paymentToken(String user, String walletItemId) {
        String token = "pay-" + UUID.randomUUID();
        paymentTokens.put(token, user);
        if (walletItem(user, walletItemId) != null) editedItems.put(token, walletItemId);
        return token;
    }

    /** A plain form: type, account number, nickname and default; it submits to pm-save.do, or pm-update.do for an item it edits. */
    private Res paymentForm(Req r) {
        String token = r.query.get("authToken");
        if (token == null || !paymentTokens.containsKey(token)) return new Res(401, "<html><body>Session expired.</body></html>");
        return new Res(200, "<html><body><form action=\"/payment/" + (editedItems.containsKey(token) ? "pm-update" : "pm-save") + ".do\" method=\"get\">"
            + "<input type=\"hidden\" name=\"authToken\" value=\"" + esc(token) + "\">"
            + "<select name=\"type\"><option>VISA</option><option>MC</option><option>AMEX</option><option>DISC</option>"
            + "<option>CHQ</option><option>SAV</option></select>"
            + "<input name=\"number\" placeholder=\"Card or account number\">"
            + "<input name=\"nickname\" placeholder=\"Nickname\">"
            + "<label><input type=\"checkbox\" name=\"default\" value=\"true\">Default</label>"
            + "<button type=\"submit\">Save</button></form></body></html>");
    }

    /** The page's type codes -> the wallet's category and method type, as the app's wallet mapper reads them. */
    private static final Map<String, String[]> PAGE_TYPES = Map.of("VISA", new String[]{"Credit", "VISA"}, "MC", new String[]{"Credit", "MASTERCARD"},
        "AMEX", new String[]{"Credit", "AMEX"}, "DISC", new String[]{"Credit", "DISCOVER"}, "CHQ", new String[]{"Checking", "ACH"}, "SAV", new String[]{"Saving", "ACH"});

    /** Stores the method in the wallet (a new item, or the edited one under its id) and hands its details to the app as the page's pmDetails. */
    private Res paymentSave(Req r) {
        String user = paymentTokens.get(r.query.get("authToken"));
        Map<String, Object> edited = user == null || !r.p(1).equals("pm-update") ? null : walletItem(user, editedItems.get(r.query.get("authToken")));
        String number = r.query.getOrDefault("number", "");
        if (user == null) return new Res(401, "<html><body>Session expired.</body></html>");
        if (number.length() < 4) return new Res(400, "<html><body>Enter a card or account number.</body></html>");
        String type = PAGE_TYPES.containsKey(r.query.get("type")) ? r.query.get("type") : "VISA";
        boolean isDefault = "true".equals(r.query.get("default"));
        String id = edited == null ? id("W") : (String) edited.get("walletItemID");
        String masked = number.substring(number.length() - 4);
        if (isDefault) for (Map<String, Object> w : walletOf(user)) w.put("isDefault", false);
        Map<String, Object> item = edited != null ? edited : map("username", user, "walletItemID", id, "bankName", "", "expirationDate", "");
        item.putAll(map("paymentCategoryType", PAGE_TYPES.get(type)[0], "paymentMethodType", PAGE_TYPES.get(type)[1], "maskedWalletItemAccountNumber", masked,
            "nickName", r.query.getOrDefault("nickname", ""), "isDefault", isDefault));
        if (edited == null) list(state, "wallet").add(item);
        String details = JSON.toJson(map("Token", id, "MaskedAccountNumber", masked, "Type", type,
            "Default", isDefault, "ProfileDescription", r.query.getOrDefault("nickname", "")));
        return new Res(200, "<html><head><script>var pmDetails = " + details + ";</script></head><body>Saved.</body></html>");
    }

    private Map<String, Object> sso(Map<String, Object> a, Req r) {
        String service = r.p(3).replace("sso/", "");
        // samlResponse is only the base64 of username|account number, not the base64 XML assertion
        // that a SAML identity provider posts, and nothing signs it.
        return map("ssoPostURL", "/sso?service=" + URLEncoder.encode(service, StandardCharsets.UTF_8), "relayState", service,
            "relayStatePESC", service, "utilityCustomerId", a.get("customerNumber"),
            "samlResponse", Base64.getEncoder().encodeToString((r.user + "|" + a.get("accountNumber")).getBytes(StandardCharsets.UTF_8)),
            "username", r.user, "nonResHost", url(), "nonResJSPath", "/widgets/usage.js?account=" + a.get("accountNumber"));
    }

    /** The commercial usage widget's script: it writes the account's latest bill into the widget's element. */
    private Res usageWidget(Req r) {
        Map<String, Object> a = account(r.query.get("account"));
        if (a == null) return new Res(404, "");
        List<Map<String, Object>> bills = list(a, "bills");
        String text = bills.isEmpty() ? "No usage billed yet." : "Last bill " + bills.get(0).get("date") + ": " + integral(bills.get(0).get("kwh")) + " kWh, $"
            + String.format(java.util.Locale.US, "%.2f", num(bills.get(0).get("amount")));
        return new Res(200, "var widget = document.querySelector('[data-account]'); if (widget) widget.textContent = " + JSON.toJson(text) + ";");
    }

    // ---------------------------------------------------------------- weather

    /** The seed grid whose area holds the point, else 404. */
    private Res point(Req r) {
        double lat = num(r.p(1)), lon = num(r.p(2));
        for (Map<String, Object> g : list(obj(state, "weather"), "grids")) {
            if (lat >= num(g.get("south")) && lat <= num(g.get("north")) && lon >= num(g.get("west")) && lon <= num(g.get("east"))) {
                // forecastHourly is a path on this host, and only gridId, gridX, gridY and
                // forecastHourly are given, whereas the National Weather Service points answer
                // holds absolute URLs and many more properties.
                return new Res(200, map("id", "/points/" + r.p(1) + "," + r.p(2), "type", "Feature", "properties", map("gridId", g.get("gridId"),
                    "gridX", g.get("gridX"), "gridY", g.get("gridY"), "forecastHourly", "/gridpoints/" + g.get("gridId") + "/" + integral(g.get("gridX"))
                        + "," + integral(g.get("gridY")) + "/forecast/hourly")));
            }
        }
        return new Res(404, map("title", "Data Unavailable For Requested Point"));
    }

    /** The icon names of the weather API for the seed's forecast texts. */
    private static final Map<Object, String> ICONS = Map.of("Sunny", "skc", "Clear", "skc", "Mostly Sunny", "few", "Mostly Clear", "few",
        "Partly Cloudy", "sct", "Partly Sunny", "sct", "Mostly Cloudy", "bkn", "Cloudy", "ovc", "Rain", "rain", "Snow", "snow");

    /** Twelve hours from now, the temperature from the seed's day curve and the icon of the seed's forecast. */
    @SuppressWarnings("unchecked")
    private Res hourly(Req r) {
        Map<String, Object> w = obj(state, "weather");
        if (list(w, "grids").stream().noneMatch(g -> r.p(1).equals(g.get("gridId")) && r.p(2).equals(String.valueOf(integral(g.get("gridX"))))
            && r.p(3).equals(String.valueOf(integral(g.get("gridY")))))) return new Res(404, map("title", "No such grid"));
        List<Object> temps = (List<Object>) w.get("hourlyTemps");
        List<Object> periods = new ArrayList<>();
        int hour = LocalDateTime.now(ZONE).getHour();
        // Only twelve periods are built, from the current hour on, with no startTime, endTime or
        // temperatureUnit; the National Weather Service hourly forecast lists several days of
        // periods, each of which carries them.
        for (int i = 0; i < 12; i++) {
            int h = (hour + i) % 24;
            // isDaytime follows a fixed 07:00 to 19:00 day, not the place's sunrise and sunset,
            // and the icon is a path on this host rather than the absolute URL the National
            // Weather Service gives.
            periods.add(map("number", i + 1, "temperature", temps.get(h), "shortForecast", w.get("forecast"), "isDaytime", h >= 7 && h < 19,
                "icon", "/icons/land/" + (h >= 7 && h < 19 ? "day/" : "night/") + ICONS.getOrDefault(w.get("forecast"), "ovc") + "?size=small"));
        }
        return new Res(200, map("properties", map("periods", periods)));
    }
}
