/*
 * Calls DataSourceConnection.getConnection before starting the WebServer, so a SQLException there
 * stops startup.
 */
package in.zeta.dbConnectionCheck;

import java.sql.SQLException;

public class Main {


    public static void main(String[] argv)
            throws SQLException {
        WebServer ws = new WebServer();
        DataSourceConnection.getConnection();
        ws.start();
    }


}
