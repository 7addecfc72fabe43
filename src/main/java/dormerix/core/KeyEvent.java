/*
 * A key press or release as the engine receives it: the MIDP key code and whether it went down.
 */
package dormerix.core;

public final class KeyEvent {
    public int keyCode;
    public boolean pressed;

    public KeyEvent(int keyCode, boolean pressed) {
        this.keyCode = keyCode;
        this.pressed = pressed;
    }
}
