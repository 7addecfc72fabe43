/*
 * MIDlet entry point. The constructor creates the shared GameHost. startApp sizes the screen,
 * binds the renderer graphics, shows the canvas and starts a thread that calls GameState.tick
 * every 20 ms while GameState.running holds. pauseApp marks the canvas paused, pauses game state
 * and music, and opens the in-game menu when screen 1001 is current outside gameMode 3. A later
 * startApp while paused only clears GameState.startPending. The property helpers read application
 * attributes through getAppProperty.
 */
package dormerix.system;

import dormerix.core.GameHost;
import dormerix.core.GameState;
import dormerix.core.Logger;
import dormerix.graphics.Renderer;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Application extends MIDlet implements Runnable {
    private static Application instance = null;
    public static GameHost canvas = null;

    public Application() {
        instance = this;
        canvas = new GameHost();
        getStringProperty("MIDlet-Version", "1.0.0");
    }

    public static Application getInstance() {
        return instance;
    }

    public void startApp() {
        if (GameCanvasView.paused) {
            GameState.startPending = false;
            return;
        }
        try {
            GameState.screenWidth = canvas.getCanvasWidth();
            GameState.screenHeight = canvas.getCanvasHeight();
            // When rotated, width and height are swapped so GameState holds the dimensions in game
            // orientation.
            if (GameState.isRotated()) {
                GameState.screenHeight = canvas.getCanvasWidth();
                GameState.screenWidth = canvas.getCanvasHeight();
            }
            Renderer.setGraphics(canvas.getCanvasGraphics());
            Display.getDisplay(this).setCurrent(canvas);
            // GameState.init runs after the canvas is shown and before the update thread starts,
            // so the first tick sees initialised state.
            GameState.init();
            new Thread(this).start();
            return;
        } catch (Exception e) {
            Logger.log(4, "startApp failed!");
            return;
        }
    }

    public void pauseApp() {
        GameCanvasView.paused = true;
        try {
            System.out.println("               !!!!!!11pauseApp() ");
            GameState.pause();
        } catch (Exception e) {
            Logger.log(4, "pauseApp failed!");
        }
        Logger.log(1, "GameCanvas::hideNotify()");
        canvas.visible = false;
        if (GameState.gameMode != 3 && ScreenManager.current() != null && ScreenManager.current().screenId == 1001) {
            Logger.log(16, "Entering inGameMenu to resume game.");
            GameState.enterInGameMenu();
        }
        if (GameState.sound != null) {
            GameState.sound.pauseMusic();
        }
        GameCanvasView.paused = true;
    }

    public void destroyApp(boolean unconditional) {
        try {
            GameState.shutdown();
            return;
        } catch (Exception e) {
            Logger.log(4, "destroyApp failed!");
            return;
        }
    }

    public final boolean getBooleanProperty(String key, boolean defaultValue) {
        String value;
        // The match is case-sensitive: only the exact text "true" gives true, any other text gives
        // false, and a missing property gives defaultValue.
        if ((value = getProperty(key)) == null) {
            return defaultValue;
        }
        return value.compareTo("true") == 0;
    }

    public final int getIntProperty(String key, int defaultValue) {
        String value;
        if ((value = getProperty(key)) == null) {
            // A missing property gives defaultValue, and text that is not a number throws
            // NumberFormatException to the caller.
            return defaultValue;
        }
        return Integer.parseInt(value);
    }

    public final String getStringProperty(String key, String defaultValue) {
        String value;
        if ((value = getProperty(key)) == null) {
            return defaultValue;
        }
        return value;
    }

    private String getProperty(String key) {
        try {
            // Any exception from the lookup becomes null, which the typed getters treat as a
            // missing property.
            return getAppProperty(key);
        } catch (Exception e) {
            Logger.log(4, new StringBuffer().append("No ").append(key).append(" property found - using default").toString());
            return null;
        }
    }

    public void run() {
        Logger.log(2, "ApplicationData.run");
        try {
            while (GameState.running) {
                GameState.tick();
                // The 20 ms sleep after each tick keeps the loop below 50 ticks per second.
                Thread.sleep(20L);
            }
            GameState.shutdown();
            instance.notifyDestroyed();
            // After the loop ends normally, getInstance returns null. If a tick throws, the thread
            // ends without calling shutdown or notifyDestroyed.
            instance = null;
            return;
        } catch (Exception e) {
            Logger.log(4, new StringBuffer().append("Exception on update thread!").append(e.getMessage()).toString());
            e.printStackTrace();
            System.out.println(new StringBuffer().append("run: Exception on update thread! ").append(e.getMessage()).toString());
            return;
        }
    }
}
