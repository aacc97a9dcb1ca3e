/* Part of the backend stand-in (see BackendServer): its data, tables of JSON records seeded from data files. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final JsonObject tables = new JsonObject();
    private long nextId = 1000;

    /** Adds the tables of a data file on the class path (e.g. "backend/seed-base.json"). */
    public void load(String resource) {
        try (Reader reader = new InputStreamReader(
                Store.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                table(table.getKey()).addAll(table.getValue().getAsJsonArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException("data file " + resource, e);
        }
    }

    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && !cell.isJsonNull() && cell.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** A new unique code with a prefix, e.g. newCode("ORD"). */
    public String newCode(String prefix) {
        return prefix + (nextId++);
    }

    /** Page pageNum (from 1) of pageSize rows. */
    public static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** The {records:[...]} page the app's list beans read. */
    public static Map<String, Object> records(Object rows) {
        return java.util.Collections.singletonMap("records", rows);
    }

    /** A field as a String, "" when missing or null. */
    public static String text(JsonObject row, String field) {
        JsonElement cell = row == null ? null : row.get(field);
        return cell == null || cell.isJsonNull() ? "" : cell.getAsString();
    }
}
