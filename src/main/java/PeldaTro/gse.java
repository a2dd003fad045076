package PeldaTro;

// Kinds of JSON value: n number, g text.
public enum gse { n, g }
