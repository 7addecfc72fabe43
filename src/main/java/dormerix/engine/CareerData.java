/*
 * Holds career progress in static fields (a coin total, a gem total, three counters and one best
 * score per level) and stores them in the "UserCareer" record. load resets everything and then
 * reads the fields in the order save writes them: coins, gems, the three counters, then levelCount
 * + 1 scores. save does nothing until load has run once, so it cannot write a record before one
 * was read.
 */
package dormerix.engine;

import dormerix.core.Logger;
import dormerix.system.RecordStorage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CareerData {
    /**
     * The scores array and the stored record both hold levelCount + 1 score ints, so changing this
     * value changes the record layout that load expects.
     */
    public static int levelCount = 71;
    private static int[] counters = new int[3];
    private static int coins = 0;
    private static int gems = 0;
    private static int[] levelScores;
    /**
     * load sets this even when no record exists or reading fails, and that still enables save.
     */
    private static boolean loaded = false;

    public static void reset() {
        coins = 0;
        gems = 0;
        // All three zero writes go to the one fresh array. Index 0 starts at 0 and indices 1 to
        // levelCount start at -1. With 71 levels the array has 72 entries, and any score of 0 or
        // more on level 1 beats the -1 in recordScore.
        counters = new int[3];
        counters[2] = 0;
        counters[1] = 0;
        counters[0] = 0;
        (levelScores = new int[levelCount + 1])[0] = 0;
        for (int i = 1; i <= levelCount; i++) {
            levelScores[i] = -1;
        }
    }

    public static void load() {
        reset();
        loaded = true;
        RecordStorage storage;
        if ((storage = RecordStorage.openForRead("UserCareer")) == null) {
            return;
        }
        try {
            DataInputStream stream;
            if ((stream = storage.getInput()) != null && stream.available() > 0) {
                coins = stream.readInt();
                gems = stream.readInt();
                counters[0] = stream.readInt();
                counters[1] = stream.readInt();
                counters[2] = stream.readInt();
                for (int i = 0; i <= levelCount; i++) {
                    levelScores[i] = stream.readInt();
                }
            }
            storage.close();
            return;
        } catch (Exception e) {
            Logger.log(4, "Reading UserCareer from RS failed!");
            storage.close();
            // A record shorter than the expected ints throws, and reset then discards any values
            // that were already read.
            reset();
            return;
        }
    }

    public static void save() {
        if (!loaded) {
            return;
        }
        RecordStorage storage;
        if ((storage = RecordStorage.openForWrite("UserCareer")) == null) {
            return;
        }
        try {
            DataOutputStream stream;
            (stream = storage.getOutput()).writeInt(coins);
            stream.writeInt(gems);
            stream.writeInt(counters[0]);
            stream.writeInt(counters[1]);
            stream.writeInt(counters[2]);
            for (int i = 0; i <= levelCount; i++) {
                stream.writeInt(levelScores[i]);
            }
            storage.close();
            return;
        } catch (IOException e) {
            Logger.log(4, "Serialization of UserCareer failed!");
            e.printStackTrace();
            return;
        }
    }

    public static void recordScore(int level, int score) {
        // Levels outside 0 to levelCount are ignored, and only a strictly higher score replaces
        // the stored one.
        if (level >= 0 && level <= levelCount && levelScores[level] < score) {
            levelScores[level] = score;
        }
    }

    public static int getScore(int level) {
        // There is no range check here: level must be 0 to levelCount, and reset or load must have
        // run so that the array exists.
        return levelScores[level];
    }
}
