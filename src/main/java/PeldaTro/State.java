package PeldaTro;

// A connection's state.
public class State {
}
