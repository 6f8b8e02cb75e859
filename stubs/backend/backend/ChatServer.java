/*
 * Stand-in backend (see BackendServer): the chat WebSocket the app opens at Api.WS + token + "/1".
 * It maps the token to its user and relays frames between connected users. Chat modules add frame handlers
 * (by "type") with on() and a hook run when a user's socket opens with onConnect(); pushes to a user go through send().
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.LongConsumer;

public class ChatServer extends WebSocketServer {

    /** Answers one frame of a connected user. */
    public interface FrameHandler {
        void handle(long userId, WebSocket socket, JSONObject frame) throws Exception;
    }

    private final Store store;
    private final Map<Long, WebSocket> sockets = new ConcurrentHashMap<>();
    private final Map<String, FrameHandler> handlers = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile LongConsumer connected = userId -> { };

    public ChatServer(Store store) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void on(String type, FrameHandler handler) {
        handlers.put(type, handler);
    }

    /** Runs when a user's socket has opened (after send() reaches it). */
    public void onConnect(LongConsumer hook) {
        connected = hook;
    }

    public boolean isOnline(long userId) {
        WebSocket socket = sockets.get(userId);
        return socket != null && socket.isOpen();
    }

    /** Pushes a frame to the user if connected; returns whether it went out. */
    public boolean send(long userId, JSONObject frame) {
        WebSocket socket = sockets.get(userId);
        if (socket == null || !socket.isOpen()) return false;
        socket.send(frame.toJSONString());
        return true;
    }

    /** Forces the user to log in again ({"type":"5"}). */
    public boolean forceRelogin(long userId) {
        JSONObject frame = new JSONObject();
        frame.put("type", "5");
        return send(userId, frame);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        // the path is /ws/<token>/1
        String[] parts = handshake.getResourceDescriptor().split("/");
        String token = parts.length >= 2 ? parts[parts.length - 2] : "";
        JSONObject user = store.userByToken(token);
        if (user == null) {
            socket.close(4001, "login invalid");
            return;
        }
        long userId = user.getLongValue("userId");
        socket.setAttachment(userId);
        sockets.put(userId, socket);
        connected.accept(userId);
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        Long userId = socket.getAttachment();
        if (userId == null) return;
        try {
            JSONObject frame = JSONObject.parseObject(message);
            FrameHandler handler = handlers.get(String.valueOf(frame.get("type")));
            if (handler != null) handler.handle(userId, socket, frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        Long userId = socket.getAttachment();
        if (userId != null) sockets.remove(userId, socket);
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
        ex.printStackTrace();
    }
}
