/*
 * Wraps a checked uaa so it can pass through code that cannot throw it.
 */
package PeldaTro;

// An engine error passed on unchecked.
public class cce extends RuntimeException {
    public cce(uaa cause) { super(cause); }
}
