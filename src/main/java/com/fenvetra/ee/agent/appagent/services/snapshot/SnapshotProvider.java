package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.CallInfo;
import com.fenvetra.ee.controller.api.constants.CallType;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, per class name, the name and call type that the handlers registered for the class's
 * calls, so that call graphs name them (see {@code CallResolver}).
 */
public class SnapshotProvider {

    private static final Logger LOGGER = Logger.getLogger(SnapshotProvider.class);

    private final InstrumentationEngine engine;
    private final Instrumentation instrumentation;
    private final Map<String, SnapshotLookup> lookups = new ConcurrentHashMap<String, SnapshotLookup>();

    public SnapshotProvider(InstrumentationEngine engine, Instrumentation instrumentation) {
        this.engine = engine;
        this.instrumentation = instrumentation;
    }

    public void registerNamedCall(String className, CallType callType, String name) {
        if (className == null) {
            return;
        }
        this.lookups.put(className, new SnapshotLookup(name, callType));
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(className + " " + callType + " " + name);
        }
    }

    public void registerCall(CallInfo callInfo, CallType callType) {
        // the calls show under the name of the class they go into
        registerNamedCall(callInfo.getClassName(), callType, callInfo.getClassName());
    }

    public boolean isRegistered(String className) {
        return className != null && this.lookups.containsKey(className);
    }

    public SnapshotLookup getLookup(String className) {
        return className == null ? null : this.lookups.get(className);
    }
}
