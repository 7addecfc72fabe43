/*
 * Builds the level list from a binary resource: ten groups, each an int count followed by that
 * many triples of ints, then a LevelTable read from the same stream. Each table row gives how many
 * times a kind value is used. Those values are spread over random free slots, one slot per level,
 * and the slot array then replaces every entry's kind. Returns 1 on success and 0 when the
 * resource is absent or any read or parse fails, in which case the levels read so far stay in the
 * list.
 */
package dormerix.engine;

import dormerix.core.LevelTable;
import dormerix.core.Logger;
import dormerix.core.RandomGen;
import dormerix.system.ResourceLoader;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public final class LevelLoader {
    Vector levels;

    public LevelLoader() {
        resetLevels();
    }

    private void resetLevels() {
        levels = new Vector();
    }

    public final int loadLevels(String name) {
        // Clearing first keeps a second call from appending to entries from an earlier load.
        resetLevels();
        try {
            InputStream input = ResourceLoader.open(name);
            if (input == null) {
                return 0;
            }
            DataInputStream dataStream = new DataInputStream(input);
            int levelTotal = 0;
            for (int group = 0; group < 10; group++) {
                int count = dataStream.readInt();
                for (int index = 0; index < count; index++) {
                    int first = dataStream.readInt();
                    int second = dataStream.readInt();
                    // The kind is stored one lower than in the file, but it is overwritten at the
                    // end by the slot assignment.
                    int kind = dataStream.readInt() - 1;
                    LevelEntry level;
                    (level = new LevelEntry(this)).group = group;
                    level.first = first;
                    level.second = second;
                    level.kind = kind;
                    levels.addElement(level);
                    levelTotal++;
                }
            }
            System.out.println(new StringBuffer().append("LEVEL GENERATOR: size = ").append(levelTotal).toString());
            LevelTable table;
            (table = new LevelTable()).load(dataStream);
            // There is one slot per level in file order, and -1 marks a slot not yet assigned.
            int[] slots = new int[levelTotal];
            for (int i = 0; i < levelTotal; i++) {
                slots[i] = -1;
            }
            // Rows 0 and 1 hold counts of consecutive values from 34 and 38; row i holds the count of value i - 2.
            for (int i = 0; i < table.size(); i++) {
                int base = i - 2;
                if (i == 0) {
                    base = 34;
                } else if (i == 1) {
                    base = 38;
                }
                // Example: row 0 holding "3" puts 34, 35 and 36 into slots, and row 5 holding "2"
                // puts 3 in twice. Non-numeric text throws, and the method returns 0.
                int count = Integer.parseInt(table.get(i));
                if (base == 34) {
                    for (int j = 0; j < count; j++) {
                        fillSlot(slots, base + j);
                    }
                } else if (base == 38) {
                    for (int j = 0; j < count; j++) {
                        fillSlot(slots, base + j);
                    }
                } else {
                    for (int j = 0; j < count; j++) {
                        fillSlot(slots, base);
                    }
                }
            }
            // Entry i takes slots[i]. Slots the table never filled keep -1.
            for (int i = 0; i < levels.size(); i++) {
                ((LevelEntry) levels.elementAt(i)).kind = slots[i];
            }
            dataStream.close();
            return 1;
        } catch (Exception e) {
            Logger.log(16, "Error when loading level!");
            e.printStackTrace();
            return 0;
        }
    }

    // Puts the value into the first free slot, searching from a random start index.
    private static void fillSlot(int[] slots, int value) {
        // Example with five slots, start 3, and slots 3 and 4 taken: indices 3, 4 and then 0 are
        // tried, so the value lands in slot 0. When every slot is taken the value is dropped.
        int start = RandomGen.nextInt(slots.length);
        for (int i = 0; i < slots.length; i++) {
            int index = (start + i) % slots.length;
            if (slots[index] < 0) {
                slots[index] = value;
                return;
            }
        }
    }
}
