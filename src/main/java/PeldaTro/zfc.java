/*
 * Runs each SQL string as one HTTP request. qmb parses it, Table resolves the columns, the query
 * builder turns the conditions and values into a URL and body, and qfc sends it. A write counts
 * the items in the response's data. A SELECT filters by any condition the builder refused, sorts,
 * caps at maxRows and fills a CachedRowSet. Each run replaces result and updateCount.
 */
package PeldaTro;

import java.math.BigDecimal;
import java.sql.*;
import java.util.*;
import javax.sql.rowset.*;
import org.json.*;

// The driver's Statement.
public class zfc implements Statement {
    private qfc connection;
    private int kind, type, concurrency, holdability;
    private List<String> batch = new ArrayList<>();
    private ResultSet result;
    private int updateCount = -1, maxFieldSize, maxRows, queryTimeout, fetchDirection, fetchSize;
    private boolean closed, poolable, closeOnCompletion;

    public zfc(qfc connection, int kind, int type, int concurrency, int holdability) {
        this.connection = connection;
        this.kind = kind;
        this.type = type;
        this.concurrency = concurrency;
        this.holdability = holdability;
    }

    public boolean execute(String sql) throws SQLException {
        run(new qmb(sql), false);
        // True only when the statement left rows, which only a SELECT does.
        return result != null;
    }

    public int[] executeBatch() throws SQLException {
        int[] counts = new int[batch.size()];
        // Each statement runs with its batch flag set; an exception stops the loop before clear,
        // so the list is kept.
        for (int i = 0; i < counts.length; i++) counts[i] = run(new qmb(batch.get(i)), true);
        batch.clear();
        return counts;
    }

    // a write gives its count; a SELECT leaves its rows in result
    private int run(qmb query, boolean inBatch) throws SQLException {
        query.batch = inBatch;
        // Both are reset first, so a failing statement never leaves the previous outcome behind.
        result = null;
        updateCount = -1;
        Table table = Table.get(query.G());
        List<tgb> selected = new ArrayList<>();
        SalesloftQueryBuilder builder = new SalesloftQueryBuilder(connection, table);
        builder.d = query;
        builder.e = query.op;
        List<qmb.Condition> refused = new ArrayList<>();
        for (qmb.Condition w : query.conditions) {
            tgb column = column(table, w.column());
            // The column side carries the API's internal name from the schema, and the value side
            // carries the literal or IN list; a false return means the builder could not send this
            // condition.
            if (!builder.a(w.op(), new dvb(column.a("other:internalname"), column, null), new dvb(w.value(), null, w.in()), false)) refused.add(w);
        }
        // A SELECT makes up for a refused condition by filtering the fetched rows; a write has no
        // such step, so it fails before any request is sent.
        if (!refused.isEmpty() && query.op != mnb.SELECT) throw kte.a("", "The API cannot apply the condition on {0}", refused.get(0).column());
        for (String name : query.values.keySet()) {
            tgb column = column(table, name);
            // Each value goes into b under the lower-cased column name, as an EQUAL parameter
            // using the internal name.
            builder.b.put(column.g().toLowerCase(), new mne(column.a("other:internalname"), query.values.get(name), ugb.EQUAL, column));
        }
        for (String name : query.columns) selected.add(column(table, name));
        // Sorts are resolved here only to raise 42S22 for an unknown column before any request is
        // sent.
        for (Sort sort : query.b()) column(table, sort.a());
        // Runs only after d, e and the conditions are set, since QueryBuilder's check reads them.
        builder.a();
        if (query.op == mnb.SELECT) builder.buildFilterQuery(builder.a);
        // The method is picked by ordinal in mnb order: SELECT GET, INSERT POST, UPDATE PUT,
        // DELETE DELETE, UPSERT POST.
        String url = builder.getRequestUrl(), method = new String[] {"GET", "POST", "PUT", "DELETE", "POST"}[query.op.ordinal()];
        String answer = connection.a(method, url, "GET DELETE".contains(method) ? null : builder.buildJsonBody());
        Object data = new JSONObject(answer).opt("data");
        JSONArray items = data instanceof JSONArray list ? list : new JSONArray();
        // A single object in data is wrapped as a one-row array; missing or any other data gives
        // no rows, so a write then counts 0.
        if (data instanceof JSONObject one) items.put(one);
        if (query.op != mnb.SELECT) return updateCount = items.length();

        List<JSONObject> rows = new ArrayList<>();
        // A row stays only if it meets every refused condition; with none refused, every row
        // stays.
        for (Object item : items) if (refused.stream().allMatch(w -> matches(value((JSONObject) item, table.a(w.column())), w))) rows.add((JSONObject) item);
        Comparator<JSONObject> order = (x, y) -> 0;
        for (Sort sort : query.b()) {
            // Null values sort first when ascending; reversed() flips that too, so under DESC they
            // come last.
            Comparator<JSONObject> by = Comparator.comparing(row -> value(row, table.a(sort.a())), Comparator.nullsFirst(zfc::compare));
            order = order.thenComparing(sort.b() == tjb.Desc ? by.reversed() : by);
        }
        // Rows are sorted here only when the builder has recorded entries in h.
        if (!builder.h.isEmpty()) rows.sort(order);
        // maxRows 0 means no limit; the cap applies after filtering and sorting.
        if (maxRows > 0 && rows.size() > maxRows) rows = rows.subList(0, maxRows);

        if (selected.isEmpty()) selected = table.a();
        CachedRowSet set = RowSetProvider.newFactory().createCachedRowSet();
        RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
        meta.setColumnCount(selected.size());
        for (int i = 1; i <= selected.size(); i++) meta.setColumnName(i, selected.get(i - 1).g());
        set.setMetaData(meta);
        for (JSONObject row : rows) {
            set.moveToInsertRow();
            for (int i = 1; i <= selected.size(); i++) set.updateString(i, value(row, selected.get(i - 1)));
            set.insertRow();
        }
        set.moveToCurrentRow();
        // Leaves the cursor before the first row, so the caller's first next() returns it.
        set.beforeFirst();
        result = set;
        return -1;
    }

