/*
 * Holds the Graphics of the canvas's off-screen buffer, which every drawing call of the game uses.
 */
package dormerix.graphics;

import javax.microedition.lcdui.Graphics;

public final class Renderer {
    public static Graphics graphics = null;

    public static void setGraphics(Graphics g) {
        graphics = g;
    }
}
