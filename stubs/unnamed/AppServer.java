/*
 * Stand-in for the app's servers (attribution, events, launch, config), which can't be had here: a JDK HTTP server on
 * loopback. It keeps each request it gets and answers it from what the request carries: its path and query, app key,
 * device id and JSON body, with the server's time and the attribution of the asking device - the channel of the ad
 * click recorded for that device, else organic - marked fromCache once that device has been answered before.
 * A body that is not JSON gets 400.
 * For a try: java -cp CLASSPATH unnamed.AppServer [PORT [DEVICE_ID=CHANNEL...]]; it prints the address to give the app
 * as -Dcleaner.server=ADDRESS, then each request it answers.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServer {

    /** The channel of the ad each device came through, by device id. */
    public final Map<String, String> clicks = new ConcurrentHashMap<>();
    /** Each request received: method, path and query, body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Prints each request and its answer (when started for a try). */
    public volatile boolean printRequests;
    private final Set<String> answeredDevices = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        URI uri = exchange.getRequestURI();
        requests.add(exchange.getRequestMethod() + " " + uri + " " + body);
        JSONObject answer = new JSONObject();
        try {
            answer.put("received", body.isEmpty() ? null : JSON.parse(body));
        } catch (RuntimeException notJson) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        String device = exchange.getRequestHeaders().getFirst("Device-Id");
        String channel = device == null ? null : clicks.get(device);
        answer.put("status", 200);
        answer.put("path", uri.getPath());
        answer.put("query", uri.getQuery());
        answer.put("appKey", exchange.getRequestHeaders().getFirst("App-Key"));
        answer.put("time", System.currentTimeMillis());
        answer.put("channel", channel == null ? "organic" : channel);
        answer.put("organic", channel == null);
        answer.put("channelType", channel == null ? 0 : 1);
        answer.put("fromCache", device != null && !answeredDevices.add(device));
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        if (printRequests) {
            System.out.println(exchange.getRequestMethod() + " " + uri + " " + body + " -> " + answer.toJSONString());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.printRequests = true;
        for (int i = 1; i < args.length; i++) {
            String[] click = args[i].split("=", 2);
            server.clicks.put(click[0], click[1]);
        }
        System.out.println("App server stand-in listening on " + server.address()
                + " (give the app -D" + AppConfig.SERVER_PROPERTY + "=" + server.address() + ")");
    }
}
