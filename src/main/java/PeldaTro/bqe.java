/*
 * Static string helpers: null-or-empty tests with fallbacks, {n} placeholder formatting,
 * case-aware search, and splitting on a separator with the surrounding whitespace trimmed.
 */
package PeldaTro;

import java.util.*;
import java.util.regex.Pattern;

// String helpers.
public class bqe {
    static boolean G(String s) { return s == null || s.isEmpty(); }

    static boolean c(String s, boolean fallback) { return G(s) ? fallback : Boolean.parseBoolean(s); }

    static String h(String s, String fallback) { return G(s) ? fallback : s; }

    static String a(Object value) { return String.valueOf(value); }

    static boolean a(String[] list, String s, boolean ignoreCase) {
        return Arrays.stream(list).anyMatch(item -> ignoreCase ? item.equalsIgnoreCase(s) : item.equals(s));
    }

    static String o(String format, String... args) { return d(format, args); }

    static String d(String format, String[] args) {
        // Each {i} is replaced by args[i] in turn; for example, d("{0} needs {1}", ["UPDATE",
        // "Id"]) gives UPDATE needs Id.
        for (int i = 0; i < args.length; i++) format = format.replace("{" + i + "}", args[i]);
        return format;
    }

    static boolean f(String s, String part, boolean ignoreCase) { return ignoreCase ? s.toLowerCase().contains(part.toLowerCase()) : s.contains(part); }

    static List<String> a(Hashtable table) { return new ArrayList<String>(table.keySet()); }

    static String[] a(String s, char separator) { return n(s, "" + separator); }

    /**
     * The separator is quoted, so regex characters in it are literal; n(" a , b ", ",") gives a
     * and b, and split drops trailing empty pieces.
     */
    static String[] n(String s, String separator) { return s.trim().split("\\s*" + Pattern.quote(separator) + "\\s*"); }

    static boolean j(String s, String other) { return s != null && s.equalsIgnoreCase(other); }
}
