/*
 * On method begin it reads a status code from the first argument through RequestFieldReader and
 * passes it, together with the intercepted instance and the describer, to the transaction
 * monitor's HTTP error status recorder. A null or empty argument array, or a status of -1, is
 * logged at debug level and nothing is recorded. Begin always returns null as its scope handle.
 * The end callback clears the recorder's request flag. getString uses the same scheme as in
 * InterceptionUtils, with keys 107, 50, 42, 24, 69 and a one-character pre-step of 69.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpErrorStatusRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ObjectDescriber;
import org.apache.log4j.Logger;

public class SprayErrorCodeInterceptor extends BaseInterceptor {
    private static final Logger LOG = Logger.getLogger(getString(""));
    private static final String NAME = getString("");
    private static final String DESCRIPTION = getString("");
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.SprayErrorCodeInterceptor.ordinal();

    /**
     * Debug messages for the early exits: index 0 for null params, index 2 for empty params, and
     * index 1 for an unreadable status.
     */
    private static final String[] strings = new String[] {
            getString(""),
            getString(""),
            getString(""),
    };

    public static final ReflectionValueExtractor DEFAULT_DESCRIBER = new ReflectionValueExtractor();

    /**
     * Each instance holds the shared DEFAULT_DESCRIBER, so every interceptor hands the recorder
     * the same describer.
     */
    private final ObjectDescriber describer = DEFAULT_DESCRIBER;

    @Override
    public Object onMethodBeginTracked(Object clazz, String cls, String method, Object[] params, int methodId) {
        // The null check must come before the length check, since params.length would throw on
        // null.
        if (params == null) {
            LOG.debug(strings[0]);
            return null;
        } if (params.length == 0) {
            LOG.debug(strings[2]);
            return null;
        }
        Object firstArgument = params[0];
        int statusValue = RequestFieldReader.readStatusCode(LOG, firstArgument);

        // -1 signals that no status code could be read
        if (statusValue == -1) {
            LOG.debug(strings[1]);
            return null;
        }

        // The recorder is fetched fresh on each call, not cached in a field.
        getErrorStatusRecorder().onResponseStatus(statusValue, clazz, describer);
        return null;
    }

    /**
     * Clears the flag without checking whether onMethodBeginTracked recorded a status.
     */
    public void onMethodEndTracked(Object scopeId, Object clazz, String cls, String method, Object[] params, Throwable thrown, Object returnValue, int methodId) {
        getErrorStatusRecorder().clearRequestFlag();
    }

    /**
     * Casts the transaction monitor to AgentContext, so a monitor of another type throws
     * ClassCastException.
     */
    public static HttpErrorStatusRecorder getErrorStatusRecorder() {
        AgentContext context = (AgentContext) TransactionMonitorService4.getTransactionMonitor();
        return context.getErrorConfigManager().getRequestFilter();
    }

    public boolean shouldPassParamsToOnMethodBegin() { return true; }
    public boolean shouldCallOnMethodEnd() { return true; }
    public int getInterceptorId() { return INTERCEPTOR_ID; }
    public String getName() { return NAME; }
    public String getDescription() { return DESCRIPTION; }
    private static char[] stringToXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length < 2) {
            char b = 69;
            chars[0] ^= b;
        }
        return chars;
    }
    /**
     * Works like InterceptionUtils.getString, but with keys 107, 50, 42, 24 and 69 by index modulo
     * 5; for example, index 6 gives 6 % 5 = 1 and key 50.
     */
    private static String getString(String input) {
        char[] chars = stringToXorChars(input);
        for (int i = 0, l = chars.length; i < l; i++) {
            int k = i % 5;
            switch (k) {
                case 0:
                    chars[i] ^= 107;
                    break;
                case 1:
                    chars[i] ^= 50;
                    break;
                case 2:
                    chars[i] ^= 42;
                    break;
                case 3:
                    chars[i] ^= 24;
                    break;
                default:
                    chars[i] ^= 69;
            }
        }
        return new String(chars).intern();
    }
}
