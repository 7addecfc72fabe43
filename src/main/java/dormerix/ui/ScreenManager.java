/*
 * Holds the screen that is shown: the one that ticks update and render and that input goes to.
 */
package dormerix.ui;

public final class ScreenManager {
    private static BaseScreen current = null;

    public static void show(BaseScreen screen) {
        current = screen;
    }

    // null before the first screen is shown.
    public static BaseScreen current() {
        return current;
    }
}
