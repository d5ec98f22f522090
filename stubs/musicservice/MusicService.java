// Stand-in for the remote music service: a small HTTP server on 127.0.0.1 over a catalogue folder.
// Catalogue: audio files "<title>.<mp3|m4a|ogg|opus|webm>"; stubs/catalogue has four 1-second tones.
/*
 *   GET /search?q=TEXT  {"items":[{"id","title","uploader","thumbnail"}]}: titles containing TEXT
 *                       in any case, one item per title; other parameters (filter, sort) are ignored
 *   GET /items/ID       {"id","title","streams":[{"format","url"}]}: one stream per file of the
 *                       title, in file name order; format is the extension in capitals
 *   GET /files/NAME     the file's bytes (GET or HEAD)
 * An unknown item or file answers 404 with {"error": "..."}. Paths and values are URL-encoded.
 */
package musicservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The music service; start it with {@link #start(File)}. */
public final class MusicService {
    private static final String UPLOADER = "Local catalogue";

    /** Content types by file extension; other files of the catalogue are not served. */
    private static final Map<String, String> TYPES = Map.of(
            "mp3", "audio/mpeg", "m4a", "audio/mp4", "ogg", "audio/ogg",
            "opus", "audio/ogg", "webm", "audio/webm");

    private final File catalogue;
    private final HttpServer server;
    private final ExecutorService executor;

    private MusicService(File catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "music-service");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/search", json(this::search));
        server.createContext("/items/", json(this::item));
        server.createContext("/files/", this::file);
    }

    /** Serves catalogue on a free port of 127.0.0.1. */
    public static MusicService start(File catalogue) throws IOException {
        if (!catalogue.isDirectory()) {
            throw new FileNotFoundException("no catalogue folder: " + catalogue);
        }
        MusicService service = new MusicService(catalogue);
        service.server.start();
        return service;
    }

    /** The service's URL, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private JSONObject search(HttpExchange exchange) throws JSONException, IOException {
        String text = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("q=")) {
                text = decode(pair.substring(2));
            }
        }
        String wanted = text.toLowerCase(Locale.ROOT);
        JSONArray items = new JSONArray();
        for (String title : titles().keySet()) {
            if (title.toLowerCase(Locale.ROOT).contains(wanted)) {
                items.put(new JSONObject().put("id", title).put("title", title)
                        .put("uploader", UPLOADER).put("thumbnail", ""));
            }
        }
        return new JSONObject().put("items", items);
    }

    private JSONObject item(HttpExchange exchange) throws JSONException, IOException {
        String id = decode(exchange.getRequestURI().getRawPath().substring("/items/".length()));
        List<File> files = titles().get(id);
        if (files == null) {
            return null;
        }
        JSONArray streams = new JSONArray();
        for (File file : files) {
            streams.put(new JSONObject().put("format", extension(file).toUpperCase(Locale.ROOT))
                    .put("url", url() + "/files/" + encode(file.getName())));
        }
        return new JSONObject().put("id", id).put("title", id).put("streams", streams);
    }

    private void file(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = decode(exchange.getRequestURI().getRawPath().substring("/files/".length()));
            File file = null;
            for (List<File> files : titles().values()) {
                for (File candidate : files) {
                    if (candidate.getName().equals(name)) {
                        file = candidate;
                    }
                }
            }
            if (file == null) {
                sendJson(exchange, 404, notFound("file " + name));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", TYPES.get(extension(file)));
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", Long.toString(file.length()));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream body = exchange.getResponseBody()) {
                Files.copy(file.toPath(), body);
            }
        }
    }

    /** The served audio files grouped by title (file name without extension), in title order. */
    private TreeMap<String, List<File>> titles() {
        TreeMap<String, List<File>> titles = new TreeMap<>();
        File[] files = catalogue.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (file.isFile() && dot > 0 && TYPES.containsKey(extension(file))) {
                    titles.computeIfAbsent(name.substring(0, dot), t -> new ArrayList<>()).add(file);
                }
            }
        }
        for (List<File> group : titles.values()) {
            group.sort((x, y) -> x.getName().compareTo(y.getName()));
        }
        return titles;
    }

    /** Answers with the JSON object that page gives; none (null) answers 404. */
    private static HttpHandler json(JsonPage page) {
        return exchange -> {
            try (exchange) {
                JSONObject answer = page.answer(exchange);
                if (answer == null) {
                    sendJson(exchange, 404, notFound(exchange.getRequestURI().getPath()));
                } else {
                    sendJson(exchange, 200, answer.toString());
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        };
    }

    private interface JsonPage {
        JSONObject answer(HttpExchange exchange) throws JSONException, IOException;
    }

    private static String notFound(String what) {
        return "{\"error\":" + JSONObject.quote("not found: " + what) + "}";
    }

    private static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Decodes a URL-encoded text; malformed text stays as it is (and so names nothing). */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
