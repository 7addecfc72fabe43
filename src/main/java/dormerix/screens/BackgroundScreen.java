/*
 * Screen that paints a full-screen background image, or fills with colour 0 when it has none, then
 * an optional overlay, and turns released key codes of 1000 or more into item selections.
 */
package dormerix.screens;

import dormerix.core.GameState;
import dormerix.ui.BaseScreen;
import dormerix.graphics.Painter;
import dormerix.system.Images;

import javax.microedition.lcdui.Graphics;

public class BackgroundScreen extends BaseScreen {
    protected boolean showOverlay = false;
    protected boolean showBackground = true;

    @Override
    public void render() {
        // Turning off either flag or lacking the image makes the whole screen a solid fill
        // instead.
        if (showBackground && Images.background != null) {
            Painter.drawImage(Images.background, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            Painter.setColor(0);
            Painter.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
        }
        if (showOverlay && Images.overlay != null) {
            // The overlay's top centre sits at mid-width, 30 pixels down.
            Painter.drawImage(Images.overlay, GameState.screenWidth / 2, 30, Graphics.TOP | Graphics.HCENTER);
        }
    }

    @Override
    public boolean handleInput(int code, boolean pressed) {
        // Presses and codes below 1000 go to the base handler unchanged.
        if (pressed) {
            return super.handleInput(code, pressed);
        }
        if (code < 1000) {
            return super.handleInput(code, pressed);
        }
        // Codes from 1000 upwards select an item by its offset.
        selectItem(code - 1000);
        return true;
    }

    /**
     * Does nothing here; a released code of 1003 arrives as index 3.
     */
    public void selectItem(int index) {
    }
}
