// Stand-in for the SalesLoft REST API, which can't be reached here.
package salesloft;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.time.Instant;
import java.util.*;
import org.json.JSONObject;
import static java.nio.charset.StandardCharsets.UTF_8;

public class SalesLoftApi {
    public static void main(String[] args) throws IOException { start(Integer.parseInt(args[0])); }

    // /v2/<endpoint>[/<id> or /upsert], one request at a time
    public static HttpServer start(int port) throws IOException {
        Map<String, List<JSONObject>> tables = new HashMap<>();
        int[] nextId = {1};
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // Nothing here checks an Authorization header, unlike the real SalesLoft API, which
        // rejects requests without an API key or OAuth token.
        server.createContext("/v2/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            List<JSONObject> rows = tables.computeIfAbsent(path[2], name -> new ArrayList<>());
            String method = exchange.getRequestMethod(), text = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            JSONObject body = new JSONObject(text.isEmpty() ? "{}" : text), found = null;
            String key = path.length > 3 && path[3].equals("upsert") ? (String) body.remove("upsert_key") : "id";
            String value = key.equals("id") ? (path.length > 3 ? path[3] : null) : body.optString(key);
            for (JSONObject row : rows) if (String.valueOf(row.opt(key)).equals(value)) found = row;
            // A list GET returns every matching row at once, unlike the real API, which returns
            // results one page at a time.
            Object data = method.equals("GET") && value == null ? select(rows, exchange.getRequestURI().getRawQuery()) : found;
            if (method.equals("DELETE")) rows.remove(found);
            if (found == null && method.equals("POST")) rows.add(found = new JSONObject().put("id", nextId[0]++));
            if (method.startsWith("P") && found != null) {
                for (String field : body.keySet()) found.put(field, body.get(field));
                data = found.put("updated_at", Instant.now().toString());
            }
            byte[] answer = (data == null ? "{}" : new JSONObject().put("data", data).toString()).getBytes(UTF_8);
            exchange.sendResponseHeaders(data == null ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    // name=v, name[]=v (_is_null for null), name[gt|gte|lt|lte|eq]=v, sort_by, sort_direction
    private static List<JSONObject> select(List<JSONObject> rows, String query) {
        Map<String, List<String>> filters = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = URLDecoder.decode(pair, UTF_8).split("=", 2);
            filters.computeIfAbsent(parts[0], name -> new ArrayList<>()).add(parts[1]);
        }
        List<String> sortBy = filters.remove("sort_by"), direction = filters.remove("sort_direction");
        List<JSONObject> found = new ArrayList<>(rows);
        filters.forEach((filter, values) -> found.removeIf(row -> {
            String[] name = filter.split("[\\[\\]]");
            String value = String.valueOf(row.opt(name[0]));
            if (filter.endsWith("[]")) return !values.contains(row.isNull(name[0]) ? "_is_null" : value);
            // the operator's name holds the signs it takes
            int c = value.compareTo(values.get(0));
            return !(name.length > 1 ? name[1] : "eq").contains(c > 0 ? "g" : c < 0 ? "l" : "e");
        }));
        if (sortBy != null) found.sort(Comparator.comparing(row -> "" + row.opt(sortBy.get(0))));
        if (direction != null && direction.contains("Desc")) Collections.reverse(found);
        return found;
    }
}
