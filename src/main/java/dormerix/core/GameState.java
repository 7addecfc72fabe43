/*
 * The game's shared state and its frame loop. init prepares sound, settings, texts and the
 * engine; tick runs once every 20 ms from Application's thread: in gameMode 0 it does one loading
 * step, and after the fourth successful step enters the main menu; in every other mode it updates
 * and renders the current screen and copies the frame to the display. pause and resume hold and
 * release the ticks through startPending. gameMode is 0 loading, 1 playing, 3 in-game menu and
 * 4 main menu.
 */
package dormerix.core;

import dormerix.engine.CareerData;
import dormerix.engine.GameEngine;
import dormerix.framework.EngineBase;
import dormerix.menu.InGameMenuScreen;
import dormerix.menu.MainMenuScreen;
import dormerix.screens.GameScreen;
import dormerix.system.Application;
import dormerix.system.OptionsMenu;
import dormerix.system.SoundPlayer;
import dormerix.ui.BaseScreen;
import dormerix.ui.ScreenManager;

public final class GameState {
    public static boolean running = false;
    public static boolean startPending = false;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int gameMode = 0;
    public static SoundPlayer sound = null;
    public static boolean hasPointer = false;
    public static Localization texts = null;
    public static int configLevel = 0;
    public static int configStage = 0;
    public static EngineBase engine = null;
    private static int loadingSteps = 0;
    private static long tickCount = 0;

    public static void init() {
        sound = new SoundPlayer();
        sound.checkMixingSupport();
        OptionsMenu.loadSettings();
        // The player's enabled flag, which the options menu's label follows, starts as the stored
        // setting.
        if (!OptionsMenu.soundOn) {
            sound.disable();
        }
        texts = Localization.load("/gameTexts.EEE", OptionsMenu.language);
        engine = new GameEngine();
        engine.startUp();
        loadingSteps = 0;
        gameMode = 0;
        running = true;
    }

    public static void tick() {
        BaseScreen screen;
        synchronized (GameState.class) {
            if (startPending) {
                return;
            }
            if (gameMode == 0) {
                // A step that returns 0 failed and is tried again on the next tick.
                if (engine.advanceLoading() == 1 && ++loadingSteps == 4) {
                    engine.enterMenu();
                }
                return;
            }
            if ((screen = ScreenManager.current()) == null) {
                return;
            }
            screen.update(tickCount++);
            screen.render();
        }
        // Outside the lock: flushing waits for the event thread, which may be waiting for the lock
        // to hand on a key.
        Application.canvas.flushScreen();
    }

    public static void pause() {
        startPending = true;
    }

    public static void resume() {
        startPending = false;
    }

    // Shows the screen of the current gameMode.
    public static void applyMode() {
        if (gameMode == 1) {
            ScreenManager.show(new GameScreen());
        } else if (gameMode == 3) {
            ScreenManager.show(new InGameMenuScreen());
        } else if (gameMode == 4) {
            ScreenManager.show(new MainMenuScreen());
            sound.playMidi("/mainmenu.mid");
        }
    }

    public static void enterInGameMenu() {
        gameMode = 3;
        applyMode();
    }

    public static boolean isInMainMenu() {
        return gameMode == 4;
    }

    public static boolean isRotated() {
        return Application.getInstance().getBooleanProperty("Rotated", false);
    }

    public static void shutdown() {
        OptionsMenu.saveSettings();
        CareerData.save();
        sound.stopAllSounds();
        engine.shutDown();
        running = false;
    }
}
