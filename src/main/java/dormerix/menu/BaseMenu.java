/*
 * A menu of text items in the setBounds area, drawn over the background, with the selected item
 * on a bar. On a key press UP and DOWN move the selection, FIRE or the left soft key activates it
 * and the right soft key goes back through openNextScreen. A pointer press on item row i is handed
 * on as code 1000 + i, which BackgroundScreen turns into selectItem(i). Each menu acts on an item
 * in onItemSelected.
 */
package dormerix.menu;

import dormerix.core.PointerEvent;
import dormerix.graphics.Painter;
import dormerix.screens.BackgroundScreen;
import dormerix.system.Application;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class BaseMenu extends BackgroundScreen {
    public int selectedIndex = 0;
    private Vector items = new Vector();
    private int x;
    private int y;
    private int width;
    private int height;

    public final void clearItems() {
        items.removeAllElements();
    }

    public final void addItem(String text) {
        items.addElement(text);
    }

    public final void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // The height of one item row, a line of the default font with room around it.
    private static int rowHeight() {
        return Font.getDefaultFont().getHeight() + 6;
    }

    public void render() {
        super.render();
        int row = rowHeight();
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedIndex) {
                Painter.setColor(0x3060C0);
                Painter.fillRect(x, y + i * row, width, row);
            }
            Painter.setColor(0xFFFFFF);
            Painter.drawString((String) items.elementAt(i), x + width / 2, y + i * row + 3, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public boolean handleInput(int code, boolean pressed) {
        if (!pressed) {
            return super.handleInput(code, pressed);
        }
        // The soft keys have no game action, so they are tested first.
        if (code == -6) {
            return activateSelected();
        }
        if (code == -7) {
            return openNextScreen();
        }
        int action = Application.canvas.getGameAction(code);
        if (action == Canvas.UP && items.size() > 0) {
            selectedIndex = (selectedIndex + items.size() - 1) % items.size();
        } else if (action == Canvas.DOWN && items.size() > 0) {
            selectedIndex = (selectedIndex + 1) % items.size();
        } else if (action == Canvas.FIRE) {
            return activateSelected();
        } else {
            return false;
        }
        return true;
    }

    public void handlePointer(PointerEvent pointerEvent) {
        if (pointerEvent.type != 1 || pointerEvent.x < x || pointerEvent.x >= x + width || pointerEvent.y < y) {
            return;
        }
        int index = (pointerEvent.y - y) / rowHeight();
        if (index < items.size()) {
            handleInput(1000 + index, false);
        }
    }

    public void selectItem(int index) {
        selectedIndex = index;
        onItemSelected(index);
    }

    public boolean activateSelected() {
        onItemSelected(selectedIndex);
        return true;
    }

    // Back: menus that have a screen to go back to show it and return true.
    public boolean openNextScreen() {
        return false;
    }

    public abstract void onItemSelected(int index);
}
