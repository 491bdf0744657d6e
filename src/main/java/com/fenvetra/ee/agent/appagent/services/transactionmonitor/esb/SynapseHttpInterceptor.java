/*
 * Copies the current transaction's correlation header into an object reached through the
 * intercepted method's return value. onMethodBeginTracked only hands back the current transaction
 * as state. The work happens in onMethodEndTracked, which shouldCallOnMethodEnd enables: it looks
 * the transaction up again, reads a field of the return value and sets a field on that object to
 * the header. Field names and log texts are decoded once in the static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class SynapseHttpInterceptor extends BaseInterceptor {

    /**
     * Captured when the interceptor is constructed and used by both hooks to look up the current
     * transaction.
     */
    private final AgentContext monitor = TransactionMonitorService4
            .getTransactionMonitor();

    public SynapseHttpInterceptor(){
    }

    private static final String description;

    private static final String name;

    private static final String[] strings;

    private static final int interceptorId;

    private static final Logger log;

    static {
        String[] values = new String[4];
        description = decode("");
        name = decode("");
        values[0] = decode("");
        values[1] = decode("");
        values[2] = decode("");
        values[3] = decode("");
        strings = values;
        // The id is the ordinal of this entry in FastInterceptorClassRegistry.Id, so reordering
        // that enum changes what getInterceptorId returns.
        interceptorId = FastInterceptorClassRegistry.Id.SynpaseHttpInterceptor.ordinal();
        log = Logger.getLogger(name);
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className,
                                       String methodName, Object[] paramValues, int bciClassHash) {
        TransactionContext3 txnContext = monitor.getCurrentTransaction();
        return txnContext;    //Just save them here and do the work in method end
    }

    public void onMethodEndTracked(Object invokedObject,
                                   Object returnValue, String className, String methodName, Object[] paramValues,
                                   Throwable thrownException, Object state, int bciClassHash) {
        // Nothing is written without an invoked object or without a current transaction; the state
        // returned at method begin is not read here.
        if (invokedObject == null) {
            return;
        }

        TransactionContext3 parentCtx = monitor.getCurrentTransaction();

        if (parentCtx != null) {
        	try{
            String correlationIdValue = parentCtx.getCorrelationHeader();

            // The field named by strings[1] is read from the return value; when it is null the
            // header write is skipped, but the debug line still logs the header.
            Object messageContextField = ReflectionUtil
                    .getFieldValue(returnValue, strings[1]);

            if (messageContextField != null) {
                WebServiceNameResolver.setFieldValue(messageContextField,
                        strings[0],
                        correlationIdValue);
            }

            if (log.isDebugEnabled()){
            	log.debug(strings[2] + correlationIdValue);
            }
        }catch (ReflectionException reflectionEx) {
               log.error(strings[3], reflectionEx);
         }
         }
    }

    /**
     * Takes the string directly and has no first-character step; each character is XORed with one
     * of five keys selected by index mod 5, and the result is interned.
     */
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 22;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
