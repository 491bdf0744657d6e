/*
 * Records each class name reported through logEvent or handleEvent once, and on the first new name
 * calls ConnectionRegistry.switchProvider and tries to activate two interceptor bindings: one for
 * the method names in PAGE_METHODS and one for QUERY_METHODS. The interceptors report back through
 * PageLoadHandler and QueryLoadHandler, which hold this monitor and lead to invalidatePage and
 * invalidateQuery; these add a class name to a JdbcClassRegistry and, when the name is new, send
 * it through a CallRecorder. Each invalidation also schedules a delayed FlushTask, with
 * flushScheduledFlag allowing only one pending at a time. startedFlag keeps activate and
 * deactivate from registering or removing the bindings twice, and onClassesDiscovered merges names
 * from the class listener registry into the same registries.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnyMethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatchFilter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallRecorder;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.ConnectionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcTransactionMonitorRules;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BooleanFlag;
import org.apache.log4j.Logger;

import java.util.Set;

@Deprecated
public class DynamicJdbcMonitor extends InstrumentationEngine implements MatchListener, ClassListenerRegistry.Listener {
    private static final Logger logger;

    private final JdbcTransactionMonitorRules config;
    private final InterceptorBinding pageInterceptor;
    private final InterceptorBinding queryInterceptor;
    private final JdbcClassRegistry pageMonitor;
    private final JdbcClassRegistry queryMonitor;
    /**
     * Used as a set of class names already seen by recordLoadedPage, so only the first report of a
     * name does any work.
     */
    private final ConcurrentKeyMap<String, Boolean> loadedPages = new ConcurrentKeyMap<>();
    /**
     * Set while both bindings count as registered; compare-and-set lets only one caller of
     * activate or deactivate touch the engine.
     */
    private final BooleanFlag startedFlag = new AtomicBooleanFlag(false);
    /**
     * Set when a FlushTask is scheduled and cleared here only by a successful activate, so
     * repeated invalidations schedule a single task.
     */
    private final BooleanFlag flushScheduledFlag = new AtomicBooleanFlag(false);

    // Masked string table, decoded once when the class is loaded
    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    /**
     * Both contexts share one TargetMatcher, AnyMethodFilter and EntryFilter and differ only in
     * their method-name list. Each interceptor instance is bound with
     * FastInterceptorClassRegistryBoot, with its listener pointing back at this monitor, before
     * its InterceptorBinding is built; the bindings are not registered until activate.
     */
    public DynamicJdbcMonitor(InstrumentationContext instrumentationContext, JdbcTransactionMonitorRules config) {
        super(logger, instrumentationContext, false);
        this.config = config;

        EntryFilter entryFilter = new EntryFilter();
        MethodFilter methodFilter = new MethodFilter();
        AnyMethodFilter contextRegistry = new AnyMethodFilter();
        TargetMatcher targetMatcher = new TargetMatcher();

        pageMonitor = config.getRuleConfig();
        JdbcStatementIdInterceptor pageInterceptorInstance = new JdbcStatementIdInterceptor();
        pageInterceptorInstance.setPageLoadListener(new PageLoadHandler(this));
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(pageInterceptorInstance);
        EntryContext pageContext = new EntryContext(targetMatcher, contextRegistry, entryFilter,
            new MethodMatchFilter(buildPageSpec()));
        pageInterceptor = new InterceptorBinding(pageContext, JdbcStatementIdInterceptor.class, true);

        queryMonitor = config.getRuleConfig();
        JdbcPreparedStatementIdInterceptor queryInterceptorInstance = new JdbcPreparedStatementIdInterceptor();
        queryInterceptorInstance.setPageLoadListener(new QueryLoadHandler(this));
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(queryInterceptorInstance);
        EntryContext queryContext = new EntryContext(targetMatcher, contextRegistry, entryFilter,
            new MethodMatchFilter(buildQuerySpec()));
        queryInterceptor = new InterceptorBinding(queryContext, JdbcPreparedStatementIdInterceptor.class, true);
    }

    /**
     * Both MatchListener callbacks reduce to the matched class name; a null context or a null
     * class name is ignored.
     */
    public void logEvent(MatchContext matchContext, InstrumentationContext callContext) {
        if (matchContext != null) {
            String pageName = matchContext.getClassName();
            if (pageName != null) {
                recordLoadedPage(pageName);
            }
        }
    }

    public void handleEvent(MatchContext matchContext, InterceptorBinding invocationContext, InstrumentedMethod request, InstrumentationContext callContext) {
        if (matchContext != null) {
            String pageName = matchContext.getClassName();
            if (pageName != null) {
                recordLoadedPage(pageName);
            }
        }
    }

    /**
     * Work happens only when putIfAbsent returns null. Example: two reports of the same class; the
     * first inserts the name, calls switchProvider and activate, and the second returns at once.
     * After one successful activation, activate returns false, so later new names are logged at
     * debug level.
     */
    void recordLoadedPage(String pageName) {
        if (loadedPages.putIfAbsent(pageName, Boolean.TRUE) == null) {
            ConnectionRegistry.switchProvider(pageName);
            
            if (activate()) {
                logger.info(STRINGS[1] + pageName + "");
            } else if (logger.isDebugEnabled()) {
                logger.debug(STRINGS[2] + pageName + STRINGS[0]);
            }
        }
    }

    /**
     * Registers both bindings in one begin/commit batch and returns true only for the call that
     * flips startedFlag. If registration throws, the exception is logged, startedFlag stays set
     * and false is returned, so later calls do not retry until deactivate clears the flag.
     */
    public boolean activate() {
        if (startedFlag.compareAndSet(false, true)) {
            try {
                beginRegistration();

                addInterceptorBinding(pageInterceptor);
                addInterceptorBinding(queryInterceptor);
                commitRegistration();
                boolean result = true;
                if (result) {
                    // A fresh activation clears the flush guard so the next invalidation can
                    // schedule a new FlushTask.
                    flushScheduledFlag.set(false);
                }
                return result;
            } catch (BciEngineException e) {
                e.log(logger, this.getClass().getSimpleName() + STRINGS[10]);
            }
        } 
        return false;
    }

    /**
     * Schedules the flush before checking the registry, so even an already known name arms a flush
     * when none is pending. Only a newly added name is sent, and a send failure is logged as a
     * warning, not rethrown.
     */
    void invalidatePage(String pageName) {
        scheduleFlush();

        if (pageMonitor.addStatementClassName(pageName)) {
            CallRecorder recorder = new CallRecorder();
            recorder.setProperty(STRINGS[7], pageName);
            try {
                recorder.send();
                if (logger.isDebugEnabled()) {
                    logger.debug(STRINGS[6] + pageName + STRINGS[9]);
                }
            } catch (Exception e) {
                logger.warn(STRINGS[5] + pageName + STRINGS[8], e);
            }
        }
    }

    /**
     * Same steps as invalidatePage for prepared-statement class names, using queryMonitor and the
     * second property key.
     */
    void invalidateQuery(String query) {
        scheduleFlush();

        if (queryMonitor.addPreparedStatementClassName(query)) {
            CallRecorder recorder = new CallRecorder();
            recorder.setProperty(STRINGS[14], query);
            try {
                recorder.send();
                if (logger.isDebugEnabled()) {
                    logger.debug(STRINGS[19] + query + STRINGS[9]);
                }
            } catch (Exception e) {
                logger.warn(STRINGS[18] + query + STRINGS[8], e);
            }
        }
    }

	void scheduleFlush() {
		if (flushScheduledFlag.compareAndSet(false, true)) {
            // The configured value is treated as minutes and converted to seconds; for example, 5
            // schedules the FlushTask 300 seconds later.
            int minutes = config.getSizeLimit();
            AgentConfiguration.getScheduler().schedule(
                new FlushTask(this), minutes * 60,
                AgentTimeUnit.SECONDS);
            logger.info(STRINGS[3] + minutes + STRINGS[4]);
        }
	}
	   
    /**
     * Removes both bindings in one batch, but only while startedFlag is set; the flag is cleared
     * before removal, so a failed removal still leaves it false.
     */
    void deactivate() {
        if (startedFlag.compareAndSet(true, false)) {
            try {
                beginRegistration();

                removeBinding(pageInterceptor);
                removeBinding(queryInterceptor);

                commitRegistration();
                logger.info(STRINGS[13]);
            } catch (BciEngineException e) {
                e.log(logger, this.getClass().getSimpleName() + STRINGS[11]);
            }
        } else if (logger.isDebugEnabled()) {
            logger.debug(STRINGS[12]);
        }
    }
    
    /**
     * Builds an in-list match on the page method names for the page binding's MethodMatchFilter;
     * buildQuerySpec does the same for the query binding.
     */
    StringMatch buildPageSpec() {
        return new StringMatch(StringMatchType.INLIST,
            JdbcInterceptionPoints.PAGE_METHODS);
    }
    StringMatch buildQuerySpec() {
        return new StringMatch(StringMatchType.INLIST, JdbcInterceptionPoints.QUERY_METHODS);
    }

    /**
     * Values under the property key used by invalidatePage go to pageMonitor, and those under the
     * invalidateQuery key go to queryMonitor. Names already present in the current rule config are
     * skipped, and any other key is ignored.
     */
    public void onClassesDiscovered(String name, Set<String> values) {
        if (logger.isDebugEnabled()) {
            logger.debug(STRINGS[16] + name + STRINGS[15] + values + STRINGS[17]);
        }

        if (STRINGS[7].equals(name)) {
            for (String value : values) {
                if (!config.getRuleConfig().getStatementClassNames().contains(value)) {
                    pageMonitor.addStatementClassName(value);
                }
            }
        }
        if (STRINGS[14].equals(name)) {
            for (String value : values) {
                if (!config.getRuleConfig().getPreparedStatementClassNames().contains(value)) {
                    queryMonitor.addPreparedStatementClassName(value);
                }
            }
        } 
    }
    
    /**
     * Gives other classes in this package access to the class logger.
     */
    static Logger getLog() {
        return logger;
    }

    /**
     * A single-character value is XORed with a fixed key before decode applies its own cycle;
     * longer values pass through unchanged.
     */
    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x29;
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five keys chosen by index modulo 5, then interns
     * the result.
     */
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Static initialisers run in textual order, so STRINGS is filled before the logger exists;
        // decode does not use the logger.
        logger = Logger.getLogger(decode(toChars("")));
    }
}
