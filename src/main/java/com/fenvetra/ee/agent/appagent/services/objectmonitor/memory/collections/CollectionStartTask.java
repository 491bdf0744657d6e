/*
 * When a timed collection ends, this task disables and stops MemoryCollectionController and marks
 * CollectionConstants as drained. It then logs and sends a memory event reporting durationSeconds
 * between two message parts.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * A Task object (Command pattern) for stopping the collection after its specified frame of time has elapsed.
 */
class CollectionStartTask implements Task {

    public void run() {
        MemoryCollectionController.setCollectionDisabled(true);
        MemoryCollectionController.stop();
        // Setting drained is one of the two conditions CollectionConstants.isFinished needs after
        // a start.
        CollectionConstants.setDrained(true);
        final String msg = strings[0] + CollectionConstants.durationSeconds + strings[1];
        CollectionConstants.getLogger().info(msg);
        CollectionConstants.notifyMemoryEvent(msg);
    }

    private static final String[] strings;

    static {
        strings = new String[2];
        strings[0] = toClear("".toCharArray());
        strings[1] = toClear("".toCharArray());
    }

    /**
     * The key cycles through 82, 52, 83, 49 and 75 by i % 5.
     */
    private static String toClear(char[] xorChars) {
        for (int i = 0, xorCharsLength = xorChars.length; i < xorCharsLength; i++) {
            xorChars[i] = (char) (xorChars[i] ^ (i % 5 == 0 ? 82 : i % 5 == 1 ? 12 + 40 : i % 5 == 2 ? 83 : i % 5 == 3 ? 33 + 16 : 75));
        }
        return new String(xorChars).intern();
    }

}
