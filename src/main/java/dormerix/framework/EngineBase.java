/*
 * The hooks through which GameState and GameScreen drive the game engine: start-up and shut-down,
 * one loading step at a time, entering the main menu, and each frame's update, render and input.
 */
package dormerix.framework;

import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;

public abstract class EngineBase {
    public abstract int startUp();

    public abstract int shutDown();

    // Returns 1 when the step succeeded and 0 when it is to be tried again.
    public abstract int advanceLoading();

    public abstract int enterMenu();

    public abstract void updateTick(long tick);

    public abstract void renderFrame();

    public abstract void handlePointer(PointerEvent pointerEvent);

    public abstract void handleKey(KeyEvent keyEvent);
}
