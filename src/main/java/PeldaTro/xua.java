/*
 * Accumulates text; r formats a byte as 0x followed by two uppercase hex digits.
 */
package PeldaTro;

// Text being built.
class xua {
    private StringBuilder text = new StringBuilder();

    void a(String s) { text.append(s); }

    String a() { return text.toString(); }

    static String r(byte b) { return String.format("0x%02X", b); }
}
