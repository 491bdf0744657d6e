/*
 * safeHandleError either passes a logged error straight to the wrapped AgentLogger or first
 * records it with the safety guard and logs it according to the returned mask. When rule
 * suppression applies, it also raises a per-thread flag. While it runs, a thread-local reentrancy
 * flag is TRUE, and safeIsHandleErrorAlreadyCalled reports that flag. The static
 * safeIsErrorFlagRaised and safeResetRuleSuppressionThresholdFlag read and clear the rule flag for
 * the current thread, so callers must reset it themselves. The safe methods catch any Throwable
 * from their bodies.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.agentdiagnostics.ErrorHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.util.logging.AgentLogger;
import org.apache.log4j.Level;

/**
 * Handler for Exceptions that are caught and handled by the agent.
 * <p>
 * This class will catch any exceptions and errors, report them and pass them on to the original logger.
 * <p>
 * Note: This should not be used to try to catch errors that really ought not to happen. While a catch-all
 * here will protect against un-handled errors, it is not the best way to address the issues. Clean up null-pointer checks and the like elsewhere!  
 */
public class AgentErrorHandler implements ErrorHandler, DoNotObfuscate
{
    /**
     * Used only to name this class in the fallback message when handling itself fails.
     */
    private static String CLASS_NAME = decode(unpack(""));

    private AgentLogger logger;

    /**
     * Incremented once per safeHandleError call, before any routing decision, and read through
     * getDebugErrorCount.
     */
    private static volatile long debugErrorCount = 0;

    /**
     * Thread-local flag raised by safeHandleError when rule error suppression is reached.
     */
    private final static ThreadLocal<Boolean> ruleSuppressionReachedTracker = new ThreadLocal<Boolean>()
    {
        protected Boolean initialValue()
        {
            return Boolean.FALSE;
        }
    };


    /**
     * TRUE on a thread only while safeHandleError is executing there; the finally block sets it
     * back.
     */
    private final static ThreadLocal<Boolean> reentrantCheck = new ThreadLocal<Boolean>()
    {
        protected Boolean initialValue()
        {
            return Boolean.FALSE;
        }
    };

    /**
     * Leaves logger null. safeHandleError then fails at its first logger call, and its catch block
     * skips logging because logger is null, so the call has no effect.
     */
    private AgentErrorHandler()
    {

    }

    public AgentErrorHandler(AgentLogger logger)
    {
        this.logger = logger;
    }


