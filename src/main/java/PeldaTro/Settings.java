package PeldaTro;

// A connection's settings.
public class Settings {
}
