// Stand-in for the game platform's account service (a game platform's server, not rebuilt here):
// a small HTTP server on a free loopback port that keeps accounts, verification codes and feedback
// in memory and answers the SDK's form posts with the JSON the SDK reads. It also serves the top
// bar's logo, a placeholder image. Web pages are not served.
package example.gamesdk;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountService implements HttpHandler {
    private static final String TAG = "AccountService";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The fields each signed request's sign covers, in order. */
    private static final Map<String, String[]> SIGNED = new HashMap<String, String[]>();
    static {
        SIGNED.put("user.register", new String[] { "cp_id", "game_id", "server_id", "account", "password", "adult", "client_ip" });
        SIGNED.put("user.login", new String[] { "cp_id", "game_id", "server_id", "account", "password" });
        SIGNED.put("user.logingame", new String[] { "cp_id", "game_id", "server_id", "account", "adult", "client_ip" });
        SIGNED.put("user.bind.sendcode", new String[] { "cp_id", "game_id", "server_id", "account", "phone_number" });
    }

    public static class Account {
        public final int userId;
        public final String account;
        public String password;
        public String mobile;
        public final String ticket = UUID.randomUUID().toString();

        Account(int userId, String account, String password) {
            this.userId = userId;
            this.account = account;
            this.password = password;
        }
    }

    private final String cpKey;
    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final List<String> feedback = new ArrayList<String>();
    private final Random random = new Random();
    private int nextUserId = 1001;

    private AccountService(String cpKey) throws IOException {
        this.cpKey = cpKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a service that signs with cpKey, on a free loopback port. */
    public static AccountService start(String cpKey) throws IOException {
        return new AccountService(cpKey);
    }

    /** The address to give Config.SERVICE_URL and Config.WEB_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Account account(String name) {
        return accounts.get(name);
    }

    /** The verification code last sent for (account, mobile), or null. */
    public synchronized String code(String account, String mobile) {
        return codes.get(account + "/" + mobile);
    }

    public synchronized List<String> feedback() {
        return feedback;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json";
        if (exchange.getRequestURI().getPath().equals("/html/logo.png")) {
            body = read(AccountService.class.getResourceAsStream("logo.png"));
            type = "image/png";
        } else {
            Map<String, String> form = new HashMap<String, String>();
            for (NameValuePair pair : URLEncodedUtils.parse(new String(read(exchange.getRequestBody()), UTF8), UTF8)) {
                form.put(pair.getName(), pair.getValue());
            }
            String query = exchange.getRequestURI().getQuery();
            String service = query == null ? "" : query.replace("service=", "");
            body = answer(service, form).toString().getBytes(UTF8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private String sign(String[] fields, Map<String, String> form) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(form.get(field));
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.append(cpKey).toString().getBytes(UTF8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newCode(String account, String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(account + "/" + mobile, code);
        Log.i(TAG, "verification code " + code + " sent to " + mobile + " for " + account);
        return code;
    }

    private static JSONObject reply(String code, Account account) {
        try {
            JSONObject json = new JSONObject().put("code", code);
            if (account != null) {
                json.put("data", new JSONObject().put("user_id", account.userId)
                        .put("nick_name", account.account).put("adult", "1").put("ticket", account.ticket));
            }
            return json;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JSONObject answer(String service, Map<String, String> form) {
        String[] signed = SIGNED.get(service);
        if (signed != null && !sign(signed, form).equals(form.get("sign"))) {
            return reply("2", null);
        }
        String name = form.get("account");
        String mobile = form.get("phone_number");
        Account account = accounts.get(name);
        boolean rightCode = form.get("code") != null && form.get("code").equals(codes.get(name + "/" + mobile));
        if (service.equals("user.register")) {
            if (account != null) {
                return reply("17", null);
            }
            account = new Account(nextUserId++, name, form.get("password"));
            accounts.put(name, account);
            return reply("1", account);
        } else if (service.equals("user.login")) {
            boolean right = account != null && account.password.equals(form.get("password"));
            return reply(right ? "1" : "0", right ? account : null);
        } else if (service.equals("user.logingame")) {
            if (account == null) {
                account = new Account(nextUserId++, name, "");
                accounts.put(name, account);
            }
            return reply("1", account);
        } else if (service.equals("user.bind.sendcode")) {
            if (account == null) {
                return reply("0", null);
            }
            newCode(name, mobile);
            return reply("1", null);
        } else if (service.equals("user.bind.mobile")) {
            for (Account other : accounts.values()) {
                if (other != account && mobile != null && mobile.equals(other.mobile)) {
                    return reply("18", null);
                }
            }
            if (account == null || !rightCode) {
                return reply("0", null);
            }
            account.mobile = mobile;
            return reply("1", null);
        } else if (service.equals("user.bind.sendpasswordcode")) {
            if (account == null || account.mobile == null) {
                return reply("19", null);
            }
            if (!account.mobile.equals(mobile)) {
                return reply("20", null);
            }
            newCode(name, mobile);
            return reply("1", null);
        } else if (service.equals("user.bind.checkmobile")) {
            return reply(rightCode ? "1" : "20", null);
        } else if (service.equals("user.bind.setpassword")) {
            if (account == null || !rightCode) {
                return reply("20", null);
            }
            account.password = form.get("password");
            return reply("1", null);
        } else if (service.equals("user.feedback")) {
            String content = form.get("content");
            if (content == null || content.trim().length() == 0) {
                return reply("0", null);
            }
            feedback.add(content);
            return reply("1", null);
        }
        return reply("0", null);
    }
}
