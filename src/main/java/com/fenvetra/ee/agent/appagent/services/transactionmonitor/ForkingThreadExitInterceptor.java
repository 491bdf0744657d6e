/*
 * On method entry, marks the current root transaction as forked and builds a correlation header
 * for it. It then registers exit call info against the intercepted object with the transaction
 * monitor. When a snapshot is running or the transaction is not excluded, captureExitCall records
 * either a snapshot exit call, bounded by SnapshotService2.exitCallLimit, or a completed
 * TransactionNode. onMethodEndTracked does nothing, and every path through onMethodBeginTracked
 * returns null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * Marks an exit point for the caller into forking threads. 
 * 
 * This allows calls that spawn threads to correlate to the calls in those threads
 *
 */
public class ForkingThreadExitInterceptor extends BaseInterceptor
{
    private static final Logger LOG;
    public static final String name;
    public static final String description;

    /**
     * Assigns name, description and the logger through xorDecrypt. The interceptor id is the
     * ordinal of ForkingThreadInstanceTrackerInterceptor in FastInterceptorClassRegistry.Id.
     */
    static
    {
        name = xorDecrypt(stringToChars(""));

        description = xorDecrypt(stringToChars(""));

        LOG = Logger.getLogger(xorDecrypt(stringToChars("")));

        interceptorId = FastInterceptorClassRegistry.Id.ForkingThreadInstanceTrackerInterceptor.ordinal();
    }

    /**
     * Declared after the static block that assigns it, which Java allows because the block only
     * writes to it.
     */
    private static final int interceptorId;
    
    public Object onMethodBeginTracked(Object objectContext, String className, String methodName,
            Object[] params, int txDepth)
    {
    	SnapshotExitCall exitCall = null;
    	
    	// With no target object there is nothing to key the exit call info on, so the call is
    	// ignored.
    	if (objectContext == null)
    	{
    		return null;
    	}
    	
    	// An instance of a subclass that reaches an inherited method therefore records nothing.
    	// Only instances of the exact class do.
    	if (!objectContext.getClass().getName().equals(className)) {
    		//if this is not the exact classname, return.  
    		return null;
    	}
    	
        TransactionContext3 txContext = TransactionMonitorService4.getTransactionMonitor()
                .getCurrentTransaction();

        if (LOG.isDebugEnabled()) LOG.debug(strings[7] + className + "" + methodName + strings[6] + txContext + strings[5] + className);
        
        // Transactions that have a parent origin skip all recording. When debug is enabled, they
        // only log that parent origin.
        if (txContext != null && txContext.getParentOrigin()==null)
        {
        	// only allowed for root
        	txContext.markForked();
        	
            // The header carries the transaction, the CUSTOM_ASYNC exit type, this agent's
            // component id and the sequence number narrowed to int.
            String exitCallInfoKey = ExitCallCorrelator.buildHeader(txContext,
                                                           TransactionExitPointType.CUSTOM_ASYNC,
                                                           TransactionMonitorService4.getTransactionMonitor().getAgentConfig()
                                                                   .getComponentIDString(),
                                                           (int) txContext.getSequenceNumber(), true, false);

            
            // This branch runs only when getParentOrigin is null, so the transaction's own origin
            // is stored. The exit call starts as null and is set below.
            ExitCallInfo2 txInfo = new ExitCallInfo2(exitCallInfoKey, txContext.getParentOrigin() == null ? 
            		txContext.getOrigin() : txContext.getParentOrigin(), 
            		null);
            

            // record the exit call info; returns the already recorded one, if any
            ExitCallInfo2 existingTxInfo = TransactionMonitorService4.getTransactionMonitor()
                    .registerExitCallInfo(objectContext, txInfo);
            
            // If the object was already registered, the new info copies the earlier exit call and
            // name. With AgentState.skipFlag at zero, the method stops there.
            if (existingTxInfo != null)
            {
                txInfo.setExitCall(existingTxInfo.getExitCall());
                txInfo.setName(existingTxInfo.getName());
                if (AgentState.skipFlag == 0) { 
                	return null;
                }
            }
            
            // exit calls are only captured under a snapshot or for transactions that are not excluded
            if (txContext.isSnapshotEnabled() || !TransactionMonitorService4.getTransactionMonitor()
                    .isIdExcluded(txContext.getOrigin().getId()))
            {
                // Example: a start sequence of 12 and a sequence number of 3 give "123". With no
                // start sequence, the result is just "3".
                String snapshotSequenceCounter = txContext.getStartSequence()!=null ? txContext.getStartSequence()+ ""+txContext.getSequenceNumber() :  String.valueOf(txContext.getSequenceNumber());

                // The name comes from the naming config of the first binding on the method at
                // txDepth. The cast requires that configurable to be a TransactionNamingConfig.
                exitCall = captureExitCall(txContext, 
                		CustomEntryPointService.getTransactionNameOrDefault(objectContext, className, methodName, params, 
                				(TransactionNamingConfig) TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
                                        .getInstrumentedMethod(txDepth).getBindings()[0].getConfigurable(), true), 
                				snapshotSequenceCounter );
            }
            
            // The exit call is non-null only when a snapshot accepted it. It is stored as null
            // when the transaction is excluded without a snapshot, or when the limit path was
            // taken.
            txInfo.setExitCall(exitCall);
            
        } else if (LOG.isDebugEnabled() && txContext != null && txContext.getParentOrigin()!=null) {
        	LOG.info(strings[4]+txContext.getParentOrigin());

        }

        return null;
    }

