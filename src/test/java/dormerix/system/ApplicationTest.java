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
        // Start-up must leave the game running with both images loaded and texts looked up by
        // language and key.
        assertTrue(GameState.running);
        assertTrue(Images.background != null && Images.overlay != null);
        assertEquals("Options", GameState.texts.get(OptionsMenu.language, "TID_MAIN_MENU_OPTIONS"));
    }

    @Test
    public void destroyAppSavesSettingsAndCareer() {
        // Values set before destroyApp must come back from storage after memory is cleared, so
        // destroyApp has to save both settings and career; loadSettings must report true.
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

    @Test
    public void soundSettingSurvivesARestart() {
        // DOWN then FIRE opens Options, where FIRE on the first row toggles sound; two rounds
        // check both values across a stop and a restart.
        press(DOWN);
        press(FIRE);
        for (int i = 0; i < 2; i++) {
            boolean on = !OptionsMenu.soundOn;
            press(FIRE);
            stop();
            // A fresh start must take the stored flag, not the one in memory.
            OptionsMenu.soundOn = !on;
            startAgain();
            assertEquals(on, OptionsMenu.soundOn);
            assertEquals(on, GameState.sound.isEnabled());
            // Reopen Options on the restarted MIDlet for the next round.
            press(DOWN);
            press(FIRE);
        }
    }

    @Test
    public void propertyHelpersGiveDefaultsOnlyForMissingAttributes() {
        // The attributes give Test-Flag true, Test-Word "twelve" and Test-Count 12: a word reads
        // as false rather than the default, and defaults apply only to Test-Missing.
        assertTrue(app.getBooleanProperty("Test-Flag", false));
        assertFalse(app.getBooleanProperty("Test-Word", true));
        assertTrue(app.getBooleanProperty("Test-Missing", true));
        assertFalse(GameState.isRotated());
        assertEquals(12, app.getIntProperty("Test-Count", 5));
        assertEquals(7, app.getIntProperty("Test-Missing", 7));
        assertEquals("twelve", app.getStringProperty("Test-Word", "x"));
        assertEquals("x", app.getStringProperty("Test-Missing", "x"));
        // A non-numeric value throws NumberFormatException instead of falling back to the default.
        try {
            app.getIntProperty("Test-Word", 7);
            fail("a word is no number");
        } catch (NumberFormatException e) {
        }
    }
}
