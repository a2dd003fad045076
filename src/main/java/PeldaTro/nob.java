/*
 * Request rules: looking up an operator in a comma list such as "=, IN" (null gives false),
 * reading the batch flag, and choosing JSON kinds, where an integer type always yields n.
 */
package PeldaTro;

import java.util.Arrays;

// Rules of the request.
public class nob {
    static boolean a(String operators, ugb op) { return operators != null && Arrays.asList(bqe.n(operators, ",")).contains(op.sql); }

    static boolean a(qmb query) { return query.batch; }

    static gse a(String typeName, gse kind) { return a(new tgb("", typeName).i(), kind); }

    static gse a(int sqlType, gse kind) { return sqlType == java.sql.Types.INTEGER ? gse.n : kind; }
}
