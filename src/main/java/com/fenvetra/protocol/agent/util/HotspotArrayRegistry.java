package com.fenvetra.protocol.agent.util;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The per-thread hotspot arrays in use, so that each can be cleared together with the hotspot state.
 */
public final class HotspotArrayRegistry {

    private static final HotspotArrayRegistry INSTANCE = new HotspotArrayRegistry();

    private final Set<Object[]> arrays = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<Object[], Boolean>()));

    private HotspotArrayRegistry() {
    }

    public static HotspotArrayRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object[] array) {
        arrays.add(array);
    }

    /** Forgets the array and clears what it holds. */
    public void unregister(Object[] array) {
        if (arrays.remove(array)) {
            for (int i = 0; i < array.length; i++) {
                array[i] = null;
            }
        }
    }
}
