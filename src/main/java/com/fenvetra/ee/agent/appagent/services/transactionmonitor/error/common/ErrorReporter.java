/*
 * Takes an ErrorInfo through reportError and passes it through several checks in order: queue
 * capacity, the current transaction's own filter, the collector's throttle and its rate limit.
 * Only then is it offered to a bounded queue that the ErrorCollector drains. The constructor
 * creates the collaborators around that one queue and schedules the collector and a ResetTask.
 * Every 60 seconds the ResetTask clears the throttle and re-arms both once-per-period log flags.
 * reset empties the queue and the collector state, stops the config watcher and clears the safety
 * tracker, and resume only refreshes the safety settings.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety.SafetyErrorTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpErrorStatusRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointMetrics;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Filters errors into a bounded queue. Also configures the scheduled tasks that collect the errors and regularly
 * reset the throttling and logging flags.
 */
public class ErrorReporter implements ResettableMetrics
{
    private static Logger logger = Logger.getLogger(decode(toChars("")));

    /**
     * Period and delay, in seconds, for the collector task when the short constructor is used.
     */
    private static long defaultDelay = 10L;

    /**
     * Interval, in seconds, between ResetTask runs.
     */
    private static long cleanupPeriod = 60L;

    /**
     * Queue capacity used by the short constructor. Once it is reached, new errors are rejected
     * rather than waited on.
     */
    private static int defaultQueueSize = 5000;

    /**
     * Shared with the ErrorCollector, which takes errors from it. This class only adds to it or
     * clears it.
     */
    private final BlockingQueue<ErrorInfo> errorQueue;

    private final ErrorCollector sender;

    private final IgnoredErrorFilter ignoredErrors;

    private final ErrorMetricsTask configWatcher;

    private final SafetyErrorTracker safetyGuard;

    /**
     * Supplies the current transaction and its context, used to record and filter errors per
     * transaction.
     */
    AgentContext context;

    /** Limit logging on queue full overflow situations. */
    volatile boolean reportedQueueFull = true;

    /** Limit logging the fact that error reporting is throttled. */
    volatile boolean reportedThrottled = true;

