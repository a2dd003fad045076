/*
 * Counts the bytes a peer may still send; a() refills to the full size and returns the increment
 * to announce.
 */
package PeldaTro;

// A receive window: f bytes left of g, an update due at or below h, growing by b once it ran dry.
class Window {
    long f, g, h, b;

    public void a(long amount) { f -= amount; }

    public void d(long amount) { f += amount; }

    public long d() { return f; }

    public boolean e() { return f <= h; }

    public long a() {
        // With g 100 and b 50, f 0 returns 150 and leaves g at 150, while f 30 returns 70.
        if (f <= 0) g += b;
        long increment = g - f;
        f = g;
        return increment;
    }

    public void b(long size) { g = Math.max(g, size); }

    @Override
    public String toString() { return "window " + f + " of " + g + ", threshold " + h + ", back " + b; }
}
