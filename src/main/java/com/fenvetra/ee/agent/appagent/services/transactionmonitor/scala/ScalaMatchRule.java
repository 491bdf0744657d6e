/*
 * Records the HTTP status of intercepted calls once a per-thread value has been captured. On a
 * call with no stored value, only the class matching entry 0 is handled: a field of its first
 * argument is stored in CurrentValueHolder and nothing is recorded. Later calls read an int field
 * from the target and report it to the request filter. Each method end clears the stored value, so
 * capture and recording follow each other per thread.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.CurrentValueHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpErrorStatusRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ObjectDescriber;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Determines if Play requests are in error and captures the response code.
 *
 */
public class ScalaMatchRule extends BaseInterceptor
{
    /**
     * Created in the static block from the decrypted name, so name must be assigned before it.
     */
    private static final Logger log;

    private final ObjectDescriber servletHandler = new ReflectiveStringResolver();
    
    /**
     * Resolved once per instance, which requires the transaction monitor to be an AgentContext, or
     * construction fails on the cast.
     */
    private final HttpErrorStatusRecorder httpTracker = ((AgentContext)TransactionMonitorService4.getTransactionMonitor()).getErrorConfigManager().getRequestFilter();
    
    /**
     * Must stay true because the capture path reads params[0].
     */
    public boolean shouldPassParamsToOnMethodBegin() { return true; }

    public Object onMethodBeginTracked(Object target, String className, String methodName,
                                       Object[] params, int index)
    {
        String requestId = CurrentValueHolder.getValue();
        if (requestId == null)
        {
            // Without a stored value, any other class returns without recording anything.
            if (!strings[0].equals(className))
            {
                return null;
            }

            try
            {
                // Capture and recording happen on separate calls: this call stores the field named
                // by entry 3 and returns before any status is read.
                requestId = (String) ReflectionUtil.getFieldValue(params[0], strings[3]);
                CurrentValueHolder.setValue(requestId);
                return null;
            }
            catch (Exception e)
            {
                if (log.isDebugEnabled())
                    log.debug(strings[1], e);
                // With controlFlag 0 the failure just returns; any other value falls through and
                // records the status without a stored value.
                if (AgentState.controlFlag == 0)
                {
                    return null;
                }
            }
        }

        // Record the status code read from the target
        int responseCode = (Integer) ReflectionUtil.getFieldValue(log, target,
                strings[2]);
        httpTracker.onResponseStatus(responseCode, target, servletHandler);

        return null;
    }

    public void onMethodEndTracked(Object target, Object invocationResult, String className, String methodName, Object[] params, Throwable exception, Object state, int index) {

        // Clearing here makes the next call on this thread start with capture again; this relies
        // on shouldCallOnMethodEnd returning true.
        CurrentValueHolder.clearValue();

    }

	    public boolean shouldCallOnMethodEnd() {

	        return true;

	    }

    private static final String name;
    private static final String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    private static final int interceptorId;

    public int getInterceptorId() {
        return interceptorId;
    }

    /**
     * XORs each char in place with a key picked by position mod 5 (index 7 uses key 2, the '\004'
     * entry), then interns the result.
     */
    private static String decryptString(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++)
        {
            switch (i % 5)
            {
                case 0:
                    ca[i] ^= 'S';
                    break;
                case 1:
                    ca[i] ^= '%';
                    break;
                case 2:
                    ca[i] ^= '\004';
                    break;
                case 3:
                    ca[i] ^= '\022';
                    break;
                default:
                    ca[i] ^= '6';
                    break;
            }
        }
        return new String(ca).intern();
    }

    private static final String[] strings;

    static {
        String[] ss = new String[4];
        description = decryptString("".toCharArray());
        name = decryptString("".toCharArray());
        ss[0] = decryptString("".toCharArray());
        ss[1] = decryptString("".toCharArray());
        ss[2] = decryptString("".toCharArray());
        ss[3] = decryptString("".toCharArray());
        strings = ss;
        log = Logger.getLogger(name);
        // The id is the ordinal of this interceptor's entry in the fast registry enum.
        interceptorId = FastInterceptorClassRegistry.Id.PlayForScalaHttpErrorCodeInterceptor.ordinal();
    }
}
