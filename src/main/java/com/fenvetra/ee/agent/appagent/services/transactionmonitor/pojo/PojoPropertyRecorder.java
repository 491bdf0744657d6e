/*
 * Copies one String field, read by reflection from a transaction payload, into the current
 * transaction's snapshot as a named property. Each missing prerequisite (payload context, payload,
 * current transaction or its snapshot) logs a debug message and returns without recording
 * anything. Reflection failures are logged at error level unless flagged as suppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

class PojoPropertyRecorder {

    /**
     * Decoded once at class load; recordProperty uses entries 0, 1 and 3 as debug messages, 2 as
     * the field to read, 5 as the property name and 4 as the error message.
     */
    private static final String[] lookupStrings = new String[]{decode(""
                                                               ),
                                                               decode(""
                                                               ),
                                                               decode(""
                                                               ),
                                                               decode(""
                                                               ),
                                                               decode(""
                                                               ),
                                                               decode(""
                                                               )
    };

    /**
     * Checks run in a fixed order: payload context first, then payload, then transaction and
     * snapshot, so each early return logs only the first missing piece.
     */
    static void recordProperty(TransactionContext transactionContext, Logger logger, TransactionContext2 payloadContext) {
        if (payloadContext == null) {
            logger.debug(lookupStrings[1]);
            return;
        }
        Object payload = payloadContext.getPayload();
        // Fetching the current transaction before the payload check has no side effect here beyond
        // the call itself; its result is only used after the payload is known to be non-null.
        TransactionContext3 snapshotContext = transactionContext.getCurrentTransaction();
        if (payload == null) {
            logger.debug(lookupStrings[3]);
            return;
        }
        // Both a missing transaction and a transaction without a snapshot share the same debug
        // message and early return.
        if (snapshotContext == null || snapshotContext.getSnapshot() == null) {
            logger.debug(lookupStrings[0]);
            return;
        }
        SnapshotData snapshotData = snapshotContext.getSnapshot();
        try {
            // The field value is cast to String; a value of another type throws
            // ClassCastException, which the catch below does not handle because it only catches
            // ReflectionException.
            String property = (String) ReflectionUtil.getFieldValue(payload, lookupStrings[2]);
            snapshotData.addProperty(lookupStrings[5], property);
        } catch (ReflectionException e1) {
            // Suppressed reflection errors are dropped silently; all others are logged with their
            // stack trace, and the property is not added.
            if (!e1.isSuppressed()) {
                logger.error(lookupStrings[4], e1);
            }
        }
    }

    // Strings are stored XOR-masked with a rolling five-value key.
    private static String decode(String encoded) {
        // The key is chosen by index mod 5, so index 7 uses key 63 and index 10 wraps back to 111.
        // Applying the same XOR twice restores the input, and the result is interned.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
