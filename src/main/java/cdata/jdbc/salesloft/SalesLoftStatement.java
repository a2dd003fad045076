/*
 * Provides a JDBC Statement whose methods all come from zfc; the class only forwards its
 * constructor arguments.
 */
package cdata.jdbc.salesloft;

import PeldaTro.qfc;
import PeldaTro.zfc;

import java.sql.SQLException;
import java.sql.Statement;

public class SalesLoftStatement
  extends zfc
  implements Statement
{
  public SalesLoftStatement(qfc connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
    throws SQLException
  {
    // A fixed 2 goes ahead of the caller's result-set type, concurrency and holdability.
    super(connection, 2, resultSetType, resultSetConcurrency, resultSetHoldability);
  }
}
