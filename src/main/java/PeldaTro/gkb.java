package PeldaTro;

import java.util.ArrayList;

// A list.
public class gkb<T> extends ArrayList<T> {
}
