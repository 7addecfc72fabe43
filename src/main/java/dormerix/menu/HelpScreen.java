/*
 * Shows the help text over the background; any key press returns to the options menu.
 */
package dormerix.menu;

import dormerix.core.GameState;
import dormerix.graphics.Painter;
import dormerix.screens.MenuScreen;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the help text over MenuScreen's rendering and leaves on any key press; drawText, which
 * CreditsScreen also uses, wraps a text greedily, word by word.
 */
public final class HelpScreen extends MenuScreen {

    public void render() {
        super.render();
        drawText(GameState.texts.get(OptionsMenu.language, "TID_HELP_TEXT"));
    }

    public boolean handleInput(int key, boolean pressed) {
        if (pressed) {
            ScreenManager.show(new OptionsMenu());
            return true;
        }
        return super.handleInput(key, pressed);
    }

    // Draws the text in white from the top, broken into lines at spaces to fit the screen.
    static void drawText(String text) {
        Font font = Font.getDefaultFont();
        // Leaves an 8 px margin on each side, matching the x of 8 used when drawing.
        int maxWidth = GameState.screenWidth - 16;
        int y = 16;
        StringBuffer line = new StringBuffer();
        Painter.setColor(0xFFFFFF);
        int start = 0;
        // Using <= lets the last word, which ends at text.length(), be read; start then becomes
        // length + 1 and the loop ends. For "ab cd" the words are "ab" (end 2) and "cd" (end 5).
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // A word starts a new line only when the line already holds text, so a word wider than
            // maxWidth still gets a line of its own.
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > maxWidth) {
                Painter.drawString(line.toString(), 8, y, Graphics.TOP | Graphics.LEFT);
                y += font.getHeight();
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            start = end + 1;
        }
        Painter.drawString(line.toString(), 8, y, Graphics.TOP | Graphics.LEFT);
    }
}
