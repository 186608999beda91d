// Stand-in for the app's backend (RetrofitManager's base URL), written for tests and the start command.
// An in-process HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that answers every
// endpoint the app's services declare from an in-memory store seeded by seed.json (see Backend).
//   StubServer server = StubServer.start(0);   // 0 = a free port
//   server.url();                              // "http://127.0.0.1:PORT/", the app's base URL
//   server.stop();
// Run alone: java -cp <classes>:<gson.jar> stub.server.StubServer [port]
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private StubServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts a server with a fresh store on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            StubServer server = new StubServer(http, pool, new Backend(url, loadSeed()));
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app is pointed at, with the trailing slash. */
    public String url() {
        return backend.base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code "sent" (printed) to a phone number, or null; for tests. */
    public String verifyCode(String mobile) {
        synchronized (backend) {
            String[] sent = backend.codes.get(mobile);
            return sent == null ? null : sent[0];
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening at " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** seed.json from the class path, else from stubs/stub/server/ under the working directory. */
    static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub/server/seed.json");
        if (in == null) {
            File f = new File("stubs/stub/server/seed.json");
            if (!f.isFile()) throw new IOException("seed.json not found on the class path nor at " + f.getAbsolutePath());
            in = Files.newInputStream(f.toPath());
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.substring(n.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": case "m4v": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mp3": return "audio/mpeg";
            case "aac": return "audio/aac";
            case "amr": return "audio/amr";
            case "wav": return "audio/wav";
            case "m4a": return "audio/mp4";
            case "html": return "text/html; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                Backend.FileRec f;
                synchronized (backend) {
                    f = backend.fileByUrl(path);
                }
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
                else send(ex, 200, mime(f.name), f.data, null);
                return;
            }
            String page = backend.pages.get(path.substring(1));
            if (page != null) {
                send(ex, 200, mime(path), page.getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            String key = method + " " + path;
            Backend.H h = backend.routes.get(key);
            boolean download = path.startsWith(Backend.API + "download/");
            JsonObject env = new JsonObject();
            int status = 200;
            if (h == null) {
                env.addProperty("code", Backend.FAIL);
                env.addProperty("msg", "接口不存在: " + key);
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            Backend.Req req = new Backend.Req();
            req.method = method;
            req.path = path;
            req.q = query(ex.getRequestURI().getRawQuery());
            req.raw = raw;
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Object out;
            synchronized (backend) {
                try {
                    req.user = backend.userOf(ex.getRequestHeaders().getFirst("Authorization"));
                    if (req.user == null && !backend.open.contains(key)) {
                        throw new Backend.Fail(Backend.TOKEN, "登录已过期，请重新登录", null, 401);
                    }
                    req.body = body(method, req.contentType, raw);
                    out = h.run(req);
                } catch (Backend.Fail f) {
                    out = null;
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                    if (f.tips != null) {
                        env.add("data", new JsonObject());
                        env.add("sensitiveWordsTipMap", f.tips);
                    }
                    status = download ? f.status : 200;
                }
            }
            if (out instanceof Backend.Raw) {
                Backend.Raw r = (Backend.Raw) out;
                send(ex, 200, r.type, r.bytes, r.name);
                return;
            }
            if (out != null) {
                env.addProperty("code", Backend.OK);
                env.addProperty("msg", "操作成功");
                if (out instanceof Backend.Env) {
                    for (Map.Entry<String, JsonElement> e : ((Backend.Env) out).root.entrySet()) env.add(e.getKey(), e.getValue());
                } else {
                    env.add("data", (JsonElement) out);
                }
            }
            send(ex, status, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("code", "500");
            env.addProperty("msg", "服务器内部错误: " + e);
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    /** A POST body as JSON, whatever the Content-Type parameters say; multipart and empty bodies give {}. */
    private static JsonObject body(String method, String contentType, byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (!method.equals("POST") || text.isEmpty() || (contentType != null && contentType.startsWith("multipart/"))) {
            return new JsonObject();
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            JsonElement e = GSON.fromJson(reader, JsonElement.class);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Backend.Fail("请求参数格式错误");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is left out
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, String fileName) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (fileName != null) {
            ex.getResponseHeaders().set("Content-Disposition",
                    "attachment; filename*=UTF-8''" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
        }
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
