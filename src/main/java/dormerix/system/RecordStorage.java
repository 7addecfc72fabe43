/*
 * Wraps a record store as a single record, record 1, that is read or written through data streams.
 * openForRead opens an existing store and exposes record 1 through getInput. openForWrite buffers
 * everything written to getOutput in memory. Only close commits the buffer: it creates the store
 * if needed and either replaces record 1 or adds the first record, so nothing is stored unless
 * close is called.
 */
package dormerix.system;

import dormerix.core.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordStorage {
    private RecordStore store;
    private OutputStream byteSink;
    private DataInputStream input;
    private DataOutputStream output;
    private String storeName;

    public final DataOutputStream getOutput() {
        return output;
    }

    public final DataInputStream getInput() {
        return input;
    }

    /**
     * A non-null sink selects write mode and null selects read mode. In read mode any failure,
     * such as no store or no record 1, leaves input null, so getInput returns null and callers
     * must check for it.
     */
    private RecordStorage(OutputStream sink, String name) {
        store = null;
        this.storeName = name;
        if (sink != null) {
            this.byteSink = sink;
            output = new DataOutputStream(sink);
            return;
        }
        try {
            // Passing false means a read never creates the store.
            store = RecordStore.openRecordStore(this.storeName, false);
            store.enumerateRecords(null, null, true);
            ByteArrayInputStream stream = new ByteArrayInputStream(store.getRecord(1));
            input = new DataInputStream(stream);
            return;
        } catch (Exception e) {
            Logger.log(4, "Reading Options settings from RS failed!");
            return;
        }
    }

    public final void close() {
        try {
            if (input != null) {
                input.close();
                input = null;
            }
            // The store is open even when reading record 1 failed, so it is closed either way.
            try {
                if (store != null) {
                    store.closeRecordStore();
                }
            } catch (Exception e) {
                Logger.log(4, "Closing Options RS failed!");
            }
            if (output != null) {
                try {
                    // The cast holds because openForWrite is the only path that passes a non-null
                    // sink, and that sink is always a ByteArrayOutputStream.
                    byte[] bs = ((ByteArrayOutputStream) byteSink).toByteArray();
                    RecordStore recordStore;
                    // A store that already has records gets record 1 overwritten. An empty store
                    // gets its first record added, which takes ID 1, the record the read
                    // constructor loads.
                    if ((recordStore = RecordStore.openRecordStore(this.storeName, true)).getNumRecords() != 0) {
                        recordStore.setRecord(1, bs, 0, bs.length);
                    } else {
                        recordStore.addRecord(bs, 0, bs.length);
                    }
                    recordStore.closeRecordStore();
                } catch (RecordStoreException e) {
                    Logger.log(4, "Reading Options settings from RS failed!");
                    e.printStackTrace();
                }
                output.close();
                output = null;
            }
            return;
        } catch (IOException e) {
            Logger.log(4, new StringBuffer().append("Failed to close store + name: ").append(this.storeName).toString());
            e.printStackTrace();
            return;
        }
    }

    public static RecordStorage openForRead(String name) {
        return new RecordStorage(null, name);
    }

    public static RecordStorage openForWrite(String name) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        return new RecordStorage(stream, name);
    }

    /**
     * Leaves every field null, so both getters return null and close does nothing.
     */
    public RecordStorage() {
    }
}
