// Stand-in for the app's back-end servers: the v2 gateway and user center, the v1 loan app API,
// Aliyun OSS (path-style object PUT/GET) and the H5 pages. State lives here; requests are routed by
// path suffix, whatever host or prefix the app used.
// A precondition status item is {"status", "msg"}; one that asks the hub for a dialog adds "dialog":
// "reissue" with "title" and "banks" [{"bankName", "logoUrl"}], "operator" with "title", or "web"
// with "url" and "hint" (setDialog). postStatus (the dialogs' confirm) sets the key back to 0 and
// verifyCode (status 4's code) to 2; either clears the dialog.
// The email, operator and e-commerce steps list their providers (providers(step), a supp_config
// section's "list"); each provider's login page, /login/<key>, posts to its endUrl, which sets the
// provider's session cookie. preconditions/submit with cookies sets the step to 1 (verifying).
package com.galsanex.gongfudai.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** The six precondition keys, in the hub's order. */
    static final List<String> STATUS_KEYS = Arrays.asList("idcard", "ice", "email", "operator", "ecommerce", "contacts");
    static final String[] STATUS_MSG = {"未认证", "认证中", "认证成功", "认证失败", "请输入验证码"};
    static final List<String> BUCKETS = Arrays.asList("gongfu2", "example-bucket");
    static final String NOTICE_CLASS = "com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity";
    static final Pattern VALIDATE = Pattern.compile(".*/customers/([^/]+)/validate$");
    static final Pattern V1_SMS = Pattern.compile(".*/sms/([^/]+)$");
    static final Pattern LOGIN = Pattern.compile("/login/([^/.]+)(\\.png|/done)?");

    static class User {
        long id;
        String mobile, password, key;
        int type = 1;
        boolean mustChangePassword;
        Map<String, Integer> status = new HashMap<>();
        Map<String, String> verifyCodes = new HashMap<>();
        Map<String, Map<String, String>> submitted = new HashMap<>();
        Map<String, Map<String, Object>> dialogs = new HashMap<>();
    }

    /** Ends a request with an error status and body. */
    static class Fail extends RuntimeException {
        final int status;
        final String body;

        Fail(int status, String body) {
            super(body);
            this.status = status;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService pool;

    private final Map<String, User> users = new LinkedHashMap<>();      // by mobile
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();       // code -> mobile, or "" when unknown
    private String lastSmsCode;
    private long nextUserId = 10001;
    private String latestVersion;
    private boolean forceUpdate;
    private String maintenance;
    private boolean newMessage;
    private final Map<String, List<Map<String, String>>> notices = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();       // "bucket/key" -> bytes
    private final List<Map<String, String>> services = new ArrayList<>();

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        s.service("银行卡", "ico_yhk", "com.zalvotro.gongfudai.cordova.GFDListCardActivity");
        s.service("借款记录", "ico_his", "com.zalvotro.gongfudai.cordova.GFDLoanHistoryActivity");
        s.service("消息", "ico_news", "com.zalvotro.gongfudai.cordova.GFDNotificationActivity");
        s.service("客服", "ico_kefu", "com.zalvotro.gongfudai.cheats.CallCenterActivity");
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.server.setExecutor(s.pool);
        final StubServer self = s;
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                self.handle(ex);
            }
        });
        s.server.start();
        System.out.println("[stub] listening on " + s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    // ---- test-facing state ----

    public synchronized void addUser(String mobile, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.password = password;
        u.key = hex(8);
        for (String k : STATUS_KEYS) u.status.put(k, 0);
        users.put(mobile, u);
    }

    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    public synchronized void setLatestVersion(String version, boolean force) {
        latestVersion = version;
        forceUpdate = force;
    }

    /** While set, the config service is down for maintenance: app/config/v1 answers 503 with this message. */
    public synchronized void setMaintenance(String message) {
        maintenance = message;
    }

    public synchronized void addNotice(String view, String title, String url) {
        Map<String, String> n = new LinkedHashMap<>();
        n.put("destinationAndroidClass", NOTICE_CLASS);
        n.put("image", "");
        n.put("title", title);
        n.put("url", url);
        list(notices, view).add(n);
    }

    public synchronized void clearNotices() {
        notices.clear();
    }

    public synchronized void setNewMessage(boolean hasMsg) {
        newMessage = hasMsg;
    }

    /** Sets the status for every user. Status 4 (waiting for a code) makes a verification code. */
    public synchronized void setStatus(String key, int status) {
        for (String mobile : users.keySet()) setStatus(mobile, key, status);
    }

    public synchronized void setStatus(String mobile, String key, int status) {
        User u = users.get(mobile);
        u.status.put(key, status);
        u.dialogs.remove(key);
        if (status == 4) u.verifyCodes.put(key, newCode(mobile, false));
    }

    /** Sets the key's status and the dialog its status item asks for: field names and values in turn. */
    public synchronized void setDialog(String mobile, String key, int status, Object... fields) {
        setStatus(mobile, key, status);
        Map<String, Object> dialog = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) dialog.put((String) fields[i], fields[i + 1]);
        users.get(mobile).dialogs.put(key, dialog);
    }

    /** What the user's last submit of the step sent. */
    public synchronized Map<String, String> submitted(String mobile, String key) {
        return users.get(mobile).submitted.get(key);
    }

    /**
     * A supp_config section's providers for the step ("mail", "operator" or "ecommerce"): mail has
     * one with a desktop user agent, css and js, one with a secondaryUrl and a disabled one;
     * each operator lists its own providers.
     */
    public String providers(String step) {
        List<Map<String, Object>> list = new ArrayList<>();
        if ("mail".equals(step)) {
            list.add(provider("qq", "usePCUA", true, "css", "#login{display:block}", "js", "document.title='qq';"));
            list.add(provider("163", "secondaryUrl", url() + "/h5/mail/163"));
            list.add(provider("sina", "disabled", true));
        } else if ("operator".equals(step)) {
            list.add(provider("cmcc", "operatorlist", Arrays.asList(provider("cmcc_bj"), provider("cmcc_sh"))));
            list.add(provider("unicom", "operatorlist", Arrays.asList(provider("unicom_bj"))));
        } else {
            list.add(provider("taobao"));
            list.add(provider("jd"));
        }
        return gson.toJson(list);
    }

    Map<String, Object> provider(String key, Object... fields) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("key", key);
        p.put("title", key);
        p.put("image", url() + "/login/" + key + ".png");
        p.put("website", url());
        p.put("startUrl", url() + "/login/" + key);
        p.put("endUrl", url() + "/login/" + key + "/done");
        for (int i = 0; i < fields.length; i += 2) p.put((String) fields[i], fields[i + 1]);
        return p;
    }

    /** Status 1 on login: the user must change the password first (cleared by a change or reset). */
    public synchronized void setMustChangePassword(String mobile) {
        users.get(mobile).mustChangePassword = true;
    }

    public synchronized void setUserType(String mobile, int type) {
        users.get(mobile).type = type;
    }

    public synchronized byte[] ossObject(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public synchronized List<Map<String, String>> points() {
        return records("channel/addPoint");
    }

    public synchronized List<Map<String, String>> blackBoxes() {
        return records("blackbox");
    }

    /** The forms posted to an upload endpoint (e.g. "appInfo/upload", "contacts/upload"). */
    public synchronized List<Map<String, String>> records(String endpoint) {
        return new ArrayList<>(list(records, endpoint));
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody());
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        Matcher m;
        try {
            // Only PUT and GET reach the object store here; a DELETE on an object falls through to
            // route and gets its JSON 404, where OSS would delete the object.
            if ("PUT".equals(method) || ("GET".equals(method) && BUCKETS.contains(segment(path)))) {
                out = oss(ex, method, path, body);
                // Objects always come back as application/octet-stream and a Range header is
                // ignored; OSS returns the Content-Type given at upload and answers a range with
                // 206.
                type = "application/octet-stream";
                if (out == null) status = -1;
            } else if ((m = LOGIN.matcher(path)).matches()) {
                type = "text/html;charset=utf-8";
                if (".png".equals(m.group(2))) {
                    out = png(m.group(1));
                    type = "image/png";
                } else if ("/done".equals(m.group(2))) {
                    ex.getResponseHeaders().add("Set-Cookie", m.group(1) + "_session=" + hex(8) + "; Path=/");
                    out = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>已登录</h1></body></html>".getBytes("UTF-8");
                } else {
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><form id=\"login\" method=\"post\" action=\"/login/"
                            + m.group(1) + "/done\"><input name=\"account\"><input name=\"password\" type=\"password\">"
                            + "<button type=\"submit\">登录</button></form></body></html>").getBytes("UTF-8");
                }
            } else if (path.matches(".*/h5(v2)?/.*")) {
                String p = path.replace("&", "&amp;").replace("<", "&lt;");
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p + "</title></head><body><h1>"
                        + p + "</h1></body></html>").getBytes("UTF-8");
                type = "text/html;charset=utf-8";
            } else {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                params.putAll(form(new String(body, "UTF-8")));
                synchronized (this) {
                    out = route(method, path, params).getBytes("UTF-8");
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body.getBytes("UTF-8");
            if (f.body.startsWith("<")) type = "application/xml";
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, 500, "服务器错误").body.getBytes("UTF-8");
        }
        System.out.println("[stub] " + method + " " + path + " -> " + (status < 0 ? 200 : status));
        if (!ex.getResponseHeaders().containsKey("Content-Type")) ex.getResponseHeaders().set("Content-Type", type);
        if (status < 0 || out.length == 0) {
            ex.sendResponseHeaders(status < 0 ? 200 : status, -1);
        } else {
            ex.sendResponseHeaders(status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
        }
        ex.close();
    }

    String route(String method, String path, Map<String, String> p) {
        Matcher m;
        // v2 gateway
        if (path.endsWith("/user/userType")) return ok(auth(p).type);
        if (path.endsWith("/channel/addPoint") || path.endsWith("/blackbox") || path.endsWith("/appInfo/upload")
                || path.endsWith("/contacts/upload") || path.endsWith("/preconditions/collect")) {
            // tracking may come before the login (step 3, registered): then it carries no token
            boolean tracking = path.endsWith("/channel/addPoint") || path.endsWith("/blackbox");
            if (!tracking || !blank(p.get("token"))) auth(p);
            String name = path.endsWith("/blackbox") ? "blackbox" : path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1);
            list(records, name).add(new LinkedHashMap<>(p));
            return ok(null);
        }
        if (path.endsWith("/oss/authorise")) {
            auth(p);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("ak", "STS." + hex(8));
            t.put("sk", hex(16));
            t.put("tempToken", hex(32));
            t.put("expiration", System.currentTimeMillis() + 3600000); // an hour; the app fetches anew 270 s before it
            return ok(t);
        }
        if (path.endsWith("/app/config/v1")) {
            if (maintenance != null) throw fail(503, 503, maintenance);
            return ok(config(p.get("appVersion")));
        }
        if (path.endsWith("/notifications")) {
            auth(p);
            return ok(new ArrayList<>(list(notices, p.get("view"))));
        }
        if (path.endsWith("/msg/check")) {
            auth(p);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("hasMsg", newMessage);
            return ok(d);
        }
        // v2 user center
        if ((m = VALIDATE.matcher(path)).matches()) {
            if (users.containsKey(m.group(1))) throw fail(400, 1001, "该手机号已注册");
            return ok(null);
        }
        if (path.endsWith("/customers/login")) {
            User u = registered(p.get("mobile"));
            if (!u.password.equals(p.get("userpwd"))) throw fail(400, 1003, "密码错误");
            String token = hex(16);
            tokens.put(token, u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", u.id);
            d.put("userName", u.mobile);
            d.put("token", token);
            d.put("key", u.key);
            d.put("status", u.mustChangePassword ? 1 : 0);
            d.put("toastMsg", u.mustChangePassword ? "为了您的账户安全，请修改密码" : "登录成功");
            return ok(d);
        }
        if (path.endsWith("/sms/code")) {
            // The mobile is RSA-encrypted and no private key is held here: the code is not yet tied to a phone.
            if (blank(p.get("mobile"))) throw fail(400, 1005, "手机号不能为空");
            newCode(null, true);
            return ok(null);
        }
        if (path.endsWith("/customers/register")) {
            String mobile = p.get("mobile");
            if (blank(mobile) || blank(p.get("userpwd"))) throw fail(400, 1005, "手机号和密码不能为空");
            if (users.containsKey(mobile)) throw fail(400, 1001, "该手机号已注册");
            useCode(mobile, p.get("code"));
            addUser(mobile, p.get("userpwd"));
            return ok(null);
        }
        if (path.endsWith("/customers/pwdreset")) {
            User u = registered(p.get("mobile"));
            if (blank(p.get("userpwd"))) throw fail(400, 1005, "密码不能为空");
            useCode(u.mobile, p.get("code"));
            u.password = p.get("userpwd");
            u.mustChangePassword = false;
            return ok(null);
        }
        if (path.endsWith("/customers/newpwd")) {
            User u = auth(p);
            if (!String.valueOf(u.id).equals(p.get("userid"))) throw fail(401, 401, "登录已失效，请重新登录");
            if (!u.password.equals(p.get("userpwd"))) throw fail(400, 1003, "原密码错误");
            if (blank(p.get("newpwd"))) throw fail(400, 1005, "新密码不能为空");
            u.password = p.get("newpwd");
            u.mustChangePassword = false;
            return ok(null);
        }
        // v1
        if (path.endsWith("/certification/icr/v1")) {
            User u = auth(p);
            u.submitted.put("icr", new LinkedHashMap<>(p));
            u.status.put("idcard", 2);
            return v1(null);
        }
        if (path.endsWith("/app/serviceList/v1")) return v1(services);
        if (path.endsWith("/certification/get_ic")) {
            Map<String, String> idcard = auth(p).submitted.get("idcard");
            Map<String, String> d = new LinkedHashMap<>();
            d.put("name", idcard == null || idcard.get("name") == null ? "" : idcard.get("name"));
            d.put("idNumber", idcard == null || idcard.get("idNumber") == null ? "" : idcard.get("idNumber"));
            return v1(d);
        }
        if (path.endsWith("/preconditions/status")) {
            User u = auth(p);
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : STATUS_KEYS) {
                int s = u.status.get(k);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("status", s);
                e.put("msg", s >= 0 && s < STATUS_MSG.length ? STATUS_MSG[s] : "");
                if (u.dialogs.containsKey(k)) e.putAll(u.dialogs.get(k));
                d.put(k, e);
            }
            return v1(d);
        }
        if (path.endsWith("/preconditions/submit")) {
            User u = auth(p);
            u.submitted.put(statusKey(p), new LinkedHashMap<>(p));
            u.status.put(statusKey(p), p.containsKey("cookies") ? 1 : 2);
            return v1(null);
        }
        if (path.endsWith("/preconditions/postStatus")) {
            User u = auth(p);
            u.status.put(statusKey(p), 0);
            u.verifyCodes.remove(p.get("key"));
            u.dialogs.remove(p.get("key"));
            return v1(null);
        }
        if (path.endsWith("/preconditions/verifyCode")) {
            User u = auth(p);
            String code = u.verifyCodes.get(statusKey(p));
            if (code == null || !code.equals(p.get("code"))) throw fail(400, 1004, "验证码错误");
            u.verifyCodes.remove(p.get("key"));
            u.dialogs.remove(p.get("key"));
            u.status.put(p.get("key"), 2);
            return v1(null);
        }
        if (path.endsWith("/loan/credit/apply")) {
            User u = auth(p);
            for (String k : STATUS_KEYS) {
                if (u.status.get(k) != 2) throw fail(400, 1006, "资料尚未完善，请先完成全部认证");
            }
            u.type = 2;
            return v1(null);
        }
        if ("GET".equals(method) && (m = V1_SMS.matcher(path)).matches()) {
            newCode(registered(m.group(1)).mobile, true);
            return v1(null);
        }
        throw fail(404, 404, "接口不存在");
    }

    Map<String, Object> config(String appVersion) {
        String current = appVersion == null ? "0" : appVersion;
        boolean newer = latestVersion != null && compareVersions(latestVersion, current) > 0;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("version", latestVersion == null ? current : latestVersion);
        d.put("downloadurl", latestVersion == null ? "" : url() + "/download/gongfudai-" + latestVersion + ".apk");
        d.put("updatemsg", newer ? "新版本 " + latestVersion + " 已发布，请更新" : "");
        d.put("needupdate", newer ? 1 : 0);
        d.put("forceupdate", newer && forceUpdate ? 1 : 0);
        d.put("h5OnlineMode", true);
        return d;
    }

    byte[] oss(HttpExchange ex, String method, String path, byte[] body) {
        String bucket = segment(path);
        String key = path.length() > bucket.length() + 2 ? path.substring(bucket.length() + 2) : "";
        String requestId = hex(12).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        // No signature or STS token is checked here; OSS refuses unsigned requests to a private
        // bucket with 403 AccessDenied.
        if (!BUCKETS.contains(bucket)) throw ossFail(404, "NoSuchBucket", "The specified bucket does not exist.", requestId);
        // A GET on the bucket itself has an empty key and fails here, while OSS answers it with a
        // listing of the bucket's objects.
        if (key.isEmpty()) throw ossFail(400, "InvalidObjectName", "The object name is empty.", requestId);
        synchronized (this) {
            if ("PUT".equals(method)) {
                objects.put(bucket + "/" + key, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                return null;
            }
            byte[] data = objects.get(bucket + "/" + key);
            if (data == null) throw ossFail(404, "NoSuchKey", "The specified key does not exist.", requestId);
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            return data;
        }
    }

    // ---- helpers ----

    String ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("msg", "success");
        r.put("data", data);
        return gson.toJson(r);
    }

    /** The v1 envelope: without "msg" the v1 listeners hand "data" to the caller. */
    String v1(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("data", data);
        return gson.toJson(r);
    }

    Fail fail(int status, int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("errorMsg", msg);
        return new Fail(status, gson.toJson(r));
    }

    static Fail ossFail(int status, String code, String msg, String requestId) {
        return new Fail(status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    /** The user of the request's token; userId, when sent, must be that user. */
    User auth(Map<String, String> p) {
        User u = tokens.get(p.get("token"));
        if (u == null || (p.containsKey("userId") && !String.valueOf(u.id).equals(p.get("userId")))) {
            throw fail(401, 401, "登录已失效，请重新登录");
        }
        return u;
    }

    User registered(String mobile) {
        User u = mobile == null ? null : users.get(mobile);
        if (u == null) throw fail(400, 1002, "该手机号未注册");
        return u;
    }

    String statusKey(Map<String, String> p) {
        if (!STATUS_KEYS.contains(p.get("key"))) throw fail(400, 1007, "未知的认证项");
        return p.get("key");
    }

    /** Makes a 6-digit code; an SMS code (sms=true) is kept for one use by its phone ("" = not known yet). */
    String newCode(String mobile, boolean sms) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (smsCodes.containsKey(code));
        if (sms) smsCodes.put(code, mobile == null ? "" : mobile);
        lastSmsCode = code;
        System.out.println("[stub] SMS code " + code + " for " + (mobile == null ? "(encrypted mobile)" : mobile));
        return code;
    }

    /** Consumes a code; it is good once, and only for the phone it was sent to when that is known. */
    void useCode(String mobile, String code) {
        String owner = code == null ? null : smsCodes.get(code);
        if (owner == null || !(owner.isEmpty() || owner.equals(mobile))) throw fail(400, 1004, "验证码错误");
        smsCodes.remove(code);
    }

    void service(String title, String icon, String className) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("title", title);
        s.put("imageAndroid", icon);
        s.put("destinationAndroidClass", className);
        s.put("url", "");
        services.add(s);
    }

    static <T> List<T> list(Map<String, List<T>> map, String key) {
        List<T> l = map.get(key);
        if (l == null) map.put(key, l = new ArrayList<>());
        return l;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return u < v ? -1 : 1;
        }
        return 0;
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static String segment(String path) {
        String s = path.startsWith("/") ? path.substring(1) : path;
        int i = s.indexOf('/');
        return i < 0 ? s : s.substring(0, i);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A provider's image: a solid tile in a colour of its own, with its key written on it. */
    static byte[] png(String key) throws IOException {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.6f, 0.7f));
        g.fillRect(0, 0, 96, 64);
        g.setColor(Color.WHITE);
        g.drawString(key, 8, 36);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
