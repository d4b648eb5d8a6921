package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the app's backend, on this machine's loopback: GET /briefing answers the JSON of
 * the data file it was started with (read on each request, see briefing-sample.json) to callers
 * that send "Authorization: Bearer <token>" with the token it was started with, 401 to others.
 * Run: java unnamed.BackendServer PORT DATA_FILE TOKEN; the session's apiBaseUrl is then
 * http://localhost:PORT.
 */
public final class BackendServer {
    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Port 0 picks a free port; see port(). */
    public static BackendServer start(int port, Path dataFile, String token) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                serve(exchange, dataFile, token);
            }
        });
        server.start();
        return new BackendServer(server);
    }

    private static void serve(HttpExchange exchange, Path dataFile, String token) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/briefing")) {
            exchange.sendResponseHeaders(404, -1);
        } else if (!exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(405, -1);
        } else if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.sendResponseHeaders(401, -1);
        } else {
            byte[] body = Files.readAllBytes(dataFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The apiBaseUrl that points the app at this server. */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(args[0]), Path.of(args[1]), args[2]);
        System.out.println("Backend serving " + args[1] + " at " + backend.baseUrl());
    }
}