    public void onMethodEndTracked(Object objectContext, Object returnVal, String className, String methodName,
            Object[] params, Throwable exception, Object state, int txDepth)
    {
    }

    
    /**
     * Returns a SnapshotExitCall only when a snapshot is active and below the limit. Every other
     * path returns null, though outside a snapshot it may still add a completed node to the
     * transaction.
     */
    private SnapshotExitCall captureExitCall(TransactionContext3 txContext,
            String type, String snapshotSequenceCounter)
    {
    	SnapshotExitCall exitCall = null;
    	
        // if we're running under a snapshot
        if (txContext.isSnapshotEnabled())
        {    
            // Example: with a limit of 50, counts 0 to 49 create a call, and counts of 50 or more
            // take the limit path.
            if (txContext.getExitCallCount() < SnapshotService2.exitCallLimit)
            {
                exitCall = createSnapshotExitCall(type, snapshotSequenceCounter);
                txContext.getSnapshot().incrementCallCount();
                // Only snapshot exit call mode 0 adds the call to the snapshot's list.
                // Registration with the exit call registry below happens in every mode.
                if (TransactionMonitorService4.getTransactionMonitor().getSnapshotExitCallMode() == 0)
                {
                    txContext.getSnapshot().addExitCall(exitCall, null);
                }

                txContext.getSnapshot().getExitCallRegistry().register(exitCall);

                return exitCall;
            }
            else
            {
                // The warning is logged once per snapshot. The first call over the limit sets the
                // flag, and later calls return null here.
                if (txContext.getSnapshot().getExitCalls().isLimitReached())
                {
                    return null;
                }
                LOG.warn(strings[3]
                        + SnapshotService2.exitCallLimit
                        + strings[2]);
                txContext.getSnapshot().getExitCalls().setLimitReached(true);
                if (AgentState.skipFlag == 0) return null; 
            }
        }
        
        // Reached outside a snapshot, and past the limit when skipFlag is non-zero. A node is
        // added only for transactions that are not excluded.
        if (!TransactionMonitorService4.getTransactionMonitor()
                .isIdExcluded(txContext.getOrigin().getId()))
        {
        	txContext.addNode(createTransactionNode
        			(snapshotSequenceCounter) );
        }
        
        return exitCall;
    }
    
    
    /**
     * Stamps the current time, the fixed name and detail strings, this component's id and the
     * given sequence counter, and flags the call as custom activity.
     */
    private SnapshotExitCall createSnapshotExitCall(String type, String snapshotSequenceCounter) {
    	SnapshotExitCall exitCall = new SnapshotExitCall();

        exitCall.setBase(System.currentTimeMillis());
        exitCall.setExitPointName(strings[1]);
        exitCall.setDetailString(strings[0]);
        exitCall.setToComponentId(TransactionMonitorService4.getComponentIdString());
        exitCall.setSnapshotSequenceCounter(snapshotSequenceCounter);
        exitCall.setCustomActivity(true);
        return exitCall;
    }
    
    /**
     * The node has no interceptor and is already complete. It is named after this component and
     * aliased with the sequence counter.
     */
    private TransactionNode createTransactionNode(String snapshotSequenceCounter) {
        TransactionNode exitCall = new TransactionNode((AbstractExitCallInterceptor) null);

        exitCall.setRawName(strings[0]);
        
        exitCall.setName(TransactionMonitorService4.getComponentIdString());
        exitCall.setAlias(snapshotSequenceCounter);
        exitCall.setComplete(true);

        return exitCall;
    }
    
    

	public int getInterceptorId()
	{
		return interceptorId;
	}
	
	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	
	public int getPriority()
	{
		return 5000;
	}

	/**
	 * Parameters are required because onMethodBeginTracked derives the transaction name from them.
	 */
	public boolean shouldPassParamsToOnMethodBegin()
	{
		return true;
	}
	
    /**
     * For a one-character string, XORs that character with 108 before returning the array. Longer
     * strings come back as their plain characters.
     */
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
        	chars[0] = (char) (chars[0] ^ 108);
        }
        return chars;
    }

    /**
     * XORs each character in place with the five-character key, cycling the key, so position 7
     * uses key index 2. The result is interned.
     */
    private static String xorDecrypt(char[] chars) {
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ ("QdTMl"
                .toCharArray()[i % 5]));
        return (new String(chars)).intern();
    }

    /**
     * Indexes 0 and 1 supply the detail string and exit point name of snapshot exit calls, and
     * indexes 2 to 7 supply log message fragments.
     */
    private static final String[] strings = new String[8];
    static {
        strings[0] = xorDecrypt(stringToChars(""));

        strings[1] = xorDecrypt(stringToChars(""));
        strings[2] = xorDecrypt(stringToChars(""));
        strings[3] = xorDecrypt(stringToChars(""));
        strings[4] = xorDecrypt(stringToChars(""));
        strings[5] = xorDecrypt(stringToChars(""));
        strings[6] = xorDecrypt(stringToChars(""));
        strings[7] = xorDecrypt(stringToChars(""));
    }

}
