/*
 * One level as LevelLoader reads it: its group, two int values (the target's position in percent
 * of the screen's width and height) and its kind.
 */
package dormerix.engine;

public final class LevelEntry {
    public int group;
    public int first;
    public int second;
    public int kind;

    public LevelEntry(LevelLoader loader) {
    }
}
