package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotLookup;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CallSiteInfo;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells, for the frames of a stack, the call type under which snapshots show them: the call type
 * that an entry or exit point handler registered for the frame's class, or for a class it extends
 * or implements (found among the classes the JVM has loaded).
 */
public final class CallSiteResolver
{
    private static final Logger logger = Logger.getLogger(CallSiteResolver.class);

    private CallSiteResolver()
    {
    }

    /** @return one call site per frame, in the order of the stack; its call type is null where none is registered */
    public static Collection<CallSiteInfo> resolve(Instrumentation instrumentation, StackTraceElement[] stack)
    {
        List<CallSiteInfo> callSites = new ArrayList<CallSiteInfo>(stack.length);
        Map<String, Class<?>> loaded = loadedClasses(instrumentation, stack);
        for (StackTraceElement frame : stack)
        {
            CallSiteInfo callSite = new CallSiteInfo(frame);
            SnapshotLookup lookup = lookup(frame.getClassName(), loaded.get(frame.getClassName()));
            if (lookup != null)
            {
                callSite.setCallType(lookup.getCallType());
            }
            callSites.add(callSite);
        }
        return callSites;
    }

    /** The loaded classes that the frames name. */
    private static Map<String, Class<?>> loadedClasses(Instrumentation instrumentation, StackTraceElement[] stack)
    {
        Map<String, Class<?>> loaded = new HashMap<String, Class<?>>();
        if (instrumentation == null)
        {
            return loaded;
        }
        for (StackTraceElement frame : stack)
        {
            loaded.put(frame.getClassName(), null);
        }
        for (Class<?> cls : instrumentation.getAllLoadedClasses())
        {
            if (loaded.containsKey(cls.getName()) && loaded.get(cls.getName()) == null)
            {
                loaded.put(cls.getName(), cls);
            }
        }
        return loaded;
    }

    private static SnapshotLookup lookup(String className, Class<?> cls)
    {
        SnapshotLookup lookup = SnapshotService2.lookup(className);
        if (lookup != null || cls == null)
        {
            return lookup;
        }
        for (Class<?> type = cls; type != null; type = type.getSuperclass())
        {
            lookup = SnapshotService2.lookup(type.getName());
            if (lookup != null)
            {
                return lookup;
            }
            for (Class<?> iface : type.getInterfaces())
            {
                lookup = SnapshotService2.lookup(iface.getName());
                if (lookup != null)
                {
                    return lookup;
                }
            }
        }
        if (logger.isTraceEnabled())
        {
            logger.trace("no call type for " + className);
        }
        return null;
    }
}