    @Override
    public void safeHandleError(Object msg, Throwable t, Level level)
    {
        try
        {
            reentrantCheck.set(Boolean.TRUE);
            debugErrorCount++;

            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append(encodedStrings[9]).append(!SafetyErrorTracker.isInitialized()).append("\n");
                sb.append(encodedStrings[4]).append(!isLogErrorSuppressionEnabled()).append("\n");
                sb.append(encodedStrings[8]).append(!isRuleErrorSuppressionEnabled()).append("\n");
                sb.append(encodedStrings[3]).append(isLoggerOmittedFromTracking()).append("\n");
                sb.append(encodedStrings[7]).append(t == null);
            }

            // Direct passthrough without recording when the tracker is not initialized, neither
            // suppression is enabled, the logger name is excluded, or there is no Throwable to key
            // on.
            if (!SafetyErrorTracker.isInitialized()
                    || (!isLogErrorSuppressionEnabled() && !isRuleErrorSuppressionEnabled()) ||
                    isLoggerOmittedFromTracking() || t == null // special case 1 : omitted loggers
            )
            {
                logger.log(msg, t, level);// passthrough
                return;
            }


            // Flags a pending report, then records the error under a key of logger name and
            // throwable class. The same exception class from the same logger therefore counts
            // against one key.
            ErrorReportingFacade.setReportPending(true);

            // Report the Throwable
            short currentErrorMask =
                    reportError(new ErrorKey(logger.getName(), t.getClass().getCanonicalName()),
                            SafetyUtil.getTransformationId(), level);

            // Reduces to: log unless log suppression is on and the mask lacks the error flag. With
            // a limit configured and the flag clear, the message is suppressed.
            if (!isLogErrorSuppressionEnabled() || (isLogErrorSuppressionEnabled() && SafetyErrorTracker.isErrorFlagSet(currentErrorMask)))
            {
                logger.log(msg, t, level);// passthrough
            }
            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append(encodedStrings[2]).append(isRuleErrorSuppressionEnabled());

                sb.append(encodedStrings[1]).append(!SafetyErrorTracker.isWarnFlagSet(currentErrorMask));
                logger.debug(sb.toString());
            }
            // The flag stays raised for this thread until safeResetRuleSuppressionThresholdFlag is
            // called; nothing here clears it.
            if (isRuleErrorSuppressionEnabled() && !SafetyErrorTracker.isWarnFlagSet(currentErrorMask))// special case 2 : rule suppression
            {
                ruleSuppressionReachedTracker.set(Boolean.TRUE);
            }

        }
        catch (Throwable t2)
        {
            // Logs the internal failure first, then still forwards the original message and
            // throwable so the error is not lost.
            if (logger != null)
            {
                try
                {
                    logger.log(encodedStrings[5] + CLASS_NAME
                            + encodedStrings[6], t2, Level.ERROR);
                    logger.log(msg, t, level);
                }
                catch (Throwable t3)
                {
                    // There is nothing to do here 
                }
            }
        }
        finally
        {
            // Runs on every path, including the early passthrough return, so the reentrancy flag
            // never stays TRUE after a call.
            if (reentrantCheck != null)
                reentrantCheck.set(Boolean.FALSE);
        }
    }


    /**
     * Substring match on the logger name, so any name containing the constant is excluded.
     */
    protected boolean isLoggerOmittedFromTracking()
    {
        return (logger.getName().contains(encodedStrings[0]));
    }

    /**
     * Returns true only while safeHandleError is running on the same thread, so a caller can
     * detect a call made from within error handling. On failure it returns false.
     */
    @Override
    public boolean safeIsHandleErrorAlreadyCalled()
    {
        boolean retval = false;
        try
        {
            retval = getThreadlocalReentrantCheck();
        }
        catch (Throwable t)
        {
            if (logger != null)
            {
                try
                {
                    logger.log(encodedStrings[10], t, Level.ERROR);
                }
                catch (Throwable t2)
                {

                }
            }
        }
        return retval;
    }


    /**
     * The initial value is FALSE, so null appears only if null was stored explicitly; it is
     * replaced with FALSE before reading.
     */
    private static Boolean getThreadlocalReentrantCheck()
    {
        if (reentrantCheck.get() == null)
            reentrantCheck.set(Boolean.FALSE);

        return reentrantCheck.get();

    }

    /**
     * The returned short is a flag mask that SafetyErrorTracker.isErrorFlagSet and isWarnFlagSet
     * test.
     */
    protected short reportError(ErrorKey key, int transformationId, Level level)
    {
        return TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().getExceptionFilter().getSafetyGuard().recordError(key, transformationId, level);
    }

    /**
     * A configured limit switches on log suppression, which decides whether a recorded error is
     * still written.
     */
    protected boolean isLogErrorSuppressionEnabled()
    {
        return SafetyConfig.getInstance().hasLimit();
    }

    /**
     * A configured threshold switches on rule suppression, which drives the per-thread flag.
     */
    protected boolean isRuleErrorSuppressionEnabled()
    {
        return SafetyConfig.getInstance().hasThreshold();
    }

    /**
     * Per thread: returns false if the flag was never raised on this thread or if reading it
     * throws.
     */
    public static boolean safeIsErrorFlagRaised()
    {
        boolean flag = false;
        try
        {
            flag = ruleSuppressionReachedTracker.get().booleanValue();
        }
        catch (final Throwable t)
        {

        }
        return flag;
    }


    public static void safeResetRuleSuppressionThresholdFlag()
    {
        try
        {
            ruleSuppressionReachedTracker.set(Boolean.FALSE);
        }
        catch (final Throwable t)
        {

        }
    }


    public static long getDebugErrorCount()
    {
        return debugErrorCount;
    }
    /**
     * Initialized after the statics above it, so no static initializer placed earlier in the class
     * may read it. It is read only at call time.
     */
    private static final String[] encodedStrings = new String[] { decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")), decode(unpack("")), decode(unpack("")),
            decode(unpack("")), decode(unpack("")), decode(unpack("")),
            decode(unpack("")),
            decode(unpack("")) };

    private static char[] unpack(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] = (char) (chars[0] ^ '{');
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String decode(char[] chars)
    {

        for (int i = 0, l = chars.length; i < l; i++)
        {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 41 : (i % 5 == 1 ? 72 : (i % 5 == 2 ? 83 : (i % 5 == 3 ? 117
                    : 123)))));

        }

        return new String(chars).intern();
    }
}
