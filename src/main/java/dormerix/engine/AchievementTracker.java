/*
 * Counts the new best scores set since start-up; LevelEngine adds to it and shows it.
 */
package dormerix.engine;

public final class AchievementTracker {
    public static int newBests = 0;

    public static void init() {
        newBests = 0;
    }
}
