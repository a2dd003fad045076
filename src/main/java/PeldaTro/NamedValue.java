/*
 * Holds a name, a gv value and flags; clone shares the same value reference and leaves flags at 0.
 */
package PeldaTro;

public class NamedValue extends tx {
    public String name = "";
    public gv value = null;
    public int flags = 0;

    public NamedValue(String name, gv value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new NamedValue(name, value);
    }

}
