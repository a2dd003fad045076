/*
 * Parses a small SQL subset with regular expressions: SELECT with WHERE and ORDER BY, INSERT or
 * UPSERT INTO with VALUES, UPDATE with SET and WHERE, and DELETE with WHERE. Conditions may only
 * be joined by AND. Any mismatch or runtime failure while parsing becomes SQLState 42000 naming
 * the statement.
 */
package PeldaTro;

import java.util.*;
import java.util.regex.*;

// A parsed SQL statement.
public class qmb {
    /**
     * Matches one quoted string with '' as an escaped quote, a signed decimal number, or NULL.
     */
    private static final String LITERAL = "'(?:[^']|'')*'|[-+]?\\d+(?:\\.\\d+)?|NULL";

    record Condition(String column, ugb op, String value, List<String> in) {}

    mnb op;
    boolean batch;
    private String table;
    List<String> columns = List.of();
    List<Condition> conditions = new ArrayList<>();
    Map<String, String> values = new LinkedHashMap<>();
    private ArrayList<Sort> sorts = new ArrayList<>();

    qmb(String sql) throws yce {
        try {
            // The first word picks the operation; a word outside mnb makes valueOf throw, which
            // ends as the 42000 error.
            op = mnb.valueOf(sql.trim().split("\\s")[0].toUpperCase());
            boolean select = op == mnb.SELECT, insert = op == mnb.INSERT || op == mnb.UPSERT;
            // INSERT and UPSERT share the INTO pattern, and the others are picked by ordinal, so
            // the array must follow mnb's order. DELETE's empty group keeps WHERE at group 3, as
            // in SELECT and UPDATE.
            Matcher m = match(new String[] {
                "SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)(?:\\s+WHERE\\s+(.+?))?(?:\\s+ORDER\\s+BY\\s+(.+))?",
                "\\w+\\s+INTO\\s+(\\w+)\\s*\\((.+?)\\)\\s*VALUES\\s*\\((.+)\\)",
                "UPDATE\\s+(\\w+)\\s+SET\\s+(.+?)(?:\\s+WHERE\\s+(.+))?",
                "DELETE\\s+FROM\\s+(\\w+)()(?:\\s+WHERE\\s+(.+))?"}[insert ? 1 : op.ordinal()], sql);
            table = m.group(select ? 2 : 1);
            if (select && !m.group(1).equals("*")) columns = List.of(split(m.group(1), ","));
            if (!insert && m.group(3) != null) for (String text : split(m.group(3), "\\s+AND\\s+")) conditions.add(condition(text));
            if (op == mnb.UPDATE) for (String set : split(m.group(2), ",")) {
                Matcher v = match("(\\w+)\\s*=\\s*(.+)", set);
                values.put(v.group(1), literal(v.group(2)));
            }
            String[] names = insert ? split(m.group(2), ",") : new String[0], literals = insert ? split(m.group(3), ",") : names;
            // unequal counts fail on the index
            for (int i = 0; i < Math.max(names.length, literals.length); i++) values.put(names[i], literal(literals[i]));
            if (select && m.group(4) != null) for (String sort : split(m.group(4), ",")) {
                Matcher s = match("(\\w+)(?:\\s+(ASC|DESC))?", sort);
                sorts.add(new Sort(s.group(1), "DESC".equalsIgnoreCase(s.group(2)) ? tjb.Desc : tjb.Asc));
            }
        } catch (RuntimeException ex) {
            throw kte.a("42000", "Could not read the statement: {0}", sql);
        }
    }

    String G() { return table; }

    ArrayList<Sort> b() { return sorts; }

    // col op literal, col IN (literal, …) or col IS NULL
    private static Condition condition(String text) {
        // Only these three shapes parse; IS NOT NULL or an OR fails to parse and ends as 42000.
        Matcher m = match("(\\w+)\\s*(?:(<>|!=|>=|<=|=|>|<)\\s*(.+)|\\s+IN\\s*\\((.+)\\)|\\s+IS\\s+NULL)", text);
        List<String> in = m.group(4) == null ? null : Arrays.stream(split(m.group(4), ",")).map(qmb::literal).toList();
        String op = m.group(2) == null ? (in == null ? "IS" : "IN") : m.group(2).replace("!=", "<>");
        return new Condition(m.group(1), Arrays.stream(ugb.values()).filter(u -> u.sql.equals(op)).findFirst().get(),
                m.group(3) == null ? null : literal(m.group(3)), in);
    }

    private static String literal(String text) {
        String s = match(LITERAL, text).group();
        // Quoted text loses its outer quotes and '' turns back into ', so 'it''s' gives it's; NULL
        // in any case gives null, and numbers stay as written.
        return s.startsWith("'") ? s.substring(1, s.length() - 1).replace("''", "'") : s.equalsIgnoreCase("NULL") ? null : s;
    }

    private static String[] split(String text, String separator) {
        // The lookahead only takes a separator followed by an even number of quotes, so separators
        // inside quoted literals are kept, and (?i) lets AND match in any case.
        return text.trim().split("(?i)\\s*" + separator + "\\s*(?=(?:[^']*'[^']*')*[^']*$)");
    }

    private static Matcher match(String regex, String text) {
        // (?i) ignores case and (?s) lets . cross newlines; matches() needs the whole trimmed text
        // to fit.
        Matcher m = Pattern.compile("(?is)" + regex).matcher(text.trim());
        if (!m.matches()) throw new IllegalArgumentException(text);
        return m;
    }
}
