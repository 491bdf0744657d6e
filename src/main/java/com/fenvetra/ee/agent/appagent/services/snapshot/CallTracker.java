/*
 * Keeps two bounded maps: the call type of each registered instrumentation hook, and a per-name
 * lookup entry holding the class seen for that name. register and unregister attach or detach a
 * hook in the InstrumentationEngine with the one listener shared by all hooks. On call start that
 * listener reads callTypes and writes to callEntries. track also writes entries directly and flags
 * a name the first time it is seen with a different class. The package-level static accessors give
 * RegistryListener access to both maps and the logger.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;

public class CallTracker
{
    private static final Logger logger = Logger.getLogger(decode(prepare("")));
    /**
     * Created once in the constructor and put into every EventContext, so all hooks report back to
     * this tracker.
     */
    private final RegistryListener           listener;
    private final InstrumentationEngine engine;
    private final Instrumentation            instrumentation;
    /**
     * register and unregister each build a new context from the hook, so removal depends on
     * EventContext equality matching the context built at registration.
     */
    private final BoundedMap<EventContext, CallType>                                       callTypes;
    /**
     * Keyed by name; track adds an entry only when the name is absent, while RegistryListener
     * overwrites unconditionally.
     */
    private final BoundedMap<String, SnapshotLookup>                                       callEntries;

    public CallTracker(InstrumentationEngine engine, Instrumentation instrumentation)
    {
        super();
        // Passing a null tag selects RegistryListener's package-level constructor, because its
        // one-argument constructor is private.
        this.listener = new RegistryListener(this, null);
        this.callTypes = new BoundedMap<EventContext, CallType>();
        this.callEntries = new BoundedMap<String, SnapshotLookup>();
        this.engine = engine;
        this.instrumentation = instrumentation;
    }

    /**
     * Wraps the hook and the shared listener in a context, binds it in the engine, and stores its
     * call type for RegistryListener.onCallStart to look up.
     */
    public void register(EntryContext hook, CallType callType)
    {
        EventContext context = new EventContext(hook, listener);
        engine.addInterceptorBinding(context);
        callTypes.put(context, callType);
    }

    /**
     * If removal from the engine throws BciEngineException, the call type is left in callTypes.
     */
    public void unregister(EntryContext hook) throws BciEngineException
    {
        EventContext context = new EventContext(hook, listener);
        engine.removeBinding(context);
        callTypes.remove(context);
    }

    /**
     * Despite the parameter name, it checks the same keys that track and getEntry use.
     */
    public boolean hasEntry(String className)
    {
        return callEntries.containsKey(className);
    }

    /**
     * The first sighting of a name stores a new lookup with the given class and type. A later
     * sighting with a different class (compared with StringUtils.isEqual) flags the entry once; a
     * flagged entry is not changed again, and the call type of a repeat is ignored. Example:
     * track("a", T, "X") followed by track("a", T, "Y") flags "a", and a third call with "Z"
     * changes nothing.
     */
    public void track(String name, CallType callType, String className)
    {
        SnapshotLookup callEntry = callEntries.get(name);
        if (callEntry == null) {
            callEntries.put(name, new SnapshotLookup(className, callType));
            if (logger.isDebugEnabled()) {
                logger.debug(debugMessages[1] + name + debugMessages[0] + className);
            }
        } else {
            if (!callEntry.isFlagged() && !StringUtils.isEqual(callEntry.getName(), className)) {
                callEntry.flag(name);
                if (logger.isDebugEnabled())
                    logger.debug(debugMessages[2] + name);
            }
        }
    }

    public SnapshotLookup getEntry(String className)
    {
        return callEntries.get(className);
    }

    /**
     * Raw-typed accessor for RegistryListener, which casts the values itself.
     */
    static BoundedMap getCallTypes(CallTracker tracker)
    {
        return tracker.callTypes;
    }

    static BoundedMap getCallEntries(CallTracker tracker)
    {
        return tracker.callEntries;
    }

    static Logger getLogger()
    {
        return logger;
    }

    private static final String[] debugMessages = new String[] { decode(prepare("")), decode(prepare("")), decode(prepare("")) };

    // single-character strings get an extra XOR before decoding
    private static char[] prepare(String encoded)
    {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x1e;
        }
        return chars;
    }

    // strings are stored XOR-scrambled with a five-value rolling key
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 99;
                    break;
                default:
                    key = 30;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
