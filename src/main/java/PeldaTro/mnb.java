package PeldaTro;

// The SQL operations.
public enum mnb { SELECT, INSERT, UPDATE, DELETE, UPSERT }
