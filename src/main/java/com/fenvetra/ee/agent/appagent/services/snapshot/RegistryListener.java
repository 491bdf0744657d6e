/*
 * Event listener that CallTracker attaches to every hook it registers. When a matched call starts,
 * it looks up the call type stored for that event's context; if there is one, it records an entry
 * in the tracker's callEntries under the dotted class name, and otherwise it only logs the class
 * at debug level. Call end is ignored.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.constants.CallType;

class RegistryListener implements EventListener
{
    /**
     * The tracker whose maps this listener reads and writes; set once at construction.
     */
    final CallTracker registry;

    /**
     * Private, so other code reaches it through the tag constructor below.
     */
    private RegistryListener(CallTracker registry)
    {
        super();
        this.registry = registry;
    }

    public void onCallStart(MatchContext matchSource, EventContext context)
    {
        String className = matchSource.getClassName();


        // A missing type means the context was never registered or has been removed by unregister.
        if(CallTracker.getCallTypes(this.registry).get(context) != null)
        {
            // Turns internal names such as com/a/B into com.a.B before they are used as
            // callEntries keys.
            className = className.replace('/', '.');
            CallType callType = (CallType)CallTracker.getCallTypes(this.registry).get(context);
            // Replaces any existing entry for the class, including one already flagged by
            // CallTracker.track.
            CallTracker.getCallEntries(this.registry).put(className, new SnapshotLookup(className, callType));

        }
        else
        { CallTracker.getLogger().debug(debugPrefix + className); }
    }

    /**
     * Nothing happens at call end; only call starts feed the tracker.
     */
    public void onCallEnd(MatchContext matchSource, InterceptorBinding marker, InstrumentedMethod ctxt, EventContext context)
    {
    }
    private static final String debugPrefix = decode("");

    // strings are stored XOR-scrambled with a five-value rolling key
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Package-level constructor used by CallTracker, which passes null; the tag is ignored.
     */
    RegistryListener(CallTracker registry, DefaultCtorTag tag)
    {
        this(registry);
    }
}
