package PeldaTro;

import java.util.logging.Logger;

// A stream's receive window.
class ps extends ls {
    private static final Logger LOG = Logger.getLogger(ps.class.getName());
    protected final hs k;

    ps(hs connection) { k = connection; }

    void a(String line) { LOG.fine(line + ": " + this); }
}
