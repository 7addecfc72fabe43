/*
 * Full-screen game canvas that serves as the game's display surface. hideNotify and showNotify,
 * which the platform calls when the canvas leaves or returns to the screen, pause and resume game
 * state and music and track visibility. The static paused flag set on hide is what
 * Application.startApp checks before restarting. The size and graphics accessors feed
 * Application's setup.
 */
package dormerix.system;

import dormerix.core.GameState;
import dormerix.core.Logger;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GameCanvasView extends GameCanvas {
    /**
     * Stays true until the first showNotify, so the first show does not resume music that was
     * never paused.
     */
    public boolean firstShow = true;
    public boolean visible = true;
    public static boolean paused = false;

    public GameCanvasView() {
        super(false);
        setFullScreenMode(false);
        setFullScreenMode(true);
        GameState.hasPointer = hasPointerEvents();
        // hasPointer always ends false here, whatever the device reports.
        GameState.hasPointer = false;
    }

    protected void hideNotify() {
        Logger.log(1, "GameCanvas::hideNotify()");
        visible = false;
        if (GameState.gameMode != 3 && ScreenManager.current() != null && ScreenManager.current().screenId == 1001) {
            Logger.log(16, "Entering inGameMenu to resume game.");
            GameState.enterInGameMenu();
        }
        GameState.pause();
        if (GameState.sound != null) {
            GameState.sound.pauseMusic();
        }
        paused = true;
    }

    protected void showNotify() {
        visible = true;
        if (GameState.sound != null && !firstShow) {
            GameState.sound.resumeMusic();
        }
        GameState.resume();
        firstShow = false;
    }

    public final int getCanvasHeight() {
        return getHeight();
    }

    public final int getCanvasWidth() {
        return getWidth();
    }

    public final Graphics getCanvasGraphics() {
        return getGraphics();
    }

    public final void flushScreen() {
        // Copies the off-screen buffer drawn through getCanvasGraphics to the display.
        super.flushGraphics();
    }

    public int getGameAction(int i) {
        return super.getGameAction(i);
    }

    public boolean isShown() {
        return super.isShown();
    }
}
