/*
 * Settings menu screen, plus static persistence of the configuration. The menu lists a sound
 * toggle, help, credits and, outside gameMode 4, a reset-progress item. onItemSelected acts on an
 * item number and then rebuilds the list so the sound label shows the new state. loadSettings and
 * saveSettings use the "Configuration" record in one fixed order (sound flag, hints flag, volume,
 * player name, level, stage), so the two must change together.
 */
package dormerix.system;

import dormerix.core.GameState;
import dormerix.core.Localization;
import dormerix.core.Logger;
import dormerix.engine.CareerData;
import dormerix.menu.BaseMenu;
import dormerix.menu.CreditsScreen;
import dormerix.menu.HelpScreen;
import dormerix.menu.InGameMenuScreen;
import dormerix.menu.MainMenuScreen;
import dormerix.menu.ResetScreen;
import dormerix.ui.ScreenManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class OptionsMenu extends BaseMenu {
    /**
     * Action numbers match the order buildMenu adds items: sound, help, credits, reset progress.
     * The reset item exists only when gameMode is not 4.
     */
    private static int ACTION_SOUND = 0;
    private static int ACTION_HELP = 1;
    private static int ACTION_CREDITS = 2;
    private static int ACTION_RESET_PROGRESS = 3;
    public static boolean soundOn = false;
    private static boolean hintsOn = false;
    public static int language = 0;
    private static String playerName = new String();

    static {
        String[] languageKeys = {"TID_LANGUAGE_ENGLISH", "TID_LANGUAGE_GERMAN", "TID_LANGUAGE_SPANISH", "TID_LANGUAGE_ITALIAN",
                "TID_LANGUAGE_FRENCH", "TID_LANGUAGE_PORTUGUESE", "TID_LANGUAGE_BRASIL"};
    }

    public OptionsMenu() {
        showOverlay = true;
        GameState.texts.get(language, "TID_MAIN_MENU_OPTIONS");
        buildMenu();
        setBounds(MenuLayout.menuX, MenuLayout.menuY, MenuLayout.menuWidth, MenuLayout.menuHeight);
    }

    public static void applyLanguage() {
        if (language != Localization.currentLanguage) {
            GameState.texts = Localization.load("/gameTexts.EEE", language);
        }
        // This clears coins, gems, counters and level scores in memory. They come back only if
        // CareerData.load runs again.
        CareerData.reset();
    }

    public static boolean loadSettings() {
        RecordStorage storage = RecordStorage.openForRead("Configuration");
        try {
            DataInputStream stream;
            // openForRead never returns null, but its input can be null. With no store or an empty
            // record, every setting keeps its current value.
            if ((stream = storage.getInput()) != null && stream.available() > 0) {
                soundOn = stream.readBoolean();
                hintsOn = stream.readBoolean();
                SoundPlayer.volume = stream.readInt();
                playerName = stream.readUTF();
                GameState.configLevel = stream.readInt();
                GameState.configStage = stream.readInt();
            }
            // Returns true even when nothing was read. It returns false only when a read throws,
            // for example on a record shorter than the six fields.
            storage.close();
            return true;
        } catch (Exception e) {
            Logger.log(4, "Reading Options settings from RS failed!");
            storage.close();
            return false;
        }
    }

    /**
     * The six values are buffered in write order and reach the record only in close. A write
     * exception skips close, so nothing is stored.
     */
    public static void saveSettings() {
        RecordStorage storage = RecordStorage.openForWrite("Configuration");
        try {
            DataOutputStream stream;
            (stream = storage.getOutput()).writeBoolean(soundOn);
            stream.writeBoolean(hintsOn);
            stream.writeInt(SoundPlayer.volume);
            stream.writeUTF(playerName);
            stream.writeInt(GameState.configLevel);
            stream.writeInt(GameState.configStage);
            storage.close();
            return;
        } catch (IOException e) {
            Logger.log(4, "Serialization of options failed!");
            e.printStackTrace();
            return;
        }
    }

    private void buildMenu() {
        clearItems();
        // Texts are reloaded only when language differs from the loaded language, and the bounds
        // are set again after the reload.
        if (language != Localization.currentLanguage) {
            (GameState.texts = Localization.load("/gameTexts.EEE", language)).get(language, "TID_SETTINGS");
            setBounds(MenuLayout.menuX, MenuLayout.menuY, MenuLayout.menuWidth, MenuLayout.menuHeight);
        }
        // GameState.sound must exist here, and the sound label follows its enabled flag rather
        // than soundOn.
        if (GameState.sound.isEnabled()) {
            addItem(GameState.texts.get(language, "TID_OPTIONS_SOUND_ON"));
        } else {
            addItem(GameState.texts.get(language, "TID_OPTIONS_SOUND_OFF"));
        }
        addItem(GameState.texts.get(language, "TID_HELP"));
        addItem(GameState.texts.get(language, "TID_CREDITS"));
        if (GameState.gameMode != 4) {
            addItem(GameState.texts.get(language, "TID_RESETPROGRESS"));
        }
    }

    public final void onItemSelected(int action) {
        if (action == ACTION_SOUND) {
            if (soundOn) {
                GameState.sound.pauseMusic();
            }
            // Example: with soundOn false, the toggle makes it true and enables the player, and
            // the menu music starts if the main menu is showing. Turning sound off first pauses
            // the music and then disables the player.
            if (soundOn = !soundOn) {
                GameState.sound.enable();
            } else {
                GameState.sound.disable();
            }
            if (soundOn && GameState.isInMainMenu()) {
                if (GameState.isInMainMenu()) {
                    GameState.sound.playMidi("/mainmenu.mid");
                } else {
                    GameState.sound.playMidi("/galaxy_3.mid");
                }
            }
        } else {
            // These branches return after showing their screen, so the list is not rebuilt.
            // Credits and the sound toggle fall through to buildMenu, and any other number just
            // rebuilds.
            if (action == ACTION_RESET_PROGRESS) {
                ScreenManager.show(new ResetScreen());
                return;
            }
            if (action == ACTION_HELP) {
                ScreenManager.show(new HelpScreen());
                return;
            }
            if (action == ACTION_CREDITS) {
                CreditsScreen creditsScreen;
                (creditsScreen = new CreditsScreen()).setReturnScreen(this);
                ScreenManager.show(creditsScreen);
            }
        }
        buildMenu();
    }

    public final boolean openNextScreen() {
        // Back leads to the in-game menu only in gameMode 3, and otherwise to the main menu.
        if (GameState.gameMode != 3) {
            ScreenManager.show(new MainMenuScreen());
        } else {
            ScreenManager.show(new InGameMenuScreen());
        }
        return true;
    }

    public final boolean activateSelected() {
        // selectedIndex is used directly as the action number, which works because items are
        // listed in action order.
        onItemSelected(selectedIndex);
        return true;
    }

    public final boolean handleInput(int code, boolean pressed) {
        if (pressed) {
            return super.handleInput(code, pressed);
        }
        // A release carries the action number with an offset of 1000, so code 1000 is the sound
        // toggle and 1003 is reset progress.
        onItemSelected(code - 1000);
        return true;
    }
}
