/*
 * Runs SalesLoftStatement SQL against a local SalesLoftApi server that is started before each test
 * and stopped after, so each test starts from the same two People rows: Ann as Id 1 and Bob as Id
 * 2.
 */
package PeldaTro;

import static org.junit.Assert.*;

import cdata.jdbc.salesloft.SalesLoftStatement;
import com.sun.net.httpserver.HttpServer;
import java.sql.*;
import java.util.Properties;
import org.junit.*;
import salesloft.SalesLoftApi;

public class SalesLoftStatementTest {
    private HttpServer api;
    private Statement statement;

    @Before
    public void start() throws Exception {
        api = SalesLoftApi.start(0);
        Properties settings = new Properties();
        settings.setProperty("URL", "http://localhost:" + api.getAddress().getPort() + "/v2/");
        settings.setProperty("OwnerId", "7");
        statement = new SalesLoftStatement(new qfc(settings), 0, 0, 0);
        statement.execute("INSERT INTO People (FirstName, LastName, EmailAddress, Tags, BirthDate, Region, OwnerId) "
                + "VALUES ('Ann', 'Lee', 'a@x', 'a, b', '1990-05-17 10:30:00', 'West', NULL)");
        // The doubled quote stands for one apostrophe and reads back as O'Hara.
        statement.execute("INSERT INTO People (FirstName, LastName, EmailAddress) VALUES ('Bob', 'O''Hara', 'b@x')");
    }

    @After
    public void stop() { api.stop(0); }

    /**
     * Appends every column of every row followed by a space, so two Id rows give "1 2 " and a null
     * column appears as the word null.
     */
    private String rows(String sql) throws SQLException {
        ResultSet rows = statement.executeQuery(sql);
        String text = "";
        while (rows.next()) for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) text += rows.getString(i) + " ";
        return text;
    }

    @Test
    public void select() throws SQLException {
        // Pairs of WHERE clause and expected Ids: Id IN (1, 3) gives 1 alone because there is no
        // row 3, and OwnerId IS NULL gives 2 alone because Ann's NULL became 7.
        String[] cases = {"EmailAddress = 'b@x'", "2 ", "Id = 2", "2 ", "Id IN (1, 3)", "1 ", "OwnerId IS NULL", "2 ",
            "UpdatedAt < '2024-01-01'", "", "Region = 'West'", "1 ", "Id = 2 AND Region = 'West'", "", "Id > 0 ORDER BY FirstName DESC", "2 1 ",
            "Id > 0 ORDER BY EmailAddress DESC", "2 1 "};
        for (int i = 0; i < cases.length; i += 2) assertEquals(cases[i], cases[i + 1], rows("SELECT Id FROM People WHERE " + cases[i]));
    }

    @Test
    public void insert() throws SQLException {
        // Tags split into an array, BirthDate as yyyy-MM-dd, OwnerId from the settings
        assertEquals("Lee a,b 1990-05-17 7 O'Hara null null null ", rows("SELECT LastName, Tags, BirthDate, OwnerId FROM People"));
    }

    @Test
    public void updateAndDelete() throws SQLException {
        statement.execute("UPDATE People SET FirstName = 'Al' WHERE Id = 1");
        assertEquals(1, statement.executeUpdate("DELETE FROM People WHERE Id = 2"));
        assertEquals("1 Al ", rows("SELECT Id, FirstName FROM People"));
    }

    @Test
    public void upsert() throws SQLException {
        // Bob's row, Id 2, also has email b@x, so it is updated in place and no row 3 is added.
        statement.execute("UPSERT INTO People (FirstName, LastName, EmailAddress) VALUES ('Rob', 'Ray', 'b@x')");
        assertEquals("1 Ann 2 Rob ", rows("SELECT Id, FirstName FROM People"));
    }

    @Test
    public void batch() throws SQLException {
        statement.addBatch("INSERT INTO People (FirstName) VALUES ('Cy')");
        statement.addBatch("DELETE FROM People WHERE Id = 1");
        // Each statement counts one row; the new row gets Id 3 because Ids keep counting after the
        // two setup rows.
        assertArrayEquals(new int[] {1, 1}, statement.executeBatch());
        assertEquals("2 3 ", rows("SELECT Id FROM People"));
    }

    @Test
    public void errors() throws SQLException {
        // Pairs of SQL and a fragment its SQLException message must contain: required columns on
        // insert, an update filtered on FirstName, a delete with no Id, upsert on Accounts, an
        // unknown column, and an unfinished WHERE.
        String[] cases = {"INSERT INTO People (FirstName) VALUES ('X')", "Column [LastName, EmailAddress] is required",
            "UPDATE People SET FirstName = 'X' WHERE FirstName = 'Ann'", "FirstName", "DELETE FROM People", "Id = value",
            "UPSERT INTO Accounts (Name) VALUES ('X')", "not supported for the Accounts table",
            "SELECT Nope FROM People", "Nope", "SELECT * FROM People WHERE", "People WHERE"};
        for (int i = 0; i < cases.length; i += 2) {
            String sql = cases[i];
            assertTrue(sql, assertThrows(SQLException.class, () -> statement.execute(sql)).getMessage().contains(cases[i + 1]));
        }
        // A bad statement in a batch fails at executeBatch, not when it is added.
        statement.addBatch("INSERT INTO Accounts (Name) VALUES ('X')");
        assertTrue(assertThrows(SQLException.class, statement::executeBatch).getMessage().contains("Accounts table"));
    }
}
