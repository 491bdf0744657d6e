package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * What a resolver falls back to when a system property can't be read: no value, so that the
 * caller's own default applies.
 */
final class DefaultNameSource {

    private DefaultNameSource() {
    }

    static String resolveDefault(ActivityLogger logger) {
        return null;
    }
}
