/*
 * Prints a line to standard output whenever the instrumentation engine reports a class match, and
 * ignores method-level events. The message is a prefix, built once when the class loads, followed
 * by the matched class name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;

class DebugLogListener implements MatchListener {
    private static final String log;

    private DebugLogListener() {
    }

    /**
     * Runs once per match and writes straight to System.out rather than to a logger.
     */
    public void logEvent(MatchContext match, InstrumentationContext monitor) {
        System.out.println(log + match.getClassName() + "");
    }

    static {
        // Each character is XORed with one of five keys chosen by its index modulo 5. For example,
        // index 7 gives 7 % 5 = 2, so it uses key 99. The result is interned and stays fixed for
        // the life of the class.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        log = new String(chars).intern();
    }

    /**
     * Takes the instrumented method but leaves it untouched; only logEvent produces output.
     */
    public void handleEvent(MatchContext match, InterceptorBinding event, InstrumentedMethod resultEvent, InstrumentationContext monitor) {
        //nothing
    }

    /**
     * The tracing argument is not kept.
     */
    DebugLogListener(TransactionTracing support) {
        this();
    }

}
