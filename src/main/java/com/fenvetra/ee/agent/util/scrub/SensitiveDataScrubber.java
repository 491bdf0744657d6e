package com.fenvetra.ee.agent.util.scrub;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Hides sensitive system properties and environment variables before the agent reports them.
 */
public class SensitiveDataScrubber {

    private final Set<Scrubber> scrubbers;

    private final ActivityLogger log;

    public SensitiveDataScrubber(Set<Scrubber> scrubbers, ActivityLogger log) {
        this.scrubbers = scrubbers == null ? Collections.<Scrubber>emptySet() : scrubbers;
        this.log = log;
    }

    private boolean isSensitive(SensitiveDataConfig.Type type, String name) {
        for (Scrubber scrubber : scrubbers) {
            if (scrubber.matches(type, name)) {
                return true;
            }
        }
        return false;
    }

    /** Puts the replacement in place of each sensitive name. */
    public void scrubNames(String[] names, SensitiveDataConfig.Type type, String replacement) {
        for (int i = 0; i < names.length; i++) {
            if (isSensitive(type, names[i])) {
                if (log.isDebugEnabled()) {
                    log.debug(type + ":" + names[i]);
                }
                names[i] = replacement;
            }
        }
    }

    /** Drops the entries whose names are sensitive. */
    public void scrubValues(Map<?, ?> values, SensitiveDataConfig.Type type) {
        for (Iterator<?> it = values.keySet().iterator(); it.hasNext(); ) {
            Object name = it.next();
            if (isSensitive(type, String.valueOf(name))) {
                if (log.isDebugEnabled()) {
                    log.debug(type + ":" + name);
                }
                it.remove();
            }
        }
    }
}
