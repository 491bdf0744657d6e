package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.local;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorRegistrar2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The built-in POJO entry points by framework (registry) name: Spring Integration's message handler
 * entry point (TransactionMonitorRegistrar2's definition).
 */
public class LocalPojoRegistry
{
    // The registry name of the Spring Integration entries is hidden in this build.
    static final String SPRING_INTEGRATION = "";

    private final Map<String, LocalPojoEntry> entries = new LinkedHashMap<String, LocalPojoEntry>();

    public LocalPojoRegistry()
    {
        reset();
    }

    /** Back to the built-in entries. */
    public synchronized void reset()
    {
        entries.clear();
        entries.put(SPRING_INTEGRATION, new LocalPojoEntry(Collections.singletonList(TransactionMonitorRegistrar2.getCustomMatchPointDefinition())));
    }

    public synchronized Collection<LocalPojoEntry> getAll()
    {
        return new ArrayList<LocalPojoEntry>(entries.values());
    }

    public synchronized LocalPojoEntry findByName(String name)
    {
        return entries.get(name);
    }
}
