/*
 * Opens a resource of the MIDlet suite's jar by its absolute name.
 */
package dormerix.system;

import java.io.InputStream;

public final class ResourceLoader {
    // The resource's stream, or null when the jar does not hold it.
    public static InputStream open(String name) {
        return ResourceLoader.class.getResourceAsStream(name);
    }
}
