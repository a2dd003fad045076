/*
 * A SQLException carrying a message and its SQLState.
 */
package PeldaTro;

import java.sql.SQLException;

// The driver's error.
public class yce extends SQLException {
    public yce(String message, String state) { super(message, state); }
}
