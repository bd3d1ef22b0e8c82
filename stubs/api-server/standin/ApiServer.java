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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the utility's REST API (the account API under /mobile/custom/, the token APIs, the
 * registration-token call and the weather API), for tests and the start command. It is not the
 * real service: it keeps its state in memory, seeded from seed.json beside this file, and answers
 * from that state and the request. Every answer to the account API is the envelope the app reads:
 * {"success":..,"meta":{"code":..,"description":..},"data":..}.
 *
 * Start: {@code ApiServer s = ApiServer.start();} then point the app at {@code s.url()} with the
 * system property draratix.api.host; {@code s.stop()} ends it. {@code main} runs it alone.
 */
public final class ApiServer {
    public static final String HOST_PROPERTY = "draratix.api.host";
    private static final String API = "/api/mobile/custom/";
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Object> JSON = MOSHI.adapter(Object.class);

    private final HttpServer server;
    private Map<String, Object> state;
    /** Issued access tokens -> username. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** Payment-page tokens (auth/encryptionkey) -> username. */
    private final Map<String, String> paymentTokens = new LinkedHashMap<>();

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

    public void stop() {
        server.stop(0);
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

    @SuppressWarnings("unchecked")
    private static Map<String, Object> load(Path file) throws IOException {
        return (Map<String, Object>) JSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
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

        String s(String key) {
            Object v = body.get(key);
            return v == null ? null : String.valueOf(v);
        }
    }

    /** status + JSON body. */
    private static final class Res {
        final int status;
        final Object body;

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
            res = fail(500, "TC-SYS-ERROR", String.valueOf(e));
        }
        byte[] out = (res.body instanceof String ? (String) res.body : JSON.toJson(integral(res.body))).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !(res.body instanceof String) ? "application/json"
            : ((String) res.body).startsWith("<") ? "text/html; charset=utf-8" : "text/plain");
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
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("success", true);
        env.put("meta", meta("SUCCESS", ""));
        env.put("data", data);
        return new Res(200, env);
    }

    private static Res fail(int status, String code, String description) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("success", false);
        env.put("meta", meta(code, description));
        return new Res(status, env);
    }

    private static Map<String, Object> meta(String code, String description) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("description", description);
        return meta;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> obj(Map<String, Object> from, String key) {
        return (Map<String, Object>) from.get(key);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(Map<String, Object> from, String key) {
        return (List<Map<String, Object>>) from.get(key);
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

    private final List<Route> routes = List.of(
        // anonymous configuration, read by the start
        new Route("GET", API + "anon/(\\w+)/config/maintenance", false, r -> ok(obj(obj(state, "config"), "maintenance"))),
        new Route("GET", API + "anon/(\\w+)/config/versions", false, r -> ok(map("android", map("minVersion", obj(state, "config").get("minVersion"))))),
        new Route("GET", API + "anon/(\\w+)/config/features", false, r -> ok(map("android", obj(obj(state, "config"), "features"),
            "android_rc", obj(obj(state, "config"), "features")))),
        new Route("GET", API + "anon/(\\w+)/config/alerts", false, r -> ok(map("results", list(obj(state, "config"), "updates")))),
        new Route("GET", API + "anon/(\\w+)/registration/questions", false, r -> ok(obj(state, "config").get("registrationQuestions"))),
        // registration
        new Route("POST", API + "anon/(\\w+)/registration/duplicate", false, this::duplicate),
        new Route("POST", API + "anon/(\\w+)/registration", false, this::register),
        new Route("POST", API + "anon/(\\w+)/registration/validate", false, this::validateRegistration),
        // anonymous outage and lookup
        new Route("POST", API + "anon/(\\w+)/account/lookup", false, this::lookup),
        new Route("POST", API + "anon/(\\w+)/outage/query", false, this::anonOutage),
        new Route("POST", API + "anon/(\\w+)/outage", false, r -> report(account(r.s("accountNumber")), r)),
        // signed-in
        new Route("GET", API + "auth/accounts", true, this::accounts),
        new Route("GET", API + "auth/accounts/(\\w+)", true, r -> withAccount(r, a -> ok(a))),
        new Route("GET", API + "auth/accounts/(\\w+)/payments", true, r -> withAccount(r, a -> ok(map("BillingInfo", map("payments", a.get("payments")))))),
        new Route("POST", API + "auth/accounts/(\\w+)/payments/schedule", true, r -> withAccount(r, a -> pay(a, r))),
        new Route("POST", API + "auth/accounts/(\\w+)/billing/history", true, r -> withAccount(r, a -> ok(map("billing_and_payment_history", a.get("bills"))))),
        new Route("GET", API + "auth/accounts/(\\w+)/outage", true, r -> withAccount(r, a -> ok(List.of(outageOf(a))))),
        new Route("POST", API + "auth/accounts/(\\w+)/outage", true, r -> withAccount(r, a -> report(a, r))),
        new Route("GET", API + "auth/accounts/(\\w+)/alerts/accounts", true, r -> withAccount(r, a -> ok(map("language", a.getOrDefault("language", "English"))))),
        new Route("GET", API + "auth/accounts/(\\w+)/premises/(\\w+)/service/appointments/query", true, r -> withAccount(r, a -> ok(a.get("appointments")))),
        new Route("POST", API + "auth/wallet/query", true, r -> ok(map("WalletItems", walletOf(r.user)))),
        new Route("POST", API + "auth/wallet", true, this::addWallet),
        new Route("POST", API + "auth/wallet/delete", true, this::deleteWallet),
        new Route("POST", API + "noti/registration", true, r -> ok(null)),
        new Route("POST", API + "auth/encryptionkey", true, this::paymentToken),
        new Route("PUT", API + "auth/accounts/(\\w+)/alerts/accounts", true, r -> withAccount(r, a -> { a.put("language", r.s("language")); return ok(null); })),
        // the payment-method page the wallet opens in a web view
        new Route("GET", "/payment", false, this::paymentForm),
        new Route("GET", "/payment/(pm-save|pm-update)\\.do", false, this::paymentSave),
        // token APIs
        new Route("POST", "/eu/digital/v1/oauth/token", false, r -> token(r.s("username"), r.s("password"))),
        new Route("POST", "/eu/digital/v1/oauth/refresh", false, this::refresh),
        new Route("POST", "/([\\w-]+)\\.onmicrosoft\\.com/([\\w-]+)/oauth2/v2\\.0/token", false, r -> token(r.s("username"), r.s("password"))),
        // registration token and weather
        new Route("POST", ".*/GenerateRegistrationJWT", false, r -> new Res(200, "reg." + UUID.randomUUID())),
        new Route("GET", "/points/([-\\d.]+),([-\\d.]+)", false, this::point),
        new Route("GET", "/gridpoints/(\\w+)/(\\d+),(\\d+)/forecast/hourly", false, r -> new Res(200, map("properties", map("periods", obj(state, "weather").get("periods")))))
    );

    private Res route(Req req, String authorization) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!route.method.equals(req.method) || !m.matches()) continue;
            req.m = m;
            boolean config = req.path.contains("/config/");
            if (!config && req.path.startsWith(API) && Boolean.TRUE.equals(obj(obj(state, "config"), "maintenance").get("all"))) {
                return fail(503, "TC-SYS-MAINTENANCE", "The service is down for maintenance.");
            }
            if (route.signedIn) {
                String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
                req.user = token == null ? null : tokens.get(token);
                if (req.user == null) return new Res(401, map("success", false, "meta", meta("FN-NOT-AUTHORIZED", "Sign in again.")));
            }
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

    private Res withAccount(Req r, java.util.function.Function<Map<String, Object>, Res> then) {
        Map<String, Object> a = account(r.p(1));
        if (a == null || !accountsOf(r.user).contains(a)) return fail(404, "FN-NOT-FOUND", "No such account.");
        return then.apply(a);
    }

    // ---------------------------------------------------------------- handlers

    private Res token(String username, String password) {
        Map<String, Object> c = customer(username);
        if (c == null || !String.valueOf(c.get("password")).equals(password)) {
            return tokenError("FN-PWD-INVALID", "The username or password is wrong.");
        }
        if (!Boolean.TRUE.equals(c.get("verified"))) {
            return tokenError("FN-ACCT-NOT-VERIFIED", "Confirm your email address first.");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, (String) c.get("username"));
        refreshTokens.put(refresh, (String) c.get("username"));
        return new Res(200, map("token", access, "access_token", access, "refresh_token", refresh,
            "expires_in", 1_800_000L, "refresh_token_expires_in", 7_776_000_000L, "token_type", "Bearer"));
    }

    /** The token error as OAuth names it, inside the envelope the app reads from every error body. */
    private static Res tokenError(String code, String description) {
        Res res = fail(400, code, description);
        ((Map<String, Object>) res.body).put("error", "invalid_grant");
        ((Map<String, Object>) res.body).put("error_code", code);
        return res;
    }

    private Res refresh(Req r) {
        String user = refreshTokens.get(r.s("refresh_token"));
        if (user == null) return tokenError("FN-REFRESH-INVALID", "Sign in again.");
        String access = UUID.randomUUID().toString();
        tokens.put(access, user);
        return new Res(200, map("token", access, "access_token", access, "refresh_token", r.s("refresh_token"),
            "expires_in", 1_800_000L, "token_type", "Bearer"));
    }

    private Res accounts(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : accountsOf(r.user)) {
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.remove("bills");
            row.remove("payments");
            row.remove("alerts");
            row.remove("appointments");
            out.add(row);
        }
        return ok(out);
    }

    @SuppressWarnings("unchecked")
    private Res pay(Map<String, Object> a, Req r) {
        Object amount = r.body.get("paymentAmount");
        double value = amount == null ? 0 : Double.parseDouble(String.valueOf(amount));
        if (value <= 0) return fail(400, "FN-PAYMENT-INVALID", "The amount must be above zero.");
        String id = "PAY-" + UUID.randomUUID().toString().substring(0, 8);
        ((List<Object>) a.get("payments")).add(0, map("date", String.valueOf(r.body.getOrDefault("paymentDate", "")),
            "amount", value, "status", "PENDING", "method", String.valueOf(r.body.getOrDefault("paymentCategoryType", "")), "confirmationNumber", id));
        a.put("amountDue", Math.max(0, ((Number) a.get("amountDue")).doubleValue() - value));
        return ok(map("confirmationNumber", id));
    }

    private Map<String, Object> outageOf(Map<String, Object> a) {
        Map<String, Object> o = obj(a, "outage");
        return map("accountNumber", a.get("accountNumber"), "address", a.get("address"), "premiseNumber", a.get("premiseNumber"),
            "status", o.get("status"), "outageReported", o.get("outageReported"), "ETR", o.get("etr"),
            "isPasswordProtected", a.get("isPasswordProtected"), "flagFinaled", false, "flagNoPay", false, "flagNonService", false,
            "smartMeterStatus", a.get("isAMIAccount"));
    }

    private Res report(Map<String, Object> a, Req r) {
        if (a == null) return fail(404, "FN-NOT-FOUND", "No such account.");
        Map<String, Object> o = obj(a, "outage");
        o.put("status", "REPORTED");
        o.put("outageReported", java.time.LocalDateTime.now().withNano(0).toString());
        return ok(map("accountNumber", a.get("accountNumber"), "status", "REPORTED", "outageReported", o.get("outageReported")));
    }

    /** By phone or account number; a password-protected account is not shown to anonymous callers. */
    private Res anonOutage(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : list(state, "accounts")) {
            if (a.get("accountNumber").equals(r.s("accountNumber")) || a.get("phone").equals(r.s("phone"))) {
                if (Boolean.TRUE.equals(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
                out.add(outageOf(a));
            }
        }
        return out.isEmpty() ? fail(404, "FN-NOT-FOUND", "No account matches.") : ok(out);
    }

    private Res lookup(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : list(state, "accounts")) {
            if (a.get("phone").equals(r.s("phone")) || a.get("accountNumber").equals(r.s("accountNumber"))
                || (r.s("identifier") != null && a.get("zip").equals(r.s("zip")))) {
                if (Boolean.TRUE.equals(a.get("isPasswordProtected"))) return fail(400, "FN-ACCT-PROTECTED", "This account is password protected.");
                out.add(map("accountNumber", a.get("accountNumber"), "address", a.get("address"), "streetNumber", "", "unitNumber", ""));
            }
        }
        return out.isEmpty() ? fail(404, "FN-NOT-FOUND", "No account matches.") : ok(out);
    }

    private Res duplicate(Req r) {
        return customer(r.s("username")) != null ? fail(400, "FN-USERNAME-TAKEN", "That username is taken.") : ok(null);
    }

    private Res validateRegistration(Req r) {
        Map<String, Object> a = account(r.s("account_num"));
        if (a == null) return fail(400, "FN-ACCT-NOT-FOUND", "No account matches.");
        return ok(map("accountNumbers", List.of(a.get("accountNumber")), "multipleCustomers", false, "isEbill", a.get("isEBillEligible")));
    }

    /** A new customer for an existing account; it can sign in at once (registration confirms it). */
    private Res register(Req r) {
        String username = r.s("username");
        if (username == null || r.s("password") == null) return fail(400, "FN-FIELD-MISSING", "Username and password are required.");
        if (customer(username) != null) return fail(400, "FN-USERNAME-TAKEN", "That username is taken.");
        Map<String, Object> a = account(r.s("account_num"));
        if (a == null) return fail(400, "FN-ACCT-NOT-FOUND", "No account matches.");
        list(state, "customers").add(map("username", username, "password", r.s("password"), "verified", true,
            "customerNumber", a.get("customerNumber"), "accounts", new ArrayList<>(List.of(a.get("accountNumber")))));
        return ok(null);
    }

    private List<Map<String, Object>> walletOf(String user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : list(state, "wallet")) if (user.equals(w.get("username"))) out.add(w);
        return out;
    }

    private Res addWallet(Req r) {
        String number = r.s("account_number");
        if (number == null || number.length() < 4) return fail(400, "FN-WALLET-INVALID", "Enter an account number.");
        Map<String, Object> item = map("username", r.user, "walletItemID", "W" + UUID.randomUUID().toString().substring(0, 6),
            "paymentCategoryType", r.s("payment_category_type"), "maskedWalletItemAccountNumber", number.substring(number.length() - 4),
            "nickName", r.s("nickname"), "isDefault", walletOf(r.user).isEmpty());
        list(state, "wallet").add(item);
        return ok(map("walletItemId", item.get("walletItemID")));
    }

    private Res deleteWallet(Req r) {
        boolean removed = list(state, "wallet").removeIf(w -> r.user.equals(w.get("username")) && w.get("walletItemID").equals(r.s("wallet_item_id")));
        return removed ? ok(null) : fail(404, "FN-NOT-FOUND", "No such wallet item.");
    }

    private Res point(Req r) {
        Map<String, Object> w = obj(state, "weather");
        return new Res(200, map("properties", map("gridId", w.get("gridId"), "gridX", w.get("gridX"), "gridY", w.get("gridY"))));
    }

    private Res paymentToken(Req r) {
        String token = "pay-" + UUID.randomUUID();
        paymentTokens.put(token, r.user);
        return ok(token);
    }

    /** A plain form: type, account number, nickname and default; it submits to pm-save.do. */
    private Res paymentForm(Req r) {
        String token = r.query.get("authToken");
        if (token == null || !paymentTokens.containsKey(token)) return new Res(401, "<html><body>Session expired.</body></html>");
        return new Res(200, "<html><body><form action=\"/payment/pm-save.do\" method=\"get\">"
            + "<input type=\"hidden\" name=\"authToken\" value=\"" + token + "\">"
            + "<select name=\"type\"><option>VISA</option><option>MC</option><option>AMEX</option><option>DISC</option>"
            + "<option>CHQ</option><option>SAV</option></select>"
            + "<input name=\"number\" placeholder=\"Card or account number\">"
            + "<input name=\"nickname\" placeholder=\"Nickname\">"
            + "<label><input type=\"checkbox\" name=\"default\" value=\"true\">Default</label>"
            + "<button type=\"submit\">Save</button></form></body></html>");
    }

    /** Stores the method in the wallet and hands its details to the app as the page's pmDetails. */
    private Res paymentSave(Req r) {
        String user = paymentTokens.get(r.query.get("authToken"));
        String number = r.query.getOrDefault("number", "");
        if (user == null) return new Res(401, "<html><body>Session expired.</body></html>");
        if (number.length() < 4) return new Res(400, "<html><body>Enter a card or account number.</body></html>");
        String type = r.query.getOrDefault("type", "VISA");
        boolean isDefault = "true".equals(r.query.get("default"));
        String id = "W" + UUID.randomUUID().toString().substring(0, 6);
        String masked = number.substring(number.length() - 4);
        if (isDefault) for (Map<String, Object> w : walletOf(user)) w.put("isDefault", false);
        list(state, "wallet").add(map("username", user, "walletItemID", id,
            "paymentCategoryType", type.equals("CHQ") || type.equals("SAV") ? "Checking" : "Credit",
            "maskedWalletItemAccountNumber", masked, "nickName", r.query.getOrDefault("nickname", ""), "isDefault", isDefault));
        String details = JSON.toJson(map("Token", id, "MaskedAccountNumber", masked, "Type", type,
            "Default", isDefault, "ProfileDescription", r.query.getOrDefault("nickname", "")));
        return new Res(200, "<html><head><script>var pmDetails = " + details + ";</script></head><body>Saved.</body></html>");
    }
}
