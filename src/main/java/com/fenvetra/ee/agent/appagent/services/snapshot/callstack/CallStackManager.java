package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ConfigUtil;
import com.fenvetra.ee.agent.commonservices.CommonServices;

import java.util.HashMap;
import java.util.Map;

/**
 * Buffers the counter values that a {@link CallStackSnapshotter} flushes and reports them as internal diagnostics
 * events once the buffer is full.
 */
class CallStackManager {

    /**
     * Entries recorded since the last drain, emptied by {@link #drainEntries()}.
     */
    private CallStackPosition[]         babies;
    /**
     * The index at which the next entry can be saved in {@link #babies}.
     */
    private int                         next;

    /**
     * Tracker this buffer belongs to.
     */
    final CallStackSnapshotter          owner;

    private static final String strings[] = new String[] {
        /* 0.  */ "".intern(),
        /* 1.  */ "".intern(),
        /* 2.  */ "".intern()
    };
    private final CommonServices              ins;

    /**
     * Creates the buffer, sized by configuration with 15 as default.
     */
    public CallStackManager( CallStackSnapshotter owner, CommonServices services ) {
        this.owner = owner;
        this.babies = new CallStackPosition[ConfigUtil.getInt( strings[0], 15 )];
        this.next = 0;
        this.ins = services;
    }

    /**
     * Stores the values of one flush, or null when neither flag is set, and reports all entries once the buffer is
     * full.
     */
    public void record( int depth, int maxDepth, int size, int logicalTime, int methodConcurrentCount, boolean limit,
            boolean overFlow ) {
        if (limit || overFlow) {
            babies[next++] = new CallStackPosition( this, depth, maxDepth, size, logicalTime, methodConcurrentCount );
        } else {
            if (CallStackSnapshotter.getLogger2().isDebugEnabled()) {
                CallStackSnapshotter.getLogger2().debug( strings[1] );
            }
            babies[next++] = null;
        }

        if (next >= babies.length) {
            Map<String, String> kvs = drainEntries();
            if (kvs.size() > 0) {
                final AgentEventData notification = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.INFO,
                        EventType.APPDYNAMICS_INTERNAL_DIAGNOSTICS, kvs, strings[2]);
                ins.sendEvent( notification );
            }
        }
    }

    /**
     * Moves all non-null entries into a map keyed by their index and empties the buffer.
     * 
     * @return the entries as strings.
     */
    private Map<String, String> drainEntries() {

        Map<String, String> kvs = new HashMap<String, String>();
        for (int s = 0; s < babies.length; ++s) {
            CallStackPosition pair = babies[s];
            if (pair != null) {
                babies[s] = null;
                kvs.put( s + "", pair.toString() );
            }
        }
        this.next = 0;
        return kvs;
    }

    /**
     * Empties the buffer without reporting it.
     */
    public void clear() {
        for (int s = 0; s < babies.length; ++s) {
            babies[s] = null;
        }
        this.next = 0;
    }

}
