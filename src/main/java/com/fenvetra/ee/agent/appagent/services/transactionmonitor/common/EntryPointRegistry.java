package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The business transaction entry points of this node by entry point type: those registered (found
 * by discovery, or known to the controller by id) and those that found the registry full and went
 * into the overflow traffic; the request URIs that servlet transactions were discovered from; and
 * the tracker of the calling tier's sequence for the transaction that starts next on a thread.
 */
public class EntryPointRegistry
{
    private static final Logger logger = Logger.getLogger(EntryPointRegistry.class);

    /** Names (or URIs) kept per entry point type and kind; past this, new ones are not kept. */
    private static final int MAX_NAMES = 1000;

    private final AgentContext context;
    /** Registered entry point names by type, each with whether it was auto-discovered. */
    private final Map<TransactionEntryPointType, Map<String, Boolean>> registered = new ConcurrentHashMap<TransactionEntryPointType, Map<String, Boolean>>();
    private final Map<TransactionEntryPointType, Set<String>> overflowed = new ConcurrentHashMap<TransactionEntryPointType, Set<String>>();
    private final Set<String> servletRequestUris = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final SequenceTracker sequenceTracker = new SequenceTracker();

    public EntryPointRegistry(AgentContext context)
    {
        this.context = context;
    }

    /** Registers an entry point of this node; a name registered now no longer counts as overflow. */
    public void register(String name, TransactionEntryPointType type, boolean autoDiscovered)
    {
        Map<String, Boolean> names = registered.get(type);
        if (names == null) {
            registered.putIfAbsent(type, new ConcurrentHashMap<String, Boolean>());
            names = registered.get(type);
        }
        if (names.size() < MAX_NAMES && names.put(name, Boolean.valueOf(autoDiscovered)) == null && logger.isDebugEnabled()) {
            logger.debug("Entry point registered: " + name + " " + type + (autoDiscovered ? " (auto-discovered)" : ""));
        }
        Set<String> overflow = overflowed.get(type);
        if (overflow != null) {
            overflow.remove(name);
        }
    }

    /**
     * Records an entry point that did not get a business transaction of its own (the registry was
     * full or new ones are locked down); the first time a name overflows past the limit, the limit
     * is reported to the controller.
     */
    public void recordOverflow(String name, TransactionEntryPointType type, boolean autoDiscovered)
    {
        Set<String> names = overflowed.get(type);
        if (names == null) {
            overflowed.putIfAbsent(type, Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
            names = overflowed.get(type);
        }
        if (names.size() < MAX_NAMES && names.add(name)) {
            if (logger.isDebugEnabled()) {
                logger.debug("Entry point overflows into all other traffic: " + name + " " + type + (autoDiscovered ? " (auto-discovered)" : ""));
            }
            if (!context.isBTLockdownInEffect()) {
                ExitCallSupport.reportLimitExceeded(name);
            }
        }
    }

    /** Records the URI of a servlet request that a business transaction was discovered from. */
    public void register(HttpRequestInfo requestInfo)
    {
        String uri = (requestInfo != null) ? requestInfo.getUri() : null;
        if (uri != null && servletRequestUris.size() < MAX_NAMES && servletRequestUris.add(uri) && logger.isDebugEnabled()) {
            logger.debug("Servlet transaction discovered from " + uri);
        }
    }

    public SequenceTracker getSequenceTracker()
    {
        return sequenceTracker;
    }

    /**
     * The id of the calling tier's component that an incoming correlation named, kept on the thread
     * until the transaction that continues it there is created (it becomes that transaction's
     * sequence, as a correlated continuation takes its caller's).
     */
    public static class SequenceTracker
    {
        private final ThreadLocal<Long> previous = new ThreadLocal<Long>();

        public void recordPrevious(Long componentId)
        {
            previous.set(componentId);
        }

        /** The id recorded on this thread, or null; it is taken off the thread. */
        public Long takePrevious()
        {
            Long componentId = previous.get();
            previous.remove();
            return componentId;
        }
    }
}
