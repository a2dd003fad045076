package PeldaTro;

// A connection's attribute.
public class Attribute {
}
