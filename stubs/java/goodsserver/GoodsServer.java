// Stand-in for the app's goods server, which can't be had here: a small JDK HttpServer answering
// the app's GET paths from a JSON data file (stubs/goods-data.json), read anew on each request.
// Start on its own: java -cp <classes and gson> goodsserver.GoodsServer [port] [data file]
package goodsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsServer {

    private final String dataFile;
    /** Favorites deleted while the server runs, per user; the data file is left as it is. */
    private final Map<String, Set<Long>> deleted = new HashMap<>();

    private GoodsServer(String dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port, which getAddress() tells. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        final GoodsServer goods = new GoodsServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> goods.handle(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/goods-data.json");
        System.out.println("goods server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            JsonElement answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
            if (answer == null) {
                status = 404;
                body = "{\"error\":\"no such path\"}";
            } else {
                body = answer.toString();
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"error\":\"" + e + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement answer(String path, Map<String, String> q) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("invalid", LocalDate.parse(item.get("end_time").getAsString()).isBefore(LocalDate.now()));
            goods.add(item);
        }
        switch (path) {
            case "/config":
                return data.get("config");
            case "/classify":
                return data.get("categories");
            case "/nine/classify":
                return data.get("nine_categories");
            case "/goods":
                return goodsList(goods, q);
            case "/pick": {
                JsonArray list = new JsonArray();
                long saving = 0;
                for (JsonObject item : valid(goods)) {
                    if (item.get("pick").getAsBoolean()) {
                        list.add(item);
                        saving += item.get("coupon_value").getAsLong();
                    }
                }
                JsonObject pick = new JsonObject();
                pick.addProperty("saving", saving);
                pick.add("list", list);
                return pick;
            }
            case "/summary":
                return summary(valid(goods));
            case "/search/hot": {
                JsonObject hot = new JsonObject();
                hot.add("words", data.get("hot_words"));
                JsonArray categories = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    JsonObject category = e.getAsJsonObject();
                    if (category.has("hot") && category.get("hot").getAsBoolean()) {
                        JsonObject word = new JsonObject();
                        word.addProperty("act", 2);
                        word.add("name", category.get("name"));
                        word.addProperty("describe", category.get("cid").getAsString());
                        categories.add(word);
                    }
                }
                hot.add("categories", categories);
                return hot;
            }
            case "/search/related": {
                JsonArray words = new JsonArray();
                String keyword = q.getOrDefault("keyword", "");
                for (JsonObject item : valid(goods)) {
                    String title = item.get("title").getAsString();
                    if (!keyword.isEmpty() && title.contains(keyword) && words.size() < 10) {
                        words.add(title);
                    }
                }
                return words;
            }
            case "/favorites":
                return favorites(data, goods, q.getOrDefault("user", ""));
            case "/favorites/delete": {
                String user = q.getOrDefault("user", "");
                Set<Long> gone = deleted.computeIfAbsent(user, k -> new HashSet<>());
                for (String id : q.getOrDefault("ids", "").split(",")) {
                    if (!id.trim().isEmpty()) {
                        gone.add(Long.parseLong(id.trim()));
                    }
                }
                return favorites(data, goods, user);
            }
            default:
                return null;
        }
    }

    private static List<JsonObject> valid(List<JsonObject> goods) {
        List<JsonObject> valid = new ArrayList<>();
        for (JsonObject item : goods) {
            if (!item.get("invalid").getAsBoolean()) {
                valid.add(item);
            }
        }
        return valid;
    }

    /** Valid goods of a category (cid) or with a keyword in the title, in the order asked:
     *  sort 0 as in the data, 1 most sales first, 2 lowest price first, 3 newest first. */
    private static JsonArray goodsList(List<JsonObject> goods, Map<String, String> q) {
        List<JsonObject> found = new ArrayList<>();
        String cid = q.get("cid");
        String keyword = q.get("keyword");
        for (JsonObject item : valid(goods)) {
            boolean inCategory = cid == null;
            for (JsonElement c : item.getAsJsonArray("cids")) {
                inCategory |= c.getAsString().equals(cid);
            }
            if (inCategory && (keyword == null || item.get("title").getAsString().contains(keyword))) {
                found.add(item);
            }
        }
        switch (q.getOrDefault("sort", "0")) {
            case "1":
                found.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
                break;
            case "2":
                found.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
                break;
            case "3":
                found.sort(Comparator.comparing((JsonObject g) -> g.get("start_time").getAsString()).reversed());
                break;
            default:
                break;
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /** In the shape of the app's ResponseGetCouponTimes: total goods, and coupons on offer. */
    private static JsonObject summary(List<JsonObject> goods) {
        long coupons = 0;
        for (JsonObject item : goods) {
            if (item.get("coupon_value").getAsDouble() > 0) {
                coupons++;
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject saving = new JsonObject();
        saving.addProperty("coupon_num", coupons);
        saving.addProperty("time", now);
        JsonArray savings = new JsonArray();
        savings.add(saving);
        JsonObject inner = new JsonObject();
        inner.add("total_saving", savings);
        JsonObject summary = new JsonObject();
        summary.addProperty("status", 1);
        summary.addProperty("total", goods.size());
        summary.addProperty("server_time", now);
        summary.add("data", inner);
        return summary;
    }

    /** A user's favorites with their invalid flags, and the counts of all and of invalid ones. */
    private JsonObject favorites(JsonObject data, List<JsonObject> goods, String user) {
        JsonArray list = new JsonArray();
        int invalid = 0;
        JsonArray ids = data.getAsJsonObject("favorites").getAsJsonArray(user);
        Set<Long> gone = deleted.getOrDefault(user, Collections.<Long>emptySet());
        if (ids != null) {
            for (JsonElement id : ids) {
                for (JsonObject item : goods) {
                    if (item.get("id").getAsLong() == id.getAsLong() && !gone.contains(id.getAsLong())) {
                        list.add(item);
                        invalid += item.get("invalid").getAsBoolean() ? 1 : 0;
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.addProperty("invalid", invalid);
        answer.add("list", list);
        return answer;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }
}
