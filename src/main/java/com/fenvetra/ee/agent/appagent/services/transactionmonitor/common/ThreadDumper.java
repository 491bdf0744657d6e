/*
 * Logs the current thread's stack together with the call sites resolved from it, and stops dumping
 * after a fixed number of calls. Each dumpThreads call increments a shared counter. Once the
 * counter passes MAX_FAILURES, the volatile disabled flag is set and later calls return at once.
 * The static initializer builds the text table and logger and schedules a DisableFlagTask every
 * INTERVAL_MS. disable cancels that task, and setDisabled lets code in this package set the flag
 * directly.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallSiteResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.StackTraceMarker;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.Collection;

public class ThreadDumper
{
    private static final Logger log;
    public static final String textB;
    public static final String textC;
    public static final String textD;

    private static final String[] strings;
    
    private static volatile int failureCount;
    private static volatile boolean disabled;
    // Number of dumps after which dumping is switched off.
    public static final int MAX_FAILURES = 20;
    private static ScheduledTask scheduledTask;
    public static final int INTERVAL_MS = 60000;

    /**
     * Logs the call sites resolved from the current thread's stack.
     */
    public static void dumpThreads()
    {
        // When flowFlag is nonzero, only the first resolved call site is looked at.
        boolean debugEnabled = AgentState.flowFlag != 0;
        if (disabled) {
            return;
        }
        // Counted before any work is done, so a dump that throws still uses up one slot.
        recordFailure();
        Instrumentation instrumentation = TransactionMonitorService4.getInstance().getServiceContext().getInstrumentation();
        StackTraceElement[] freshStack = ThreadUtil.getStackTrace(new StackTraceMarker());
        Collection<CallSiteInfo> callSites = CallSiteResolver.resolve(instrumentation, freshStack);
        // Header line, then the thread description and formatted stack, then one line per call
        // site, then the closing lines.
        log.info(strings[4]);
        log.info(strings[1] + ThreadUtil.describeThread(Thread.currentThread())
                                   + strings[0] + ThreadUtil.formatStackTrace(freshStack) + strings[5]);
        int i = 0;
        for (CallSiteInfo callSite : callSites)
        {
            if ( callSite.getCallType() != null ) {
                StringBuilder sb = new StringBuilder();
                // The index counts printed sites only, so skipped sites with a null call type
                // leave no gaps; fields are separated by tabs.
                sb.append(i++).append("").append("\t")
                    .append(ExitPointNames.nullSafeToString(callSite.getCallType(), callSite.getCallType())).append("\t")
                    .append(callSite.getClassName()).append("\t").append("\t")
                    .append(callSite.getMethodName());
                log.info(sb.toString());
            }
            if ( debugEnabled ) 
                break;
        } // end for
        // Closing lines repeat the thread description so a dump's start and end can be paired in
        // the log.
        log.info(strings[2] + ThreadUtil.describeThread(Thread.currentThread()));
        log.info(strings[3]);
    }

    private static void recordFailure() {
        failureCount++;
        // The test is strictly greater: calls 1 to 20 leave the count at 1 to 20, call 21 sets
        // disabled and resets the count to 0 but still completes its dump, and call 22 returns
        // early, giving 21 dumps in all.
        if (failureCount > MAX_FAILURES) {
            disabled = true;
            failureCount = 0;
        }
    }

    public static void disable() {
        // With no scheduled task, the disabled flag is left unchanged.
        if (scheduledTask!=null) {
            scheduledTask.cancel(false);
            disabled = true;
        }
    }
    /**
     * Returns its argument so a caller can set and test the flag in one expression.
     */
    static boolean setDisabled(boolean b) {
        ThreadDumper.disabled = b;
        return b;
    }

    private static char[] xorChars(String string) {
        char[] chars = string.toCharArray();
        // A one-character string has its first char combined with 52 before decoding; longer
        // strings pass through unchanged.
        int removeError = chars.length >= 2 ? 0 : 52;
        chars[0] ^= removeError;
        return chars;
    }

    private static String xorDecode(char[] chars) {
        char[] decoded = chars;
        // Works in place on the given array, combining each char with one of five fixed values
        // chosen by its index modulo 5; the result is interned, so equal results share one
        // instance.
        for (int i = 0, len = decoded.length; i < len; i++) {
            char modVal;
            switch (i % 5) {
                case 0:
                    modVal = 109;
                    break;
                case 1:
                    modVal = 64;
                    break;
                case 2:
                    modVal = 53;
                    break;
                case 3:
                    modVal = 125;
                    break;
                default:
                    modVal = 52;
            }
            decoded[i] ^= modVal;
        }
        return new String(decoded).intern();
    }

    static {
        String[] tmp = new String[6];
        textB = xorDecode(xorChars(""));
        textC = xorDecode(xorChars(""));
        textD = xorDecode(xorChars(""));
        tmp[0] = xorDecode(xorChars(""));
        tmp[1] = xorDecode(xorChars(""));
        tmp[2] = xorDecode(xorChars(""));
        tmp[3] = xorDecode(xorChars(""));
        tmp[4] = xorDecode(xorChars(""));
        tmp[5] = xorDecode(xorChars(""));
        strings = tmp;
        log = Logger.getLogger(xorDecode(xorChars("")));
        // Runs once at class load, with both the initial delay and the period set to INTERVAL_MS,
        // that is 60000 ms.
        scheduledTask = AgentConfiguration.getInstance().schedule(new DisableFlagTask(null), INTERVAL_MS, INTERVAL_MS, AgentTimeUnit.MILLISECONDS);
    }
}
