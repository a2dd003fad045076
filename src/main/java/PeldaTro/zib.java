package PeldaTro;

// Kinds of clause the API did not take.
public enum zib { OrderBy }
