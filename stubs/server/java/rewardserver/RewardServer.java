// Server stand-in for the rewards app's backend: serves Config.BASE_URL's endpoints from memory, seeded from data.properties.
package rewardserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public class RewardServer {

    /** One account; field names follow the keys of user_profile. */
    static class User {
        String username, password, firstName, lastName, email, countryCode, phoneNo;
        String subscribeDate, expireDate, isActive = "1", referer, created;
        String welcomeSeen;
        int coins;
    }

    /** One credit or debit; keys as get_my_transactions lists them. */
    static class Txn {
        int id;
        String username, title, date, time, type, status, coins, amount, orderId, paymentId, wallet;
        String holderName, holderId, remark, validity = "0";
    }

    static final String[][] GAMES = {
        {"add_spin_wheel", "Spin Wheel Credit", "daily_spin_limit"},
        {"add_scratch_card", "Scratch Card Credit", "daily_scratch_limit"},
        {"add_slot_machine", "Slot Machine Credit", "daily_slot_limit"},
        {"add_dice_roll", "Dice Roll Credit", "daily_dice_limit"},
    };
    static final Set<String> ARRAY_ENDPOINTS = Set.of("get_slider", "get_redeem_coins", "get_add_coins", "get_top_users",
            "get_my_transactions", "get_top_leaders", "get_my_referralsList", "get_notification");
    static final Set<String> KEYLESS = Set.of("admin/mysql.php", "offers/ogads1.php", "offers/grip.php",
            "offers/b.php", "main.php", "checkout.php", "generateChecksum.php");
    static final String[] SETTING_KEYS = {"daily_spin_limit", "daily_spin_limit_sub", "daily_scratch_limit",
        "daily_scratch_limit_sub", "daily_slot_limit", "daily_slot_limit_sub", "daily_dice_limit",
        "daily_dice_limit_sub", "daily_checkin_coin", "daily_checkin_coin_sub", "daily_watch_limit",
        "daily_watch_limit_sub"};

    private static HttpServer server;
    private static String basePath = "/";
    private static boolean verbose;

    private static Properties seed;
    private static Map<String, User> users;
    private static List<Txn> txns;
    private static int nextTxnId;

    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        start();
        System.out.println("RewardServer serving " + baseUrl() + " (access_key " + seed.getProperty("access_key") + ")");
        new CountDownLatch(1).await();
    }

    /** Starts the server on the port of "app.server.url" once; its threads are daemons. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        if (seed == null) {
            reset();
        }
        URI uri = URI.create(baseUrl());
        basePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (!basePath.endsWith("/")) {
            basePath += "/";
        }
        int port = uri.getPort() < 0 ? 80 : uri.getPort();
        // threads inherit the daemon flag of the thread that makes them: start from a daemon thread
        Throwable[] failure = new Throwable[1];
        Thread starter = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(uri.getHost(), port), 0);
                s.createContext(basePath, RewardServer::handle);
                s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "reward-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("RewardServer could not listen on " + baseUrl(), failure[0]);
        }
    }

    /** Changes one seed setting until the next reset (tests use it); null removes it. */
    public static synchronized void set(String key, String value) {
        if (value == null) {
            seed.remove(key);
        } else {
            seed.setProperty(key, value);
        }
    }

    /** Drops all state and reloads the seed file. */
    public static synchronized void reset() {
        String file = "stubs/server/data.properties";
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (IOException e) {
            throw new IllegalStateException("RewardServer cannot read its data file " + file, e);
        }
        seed = p;
        users = new LinkedHashMap<>();
        txns = new ArrayList<>();
        nextTxnId = 1;
        for (int i = 1; p.getProperty("user." + i + ".username") != null; i++) {
            String k = "user." + i + ".";
            User u = new User();
            u.username = p.getProperty(k + "username");
            u.password = val(p.getProperty(k + "password"));
            u.firstName = val(p.getProperty(k + "first_name"));
            u.lastName = val(p.getProperty(k + "last_name"));
            u.email = val(p.getProperty(k + "email"));
            u.countryCode = val(p.getProperty(k + "country_code"));
            u.phoneNo = val(p.getProperty(k + "phone_no"));
            u.coins = Integer.parseInt(p.getProperty(k + "coins", "0").trim());
            u.isActive = p.getProperty(k + "is_active", "1").trim();
            users.put(u.username, u);
        }
    }

    static String baseUrl() {
        return System.getProperty("app.server.url", "http://127.0.0.1:8765/");
    }

    // ---- transport ----

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.length() > basePath.length() ? path.substring(basePath.length()) : "";
            while (name.endsWith("/")) {
                name = name.substring(0, name.length() - 1);
            }
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
            synchronized (RewardServer.class) {
                if (!KEYLESS.contains(name) && !seed.getProperty("access_key").equals(p.get("access_key"))) {
                    code = ARRAY_ENDPOINTS.contains(name) ? 403 : 200;
                    body = fail("Invalid access key");
                } else {
                    body = route(name, p);
                }
            }
            if (body == null) {
                code = 404;
                body = fail("Unknown endpoint " + name);
            } else if (!body.startsWith("{") && !body.startsWith("[")) {
                type = "text/plain; charset=utf-8";
            }
        } catch (RuntimeException e) {
            code = 500;
            body = fail("Server error: " + e);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + body);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** A parameter's value; "", "null" and absent all give null. */
    static String val(String v) {
        return v == null || v.trim().isEmpty() || v.trim().equals("null") ? null : v.trim();
    }

    static String route(String name, Map<String, String> p) {
        for (String[] g : GAMES) {
            if (g[0].equals(name)) {
                return playGame(p, g[1], g[2]);
            }
        }
        switch (name) {
            case "update_app": return updateApp();
            case "user_register": return register(p);
            case "verify_register": return verifyRegister(p);
            case "verify_refer": return verifyRefer(p);
            case "user_login": return login(p);
            case "forgot_password": return forgotPassword(p);
            case "user_profile": return profile(p);
            case "update_user_profile": return updateProfile(p);
            case "get_setting": return settings();
            case "get_slider": return json(list("slider", "banner", "link", "title"));
            case "load_welcome_dialog": return welcome(p);
            case "add_welcome_view": return addWelcomeView(p);
            case "add_checkin": return checkin(p);
            case "get_limit": return limit(p);
            case "get_redeem_coins": return json(list("redeem", "id", "name", "subtitle", "message", "amount", "coins",
                    "image", "status", "mode", "currency"));
            case "get_add_coins": return json(list("plan", "id", "name", "subtitle", "message", "amount", "validity",
                    "image", "mode", "currency"));
            case "add_transaction": return addTransaction(p);
            case "add_money": return addMoney(p);
            case "get_my_transactions": return transactions(p);
            case "get_top_users": return topUsers(false);
            case "get_top_leaders": return topUsers(true);
            case "get_my_referrals_summary": return referralsSummary(p);
            case "get_my_referralsList": return referralsList(p);
            case "get_notification": return json(list("notification", "id", "title", "message", "image", "url", "created"));
            case "get_contact_us": return page("contact");
            case "get_privacy_policy": return page("privacy");
            case "get_terms_conditions": return page("terms");
            case "get_about_us": return page("about");
            case "get_how_it_works": return page("works");
            case "get_instruction": return page("instruction");
            case "admin/mysql.php": case "offers/ogads1.php": case "offers/grip.php": case "offers/b.php":
                return offers(p);
            // A fixed client token from the seed is returned on every call, and no gateway or
            // customer is involved. A Braintree server instead generates a new client token
            // through its gateway for each request.
            case "main.php": return seed.getProperty("braintree.client_token");
            case "checkout.php": return checkout(p);
            case "generateChecksum.php": return checksum(p);
            default: return null;
        }
    }

    // ---- accounts ----

    static String updateApp() {
        if (seed.getProperty("update.latest_version_name") == null) {
            return envelope(row("success", "0"));
        }
        Map<String, Object> row = row("success", "1");
        for (String k : new String[] {"force_update", "whats_new", "update_date", "latest_version_name", "update_url"}) {
            row.put(k, val(seed.getProperty("update." + k)));
        }
        return envelope(row);
    }

    static String register(Map<String, String> p) {
        String username = val(p.get("username")), email = val(p.get("email")), phone = val(p.get("phone_no"));
        String error = null;
        if (username == null || email == null || val(p.get("password")) == null) {
            error = "Username, email and password are required";
        } else {
            error = taken(username, email, phone, null);
        }
        if (error != null) {
            return json(row("success", "false", "result", List.of(row("success", "0", "msg", error))));
        }
        User u = new User();
        u.username = username;
        u.email = email;
        u.password = val(p.get("password"));
        u.firstName = val(p.get("first_name"));
        u.lastName = val(p.get("last_name"));
        u.countryCode = val(p.get("country_code"));
        u.phoneNo = phone;
        u.created = today().toString();
        User referer = find(val(p.get("referer")));
        users.put(username, u);
        if (referer != null) {
            u.referer = referer.username;
            credit(referer, intSetting("refer_coins"), "Refer Bonus", "Referral of " + username);
            credit(u, intSetting("signup_coins"), "Signup Bonus", "Joined with code " + referer.username);
        }
        return json(row("success", "true", "result", List.of(row("success", "1", "msg", "Registration successful"))));
    }

    /** The reason an account cannot take these values, or null. */
    static String taken(String username, String email, String phone, User self) {
        for (User o : users.values()) {
            if (o == self) {
                continue;
            }
            if (username != null && o.username.equalsIgnoreCase(username)) {
                return "Username already registered";
            }
            if (email != null && email.equalsIgnoreCase(o.email)) {
                return "Email already registered";
            }
            if (phone != null && phone.equals(o.phoneNo)) {
                return "Phone number already registered";
            }
        }
        return null;
    }

    static String verifyRegister(Map<String, String> p) {
        String error = taken(val(p.get("username")), val(p.get("email")), val(p.get("phone_no")), null);
        return error == null ? ok("You can register") : fail(error);
    }

    static String verifyRefer(Map<String, String> p) {
        return find(val(p.get("refer"))) != null ? ok("Promo code applied") : fail("Invalid promo code");
    }

    static String login(Map<String, String> p) {
        String name = val(p.get("username")), password = val(p.get("password")), socialId = val(p.get("social_id"));
        User u = find(name);
        // social sign-up sends the social id as the password
        String secret = or(password, socialId);
        boolean good = u != null && secret != null && secret.equals(u.password);
        return good ? ok("Login successful") : fail("Invalid username or password");
    }

    static String forgotPassword(Map<String, String> p) {
        String email = val(p.get("email"));
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email)) {
                return ok("Password reset instructions have been sent to " + u.email);
            }
        }
        return fail("Email not registered");
    }

    static String profile(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (u == null) {
            return fail("User not found");
        }
        return envelope(row("success", "1", "first_name", u.firstName,
                "last_name", u.lastName, "email", u.email, "country_code", u.countryCode, "phone_no", u.phoneNo,
                "prof_pic", null, "coin_total", u.coins, "subscribe_date", u.subscribeDate,
                "expire_date", u.expireDate, "is_active", u.isActive));
    }

    static String updateProfile(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (u == null) {
            return fail("User not found");
        }
        String error = taken(null, val(p.get("email")), val(p.get("phone_no")), u);
        if (error != null) {
            return fail(error);
        }
        u.password = or(val(p.get("password")), u.password);
        u.firstName = or(val(p.get("first_name")), u.firstName);
        u.lastName = p.containsKey("last_name") ? val(p.get("last_name")) : u.lastName;
        u.email = or(val(p.get("email")), u.email);
        u.phoneNo = or(val(p.get("phone_no")), u.phoneNo);
        return ok("Profile updated");
    }

    static User find(String username) {
        return username == null ? null : users.get(username);
    }

    static boolean paid(User u) {
        return u.expireDate != null && LocalDate.parse(u.expireDate).isAfter(today());
    }

    // ---- settings, welcome, daily rewards ----

    static String settings() {
        Map<String, Object> row = row("success", "1");
        for (String k : SETTING_KEYS) {
            row.put(k, String.valueOf(intSetting(k)));
        }
        return envelope(row);
    }

    static String welcome(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (val(seed.getProperty("welcome.id")) == null) {
            return fail("No welcome message");
        }
        Map<String, Object> row = row("success", "1");
        for (String k : new String[] {"id", "icon", "title", "description", "external_link", "button_text"}) {
            row.put(k, val(seed.getProperty("welcome." + k)));
        }
        row.put("is_seen", u == null ? null : u.welcomeSeen);
        row.put("coins", intSetting("welcome.coins"));
        return envelope(row);
    }

    static String addWelcomeView(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (u == null || !seed.getProperty("welcome.id", "").trim().equals(val(p.get("wlcm_id")))) {
            return fail("Unknown user or welcome message");
        }
        if (u.welcomeSeen != null) {
            return fail("Welcome bonus already claimed");
        }
        u.welcomeSeen = today().toString();
        credit(u, intSetting("welcome.coins"), "Welcome Bonus", "Welcome Bonus");
        return ok("Welcome bonus added");
    }

    static String checkin(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (u == null) {
            return envelope(row("success", "2", "msg", "User not found"));
        }
        if (!"1".equals(u.isActive)) {
            // no credit; on "1" the app reads its own is_active and shows its not-active message
            return ok("Your account is not active");
        }
        if (today(u, "Daily Check-in").size() > 0) {
            return envelope(row("success", "0", "msg", String.valueOf(secondsToNextDay())));
        }
        credit(u, intSetting(paid(u) ? "daily_checkin_coin_sub" : "daily_checkin_coin"), "Daily Check-in", "Daily Check-in");
        return ok("Check-in successful");
    }

    static String limit(Map<String, String> p) {
        User u = find(val(p.get("username")));
        String type = val(p.get("type"));
        boolean known = false;
        for (String[] g : GAMES) {
            known |= g[1].equals(type);
        }
        if (u == null || !known) {
            return fail("Unknown user or type");
        }
        List<Txn> plays = today(u, type);
        int coins = 0;
        for (Txn t : plays) {
            coins += Integer.parseInt(t.coins);
        }
        return envelope(row("success", "1", "count", String.valueOf(plays.size()), "coins", String.valueOf(coins)));
    }

    /** One play of a game: credited while today's plays are under the plan's limit. */
    static String playGame(Map<String, String> p, String type, String limitKey) {
        User u = find(val(p.get("username")));
        if (u == null || !"1".equals(u.isActive)) {
            return envelope(row("success", "2", "msg", u == null ? "User not found" : "Your account is not active"));
        }
        int coins;
        try {
            coins = val(p.get("coins")) == null ? 0 : Integer.parseInt(val(p.get("coins")));
        } catch (NumberFormatException e) {
            coins = -1;
        }
        if (coins < 0 || coins > intSetting("max_game_coins")) {
            return envelope(row("success", "2", "msg", "Invalid coins"));
        }
        if (today(u, type).size() >= intSetting(paid(u) ? limitKey + "_sub" : limitKey)) {
            return envelope(row("success", "0", "msg", String.valueOf(secondsToNextDay())));
        }
        credit(u, coins, type, type);
        return ok(coins + " coins added");
    }

    // ---- wallet ----

    static String addTransaction(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (u == null) {
            return fail("User not found");
        }
        Txn t = newTxn(u);
        t.orderId = val(p.get("order_id"));
        t.amount = val(p.get("amount"));
        t.wallet = val(p.get("wallet"));
        t.remark = val(p.get("remark"));
        if (p.containsKey("coins") || p.containsKey("account_holder_name")) {
            int coins;
            try {
                coins = Integer.parseInt(String.valueOf(val(p.get("coins"))));
            } catch (NumberFormatException e) {
                return fail("Invalid coins");
            }
            if (!"1".equals(u.isActive)) {
                return fail("Your account is not active");
            }
            if (coins <= 0 || u.coins < coins) {
                return fail("Not enough coins to redeem");
            }
            u.coins -= coins;
            t.title = or(t.remark, "Redeem");
            t.type = "0";
            t.status = "0";
            t.coins = String.valueOf(coins);
            t.holderName = val(p.get("account_holder_name"));
            t.holderId = val(p.get("account_holder_id"));
            txns.add(t);
            return ok("Redeem request submitted");
        }
        String paymentId = val(p.get("payment_id"));
        if (paymentId != null && paymentUsed(paymentId)) {
            return fail("Payment already recorded");
        }
        int months;
        try {
            months = Math.max(0, Integer.parseInt(or(val(p.get("validity")), "0")));
        } catch (NumberFormatException e) {
            return fail("Invalid validity");
        }
        LocalDate from = paid(u) ? LocalDate.parse(u.expireDate) : today();
        u.subscribeDate = today().toString();
        u.expireDate = from.plusMonths(months).toString();
        t.title = or(t.remark, "Package purchase");
        t.type = "1";
        t.status = "1";
        t.coins = "0";
        t.paymentId = paymentId;
        t.validity = String.valueOf(months);
        txns.add(t);
        return ok("Package activated until " + u.expireDate);
    }

    static String addMoney(Map<String, String> p) {
        User u = find(val(p.get("username")));
        String txnId = val(p.get("transaction_id"));
        if (u == null || txnId == null) {
            return fail("User and transaction number are required");
        }
        if (!"1".equals(u.isActive)) {
            return fail("Your account is not active");
        }
        if (paymentUsed(txnId)) {
            return fail("Transaction number already submitted");
        }
        Txn t = newTxn(u);
        t.title = "Offline Payment";
        t.type = "1";
        t.status = "0";
        t.coins = "0";
        t.paymentId = txnId;
        t.amount = val(p.get("amount"));
        t.wallet = val(p.get("method"));
        t.remark = val(p.get("note"));
        t.validity = or(val(p.get("validity")), "0");
        txns.add(t);
        return ok("Payment submitted for verification");
    }

    static boolean paymentUsed(String paymentId) {
        for (Txn t : txns) {
            if (paymentId.equals(t.paymentId)) {
                return true;
            }
        }
        return false;
    }

    static String transactions(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        String username = val(p.get("username"));
        for (int i = txns.size() - 1; i >= 0; i--) {
            Txn t = txns.get(i);
            if (t.username.equals(username)) {
                out.add(row("id", String.valueOf(t.id), "title", t.title, "date", t.date, "time", t.time,
                        "type", t.type, "status", t.status, "coins", t.coins, "amount", t.amount,
                        "order_id", t.orderId, "payment_id", t.paymentId, "wallet", t.wallet,
                        "account_holder_name", t.holderName, "account_holder_id", t.holderId,
                        "remark", t.remark, "validity", t.validity));
            }
        }
        return json(out);
    }

    static void credit(User u, int coins, String title, String remark) {
        u.coins += coins;
        Txn t = newTxn(u);
        t.title = title;
        t.remark = remark;
        t.type = "1";
        t.status = "1";
        t.coins = String.valueOf(coins);
        txns.add(t);
    }

    static Txn newTxn(User u) {
        Txn t = new Txn();
        t.id = nextTxnId++;
        t.username = u.username;
        t.date = today().toString();
        t.time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        return t;
    }

    static List<Txn> today(User u, String title) {
        List<Txn> out = new ArrayList<>();
        for (Txn t : txns) {
            if (t.username.equals(u.username) && title.equals(t.title) && t.date.equals(today().toString())) {
                out.add(t);
            }
        }
        return out;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static long secondsToNextDay() {
        return Math.max(1, Duration.between(LocalDateTime.now(), today().plusDays(1).atStartOfDay()).getSeconds());
    }

    // ---- lists and pages ----

    static String topUsers(boolean leaders) {
        List<User> sorted = new ArrayList<>();
        for (User u : users.values()) {
            if ("1".equals(u.isActive)) {
                sorted.add(u);
            }
        }
        sorted.sort((a, b) -> b.coins - a.coins);
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : sorted.subList(0, Math.min(sorted.size(), intSetting("top_limit")))) {
            out.add(leaders ? row("first_name", u.firstName, "last_name", u.lastName, "coins", u.coins)
                    : row("username", u.username, "coins", u.coins));
        }
        return json(out);
    }

    static String referralsSummary(Map<String, String> p) {
        User u = find(val(p.get("username")));
        if (u == null) {
            return fail("User not found");
        }
        int count = 0;
        Integer coins = null;
        for (User o : users.values()) {
            count += u.username.equals(o.referer) ? 1 : 0;
        }
        for (Txn t : txns) {
            if (t.username.equals(u.username) && "Refer Bonus".equals(t.title)) {
                coins = (coins == null ? 0 : coins) + Integer.parseInt(t.coins);
            }
        }
        return envelope(row("success", "1", "referer", String.valueOf(count), "coins", coins == null ? null : String.valueOf(coins)));
    }

    static String referralsList(Map<String, String> p) {
        String username = val(p.get("username"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (User o : users.values()) {
            if (username != null && username.equals(o.referer)) {
                out.add(row("first_name", o.firstName, "last_name", o.lastName,
                        "date", o.created, "status", "0"));
            }
        }
        return json(out);
    }

    static String page(String key) {
        if (seed.getProperty("page." + key) == null) {
            return fail("No data found");
        }
        return envelope(row("success", "1", key, seed.getProperty("page." + key)));
    }

    static String offers(Map<String, String> p) {
        String username = or(val(p.get("username")), "");
        List<Map<String, Object>> all = list("offer", "names", "link", "adcopy", "dsc", "payout", "picture");
        for (Map<String, Object> o : all) {
            o.put("link", String.valueOf(o.get("link")).replace("{username}", username));
            o.put("payout", Integer.parseInt(String.valueOf(o.get("payout"))));
        }
        return json(row("success", "true", "offers", all));
    }

    /** Braintree charge: only the sandbox's test nonce of a paid Drop-in is charged; other nonces are declined. */
    static String checkout(Map<String, String> p) {
        // Only the presence of an amount is checked here: its value is never parsed, and nothing
        // is charged or recorded. A Braintree sale rejects an amount that is not a valid decimal
        // greater than zero.
        boolean charged = "fake-valid-nonce".equals(p.get("nonce")) && val(p.get("amount")) != null;
        return charged ? "Transaction Successful" : "Transaction failed: payment declined";
    }

    /** Paytm checksum: a hash of the order's fields, so the app goes on to the (unpaid) Paytm stand-in. */
    static String checksum(Map<String, String> p) {
        try {
            // The hash covers the text of the whole parameter map and uses no merchant key, so it
            // only has the shape of a checksum. Paytm's own checksums are built with the merchant
            // key, and Paytm turns down any checksum it cannot verify against that key.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(p.toString().getBytes(StandardCharsets.UTF_8));
            String sum = Base64.getEncoder().encodeToString(hash);
            return json(row("checksumHash", sum));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seed and JSON helpers ----

    static int intSetting(String key) {
        return Integer.parseInt(seed.getProperty(key, "0").trim());
    }

    /** The numbered entries prefix.1.*, prefix.2.*, ... of the seed, with the given keys in order. */
    static List<Map<String, Object>> list(String prefix, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; seed.getProperty(prefix + "." + i + "." + keys[0]) != null; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : keys) {
                m.put(k, val(seed.getProperty(prefix + "." + i + "." + k)));
            }
            out.add(m);
        }
        return out;
    }

    static String or(String v, String fallback) {
        return v != null ? v : fallback;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String envelope(Map<String, Object> row) {
        return json(row("result", List.of(row)));
    }

    static String ok(String msg) {
        return envelope(row("success", "1", "msg", msg));
    }

    static String fail(String msg) {
        return envelope(row("success", "0", "msg", msg));
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof Collection<?> c) {
            sb.append('[');
            String sep = "";
            for (Object e : c) {
                sb.append(sep);
                write(sb, e);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : o.toString().toCharArray()) {
                switch (ch) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (ch < 0x20) {
                            sb.append(String.format("\\u%04x", (int) ch));
                        } else {
                            sb.append(ch);
                        }
                }
            }
            sb.append('"');
        }
    }
}
