/*
 * A pointer event in screen coordinates. Type 1 is a press, the only type the canvas sends.
 */
package dormerix.core;

public final class PointerEvent {
    public int type;
    public int x;
    public int y;

    public PointerEvent(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
