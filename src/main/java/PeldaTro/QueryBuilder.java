/*
 * Base for builders that turn a parsed statement into an API request. Subclasses take each
 * condition and sort through the abstract a methods. The base rejects UPDATE and DELETE without an
 * Id = value condition, and fills URL templates from the collected EQUAL conditions. d and e must
 * be set before a() runs, since the check reads both.
 */
package PeldaTro;

import java.util.*;

// The base of the request builder.
public abstract class QueryBuilder {
    private smb connection;
    Hashtable a = new Hashtable();
    Hashtable<String, mne> b = new Hashtable<>();
    String c = "";
    qmb d;
    mnb e;
    Table f;
    tgb g;
    List<xne> h = new ArrayList<>();

    QueryBuilder(smb connection, Table table) {
        this.connection = connection;
        f = table;
        g = table.g;
    }

    abstract boolean a(ugb op, dvb column, dvb value, boolean applySecondaryTable) throws yce;

    abstract boolean a(Sort sort);

    abstract void b() throws yce;

    void a() throws yce {
        boolean byId = d.conditions.stream().anyMatch(w -> w.column().equalsIgnoreCase("Id") && w.op() == ugb.EQUAL && w.value() != null);
        if ((e == mnb.UPDATE || e == mnb.DELETE) && !byId) throw kte.a("", "{0} needs the condition Id = value", e.name());
    }

    String g() { return connection.a("OwnerId"); }

    Hashtable h() { return b; }

    // the first template with an EQUAL condition for each {name}, then ?name=value&… for the rest
    String a(Hashtable conditions, String[] templates, boolean useUp, boolean appendRest, boolean encode) throws yce {
        Map<String, String> equal = new TreeMap<>();
        // TreeMap keeps the names sorted, so for id=5 and status=x, the template people/{id} with
        // useUp and appendRest gives people/5?status=x.
        for (Object item : conditions.values()) if (item instanceof mne m && m.op() == ugb.EQUAL) equal.put(m.name(), encode ? nte.a(m.value()) : m.value());
        for (String path : templates) {
            String rest = "";
            for (String name : equal.keySet()) {
                if (!useUp || !path.contains("{" + name + "}")) rest += "&" + name + "=" + equal.get(name);
                path = path.replace("{" + name + "}", equal.get(name));
            }
            // A template with a placeholder still open is skipped and rest starts over for the
            // next one; when no template fits, the result is an empty string.
            if (!path.contains("{")) return path + (appendRest ? rest.replaceFirst("&", "?") : "");
        }
        return "";
    }
}
