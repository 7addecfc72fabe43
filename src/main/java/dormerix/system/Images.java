/*
 * The images that every menu screen draws: the background and the title overlay. LevelEngine
 * loads them in the second loading part; until then they are null and screens fill with black.
 */
package dormerix.system;

import javax.microedition.lcdui.Image;

public final class Images {
    public static Image background = null;
    public static Image overlay = null;
}
