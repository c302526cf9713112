/*
 * Stand-in for the backend of com.sytera.wow (the ERP server behind data/net/ApiImpl), which is not
 * rebuilt. An in-process HTTP server (JDK com.sun.net.httpserver and Gson) that does what the route
 * table (stubs/server/routes.txt) says for each endpoint path, on collections loaded from a seed
 * folder (one JSON file per collection). It chooses no reply by itself: what it returns was seeded
 * or posted. Every request is kept in order for tests to read.
 */
package com.sytera.wow.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The constructors load the route table, the seed collections and the seed files, and start must
 * come before baseUrl. Each request is logged, then matched by path: the file-read path returns
 * stored bytes, and any other path runs every route line whose when= conditions hold, with query
 * parameters filling only fields missing from the JSON body. When several lines apply, each one
 * changes the store but only the last reply is sent. New recids continue from the highest numeric
 * recid in the seed. All shared state is read and changed under the instance lock, and the
 * accessors for tests return copies of the lists.
 */
public class StubServer {
    /** The start's route table and seed, relative to the project directory. */
    public static final File DEFAULT_ROUTES = new File("stubs/server/routes.txt");
    public static final File DEFAULT_SEED = new File("stubs/server/seed");

    public static final int OK = 1001;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] DATE_INPUTS = {DATE_FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "MMM d, yyyy"};

    private final Gson gson = new Gson();
    private final Map<String, List<Route>> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final List<Received> received = new ArrayList<>();
    private final Random random = new Random();
    private long lastRecid;
    private HttpServer server;

    /** One request the server received, in arrival order. */
    public static class Received {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] bytes;

        Received(String method, String path, String query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
        }

        public String body() {
            return new String(bytes, UTF8);
        }

        /** The body as a JSON object (empty when the body is not one). */
        public JsonObject json() {
            return parseObject(body());
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body();
        }
    }

    /** One line of the route table. */
    private static class Route {
        String path;
        String op;
        String collection;
        final Map<String, String> opts = new LinkedHashMap<>();

        String opt(String name) {
            return opts.get(name);
        }

        List<String> list(String name) {
            List<String> result = new ArrayList<>();
            String value = opts.get(name);
            if (value != null) {
                for (String part : value.split(",")) {
                    if (part.length() > 0) {
                        result.add(part);
                    }
                }
            }
            return result;
        }
    }

    public StubServer(File seedDir) throws IOException {
        this(DEFAULT_ROUTES, seedDir);
    }

    public StubServer(File routesFile, File seedDir) throws IOException {
        loadRoutes(routesFile);
        loadSeed(seedDir);
        loadSeedFiles(seedDir);
    }

    /** Starts on 127.0.0.1 and the given port (0 = any free one). */
    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** For example http://127.0.0.1:18080, the value for the wow.server setting. */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized List<Received> requests() {
        return new ArrayList<>(received);
    }

    /** The last request to the path, or null. */
    public synchronized Received lastRequest(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) {
                return received.get(i);
            }
        }
        return null;
    }

    public synchronized void clearRequests() {
        received.clear();
    }

    /** The last sms code handed out for the mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A copy of the records of a collection, as stored. */
    public synchronized List<JsonObject> collection(String name) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records(name)) {
            result.add(record.deepCopy());
        }
        return result;
    }

    /** The bytes of an uploaded file, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- loading

    private void loadRoutes(File file) throws IOException {
        for (String line : readText(file).split("\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+");
            Route route = new Route();
            route.path = parts[0];
            route.op = parts[1];
            route.collection = parts.length > 2 ? parts[2] : "-";
            for (int i = 3; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq < 0) {
                    route.opts.put(parts[i], "");
                } else {
                    route.opts.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
            }
            List<Route> list = routes.get(route.path);
            if (list == null) {
                list = new ArrayList<>();
                routes.put(route.path, list);
            }
            list.add(route);
        }
    }

    private void loadSeed(File dir) throws IOException {
        File[] seedFiles = dir == null ? null : dir.listFiles();
        if (seedFiles == null) {
            return;
        }
        for (File file : seedFiles) {
            String name = file.getName();
            if (!name.endsWith(".json")) {
                continue;
            }
            // Gson reads leniently, so the "//" line at the top of each seed file is skipped.
            JsonElement content = gson.fromJson(readText(file), JsonElement.class);
            List<JsonObject> list = records(name.substring(0, name.length() - 5));
            if (content != null && content.isJsonArray()) {
                for (JsonElement element : content.getAsJsonArray()) {
                    list.add(element.getAsJsonObject());
                }
            } else if (content != null && content.isJsonObject()) {
                list.add(content.getAsJsonObject());
            }
            for (JsonObject record : list) {
                String recid = text(record.get("recid"));
                if (recid != null && recid.matches("\\d+")) {
                    lastRecid = Math.max(lastRecid, Long.parseLong(recid));
                }
            }
        }
    }

    /** The files of the seed's files/ folder, served by GET /filestor/readfile/v1 under their names. */
    private void loadSeedFiles(File dir) throws IOException {
        File[] seedFiles = dir == null ? null : new File(dir, "files").listFiles();
        if (seedFiles == null) {
            return;
        }
        for (File file : seedFiles) {
            files.put(file.getName(), readAll(new FileInputStream(file)));
        }
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(name, list);
        }
        return list;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                received.add(new Received(exchange.getRequestMethod(), path, query, body));
                if (path.equals("/filestor/readfile/v1")) {
                    byte[] bytes = files.get(queryParams(query).get("filename"));
                    if (bytes == null) {
                        send(exchange, 404, "text/plain", "no such file".getBytes(UTF8));
                    } else {
                        send(exchange, 200, "application/octet-stream", bytes);
                    }
                    return;
                }
                List<Route> lines = routes.get(path);
                if (lines == null) {
                    send(exchange, 404, "text/plain", ("no route for " + path).getBytes(UTF8));
                    return;
                }
                JsonObject request = requestJson(body, contentType);
                for (Map.Entry<String, String> param : queryParams(query).entrySet()) {
                    if (!request.has(param.getKey())) {
                        request.addProperty(param.getKey(), param.getValue());
                    }
                }
                JsonObject reply = null;
                for (Route route : lines) {
                    if (applies(route, request)) {
                        reply = handle(route, request, body, contentType);
                    }
                }
                if (reply == null) {
                    reply = reply(-1, "no route line applies");
                }
                if (!reply.has("data")) {
                    reply.add("data", new JsonArray());
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The JSON body; a form body is searched for a field holding JSON. */
    private static JsonObject requestJson(byte[] body, String contentType) {
        String text = new String(body, UTF8).trim();
        if (contentType != null && contentType.startsWith("multipart/")) {
            return new JsonObject();
        }
        if (!text.startsWith("{") && text.contains("=")) {
            for (String value : queryParams(text).values()) {
                if (value.trim().startsWith("{")) {
                    return parseObject(value);
                }
            }
        }
        return parseObject(text);
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement element = new Gson().fromJson(text, JsonElement.class);
            if (element != null && element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        return new JsonObject();
    }

    private static Map<String, String> queryParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    // ---- operations

    private boolean applies(Route route, JsonObject request) {
        for (String condition : route.list("when")) {
            int colon = condition.indexOf(':');
            String value = text(get(request, condition.substring(0, colon)));
            if (value == null) {
                value = "";
            }
            String wanted = condition.substring(colon + 1);
            boolean negate = wanted.startsWith("!");
            if (negate) {
                wanted = wanted.substring(1);
            }
            if (wanted.equals(value) == negate) {
                return false;
            }
        }
        return true;
    }

    private JsonObject handle(Route route, JsonObject request, byte[] body, String contentType) {
        String op = route.op;
        String codeField = route.opt("scode");
        if (codeField != null) {
            for (Map.Entry<String, String> entry : smsCodes.entrySet()) {
                if (entry.getValue().equals(text(request.get("scode")))) {
                    request.addProperty(codeField, entry.getKey());
                }
            }
        }
        if (op.equals("add")) {
            return add(route, request);
        } else if (op.equals("mod")) {
            return mod(route, request);
        } else if (op.equals("del")) {
            return del(route, request);
        } else if (op.equals("list")) {
            return list(route, request);
        } else if (op.equals("detail")) {
            return detail(route, request);
        } else if (op.equals("login")) {
            return login(route, request);
        } else if (op.equals("sms")) {
            return sms(route, request);
        } else if (op.equals("upload")) {
            return upload(route, request, body, contentType);
        }
        throw new IllegalArgumentException("unknown op " + op + " for " + route.path);
    }

    /** The items a write applies to: the elements of the array named by items=, each over the request's plain fields. */
    private List<JsonObject> items(Route route, JsonObject request) {
        List<JsonObject> result = new ArrayList<>();
        String field = route.opt("items");
        if (field == null || !request.has(field) || !request.get(field).isJsonArray()) {
            result.add(request.deepCopy());
            return result;
        }
        for (JsonElement element : request.getAsJsonArray(field)) {
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    item.add(entry.getKey(), entry.getValue());
                }
            }
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    item.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }
            result.add(item);
        }
        return result;
    }

    private JsonObject add(Route route, JsonObject request) {
        JsonObject last = new JsonObject();
        for (JsonObject record : items(route, request)) {
            record.addProperty("recid", ++lastRecid);
            String recdate = normalizeDate(text(record.get("recdate")));
            record.addProperty("recdate", recdate != null ? recdate : now());
            normalizeDates(route, record);
            assign(route, record, request, null);
            records(route.collection).add(record);
            last = record;
        }
        return echo(reply(OK, "成功"), last);
    }

    private JsonObject mod(Route route, JsonObject request) {
        JsonObject first = null;
        for (JsonObject item : items(route, request)) {
            List<JsonObject> matches = find(route.collection, route.list("key"), item, true);
            if (matches.isEmpty() && route.opts.containsKey("upsert") && hasAll(item, route.list("key"))) {
                JsonObject record = item.deepCopy();
                record.addProperty("recid", ++lastRecid);
                String recdate = normalizeDate(text(record.get("recdate")));
                record.addProperty("recdate", recdate != null ? recdate : now());
                matches.add(record);
                records(route.collection).add(record);
            }
            for (JsonObject record : matches) {
                if (!route.opts.containsKey("only")) {
                    for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
                        record.add(entry.getKey(), entry.getValue().deepCopy());
                    }
                    String recdate = normalizeDate(text(record.get("recdate")));
                    if (recdate != null) {
                        record.addProperty("recdate", recdate);
                    }
                }
                assign(route, record, item, null);
                normalizeDates(route, record);
                if (first == null) {
                    first = record;
                }
            }
        }
        if (first == null) {
            return reply(-1, "记录不存在");
        }
        return echo(reply(OK, "成功"), first);
    }

    private JsonObject del(Route route, JsonObject request) {
        int removed = 0;
        for (JsonObject item : items(route, request)) {
            List<JsonObject> matches = find(route.collection, route.list("key"), item, true);
            records(route.collection).removeAll(matches);
            removed += matches.size();
        }
        return removed > 0 ? reply(OK, "成功") : reply(-1, "记录不存在");
    }

    private JsonObject list(Route route, JsonObject request) {
        List<JsonObject> found = find(route.collection, route.list("filter"), request, false);
        if (!route.opts.containsKey("stored")) {
            sortByRecidDescending(found);
        }
        found = page(found, request);
        if (route.opt("up") != null && found.size() == 1) {
            found = higherChain(route, found.get(0));
        }
        JsonArray array = new JsonArray();
        for (JsonObject record : found) {
            array.add(join(route, record.deepCopy()));
        }
        JsonObject reply = reply(OK, "成功");
        reply.addProperty("count", array.size());
        String as = route.opt("as");
        reply.add(as == null ? "data" : as, array);
        for (String field : route.list("echo")) {
            if (request.has(field)) {
                reply.add(field, request.get(field).deepCopy());
            }
        }
        return reply;
    }

    /** up=f>g: the record and, before it, each record whose g is the f of the one below it, the top first. */
    private List<JsonObject> higherChain(Route route, JsonObject record) {
        String[] fields = route.opt("up").split(">");
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject current = record; current != null && !chain.contains(current); ) {
            chain.add(0, current);
            String wanted = text(get(current, fields[0]));
            current = null;
            for (JsonObject other : records(route.collection)) {
                if (wanted != null && wanted.equals(text(get(other, fields[1])))) {
                    current = other;
                }
            }
        }
        return chain;
    }

    private JsonObject detail(Route route, JsonObject request) {
        List<JsonObject> found = find(route.collection, route.list("key"), request, false);
        sortByRecidDescending(found);
        JsonObject reply = reply(OK, "成功");
        String as = route.opt("as");
        if (".".equals(as)) {
            return found.isEmpty() ? reply : echo(reply, join(route, found.get(0).deepCopy()));
        }
        JsonArray array = new JsonArray();
        if (!found.isEmpty()) {
            array.add(join(route, found.get(0).deepCopy()));
        }
        reply.addProperty("count", array.size());
        reply.add(as == null ? "data" : as, array);
        return reply;
    }

    private JsonObject login(Route route, JsonObject request) {
        String id = text(request.get("account"));
        if (id == null || id.length() == 0) {
            id = text(request.get("mobile"));
        }
        String password = text(request.get("password"));
        for (JsonObject user : records(route.collection)) {
            boolean known = id != null && (id.equals(text(user.get("account"))) || id.equals(text(user.get("mobile"))));
            if (known && password != null && password.equals(text(user.get("password")))) {
                JsonObject item = user.deepCopy();
                item.remove("password");
                JsonArray data = new JsonArray();
                data.add(item);
                JsonObject reply = reply(OK, "登录成功");
                reply.addProperty("count", 1);
                reply.add("data", data);
                return reply;
            }
        }
        return reply(-1, "用户名或密码错误");
    }

    private JsonObject sms(Route route, JsonObject request) {
        if ("acquire".equals(route.opt("mode"))) {
            String mobile = text(request.get("mobile"));
            String lengthText = text(request.get("length"));
            int length = lengthText != null && lengthText.matches("\\d+") ? Integer.parseInt(lengthText) : 6;
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < Math.max(1, length); i++) {
                code.append(random.nextInt(10));
            }
            smsCodes.put(mobile, code.toString());
            return reply(OK, "验证码已发送");
        }
        String scode = text(request.get("scode"));
        for (Map.Entry<String, String> entry : smsCodes.entrySet()) {
            if (entry.getValue().equals(scode)) {
                JsonObject reply = reply(OK, "成功");
                reply.addProperty("result", 1);
                for (JsonObject user : records(route.collection)) {
                    if (entry.getKey().equals(text(user.get("mobile")))) {
                        reply.add("usr_guid", user.get("usr_guid"));
                    }
                }
                return reply;
            }
        }
        JsonObject reply = reply(-1, "验证码错误");
        reply.addProperty("result", 0);
        return reply;
    }

    private JsonObject upload(Route route, JsonObject request, byte[] body, String contentType) {
        String ext = text(request.get("ext"));
        String name = UUID.randomUUID().toString().replace("-", "") + "." + (ext == null || ext.isEmpty() ? "bin" : ext);
        files.put(name, fileBytes(body, contentType));
        if (!"-".equals(route.collection)) {
            for (JsonObject record : find(route.collection, route.list("key"), request, true)) {
                assign(route, record, request, name);
            }
        }
        JsonObject reply = reply(OK, "成功");
        String as = route.opt("as");
        reply.addProperty(as == null ? "filename" : as, name);
        return reply;
    }

    /** The raw body, or the content of the first part of a multipart body. */
    private static byte[] fileBytes(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return body;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] start = ("--" + boundary).getBytes(UTF8);
        int first = indexOf(body, start, 0);
        int headersEnd = first < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(UTF8), first);
        if (headersEnd < 0) {
            return body;
        }
        int from = headersEnd + 4;
        int to = indexOf(body, ("\r\n--" + boundary).getBytes(UTF8), from);
        byte[] result = new byte[(to < 0 ? body.length : to) - from];
        System.arraycopy(body, from, result, 0, result.length);
        return result;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers

    /**
     * The records whose fields equal the request's. A spec is "field", "requestField>record.field",
     * with "!v" added when the request value v means "any". An absent or empty request value filters
     * nothing; a record without the field passes unless strict. A request array keeps the records
     * whose field is one of its values; a record field ending in "~" need only contain the request value.
     */
    private List<JsonObject> find(String collection, List<String> specs, JsonObject request, boolean strict) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records(collection)) {
            boolean match = true;
            for (String spec : specs) {
                String any = null;
                int bang = spec.indexOf('!');
                if (bang >= 0) {
                    any = spec.substring(bang + 1);
                    spec = spec.substring(0, bang);
                }
                int arrow = spec.indexOf('>');
                String requestField = arrow < 0 ? spec : spec.substring(0, arrow);
                String recordField = arrow < 0 ? spec : spec.substring(arrow + 1);
                JsonElement requested = get(request, requestField);
                if (requested != null && requested.isJsonArray() && requested.getAsJsonArray().size() > 0) {
                    if (!contains(requested.getAsJsonArray(), text(get(record, recordField)))) {
                        match = false;
                    }
                    continue;
                }
                String wanted = text(requested);
                if (wanted == null || wanted.length() == 0 || wanted.equals(any)) {
                    if (strict) {
                        match = false;
                    }
                    continue;
                }
                boolean part = recordField.endsWith("~");
                String value = text(get(record, part ? recordField.substring(0, recordField.length() - 1) : recordField));
                if (value == null ? strict : !(part ? value.contains(wanted) : value.equals(wanted))) {
                    match = false;
                }
            }
            if (match) {
                result.add(record);
            }
        }
        return result;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (value != null && value.equals(text(element))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasAll(JsonObject item, List<String> fields) {
        for (String field : fields) {
            String value = text(get(item, field));
            if (value == null || value.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Keeps the rows after the request's start_id (by recid), start_adv_id, start_cid; then maxreturn or pageno/pagesize. */
    private static List<JsonObject> page(List<JsonObject> records, JsonObject request) {
        String[][] starts = {{"start_id", "recid"}, {"start_adv_id", "adv_id"}, {"start_cid", "cid"}};
        for (String[] start : starts) {
            long after = number(request.get(start[0]));
            if (after > 0) {
                List<JsonObject> kept = new ArrayList<>();
                for (JsonObject record : records) {
                    long id = number(record.get(start[1]));
                    if (id > 0 && id < after) {
                        kept.add(record);
                    }
                }
                records = kept;
            }
        }
        long pagesize = number(request.get("pagesize"));
        if (pagesize > 0) {
            long from = Math.max(0, number(request.get("pageno")) - 1) * pagesize;
            records = records.subList((int) Math.min(from, records.size()), (int) Math.min(from + pagesize, records.size()));
        }
        long max = number(request.get("maxreturn"));
        if (max > 0 && records.size() > max) {
            records = records.subList(0, (int) max);
        }
        return new ArrayList<>(records);
    }

    private static void sortByRecidDescending(List<JsonObject> records) {
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                long x = a.has("recid") ? number(a.get("recid")) : -1;
                long y = b.has("recid") ? number(b.get("recid")) : -1;
                return x == y ? 0 : (x > y ? -1 : 1);
            }
        });
    }

    /**
     * join=field:collection:localField>foreignField puts the matching records of another collection in field;
     * field "." adds their fields to the record instead, where it has none of that name.
     */
    private JsonObject join(Route route, JsonObject record) {
        for (String spec : route.list("join")) {
            String[] parts = spec.split(":");
            String[] fields = parts[2].split(">");
            String local = text(get(record, fields[0]));
            JsonArray matches = new JsonArray();
            for (JsonObject other : records(parts[1])) {
                if (local != null && local.equals(text(get(other, fields[1])))) {
                    matches.add(other.deepCopy());
                }
            }
            if (parts[0].equals(".")) {
                for (JsonElement match : matches) {
                    for (Map.Entry<String, JsonElement> entry : match.getAsJsonObject().entrySet()) {
                        if (!record.has(entry.getKey())) {
                            record.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
            } else if (matches.size() > 0 || !record.has(parts[0])) {
                record.add(parts[0], matches);
            }
        }
        return record;
    }

    /** set=field:source,... with source now, guid, recid, recdate, filename, =literal, @lookup or a request field. */
    private void assign(Route route, JsonObject record, JsonObject request, String filename) {
        for (String spec : route.list("set")) {
            int colon = spec.indexOf(':');
            String field = spec.substring(0, colon);
            String source = spec.substring(colon + 1);
            JsonElement value;
            if (source.startsWith("=")) {
                value = gson.fromJson(source.substring(1), JsonElement.class);
            } else if (source.equals("now")) {
                value = new JsonPrimitive(now());
            } else if (source.equals("guid")) {
                value = new JsonPrimitive(UUID.randomUUID().toString().replace("-", ""));
            } else if (source.equals("recid") || source.equals("recdate")) {
                value = record.get(source);
            } else if (source.equals("filename")) {
                value = filename == null ? null : new JsonPrimitive(filename);
            } else if (source.startsWith("@")) {
                value = lookup(source.substring(1).split(":"), record);
            } else {
                value = request.get(source);
                String date = field.equals("recdate") ? normalizeDate(text(value)) : null;
                if (date != null) {
                    value = new JsonPrimitive(date);
                }
            }
            if (value != null && !value.isJsonNull()) {
                record.add(field, value.deepCopy());
            }
        }
    }

    /** @collection:localField>foreignField:field, the field of the first record of another collection that matches. */
    private JsonElement lookup(String[] spec, JsonObject record) {
        String[] fields = spec[1].split(">");
        String local = text(get(record, fields[0]));
        for (JsonObject other : records(spec[0])) {
            if (local != null && local.equals(text(get(other, fields[1])))) {
                return get(other, spec[2]);
            }
        }
        return null;
    }

    /** dates=a,b rewrites those fields to yyyy-MM-dd HH:mm:ss where they parse. */
    private static void normalizeDates(Route route, JsonObject record) {
        for (String field : route.list("dates")) {
            String date = normalizeDate(text(record.get(field)));
            if (date != null) {
                record.addProperty(field, date);
            }
        }
    }

    private static String normalizeDate(String text) {
        if (text == null) {
            return null;
        }
        text = text.replace('\u202f', ' ').replace('\u00a0', ' ').trim();
        for (String pattern : DATE_INPUTS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
            }
        }
        if (text.matches("\\d{10,}")) {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(Long.parseLong(text)));
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    private static JsonObject reply(int respnum, String respmsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respnum", respnum);
        reply.addProperty("respmsg", respmsg);
        return reply;
    }

    /** Adds the record's fields to the reply, keeping the reply's respnum and respmsg. */
    private static JsonObject echo(JsonObject reply, JsonObject record) {
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            if (!reply.has(entry.getKey())) {
                reply.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return reply;
    }

    /** A field, or a nested one with dots ("dstdata.org_guid"). */
    private static JsonElement get(JsonObject object, String path) {
        JsonElement current = object;
        for (String part : path.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(part);
        }
        return current;
    }

    /** A comparable text of a plain value: numbers without trailing zeros; null for objects, arrays and null. */
    private static String text(JsonElement element) {
        if (element == null || element instanceof JsonNull || !element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new BigDecimal(primitive.getAsString()).stripTrailingZeros().toPlainString();
        }
        return primitive.getAsString();
    }

    private static long number(JsonElement element) {
        String text = text(element);
        try {
            return text == null ? 0 : new BigDecimal(text).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String readText(File file) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(file), UTF8);
        try {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                text.append(buffer, 0, n);
            }
            return text.toString();
        } finally {
            reader.close();
        }
    }
}
