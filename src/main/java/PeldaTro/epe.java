/*
 * Turns date text into a zoned time. Spaces become T, and a bare ten-character date gets T00:00
 * when dateOnly is set. Text ending in Z or ±hh:mm keeps its offset; other text is placed in UTC
 * or, with localTime, in the system zone. toString prints the UTC instant.
 */
package PeldaTro;

import java.time.*;
import java.time.format.DateTimeFormatter;

// A date read from yyyy-MM-dd, yyyy-MM-dd HH:mm:ss or ISO-8601.
public class epe {
    private ZonedDateTime time;

    private epe(ZonedDateTime time) { this.time = time; }

    static epe a(String text) { return a(text, false, true); }

    static epe a(String text, boolean localTime, boolean dateOnly) {
        String s = text.trim().replace(' ', 'T') + (dateOnly && text.trim().length() == 10 ? "T00:00" : "");
        if (s.matches(".*(Z|[+-]\\d\\d:\\d\\d)")) return new epe(ZonedDateTime.parse(s));
        return new epe(LocalDateTime.parse(s).atZone(localTime ? ZoneId.systemDefault() : ZoneOffset.UTC));
    }

    String c(String pattern) { return time.format(DateTimeFormatter.ofPattern(pattern)); }

    @Override
    public String toString() { return time.toInstant().toString(); }
}
