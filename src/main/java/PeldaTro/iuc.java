package PeldaTro;

// A connection's session.
public class iuc {
}
