/*
 * Base of the tests that run the real MIDlet: each test starts it in MicroEmulator's Headless
 * launcher (record stores in memory, classes from this class path) and waits for the main menu;
 * afterwards destroyApp ends it and its update thread.
 */
package dormerix;

import dormerix.core.GameHost;
import dormerix.core.GameState;
import dormerix.menu.MainMenuScreen;
import dormerix.system.Application;
import dormerix.system.GameCanvasView;
import dormerix.ui.ScreenManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

public abstract class MidletTest {
    public static final int FIRE = -5;
    public static final int DOWN = -2;
    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;

    protected Application app;
    protected GameHost host;

    public interface Condition {
        boolean holds();
    }

    @Before
    public void launch() throws Exception {
        String jad = new File(MidletTest.class.getResource("/test.jad").toURI()).getPath();
        GameCanvasView.paused = false;
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad, "dormerix.system.Application"});
        awaitMainMenu();
    }

    @After
    public void stop() {
        Application.getInstance().destroyApp(true);
        // The update thread clears the instance when it ends.
        waitFor("update thread ends", () -> Application.getInstance() == null);
    }

    // After stop, starts the MIDlet again in the same host, which keeps its record stores.
    protected void startAgain() {
        GameCanvasView.paused = false;
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        awaitMainMenu();
    }

    private void awaitMainMenu() {
        waitFor("main menu", () -> GameState.gameMode == 4 && ScreenManager.current() instanceof MainMenuScreen);
        app = Application.getInstance();
        host = Application.canvas;
    }

    protected void press(int keyCode) {
        host.keyPressed(keyCode);
        host.keyReleased(keyCode);
    }

    protected static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
