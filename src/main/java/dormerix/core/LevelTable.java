/*
 * A table of text rows read from a data stream: an int row count, then one UTF string a row.
 */
package dormerix.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class LevelTable {
    private Vector rows = new Vector();

    public final void load(DataInputStream stream) throws IOException {
        rows.removeAllElements();
        int count = stream.readInt();
        for (int i = 0; i < count; i++) {
            rows.addElement(stream.readUTF());
        }
    }

    public final int size() {
        return rows.size();
    }

    public final String get(int index) {
        return (String) rows.elementAt(index);
    }
}
