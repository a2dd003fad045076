/*
 * Describes a column, or a table's schema line, with its attributes stored under other: keys. i()
 * maps exactly integer and date to their java.sql.Types codes and anything else to VARCHAR.
 */
package PeldaTro;

import java.sql.Types;
import java.util.*;

// A column, or a table's own attributes.
public class tgb {
    private String name, typeName;
    Map<String, String> attributes = new HashMap<>();

    tgb(String name, String typeName) {
        this.name = name;
        this.typeName = typeName;
    }

    String g() { return name; }

    int i() { return typeName.equals("integer") ? Types.INTEGER : typeName.equals("date") ? Types.DATE : Types.VARCHAR; }

    String a(String key) { return attributes.get(key); }
}
