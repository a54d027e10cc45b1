/*
 * Serves string settings through getProperty, filling one shared Properties object on the first
 * call. It reads the bundled local.properties from the system class path, then loads an optional
 * external file over it, so equal keys take the external value. A failed bundled read ends the
 * process, while a failed external read is only logged.
 */
package in.zeta.dbConnectionCheck;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configuration {

    Configuration() {
    }

    private static Properties properties = null;

    private static void loadProperties() {
        InputStream input = null;
        try {
            // A missing resource yields null and is skipped, leaving only the external file, if
            // any, as a source.
            input = ClassLoader.getSystemResourceAsStream("local.properties");
            System.out.println("loading configuration properties");
            if (input != null) {
                properties.load(input);
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Failed to load properties");
            // A failed bundled read stops the process with exit status 1.
            System.exit(1);
        }
    }

    public static String getProperty(String key) {
        if (properties == null) {
            // Assigned before both loaders run, since each of them writes into this object.
            properties = new Properties();
            loadProperties();
            overridingProperties();
        }
        return properties.getProperty(key);
    }

    // Values from the file named by the "propertyFileLocation" system property replace the bundled ones
    private static void overridingProperties() {
        InputStream input = null;
        try {
            if (System.getProperty("propertyFileLocation") != null) {
                input = new FileInputStream(new File(System.getProperty("propertyFileLocation")));
                System.out.println("overrding configuration properties from location : " + System.getProperty("propertyFileLocation"));
                properties.load(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Failed to load overriding properties");
        } finally {
            // Stays null when no external file is named, so there is nothing to close.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
