package PeldaTro;

// A clause the API did not take.
public record xne(fmb sort, zib kind) {
}
