/*
 * The main menu: Play starts the level GameState.configLevel, Options opens the options menu and
 * Exit ends the frame loop, after which Application.run shuts the game down.
 */
package dormerix.menu;

import dormerix.core.GameState;
import dormerix.engine.LevelEngine;
import dormerix.system.MenuLayout;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class MainMenuScreen extends BaseMenu {

    public MainMenuScreen() {
        addItem(GameState.texts.get(OptionsMenu.language, "TID_MAIN_MENU_PLAY"));
        addItem(GameState.texts.get(OptionsMenu.language, "TID_MAIN_MENU_OPTIONS"));
        addItem(GameState.texts.get(OptionsMenu.language, "TID_MAIN_MENU_EXIT"));
        setBounds(MenuLayout.menuX, MenuLayout.menuY, MenuLayout.menuWidth, MenuLayout.menuHeight);
    }

    public void onItemSelected(int index) {
        if (index == 0) {
            LevelEngine.start(GameState.configLevel);
            GameState.gameMode = 1;
            GameState.applyMode();
        } else if (index == 1) {
            ScreenManager.show(new OptionsMenu());
        } else if (index == 2) {
            GameState.running = false;
        }
    }
}
