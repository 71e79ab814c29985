// Stand-in for the calendar, gallery and video services, which cannot be reached here: a small HTTP
// server on loopback that answers the fetchers' requests from the files of the folder it is started
// with (events.json, gallery.json, videos/<channelId>.json) and serves any other file of that folder,
// such as the photos and thumbnails. In the JSON it serves, {{base}} stands for its own address.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class LocalServices {

    private final File folder;
    private final HttpServer server;

    private LocalServices(File folder) throws IOException {
        this.folder = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts the server on a free loopback port, answering from the given folder. */
    public static LocalServices start(File folder) throws IOException {
        return new LocalServices(folder);
    }

    /** The base URL to point the app's services at (the zenravik.services.url property). */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            query.put(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? "" : pair.substring(equals + 1));
        }
        byte[] body;
        if (path.matches("/calendar/v3/calendars/[^/]+/events")) {
            // Every event in events.json is returned whatever the request asks, unlike the Google
            // Calendar API, whose events list applies parameters such as timeMin, maxResults and
            // orderBy and needs a key or token.
            body = json(new File(folder, "events.json"), -1);
        } else if (path.equals("/youtube/v3/search")) {
            // Only channelId and maxResults are read, and a request without maxResults fails in
            // parseInt, where the YouTube Data API defaults to five results; order, pageToken and
            // the key are ignored.
            body = json(new File(folder, "videos/" + query.get("channelId") + ".json"), Integer.parseInt(query.get("maxResults")));
        } else {
            File file = new File(folder, path).getCanonicalFile();
            body = !file.toPath().startsWith(folder.toPath()) ? null
                    : file.getName().endsWith(".json") ? json(file, -1) : read(file);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /** The file's JSON with {{base}} filled in, and at most maxItems of its items when that is not -1. */
    private byte[] json(File file, int maxItems) throws IOException {
        byte[] bytes = read(file);
        if (bytes == null) {
            return null;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).replace("{{base}}", url());
        if (maxItems >= 0) {
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            JsonArray items = answer.getAsJsonArray("items");
            while (items.size() > maxItems) {
                items.remove(items.size() - 1);
            }
            text = answer.toString();
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
