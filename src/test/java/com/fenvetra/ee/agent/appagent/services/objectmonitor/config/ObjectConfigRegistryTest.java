package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The registry of the custom cache configurations, filled as the custom cache manager syncs the
 * controller's list: caches in methods by id, caches in static fields also by class and field, and
 * a later sync drops those no longer listed.
 */
public class ObjectConfigRegistryTest {

    private static CustomCacheConfiguration cache(long id, boolean enabled) throws Exception {
        CustomCacheConfiguration config = new CustomCacheConfiguration();
        Field f = CustomCacheConfiguration.class.getDeclaredField("id");
        f.setAccessible(true);
        f.set(config, id);
        f = CustomCacheConfiguration.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(config, enabled);
        return config;
    }

    private static ObjectMonitorConfiguration config(CustomCacheConfiguration cache) {
        return new ObjectMonitorConfiguration(cache.getId(), cache.isEnabled(), cache.isEnabled(),
                ConfigurationInfo.Type.MEMORY_STRUCTURE, cache);
    }

    private static Set<Long> enabledCacheIds() {
        Set<Long> ids = new HashSet<Long>();
        for (CustomCacheConfiguration cache : ObjectConfigRegistry.getEnabledCacheConfigs()) {
            ids.add(cache.getId());
        }
        return ids;
    }

    @Test
    public void syncRegistersCachesAndDropsThoseNoLongerListed() throws Exception {
        ObjectMonitorConfiguration inMethod = config(cache(9001L, true));
        ObjectConfigRegistry.register(inMethod);
        ObjectConfigRegistry.registerKeyed(config(cache(9002L, false)), "sample.Holder", "CACHE");
        ObjectConfigRegistry.registerKeyed(config(cache(9003L, true)), "sample.Holder", "OTHER");
        ObjectConfigRegistry.registerNamed(new ObjectMonitorConfiguration(9004L, true, false,
                ConfigurationInfo.Type.MEMORY_STRUCTURE), "sample.Tracked");

        assertSame(inMethod, ObjectConfigRegistry.getConfig(9001L));
        assertEquals(Long.valueOf(9002L), ObjectConfigRegistry.getIdByKeys("sample.Holder", "CACHE"));
        assertEquals(Long.valueOf(9003L), ObjectConfigRegistry.getIdByKeys("sample.Holder", "OTHER"));
        assertNull(ObjectConfigRegistry.getIdByKeys("sample.Holder", "NONE"));
        assertEquals(Long.valueOf(9004L), ObjectConfigRegistry.getIdByName("sample.Tracked"));
        assertTrue(ObjectConfigRegistry.getEnabledNames().contains("sample.Tracked"));
        Set<Long> enabled = enabledCacheIds();
        assertTrue(enabled.contains(9001L) && enabled.contains(9003L));
        assertFalse(enabled.contains(9002L));

        ObjectConfigRegistry.removeStale(Collections.singleton(9001L), ConfigurationInfo.Type.MEMORY_STRUCTURE);
        assertSame(inMethod, ObjectConfigRegistry.getConfig(9001L));
        assertNull(ObjectConfigRegistry.getConfig(9002L));
        assertNull(ObjectConfigRegistry.getIdByKeys("sample.Holder", "CACHE"));
        assertNull(ObjectConfigRegistry.getIdByKeys("sample.Holder", "OTHER"));
        assertNull(ObjectConfigRegistry.getIdByName("sample.Tracked"));
        assertFalse(enabledCacheIds().contains(9003L));
    }
}
