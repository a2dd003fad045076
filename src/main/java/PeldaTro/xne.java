package PeldaTro;

// A clause the API did not take.
public record xne(Sort sort, zib kind) {
}
