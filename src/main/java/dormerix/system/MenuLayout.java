/*
 * The area of the menus' item list, taken from GameState's screen size when a menu first needs it.
 */
package dormerix.system;

import dormerix.core.GameState;

public final class MenuLayout {
    public static int menuX = GameState.screenWidth / 8;
    public static int menuY = GameState.screenHeight / 3;
    public static int menuWidth = GameState.screenWidth * 3 / 4;
    public static int menuHeight = GameState.screenHeight / 2;
}
