/*
 * Draws a menu backdrop, either the background image or a black fill, with an optional centered
 * overlay, and turns released key codes of 1000 and up into command numbers.
 */
package dormerix.screens;

import dormerix.core.GameState;
import dormerix.ui.BaseScreen;
import dormerix.graphics.Painter;
import dormerix.system.Images;

import javax.microedition.lcdui.Graphics;

public class MenuScreen extends BaseScreen {
	
	protected boolean showOverlay = false;
	protected boolean showBackground = true;
	
	
	public void render()
	{
		// Background
		if (showBackground && Images.background != null) Painter.drawImage(Images.background, 0, 0, Graphics.TOP | Graphics.LEFT);
		else { Painter.setColor(0); Painter.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight); }
		// Overlay
		if (showOverlay && Images.overlay != null) Painter.drawImage(Images.overlay, GameState.screenWidth / 2, 20, Graphics.TOP | Graphics.HCENTER);
	}
	
	
	public boolean handleInput(int key, boolean pressed)
	{
		// Presses go straight to the base screen; only releases are checked for commands.
		if (pressed == true) return super.handleInput(key, pressed);
		
		// Check if command (codes from 1000 up)
		if (key >= 1000)
		{
			// Removing the offset maps code 1003 to command 3.
			runCommand(key - 1000);
			return true;
		}
		
		return super.handleInput(key, pressed);
	}
	
	
	/**
	 * Empty here, so commands are consumed without effect unless a subclass overrides it.
	 */
	public void runCommand(int command)
	{
	}
	
}
