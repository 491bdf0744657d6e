/*
 * Intercepts JMS calls for transaction monitoring. When no transaction is active, a call on a
 * direct-destination class reads a correlation header from the returned message: if there is one
 * it begins a continuing transaction, otherwise it begins an originating one named after the
 * message's destination. When a transaction is active, direct-destination calls end it and other
 * calls go to the AbstractExitPointMonitor base as exit calls. For exit calls, findExitCallTarget
 * fills the JmsDestination node from createTransactionContext by reflection, and onExitCallEnd
 * copies its name onto the snapshot. The static initializers must have run before any method uses
 * logger or strings.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.appdynamics.apm.appagent.api.AgentDelegate;
import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.NoOpTransactionDemarcator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

public class JmsExitPointInterceptor extends AbstractExitPointMonitor
{
    /**
     * Null until the first static block assigns it, so every method depends on class
     * initialization having finished.
     */
    private static Logger logger = null;
    
    /**
     * Indexes 0 to 29 are filled by the second static block, and methods pick entries only by
     * index, so renumbering changes which message or name each call uses.
     */
    private static final String[] strings;
    private static final String description;
    private static final String displayName;
	/**
	 * Filled by the first static block and checked by isDirectDestinationClass with an exact
	 * class-name match.
	 */
	private static final Set<String> directDestinationClassNames;

	@Override
	protected boolean isMonitoringEnabled() {
		return true;
	}

	@Override
	protected boolean shouldResolveBackend() {
		return true;
	}

    /**
     * findExitCallTarget and onExitCallEnd cast the node back to JmsDestination, so the type
     * created here must stay JmsDestination.
     */
    @Override
    protected TransactionNode createTransactionContext(MethodExecutionEnvironment methodExecEnv)
    {
        JmsDestination destination = new JmsDestination(this);
        return destination;
    }

    @Override
    public void onMethodBegin(MethodExecutionEnvironment methodExecEnv)
    {

    	final TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();

        // Active transaction: either end it here or treat the call as an exit call.
        if (transactionContext.getCurrentTransaction() != null)
        {
            final ITransactionDemarcator demarcator = AgentDelegate.getTransactionDemarcator();

            // Without a usable demarcator nothing can be ended, so the call is only logged and the
            // base class is not reached either.
            if (demarcator == null)
            {
                logger.debug(strings[26]);
                return;
            }

            if (demarcator instanceof NoOpTransactionDemarcator)
            {
                logger.debug(strings[25]);
                return;
            }

			// A receive on one of the direct destination classes ends the transaction running on this thread
			if (isDirectDestinationClass(methodExecEnv.getClassName()) &&
				transactionContext.canStartTransaction())
			{
			    // Picks the end call that matches how onMethodEnd began the transaction,
			    // continuing versus originating.
			    if (transactionContext.getCurrentTransaction().isContinuation()) {
                    demarcator.endContinuingTransactionAndRemoveCurrentThread();
                }
                else {
				    demarcator.endOriginatingTransactionAndRemoveCurrentThread();
                }
			}
			else
			{
				super.onMethodBegin(methodExecEnv);
			}

        	return;    		
    	}
        // No transaction: any request context left on the current context is cleared.
        if ((transactionContext != null) && (transactionContext.getRequestContext() != null))
        {
        	transactionContext.clearRequestContext();
        	return;
        }
    }


	@Override
	public void onMethodEnd(MethodExecutionEnvironment methodExecEnv)
	{
        // A transaction is already active, let the base class handle it
		final TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        // Receive side: an active transaction means the base class treats this as an exit call.
        if (transactionContext.getCurrentTransaction() != null)
        {
            super.onMethodEnd(methodExecEnv);
            return;
        }
        
		// Do nothing if this isn't a class we're looking for  
		if (!isDirectDestinationClass(methodExecEnv.getClassName())) 
		{
			return;
		}

		// extract the object and ensure it's not null
		Object messageObj = methodExecEnv.getReturnValue();

		// No message was returned, so there is nothing to correlate or name.
		if (messageObj == null)
		{
			return;
		}

		ITransactionDemarcator demarcator = AgentDelegate.getTransactionDemarcator();

		if (demarcator == null)
		{
			logger.debug(strings[26]);
			return;
		}

		if (demarcator instanceof NoOpTransactionDemarcator)
		{
			logger.debug(strings[25]);
			return;
		}
		
        // If we find the correlation header, start a new continuing transaction
		String correlationHeader = extractCorrelationHeader(messageObj);
		
		if (correlationHeader != null)
		{		
            // The transaction is begun before canStartTransaction is checked, so when starting is
            // not allowed it must be ended right away to leave the thread clean.
            demarcator.beginContinuingTransactionAndAddCurrentThread(correlationHeader, null);

            if (transactionContext.canStartTransaction())
            {
                return;
            }
            // the continuing transaction is not kept, remove it again
            demarcator.endContinuingTransactionAndRemoveCurrentThread();
            return;
		}

        // If we didn't find a correlation header, start an originating transaction.
        if (transactionContext.canStartTransaction())
        {
            String transactionName = buildTransactionName(methodExecEnv);

            demarcator.beginOriginatingTransactionAndAddCurrentThread(transactionName, null);
        }
	}
    
    private boolean isDirectDestinationClass(String className) {
    	// Once isEnableOnReceiveCorrelation is on, this is true for every class, not just those in
    	// the set.
    	return directDestinationClassNames.contains(className) || TransactionMonitorService4.getTransactionMonitor().isEnableOnReceiveCorrelation();
	}

	/**
	 * Example: prefix "P" and destination "Orders" give "P Orders"; with no prefix the result is
	 * "Orders"; with neither it is the empty string.
	 */
	private String buildTransactionName(MethodExecutionEnvironment methodExecutionEnvironment)
    {
        JmsMessageAdapter messageAdapter = new JmsMessageAdapter();

        messageAdapter.initFromMessage(methodExecutionEnvironment.getReturnValue(),
                methodExecutionEnvironment.getInvokedObject(),
                methodExecutionEnvironment.getMethodName(),
                logger);

        StringBuilder txName = new StringBuilder();

        if (StringUtils.isNotEmpty(messageAdapter.getTransactionNamePrefix()))
        {
            txName.append(messageAdapter.getTransactionNamePrefix());
            txName.append(" ");
        }
        DestinationInfo destInfo = messageAdapter.getProperties();

        if ((destInfo != null) && StringUtils.isNotEmpty(destInfo.getName()))
        {
            txName.append(destInfo.getName());
        }

        return txName.toString();
    }
	
    /**
     * Any exception is logged at debug level and treated as no header, which sends onMethodEnd to
     * the originating-transaction path.
     */
    private String extractCorrelationHeader(Object messageObj)
    {
        try
        {
            String correlationHeader = JmsPropertyHelper.getStringProperty(messageObj, strings[3]);

            if (logger.isDebugEnabled())
            {
                logger.debug(strings[2] + correlationHeader + "");
            }

            return correlationHeader;
        }
        catch (Exception e)
        {
            logger.debug(strings[4], e);
        }

        return null;
    }
		
    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment methodExecutionEnv, CallContext callContext)
    {
		// For one specific class, the target is replaced by one of its fields; if reading the
		// field fails, the original object is kept and used below.
		Object target = methodExecutionEnv.getInvokedObject();

		if (target.getClass().getName().equals(strings[29]))
		{
			try
			{
				target = ReflectionUtil.getFieldValue(target, strings[27]);
			}
			catch (ReflectionException e)
			{
				if (!e.isSuppressed())
				{
					logger.warn(strings[28], e);
				}
			}
		}

		JmsDestination destination = (JmsDestination) callContext.getCurrentNode();

		// The vendor is taken from the class of the final target, after any unwrapping above.
		destination.setVendor(JmsDestinationNames.resolveName(target.getClass().getName()));
		
		resolveDestination(target, destination);

        JmsExitCall jmsExitCall = new JmsExitCall(methodExecutionEnv, destination);

    	return jmsExitCall;
    }


    /**
     * Tries in order: the wrapped-adapter path, a queue type check, a topic type check, then the
     * connection-string fallback when the name is still the placeholder. Any exception is logged,
     * and the destination keeps its earlier values because both setters run only at the end.
     */
    private void resolveDestination(Object target, JmsDestination destination)
    {
    	try
        {
        	String destinationName;
    		MessageDestinationType destinationType;

        	if (isWrappedDestination(target))
    		{
        		resolveWrappedDestination(target, destination);
    			return;
    		}
    		
    		// Placeholder name and UNKNOWN type stay in place when neither instance check matches.
    		destinationName = strings[18];
        	destinationType = MessageDestinationType.UNKNOWN;

    		if (ReflectionUtil.isInstanceOf(strings[17], target))
        	{
    			destinationType = MessageDestinationType.QUEUE;
    			destinationName = (String) ReflectionUtil.invokeMethodChain(target, new String[]{strings[16], strings[10]});    			
        	}
        	else if (ReflectionUtil.isInstanceOf(strings[12], target))
        	{
    			destinationType = MessageDestinationType.TOPIC;
    			destinationName = (String) ReflectionUtil.invokeMethodChain(target, new String[]{strings[9], strings[11]});        		
        	}

    		if (destinationName.equals(strings[18]))
    		{
    			// No name found yet, fall back to the connection string
    			String connectionString = (String) ReflectionUtil.getNestedValue(target, new String[]{strings[13],  strings[7]});

    	        if (logger.isDebugEnabled())
    	        {
    	            logger.debug(strings[6] + connectionString + " " + destinationName);
    	        }

    			if (connectionString != null)
    			{
        			// The connection string is lowercased before the search; a match gives TOPIC,
        			// anything else QUEUE.
        			destinationType = connectionString.toLowerCase().contains(strings[19]) ? MessageDestinationType.TOPIC : MessageDestinationType.QUEUE;
        			destinationName = (String) ReflectionUtil.getNestedValue(target, new String[]{strings[13], strings[8]});

                    if (logger.isDebugEnabled())
                    {
                        logger.debug(strings[15] + destinationName);
                    }
        			
        			// An empty or null nested name falls back to the placeholder, so a name is
        			// always set on this path.
        			if (StringUtils.isEmpty(destinationName))
        			{
        				destinationName = strings[18];
        			}
    			}
    		}
    		destination.setDestinationType(destinationType);
    		destination.setDestinationName(destinationName);
		}
        catch (Exception e)
        {
            logger.error(strings[14] + target + "", e);
		}    		
    }

    private boolean isWrappedDestination(Object target)
    {
        // Exact class-name comparison, so subclasses of that class take the normal path.
        return strings[5].equals(target.getClass().getName());
    }

    private void resolveWrappedDestination(Object target, JmsDestination destination) throws ReflectionException
	{
        // Exceptions thrown here propagate to the catch in resolveDestination. The queue check
        // runs first, so an adapter reporting both gives QUEUE.
        Object adapter = ReflectionUtil.invokeMethodChain(target, new String[]{strings[20], strings[22]});

        // A null Boolean from either check throws when unboxed, and resolveDestination's catch
        // logs it.
        Boolean isQueue = (Boolean) ReflectionUtil.invokeMethod(adapter, strings[21]);
        MessageDestinationType destinationType;

        if (isQueue)
        {
            destinationType = MessageDestinationType.QUEUE;
        }
        else
        {
            Boolean isTopic = (Boolean) ReflectionUtil.invokeMethod(adapter, strings[24]);
            if (isTopic)
            {
                destinationType = MessageDestinationType.TOPIC;
            }
            else
            {
                destinationType = MessageDestinationType.UNKNOWN;
            }
        }

        String destinationName = (String) ReflectionUtil.invokeMethod(adapter, strings[23]);

        destination.setDestinationType(destinationType);
        destination.setDestinationName(destinationName);
	}
	


	@Override
	protected boolean isTrackingEnabled()
	{
		// Tracking is switched off for this interceptor.
		return false;
	}

	@Override
	protected void onTransactionStart(MethodExecutionEnvironment methodExecutionEnvironment,
			TransactionContext3 startContext) {
		// Always throws; transactions here are begun through the demarcator in onMethodEnd
		// instead.
		throw new UnsupportedOperationException(strings[1]);
	}
    
	@Override
	protected void onExitCallEnd(MethodExecutionEnvironment methodExecutionEnv, SnapshotExitCall exitCall)
	{
		JmsDestination jmsDestination = ((JmsDestination)TransactionMonitorService4.getTransactionMonitor().getBusinessContext());
		
		// A null name means resolution failed or was never done at call start, so it is retried
		// with the invoked object.
		if (jmsDestination.getDestinationName() == null)
		{
			resolveDestination(methodExecutionEnv.getInvokedObject(), jmsDestination);
		}

		String destinationName = jmsDestination.getDestinationName();
		
        if (logger.isDebugEnabled())
        {
            logger.debug(strings[0] + destinationName + "");
        }

    	// The detail string can still be null when the retry also fails.
    	exitCall.setDetailString(destinationName);				
	}    

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.JMS;
    }

    @Override
    public String getName()
    {
        return displayName;
    }

    public String getDescription()
    {
        return description;
    }


    /**
     * Static blocks run in textual order: this one sets logger and the class-name set before the
     * strings block runs.
     */
    static
    {
        logger = Logger.getLogger(decodeStrings(toXorChars("")));
        
		directDestinationClassNames = new HashSet<String>();
        directDestinationClassNames.add(decodeStrings(toXorChars("")));
        directDestinationClassNames.add(decodeStrings(toXorChars("")));
        directDestinationClassNames.add(decodeStrings(toXorChars("")));
    }

    static
    {
        String[] ss = new String[30];

        ss[0] = decodeStrings(toXorChars(""));
        ss[1] = decodeStrings(toXorChars(""));
        ss[2] = decodeStrings(toXorChars(""));
        ss[3] = decodeStrings(toXorChars(""));
        ss[4] = decodeStrings(toXorChars(""));
        ss[5] = decodeStrings(toXorChars(""));
        ss[6] = decodeStrings(toXorChars(""));
        ss[7] = decodeStrings(toXorChars(""));
        ss[8] = decodeStrings(toXorChars(""));
        ss[9] = decodeStrings(toXorChars(""));
        ss[10] = decodeStrings(toXorChars(""));
        ss[11] = decodeStrings(toXorChars(""));
        ss[12] = decodeStrings(toXorChars(""));
        ss[13] = decodeStrings(toXorChars(""));
        ss[14] = decodeStrings(toXorChars(""));
        ss[15] = decodeStrings(toXorChars(""));
        ss[16] = decodeStrings(toXorChars(""));
        ss[17] = decodeStrings(toXorChars(""));
        ss[18] = decodeStrings(toXorChars(""));
        ss[19] = decodeStrings(toXorChars(""));
        ss[20] = decodeStrings(toXorChars(""));
        ss[21] = decodeStrings(toXorChars(""));
        ss[22] = decodeStrings(toXorChars(""));
        ss[23] = decodeStrings(toXorChars(""));
        ss[24] = decodeStrings(toXorChars(""));
        ss[25] = decodeStrings(toXorChars(""));
        ss[26] = decodeStrings(toXorChars(""));
        ss[27] = decodeStrings(toXorChars(""));
        ss[28] = decodeStrings(toXorChars(""));
        ss[29] = decodeStrings(toXorChars(""));
        
        strings = ss;
}
static
{
    String s = null;

    String s1 = null;
    s = decodeStrings(toXorChars(""));
    s1 = decodeStrings(toXorChars(""));
    description = s;
    displayName = s1;
}
    /**
     * Copies the input chars. A one-char input has its char XORed with an extra constant before
     * decodeStrings applies the key.
     */
    private static char[] toXorChars(String s)
    {
        char[] charsCopy = s.toCharArray();
    
        if (charsCopy.length < 2)
        {
            charsCopy[0] = (char)(charsCopy[0] ^ 0x31);
        }
        return charsCopy;
    }
    
    private static String decodeStrings(char[] values)
    {
        // Each char is XORed with the key entry at its index modulo the key length, in place. The
        // result is interned, so equal values share one String instance.
        char[] keys = new char[] {95, 101, 52, 46, 49};
        for (int klen = values.length, i = 0; i < klen; ++i)
        {
            values[i] = (char)(values[i] ^ keys[i % keys.length]);
        }
        
        return new String(values).intern();
    }    
}
