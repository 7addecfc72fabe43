/*
 * Start-up, shut-down and the MIDlet's attribute helpers.
 */
package dormerix.system;

import dormerix.MidletTest;
import dormerix.core.GameState;
import dormerix.engine.CareerData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ApplicationTest extends MidletTest {

    @Test
    public void startsToTheMainMenuWithItsResources() {
        assertTrue(GameState.running);
        assertTrue(Images.background != null && Images.overlay != null);
        assertEquals("Options", GameState.texts.get(OptionsMenu.language, "TID_MAIN_MENU_OPTIONS"));
    }

    @Test
    public void destroyAppSavesSettingsAndCareer() {
        GameState.configLevel = 17;
        CareerData.recordScore(5, 4321);
        app.destroyApp(true);
        GameState.configLevel = 0;
        CareerData.reset();
        assertTrue(OptionsMenu.loadSettings());
        CareerData.load();
        assertEquals(17, GameState.configLevel);
        assertEquals(4321, CareerData.getScore(5));
    }
}
