/*
 * Holds a record's type, critical flag and buffer. a(type, size, critical) allocates a new zeroed
 * buffer but leaves the in-use count a unchanged, and toString rebuilds f on every call.
 */
package PeldaTro;

// A record: a type, a flag and a buffer of which a bytes are in use.
class mua {
    int a;
    xua f = new xua();
    private int type;
    private boolean critical;
    private byte[] data;

    void a(int type, int size, boolean critical) {
        this.type = type;
        this.critical = critical;
        data = new byte[size];
    }

    byte[] e() { return data; }

    int f() { return a; }

    @Override
    public String toString() {
        f = new xua();
        f.a("type=" + type + ", critical=" + critical);
        return f.a();
    }
}
