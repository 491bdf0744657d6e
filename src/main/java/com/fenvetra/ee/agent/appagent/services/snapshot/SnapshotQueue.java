package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.protocol.agent.util.BoundedStackTraceList;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import org.apache.log4j.Logger;

import java.util.ArrayList;

/**
 * A queue for holding snapshot data, implementing an AbstractSnapshotQueue.
 * This class is responsible for adding, removing, and draining snapshots from a bounded list.
 */
public class SnapshotQueue extends AbstractSnapshotQueue {

    // Logger instance for logging activities and errors within the SnapshotQueue class
    private static final Logger LOG = Logger.getLogger(decode(prepare("")));

    // Encoded strings used by this class
    private static final String[] STRINGS = {decode(prepare("")),
            decode(prepare(""))};

    // An ArrayList that stores SnapshotData objects in a bounded list
    private ArrayList<SnapshotData> entries;

    /**
     * Constructor for SnapshotQueue.
     * Initializes the entries list with a custom BoundedStackTraceList and sets a maximum bound on the number of entries.
     */
    public SnapshotQueue() {
        // Call the superclass (AbstractSnapshotQueue) constructor with a Logger instance
        super(SnapshotQueue.LOG);
        // Creating a new ArrayList with a BoundedStackTraceList that can hold up to 1000 elements,
        // which will fail silently if the bound is exceeded
        this.entries = new BoundedStackTraceList(1000, BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, STRINGS[0], STRINGS[1]);
    }

    /**
     * Adds a SnapshotData object to the queue if it does not exceed the maximum bound.
     * Reports the rejected entry to the superclass if it could not be added.
     *
     * @param snapshotData The snapshot data to add to the queue.
     * @return true if the data was successfully added, false otherwise.
     */
    @Override
    public boolean offer(SnapshotData snapshotData) {
        boolean added;
        // Synchronizing on this queue to ensure thread-safe operations
        synchronized (this) {
            // Attempting to add the snapshot data to the entries list; might fail if the bound is exceeded
            added = CollectionUtils.add(this.entries, snapshotData);
        }
        // If the snapshot data was not added, report it
        if (!added) {
            recordCall(snapshotData, false);
        }
        return added;
    }

    /**
     * Drains up to 'numEntries' elements from the entries list and returns them as a new list.
     *
     * @param numEntries The number of entries to drain from the queue.
     * @return An ArrayList containing the drained snapshot data.
     */
    @Override
    public synchronized ArrayList<SnapshotData> drain(int numEntries) {
        // Create a new ArrayList to hold the drained entries
        ArrayList<SnapshotData> returnVal = new ArrayList<SnapshotData>(numEntries);

        // Loop to transfer the entries from the head of the list to the new list until empty or limit reached
        while (returnVal.size() < numEntries && !this.entries.isEmpty()) {
            // Transfer the entry from the head of the entries list to the returnVal list
            returnVal.add(CollectionUtils.removeAt(this.entries, 0));
        }

        return returnVal;
    }

    /**
     * Clears all elements from the entries list.
     *
     * @return true to indicate the list has been cleared.
     */
    @Override
    public synchronized boolean clear() {
        this.entries.clear();
        return true;
    }

    // Applies the extra mask to single-character strings
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x20;
        }
        return chars;
    }

    // Decodes a masked string with the repeating key of this class
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
