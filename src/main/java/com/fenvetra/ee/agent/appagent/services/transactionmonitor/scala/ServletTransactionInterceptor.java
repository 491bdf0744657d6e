/*
 * Acts as a servlet-style entry-point interceptor built on ServletInterceptor. A call matches when
 * the owner name of its first argument is non-empty. resolveEntryPoint goes straight to
 * createEntryPoint, which initializes the transaction's ServletInterceptionContext from the first
 * argument, the intercepted object and the class name. attachEntryPoint later stores that
 * context's path as a property of the current transaction. The logger name, interceptor name,
 * description and property key are decoded once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletEntryPointDetector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class ServletTransactionInterceptor extends ServletInterceptor
{
    private static final Logger log = Logger.getLogger(decodeString(stringToChars("")));
    private static final String interceptorName = decodeString(stringToChars(""));
    /**
     * Taken from the enum ordinal, so reordering FastInterceptorClassRegistry.Id changes what
     * getInterceptorId returns.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.SprayEntryPointInterceptor.ordinal();
    private static final String interceptorDescription = decodeString(stringToChars(""));
    /**
     * Fetched per instance at construction and shared with servletHandler, which getReporter
     * returns.
     */
    private final AgentContext monitorServices = TransactionMonitorService4.getTransactionMonitor();
    private final ServletEntryPointDetector servletHandler = new ServletEntryPointDetector(monitorServices);
    private static final String attributeKey = decodeString(stringToChars(""));

    /**
     * isServletCall is not passed on, so servlet and non-servlet calls resolve the same way.
     */
    @Override
    public EnabledFlag resolveEntryPoint(TransactionContext transaction, Object object, String className, String methodName, Object[] params, boolean isServletCall, int iid)
    {
        return createEntryPoint(transaction, object, className, methodName, params, iid);
    }

    @Override
    protected EnabledFlag createEntryPoint(TransactionContext transaction,
        Object object, String className, String methodName, Object[] params, int iid)
    {
        // The cast relies on the transaction returning a ServletInterceptionContext for this class
        // key. Any other type throws ClassCastException.
        ServletInterceptionContext cxt = (ServletInterceptionContext) transaction.getEnabledFlag(ServletInterceptionContext.class);

        // The same per-transaction context object is reused, and init overwrites its earlier
        // state.
        cxt.init(InterceptionUtils.getFirstArg(log, params), object, className);
        return cxt;
    }

    @Override
    protected boolean matchesRequest(Object object, String s, String s1, Object[] objects)
    {
        Object request = InterceptionUtils.getFirstArg(log, objects);
        return !(StringUtils.isEmpty(InterceptionUtils.getOwnerName(log, request)));
    }

    @Override
    protected void attachEntryPoint(TransactionContext transaction, String value, EnabledFlag epIn)
    {
        ServletInterceptionContext entryPoint = (ServletInterceptionContext) epIn;

        // The property goes on the transaction reported by monitorServices, not on the transaction
        // argument. A later put with the same key replaces the earlier path.
        monitorServices.getCurrentTransaction()
            .getProperties()
            .put(attributeKey, entryPoint.getPath());
    }

    @Override
    protected EntryPointResolver getReporter()
    {
        return servletHandler;
    }

    @Override
    public int getInterceptorId()
    {
        return ServletTransactionInterceptor.interceptorId;
    }

    @Override
    public String getName()
    {
        return ServletTransactionInterceptor.interceptorName;
    }

    @Override
    public String getDescription()
    {
        return ServletTransactionInterceptor.interceptorDescription;
    }

    // Single-character constants get an extra XOR before decoding
    private static char[] stringToChars(String str)
    {
        char[] chars = str.toCharArray();
        if (chars.length < 2)
        {
            // For a one-char input this XOR combines with decodeString's index-0 key of 22, giving
            // a net XOR of 10 because 28 ^ 22 = 10.
            chars[0] ^= 28;
        }

        return chars;
    }

    // Decodes an XOR-obfuscated string constant with a five-value key
    private static String decodeString(char[] chars)
    {
        int i = 0;
        char[] chi = chars;

        for (; i < chi.length; i++)
        {
            // The key cycles on i % 5 through 22, 42, 97, 106, 28; for example, index 6 uses 42
            // because 6 % 5 = 1.
            chi[i] ^= (char) (i % 5 == 0 ? 22 : (i % 5 == 1 ? 42
                    : (i % 5 == 2 ? 97 : (i % 5 == 3 ? 106 : 28))));
        }

        // Interning means equal decoded constants share one pooled String.
        return new String(chi).intern();
    }
}
