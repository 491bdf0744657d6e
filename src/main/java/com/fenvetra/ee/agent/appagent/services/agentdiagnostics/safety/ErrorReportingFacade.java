/*
 * Static entry point through which instrumented code reports errors. Shared state holds the
 * current reporter, its ReporterDelegate and two volatile flags: reportPending gates whether any
 * report is made, and filterEnabled records that filtering is active. Until init runs, the
 * reporter is NoOpReporter and the sink is null. init installs a BaseErrorReporter, which may
 * later call activateFilter to swap in a FilteringErrorReporter. resetReporting, restoreReporter
 * and resetFilter move the reporter between these states.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.util.javaspecific.ConcurrentStringSet;
import org.apache.log4j.Logger;

public class ErrorReportingFacade {
    private static Logger log;

    static {
        log = Logger.getLogger(xorDecodeString(xorDecodeChars("")));
    }

    /**
     * Declared volatile so that threads reporting errors see the reporter and sink swaps made by
     * other threads.
     */
    protected static volatile ReporterDelegate sink;

    protected static volatile ErrorReportSink reporter;

    protected static SafetyConfig config;
    protected static SafetyErrorTracker transactionContext;
    protected static volatile boolean filterEnabled;
    /**
     * Set through setReportPending. It is cleared by reportError, by the reset methods, and
     * whenever the tracker's budget call in applyEvict or applyEvictAll returns true.
     */
    protected static volatile boolean reportPending;

    private static final String[] names = {xorDecodeString(xorDecodeChars("")), xorDecodeString(xorDecodeChars(""))};

    static {
        reporter = NoOpReporter.INSTANCE;
        filterEnabled = false;
        reportPending = false;
    }

    public static ReporterDelegate getSink() {
        return sink;
    }

    /**
     * Both evict methods do nothing until init sets transactionContext. A true result from the
     * tracker cancels any pending report.
     */
    static void applyEvictAll(int size, ConcurrentStringSet<Integer> ids) {
        if (transactionContext != null) {
            if (transactionContext.consumeBudgetOrEvictAll(size, ids)) {
                reportPending = false;
            }
        }
    }

    static void applyEvict(int id) {
        if (transactionContext != null) {
            if (transactionContext.consumeBudgetOrEvict(id)) {
                reportPending = false;
            }
        }
    }

    public static void reportError(String className, String methodName, int id, Class e) {
        try {
            // Clearing reportPending before reporting makes later calls return early until it is
            // set again.
            if (!reportPending) {
                return;
            }

            reportPending = false;

            // With the error flag raised, the call reports unpinned and resets the suppression
            // threshold flag. Otherwise it reports pinned, and only while the filter is enabled.
            if (AgentErrorHandler.safeIsErrorFlagRaised()) {
                reporter.report(false, className, methodName, id, e);
                AgentErrorHandler.safeResetRuleSuppressionThresholdFlag();
                return;
            }

            if (filterEnabled) {
                reporter.report(true, className, methodName, id, e);
            }
        } catch (Throwable t) {
            try {
                log.error(names[0], t);
            } catch (Throwable t1) {
                //ignore
            }
        }
    }

    /**
     * Unlike reportError, this method does not clear reportPending, so repeated calls keep
     * reporting while the flag stays set.
     */
    public static void reportMethodError(MethodExecutionEnvironment environment) {
        try {
            if (!reportPending) {
                return;
            }

            if (AgentErrorHandler.safeIsErrorFlagRaised()) {
                reporter.report(false, environment);
                AgentErrorHandler.safeResetRuleSuppressionThresholdFlag();
                return;
            }

            if (filterEnabled) {
                reporter.report(true, environment);
            }
        } catch (Throwable t) {
            try {
                log.error(names[0], t);
            } catch (Throwable t1) {
                //ignore
            }
        }
    }

    /**
     * The outer instanceof test avoids locking once filtering is active. The inner test, made
     * while holding the lock on the current reporter, stops two threads from each creating a
     * FilteringErrorReporter.
     */
    static void activateFilter() {
        if (!(reporter instanceof FilteringErrorReporter)) {
            synchronized (reporter) {
                if (!(reporter instanceof FilteringErrorReporter)) {
                    log.info(names[1]);
                    filterEnabled = true;
                    reporter = new FilteringErrorReporter(sink, config);
                }
            }
        }
    }

    public static void setReporter(ErrorReportSink reporter) {
        ErrorReportingFacade.reporter = reporter;
    }

    public static ErrorReportSink getReporter() {
        return reporter;
    }

    /**
     * The new ReporterDelegate takes its ErrorSink from ErrorSinkFactory at construction, so the
     * factory's current choice is fixed here.
     */
    static void init(SafetyErrorTracker context) {
        transactionContext = context;
        sink = new ReporterDelegate();
        config = SafetyConfig.getInstance();
        reporter = new BaseErrorReporter(sink, config);
    }

    //set no-op but retain filter
    public static void resetReporting() {
        // Resetting the delegate also clears the factory's cached sink. filterEnabled is left as
        // it was, and restoreReporter later reinstalls a BaseErrorReporter with the same sink and
        // config.
        if (sink != null) {
            sink.reset();
        }

        if (reporter != null) {
            reporter = NoOpReporter.INSTANCE;
        }

        reportPending = false;
    }

    public static void restoreReporter() {
        reporter = new BaseErrorReporter(sink, config);
    }

    public static void setReportPending(boolean pending) {
        reportPending = pending;
    }

    /**
     * Returns to an unfiltered BaseErrorReporter and clears filterEnabled. If the reporter is null
     * neither one changes, but reportPending is still cleared.
     */
    public static void resetFilter() {
        if (reporter != null) {
            reporter = new BaseErrorReporter(sink, config);
            filterEnabled = false;
        }

        reportPending = false;
    }

	private static char[] xorDecodeChars(String string) {
		final char[] ca = string.toCharArray();
		if (ca.length < 2)
			ca[0] ^= 90;
		return ca;
	}

	@SuppressWarnings({"ControlFlowStatementWithoutBraces"})
	private static String xorDecodeString(final char[] ca) {
		for(int i = 0, leti = ca.length; i < leti; i++)
			ca[i] ^= (char)((i % 5) == 0 ? 5 : (i % 5) == 1 ? 82 : (i % 5) == 2 ? 5 : (i % 5) == 3 ? 8 : 90);
		return new String(ca).intern();
	}
}
