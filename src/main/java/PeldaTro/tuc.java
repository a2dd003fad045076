package PeldaTro;

// The kind of attribute asked for.
public class tuc {
}
