/*
 * Resolves an exit-call header string from a transaction context and keeps it in an identity-keyed
 * concurrent cache under a request object, so later code can fetch or remove it by that same
 * object. stashName moves a cached entry into a per-thread map, and takePendingName consumes it
 * later on the same thread; setPendingString and takePendingString use a second slot of that map
 * the same way. detectVariant probes a class loader for two class names and remembers the outcome
 * per thread. Log texts and set contents are built during class initialization by prepare and
 * decode.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import org.apache.log4j.Logger;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Caches names resolved from transaction contexts, keyed by object identity,
 * and holds pending values per thread.
 */
public class ExitCallCache {

    // --- Fields ---

    private static final String PRIMARY_CLASS = decode(prepare(""));
    private static final String FALLBACK_CLASS = decode(prepare(""));

    /**
     * Results of detectVariant, also stored per thread; FAILED is stored too, so a failed probe is
     * not repeated on that thread.
     */
    static final int UNKNOWN = 0;
    static final int PRIMARY = 1;
    static final int FALLBACK = 2;
    static final int FAILED = 100;

    /**
     * Log texts chosen by index in detectVariant and resolveName, so reordering entries changes
     * which text each log call prints.
     */
    private static final String[] messages = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))
    };

    /**
     * Both sets are filled only by the static block below; HashSet is not synchronized, so any
     * later change would need its own locking.
     */
    static final Set<String> skipNames = new HashSet<String>();
    static final Set<String> skipClasses = new HashSet<String>();

    static {
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));
        skipNames.add(decode(prepare("")));

        skipClasses.add(decode(prepare("")));
        skipClasses.add(decode(prepare("")));
    }

    /**
     * IDENTITY_COMPARISONS makes keys match by ==, so two equal but distinct request objects get
     * separate entries.
     */
    private static ConcurrentKeyMap<Object, String> cache = new CacheBuilder()
            .withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS))
            .withCapacity(2000)
            .withName(decode(prepare("")))
            .withDescription(decode(prepare("")))
            .build();

    /**
     * Holds the detectVariant outcome for the current thread only.
     */
    private static final ThreadLocal<Integer> loaderVariant = new IntThreadLocal();

    /**
     * Private marker objects used as the two keys of the per-thread pending map; as fresh objects
     * they cannot collide with each other.
     */
    static final Object nameKey = new Object();
    static final Object stringKey = new Object();

    private static final ThreadLocal<Map<Object, String>> pendingMap = new StringMapThreadLocal();

    private static Logger log = Logger.getLogger(decode(prepare("")));

    // --- Methods ---

    static int detectVariant(ClassLoader loader) {
        // The result is kept per thread, not per loader: once a value other than UNKNOWN is
        // stored, later calls on this thread return it whatever loader is passed.
        int v = loaderVariant.get();
        if (v != UNKNOWN) return v;

        try {
            // Passing true runs the class's static initializer in that loader; an exception from
            // it other than ClassNotFoundException goes to the generic catch, while Errors are not
            // caught here.
            Class.forName(PRIMARY_CLASS, true, loader);
            v = PRIMARY;
            loaderVariant.set(v);
            log.debug(messages[11]);
            return v;
        } catch (ClassNotFoundException e) {
            // not available
        } catch (Exception e) {
            // Any non-lookup failure is final: FAILED is stored and the fallback class is not
            // tried.
            loaderVariant.set(FAILED);
            log.error(messages[12] + e);
            log.debug(e);
            return FAILED;
        }

        // Reached only when the primary class was not found.
        try {
            Class.forName(FALLBACK_CLASS, true, loader);
            v = FALLBACK;
            loaderVariant.set(v);
            log.debug(messages[9]);
        } catch (ClassNotFoundException e) {
            v = FAILED;
            loaderVariant.set(v);
            log.debug(messages[10]);
        } catch (Exception e) {
            v = FAILED;
            loaderVariant.set(v);
            log.error(messages[12] + e);
            log.debug(e);
        }

        return v;
    }

    /**
     * Nothing is cached when resolveName returns null, so an earlier entry for the same request
     * stays in place.
     */
    static void cacheName(Object request, TransactionContext3 ctx) {
        String name = resolveName(ctx);
        if (name != null) {
            cache.put(request, name);
        }
    }

    static void cacheName(Object request, String name) {
        if (name != null) {
            cache.put(request, name);
        }
    }

    /**
     * Moves the entry out of the shared cache into this thread's map; whatever cache.remove
     * returns is stored, replacing any name stashed before.
     */
    static void stashName(Object request) {
        Map<Object, String> m = pendingMap.get();
        m.put(nameKey, cache.remove(request));
    }

    static String getCachedName(Object request) {
        return cache.get(request);
    }

    /**
     * Removes as it reads, so a stashed name is handed out once per thread.
     */
    static String takePendingName() {
        return pendingMap.get().remove(nameKey);
    }

    static void setPendingString(String s) {
        pendingMap.get().put(stringKey, s);
    }

    /**
     * Like takePendingName, this clears the slot, so a second call gets null until
     * setPendingString runs again.
     */
    static String takePendingString() {
        return pendingMap.get().remove(stringKey);
    }

    static String resolveName(TransactionContext3 context) {
        // when mode is non-zero, a failed check is logged but does not return
        int mode = AgentState.mode;
        // Each check below ends in null when debug logging is off, whatever the mode; with debug
        // on, it logs first and returns null only when mode is 0. Example: debug off and node null
        // gives null with no log line.
        String exitCall = null;
        boolean isDebugEnabled = log.isDebugEnabled();

        if (context == null) {
            if (!isDebugEnabled) return exitCall;
            log.debug(messages[8]);
            if (mode == 0) return exitCall;
        }
        MonitoredTransaction monitored = context.getOrigin();

        if (monitored == null) {
            if (!isDebugEnabled) return exitCall;
            log.debug(messages[5]);
            if (mode == 0) return exitCall;
        }
        if (!monitored.hasId()) {
            if (!isDebugEnabled) return exitCall;
            log.debug(messages[7] + monitored.getDisplayName() + messages[4] + monitored.getId());
            if (mode == 0) return exitCall;
        }
        TransactionNode node = context.getTransactionNode();
        if (node == null) {
            if (!isDebugEnabled) return exitCall;
            log.debug(messages[2] + context);
            if (mode == 0) return exitCall;
        }
        // callToAnalyze is used only for the null check and the debug message; the header itself
        // is built from context and node.
        String callToAnalyze = node.getName4();
        if (callToAnalyze == null) {
            if (!isDebugEnabled) return exitCall;
            log.debug(messages[0] + context + messages[6] + node);
            if (mode == 0) return exitCall;
        }
        if (isDebugEnabled) {
            log.debug(messages[3] + node + messages[1] + callToAnalyze);
        }
        // Reached only after every check passed, or was logged and passed over under a non-zero
        // mode.
        exitCall = ExitCallCorrelator.buildHeader(context, node);
        return exitCall;
    }

    private static char[] prepare(String s) {
        // For a one-character input the first char is XORed with 0x26 here, before decode applies
        // its own key to it.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x26;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // Each char is XORed with one of five keys picked by its index mod 5; index 7, for
        // example, uses the key for case 2, which is 84. The passed array is changed in place.
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
