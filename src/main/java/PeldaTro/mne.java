/*
 * One request parameter; a() and c() return its column and its value.
 */
package PeldaTro;

// A condition or a value for the request: a() the column, c() the value.
public record mne(String name, String value, ugb op, tgb column) {
    tgb a() { return column; }

    String c() { return value; }
}
