/*
 * Stand-in for the app's server, which cannot be had: a plain HTTP server on 127.0.0.1 that answers
 * the endpoints of the app's Retrofit interfaces in the envelope BaseModel reads, plus img-upload,
 * audio-upload, audio-download, img/<name> and the ID-card OCR call (idCardAuto). It keeps what the
 * app posts in memory (Store). Runs only in the tests' JVM and from the start command, never in the app.
 * This class is the HTTP plumbing: request parsing (query, form, multipart, JSON) and replies.
 */
package com.syvania.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;

    private Backend(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        final Store store = new Store(loadData());
        final Backend backend = new Backend(server, executor, store);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.serve(exchange);
            }
        });
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Test hook, read-only: a copy of everything the stand-in holds (users, demands, offers, projects, ...). */
    public JsonObject store() {
        return store.snapshot();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port);
        System.out.println(backend.baseUrl());
    }

    /** data.json from stubs/backend/ under the working directory, else from the classpath root. */
    private static JsonObject loadData() throws IOException {
        File file = new File("stubs/backend/data.json");
        InputStream in = file.isFile() ? new FileInputStream(file) : Backend.class.getResourceAsStream("/data.json");
        if (in == null) {
            throw new IOException("stubs/backend/data.json not found");
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (type.contains("json") && body.length > 0) {
                for (Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
            reply = store.handle(path, params, files, baseUrl());
        } catch (RuntimeException e) {
            reply = Store.fail("请求无法处理：" + e);
        }
        int status = 200;
        String contentType;
        byte[] out;
        if (reply instanceof JsonElement) {
            contentType = "application/json; charset=utf-8";
            out = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
        } else if (reply instanceof String) {
            contentType = "text/plain; charset=utf-8";
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
        } else if (reply instanceof byte[]) {
            contentType = "application/octet-stream";
            out = (byte[]) reply;
        } else {
            status = 404;
            contentType = "text/plain; charset=utf-8";
            out = "not found".getBytes(StandardCharsets.UTF_8);
        }
        // A Content-Type is always sent: the app's logging interceptor dereferences it.
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Minimal multipart/form-data: text parts go to params, parts with a filename to files (by part name), their filename to params["<name>.filename"]. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int pos = raw.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int next = raw.indexOf("\r\n" + boundary, start);
            if (next < 0) {
                break;
            }
            String part = raw.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                byte[] value = part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (filename != null) {
                    files.put(name, value);
                    params.put(name + ".filename", filename);
                } else if (name != null) {
                    params.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(key + "=")) {
                    return item.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }
}
