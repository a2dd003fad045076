package PeldaTro;

import java.util.logging.Logger;

// A stream's receive window.
class ps extends ls {
    hs k;

    ps(hs connection) { k = connection; }

    void a(String line) { Logger.getLogger("PeldaTro").fine(line + ": " + this); }
}
