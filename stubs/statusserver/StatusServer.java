// Stand-in for the status server that ServerStatusWorker checks: the JDK's HttpServer on
// 127.0.0.1, answering /api/readyz from ready and /api/app-update from the latest version.
package statusserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StatusServer {

    public volatile boolean ready;
    public volatile long latestVersionCode;
    public volatile String latestVersionName;
    private final HttpServer server;

    public StatusServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/readyz", exchange -> reply(exchange, ready ? 200 : 503,
                ready ? "{\"status\":\"ready\"}" : "{\"status\":\"unavailable\"}"));
        server.createContext("/api/app-update", exchange -> {
            long asked = Long.parseLong(exchange.getRequestURI().getQuery().replaceAll(".*version_code=(\\d+).*", "$1"));
            reply(exchange, 200, "{\"update_available\":" + (latestVersionCode > asked) + ",\"version_code\":" + latestVersionCode
                    + ",\"version_name\":\"" + latestVersionName + "\"}");
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
