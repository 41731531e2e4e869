/*
 * Stand-in for the app's own server. The real one can't be had, so this is a small server for
 * tests and local runs, built on the JDK's com.sun.net.httpserver and gson only. It answers the
 * paths the app calls (base url + "items/User/..." or "items/Payment/..."). The app sends
 * application/x-www-form-urlencoded fields, and each answer has the JSON fields that the
 * matching bean in com.ellalor.xinghua.bean reads.
 *
 * Everything is kept in memory, starting from the seed data in seed(). What one call stores, the
 * next call reads. Where a real server would check something (SMS codes, passwords, balance,
 * member cards), this one checks it too. A refused call changes nothing and answers code 0 with a
 * msg that says why. sendSms answers in "message" instead, because RegisterCodeBean reads that
 * field. Nothing is ever paid through WeChat: userWeChatPay only creates an unpaid order.
 *
 * Pictures: seeded pictures are plain-colour PNGs made on request under img/. Uploaded pictures
 * (Base64, with or without a "data:image/...;base64," prefix) are kept in memory under upload/.
 * Both are answered as absolute urls on the host the client called.
 */
package com.ellalor.xinghua.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class AppServer {

    /** code of a call that did what was asked. */
    static final int OK = 200;
    /** code of a refused call. */
    static final int REFUSED = 0;

    private static final String CHARSET = "UTF-8";
    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;
    private static final int SMS_MAX_TRIES = 5;
    private static final int MAX_IMAGE_BYTES = 5 * 1024 * 1024;
    private static final int MAX_PICS = 9;
    private static final String WX_APPID = "wx_local_standin";
    private static final String WX_PARTNER_ID = "1000000000";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern CONTACT_PHONE = Pattern.compile("[0-9+\\-]{7,20}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    private static final Pattern PIC_KEY = Pattern.compile("pics\\[(\\d+)\\]");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-MM-dd")
            .withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter COUPON_DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Api> apis = new HashMap<>();
    private volatile boolean verbose;

    // ---- state, guarded by lock ----
    private int nextId = 1;
    private String latestVersion = "1.0";
    private final String wxKey = hex(16);
    private final List<User> users = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Level> levels = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<Membership> memberships = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<SystemMessage> systemMessages = new ArrayList<>();
    private final List<Goods> goods = new ArrayList<>();
    private final List<PointRecord> pointRecords = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<BalanceRecord> balanceRecords = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<String> guidePics = new ArrayList<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSent = new HashMap<>();
    private final Map<String, Image> uploads = new HashMap<>();

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        routes();
        seed();
    }

    /** Starts a server on the port given, or on a free one when port is 0. */
    public static AppServer start(int port) {
        try {
            AppServer server = new AppServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", to which the app adds paths such as "items/User/userInfo". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The code last "sent" by SMS to this phone (used or not), or null if none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (lock) {
            return lastSent.get(phone);
        }
    }

    /** The newest app version; versionCheck answers isCheck "true" below it. Starts at "1.0". */
    public void setLatestVersion(String version) {
        synchronized (lock) {
            latestVersion = new BigDecimal(version).toPlainString();
        }
    }

    /** The number of pages that appGuide answers, 1 to 4. Starts at 4. */
    public void setGuidePages(int count) {
        synchronized (lock) {
            guidePics.clear();
            for (int i = 1; i <= count; i++) {
                guidePics.add("img/guide" + i + ".png");
            }
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AppServer server = start(port);
        server.verbose = true;
        System.out.println(server.baseUrl());
        System.out.println("login: phone 13800000000, password 123456, pay password 123456");
        System.out.flush();
        // The HTTP dispatcher thread keeps the JVM running until the process is killed.
    }

    // ------------------------------------------------------------------ HTTP

    private interface Api {
        Map<String, Object> call(Req r);
    }

    /** A call's form fields, and the base url the client used, for answering picture urls. */
    private static final class Req {
        final Map<String, String> p;
        final String base;

        Req(Map<String, String> p, String base) {
            this.p = p;
            this.base = base;
        }

        /** The field trimmed, or null when it is missing. */
        String s(String name) {
            String v = p.get(name);
            return v == null ? null : v.trim();
        }
    }

    /** Thrown by a handler to refuse the call; nothing has been changed at that point. */
    private static final class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg, null, false, false);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && (path.startsWith("img/") || path.startsWith("upload/"))) {
                servePicture(ex, path);
                return;
            }
            if (!"GET".equals(method) && !"POST".equals(method)) {
                sendJson(ex, 405, error(405, "请求方式不支持"));
                return;
            }
            Api api = apis.get(path);
            if (api == null) {
                sendJson(ex, 404, error(404, "接口不存在"));
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().contains("json")) {
                parseJson(new String(body, StandardCharsets.UTF_8), fields);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            Req req = new Req(fields, baseFor(ex));
            Map<String, Object> answer;
            synchronized (lock) {
                try {
                    answer = api.call(req);
                } catch (Refusal refusal) {
                    answer = error(REFUSED, refusal.getMessage());
                }
            }
            if (verbose) {
                System.out.println(method + " " + path + " " + fields.keySet() + " -> "
                        + answer.get("code") + " " + answer.get("msg"));
            }
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error(500, "服务器错误"));
        } finally {
            ex.close();
        }
    }

    private String baseFor(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !host.matches("[A-Za-z0-9.\\-\\[\\]:]+")) {
            return baseUrl();
        }
        return "http://" + host + "/";
    }

    private void sendJson(HttpExchange ex, int status, Map<String, Object> answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private void servePicture(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        if (path.startsWith("img/")) {
            bytes = placeholderPng(path);
            type = "image/png";
        } else {
            Image img;
            synchronized (lock) {
                img = uploads.get(path);
            }
            if (img == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            bytes = img.bytes;
            type = img.type;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, CHARSET), URLDecoder.decode(value, CHARSET));
        }
    }

    private static void parseJson(String text, Map<String, String> into) {
        if (text.trim().isEmpty()) {
            return;
        }
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) {
                into.put(e.getKey(), v.getAsString());
            } else if (v.isJsonArray() && e.getKey().equals("pics")) {
                for (int i = 0; i < v.getAsJsonArray().size(); i++) {
                    into.put("pics[" + i + "]", v.getAsJsonArray().get(i).getAsString());
                }
            }
        }
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> ok() {
        return error(OK, "success");
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = ok();
        m.put(key, value);
        return m;
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        user("versionCheck", this::versionCheck);
        user("appGuide", this::appGuide);
        user("sendSms", this::sendSms);
        user("userLogin", this::userLogin);
        user("userInfo", this::userInfo);
        user("userUname", this::userUname);
        user("userChangeGender", this::userChangeGender);
        user("userChangeBirth", this::userChangeBirth);
        user("userSignature", this::userSignature);
        user("userChangePhone", this::userChangePhone);
        user("userChangeEmail", this::userChangeEmail);
        user("userChangePortrait", this::userChangePortrait);
        user("userChangePhonePwd", this::userChangePhonePwd);
        user("userAddressList", this::userAddressList);
        user("userAddAddress", this::userAddAddress);
        user("userEditAddress", this::userEditAddress);
        user("userAddressDel", this::userAddressDel);
        user("memberCardActivation", this::memberCardActivation);
        user("courseVipLevelList", this::courseVipLevelList);
        user("userBalancePay", this::userBalancePay);
        user("userCashOut", this::userCashOut);
        user("userPublishList", this::userPublishList);
        user("userPublish", this::userPublish);
        user("userGoodsComment", this::userGoodsComment);
        user("userGoodsCommentList", this::userGoodsCommentList);
        user("userBalanceDetails", this::userBalanceDetails);
        user("userMessageList", this::userMessageList);
        user("userSystemMessageList", this::userSystemMessageList);
        user("userPointsGoods", this::userPointsGoods);
        user("userIntegralDetails", this::userIntegralDetails);
        user("userCouponList", this::userCouponList);
        user("userMemberList", this::userMemberList);
        apis.put("items/Payment/userWeChatPay", this::userWeChatPay);
    }

    private void user(String name, Api api) {
        apis.put("items/User/" + name, api);
    }

    // ------------------------------------------------------------------ app

    /** version_type (1 Android, 2 iOS), version_num → isCheck "true" when a newer one is out. */
    private Map<String, Object> versionCheck(Req r) {
        String type = r.s("version_type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Refusal("版本类型错误");
        }
        BigDecimal version = decimal(r.s("version_num"));
        if (version == null || version.signum() < 0) {
            throw new Refusal("版本号错误");
        }
        BigDecimal latest = new BigDecimal(latestVersion);
        Map<String, Object> m = ok("isCheck", version.compareTo(latest) < 0 ? "true" : "false");
        m.put("version_num", latestVersion);
        return m;
    }

    private Map<String, Object> appGuide(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < guidePics.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", i + 1);
            row.put("pic", url(r, guidePics.get(i)));
            list.add(row);
        }
        return ok("list", list);
    }

    // ------------------------------------------------------------------ SMS and login

    /** phone → sends a fresh code to that phone; answers message "OK". */
    private Map<String, Object> sendSms(Req r) {
        String phone = r.s("phone");
        Map<String, Object> m = new LinkedHashMap<>();
        if (phone == null || !PHONE.matcher(phone).matches()) {
            m.put("code", REFUSED);
            m.put("message", "手机号格式不正确");
            return m;
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(phone, new Sms(code, System.currentTimeMillis()));
        lastSent.put(phone, code);
        System.out.println("[SMS to " + phone + "] 您的验证码是" + code + "，5分钟内有效。");
        System.out.flush();
        m.put("code", OK);
        m.put("message", "OK");
        return m;
    }

    /** Refuses unless code is the unused, unexpired code last sent to phone; an accepted code is used up. */
    private void useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Refusal("请输入验证码");
        }
        Sms s = phone == null ? null : sms.get(phone);
        if (s == null) {
            throw new Refusal("请先获取验证码");
        }
        if (System.currentTimeMillis() - s.sentAt > SMS_VALID_MILLIS) {
            sms.remove(phone);
            throw new Refusal("验证码已过期，请重新获取");
        }
        if (s.tries >= SMS_MAX_TRIES) {
            sms.remove(phone);
            throw new Refusal("验证码错误次数过多，请重新获取");
        }
        if (!s.code.equals(code)) {
            s.tries++;
            throw new Refusal("验证码错误");
        }
        sms.remove(phone);
    }

    /** phone, password → uid. */
    private Map<String, Object> userLogin(Req r) {
        String phone = r.s("phone");
        String password = r.s("password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal("请输入手机号和密码");
        }
        User u = userByPhone(phone);
        if (u == null || !u.password.equals(password)) {
            throw new Refusal("账号或密码错误");
        }
        return ok("uid", u.uid);
    }

    /** phone, code, password, repassword → sets the login password of the user of that phone. */
    private Map<String, Object> userChangePhonePwd(Req r) {
        String phone = r.s("phone");
        String password = r.s("password");
        String repassword = r.s("repassword");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Refusal("手机号格式不正确");
        }
        User u = userByPhone(phone);
        if (u == null) {
            throw new Refusal("该手机号未注册");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Refusal("密码长度为6-20位");
        }
        if (!password.equals(repassword)) {
            throw new Refusal("两次输入的密码不一致");
        }
        useSmsCode(phone, r.s("code"));
        u.password = password;
        return ok();
    }

    // ------------------------------------------------------------------ profile

    private Map<String, Object> userInfo(Req r) {
        User u = user(r);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", u.uid);
        info.put("uname", u.uname);
        info.put("pic", url(r, u.pic));
        info.put("gender", u.gender);
        info.put("birth", u.birth);
        info.put("signature", u.signature);
        info.put("phone", u.phone);
        info.put("email", u.email);
        info.put("account_balance", money(u.balanceCents));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", String.valueOf(OK));
        m.put("msg", "success");
        m.put("info", info);
        return m;
    }

    private Map<String, Object> userUname(Req r) {
        User u = user(r);
        String uname = r.s("uname");
        if (uname == null || uname.isEmpty()) {
            throw new Refusal("昵称不能为空");
        }
        if (uname.length() > 20) {
            throw new Refusal("昵称不能超过20个字");
        }
        u.uname = uname;
        return ok();
    }

    /** gender 1 (male) or 2 (female). */
    private Map<String, Object> userChangeGender(Req r) {
        User u = user(r);
        Integer gender = integer(r.s("gender"));
        if (gender == null || (gender != 1 && gender != 2)) {
            throw new Refusal("性别参数错误");
        }
        u.gender = gender;
        return ok();
    }

    /** birth as yyyy-MM-dd, not in the future. */
    private Map<String, Object> userChangeBirth(Req r) {
        User u = user(r);
        String birth = r.s("birth");
        try {
            LocalDate day = LocalDate.parse(birth == null ? "" : birth, DAY);
            if (day.isAfter(LocalDate.now()) || day.getYear() < 1900) {
                throw new Refusal("出生日期不正确");
            }
        } catch (DateTimeParseException e) {
            throw new Refusal("出生日期格式不正确");
        }
        u.birth = birth;
        return ok();
    }

    /** phone, code → changes the user's phone to that phone, whose SMS code must match. */
    private Map<String, Object> userChangePhone(Req r) {
        User u = user(r);
        String phone = r.s("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Refusal("手机号格式不正确");
        }
        if (phone.equals(u.phone)) {
            throw new Refusal("新手机号与当前手机号相同");
        }
        if (userByPhone(phone) != null) {
            throw new Refusal("该手机号已被注册");
        }
        useSmsCode(phone, r.s("code"));
        u.phone = phone;
        return ok();
    }

    /** signature → sets the signature. */
    private Map<String, Object> userSignature(Req r) {
        User u = user(r);
        String signature = r.s("signature");
        if (signature == null || signature.isEmpty()) {
            throw new Refusal("签名不能为空");
        }
        if (signature.length() > 100) {
            throw new Refusal("签名不能超过100个字");
        }
        u.signature = signature;
        return ok();
    }

    private Map<String, Object> userChangeEmail(Req r) {
        User u = user(r);
        String email = r.s("email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new Refusal("邮箱格式不正确");
        }
        u.email = email;
        return ok();
    }

    /** pic: a Base64 image → becomes the user's picture; answers its url as pic. */
    private Map<String, Object> userChangePortrait(Req r) {
        User u = user(r);
        Image img = image(r.s("pic"));
        if (img == null) {
            throw new Refusal("请选择图片");
        }
        u.pic = store(img);
        return ok("pic", url(r, u.pic));
    }

    // ------------------------------------------------------------------ addresses

    private Map<String, Object> userAddressList(Req r) {
        User u = user(r);
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.uid == u.uid) {
                list.add(a);
            }
        }
        return ok("list", list);
    }

    /** contacts, contacts_phone, province, city, area, detail_address, state ("2" = default). */
    private Map<String, Object> userAddAddress(Req r) {
        User u = user(r);
        Address a = new Address();
        a.uid = u.uid;
        fillAddress(a, r);
        a.id = nextId++;
        addresses.add(a);
        applyDefault(a);
        return ok("address_id", a.id);
    }

    /** address_id plus the fields of userAddAddress. */
    private Map<String, Object> userEditAddress(Req r) {
        User u = user(r);
        Address a = address(u, r.s("address_id"));
        Address edited = new Address();
        fillAddress(edited, r);
        a.contacts = edited.contacts;
        a.contacts_phone = edited.contacts_phone;
        a.province = edited.province;
        a.city = edited.city;
        a.area = edited.area;
        a.detail_address = edited.detail_address;
        a.state = edited.state;
        applyDefault(a);
        return ok();
    }

    private Map<String, Object> userAddressDel(Req r) {
        User u = user(r);
        addresses.remove(address(u, r.s("address_id")));
        return ok();
    }

    private void fillAddress(Address a, Req r) {
        String[] values = {r.s("contacts"), r.s("contacts_phone"), r.s("province"), r.s("city"),
                r.s("area"), r.s("detail_address")};
        for (String v : values) {
            if (v == null || v.isEmpty()) {
                throw new Refusal("请填写完整的收货信息");
            }
        }
        if (!CONTACT_PHONE.matcher(values[1]).matches()) {
            throw new Refusal("联系电话格式不正确");
        }
        a.contacts = values[0];
        a.contacts_phone = values[1];
        a.province = values[2];
        a.city = values[3];
        a.area = values[4];
        a.detail_address = values[5];
        a.state = "2".equals(r.s("state")) ? 2 : 1;
    }

    /** One default address per user: a new default clears the old one. */
    private void applyDefault(Address chosen) {
        if (chosen.state != 2) {
            return;
        }
        for (Address a : addresses) {
            if (a.uid == chosen.uid && a != chosen) {
                a.state = 1;
            }
        }
    }

    private Address address(User u, String id) {
        Integer addressId = integer(id);
        for (Address a : addresses) {
            if (addressId != null && a.id == addressId && a.uid == u.uid) {
                return a;
            }
        }
        throw new Refusal("地址不存在");
    }

    // ------------------------------------------------------------------ membership and money

    private Map<String, Object> courseVipLevelList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Level l : levels) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", l.id);
            row.put("vip_level", l.vipLevel);
            row.put("title", l.title);
            row.put("price", l.price);
            row.put("describe", l.describe);
            row.put("lessons", l.lessons);
            row.put("pic", url(r, l.pic));
            list.add(row);
        }
        return ok("list", list);
    }

    /** account_name, password → the card's membership goes to the user; a card works once. */
    private Map<String, Object> memberCardActivation(Req r) {
        User u = user(r);
        String name = r.s("account_name");
        String password = r.s("password");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal("请输入卡号和密码");
        }
        Card card = null;
        for (Card c : cards) {
            if (c.accountName.equalsIgnoreCase(name)) {
                card = c;
            }
        }
        if (card == null) {
            throw new Refusal("卡号不存在");
        }
        if (!card.password.equals(password)) {
            throw new Refusal("卡号或密码错误");
        }
        if (card.usedBy != null) {
            throw new Refusal("该卡已被激活");
        }
        card.usedBy = u.uid;
        addMembership(u, level(card.vipLevel), card.lessons);
        return ok();
    }

    /**
     * password (pay password), price (whole yuan), consume_id, consume_type ("1" course, "2" goods,
     * "3" membership level consume_id at its own price) → takes the price from the balance.
     */
    private Map<String, Object> userBalancePay(Req r) {
        User u = user(r);
        checkPayPassword(u, r.s("password"));
        String type = r.s("consume_type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            throw new Refusal("消费类型错误");
        }
        int price = wholeYuan(r.s("price"));
        String consumeId = r.s("consume_id");
        if (consumeId == null || consumeId.isEmpty()) {
            throw new Refusal("消费项目不存在");
        }
        Level level = null;
        if ("3".equals(type)) {
            Integer id = integer(consumeId);
            for (Level l : levels) {
                if (id != null && l.id == id) {
                    level = l;
                }
            }
            if (level == null) {
                throw new Refusal("会员等级不存在");
            }
            if (level.price != price) {
                throw new Refusal("金额与会员价格不符");
            }
        }
        if (u.balanceCents < price * 100L) {
            throw new Refusal("余额不足");
        }
        u.balanceCents -= price * 100L;
        addBalanceRecord(u.uid, "余额支付", price, type, now());
        if (level != null) {
            addMembership(u, level, level.lessons);
        }
        return ok("account_balance", money(u.balanceCents));
    }

    /**
     * PaymentPasswordActivity's call (phone, code, password, repassword): sets the pay password,
     * after checking the SMS code sent to the user's own phone.
     */
    private Map<String, Object> userCashOut(Req r) {
        User u = user(r);
        String phone = r.s("phone");
        String password = r.s("password");
        if (phone == null || !phone.equals(u.phone)) {
            throw new Refusal("手机号与当前账号不一致");
        }
        if (password == null || !PAY_PASSWORD.matcher(password).matches()) {
            throw new Refusal("支付密码须为6位数字");
        }
        if (!password.equals(r.s("repassword"))) {
            throw new Refusal("两次输入的密码不一致");
        }
        useSmsCode(phone, r.s("code"));
        u.payPassword = password;
        return ok();
    }

    /**
     * price (yuan, e.g. "0.01"), type → an unpaid order and the fields of a WeChat PayReq. The
     * order is never paid here, so nothing else changes.
     */
    private Map<String, Object> userWeChatPay(Req r) {
        User u = user(r);
        BigDecimal price = decimal(r.s("price"));
        if (price == null || price.signum() <= 0 || price.scale() > 2) {
            throw new Refusal("金额错误");
        }
        String type = r.s("type");
        if (type == null || type.isEmpty()) {
            throw new Refusal("支付类型错误");
        }
        Order o = new Order();
        o.orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (nextId++);
        o.uid = u.uid;
        o.price = price;
        o.type = type;
        o.prepayId = "wx" + hex(14);
        o.createTime = now();
        orders.add(o);

        Map<String, String> req = new TreeMap<>();
        req.put("appid", WX_APPID);
        req.put("partnerid", WX_PARTNER_ID);
        req.put("prepayid", o.prepayId);
        req.put("noncestr", hex(16));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=").append(wxKey);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("appid", req.get("appid"));
        list.put("partnerid", req.get("partnerid"));
        list.put("prepayid", req.get("prepayid"));
        list.put("noncestr", req.get("noncestr"));
        list.put("timestamp", Long.parseLong(req.get("timestamp")));
        list.put("package", req.get("package"));
        list.put("sign", md5Upper(signed.toString()));
        Map<String, Object> m = ok("list", list);
        m.put("order_no", o.orderNo);
        return m;
    }

    private void checkPayPassword(User u, String password) {
        if (u.payPassword == null) {
            throw new Refusal("请先设置支付密码");
        }
        if (password == null || !u.payPassword.equals(password)) {
            throw new Refusal("支付密码错误");
        }
    }

    private static int wholeYuan(String text) {
        BigDecimal amount = decimal(text);
        if (amount == null || amount.signum() <= 0) {
            throw new Refusal("金额错误");
        }
        try {
            return amount.stripTrailingZeros().intValueExact();
        } catch (ArithmeticException e) {
            throw new Refusal("金额须为整数元");
        }
    }

    private void addMembership(User u, Level level, int lessons) {
        for (Membership m : memberships) {
            if (m.uid == u.uid && m.vip_level == level.vipLevel) {
                m.surplus_lession += lessons;
                return;
            }
        }
        Membership m = new Membership();
        m.id = nextId++;
        m.uid = u.uid;
        m.vip_level = level.vipLevel;
        m.title = level.title;
        m.surplus_lession = lessons;
        memberships.add(m);
    }

    private void addBalanceRecord(int uid, String payType, int money, String consumeType, String time) {
        BalanceRecord b = new BalanceRecord();
        b.id = nextId++;
        b.uid = uid;
        b.pay_type = payType;
        b.money = money;
        b.consume_type = consumeType;
        b.create_time = time;
        balanceRecords.add(b);
    }

    // ------------------------------------------------------------------ posts and comments

    /** The user's posts, newest first: content, pic (urls), create_time. */
    private Map<String, Object> userPublishList(Req r) {
        User u = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (p.uid == u.uid) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("content", p.content);
                row.put("pic", urls(r, p.pics));
                row.put("create_time", p.createTime);
                list.add(row);
            }
        }
        return ok("list", list);
    }

    /** content and pics[0], pics[1], ... (Base64 images). */
    private Map<String, Object> userPublish(Req r) {
        User u = user(r);
        String content = r.s("content");
        List<Image> images = pictures(r);
        if ((content == null || content.isEmpty()) && images.isEmpty()) {
            throw new Refusal("请输入发布内容");
        }
        if (content != null && content.length() > 500) {
            throw new Refusal("内容不能超过500字");
        }
        Post p = new Post();
        p.id = nextId++;
        p.uid = u.uid;
        p.content = content == null ? "" : content;
        p.pics = storeAll(images);
        p.createTime = now();
        posts.add(p);
        return ok("id", p.id);
    }

    /** goods_id, content and pics[0], pics[1], ... (Base64 images). */
    private Map<String, Object> userGoodsComment(Req r) {
        User u = user(r);
        Integer goodsId = integer(r.s("goods_id"));
        if (goodsId == null || goodsId <= 0) {
            throw new Refusal("商品不存在");
        }
        String content = r.s("content");
        if (content == null || content.isEmpty()) {
            throw new Refusal("请输入评价内容");
        }
        if (content.length() > 500) {
            throw new Refusal("评价不能超过500字");
        }
        List<Image> images = pictures(r);
        Comment c = new Comment();
        c.id = nextId++;
        c.uid = u.uid;
        c.goodsId = goodsId;
        c.content = content;
        c.pics = storeAll(images);
        c.createTime = now();
        comments.add(c);
        return ok("id", c.id);
    }

    /** goods_id → that goods item's comments, newest first. */
    private Map<String, Object> userGoodsCommentList(Req r) {
        Integer goodsId = integer(r.s("goods_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (goodsId != null && c.goodsId == goodsId) {
                User u = userById(c.uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.id);
                row.put("uid", c.uid);
                row.put("uname", u == null ? "" : u.uname);
                row.put("content", c.content);
                row.put("pic", urls(r, c.pics));
                row.put("create_time", c.createTime);
                list.add(row);
            }
        }
        return ok("list", list);
    }

    // ------------------------------------------------------------------ lists

    private Map<String, Object> userBalanceDetails(Req r) {
        User u = user(r);
        List<BalanceRecord> list = new ArrayList<>();
        for (BalanceRecord b : balanceRecords) {
            if (b.uid == u.uid) {
                list.add(b);
            }
        }
        Collections.reverse(list);
        return ok("list", list);
    }

    private Map<String, Object> userMessageList(Req r) {
        User u = user(r);
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.uid == u.uid) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        return ok("list", list);
    }

    private Map<String, Object> userSystemMessageList(Req r) {
        List<SystemMessage> list = new ArrayList<>(systemMessages);
        Collections.reverse(list);
        return ok("list", list);
    }

    private Map<String, Object> userPointsGoods(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.id);
            row.put("name", g.name);
            row.put("pic", url(r, g.pic));
            row.put("goods_points", g.points);
            list.add(row);
        }
        return ok("list", list);
    }

    private Map<String, Object> userIntegralDetails(Req r) {
        User u = user(r);
        List<PointRecord> list = new ArrayList<>();
        for (PointRecord p : pointRecords) {
            if (p.uid == u.uid) {
                list.add(p);
            }
        }
        Collections.reverse(list);
        return ok("list", list);
    }

    /** Optional is_use keeps only coupons in that state. */
    private Map<String, Object> userCouponList(Req r) {
        User u = user(r);
        Integer state = integer(r.s("is_use"));
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.uid == u.uid && (state == null || c.is_use == state)) {
                list.add(c);
            }
        }
        return ok("list", list);
    }

    private Map<String, Object> userMemberList(Req r) {
        User u = user(r);
        List<Membership> list = new ArrayList<>();
        for (Membership m : memberships) {
            if (m.uid == u.uid) {
                list.add(m);
            }
        }
        return ok("list", list);
    }

    // ------------------------------------------------------------------ lookups

    private User user(Req r) {
        Integer uid = integer(r.s("uid"));
        User u = uid == null ? null : userById(uid);
        if (u == null) {
            throw new Refusal("用户不存在，请重新登录");
        }
        return u;
    }

    private User userById(int uid) {
        for (User u : users) {
            if (u.uid == uid) {
                return u;
            }
        }
        return null;
    }

    private User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Level level(int vipLevel) {
        for (Level l : levels) {
            if (l.vipLevel == vipLevel) {
                return l;
            }
        }
        throw new IllegalStateException("no level " + vipLevel);
    }

    private static BigDecimal decimal(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer integer(String text) {
        BigDecimal d = decimal(text);
        if (d == null) {
            return null;
        }
        try {
            return d.stripTrailingZeros().intValueExact();
        } catch (ArithmeticException e) {
            return null;
        }
    }

    private static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    private static String md5Upper(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format("%02X", x & 0xff));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ pictures

    /** A stored path (img/..., upload/...) as a url on the host the client called. */
    private static String url(Req r, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return r.base + path;
    }

    private static List<String> urls(Req r, List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) {
            out.add(url(r, p));
        }
        return out;
    }

    /** The pics[i] fields in index order, decoded. */
    private List<Image> pictures(Req r) {
        TreeMap<Integer, String> byIndex = new TreeMap<>();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            Matcher m = PIC_KEY.matcher(e.getKey());
            if (m.matches() && m.group(1).length() < 4) {
                byIndex.put(Integer.parseInt(m.group(1)), e.getValue());
            }
        }
        if (byIndex.size() > MAX_PICS) {
            throw new Refusal("最多上传" + MAX_PICS + "张图片");
        }
        List<Image> out = new ArrayList<>();
        for (String value : byIndex.values()) {
            Image img = image(value);
            if (img != null) {
                out.add(img);
            }
        }
        return out;
    }

    /** Decodes a Base64 picture, with or without a data: prefix; null when empty. */
    private static Image image(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String b64 = text.trim();
        if (b64.startsWith("data:")) {
            int comma = b64.indexOf(',');
            if (comma < 0 || !b64.substring(0, comma).endsWith(";base64")) {
                throw new Refusal("图片格式不正确");
            }
            b64 = b64.substring(comma + 1);
        }
        // Android's Base64.DEFAULT breaks lines, and an unescaped '+' in a form arrives as ' '.
        b64 = b64.replace("\r", "").replace("\n", "").replace(' ', '+');
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            try {
                bytes = Base64.getUrlDecoder().decode(b64);
            } catch (IllegalArgumentException e2) {
                throw new Refusal("图片格式不正确");
            }
        }
        if (bytes.length > MAX_IMAGE_BYTES) {
            throw new Refusal("图片不能超过5MB");
        }
        String type = imageType(bytes);
        if (type == null) {
            throw new Refusal("图片格式不正确");
        }
        return new Image(bytes, type);
    }

    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) {
            return "image/jpeg";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "image/gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        if (b.length > 14 && b[0] == 'B' && b[1] == 'M') {
            return "image/bmp";
        }
        return null;
    }

    private String store(Image img) {
        String ext = img.type.substring("image/".length()).replace("jpeg", "jpg");
        String path = "upload/" + (nextId++) + "." + ext;
        uploads.put(path, img);
        return path;
    }

    private List<String> storeAll(List<Image> images) {
        List<String> paths = new ArrayList<>();
        for (Image img : images) {
            paths.add(store(img));
        }
        return paths;
    }

    /** A 64x64 PNG of one colour, taken from the name, for the seeded img/ pictures. */
    private static byte[] placeholderPng(String name) {
        int w = 64;
        int h = 64;
        int hash = name.hashCode();
        byte r = (byte) (0x60 | (hash & 0x9f));
        byte g = (byte) (0x60 | ((hash >> 8) & 0x9f));
        byte b = (byte) (0x60 | ((hash >> 16) & 0x9f));
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + 3 * w);
            raw[row] = 0;
            for (int x = 0; x < w; x++) {
                raw[row + 1 + 3 * x] = r;
                raw[row + 2 + 3 * x] = g;
                raw[row + 3 + 3 * x] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write('\r');
        png.write('\n');
        png.write(0x1a);
        png.write('\n');
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }

    // ------------------------------------------------------------------ seed data

    private void seed() {
        User u = new User();
        u.uid = 1;
        u.phone = "13800000000";
        u.password = "123456";
        u.payPassword = "123456";
        u.uname = "星华学员";
        u.gender = 1;
        u.birth = "2000-01-01";
        u.signature = "每天进步一点点";
        u.email = "student@example.com";
        u.pic = "img/avatar.png";
        u.balanceCents = 30000;
        users.add(u);
        nextId = 100;

        setGuidePages(4);

        Address home = new Address();
        home.id = nextId++;
        home.uid = 1;
        home.contacts = "星华学员";
        home.contacts_phone = "13800000000";
        home.province = "广东省";
        home.city = "广州市";
        home.area = "天河区";
        home.detail_address = "天河路100号";
        home.state = 2;
        addresses.add(home);
        Address office = new Address();
        office.id = nextId++;
        office.uid = 1;
        office.contacts = "张老师";
        office.contacts_phone = "13900000001";
        office.province = "北京市";
        office.city = "北京市";
        office.area = "海淀区";
        office.detail_address = "中关村大街1号";
        office.state = 1;
        addresses.add(office);

        levels.add(new Level(1, 1, "初级VIP", 199, "初级课程10节课+公开课", 10, "img/vip1.png"));
        levels.add(new Level(2, 2, "中级VIP", 299, "中级课程15节课+公开课", 15, "img/vip2.png"));
        levels.add(new Level(3, 3, "高级VIP", 399, "高级课程20节课+公开课", 20, "img/vip3.png"));
        levels.add(new Level(4, 4, "大师VIP", 499, "大师课程30节课+公开课", 30, "img/vip4.png"));

        cards.add(new Card("XH0001", "111111", 1, 10));
        cards.add(new Card("XH0002", "222222", 2, 15));
        cards.add(new Card("XH0003", "333333", 3, 20));
        Card used = new Card("XH0009", "999999", 1, 10);
        used.usedBy = 1;
        cards.add(used);

        addMembership(u, level(1), 5);
        addMembership(u, level(4), 12);

        messages.add(new Message(nextId++, 1, "课程提醒", "您预约的素描基础课将于明天19:00开课，请准时参加。",
                "2024-03-01 09:00:00"));
        messages.add(new Message(nextId++, 1, "作业点评", "老师已点评您提交的色彩作业，快去看看吧。",
                "2024-03-05 18:30:00"));

        systemMessages.add(new SystemMessage(nextId++, "系统维护通知", "本周六凌晨2:00-4:00进行系统维护，期间暂停服务。",
                "2024-02-20 10:00:00"));
        systemMessages.add(new SystemMessage(nextId++, "新课上线", "水彩入门系列课程已上线，会员可免费学习。",
                "2024-03-02 12:00:00"));

        goods.add(new Goods(nextId++, "星华笔记本", "img/goods1.png", 500));
        goods.add(new Goods(nextId++, "星华帆布包", "img/goods2.png", 1200));
        goods.add(new Goods(nextId++, "星华保温杯", "img/goods3.png", 2000));

        pointRecords.add(new PointRecord(nextId++, 1, "每日签到", 10, "2024-03-01 08:00:00"));
        pointRecords.add(new PointRecord(nextId++, 1, "购买课程奖励", 199, "2024-03-02 20:15:00"));
        pointRecords.add(new PointRecord(nextId++, 1, "兑换商品", -500, "2024-03-03 11:40:00"));

        LocalDate today = LocalDate.now();
        coupons.add(new Coupon(nextId++, 1, 20, 1, today.minusDays(30), today.plusDays(30)));
        coupons.add(new Coupon(nextId++, 1, 50, 2, today.minusDays(5), today.plusDays(60)));
        coupons.add(new Coupon(nextId++, 1, 100, 2, today, today.plusDays(90)));
        coupons.add(new Coupon(nextId++, 1, 10, 3, today.minusDays(90), today.minusDays(10)));

        addBalanceRecord(1, "余额支付", 128, "1", "2024-03-01 14:20:00");
        addBalanceRecord(1, "余额支付", 59, "2", "2024-03-02 16:45:00");
        addBalanceRecord(1, "余额支付", 199, "3", "2024-03-03 09:10:00");

        // Used-up memberships, so the member list shows every level; added last to keep the ids above.
        addMembership(u, level(2), 0);
        addMembership(u, level(3), 0);
    }

    // ------------------------------------------------------------------ rows

    /** Rows that gson writes as they are use the JSON names; transient fields stay inside. */
    private static final class User {
        int uid;
        String phone;
        String password;
        String payPassword;
        String uname;
        int gender;
        String birth;
        String signature;
        String email;
        String pic;
        long balanceCents;
    }

    private static final class Address {
        int id;
        transient int uid;
        String contacts;
        String contacts_phone;
        String province;
        String city;
        String area;
        String detail_address;
        int state;
    }

    private static final class Level {
        final int id;
        final int vipLevel;
        final String title;
        final int price;
        final String describe;
        final int lessons;
        final String pic;

        Level(int id, int vipLevel, String title, int price, String describe, int lessons, String pic) {
            this.id = id;
            this.vipLevel = vipLevel;
            this.title = title;
            this.price = price;
            this.describe = describe;
            this.lessons = lessons;
            this.pic = pic;
        }
    }

    private static final class Card {
        final String accountName;
        final String password;
        final int vipLevel;
        final int lessons;
        Integer usedBy;

        Card(String accountName, String password, int vipLevel, int lessons) {
            this.accountName = accountName;
            this.password = password;
            this.vipLevel = vipLevel;
            this.lessons = lessons;
        }
    }

    private static final class Membership {
        int id;
        transient int uid;
        int vip_level;
        String title;
        int surplus_lession;
    }

    private static final class Message {
        final int id;
        final transient int uid;
        final String name;
        final String reason;
        final String create_time;

        Message(int id, int uid, String name, String reason, String createTime) {
            this.id = id;
            this.uid = uid;
            this.name = name;
            this.reason = reason;
            this.create_time = createTime;
        }
    }

    private static final class SystemMessage {
        final int id;
        final String title;
        final String content;
        final String create_time;

        SystemMessage(int id, String title, String content, String createTime) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.create_time = createTime;
        }
    }

    private static final class Goods {
        final int id;
        final String name;
        final String pic;
        final int points;

        Goods(int id, String name, String pic, int points) {
            this.id = id;
            this.name = name;
            this.pic = pic;
            this.points = points;
        }
    }

    private static final class PointRecord {
        final int id;
        final transient int uid;
        final String type;
        final int points;
        final String create_time;

        PointRecord(int id, int uid, String type, int points, String createTime) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.points = points;
            this.create_time = createTime;
        }
    }

    /** is_use 1 used, 2 unused, 3 out of date. */
    private static final class Coupon {
        final int id;
        final transient int uid;
        final int price;
        final int is_use;
        final String starttime;
        final String endtime;

        Coupon(int id, int uid, int price, int isUse, LocalDate start, LocalDate end) {
            this.id = id;
            this.uid = uid;
            this.price = price;
            this.is_use = isUse;
            this.starttime = start.format(COUPON_DAY);
            this.endtime = end.format(COUPON_DAY);
        }
    }

    /** consume_type "1" course, "2" goods, "3" membership. */
    private static final class BalanceRecord {
        int id;
        transient int uid;
        String pay_type;
        int money;
        String consume_type;
        String create_time;
    }

    private static final class Order {
        String orderNo;
        int uid;
        BigDecimal price;
        String type;
        String prepayId;
        boolean paid;
        String createTime;
    }

    private static final class Post {
        int id;
        int uid;
        String content;
        List<String> pics;
        String createTime;
    }

    private static final class Comment {
        int id;
        int uid;
        int goodsId;
        String content;
        List<String> pics;
        String createTime;
    }

    private static final class Sms {
        final String code;
        final long sentAt;
        int tries;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static final class Image {
        final byte[] bytes;
        final String type;

        Image(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }
}
