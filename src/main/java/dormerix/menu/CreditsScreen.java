/*
 * Shows the credits over the background; any key press returns to the screen given to
 * setReturnScreen.
 */
package dormerix.menu;

import dormerix.core.GameState;
import dormerix.screens.MenuScreen;
import dormerix.system.OptionsMenu;
import dormerix.ui.BaseScreen;
import dormerix.ui.ScreenManager;

public final class CreditsScreen extends MenuScreen {
    private BaseScreen returnScreen;

    public final void setReturnScreen(BaseScreen screen) {
        returnScreen = screen;
    }

    public void render() {
        super.render();
        HelpScreen.drawText(GameState.texts.get(OptionsMenu.language, "TID_CREDITS_TEXT"));
    }

    public boolean handleInput(int key, boolean pressed) {
        if (pressed) {
            ScreenManager.show(returnScreen);
            return true;
        }
        return super.handleInput(key, pressed);
    }
}
