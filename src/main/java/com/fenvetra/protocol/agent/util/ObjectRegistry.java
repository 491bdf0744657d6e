package com.fenvetra.protocol.agent.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * Keeps weak references to live {@link Describable} objects (snapshot helpers, transaction contexts) while
 * enabled, so that their state can be listed for diagnosis.
 */
public final class ObjectRegistry {

    private static final Logger LOG = Logger.getLogger(ObjectRegistry.class);

    private static final ObjectRegistry INSTANCE = new ObjectRegistry();

    private final Map<Describable, Boolean> objects = Collections.synchronizedMap(new WeakHashMap<Describable, Boolean>());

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
        objects.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void register(Describable object) {
        if (enabled && object != null) {
            objects.put(object, Boolean.TRUE);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Registered " + object);
            }
        }
    }

    public List<String> describeAll() {
        List<String> result = new ArrayList<String>();
        synchronized (objects) {
            for (Describable d : objects.keySet()) {
                if (d != null) {
                    result.add(d.toString());
                }
            }
        }
        return result;
    }
}
