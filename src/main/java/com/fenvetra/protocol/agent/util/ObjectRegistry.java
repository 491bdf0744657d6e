package com.fenvetra.protocol.agent.util;

import org.apache.log4j.Logger;

/**
 * While enabled, logs each new {@link Describable} object (snapshot helpers, transaction contexts) that
 * registers itself, for diagnosis.
 */
public final class ObjectRegistry {

    private static final Logger LOG = Logger.getLogger(ObjectRegistry.class);

    private static final ObjectRegistry INSTANCE = new ObjectRegistry();

    private volatile boolean enabled;

    private ObjectRegistry() {
    }

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void register(Describable object) {
        if (enabled && LOG.isDebugEnabled()) {
            LOG.debug(String.valueOf(object));
        }
    }
}
