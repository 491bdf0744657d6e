/*
 * Exit point for a SOAP client call that writes a correlation tag into the outgoing request's
 * context by reflection when a transaction is active. onTransactionStart reads a wrapper field
 * from the invoked object and calls a method on it with the request header names to get a service
 * context. It then sets the tag on that context and, if present, on a second response-side object,
 * and calls a further method with the response header names. With SOAP header correlation enabled,
 * shouldSkipExitCall keeps calls whose client object exposes a WSDL string or a service object.
 * The reflected field and method names come from tables built once in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class SoapCorrelationInterceptor extends AbstractExitPoint {
    /**
     * Agent-wide settings, read in shouldSkipExitCall to see whether SOAP header correlation is
     * on.
     */
    private final AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();
    /**
     * Produces the correlation tag for a transaction. When the tag is null or empty, no tag field
     * is written.
     */
    private final ExitCallNameResolver correlationProvider = new ExitCallNameResolver();

    private static final String name;
    private static final String description;
    private static final Logger logger;
    private static final String[] requestHeaderNames;
    private static final String[] responseHeaderNames;
    /**
     * Log messages and reflected member names filled by the static initializer. Every index used
     * below must stay within its eleven entries.
     */
    private static final String[] stringTable;

    @Override
    protected void onTransactionStart(MethodExecutionEnvironment env, TransactionContext3 currentTransaction) {
        // The base exit call bookkeeping runs first, so it still happens when the checks below
        // return early.
        super.onExitCallStart(currentTransaction, env);
        Object object = env.getInvokedObject();
        TransactionContext3 txContext = currentTransaction;
        // Without a transaction or its node there is nothing to correlate with, so the request is
        // left untouched.
        if(txContext == null || txContext.getTransactionNode() == null) {
            logger.debug(stringTable[1]);
            return;
        }
        if(object == null) {
            logger.warn(stringTable[8]);
            return;
        }
        try{
            Object requestWrapper = ReflectionUtil.getFieldValue(object, stringTable[9],true);
            if(requestWrapper==null) {
                logger.warn(stringTable[6]);
                return;
            }
            // Passes the request header names as the single String argument. A null result ends
            // the step because there is no context to tag.
            Object serviceContext = ReflectionUtil.invokeMethod(requestWrapper, stringTable[4],
                                                      ReflectionFlags.STRING_PARAM,requestHeaderNames);
            if(serviceContext==null) {
                logger.warn(stringTable[7]);
                return;
            }

            // This object is optional. When it is null, the tag still goes on the service context,
            // and only the second write and the final method call are skipped.
            Object responseWrapper = WebServiceNameResolver.getFieldValue(serviceContext, stringTable[10]);
            if(responseWrapper==null) {
                logger.debug(stringTable[2]);
            }

            String correlationTag = correlationProvider.resolveName(txContext);
            if(StringUtils.isNotEmpty(correlationTag)) {
                WebServiceNameResolver.setFieldValue(serviceContext, stringTable[5], correlationTag);
                if(responseWrapper!=null) {
                    WebServiceNameResolver.setFieldValue(responseWrapper, stringTable[5], correlationTag);
                }
            }
            // Runs whenever the response-side object exists, even if the tag was empty and nothing
            // was written.
            if(responseWrapper!=null) {
                ReflectionUtil.invokeMethod(serviceContext, stringTable[0],
                                 ReflectionFlags.STRING_PARAM,responseHeaderNames);
            }
        }
        catch(ReflectionException ex) {
            // Reflection failures are only logged and never rethrown, so the monitored call
            // proceeds. Suppressed exceptions are not logged at all.
            if(!ex.isSuppressed()) {
                logger.warn(stringTable[3],ex);
            }
        }
    }

    @Override
    protected WebServiceInfo getWebServiceInfo(MethodExecutionEnvironment env) {
        Object object = env.getInvokedObject();
        // With no invoked object there is nothing to describe, so null is returned instead of an
        // identity.
        if (object==null) {
            return null;
        }
        return new WebServiceIdentity(object);
    }

    @Override
    protected ExitCallSource createExitCallFromInfo(MethodExecutionEnvironment env, WebServiceInfo object) {
        return new WlsJaxRpcExecution(env, object);
    }

    @Override
    protected boolean shouldSkipExitCall(MethodExecutionEnvironment env, TransactionContext3 tx) {
        // With header correlation on, a call whose client object has a non-empty WSDL string or a
        // non-null service object is never skipped. In every other case the base class decides.
        if(agentContext.isEnableSoapHeaderCorrelation()) {
            Object object= env.getInvokedObject();
            if (object!=null) {
                String wsdl = WebServiceReflector.getStringProperty(object);
                Object service = WebServiceReflector.getObjectProperty(object);
                if(StringUtils.isNotEmpty(wsdl) || service!=null) {
                    return false;
                }
            }
        }
        return super.shouldSkipExitCall(env, tx);
    }

    /**
     * Correlating exit point: lets the monitor call {@link #onTransactionStart} for this call.
     */
    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    public String getDescription() {
        return description;
    }

    /**
     * @return Returns the name.  never returns null.
     */
    @Override
    public String getName() {
        return name;
    }

    static {
        // Each constant is decoded once at class load, and stringTable is assigned only after all
        // eleven slots are filled. responseHeaderNames reuses entry 10, so it matches the field
        // name read in onTransactionStart.
        String[] stringDecrypterHelper = new String[11];
        name = decode(prepare(""));
        description = decode(prepare(""));
        stringDecrypterHelper[0] = decode(prepare(""));
        stringDecrypterHelper[1] = decode(prepare(""));
        stringDecrypterHelper[2] = decode(prepare(""));
        stringDecrypterHelper[3] = decode(prepare(""));
        stringDecrypterHelper[4] = decode(prepare(""));
        stringDecrypterHelper[5] = decode(prepare(""));
        stringDecrypterHelper[6] = decode(prepare(""));
        stringDecrypterHelper[7] = decode(prepare(""));
        stringDecrypterHelper[8] = decode(prepare(""));
        stringDecrypterHelper[9] = decode(prepare(""));
        stringDecrypterHelper[10] = decode(prepare(""));
        stringTable = stringDecrypterHelper;

        logger = Logger.getLogger(decode(prepare("")));
        requestHeaderNames = new String[]{decode(prepare(""))};
        responseHeaderNames = new String[]{stringTable[10]};
    }

    /**
     * Turns the literal into a mutable char array for decode. For input shorter than two
     * characters, the first character is also XORed with a fixed key.
     */
    private static char[] prepare(String str)
    {
      char[] charArray = str.toCharArray();
      if (charArray.length < 2)
        charArray[0] ^= 0x16;
      return charArray;
    }

    /**
     * XORs each character in place with one of five keys chosen by index modulo 5, so indexes 0, 5
     * and 10 share a key. The result is interned so that equal constants share one String
     * instance.
     */
    private static String decode(char[] str)
    {
      int i = str.length;
      char[] chars = str;
      for (int j = 0; i > j; ++j)
      {
        char key;
        switch (j % 5) {
        case 0:
          key = 105;
          break;
        case 1:
          key = 89;
          break;
        case 2:
          key = 23;
          break;
        case 3:
          key = 54;
          break;
        default:
          key = 22;
          break;
        }

        chars[j] = (char)(chars[j] ^ key);
      }
      return new String(chars).intern();
    }
}
