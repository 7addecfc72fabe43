/*
 * Base of every screen that ScreenManager shows. Each tick the screen is updated and rendered;
 * keys and pointer presses reach it through GameHost. Here all of them do nothing.
 */
package dormerix.ui;

import dormerix.core.PointerEvent;

public class BaseScreen {
    /**
     * 1001 marks the level screen, which pausing leaves for the in-game menu.
     */
    public int screenId = 0;

    public void update(long tick) {
    }

    public void render() {
    }

    // Returns whether the key was used.
    public boolean handleInput(int code, boolean pressed) {
        return false;
    }

    public void handlePointer(PointerEvent pointerEvent) {
    }
}
