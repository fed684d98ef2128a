// Stand-in for the native string store behind CipherClient (net.idik.lib.cipher.so.CipherCore), not
// served. The repository ships no values and decodes none: a value comes only from the properties
// file (key=value lines) that whoever runs the app names in the system property cipher.values.
package net.idik.lib.cipher.so;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class CipherCore {

    public static final String VALUES_PROPERTY = "cipher.values";

    private CipherCore() {
    }

    /** The value supplied for key, or null when no file is named, it can't be read or lacks the key. */
    public static String get(String key) {
        String path = System.getProperty(VALUES_PROPERTY);
        if (path == null) return null;
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            values.load(in);
        } catch (IOException e) {
            return null;
        }
        return values.getProperty(key);
    }
}
