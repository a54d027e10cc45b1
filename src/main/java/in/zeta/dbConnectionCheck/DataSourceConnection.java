/*
 * Opens a new JDBC connection on every call from the dbUrl, dbUser and dbPassword properties and
 * logs the URL; the caller owns the connection and must close it.
 */
package in.zeta.dbConnectionCheck;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataSourceConnection {

    public static Connection getConnection() throws SQLException {
        Connection connection = DriverManager.getConnection(Configuration.getProperty("dbUrl"),
                Configuration.getProperty("dbUser"), Configuration.getProperty("dbPassword"));
        System.out.println("connected to database : " + Configuration.getProperty("dbUrl"));
        return connection;
    }
}
