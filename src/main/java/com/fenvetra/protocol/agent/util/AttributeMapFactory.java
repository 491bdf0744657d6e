package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Creates the attribute maps of transactions.
 */
public final class AttributeMapFactory {

    private AttributeMapFactory() {
    }

    public static AttributeMap create(ActivityLogger log) {
        return new AttributeMap(log);
    }
}
