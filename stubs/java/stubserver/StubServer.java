/*
 * Stand-in for the app's backend REST server, which cannot be had. A small working server (JDK HttpServer + Gson)
 * that answers every endpoint of com.prinovan.childrentracker.retrofit.ApiInterfaces, plus GET image/{id} and
 * GET banner (PNG bytes), under /api/: users with password and bearer token, children per user with sharing,
 * activities of the three types, the seven directories, a gallery of generated images and a banner switch.
 * All data is kept in memory and every answer is computed from it; errors are {"message": "..."}.
 * Alone: stubserver.StubServer [port] (default 8080). Tests: StubServer.start(0), port().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    private static final int PAGE_SIZE = 30;
    private static volatile String lastResetCode;

    private static class User {
        String email, password, resetCode;
    }

    private static class Child {
        int id;
        User owner;
        Set<User> sharedWith = new HashSet<>();
        JsonObject data;
    }

    private static class Activity {
        int id;
        String type;
        User author;
        Child child;
        JsonObject data;
    }

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Integer, Child> children = new LinkedHashMap<>();
    private final Map<Integer, Activity> activities = new LinkedHashMap<>();
    private final Set<Integer> deletedIds = new HashSet<>();
    private final Map<String, JsonArray> directories = new HashMap<>();
    private final Map<Integer, byte[]> images = new LinkedHashMap<>();
    private final byte[] bannerImage = png(320, 100, new Color(0xFF, 0xB7, 0x4D));
    private volatile boolean bannerOn = true;
    private int nextId = 1;

    private StubServer(int port) throws IOException {
        directory("feeding_type", "Грудь", "Смесь", "Сцеженное молоко", "Прикорм");
        directory("wake_period_type", "Активное", "Обычное", "Спокойное");
        directory("sleeping_preparation", "Купание", "Массаж", "Колыбельная", "Укачивание", "Белый шум");
        directory("sleeping_association", "Соска", "Грудь", "Пелёнка", "Любимая игрушка");
        norm("night_feeding_norm", new Object[][]{{0, 3, "3–4 кормления"}, {3, 6, "2–3 кормления"},
                {6, 9, "1–2 кормления"}, {9, 12, "0–1 кормление"}}, "min_age", "max_age", "night_feeding");
        norm("sleeping_norm", new Object[][]{{0, 3, 240, 480, 480, 600, 840, 1020}, {3, 6, 180, 300, 600, 660, 840, 900},
                {6, 12, 120, 180, 600, 690, 780, 840}}, "min_age", "max_age", "min_day_sleeping", "max_day_sleeping",
                "min_night_sleeping", "max_night_sleeping", "min_summary_sleeping", "max_summary_sleeping");
        norm("growth_leap", new Object[][]{{4, 6, 5, "Первый скачок", "Мир ощущений"},
                {7, 9, 8, "Второй скачок", "Мир узоров"}, {11, 12, 12, "Третий скачок", "Мир плавных переходов"},
                {14, 19, 19, "Четвёртый скачок", "Мир событий"}}, "min_age", "max_age", "peak", "name", "description");
        Color[] colors = {new Color(0x81, 0xC7, 0x84), new Color(0x64, 0xB5, 0xF6), new Color(0xF0, 0x62, 0x92),
                new Color(0xFF, 0xD5, 0x4F), new Color(0x95, 0x75, 0xCD), new Color(0x4D, 0xB6, 0xAC)};
        for (Color color : colors) {
            images.put(nextId++, png(64, 64, color));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
    }

    /** Starts a server on the loopback address; port 0 picks a free port (see port()). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at http://localhost:" + server.port() + "/api/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The reset code the server sent (logged) last, as a test reads it instead of a mailbox. */
    public static String lastResetCode() {
        return lastResetCode;
    }

    /** The banner switch: whether banner/details says is_on. */
    public void setBannerOn(boolean on) {
        bannerOn = on;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            answer = route(exchange);
        } catch (Failure f) {
            code = f.code;
            answer = message(f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            answer = message("Неверный запрос: " + e.getMessage());
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(params(body));
        }
        Integer id = null;
        for (String part : path.split("/")) {
            if (part.matches("\\d+")) {
                id = Integer.valueOf(part);
            }
        }
        String key = exchange.getRequestMethod() + " " + path.replaceAll("/\\d+", "/#");
        if (path.startsWith("auth/")) {
            return auth(key, q, body);
        }
        User user = null;
        List<String> authorization = exchange.getRequestHeaders().get("Authorization");
        for (String value : authorization != null ? authorization : new ArrayList<String>()) {
            if (value.startsWith("Bearer ") && tokens.containsKey(value.substring(7))) {
                user = tokens.get(value.substring(7));
            }
        }
        if (user == null) {
            throw new Failure(401, "Требуется вход в приложение");
        }
        switch (key) {
            case "GET child":
                final User me = user;
                return page(children.values().stream().filter(c -> c.owner == me || c.sharedWith.contains(me))
                        .map(c -> childJson(c, me)).collect(Collectors.toList()), q);
            case "POST child":
                Child created = new Child();
                created.data = childData(q);
                created.id = nextId++;
                created.owner = user;
                children.put(created.id, created);
                return childJson(created, user);
            case "POST child/#":
                Child child = child(id, user);
                child.data = childData(q);
                return childJson(child, user);
            case "DELETE child/#":
                if (!deletedIds.contains(id)) {
                    Child gone = child(id, user);
                    if (gone.owner == user) {
                        children.remove(id);
                        deletedIds.add(id);
                        activities.values().removeIf(a -> a.child == gone);
                    } else {
                        gone.sharedWith.remove(user);
                    }
                }
                return message("Ребёнок удалён");
            case "POST child/#/user":
                Child shared = child(id, user);
                User other = users.get(lower(q.get("email")));
                if (shared.owner != user) {
                    throw new Failure(403, "Открыть доступ может только владелец");
                }
                if (other == null) {
                    throw new Failure(404, "Пользователь с такой почтой не найден");
                }
                if (other != user) {
                    shared.sharedWith.add(other);
                }
                return message("Доступ открыт для " + other.email);
            case "GET activity":
                Child of = child(intParam(q, "childId"), user);
                Set<String> types = new HashSet<>();
                for (String type : q.getOrDefault("types", "").split(",")) {
                    types.add(type.trim());
                }
                final User reader = user;
                return page(activities.values().stream()
                        .filter(a -> a.child == of && (!q.containsKey("types") || types.contains(a.type)))
                        .sorted(Comparator.comparingLong((Activity a) -> a.data.get("date_start").getAsLong()).reversed())
                        .map(a -> activityJson(a, reader)).collect(Collectors.toList()), q);
            case "GET activity/month":
                Child monthOf = child(intParam(q, "childId"), user);
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(intParam(q, "year"), intParam(q, "month") - 1, 1);
                long from = calendar.getTimeInMillis();
                calendar.add(Calendar.MONTH, 1);
                long to = calendar.getTimeInMillis();
                final User viewer = user;
                return activities.values().stream()
                        .filter(a -> a.child == monthOf && a.data.get("date_end").getAsLong() >= from
                                && a.data.get("date_start").getAsLong() < to)
                        .sorted(Comparator.comparingLong(a -> a.data.get("date_start").getAsLong()))
                        .map(a -> activityJson(a, viewer)).collect(Collectors.toList());
            case "POST activity/sleeping":
            case "POST activity/wake":
            case "POST activity/feeding":
                return saveActivity(path.substring("activity/".length()), user, gson.fromJson(body, JsonObject.class));
            case "GET activity/sleeping/#":
                return activityJson(activity(id, "sleeping", user), user);
            case "DELETE activity/sleeping/#":
            case "DELETE activity/wake/#":
            case "DELETE activity/feeding/#":
                if (!deletedIds.contains(id)) {
                    activity(id, path.split("/")[1], user);
                    activities.remove(id);
                    deletedIds.add(id);
                }
                return message("Запись удалена");
            case "GET banner/details":
                JsonObject banner = new JsonObject();
                banner.addProperty("is_on", bannerOn);
                banner.addProperty("link", "https://example.org/");
                return banner;
            case "GET banner":
                return bannerImage;
            case "GET image":
                return page(images.keySet().stream().map(this::photo).collect(Collectors.toList()), q);
            case "GET image/#":
                if (!images.containsKey(id)) {
                    throw new Failure(404, "Изображение не найдено");
                }
                return images.get(id);
            default:
                if (key.startsWith("GET directory/") && directories.containsKey(path.substring("directory/".length()))) {
                    List<JsonElement> entries = new ArrayList<>();
                    directories.get(path.substring("directory/".length())).forEach(entries::add);
                    return page(entries, q);
                }
                throw new Failure(404, "Нет такого адреса: " + key);
        }
    }

    private Object auth(String key, Map<String, String> q, String body) {
        if (key.equals("POST auth/reg") || key.equals("POST auth/login")) {
            JsonObject sign = gson.fromJson(body, JsonObject.class);
            String email = sign != null && sign.has("email") ? sign.get("email").getAsString().trim() : "";
            String password = sign != null && sign.has("password") ? sign.get("password").getAsString() : "";
            if (email.isEmpty() || password.isEmpty()) {
                throw new Failure(400, "Укажите почту и пароль");
            }
            User user = users.get(lower(email));
            if (key.equals("POST auth/reg")) {
                if (user != null) {
                    throw new Failure(400, "Пользователь с такой почтой уже зарегистрирован");
                }
                user = new User();
                user.email = email;
                user.password = password;
                users.put(lower(email), user);
            } else if (user == null || !user.password.equals(password)) {
                throw new Failure(400, "Неверная почта или пароль");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            return answer;
        }
        User user = users.get(lower(q.get("mail")));
        if (user == null) {
            throw new Failure(404, "Пользователь с такой почтой не найден");
        }
        switch (key) {
            case "POST auth/resetpswd/getcode":
                user.resetCode = String.format("%06d", random.nextInt(1000000));
                lastResetCode = user.resetCode;
                System.out.println("Reset code for " + user.email + ": " + user.resetCode);
                return message("Код отправлен на почту " + user.email);
            case "POST auth/resetpswd/sendcode":
            case "POST auth/resetpswd/newpswd":
                if (user.resetCode == null || !user.resetCode.equals(q.get("codeMail"))) {
                    throw new Failure(400, "Неверный код");
                }
                if (key.endsWith("sendcode")) {
                    return message("Код подтверждён");
                }
                if (q.getOrDefault("newPassword", "").isEmpty()) {
                    throw new Failure(400, "Укажите новый пароль");
                }
                user.password = q.get("newPassword");
                user.resetCode = null;
                return message("Пароль изменён");
            default:
                throw new Failure(404, "Нет такого адреса: " + key);
        }
    }

    /** A child's fields from the form (create) or the query (update), as the response JSON has them. */
    private JsonObject childData(Map<String, String> q) {
        if (q.getOrDefault("name", "").trim().isEmpty()) {
            throw new Failure(400, "Укажите имя ребёнка");
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", q.get("name"));
        data.addProperty("sex", q.get("sex"));
        data.addProperty("date_birth", q.get("dateBirth"));
        data.addProperty("date_birth_estimated", q.get("dateBirthEstimated"));
        data.addProperty("breast_feeding", Boolean.parseBoolean(q.get("breastFeeding")));
        data.addProperty("bottle_feeding", Boolean.parseBoolean(q.get("bottleFeeding")));
        data.addProperty("day_sleeping", Long.parseLong(q.getOrDefault("daySleeping", "0")));
        data.addProperty("summary_day_sleeping", Long.parseLong(q.getOrDefault("summaryDaySleeping", "0")));
        data.addProperty("night_sleeping", Long.parseLong(q.getOrDefault("nightSleeping", "0")));
        data.addProperty("wake_period", Long.parseLong(q.getOrDefault("wakePeriod", "0")));
        if (q.containsKey("imageId")) {
            Integer imageId = Integer.valueOf(q.get("imageId"));
            if (!images.containsKey(imageId)) {
                throw new Failure(400, "Изображение не найдено");
            }
            data.add("image", photo(imageId));
        }
        data.addProperty("status", "active");
        for (int i = 1; i <= 3; i++) {
            data.addProperty("reminder_bridge" + i + "_active", Boolean.parseBoolean(q.get("isReminderBridge" + i + "Active")));
            data.addProperty("reminder_bridge" + i + "_time", q.get("reminderBridge" + i + "TimeString"));
        }
        return data;
    }

    private JsonObject childJson(Child child, User user) {
        JsonObject json = child.data.deepCopy();
        json.addProperty("id", child.id);
        json.addProperty("is_own", child.owner == user);
        return json;
    }

    private Child child(Integer id, User user) {
        Child child = children.get(id);
        if (child == null || child.owner != user && !child.sharedWith.contains(user)) {
            throw new Failure(404, "Ребёнок не найден");
        }
        return child;
    }

    /** Creates an activity, or updates the one named by "id". */
    private JsonObject saveActivity(String type, User user, JsonObject in) {
        Activity activity = in.has("id") ? activity(in.get("id").getAsInt(), type, user) : new Activity();
        Child child = child(in.has("child") ? in.getAsJsonObject("child").get("id").getAsInt() : null, user);
        if (!in.has("date_start") || !in.has("date_end")) {
            throw new Failure(400, "Укажите время начала и окончания");
        }
        long start = in.get("date_start").getAsLong();
        long end = in.get("date_end").getAsLong();
        if (end < start) {
            throw new Failure(400, "Окончание раньше начала");
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("child", child.id);
        data.addProperty("date_start", start);
        data.addProperty("date_end", end);
        data.addProperty("duration", in.has("duration") ? in.get("duration").getAsLong() : (end - start) / 60000);
        data.addProperty("nipple", in.has("nipple") && in.get("nipple").getAsBoolean());
        data.addProperty("feeling_unwell", in.has("feeling_unwell") && in.get("feeling_unwell").getAsBoolean());
        data.addProperty("sleeping_preparation_duration",
                in.has("sleeping_preparation_duration") ? in.get("sleeping_preparation_duration").getAsLong() : 0);
        for (String list : new String[]{"sleeping_methods", "extension_methods", "sleeping_preparations", "feeding_types"}) {
            JsonArray items = new JsonArray();
            if (in.has(list)) {
                for (JsonElement item : in.getAsJsonArray(list)) {
                    items.add(entry(list.equals("feeding_types") ? "feeding_type" : "sleeping_preparation",
                            item.getAsJsonObject().get("id").getAsInt()));
                }
            }
            data.add(list, items);
        }
        if (in.has("wake_period_type")) {
            data.add("wake_period_type", entry("wake_period_type", in.getAsJsonObject("wake_period_type").get("id").getAsInt()));
        }
        if (activity.data == null) {
            activity.id = nextId++;
            activity.type = type;
            activity.author = user;
            activities.put(activity.id, activity);
        }
        activity.child = child;
        activity.data = data;
        return activityJson(activity, user);
    }

    private Activity activity(Integer id, String type, User user) {
        Activity activity = activities.get(id);
        if (activity == null || !activity.type.equals(type)) {
            throw new Failure(404, "Запись не найдена");
        }
        child(activity.child.id, user);
        return activity;
    }

    private JsonObject activityJson(Activity activity, User user) {
        JsonObject json = activity.data.deepCopy();
        json.addProperty("id", activity.id);
        json.addProperty("is_own", activity.author == user);
        return json;
    }

    /** {id, name} of a directory entry, found by id. */
    private JsonObject entry(String directory, int id) {
        for (JsonElement element : directories.get(directory)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id);
                entry.add("name", element.getAsJsonObject().get("name"));
                return entry;
            }
        }
        throw new Failure(400, "Нет такого элемента справочника: " + id);
    }

    private JsonObject photo(int id) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("url", "/api/image/" + id);
        return photo;
    }

    private void directory(String name, String... names) {
        Object[][] rows = new Object[names.length][];
        for (int i = 0; i < names.length; i++) {
            rows[i] = new Object[]{names[i]};
        }
        norm(name, rows, "name");
    }

    /** A directory whose entries get ids 1.. and the given keys. */
    private void norm(String name, Object[][] rows, String... keys) {
        JsonArray entries = new JsonArray();
        for (int i = 0; i < rows.length; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", i + 1);
            for (int k = 0; k < keys.length; k++) {
                entry.add(keys[k], gson.toJsonTree(rows[i][k]));
            }
            entries.add(entry);
        }
        directories.put(name, entries);
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int from = Math.min(all.size(), intParam(q, "page", 0) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static int intParam(Map<String, String> q, String name) {
        if (!q.containsKey(name)) {
            throw new Failure(400, "Не указан параметр " + name);
        }
        return Integer.parseInt(q.get(name));
    }

    private static int intParam(Map<String, String> q, String name, int otherwise) {
        return q.containsKey(name) ? intParam(q, name) : otherwise;
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase();
    }

    private static Map<String, String> params(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A placeholder picture: a pale field with a circle in the given colour. */
    private static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color.brighter());
        g.fillRect(0, 0, width, height);
        g.setColor(color);
        int d = Math.min(width, height) * 3 / 4;
        g.fillOval((width - d) / 2, (height - d) / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
