/*
 * A Window tied to a connection hs that logs its state at FINE level.
 */
package PeldaTro;

import java.util.logging.Logger;

// A stream's receive window.
class StreamWindow extends Window {
    hs k;

    StreamWindow(hs connection) { k = connection; }

    void a(String line) { Logger.getLogger("PeldaTro").fine(line + ": " + this); }
}
