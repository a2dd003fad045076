package PeldaTro;

// A sort: a() the column, b() its direction.
public record fmb(String a, tjb b) {
}
