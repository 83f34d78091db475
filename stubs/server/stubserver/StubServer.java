/*
 * Stand-in for the roadwork web service the app talks to (its maker's server, which can't be had
 * here). It serves <base>/<Endpoint> as the app calls it, from in-memory state seeded from
 * data.json beside this file. Start it with `mvn -q test-compile exec:java
 * -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test [-Dstub.port=PORT]`; tests
 * start it in-process on a free port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StubServer {
    public static final String BASE_PATH = "/Service.svc/json/";

    private final HttpServer server;
    private final JsonObject data;
    private volatile boolean maintenance;

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback port given, 0 for a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** The server's state, seeded from data.json; what the calls read and change. */
    public JsonObject state() {
        return data;
    }

    /** While on, every call is redirected to a maintenance page, as the service does. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (maintenance) {
                exchange.getResponseHeaders().set("Location", "https://maintenance.service.example/");
                send(exchange, 302, "<html><body>Under maintenance</body></html>");
            } else if (!path.startsWith(BASE_PATH)) {
                send(exchange, 404, "<html><body>Not found</body></html>");
            } else {
                Reply reply = route(path.substring(BASE_PATH.length()), new Request(exchange));
                send(exchange, reply.status, reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "<html><body>" + e + "</body></html>");
        }
    }

    private Reply route(String endpoint, Request request) {
        switch (endpoint) {
            case "GetAppSettings":
                return getAppSettings(request);
            default:
                return new Reply(404, "<html><body>No endpoint " + endpoint + "</body></html>");
        }
    }

    /** The settings, with this server itself among the service addresses to choose from. */
    private Reply getAppSettings(Request request) {
        if (request.header("ClientId") == null) {
            return new Reply(403, "<html><body>Unknown client</body></html>");
        }
        JsonArray settings = data.getAsJsonArray("settings").deepCopy();
        JsonObject self = new JsonObject();
        self.addProperty("Key", "GWSURL_Local");
        self.addProperty("Value", baseUrl());
        settings.add(self);
        JsonObject reply = new JsonObject();
        reply.add("GetAppSettingsResult", settings);
        return Reply.json(reply);
    }

    static final class Request {
        final HttpExchange exchange;

        Request(HttpExchange exchange) {
            this.exchange = exchange;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return new Reply(200, new Gson().toJson(body));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8085));
        System.out.println("Stub server at " + stub.baseUrl());
    }
}
