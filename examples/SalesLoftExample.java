/*
 * Reads standard input line by line and runs each nonblank line as SQL through a Statement built
 * from the URL and API key in the first two arguments. It prints the update count for writes and a
 * tab-separated table for queries; an error is printed and reading goes on with the next line.
 */
import PeldaTro.qfc;
import cdata.jdbc.salesloft.SalesLoftStatement;
import java.sql.*;
import java.util.*;

// Runs each line of standard input as SQL against the SalesLoft API at the given URL.
public class SalesLoftExample {
    public static void main(String[] args) throws SQLException {
        Properties settings = new Properties();
        settings.setProperty("URL", args[0]);
        settings.setProperty("APIKey", args[1]);
        Statement statement = new SalesLoftStatement(new qfc(settings), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                if (line.isBlank()) continue;
                if (!statement.execute(line)) System.out.println(statement.getUpdateCount() + " row(s) affected");
                ResultSet rows = statement.getResultSet();
                // On the first pass names is true, so next() is skipped and the header is printed;
                // each later pass moves the cursor on until next() returns false.
                for (boolean names = true; rows != null && (names || rows.next()); names = false) {
                    StringJoiner text = new StringJoiner("\t");
                    for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) text.add(names ? rows.getMetaData().getColumnName(i) : rows.getString(i));
                    System.out.println(text);
                }
            } catch (Exception ex) {
                System.out.println("Error: " + ex.getMessage());
            }
        }
    }
}
