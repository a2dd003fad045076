package PeldaTro;

// The base of NamedValue.
public class tx implements Cloneable {
}
