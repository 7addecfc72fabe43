/*
 * Counts the ticks of the level in play; LevelEngine adds one a tick and scores by it.
 */
package dormerix.engine;

public final class Statistics {
    public static int ticks = 0;

    public static void init() {
        ticks = 0;
    }
}
