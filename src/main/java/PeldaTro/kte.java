/*
 * Builds yce errors with a SQLState, filling {0} from arg.
 */
package PeldaTro;

// Makes the driver's errors.
public class kte {
    static yce a(String state, String message) { return new yce(message, state); }

    static yce a(String state, String format, String arg) { return a(state, bqe.o(format, arg)); }
}