    private static tgb column(Table table, String name) throws yce {
        return Optional.ofNullable(table.a(name)).orElseThrow(() -> kte.a("42S22", "Unknown column {0}", name));
    }

    private static String value(JSONObject row, tgb column) {
        Object v = row.opt(column.a("other:internalname"));
        // An array value becomes its items joined by commas, so [1,2] gives 1,2.
        if (v instanceof JSONArray array) return String.join(",", array.toList().stream().map(String::valueOf).toList());
        // JSONObject.NULL equals both JSON null and a missing key, so either one gives null.
        return JSONObject.NULL.equals(v) ? null : v.toString();
    }

    private static boolean matches(String value, qmb.Condition w) {
        if (w.op() == ugb.IS) return value == null;
        if (w.op() == ugb.IN) return w.in().contains(value);
        // A null on either side fails every comparison, including <>.
        if (value == null || w.value() == null) return false;
        // the operator's SQL text holds the signs it takes
        int c = compare(value, w.value());
        // For value 10 and condition >= 9, c is 1, so > is looked for in >= and found; <> accepts
        // < or > but not =.
        return w.op().sql.contains(c < 0 ? "<" : c > 0 ? ">" : "=");
    }

    private static int compare(String x, String y) {
        try {
            // Two values that both parse as numbers compare numerically, so 10 follows 9;
            // otherwise the text compares by character, where 10 comes before 9.
            return new BigDecimal(x).compareTo(new BigDecimal(y));
        } catch (NumberFormatException ex) {
            return x.compareTo(y);
        }
    }

    public ResultSet executeQuery(String sql) throws SQLException { execute(sql); return result; }
    public int executeUpdate(String sql) throws SQLException { execute(sql); return updateCount; }
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { return executeUpdate(sql); }
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { return executeUpdate(sql); }
    public int executeUpdate(String sql, String[] columnNames) throws SQLException { return executeUpdate(sql); }
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { return execute(sql); }
    public boolean execute(String sql, int[] columnIndexes) throws SQLException { return execute(sql); }
    public boolean execute(String sql, String[] columnNames) throws SQLException { return execute(sql); }
    public void addBatch(String sql) { batch.add(sql); }
    public void clearBatch() { batch.clear(); }
    public ResultSet getResultSet() { return result; }
    public int getUpdateCount() { return updateCount; }
    /**
     * Only one result exists per execute, so moving on always reports none left.
     */
    public boolean getMoreResults() { result = null; updateCount = -1; return false; }
    public boolean getMoreResults(int current) { return getMoreResults(); }
    public ResultSet getGeneratedKeys() { return null; }
    public Connection getConnection() { return null; }
    public void close() { closed = true; }
    public boolean isClosed() { return closed; }
    public void cancel() {}
    public int getMaxFieldSize() { return maxFieldSize; }
    public void setMaxFieldSize(int max) { maxFieldSize = max; }
    public int getMaxRows() { return maxRows; }
    public void setMaxRows(int max) { maxRows = max; }
    public void setEscapeProcessing(boolean enable) {}
    public int getQueryTimeout() { return queryTimeout; }
    public void setQueryTimeout(int seconds) { queryTimeout = seconds; }
    public SQLWarning getWarnings() { return null; }
    public void clearWarnings() {}
    public void setCursorName(String name) {}
    public void setFetchDirection(int direction) { fetchDirection = direction; }
    public int getFetchDirection() { return fetchDirection; }
    public void setFetchSize(int rows) { fetchSize = rows; }
    public int getFetchSize() { return fetchSize; }
    public int getResultSetConcurrency() { return concurrency; }
    public int getResultSetType() { return type; }
    public int getResultSetHoldability() { return holdability; }
    public void setPoolable(boolean value) { poolable = value; }
    public boolean isPoolable() { return poolable; }
    public void closeOnCompletion() { closeOnCompletion = true; }
    public boolean isCloseOnCompletion() { return closeOnCompletion; }
    public <T> T unwrap(Class<T> iface) { return iface.cast(this); }
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }
}
