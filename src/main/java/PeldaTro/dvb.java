/*
 * zfc builds one operand for the column, with its internal name in a_3, and one for the value,
 * with c null.
 */
package PeldaTro;

import java.util.List;

// An operand: a column, or a literal with d its IN list.
public class dvb {
    String a_3;
    tgb c;
    List<String> d;

    dvb(String a_3, tgb c, List<String> d) {
        this.a_3 = a_3;
        this.c = c;
        this.d = d;
    }

    tgb b() { return c; }
}
