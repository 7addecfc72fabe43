package dormerix.screens;

import dormerix.device.Display;
import dormerix.ui.Screen;
import dormerix.graphics.Painter;
import dormerix.system.Sprites;

public class MenuScreen extends Screen {
	
	protected boolean showOverlay = false;
	protected boolean showBackground = true;
	
	
	public void render()
	{
		// Background
		if (showBackground && Sprites.inGameBackground != null) Painter.drawImage(Sprites.inGameBackground, 0, 0, 20);
		else { Painter.setColor(0); Painter.fillRect(0, 0, Display.width, Display.height); }
		// Overlay
		if (showOverlay && Sprites.menuOverlay != null) Painter.drawImage(Sprites.menuOverlay, Display.width / 2, 20, 17);
	}
	
	
	public boolean handleKey(int key, boolean pressed)
	{
		// Presses always pass to the base handler; only releases can fire a command.
		if (pressed == true) return super.handleKey(key, pressed);
		
		// Check if command (codes from 1000 up)
		if (key >= 1000)
		{
			// Command number is the key code minus 1000, so key 1003 runs command 3.
			runCommand(key - 1000);
			return true;
		}
		
		return super.handleKey(key, pressed);
	}
	
	
	/**
	 * Does nothing here; subclasses override it to act on commands.
	 */
	public void runCommand(int command)
	{
	}
	
}
