package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the more-apps server, which can't be had here. It answers any path on any host
 * (reach it as the JVM's HTTP proxy) with the apps of the developer named by the query parameter
 * "developer", as a JSON array of {appName, appPackages, appImg}, read from moreapps.tsv.
 */
public class MoreAppsServer {

    public static HttpServer start(int port) throws IOException {
        final List<String[]> apps = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                MoreAppsServer.class.getResourceAsStream("/moreapps.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty()) {
                    apps.add(line.split("\t"));
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String developer = null;
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("developer=")) {
                        developer = URLDecoder.decode(pair.substring(10), "UTF-8");
                    }
                }
                StringBuilder json = new StringBuilder();
                for (String[] app : apps) {
                    if (app[0].equals(developer)) {
                        json.append(json.length() == 0 ? "[" : ",").append("{\"appName\":").append(quote(app[1]))
                                .append(",\"appPackages\":").append(quote(app[2]))
                                .append(",\"appImg\":").append(quote(app[3])).append('}');
                    }
                }
                byte[] body = (json.length() == 0 ? "[]" : json + "]").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
