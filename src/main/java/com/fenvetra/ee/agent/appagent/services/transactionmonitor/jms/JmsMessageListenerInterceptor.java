/*
 * Turns an intercepted JMS message-listener call into a transaction entry point and registers it
 * with the snapshot service under a name built from the destination. createEntryPoint checks that
 * the first argument is a JMS message, takes a JmsMessageAdapter from the TransactionContext keyed
 * by the message class and initializes it from the invocation. attachEntryPoint then chooses a
 * queue, topic or reflection-based name for that adapter. The static reflectionAvailable flag is
 * shared by all instances and threads, and after the first reflection failure nothing in this
 * class turns it back on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import org.apache.log4j.Logger;

public class JmsMessageListenerInterceptor extends AbstractTransactionInterceptor
{
    
    private static final int listenerInterceptorId = FastInterceptorClassRegistry.Id.MessageListenerInterceptor.ordinal();
    /**
     * attachEntryPoint puts queuePrefix or topicPrefix before the destination name. It puts
     * reflectivePrefix before the message's type name when reflection identified the message.
     */
    public static final String topicPrefix = decodeString(stringToXorChars(""));
    public static final String queuePrefix = decodeString(stringToXorChars(""));
    public static final String reflectivePrefix = decodeString(stringToXorChars(""));
    private static final String name = decodeString(stringToXorChars(""));
    private static final String description = decodeString(stringToXorChars(""));
    private static final String[] strings = new String[]{decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars(""))};
    private static Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));
    /**
     * Volatile so that once one thread turns reflection off after a RuntimeException, other
     * threads see the change and stop trying.
     */
    private static volatile boolean reflectionAvailable = true;
    
    @Override
    protected EnabledFlag createEntryPoint(TransactionContext context, Object object, String methodName,
                                              String methodDescription, Object[] parameters, int alreadyCalled)
    {
        // Only the first argument is inspected; an empty parameters array would throw here. A null
        // message yields no entry point.
        Object msgObj = parameters[0];
        if (msgObj == null) {
            return null;
        }
        // A non-JMS argument produces no entry point, and its class name is logged only at debug
        // level.
        if (!JmsPropertyHelper.isJmsMessage(msgObj)) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[4] + msgObj.getClass().getName() + "");
            }
            return null;
        }
        Class messageClass = JmsPropertyHelper.getMessageClass(msgObj);
        // The context supplies the adapter for this message class. The cast requires it to be a
        // JmsMessageAdapter, and it is reinitialized from this invocation before being returned.
        JmsMessageAdapter message = (JmsMessageAdapter)context.getEnabledFlag(messageClass);
        
        message.initFromInvocation(msgObj, object, methodDescription, logger);
        return message;
    }
    
    @Override
    protected void attachEntryPoint(TransactionContext context, String contextToken, EnabledFlag message)
    {
        // A token already known to the snapshot service is not registered again, so repeated
        // entries with the same token skip all naming work.
        if (TransactionMonitorService4.getTransactionMonitor().getSnapshotService().isRegistered(contextToken)) {
            return;
        }
        JmsMessageAdapter jmsMessageAdapter = (JmsMessageAdapter)message;
        Object jmsMessage = jmsMessageAdapter.getInvocation();
        
        boolean usedReflection = false;
        // Reflection is tried only until it first fails. A RuntimeException is logged at info and
        // disables it for every later call, after which usedReflection stays false and only the
        // plain prefixes apply.
        if (reflectionAvailable) {
            try {
                usedReflection = ReflectionUtil.isInstanceOf(strings[1], jmsMessage);
            } catch (RuntimeException e) {
                logger.info(strings[3] + e);
                reflectionAvailable = false;
            }
        }
        
        // For a QUEUE destination with usedReflection true and controlFlag zero, the name is
        // reflectivePrefix, type name, strings[0] and destination name. Without reflection it is
        // queuePrefix plus destination name, so a queue named orders becomes queuePrefix followed
        // by orders.
        if (jmsMessageAdapter.getProperties().getDestinationType() == MessageDestinationType.QUEUE) {
            if (usedReflection) {
                String unifiedName = reflectivePrefix + ReflectionUtil.getTypeName(jmsMessage) + strings[0] + jmsMessageAdapter.getProperties().getName();
                // With controlFlag nonzero, neither queue registration runs, and control falls
                // through to the topic-style names below.
                if (AgentState.controlFlag == 0) {
                    TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(jmsMessage.getClass().getName(), CallType.JMS_MESSAGE_LISTENER, unifiedName);
                    return;
                }
            }
            String unifiedName = queuePrefix + jmsMessageAdapter.getProperties().getName();
            if (AgentState.controlFlag == 0) {
                TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(jmsMessage.getClass().getName(), CallType.JMS_MESSAGE_LISTENER, unifiedName);
                return;
            }
        }
        
        // Reached by non-QUEUE destinations, and by queues only when controlFlag is nonzero. The
        // reflective form here uses strings[2] as the separator instead of strings[0].
        if (usedReflection) {
            String unifiedName = reflectivePrefix + ReflectionUtil.getTypeName(jmsMessage) + strings[2] + jmsMessageAdapter
                    .getProperties().getName();
            if (AgentState.controlFlag == 0) {
                TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(jmsMessage.getClass().getName(), CallType.JMS_MESSAGE_LISTENER, unifiedName);
                return;
            }
        }
        // Final fallback, which registers unconditionally. Every registering path keys the call by
        // the message's runtime class name with type JMS_MESSAGE_LISTENER.
        String unifiedName = topicPrefix + jmsMessageAdapter.getProperties().getName();
        
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(jmsMessage.getClass().getName(), CallType.JMS_MESSAGE_LISTENER, unifiedName);
    }
    


    @Override
    public TransactionEntryPointType getEntryPointType()
    {
        return TransactionEntryPointType.JMS;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    @Override
    public int getPriority()
    {
        // Fixed value 9800, which JmsCompletionListenerInterceptor inherits without overriding.
        return 9800;
    }
    
    public int getInterceptorId()
    {
        return listenerInterceptorId;
    }
    
    private static char[] stringToXorChars(String toEncode)
    {
        char[] ia = toEncode.toCharArray();
        if (ia.length < 2) {
            ia[0] = (char)(ia[0] ^ 0x1C);
        }
        return ia;
    }
    
    // Reverses the XOR encoding of the string constants.
    private static String decodeString(char[] ia)
    {
        int i = 0;
        for (int length = ia.length; length > i; i++) {
            ia[i] = ((char)(ia[i] ^ (i % 5 == 0 ? 42 : i % 5 == 1 ? 9 : i % 5 == 2 ? 76 : i % 5 == 3 ? 26 : 28)));
        }
        return new String(ia).intern();
    }
}