    /**
     * Log message fragments. Indices 0 and 1 surround the queue contents in the queue-full
     * message, 2 is the startup message and 3 is the throttled message.
     */
    private static final String[] STRINGS = { decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")) };

    /**
     * Uses a 10-second period and delay and a capacity of 5000.
     */
    ErrorReporter(IConfigManager configManager, CommonServices commonServices, Scheduler scheduler, AgentContext context,
        HttpErrorStatusRecorder statusRecorder) {
        this(configManager, commonServices, scheduler, defaultDelay, defaultDelay, defaultQueueSize, context, statusRecorder);
    }

    ErrorReporter(IConfigManager configManager, CommonServices commonServices, Scheduler scheduler, long reporterPeriod,
        long reporterDelay, int queueSize, AgentContext context, HttpErrorStatusRecorder statusRecorder) {
        // The filter's own constructor registers it as a property listener and hands it to
        // ErrorFactory.
        ignoredErrors = new IgnoredErrorFilter(configManager);
        errorQueue = new ArrayBlockingQueue<ErrorInfo>(queueSize);
        // The collector receives this same queue instance, which is what links reporting to
        // collection.
        sender = new ErrorCollector(errorQueue, configManager.getIConfigChannel(), commonServices, context, scheduler, statusRecorder);
        this.context = context;
        configWatcher = new ErrorMetricsTask(configManager.getIConfigChannel(), sender, scheduler);
        safetyGuard = new SafetyErrorTracker(configManager, sender, scheduler);

        // Runs the collector repeatedly with the given period and delay in seconds.
        scheduler.schedule(sender, reporterPeriod, reporterDelay, AgentTimeUnit.SECONDS);
        // Both arguments are 60, so the throttle and log flags reset every 60 seconds, starting 60
        // seconds in.
        scheduler.schedule(new ResetTask(this, sender), cleanupPeriod, cleanupPeriod, AgentTimeUnit.SECONDS);
        logger.info(STRINGS[2]);
    }

    public SafetyErrorTracker getSafetyGuard() {
        return safetyGuard;
    }

    public ErrorCollector getSender() {
        return sender;
    }

    /**
     * Pending errors are discarded, not sent.
     */
    public void reset() {
        errorQueue.clear();
        sender.reset();

        configWatcher.stop();
        safetyGuard.clearAll();
    }

    public void resume() {
        safetyGuard.refreshSettings();
    }

    /**
     * Both registration methods delegate to static ErrorFactory methods, so patterns are not held
     * by this reporter instance.
     */
    void registerPatterns(String[] patterns, StringMatch[] matches) {
        ErrorFactory.registerPatterns(patterns, matches);
    }

    void registerMatches(StringMatch[] matches) {
        ErrorFactory.registerMatches(matches);
    }

    /**
     * Returns true only when the error was actually placed on the queue.
     */
    public boolean reportError(ErrorInfo errorInfo) {
        return process(errorInfo);
    }

    private boolean process(ErrorInfo errorInfo) {
        // Cheap early exit before any transaction work. The offer below can still fail if other
        // threads fill the queue in between.
        if (errorQueue.remainingCapacity() == 0) {
            logQueueFull(errorInfo);
            return false;
        }

        TransactionContext3 tt_ = context.getCurrentTransaction();
        TransactionContext tc = context.getCurrentContext();

        // Transaction accounting applies only when a current transaction exists. In that case the
        // current context must be non-null, because tc is used without a check.
        boolean inTransaction = tt_ != null;

        // Agent internal errors skip both the endpoint metrics and the transaction's own filter.
        if (inTransaction && errorInfo.getErrorType() != ErrorType.AGENT_INTERNAL_ERROR) {
            ServiceEndpointMetrics hsem = tc.getServiceEndpointMetrics();
            if (hsem != null) {
                // Recorded before the shouldReport check, so endpoint metrics count errors that
                // the transaction then declines to report.
                hsem.recordEvent(errorInfo);
            }

            // errors the current transaction does not report are dropped here
            if (!tt_.shouldReport(errorInfo)) {
                return false;
            }
        }

        // The throttle is checked before the rate limit. Throttled errors are only logged, while
        // rate-limited errors are marked with id -3.
        if (isThrottled()) {
            logThrottled(errorInfo);

            return false;
        }

        else if (isRateLimited()) {
            markDropped(errorInfo);

            return false;
        }

        // Non-blocking offer, which returns false if the queue filled after the capacity check.
        boolean result = errorQueue.offer(errorInfo);

        if (!result) {
            logQueueFull(errorInfo);
            if (AgentState.controlFlag == 0) {
                return result;
            }
        }

        // An id is assigned only to errors still carrying -1.
        if (errorInfo.getErrorId() == -1) {
            errorInfo.setErrorId(sender.getErrorId(errorInfo));
        }
        return result;
    }

    /**
     * The collector sets the limit. ResetTask clears it through resetThrottle every cleanup
     * period.
     */
    public boolean isThrottled() {
        return sender.isLimitReached();
    }

    /**
     * Rate limiting is in force while the collector reports its initial notice as sent.
     */
    public boolean isRateLimited() {
        return sender.isInitialNoticeSent();
    }

    /**
     * Logs at most once per cleanup period. The flag starts true, so the first overflow is logged,
     * and ResetTask re-arms it.
     */
    private void logQueueFull(ErrorInfo errorInfo) {
        if (reportedQueueFull) {
            reportedQueueFull = false;
            logger.info(STRINGS[0] + CollectionUtils.toDisplayString(errorQueue) + STRINGS[1] + errorInfo);
        }
    }

    /**
     * The -3 marker is set only when the collector has no non-negative id for this error.
     */
    private void markDropped(ErrorInfo errorInfo) {
        // set the error id to -3 if the error has no id yet
        if (sender.getErrorId(errorInfo) < 0) {
            errorInfo.setErrorId(-3);
        }
    }

    /**
     * Same once-per-period pattern as logQueueFull, using its own flag.
     */
    private void logThrottled(ErrorInfo errorInfo) {
        if (reportedThrottled) {
            reportedThrottled = false;
            logger.info(STRINGS[3] + errorInfo);
        }
    }

    public Map<String, Long> getCounts() {
        return sender.getErrorIdMap();
    }

    /**
     * Skips every check in process and hands the error straight to the collector's retry path.
     */
    public void forward(ErrorInfo errorInfo) {
        sender.offerRetry(errorInfo);
    }

    long getLatency(int index) {
        return sender.getIdFor(index);
    }

    HttpErrorKey getHttpErrorAt(int index) {
        return sender.createGroup(index);
    }

    // decoding of the obfuscated string constants
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x14;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // Each character is XORed with a key chosen by position modulo 5 (52, 91, 15, 38, 20).
        // Interning makes equal constants share one instance.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
