/*
 * Static drawing calls on the Graphics that Renderer holds.
 */
package dormerix.graphics;

import javax.microedition.lcdui.Image;

/**
 * Each call forwards to Renderer.graphics, so Renderer.setGraphics must have run before any
 * drawing; the colour given to setColor stays on that Graphics for later fillRect and drawString
 * calls.
 */
public final class Painter {
    public static void drawImage(Image image, int x, int y, int anchor) {
        Renderer.graphics.drawImage(image, x, y, anchor);
    }

    public static void setColor(int color) {
        Renderer.graphics.setColor(color);
    }

    public static void fillRect(int x, int y, int width, int height) {
        Renderer.graphics.fillRect(x, y, width, height);
    }

    public static void drawString(String text, int x, int y, int anchor) {
        Renderer.graphics.drawString(text, x, y, anchor);
    }
}
