/*
 * Asks whether to reset progress. Yes clears the career's best scores and the current level and
 * stage, and saves both; Yes, No and back all return to the options menu.
 */
package dormerix.menu;

import dormerix.core.GameState;
import dormerix.engine.CareerData;
import dormerix.graphics.Painter;
import dormerix.system.MenuLayout;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Graphics;

public final class ResetScreen extends BaseMenu {

    public ResetScreen() {
        addItem(GameState.texts.get(OptionsMenu.language, "TID_YES"));
        addItem(GameState.texts.get(OptionsMenu.language, "TID_NO"));
        setBounds(MenuLayout.menuX, MenuLayout.menuY, MenuLayout.menuWidth, MenuLayout.menuHeight);
    }

    public void render() {
        super.render();
        Painter.setColor(0xFFFFFF);
        Painter.drawString(GameState.texts.get(OptionsMenu.language, "TID_RESETPROGRESS_QUESTION"), GameState.screenWidth / 2,
                MenuLayout.menuY / 2, Graphics.TOP | Graphics.HCENTER);
    }

    public void onItemSelected(int index) {
        if (index == 0) {
            CareerData.reset();
            CareerData.save();
            GameState.configLevel = 0;
            GameState.configStage = 0;
            OptionsMenu.saveSettings();
        }
        openNextScreen();
    }

    public boolean openNextScreen() {
        ScreenManager.show(new OptionsMenu());
        return true;
    }
}
