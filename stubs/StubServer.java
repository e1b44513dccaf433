// Stand-in for the app's servers, which can't be had here: DiariosApi over HTTPS on 127.0.0.1:443
// (paperhost.example) and BreakingNewsApi over HTTP on 127.0.0.1:80 (breakingnews.newsvendor.example),
// answering from a JSON data file. Prints a line per request. stubs/run starts it:
// java -cp CLASSPATH_WITH_GSON stubs/StubServer.java DATA.json KEYSTORE.p12 PASSWORD

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static JsonObject data;

    interface Route {
        JsonElement answer(String path, Map<String, String> query);
    }

    public static void main(String[] args) throws Exception {
        data = JsonParser.parseString(Files.readString(Path.of(args[0]))).getAsJsonObject();
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(args[1]))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/dinamic/diarios-arg/configV3/a/", exchange -> serve(exchange, StubServer::diarios));
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/api/", exchange -> serve(exchange, StubServer::breakingNews));
        http.start();
    }

    static JsonElement diarios(String path, Map<String, String> query) {
        switch (path) {
            case "configuracion":
                return data.get("configuracion");
            case "estantes":
            case "idiomas":
            case "diarios":
                return wrap(path, data.get(path));
            case "marquesina":
                return wrap("marquesinas", select(data.getAsJsonArray("marquesinas"), query, "version"));
            case "marquesina/textos":
                JsonArray textos = new JsonArray();
                select(data.getAsJsonArray("textos"), query, "src", "cat").forEach(entry -> {
                    JsonObject texto = entry.getAsJsonObject();
                    if (texto.getAsJsonObject("queries").entrySet().stream()
                            .allMatch(q -> q.getValue().getAsString().equals(query.get(q.getKey())))) {
                        textos.addAll(texto.getAsJsonArray("textos"));
                    }
                });
                return wrap("textos", textos);
            case "clima":
                if (!query.containsKey("lat") || !query.containsKey("lng")) {
                    throw new IllegalArgumentException("lat and lng are required");
                }
                double lat = Double.parseDouble(query.get("lat"));
                double lng = Double.parseDouble(query.get("lng"));
                return stream(data.getAsJsonArray("clima")).min(Comparator.comparingDouble(place ->
                        Math.pow(number(place, "lat") - lat, 2) + Math.pow(number(place, "lng") - lng, 2))).orElse(null);
            default:
                return null;
        }
    }

    static JsonElement breakingNews(String path, Map<String, String> query) {
        switch (path) {
            case "categories":
                JsonElement categories = data.getAsJsonObject("categories").get(query.get("country"));
                return wrap("data", categories == null ? new JsonArray() : categories);
            case "posts":
                JsonArray posts = new JsonArray();
                stream(select(data.getAsJsonArray("posts"), query, "source", "sourceType", "cat"))
                        .sorted(Comparator.comparing((JsonObject post) -> post.get("date").getAsString()).reversed())
                        .limit(Integer.parseInt(query.get("maxPosts")))
                        .forEach(posts::add);
                return wrap("data", posts);
            default:
                return null;
        }
    }

    /** The entries whose given fields equal the request's parameters of the same names. */
    static JsonArray select(JsonArray entries, Map<String, String> query, String... fields) {
        JsonArray selected = new JsonArray();
        stream(entries).filter(entry -> Arrays.stream(fields)
                .allMatch(field -> entry.get(field).getAsString().equals(query.get(field)))).forEach(selected::add);
        return selected;
    }

    static Stream<JsonObject> stream(JsonArray entries) {
        return StreamSupport.stream(entries.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static double number(JsonObject entry, String field) {
        return entry.get(field).getAsDouble();
    }

    static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    static void serve(HttpExchange exchange, Route route) throws IOException {
        URI uri = exchange.getRequestURI();
        System.out.println(exchange.getRequestMethod() + " " + uri + " Cache-Control: "
                + exchange.getRequestHeaders().getFirst("Cache-Control"));
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], UTF_8) : "");
            }
        }
        int status = 200;
        JsonElement body;
        try {
            body = route.answer(uri.getPath().substring(exchange.getHttpContext().getPath().length()), query);
            if (body == null) {
                status = 404;
                body = wrap("error", new JsonPrimitive("unknown path " + uri.getPath()));
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = wrap("error", new JsonPrimitive(String.valueOf(e.getMessage())));
        }
        byte[] bytes = body.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
