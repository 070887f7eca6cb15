import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's online score server, which can't be had here. It listens on
 * 127.0.0.1 and the game reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT), so the game's URL stays as it is. It keeps one table, in memory, for
 * this game, whichever id names it: "?gameid=ID&name=NAME&score=N" records a score and answers
 * it; any other request answers the top ten, highest first, as "name~~score~~" repeated, or
 * "null~~null" when the table is empty.
 *
 * Run: java stubs/scoreserver/ScoreServer.java PORT
 */
public final class ScoreServer {

    private final List<String> names = new ArrayList<>();
    private final List<Integer> scores = new ArrayList<>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        new ScoreServer().start(Integer.parseInt(args[0]));
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body;
        int status = 200;
        if (query.containsKey("score")) {
            try {
                int score = Integer.parseInt(query.get("score"));
                int at = 0;
                while (at < scores.size() && scores.get(at) >= score) {
                    at++;
                }
                names.add(at, query.getOrDefault("name", ""));
                scores.add(at, score);
                body = String.valueOf(score);
            } catch (NumberFormatException e) {
                status = 400;
                body = "bad score";
            }
        } else {
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < Math.min(10, names.size()); i++) {
                list.append(names.get(i)).append("~~").append(scores.get(i)).append("~~");
            }
            body = list.length() == 0 ? "null~~null" : list.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
