/*
 * Holds named text settings for the engine and reports each change through aha's a(key, value)
 * unless bF is set. Every typed setter funnels into aS, which checks the name against a fixed
 * list, stores the value as text and returns what is stored.
 */
package PeldaTro;

import java.util.*;

// The engine: its settings, and their changes reported while bF is false.
class Engine {
    private static final List<String> NAMES = List.of("e", "c_", "N", "e_", "j", "G", "i");
    public boolean bF;
    private aha events;
    private Object owner;
    private Map<String, String> settings = new HashMap<>();

    Engine(aha events, Object owner) {
        this.events = events;
        this.owner = owner;
    }

    void e(boolean value) throws uaa { aS("e=" + value); }
    void c_(String value) throws uaa { aS("c_=" + value); }
    void N(int value) throws uaa { aS("N=" + value); }
    void e_(String value) throws uaa { aS("e_=" + value); }
    void j(boolean value) throws uaa { aS("j=" + value); }
    void G(int value) throws uaa { aS("G=" + value); }
    void i(int value) throws uaa { aS("i=" + value); }

    // "name" gives a setting's value, "name=value" sets it first
    String aS(String expr) throws uaa {
        String[] parts = expr.split("=", 2);
        if (!NAMES.contains(parts[0])) throw new uaa("Unknown setting: " + parts[0]);
        if (parts.length > 1) settings.put(parts[0], parts[1]);
        // The value is stored even while bF holds the event back, so a later read still sees it.
        if (parts.length > 1 && !bF) events.a(parts[0], parts[1]);
        return settings.get(parts[0]);
    }
}
