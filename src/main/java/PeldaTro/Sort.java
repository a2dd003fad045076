package PeldaTro;

// A sort: a() the column, b() its direction.
public record Sort(String a, tjb b) {
}
