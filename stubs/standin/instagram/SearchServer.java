/*
 * Stand-in for Instagram's hashtag search (Instagram cannot be reached here): a small HTTP server
 * on loopback that answers GET /web/search/topsearch/?context=hashtag&query=Q from its own short
 * list of hashtags, those whose names contain Q, and refuses with 403 a request without a
 * sessionid cookie. Start: mvn -q exec:java -Dexec.mainClass=standin.instagram.SearchServer -Dexec.args=PORT
 */
package standin.instagram;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class SearchServer {

    private static final String[] HASHTAGS = {
            "travel", "travelgram", "wanderlust", "food", "foodie", "foodporn", "coffee",
            "fitness", "fitfam", "gym", "coding", "programming", "summer", "sunset", "nature"
    };

    private SearchServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/web/search/topsearch/", SearchServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.contains("sessionid=")) {
            send(exchange, 403, "{\"message\":\"login_required\"}");
            return;
        }
        String query = parameter(exchange.getRequestURI().getRawQuery(), "query").toLowerCase(Locale.ROOT);
        StringBuilder json = new StringBuilder("{\"hashtags\":[");
        for (String name : HASHTAGS) {
            if (name.contains(query)) {
                if (json.charAt(json.length() - 1) == '}') {
                    json.append(',');
                }
                json.append("{\"hashtag\":{\"name\":\"").append(name).append("\"}}");
            }
        }
        send(exchange, 200, json.append("]}").toString());
    }

    private static String parameter(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Instagram stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
