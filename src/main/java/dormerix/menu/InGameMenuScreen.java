/*
 * The menu shown over a paused level: Resume returns to the level, Options opens the options menu
 * (whose back returns here, as gameMode stays 3) and Main menu leaves the level.
 */
package dormerix.menu;

import dormerix.core.GameState;
import dormerix.system.MenuLayout;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class InGameMenuScreen extends BaseMenu {

    public InGameMenuScreen() {
        addItem(GameState.texts.get(OptionsMenu.language, "TID_INGAME_MENU_RESUME"));
        addItem(GameState.texts.get(OptionsMenu.language, "TID_MAIN_MENU_OPTIONS"));
        addItem(GameState.texts.get(OptionsMenu.language, "TID_INGAME_MENU_MAIN_MENU"));
        setBounds(MenuLayout.menuX, MenuLayout.menuY, MenuLayout.menuWidth, MenuLayout.menuHeight);
    }

    public void onItemSelected(int index) {
        if (index == 0) {
            GameState.gameMode = 1;
            GameState.applyMode();
        } else if (index == 1) {
            ScreenManager.show(new OptionsMenu());
        } else if (index == 2) {
            GameState.engine.enterMenu();
        }
    }
}
