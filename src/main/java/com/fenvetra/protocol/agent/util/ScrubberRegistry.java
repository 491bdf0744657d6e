package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.util.scrub.SensitiveDataScrubber;
import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * The sensitive-data scrubber in force for the agent.
 */
public final class ScrubberRegistry {

    private static volatile SensitiveDataScrubber current;

    private ScrubberRegistry() {
    }

    public static void register(ActivityLogger log, SensitiveDataScrubber scrubber) {
        current = scrubber;
        if (log.isDebugEnabled()) {
            log.debug(String.valueOf(scrubber));
        }
    }
}
