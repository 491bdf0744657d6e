/*
 * Intercepts JMS completion-listener callbacks, reusing the message-listener interception of its
 * superclass only while the transaction monitor reports completion listeners enabled.
 * onMethodBeginTracked decides whether the inherited begin handling runs at all. attachEntryPoint
 * replaces the superclass version and registers the typed call under this class's own queue or
 * topic prefix.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;

public class JmsCompletionListenerInterceptor extends JmsMessageListenerInterceptor
{
    /**
     * Ordinal of the registry enum constant, returned by getInterceptorId as this interceptor's
     * numeric identity.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.CompletionListenerInterceptor.ordinal();
    private static final String description = decodeString("".toCharArray());
    private static final String name = decodeString("".toCharArray());
    /**
     * Prepended to the destination name in attachEntryPoint: the queue prefix for QUEUE
     * destinations, the topic prefix otherwise.
     */
    public static final String completionTopicPrefix = decodeString("".toCharArray());
    public static final String completionQueuePrefix = decodeString("".toCharArray());
    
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
    public Object onMethodBeginTracked(Object object, String methodName, String methodDescription, Object[] parameters, int alreadyCalled)
    {
        // When completion listeners are disabled, this returns null instead of delegating, so none
        // of the inherited begin handling runs for the call.
        if (TransactionMonitorService4.getTransactionMonitor().isCompletionListenerEnabled()) {
            return super.onMethodBeginTracked(object, methodName, methodDescription, parameters, alreadyCalled);
        }
        return null;
    }
    
    /**
     * Registers a JMS_MESSAGE_LISTENER typed call keyed by the message object's runtime class name
     * and named by prefix plus destination name. For example, a queue named orders yields
     * completionQueuePrefix followed by orders.
     */
    @Override
    protected void attachEntryPoint(TransactionContext context, String removeContextToken, EnabledFlag message)
    {
        String newName;
        // The cast relies on the flag having come from the superclass's createEntryPoint, which
        // returns a JmsMessageAdapter taken from the context.
        JmsMessageAdapter jmsMessageAdapter = (JmsMessageAdapter)message;
        Object jmsMessage = jmsMessageAdapter.getInvocation();
        
        if (jmsMessageAdapter.getProperties().getDestinationType() == MessageDestinationType.QUEUE) {
            newName = completionQueuePrefix + jmsMessageAdapter.getProperties().getName();
            // The queue registration and early return happen only when AgentState.controlFlag is
            // zero. Any other value falls through to the topic-prefixed registration below.
            if (AgentState.controlFlag == 0) {
                TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(jmsMessage.getClass().getName(), CallType.JMS_MESSAGE_LISTENER, newName);
                return;
            }
        }
        // Reached for non-QUEUE destination types, and for queues when controlFlag is nonzero.
        newName = completionTopicPrefix + jmsMessageAdapter.getProperties().getName();
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(jmsMessage.getClass().getName(), CallType.JMS_MESSAGE_LISTENER, newName);
    }
    
    
    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }
    
    // Reverses the XOR encoding of the string constants.
    private static String decodeString(char[] ia)
    {
        int i = 0;
        for (int length = ia.length; length > i; i++) {
            // The key cycles by index modulo 5, and XOR with the same key is its own inverse.
            // Interning lets equal constants share one String instance.
            ia[i] = ((char)(ia[i] ^ (i % 5 == 0 ? 37 : i % 5 == 1 ? 67 : i % 5 == 2 ? 41 : i % 5 == 3 ? 59 : 89)));
        }
        return new String(ia).intern();
    }
}
