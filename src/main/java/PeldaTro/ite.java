/*
 * A single-entry list of table names, read through the static field a.
 */
package PeldaTro;

// The tables that take UPSERT and batches.
public class ite {
    static final String[] a = {"People"};
}
