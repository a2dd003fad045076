package PeldaTro;

// A connection's session.
public class Session {
}
