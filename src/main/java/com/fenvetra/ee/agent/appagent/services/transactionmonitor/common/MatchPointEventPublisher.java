/*
 * Publishes the current business-transaction match-point configs as a transient agent debug event.
 * When debug logging is on, it first logs each config's entry point type, enabled flag, discovery
 * flag and custom definition count.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugTransientOperationEvent;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

import java.util.List;

public class MatchPointEventPublisher {

    /**
     * Key for decodeString, applied cyclically across the characters of each string.
     */
    private static final int[] PLACES = {0x70, 0x67, 0x7a, 0x1a, 0x10};

    private static final Logger log = Logger.getLogger(decodeString(prepareChars("")));

    /**
     * Messages 0, 1, 2, 4 and 5 are debug log prefixes. Message 3 is the operation label of the
     * published event.
     */
    private static final String[] messages = new String[]{
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars(""))
    };

    /**
     * The list is iterated only inside the debug check, but the event is built and sent on every
     * call, whatever the log level.
     */
    public static void publishMatchPoints(List<TransactionMatchPointConfig> currentBTMatchPoints) {
        if (log.isDebugEnabled()) {
            log.debug(messages[0]);
            for (TransactionMatchPointConfig config : currentBTMatchPoints) {
                log.debug(messages[4] + config.getEntryPointType().name());
                log.debug(messages[1] + config.isEnabled());
                log.debug(messages[2] + config.getDiscoveryConfig().isEnabled());
                // Logs only how many custom match-point definitions there are, not their contents.
                log.debug(messages[5] + config.getCustomMatchPointDefinitionsAsArrayList().size());
            }
        }

        AgentDebugTransientOperationEvent event = new AgentDebugTransientOperationEvent(messages[3], currentBTMatchPoints);
        // Hands the event to the shared sender instance, which receives it on the caller's thread.
        AgentDebugEventSender.getInstance().onEvent(event);
    }

    // Flips the single character of one-character inputs before decoding.
    private static char[] prepareChars(String str) {
        char[] arr = str.toCharArray();
        if (arr.length < 2) {
            arr[0] ^= 0x10;
        }
        return arr;
    }

    // XOR-decodes the characters with a repeating five-value key and interns the result.
    private static String decodeString(final char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            // The index modulo the key length reuses the five key values for strings longer than
            // five characters.
            chars[i] ^= (char)PLACES[i % PLACES.length];
        }
        return new String(chars).intern();
    }

}
