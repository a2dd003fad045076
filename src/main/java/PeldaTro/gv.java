package PeldaTro;

// The value a NamedValue holds.
public class gv {
}
