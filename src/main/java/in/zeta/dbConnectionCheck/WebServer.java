/*
 * Serves a database health check over HTTP. Every request to any path opens a fresh connection
 * through DataSourceConnection and answers 200 with the database product name and version, or 500
 * with the SQL error message. start returns once the server is listening, and a failure to bind is
 * printed rather than thrown.
 */
package in.zeta.dbConnectionCheck;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

public class WebServer {

    public void start() {
        try {
            int port = Integer.parseInt(Configuration.getProperty("serverPort"));
            HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
            server.createContext("/", exchange -> {
                int status = 200;
                String body;
                // Try-with-resources closes the connection once the metadata has been read, so no
                // connection outlives its request.
                try (Connection connection = DataSourceConnection.getConnection()) {
                    DatabaseMetaData metaData = connection.getMetaData();
                    body = "connected to " + metaData.getDatabaseProductName() + " " + metaData.getDatabaseProductVersion();
                } catch (SQLException e) {
                    e.printStackTrace();
                    status = 500;
                    body = "connection failed : " + e.getMessage();
                }
                byte[] bytes = (body + "\n").getBytes();
                // The declared length must match the encoded byte count, which can differ from the
                // string's character count.
                exchange.sendResponseHeaders(status, bytes.length);
                try (OutputStream output = exchange.getResponseBody()) {
                    output.write(bytes);
                }
            });
            server.start();
            System.out.println("web server started on port : " + port);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Failed to start web server");
        }
    }
}
