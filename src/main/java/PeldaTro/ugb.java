/*
 * zfc.matches tests a comparison by finding <, > or = in sql.
 */
package PeldaTro;

// The condition operators, with their SQL text.
public enum ugb {
    EQUAL("="), NOT_EQUAL("<>"), BIGGER(">"), BIGGER_EQUAL(">="), SMALLER("<"), SMALLER_EQUAL("<="), IN("IN"), IS("IS");

    String sql;

    ugb(String sql) { this.sql = sql; }
}
