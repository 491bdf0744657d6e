/*
 * Transaction interceptor that builds a StrutsActionCall entry point from an intercepted call's
 * arguments and registers it with the snapshot service as a STRUTS_ACTION typed call.
 * createEntryPoint takes the class of the first argument and the second argument as a bean id,
 * resolves the thread's StrutsActionCall from the transaction context and passes its attributes to
 * the transaction monitor. attachEntryPoint then registers the call under urlPrefix plus its URL
 * pattern, or under the entry point name. Both methods read AgentState.interceptFlag; the counter
 * that createEntryPoint raises is what lets attachEntryPoint flip that flag.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class RmiTarget extends AbstractTransactionInterceptor
{
    /**
     * Takes the ordinal of the ActionInvocationInterceptor id in FastInterceptorClassRegistry;
     * getInterceptorId returns this value.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.ActionInvocationInterceptor.ordinal();

    private static final String name = decode(toChars(""));
    private static final String description = decode(toChars(""));

    /**
     * Prefix put before the URL pattern when the entry point is registered with it
     */
    private static final String urlPrefix = decode(toChars(""));

    private static Logger logger = Logger.getLogger(decode(toChars("")));

    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    public TransactionEntryPointType getEntryPointType()
    {
        return TransactionEntryPointType.STRUTS_ACTION;
    }

    /**
     * parameterValues must have at least two elements and a non-null first element, otherwise
     * NullPointerException or ArrayIndexOutOfBoundsException is thrown. The flag is read once on
     * entry, so changes made elsewhere during the call do not affect it.
     */
    @Override
    protected EnabledFlag createEntryPoint(TransactionContext tctx,
                                           Object target, String declaringClass, String methodName, Object[] parameterValues,
                                           int signature)
    {
        boolean flag = AgentState.interceptFlag;
        Class<?> clazz = parameterValues[0].getClass();
        Object beanId = parameterValues[1];
        StrutsActionCall ctx = (StrutsActionCall) tctx.getEnabledFlag(StrutsActionCall.class);
        // The StrutsActionCall returned by resolve replaces the one taken from the context, and
        // that returned object becomes the entry point.
        ctx = ctx.resolve(clazz, beanId, target);

        /* Hand the call's attributes to the transaction monitor */
        TransactionMonitorService4.getTransactionMonitor().applyParameters(ctx.getAttributes());
        // AgentState.counter is raised only while interceptFlag was true on entry.
        if (flag)
        {
            AgentState.counter++;
        }
        return ctx;
    }

    /**
     * execModel must be a StrutsActionCall, otherwise the cast throws ClassCastException.
     */
    @Override
    protected void attachEntryPoint(TransactionContext ctx, String entryPointName,
                                    EnabledFlag execModel)
    {
        boolean flag = AgentState.interceptFlag;
        StrutsActionCall threadSpecific = (StrutsActionCall) execModel;
        // With a URL pattern, the display name is registered under urlPrefix plus the pattern, and
        // also under entryPointName when the flag is true, giving two registrations. Without a
        // pattern, only entryPointName is used.
        if (threadSpecific.getUrlPattern() != null)
        {
            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(threadSpecific.getDisplayName(),
                    CallType.STRUTS_ACTION,
                    urlPrefix + threadSpecific.getUrlPattern());

            if (flag)
            {
                TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(threadSpecific.getDisplayName(),
                        CallType.STRUTS_ACTION,
                        entryPointName);
            }
        }
        else
        {
            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(threadSpecific.getDisplayName(),
                    CallType.STRUTS_ACTION,
                    entryPointName);
        }
        // Once counter is nonzero, each call sets interceptFlag to the opposite of the value read
        // at the start of this method.
        if (AgentState.counter != 0)
        {
            AgentState.interceptFlag = !flag;
        }
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        // When the array is shorter than two characters, its first character is XORed with 0x25
        // before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x25;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // Each character is XORed with a key chosen by position modulo 5 (46, 64, 34, 117, 37);
        // index 6 gives 6 % 5 = 1 and key 64.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
