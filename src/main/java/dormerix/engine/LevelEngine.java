/*
 * Plays one level entry: the player moves a mark with keys 2, 4, 6 and 8 (2 px a tick for each
 * held key) or puts it where the screen is tapped, to the level's target, a point at the entry's
 * first and second values in percent of the screen. Reaching the target within 8 px ends the
 * level: the score, from the entry's kind and the ticks taken, goes to CareerData, the next level
 * becomes GameState.configLevel, and the main menu is shown.
 */
package dormerix.engine;

import dormerix.core.GameState;
import dormerix.graphics.ImageCache;
import dormerix.graphics.Painter;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class LevelEngine {
    static Vector levels = null;
    private static int level = 0;
    private static LevelEntry entry = null;
    private static int targetX = 0;
    private static int targetY = 0;
    private static int markX = 0;
    private static int markY = 0;

    public static void loadFirstPart() {
        LevelLoader loader = new LevelLoader();
        loader.loadLevels("/levels.dat");
        levels = loader.levels;
    }

    public static void loadSecondPart() {
        Images.background = ImageCache.get("/background.png");
        Images.overlay = ImageCache.get("/overlay.png");
    }

    public static void start(int levelIndex) {
        level = levelIndex;
        entry = (LevelEntry) levels.elementAt(level);
        targetX = entry.first * GameState.screenWidth / 100;
        targetY = entry.second * GameState.screenHeight / 100;
        markX = GameState.screenWidth / 2;
        markY = GameState.screenHeight / 2;
        // Keys held when the last level ended were released in the menu, where the engine missed it.
        GameEngine.keyUp = GameEngine.keyDown = GameEngine.keyLeft = GameEngine.keyRight = false;
        Statistics.init();
    }

    public static void update(int tick) {
        Statistics.ticks++;
        if (GameEngine.keyLeft) {
            markX -= 2;
        }
        if (GameEngine.keyRight) {
            markX += 2;
        }
        if (GameEngine.keyUp) {
            markY -= 2;
        }
        if (GameEngine.keyDown) {
            markY += 2;
        }
        int dx = markX - targetX;
        int dy = markY - targetY;
        if (dx * dx + dy * dy <= 64) {
            finish();
        }
    }

    private static void finish() {
        int score = 10 * entry.kind + Math.max(0, 1000 - Statistics.ticks);
        // CareerData keeps the scores of levels 1 to levelCount.
        if (score > CareerData.getScore(level + 1)) {
            AchievementTracker.newBests++;
        }
        CareerData.recordScore(level + 1, score);
        CareerData.save();
        GameState.configLevel = (level + 1) % levels.size();
        GameState.configStage = entry.group;
        OptionsMenu.saveSettings();
        GameState.engine.enterMenu();
    }

    public static void render() {
        if (Images.background != null) {
            Painter.drawImage(Images.background, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            Painter.setColor(0);
            Painter.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
        }
        Painter.setColor(0xE04020);
        Painter.fillRect(targetX - 6, targetY - 6, 12, 12);
        Painter.setColor(0xFFFFFF);
        Painter.fillRect(markX - 4, markY - 4, 8, 8);
        int best = CareerData.getScore(level + 1);
        StringBuffer text = new StringBuffer();
        text.append(GameState.texts.get(OptionsMenu.language, "TID_LEVEL")).append(' ').append(level + 1);
        text.append("  ").append(GameState.texts.get(OptionsMenu.language, "TID_BEST")).append(' ');
        text.append(best < 0 ? "-" : String.valueOf(best));
        text.append("  ").append(GameState.texts.get(OptionsMenu.language, "TID_TIME")).append(' ').append(Statistics.ticks / 50);
        Painter.drawString(text.toString(), 4, 4, Graphics.TOP | Graphics.LEFT);
        Painter.drawString(new StringBuffer().append(GameState.texts.get(OptionsMenu.language, "TID_NEW_BESTS")).append(' ')
                .append(AchievementTracker.newBests).toString(), 4, 4 + Font.getDefaultFont().getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public static void onPointer(int x, int y) {
        markX = x;
        markY = y;
    }
}
