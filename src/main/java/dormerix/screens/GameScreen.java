/*
 * The level screen (screenId 1001): each tick updates and renders the engine, a soft key press
 * opens the in-game menu, and every other key and all pointer events go to the engine.
 */
package dormerix.screens;

import dormerix.core.GameState;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.ui.BaseScreen;

public final class GameScreen extends BaseScreen {

    public GameScreen() {
        screenId = 1001;
    }

    public void update(long tick) {
        GameState.engine.updateTick(tick);
    }

    public void render() {
        GameState.engine.renderFrame();
    }

    public boolean handleInput(int code, boolean pressed) {
        if (pressed && (code == -6 || code == -7)) {
            GameState.enterInGameMenu();
        } else {
            GameState.engine.handleKey(new KeyEvent(code, pressed));
        }
        return true;
    }

    public void handlePointer(PointerEvent pointerEvent) {
        GameState.engine.handlePointer(pointerEvent);
    }
}
