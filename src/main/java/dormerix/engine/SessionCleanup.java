/*
 * Drops what a session loaded, so that the next loading reads the level list again.
 */
package dormerix.engine;

public final class SessionCleanup {
    public static void clear() {
        LevelEngine.levels = null;
    }
}
