/*
 * Stand-in backend (see BackendServer): the server's data, kept in memory for one run.
 * Users and their tokens, the SMS codes the stand-in "sent" (tests read them here: the SMS gateway is outside),
 * uploaded files, and one table of JSON records per kind of thing the modules store.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Store {
    private final AtomicLong ids = new AtomicLong(1000);
    public final List<JSONObject> users = new CopyOnWriteArrayList<>();
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** phone number -> the last code sent to it */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** stored name -> content; served back under files/<name> */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** A new user; userType 1 is a person, 2 an enterprise. */
    public JSONObject addUser(String account, String phoneNumber, String password, int userType, String nickName) {
        JSONObject user = new JSONObject(true);
        user.put("userId", nextId());
        user.put("account", account);
        user.put("phoneNumber", phoneNumber);
        user.put("password", password);
        user.put("userType", userType);
        user.put("nickName", nickName);
        user.put("topPic", "");
        user.put("isCertification", 0);
        user.put("isFirstLogin", 0);
        users.add(user);
        return user;
    }

    public JSONObject findUser(Predicate<JSONObject> test) {
        for (JSONObject user : users) {
            if (test.test(user)) return user;
        }
        return null;
    }

    public JSONObject userById(long userId) {
        return findUser(u -> u.getLongValue("userId") == userId);
    }

    public JSONObject userByToken(String token) {
        Long userId = token == null ? null : tokens.get(token);
        return userId == null ? null : userById(userId);
    }

    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getLongValue("userId"));
        return token;
    }

    public void revoke(String token) {
        tokens.remove(token);
    }

    /** Sends (keeps) a new six-digit code for the phone number. */
    public String sendCode(String phoneNumber) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(phoneNumber, code);
        return code;
    }

    /** Checks a code once: a used code is gone. */
    public boolean checkCode(String phoneNumber, String code) {
        return code != null && !code.isEmpty() && smsCodes.remove(phoneNumber, code);
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public List<JSONObject> select(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    /** Keeps an uploaded file and returns the path it is served under (relative to the server's URL). */
    public String keepFile(String fileName, byte[] content) {
        String name = nextId() + "_" + (fileName == null ? "file" : fileName.replaceAll("[\\\\/?#%\\s\\p{Cntrl}]", "_")); // the user's name; what a URL path can't hold is replaced
        files.put(name, content);
        return "files/" + name;
    }
}
