package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server: the in-memory store, seeded from classroom-data.json.
 * Every table is a list of JSON rows with a string "id"; what a POST or PUT stores is what a later
 * GET reads. A "day" or "...Day" field (days from today) becomes "date" or "...Date" (yyyy-MM-dd) at
 * load, so the timetable and the semesters always sit around today.
 */
public class Store {

    static final String DATA_FILE = "classroom-data.json";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();

    static Store load() throws IOException {
        Store store = new Store();
        JsonObject seed;
        try (Reader reader = open()) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            if (!table.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                for (String key : new ArrayList<>(copy.keySet())) {
                    // "day" becomes "date", "startDay" becomes "startDate", and so on
                    if (key.equals("day") || key.endsWith("Day")) {
                        String dateKey = key.substring(0, key.length() - 3) + (key.equals("day") ? "date" : "Date");
                        copy.addProperty(dateKey, today.plusDays(copy.get(key).getAsLong()).toString());
                    }
                }
                rows.add(copy);
            }
            store.tables.put(table.getKey(), rows);
        }
        // every row gets an id, so that a row is always removed on its own
        for (Map.Entry<String, List<JsonObject>> table : store.tables.entrySet()) {
            List<JsonObject> rows = new ArrayList<>(table.getValue());
            table.getValue().removeIf(row -> s(row, "id").isEmpty());
            for (JsonObject row : rows) {
                if (s(row, "id").isEmpty()) store.insert(table.getKey(), row);
            }
        }
        return store;
    }

    private static Reader open() throws IOException {
        String property = System.getProperty("classroom.server.data");
        if (property != null) {
            return Files.newBufferedReader(Paths.get(property), StandardCharsets.UTF_8);
        }
        InputStream in = Store.class.getResourceAsStream(DATA_FILE);
        if (in != null) {
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        Path path = Paths.get("stubs", "server", "com", "norlemex", "classroom", "server", DATA_FILE);
        if (!Files.exists(path)) {
            // started from stubs/server or another folder under the project
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && !Files.exists(dir.resolve(path))) dir = dir.getParent();
            if (dir != null) path = dir.resolve(path);
        }
        return Files.newBufferedReader(path, StandardCharsets.UTF_8);
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.computeIfAbsent(table, k -> new ArrayList<>()));
    }

    public synchronized JsonObject byId(String table, String id) {
        for (JsonObject row : all(table)) {
            if (s(row, "id").equals(id)) return row;
        }
        return null;
    }

    /** Rows whose field equals value (as text). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (s(row, field).equals(value)) rows.add(row);
        }
        return rows;
    }

    public synchronized JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row, giving it the next free numeric id when it has none. Returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        List<JsonObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        if (!row.has("id") || s(row, "id").isEmpty()) {
            int next = nextIds.getOrDefault(table, 0);
            for (JsonObject existing : rows) {
                try {
                    next = Math.max(next, Integer.parseInt(s(existing, "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            next++;
            nextIds.put(table, next);
            row.addProperty("id", String.valueOf(next));
        }
        rows.add(row);
        return row;
    }

    public synchronized boolean delete(String table, String id) {
        List<JsonObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        return rows.removeIf(row -> s(row, "id").equals(id));
    }

    public synchronized void deleteWhere(String table, String field, String value) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).removeIf(row -> s(row, field).equals(value));
    }

    /** A user found by numeric id or reference id. */
    public synchronized JsonObject user(String idOrRef) {
        for (JsonObject row : all("users")) {
            if (s(row, "id").equals(idOrRef) || s(row, "refId").equals(idOrRef)) return row;
        }
        return null;
    }

    /** The field as text; "" when absent or null. */
    public static String s(JsonObject row, String field) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) return "";
        JsonElement value = row.get(field);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int i(JsonObject row, String field) {
        try {
            return Integer.parseInt(s(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double d(JsonObject row, String field) {
        try {
            return Double.parseDouble(s(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }
}
