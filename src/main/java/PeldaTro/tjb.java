package PeldaTro;

// Sort directions.
public enum tjb { Asc, Desc }
