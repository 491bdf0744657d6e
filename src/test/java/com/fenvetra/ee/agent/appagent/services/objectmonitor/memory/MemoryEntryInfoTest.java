package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;

import java.util.HashMap;

import org.junit.Test;

/**
 * The entry the object monitor keeps for a tracked custom cache, made as the static field listener
 * makes it: it names the cache's class and does not keep the cache alive.
 */
public class MemoryEntryInfoTest {

    @Test
    public void entryNamesTheCacheClassAndLetsTheCacheBeCollected() throws Exception {
        Object cache = new HashMap<String, Object>();
        MemoryEntryInfo entry = new MemoryEntryInfo(cache, "sample.Holder.CACHE", "sample.Holder.CACHE", "cache",
                new HashMap<String, String>(2, 1.0F), 9101L, ApplicationDiagnosticDataType.MEMORY);
        assertSame(cache, entry.getReferent());
        assertEquals(HashMap.class.getName(), entry.getClassName());
        // a custom cache entry is neither map nor collection: operations on it take the cache path
        assertFalse(entry.isMap());
        assertFalse(entry.isCollection());

        cache = null;
        for (int i = 0; i < 50 && entry.getReferent() != null; i++) {
            System.gc();
            Thread.sleep(10L);
        }
        assertNull(entry.getReferent());
        assertEquals(HashMap.class.getName(), entry.getClassName());
    }
}
