/*
 * Checked engine error, such as an unknown setting name in aS.
 */
package PeldaTro;

// An engine error.
public class uaa extends Exception {
    public uaa(String message) { super(message); }
}
