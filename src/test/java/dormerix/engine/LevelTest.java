/*
 * Level play through the running MIDlet, and the level and career data it rests on.
 */
package dormerix.engine;

import dormerix.MidletTest;
import dormerix.core.GameState;
import dormerix.menu.InGameMenuScreen;
import dormerix.system.OptionsMenu;
import dormerix.system.RecordStorage;
import dormerix.ui.ScreenManager;

import java.io.DataOutputStream;
import java.util.Hashtable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LevelTest extends MidletTest {

    /**
     * Starts a level with FIRE from the main menu and blocks until the current screen id is 1001,
     * which waitFor names the level screen.
     */
    private void play() {
        press(FIRE);
        waitFor("level", () -> ScreenManager.current().screenId == 1001);
    }

    @Test
    public void lastLevelPlayedToItsEndRecordsScoreAndWraps() {
        // The level file counted in the third test holds 71 levels, so 70 is the last vector
        // index; its career score is read at 71, one above that index.
        GameState.configLevel = 70;
        play();
        // 54 is the keypad 6 code: holding it must set keyRight and releasing it must clear it.
        host.keyPressed(54);
        assertTrue(GameEngine.keyRight);
        host.keyReleased(54);
        assertFalse(GameEngine.keyRight);
        LevelEntry entry = (LevelEntry) LevelEngine.levels.elementAt(70);
        // The entry's first and second are percentages of the screen, so first 50 on a 240-pixel
        // width taps x 120; that tap must end the level and reach the main menu.
        host.pointerPressed(entry.first * GameState.screenWidth / 100, entry.second * GameState.screenHeight / 100);
        waitFor("main menu", () -> GameState.gameMode == 4);
        int score = CareerData.getScore(71);
        assertTrue(score > 0);
        assertEquals(1, AchievementTracker.newBests);
        assertEquals(0, GameState.configLevel);
        assertEquals(entry.group, GameState.configStage);
        // Clearing memory and reloading proves the score reached storage; the settings check after
        // it needs the stored level 0 to replace the 5.
        CareerData.reset();
        CareerData.load();
        assertEquals(score, CareerData.getScore(71));
        GameState.configLevel = 5;
        OptionsMenu.loadSettings();
        assertEquals(0, GameState.configLevel);
    }

    @Test
    public void pauseInLevelOpensInGameMenuAndHoldsTicksUntilStart() throws Exception {
        play();
        // pauseApp must show the in-game menu; FIRE goes back to the level screen, yet the tick
        // count must stay still for 200 ms until startApp resumes it.
        app.pauseApp();
        assertTrue(ScreenManager.current() instanceof InGameMenuScreen);
        press(FIRE);
        assertEquals(1001, ScreenManager.current().screenId);
        final int ticks = Statistics.ticks;
        Thread.sleep(200);
        assertEquals(ticks, Statistics.ticks);
        app.startApp();
        waitFor("ticks", () -> Statistics.ticks > ticks);
    }

    @Test
    public void levelFileGivesEveryLevelAKindFromItsTable() {
        LevelLoader loader = new LevelLoader();
        // loadLevels returns 1 when the file is read and 0 when it cannot be, and a failed load
        // leaves levels empty.
        assertEquals(1, loader.loadLevels("/levels.dat"));
        assertEquals(CareerData.levelCount, loader.levels.size());
        Hashtable kinds = new Hashtable();
        for (int i = 0; i < loader.levels.size(); i++) {
            Integer kind = new Integer(((LevelEntry) loader.levels.elementAt(i)).kind);
            Integer count = (Integer) kinds.get(kind);
            kinds.put(kind, new Integer(count == null ? 1 : count.intValue() + 1));
        }
        // The table: one each of 34, 35, 38 and 39, then seven of kinds 0 to 7, six of 8, five of 9.
        int[] expected = {7, 7, 7, 7, 7, 7, 7, 7, 6, 5};
        for (int kind = 0; kind < expected.length; kind++) {
            assertEquals(new Integer(expected[kind]), kinds.get(new Integer(kind)));
        }
        assertEquals(new Integer(1), kinds.get(new Integer(34)));
        assertEquals(new Integer(1), kinds.get(new Integer(39)));
        // Ten kinds 0 to 9 plus the four single kinds give 14 keys, and 56 + 6 + 5 + 4 = 71
        // levels.
        assertEquals(14, kinds.size());
        assertEquals(0, loader.loadLevels("/missing.dat"));
        assertEquals(0, loader.levels.size());
    }

    @Test
    public void careerRecordShorterThanWrittenLoadsAsReset() throws Exception {
        // Three ints are shorter than a full career record, so load must reset and drop the
        // in-memory 50: index 3 reads -1 and index 0 reads 0.
        RecordStorage storage = RecordStorage.openForWrite("UserCareer");
        DataOutputStream output = storage.getOutput();
        output.writeInt(5);
        output.writeInt(6);
        output.writeInt(7);
        storage.close();
        CareerData.recordScore(3, 50);
        CareerData.load();
        assertEquals(-1, CareerData.getScore(3));
        assertEquals(0, CareerData.getScore(0));
    }
}
