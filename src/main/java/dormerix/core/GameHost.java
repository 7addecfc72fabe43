/*
 * The game's canvas as the MIDlet shows it. It hands key presses, key releases and pointer
 * presses to the current screen, under the same lock as GameState.tick, so that no screen changes
 * in the middle of a frame.
 */
package dormerix.core;

import dormerix.system.GameCanvasView;
import dormerix.ui.ScreenManager;

public class GameHost extends GameCanvasView {

    public void keyPressed(int keyCode) {
        synchronized (GameState.class) {
            if (ScreenManager.current() != null) {
                ScreenManager.current().handleInput(keyCode, true);
            }
        }
    }

    public void keyReleased(int keyCode) {
        synchronized (GameState.class) {
            if (ScreenManager.current() != null) {
                ScreenManager.current().handleInput(keyCode, false);
            }
        }
    }

    public void pointerPressed(int x, int y) {
        synchronized (GameState.class) {
            if (ScreenManager.current() != null) {
                ScreenManager.current().handlePointer(new PointerEvent(1, x, y));
            }
        }
    }
}
