package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import org.apache.log4j.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks failed reflective calls of the GUID-related methods and stops calling and reporting
 * a method once its failure count has exceeded the limit.
 */
public class GuidFailureMonitor {
    private static final GuidFailureMonitor INSTANCE = new GuidFailureMonitor();
    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    private final MethodSignature primarySignature;
    private final MethodSignature secondarySignature;
    private final AtomicInteger primaryFailures;
    private final AtomicInteger secondaryFailures;

    // Flags telling whether the failure limit has already been reported
    private boolean primaryReported;
    private boolean secondaryReported;

    private static final String[] strings = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    private GuidFailureMonitor() {
        this.primarySignature = GuidConstants.GET_SIGNATURE;
        this.secondarySignature = GuidConstants.SET_SIGNATURE;

        primaryFailures = new AtomicInteger(0);
        secondaryFailures = new AtomicInteger(0);

        primaryReported = false;
        secondaryReported = false;
    }

    /**
     * Invokes both methods with the formatted key and counts their failures; once a count
     * exceeds the limit it is logged and that method is no longer invoked.
     */
    public void recordFailure(String key) {
        if (!primaryReported) {
            boolean primarySuccess = ReflectiveInvoker.tryInvokeWithArg(primarySignature,
                    String.format(GuidConstants.GUID_MESSAGE_PREFIX, key));
            if (!primarySuccess && primaryFailures.incrementAndGet() > GuidConstants.LONG_LIMIT) {
                logger.info(strings[0] + primaryFailures + strings[1]);
                primaryReported = true;
            }
        }

        if (!secondaryReported) {
            boolean secondarySuccess = ReflectiveInvoker.tryInvokeWithArg(secondarySignature,
                    String.format(GuidConstants.GUID_MESSAGE_PREFIX, key));
            if (!secondarySuccess && secondaryFailures.incrementAndGet() > GuidConstants.LONG_LIMIT) {
                logger.info(strings[2] + secondaryFailures + strings[1]);
                secondaryReported = true;
            }
        }
    }

    /**
     * Invokes each method that has not yet reached its failure limit, without counting failures.
     */
    public void flushReports() {
        if (!primaryReported) {
            ReflectiveInvoker.tryInvoke(primarySignature);
        }
        if (!secondaryReported) {
            ReflectiveInvoker.tryInvoke(secondarySignature);
        }
    }

    public static GuidFailureMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the failure counts and the reported flags.
     */
    public void reset() {
        primaryFailures.set(0);
        secondaryFailures.set(0);
        primaryReported = false;
        secondaryReported = false;
    }

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 17;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 'n' : i % 5 == 1 ? '-' : i % 5 == 2 ? 20 : i % 5 == 3 ? 25 : 17));
        }
        return new String(chars).intern();
    }
}
