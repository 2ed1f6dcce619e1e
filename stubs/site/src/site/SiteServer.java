/*
 * Stand-in for the app's WordPress site: a small HTTP server on 127.0.0.1 (the JDK's HttpServer)
 * that answers the REST route the app reads, wp-json/wp/v2/posts, from a data file of posts and
 * categories. It filters by categories, sticky, search and include, pages with page and per_page
 * (newest first, 10 a page by default), answers 400 past the last page as WordPress does, and with
 * _embed adds the featured image and the categories under _embedded. Images named in the data file
 * are served from /wp-content/uploads/.
 *
 * Start by hand: java -cp <classes with gson> site.SiteServer [port] [data file]
 */
package site;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SiteServer implements HttpHandler {
    public static final String POSTS_PATH = "/wp-json/wp/v2/posts";
    public static final String UPLOADS_PATH = "/wp-content/uploads/";
    public static final Path DEFAULT_DATA = Paths.get("stubs/site/posts.json");

    private final JsonObject data;
    private final Path uploads;
    private final String baseUrl;

    /** The posts route of the site at baseUrl, from the data file. */
    public SiteServer(Path dataFile, String baseUrl) throws IOException {
        this.data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        this.uploads = dataFile.toAbsolutePath().getParent().resolve("uploads");
        this.baseUrl = baseUrl;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. Its base URL ends in "/". */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SiteServer site = new SiteServer(dataFile, baseUrl(server));
        server.createContext(POSTS_PATH, site);
        server.createContext(UPLOADS_PATH, site::upload);
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("WordPress stand-in at " + baseUrl(server));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        List<JsonObject> posts = new ArrayList<>();
        for (var element : data.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            if (matches(post, query)) {
                posts.add(post);
            }
        }
        // Always newest first; the orderby and order parameters that WordPress honours are ignored
        // here.
        posts.sort(Comparator.comparing((JsonObject p) -> p.get("date").getAsString()).reversed());

        // per_page is taken as given, while WordPress rejects values outside 1 to 100 with 400.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int totalPages = (posts.size() + perPage - 1) / perPage;
        if (page > totalPages && !posts.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "rest_post_invalid_page_number");
            error.addProperty("message", "The page number requested is larger than the number of pages available.");
            send(exchange, 400, error.toString());
            return;
        }
        JsonArray answer = new JsonArray();
        posts.stream().skip((long) (page - 1) * perPage).limit(perPage)
                .forEach(post -> answer.add(render(post, query.containsKey("_embed"))));
        // Unlike WordPress, the answer carries no X-WP-Total or X-WP-TotalPages headers.
        send(exchange, 200, answer.toString());
    }

    private static boolean matches(JsonObject post, Map<String, String> query) {
        if (query.containsKey("categories")) {
            List<String> wanted = Arrays.asList(query.get("categories").split(","));
            boolean inCategory = false;
            for (var category : post.getAsJsonArray("categories")) {
                inCategory |= wanted.contains(category.getAsString());
            }
            if (!inCategory) {
                return false;
            }
        }
        if (query.containsKey("sticky")
                && Boolean.parseBoolean(query.get("sticky")) != post.get("sticky").getAsBoolean()) {
            return false;
        }
        if (query.containsKey("include")
                && !Arrays.asList(query.get("include").split(",")).contains(post.get("id").getAsString())) {
            return false;
        }
        // The whole term is matched as one case-insensitive substring of title or content, while
        // WordPress splits it into words and also searches the excerpt.
        if (query.containsKey("search")) {
            String term = query.get("search").toLowerCase(Locale.ROOT);
            return post.get("title").getAsString().toLowerCase(Locale.ROOT).contains(term)
                    || post.get("content").getAsString().toLowerCase(Locale.ROOT).contains(term);
        }
        return true;
    }

    /** The post as WordPress renders it. */
    private JsonObject render(JsonObject post, boolean embed) {
        // Gives only these fields, far fewer than a WordPress post, which also has slug, excerpt,
        // author and more.
        JsonObject out = new JsonObject();
        int id = post.get("id").getAsInt();
        out.addProperty("id", id);
        out.addProperty("date", post.get("date").getAsString());
        out.addProperty("link", baseUrl + "?p=" + id);
        out.add("title", rendered(post.get("title").getAsString()));
        out.add("content", rendered("<p>" + post.get("content").getAsString() + "</p>"));
        out.add("categories", post.get("categories"));
        out.add("sticky", post.get("sticky"));
        if (embed) {
            JsonObject embedded = new JsonObject();
            if (post.has("image")) {
                JsonObject media = new JsonObject();
                media.addProperty("source_url", baseUrl + UPLOADS_PATH.substring(1) + post.get("image").getAsString());
                JsonArray featured = new JsonArray();
                featured.add(media);
                embedded.add("wp:featuredmedia", featured);
            }
            JsonArray terms = new JsonArray();
            for (var category : data.getAsJsonArray("categories")) {
                if (post.getAsJsonArray("categories").contains(category.getAsJsonObject().get("id"))) {
                    JsonObject term = category.getAsJsonObject().deepCopy();
                    term.addProperty("taxonomy", "category");
                    terms.add(term);
                }
            }
            // Only a categories group is embedded, while WordPress adds tags as a second wp:term
            // group and embeds the author too.
            JsonArray termGroups = new JsonArray();
            termGroups.add(terms);
            embedded.add("wp:term", termGroups);
            out.add("_embedded", embedded);
        }
        return out;
    }

    private static JsonObject rendered(String html) {
        JsonObject object = new JsonObject();
        object.addProperty("rendered", html);
        return object;
    }

    private void upload(HttpExchange exchange) throws IOException {
        Path file = uploads.resolve(exchange.getRequestURI().getPath().substring(UPLOADS_PATH.length())).normalize();
        if (!file.startsWith(uploads) || !Files.isRegularFile(file)) {
            send(exchange, 404, "{}");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        // Every upload is sent as image/png, whatever its file type.
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
