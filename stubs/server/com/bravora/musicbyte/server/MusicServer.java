// Stand-in for the app's REST server (connection/RestService.java, constant/RestConstant.java):
// answers every endpoint from catalogue.json and in-memory state, in the JSON the app's response models read.
package com.bravora.musicbyte.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicServer {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18765/musicbyte/";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static MusicServer running;

    private final String baseUrl;
    private final String basePath;
    private final HttpServer server;
    private final ExecutorService executor;

    private JsonObject catalogue;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Folder> folders = new LinkedHashMap<>();
    private final List<String[]> answers = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextId;

    private static class User {
        String id, name = "", email, password, image = "";
    }

    private static class Folder {
        String id, userId, name;
        final List<String> songIds = new ArrayList<>();
    }

    public static synchronized MusicServer start() {
        if (running == null) {
            running = new MusicServer(System.getProperty("musicbyte.base_url", DEFAULT_BASE_URL));
        }
        running.loadCatalogue();
        return running;
    }

    private MusicServer(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        URI uri = URI.create(baseUrl);
        basePath = uri.getPath();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "music-server");
            t.setDaemon(true);
            return t;
        });
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort() == -1 ? 80 : uri.getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void reset() {
        users.clear();
        folders.clear();
        answers.clear();
        pictures.clear();
        nextId = 0;
        loadCatalogue();
    }

    public void stop() {
        synchronized (MusicServer.class) {
            if (running == this) running = null;
        }
        server.stop(0);
        executor.shutdownNow();
    }

    private synchronized void loadCatalogue() {
        try (InputStream in = MusicServer.class.getResourceAsStream("/catalogue.json")) {
            String text = new String(read(in), StandardCharsets.UTF_8).replace("@BASE@", baseUrl);
            catalogue = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = read(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            String rel = path.startsWith(basePath) ? path.substring(basePath.length()) : "";
            if (rel.startsWith("media/") && "GET".equals(ex.getRequestMethod())) {
                media(ex, rel.substring("media/".length()));
                return;
            }
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> params = contentType.startsWith("multipart/")
                    ? multipart(body, contentType) : form(new String(body, StandardCharsets.UTF_8));
            String action = rel.equals("api.php") ? String.valueOf(ex.getRequestURI().getQuery()) : rel;
            JsonObject reply;
            synchronized (this) {
                reply = route(action, params);
            }
            send(ex, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String action, Map<String, String> p) {
        switch (action) {
            case "userRegister": return register(p.get("userEmail"), p.get("userPassword"));
            case "userLogin": return login(p.get("userEmail"), p.get("userPassword"));
            case "forgotPassword":
                return userByEmail(p.get("userEmail")) != null
                        ? answer(200, "A link to reset your password was sent to " + p.get("userEmail"))
                        : answer(404, "This email is not registered");
            case "updateProfile": return updateProfile(p);
            case "artistList":
            case "generList":
            case "radioList":
            case "sliderList":
            case "faqQuestion":
                return list(action);
            case "categoryList": return list("categorylist");
            case "bannerList": return banners();
            case "artistId": return songs("artistDetail", "artistId", p.get("artistId"));
            case "categoryId": return songs("categorybysonglist", "categoryId", p.get("categoryId"));
            case "generId": return songs("generDetail", "generId", p.get("generId"));
            case "searchSong": return songs("searchSong", "mp3Title", p.get("mp3Title"));
            case "folderList": return playlists(p.get("userId"), null, "folderList");
            case "addFolder": return playlists(p.get("userId"), p.get("folderName"), "result");
            case "deleteFolder": return deleteFolder(p.get("user_id"), p.get("sub_id"));
            case "addPlaylist": return addPlaylist(p.get("userId"), p.get("folderId"), p.get("songId"));
            case "getPlayList":
                return playlistSongs(p.get("userId"), p.containsKey("getPlaylist") ? p.get("getPlaylist") : p.get("subplaylistId"));
            case "deleteSinglesong": return deleteSong(p.get("user_id"), p.get("folder_id"), p.get("song_id"));
            case "question_list":
                return with(with(new JsonObject(), "response", answer(200, "Questions")), "question_name", catalogue.get("question_name"));
            case "question_answer":
                answers.add(new String[]{p.get("user_id"), p.get("qid"), p.get("answer_name")});
                return with(new JsonObject(), "response", answer(200, "Thank you for your answer"));
            default: return answer(404, "Unknown endpoint: " + action);
        }
    }

    private JsonObject register(String email, String password) {
        if (userByEmail(email) != null) return answer(400, "This email is already registered");
        User u = new User();
        u.id = String.valueOf(++nextId);
        u.email = email;
        u.password = password;
        users.put(u.id, u);
        return with(answer(200, "Registration successful"), "registerDetail", obj("userId", u.id, "userEmail", u.email));
    }

    private JsonObject login(String email, String password) {
        User u = userByEmail(email);
        if (u == null) return answer(404, "This email is not registered");
        if (!u.password.equals(password)) return answer(400, "Wrong password");
        return with(answer(200, "Login successful"), "login",
                obj("user_id", u.id, "userName", u.name, "userEmail", u.email, "userImage", u.image));
    }

    private JsonObject updateProfile(Map<String, String> p) {
        User u = users.get(p.get("userId"));
        if (u == null) return answer(404, "Unknown user");
        u.name = p.get("userName");
        u.email = p.get("userEmail");
        if (!p.getOrDefault("userPassword", "").isEmpty()) u.password = p.get("userPassword");
        if (p.containsKey("user_image")) {
            pictures.put(u.id + ".png", p.get("user_image").getBytes(StandardCharsets.ISO_8859_1));
            u.image = baseUrl + "media/" + u.id + ".png";
        }
        return with(answer(200, "Profile updated"), "updateProfile",
                obj("userName", u.name, "userEmail", u.email, "user_image", u.image));
    }

    private JsonObject banners() {
        JsonArray latest = new JsonArray();
        for (JsonElement id : catalogue.getAsJsonArray("latestSonglist")) {
            JsonObject item = song(id.getAsString());
            item.add("mp3Description", find("songs", "id", id.getAsString()).get("mp3Description"));
            latest.add(item);
        }
        return with(with(list("sliderTitle"), "songTitle", catalogue.get("songTitle")), "latestSonglist", latest);
    }

    /** Songs whose field equals the value (for mp3Title: contains it, ignoring case), as items of the list key. */
    private JsonObject songs(String key, String field, String value) {
        String v = String.valueOf(value);
        JsonArray items = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("songs")) {
            String actual = e.getAsJsonObject().get(field).getAsString();
            if (field.equals("mp3Title") ? !actual.toLowerCase().contains(v.toLowerCase()) : !actual.equals(v)) continue;
            JsonObject item = song(e.getAsJsonObject().get("id").getAsString());
            if (field.equals("artistId")) item.add("artistImage", find("artistList", "artistId", v).get("artistImage"));
            if (field.equals("generId")) {
                item.add("mp3Gener", item.remove("mp3Artist"));
                item.add("generImage", find("generList", "generId", v).get("generImage"));
            }
            items.add(item);
        }
        return with(answer(200, items.size() == 0 ? "No songs found" : "Songs"), key, items);
    }

    /** Creates a playlist when the name is not empty; answers all the user's playlists as items of the list key. */
    private JsonObject playlists(String userId, String name, String key) {
        boolean create = name != null && !name.isEmpty();
        if (create) {
            Folder f = new Folder();
            f.id = String.valueOf(++nextId);
            f.userId = userId;
            f.name = name;
            folders.put(f.id, f);
        }
        JsonArray items = new JsonArray();
        for (Folder f : folders.values()) {
            if (!f.userId.equals(userId)) continue;
            items.add(key.equals("result") ? obj("subId", f.id, "folderName", f.name, "userId", f.userId)
                    : obj("folderId", f.id, "folderName", f.name));
        }
        return with(answer(200, create ? "Playlist created" : "Playlists"), key, items);
    }

    private JsonObject deleteFolder(String userId, String folderId) {
        if (folder(userId, folderId) == null) return answer(404, "Playlist not found");
        folders.remove(folderId);
        return answer(200, "Playlist deleted");
    }

    private JsonObject addPlaylist(String userId, String folderId, String songId) {
        Folder f = folder(userId, folderId);
        if (f == null) return answer(404, "Playlist not found");
        if (find("songs", "id", songId) == null) return answer(404, "Song not found");
        if (!f.songIds.contains(songId)) f.songIds.add(songId);
        return answer(200, "Song added to " + f.name);
    }

    private JsonObject playlistSongs(String userId, String folderId) {
        Folder f = folder(userId, folderId);
        JsonArray items = new JsonArray();
        if (f != null) {
            for (String id : f.songIds) items.add(song(id));
        }
        return with(f == null ? answer(404, "Playlist not found") : answer(200, f.name), "subplaylistId", items);
    }

    private JsonObject deleteSong(String userId, String folderId, String songId) {
        Folder f = folder(userId, folderId);
        if (f == null || !f.songIds.remove(songId)) return answer(404, "Song not in playlist");
        return answer(200, "Song removed");
    }

    private Folder folder(String userId, String folderId) {
        Folder f = folderId == null ? null : folders.get(folderId);
        return f != null && f.userId.equals(userId) ? f : null;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(String.valueOf(email))) return u;
        }
        return null;
    }

    /** The common song item: id, mp3Title, mp3Url, mp3Duration, mp3Artist, mp3Image. */
    private JsonObject song(String id) {
        JsonObject s = find("songs", "id", id);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "mp3Title", "mp3Url", "mp3Duration"}) item.add(key, s.get(key));
        item.add("mp3Artist", find("artistList", "artistId", s.get("artistId").getAsString()).get("artistName"));
        item.add("mp3Image", s.get("mp3Image"));
        return item;
    }

    private JsonObject find(String listKey, String field, String value) {
        for (JsonElement e : catalogue.getAsJsonArray(listKey)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject list(String key) {
        return with(answer(200, "Success"), key, catalogue.get(key));
    }

    private static JsonObject answer(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private void media(HttpExchange ex, String name) throws IOException {
        byte[] stored;
        synchronized (this) {
            stored = pictures.get(name);
        }
        String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] bytes = stored != null ? stored : name.endsWith(".png") ? PNG
                : ("placeholder " + name).getBytes(StandardCharsets.UTF_8);
        send(ex, type, bytes);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /** Text parts are UTF-8; a non-empty file part is kept as ISO-8859-1 text (one char per byte). */
    private static Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> params = new HashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher m = name.matcher(headers);
            if (!m.find()) continue;
            if (headers.contains("filename=")) {
                if (!content.isEmpty()) params.put(m.group(1), content);
            } else {
                params.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
