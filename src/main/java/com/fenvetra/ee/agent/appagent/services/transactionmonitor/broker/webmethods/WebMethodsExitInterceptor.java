/*
 * Creates and handles exit calls for webMethods broker operations. The broker is taken from the
 * first element of the array in args[0]. createExitCall wraps the broker in a WebMethodsExitCall.
 * When the shared tracing switch is on, captureSnapshot attaches the resolved transaction name to
 * the broker through WebMethodsBrokerHelper. The overrides treat every call as enabled and
 * asynchronous, capture only call begin, report the exit point type as CUSTOM and add no extra
 * snapshot details.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.broker.webmethods;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * Exit call interceptor for webMethods broker calls.
 */
public class WebMethodsExitInterceptor extends AbstractExitCallInterceptor
{
    private static final Logger logger;

    /**
     * Resolves the transaction name that captureSnapshot attaches to the broker.
     */
    private final ExitCallNameResolver exitCallHelper = new ExitCallNameResolver();

    /**
     * The process-wide switch instance; captureSnapshot reads it on each call, so property changes
     * take effect without recreating the interceptor.
     */
    private final WebMethodsTracingSwitch configuration;

    public WebMethodsExitInterceptor()
    {
        super();
        configuration = WebMethodsTracingSwitch.getInstance();
    }

    @Override
    protected TransactionNode createExitCall(
            TransactionContext txnContext,
            AbstractExitCallInterceptor parent,
            Object thisObj,
            String invokedClass,
            String invokedMethod,
            Object[] args,
            int id)
    {
        // extractTarget may return null, in which case the exit call is built with a null
        // destination.
        Object destination = (Object) extractTarget(args);
        return new WebMethodsExitCall(this, destination, thisObj);
    }

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    protected boolean isEnabled()
    {
        return true;
    }

    /**
     * Is this call asynchronous in any way (i.e., there is a callback occurring of any sort).
     *
     * @return always true
     */
    @Override
    protected boolean isAsyncCall(TransactionNode node)
    {
        return true;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(
            Object thisObj,
            String invokedClass,
            String invokedMethod,
            Object[] args,
            Throwable ret,
            Object retValue,
            CallContext callContext,
            TransactionNode exitTxn)
    {
        return new WebMethodsExitCallHandler();
    }

    @Override
    protected boolean shouldCaptureCallBegin(int id)
    {
        // Only the beginning of a call is captured; shouldCaptureCallEnd returns false for every
        // id.
        return true;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int id)
    {
        return false;
    }

    @Override
    protected boolean isEnabledForCall()
    {
        return true;
    }

    @Override
    protected void captureSnapshot(
            Object thisObj,
            String invokedClass,
            String invokedMethod,
            Object[] args,
            Throwable ret,
            Object retValue,
            TransactionContext3 txnContext,
            int id)
    {
        // When tracing is switched off nothing is attached and the name resolver is not consulted.
        if (!configuration.isEnabled())
        {
            return;
        }

        String transactionName = exitCallHelper
            .resolveNameOrDefault(txnContext, true);

        Object destination = (Object) extractTarget(args);

        // A null destination from extractTarget is passed to the helper as is.
        WebMethodsBrokerHelper.attachTransactionName(logger, destination, transactionName);
    }

    @Override
    protected void addSnapshotDetails(TransactionNode exitCall, Object thisObj, String invokedClass, String invokedMethod, Object[] args,
            Throwable ret, Object retValue, SnapshotExitCall seCall)
    {
    }

    /**
     * Extract the broker from the arguments: the first element of the array passed
     * as the first argument, or null if there is none.
     *
     * @param args
     * @return
     */
    private Object extractTarget(Object[] args)
    {        
        // args must be non-empty, and a non-null args[0] must be an Object[] or the cast below
        // throws ClassCastException.
        Object firstArg = args[0];
        
        // Each empty case logs its own message, indexed in reverse of the check order: 2 for a
        // null first argument, 1 for an empty array, 0 for a null element.
        if (firstArg == null)
        {
        	if (logger.isDebugEnabled())
        	{
        		logger.debug(debugMessages[2]);
        	}
        	
            return null;
        }
        
        
        Object[] brokers = (Object[]) firstArg;
        
        if (brokers.length == 0)
        {
        	if (logger.isDebugEnabled())
        	{
        		logger.debug(debugMessages[1]);
        	}
        	
            return null;
        }
        
        // Only the first broker is used; any later elements of the array are ignored.
        Object broker = brokers[0];
        
        if (broker == null)
        {
        	if (logger.isDebugEnabled())
        	{
	        	logger.debug(debugMessages[0]);
        	}
        	
            return null;
        }
        
        return broker;
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.CUSTOM;
    }

    /**
     * Declared with its initializer before the static block, so the array exists before the block
     * fills its three entries.
     */
    private static final String[] debugMessages = new String[3];
    private static final String name;
    private static final String description;
    private static final int interceptorId;
    
    // Decodes the obfuscated string constants
    private static char[] toChars(String value)
    {
      // A one-character input gets an extra XOR on that character before decodeString runs.
      char[] chars = value.toCharArray();
      if (chars.length < 2)
        chars[0] = ((char)(chars[0] ^ '\026'));
    
      return chars;
    }
    
    private static String decodeString(char[] chars)
    {
      // Each character is XORed in place with the constant of the case selected by its index
      // modulo 5, so index 6 uses the case 1 constant.
      for (int i = 0; i < chars.length; i++)
      {
        switch (i % 5)
        {
        
        case 0:
          chars[i] = ((char)(chars[i] ^ '9'));
          break;
        case 1:
          chars[i] = ((char)(chars[i] ^ 'd'));
          break;
        case 2:
          chars[i] = ((char)(chars[i] ^ '>'));
          break;
        case 3:
          chars[i] = ((char)(chars[i] ^ 'I'));
          break;
        
        default:
          chars[i] = ((char)(chars[i] ^ '\026'));
        }
      }
      return new String(chars).intern();
    }
    
    static
    {
      name = decodeString(toChars(""));
      description = decodeString(toChars(""));
      debugMessages[0] = decodeString(toChars(""));
      debugMessages[1] = decodeString(toChars(""));
      debugMessages[2] = decodeString(toChars(""));
      logger = Logger.getLogger(decodeString(toChars("")));
      // The id is the ordinal of WebMethodsBrokerExit, so it changes if that enum's constants are
      // reordered.
      interceptorId = FastInterceptorClassRegistry.Id.WebMethodsBrokerExit.ordinal();
    }
}
