/*
 * Starts the application on a free port and checks that GET / answers 200 with a body naming
 * PostgreSQL, so the run needs a reachable PostgreSQL database.
 */
package in.zeta.dbConnectionCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;

public class MainTest {

    @Test
    public void answersWithTheDatabaseThatAnswered() throws Exception {
        int port;
        // Binding port 0 lets the OS choose a free port, and the socket is closed before the
        // server starts so the server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File file = File.createTempFile("override", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "serverPort=" + port);
        System.setProperty("propertyFileLocation", file.getPath());
        Main.main(new String[0]);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/").openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(new String(connection.getInputStream().readAllBytes()).contains("PostgreSQL"));
    }
}
