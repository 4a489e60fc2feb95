// Stand-in for the app's product server, which can't be had here: GET /products, the list that
// RetrofitManager asks for, from products.tsv beside this file; placeholder.png is every product's picture.
// Start from the project folder: java stubs/server/ProductServer.java [port, default 8089]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

public class ProductServer {

    record Item(int id, String title, String price, int sales, int date, String good) {}

    public static void main(String[] args) throws IOException {
        Path dir = Path.of("stubs", "server");
        List<Item> items = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve("products.tsv"))) {
            String[] f = line.split("\t");
            if (!line.startsWith("#")) {
                items.add(new Item(items.size(), f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), f[4]));
            }
        }
        byte[] image = Files.readAllBytes(dir.resolve("placeholder.png"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/img/", exchange -> send(exchange, "image/png", image));
        server.createContext("/products", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : Objects.toString(exchange.getRequestURI().getRawQuery(), "").split("&")) {
                String[] kv = (pair + "=").split("=", 3);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String keyword = query.getOrDefault("q", ""), good = query.get("good");
            Comparator<Item> order = switch (query.getOrDefault("sort", "")) {
                case "sale_num_desc" -> Comparator.comparingInt(Item::sales).reversed();
                case "new" -> Comparator.comparingInt(Item::date).reversed();
                default -> Comparator.comparingInt(Item::id);
            };
            int pageSize = Integer.parseInt(query.getOrDefault("page_size", "20"));
            int pageNo = Integer.parseInt(query.getOrDefault("page_no", "1"));
            String pictures = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
            String json = items.stream()
                    .filter(item -> item.title().contains(keyword) && (good == null || good.equals(item.good())))
                    .sorted(order).skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                    .map(item -> String.format("{\"title\":\"%s\",\"price\":\"%s\",\"pict_url\":\"%s%d.png\"}",
                            item.title(), item.price(), pictures, item.id()))
                    .collect(Collectors.joining(",", "[", "]"));
            send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("product server on port " + port);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
