/*
 * The menus as a player drives them: keys and taps on item rows.
 */
package dormerix.system;

import dormerix.MidletTest;
import dormerix.core.GameState;
import dormerix.core.Localization;
import dormerix.engine.CareerData;
import dormerix.menu.CreditsScreen;
import dormerix.menu.HelpScreen;
import dormerix.menu.InGameMenuScreen;
import dormerix.menu.MainMenuScreen;
import dormerix.menu.ResetScreen;
import dormerix.screens.MenuScreen;
import dormerix.ui.BaseScreen;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class OptionsMenuTest extends MidletTest {

    /**
     * A menu row is the default font height plus 6 pixels and the tap hits its middle at
     * mid-screen, so with a 16-pixel font row 3 is at menuY + 66 + 11.
     */
    private void tapRow(int row) {
        int rowHeight = Font.getDefaultFont().getHeight() + 6;
        host.pointerPressed(GameState.screenWidth / 2, MenuLayout.menuY + row * rowHeight + rowHeight / 2);
    }

    @Test
    public void optionsToggleSoundGoBackByModeAndResetProgress() {
        // DOWN then FIRE opens Options from the main menu; FIRE on its first row toggles sound,
        // and RIGHT_SOFT goes back to the main menu.
        press(DOWN);
        press(FIRE);
        assertTrue(ScreenManager.current() instanceof OptionsMenu);
        // The label follows the player's enabled flag: every toggle must flip it.
        boolean enabled = GameState.sound.isEnabled();
        press(FIRE);
        assertEquals(!enabled, GameState.sound.isEnabled());
        assertEquals(!enabled, OptionsMenu.soundOn);
        press(FIRE);
        assertEquals(enabled, GameState.sound.isEnabled());
        press(RIGHT_SOFT);
        assertTrue(ScreenManager.current() instanceof MainMenuScreen);

        // From a level's in-game menu, Options has Reset progress and back returns to that menu.
        CareerData.recordScore(1, 99);
        GameState.configLevel = 4;
        press(FIRE);
        press(LEFT_SOFT);
        assertTrue(ScreenManager.current() instanceof InGameMenuScreen);
        press(DOWN);
        press(FIRE);
        press(RIGHT_SOFT);
        assertTrue(ScreenManager.current() instanceof InGameMenuScreen);
        press(DOWN);
        press(FIRE);
        // Row 3 opens the reset screen and FIRE confirms and returns to Options; setting memory
        // again and reloading shows the cleared score and level were stored.
        tapRow(3);
        assertTrue(ScreenManager.current() instanceof ResetScreen);
        press(FIRE);
        assertTrue(ScreenManager.current() instanceof OptionsMenu);
        assertEquals(-1, CareerData.getScore(1));
        assertEquals(0, GameState.configLevel);
        GameState.configLevel = 4;
        CareerData.recordScore(1, 99);
        OptionsMenu.loadSettings();
        CareerData.load();
        assertEquals(0, GameState.configLevel);
        assertEquals(-1, CareerData.getScore(1));

        // A changed language reloads the texts in it.
        OptionsMenu.language = 1;
        OptionsMenu.applyLanguage();
        OptionsMenu.language = 0;
        assertEquals(1, Localization.currentLanguage);
    }

    @Test
    public void tapsAndReleasesFromCodeThousandRunItemsAndCommands() {
        // Row 1 opens Options from the main menu and Help from Options; Help and Credits each
        // return to the same Options instance.
        tapRow(1);
        assertTrue(ScreenManager.current() instanceof OptionsMenu);
        tapRow(1);
        assertTrue(ScreenManager.current() instanceof HelpScreen);
        press(FIRE);
        BaseScreen options = ScreenManager.current();
        assertTrue(options instanceof OptionsMenu);
        tapRow(2);
        assertTrue(ScreenManager.current() instanceof CreditsScreen);
        press(DOWN);
        assertSame(options, ScreenManager.current());

        // The one-slot array lets the anonymous subclass record the command it was given.
        final int[] command = {-1};
        MenuScreen screen = new MenuScreen() {
            public void runCommand(int c) {
                command[0] = c;
            }
        };
        // Input 1003 as a press is not handled and runs nothing; as a release it is handled and
        // runs command 3.
        assertFalse(screen.handleInput(1003, true));
        assertEquals(-1, command[0]);
        assertTrue(screen.handleInput(1003, false));
        assertEquals(3, command[0]);
    }
}
