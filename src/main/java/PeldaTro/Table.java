/*
 * Loads the whole schema once, when the class initialises, from the schema.txt resource beside it,
 * and keeps each table under its lower-cased name. Table and column lookups ignore case; an
 * unknown table raises SQLState 42S02 and an unknown column gives null.
 */
package PeldaTro;

import java.io.*;
import java.util.*;

// A table of the schema.
public class Table {
    private static final Map<String, Table> TABLES = new HashMap<>();
    tgb g;
    private List<tgb> columns = new ArrayList<>();

    // "Name table key=value …", then its columns " Name type key=value …"
    static {
        Table table = null;
        for (String line : new BufferedReader(new InputStreamReader(Table.class.getResourceAsStream("schema.txt"))).lines().toList()) {
            String[] words = line.trim().split(" ");
            tgb item = new tgb(words[0], words[1]);
            // Every key=value word is stored under other:key with the text after the first '=', so
            // a value may itself contain '='.
            for (String word : words) if (word.contains("=")) item.attributes.put("other:" + word.split("=")[0], word.substring(word.indexOf('=') + 1));
            if (line.startsWith(" ")) table.columns.add(item);
            else TABLES.put(words[0].toLowerCase(), table = new Table(item));
        }
    }

    private Table(tgb g) { this.g = g; }

    static Table get(String name) throws yce {
        return Optional.ofNullable(TABLES.get(name.toLowerCase())).orElseThrow(() -> kte.a("42S02", "Unknown table {0}", name));
    }

    tgb a(String name) { return columns.stream().filter(column -> column.g().equalsIgnoreCase(name)).findFirst().orElse(null); }

    List<tgb> a() { return columns; }
}
