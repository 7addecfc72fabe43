/*
 * Connects the engine base class's lifecycle hooks to the game. startUp restores career progress
 * and initialises statistics, achievements and the random generator. advanceLoading does one
 * loading step per call. Each frame, update, render and touch input go to LevelEngine, while key
 * presses only update the static direction flags, which keep the current direction between key
 * events.
 */
package dormerix.engine;

import dormerix.core.GameState;
import dormerix.core.KeyEvent;
import dormerix.core.Logger;
import dormerix.core.PointerEvent;
import dormerix.core.RandomGen;
import dormerix.framework.EngineBase;
import dormerix.graphics.ImageCache;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;

public final class GameEngine extends EngineBase {
    private DataInputStream stream = null;
    /**
     * Loading step counter. The value 4 means both loading parts are done.
     */
    private int loadStage = 0;
    public static boolean keyUp = false;
    public static boolean keyDown = false;
    public static boolean keyLeft = false;
    public static boolean keyRight = false;

    public final int startUp() {
        CareerData.reset();
        CareerData.load();
        Statistics.init();
        AchievementTracker.init();
        RandomGen.init();
        // The cast binds before %, so the truncated millisecond count can be negative and the seed
        // lies between -999 and 999.
        RandomGen.setSeed((int) System.currentTimeMillis() % 1000);
        return 1;
    }

    public final int shutDown() {
        ImageCache.clear();
        SessionCleanup.clear();
        stream = null;
        // Resetting to 0 makes the next advanceLoading sequence start again from the first step.
        loadStage = 0;
        return 1;
    }

    /**
     * Each call advances one stage. Stages 0 and 1 only move on, stages 2 and 3 load the two
     * parts, and at stage 4 calls do nothing and still return 1. The stage is set after each load,
     * so a failing load returns 0 and the next call retries the same part.
     */
    public final int advanceLoading() {
        try {
            if (loadStage == 0) {
                loadStage = 1;
            } else if (loadStage == 1) {
                loadStage = 2;
            } else if (loadStage == 2) {
                System.out.println("CGEngine.Load1...");
                LevelEngine.loadFirstPart();
                loadStage = 3;
            } else if (loadStage == 3) {
                System.out.println("CGEngine.Load2...");
                LevelEngine.loadSecondPart();
                loadStage = 4;
            }
            return 1;
        } catch (Exception e) {
            Logger.log(16, "Engine loading error!!!");
            return 0;
        }
    }

    public final int enterMenu() {
        GameState.gameMode = 4;
        GameState.applyMode();
        return 1;
    }

    public final void updateTick(long tick) {
        LevelEngine.update((int) tick);
    }

    public final void renderFrame() {
        try {
            LevelEngine.render();
            return;
        } catch (Exception e) {
            Logger.log(4, new StringBuffer().append("Rendering level failed: ").append(e.getMessage()).toString());
            return;
        }
    }

    public final void handlePointer(PointerEvent pointerEvent) {
        try {
            // Only events of type 1 reach LevelEngine, and all other pointer events are dropped.
            if (pointerEvent.type == 1) {
                LevelEngine.onPointer(pointerEvent.x, pointerEvent.y);
            }
            return;
        } catch (Exception e) {
            Logger.log(8, "Warning: Exception when processing touch commands");
            e.printStackTrace();
            return;
        }
    }

    public final void handleKey(KeyEvent keyEvent) {
        if (keyEvent.pressed) {
            // A press sets its own flag and clears the opposite one, so after a press left and
            // right, or up and down, never both read true.
            if (keyEvent.keyCode == Canvas.KEY_NUM4) {
                keyLeft = true;
                keyRight = false;
                return;
            }
            if (keyEvent.keyCode == Canvas.KEY_NUM6) {
                keyLeft = false;
                keyRight = true;
                return;
            }
            if (keyEvent.keyCode == Canvas.KEY_NUM2) {
                keyUp = true;
                keyDown = false;
                return;
            }
            if (keyEvent.keyCode == Canvas.KEY_NUM8) {
                keyUp = false;
                keyDown = true;
                return;
            }
        } else {
            // A release clears only that key's own flag.
            if (keyEvent.keyCode == Canvas.KEY_NUM4) {
                keyLeft = false;
            } else if (keyEvent.keyCode == Canvas.KEY_NUM6) {
                keyRight = false;
            }
            if (keyEvent.keyCode == Canvas.KEY_NUM2) {
                keyUp = false;
                return;
            }
            if (keyEvent.keyCode == Canvas.KEY_NUM8) {
                keyDown = false;
            }
        }
    }
}
