// Part of the backend stand-in: its state, as named tables of rows. Each row is a JSONObject with
// an "id" the table gives it; each group of paths keeps the fields it needs.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private long lastId;

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** Adds a row, giving it the next id. */
    public synchronized JSONObject insert(String table, JSONObject row) throws Exception {
        row.put("id", ++lastId);
        table(table).add(row);
        return row;
    }

    /** The row with that id, or null. */
    public synchronized JSONObject find(String table, long id) {
        for (JSONObject row : table(table)) {
            if (row.optLong("id") == id) return row;
        }
        return null;
    }

    /** The rows whose field holds that value (compared as text). */
    public synchronized List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.opt(field) == null ? null : String.valueOf(row.opt(field)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized void clear() {
        tables.clear();
    }
}
