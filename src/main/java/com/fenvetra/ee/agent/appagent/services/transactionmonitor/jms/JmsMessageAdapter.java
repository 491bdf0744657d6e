/*
 * Adapts a JMS message caught by instrumentation to AbstractJmsMessage, keeping the surrounding
 * invocation, the JMS object behind the message and the vendor name. Three init methods cover how
 * a message arrives: from an invocation, from a message plus wrapper object whose JMS object is
 * found by reflective getters, or with that object already known; each checks the message through
 * requireJmsMessage and ends by choosing a class name. That class name, together with the
 * invocation, JMS object and vendor, drives loadProperties, which fills destination details for
 * getProperties and getTransactionNamePrefix. getConnectionRecord hands the message to a socket or
 * address resolver chosen by its class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.ConnectionRecord;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkExitPoint;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import org.apache.log4j.Logger;

public  class JmsMessageAdapter extends AbstractJmsMessage
        implements EnabledFlag, NetworkExitPoint
{
    private static final Logger log = Logger.getLogger(decode(toChars("")));

    /**
     * All three are nulled by resetActive; jmsObject stays null when reflective lookups fail, and
     * resolveClassName then uses the other objects.
     */
    private Object invocation,jmsObject,messageObject;

    /**
     * Mapped name used by loadProperties; null until an init method runs.
     */
    private String className = null;

    private String vendorName;
    private static final String[] STRINGS = { decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")) };
    private static final String[] candidateClassNames = { decode(toChars("")), decode(toChars("")), decode(toChars("")) };

    public static boolean isClassOrSubclass(Object candidate, String className)
    {
        // Checks the exact class name first and only then asks ReflectionUtil about superclasses;
        // a null candidate throws NullPointerException.
        if (candidate.getClass().getName().equals(className)) {
            return true;
        }
        return ReflectionUtil.isSubclassOf(candidate.getClass(), className);
    }

    @Override
    public void resetActive()
    {
        // Clears this class's fields before the base fields, so a reused instance carries nothing
        // from its previous message.
        this.invocation = null;
        this.jmsObject = null;
        this.messageObject = null;
        this.className = null;
        this.vendorName = null;
        super.resetActive();
    }

    public void initFromInvocation(Object message, Object invocation, String vendorName, Logger log)
    {
        JmsPropertyHelper.requireJmsMessage(message);
        this.message = message;
        this.invocation = invocation;
        this.vendorName = vendorName;
        // A failed reflective call is only logged and leaves jmsObject null, so the class name
        // then comes from messageObject or the message.
        try {
            this.jmsObject = ReflectionUtil.invokeMethod(message, STRINGS[3]);
        }
        catch (ReflectionException re) {
            if (!re.isSuppressed())
                log.warn(STRINGS[2] + re.getMessage(), re);
        }
        resolveClassName();
    }
    public void initFromMessage(Object message, Object messageObject, String vendorName, Logger log) {
        JmsPropertyHelper.requireJmsMessage(message);
        resolveJmsObject(message, messageObject, vendorName, log);
        resolveClassName();
    }
    protected void resolveJmsObject(Object message, Object messageObject, String vendorName, Logger log) {
        boolean flowFlag = AgentState.flowFlag != 0;
        this.message = message;
        this.messageObject = messageObject;
        this.vendorName = vendorName;
        // Each name in candidateClassNames is tried as a getter on messageObject in order, and the
        // first non-null result is kept; if the loop ends with no value, the message itself is
        // asked through the same method initFromInvocation uses.
        for (String method : candidateClassNames) {
            if ((this.jmsObject = findMethodValue(this.messageObject, method, log)) != null) {
                return;
            }
            if (flowFlag)
                break;
        }
        try {
            this.jmsObject = ReflectionUtil.invokeMethod(this.message, STRINGS[3]);
        } catch (ReflectionException re) {
            if (!re.isSuppressed())
                log.warn(STRINGS[2] + ReflectionUtil.describeClass(this.message.getClass()), re);
        }
    }
    private Object findMethodValue(Object messageObject, String methodName, Logger log) {
        // Checking that the method exists before invoking means a missing getter costs only a
        // trace line and a null result, not an exception.
        if (ReflectionUtil.findMethod(messageObject, methodName) == null) {
            if (log.isTraceEnabled())
                log.trace(methodName + STRINGS[1]);
            return null;
        }
        if (log.isTraceEnabled()) {
            log.trace(methodName + STRINGS[0]);
        }
        return invokeGetter(messageObject, methodName, log);
    }
    /**
     * Returns null on any reflective failure; a NoSuchMethodException cause is also logged at
     * info, and failures that are not suppressed are logged at warn.
     */
    private Object invokeGetter(Object messageObject, String methodName, Logger log) {
        Object jmsObject = null;
        try {
            jmsObject = ReflectionUtil.invokeMethod(messageObject, methodName);
        } catch (ReflectionException re) {
            Throwable cause = re.getCause();
            if ((cause instanceof NoSuchMethodException)) {
                log.info(STRINGS[11] + methodName + STRINGS[12] + ReflectionUtil.describeClass(messageObject.getClass()) + STRINGS[10]);
            }
            if (!re.isSuppressed())
                log.warn(STRINGS[9] + ReflectionUtil.describeClass(this.messageObject.getClass()), re);
        }
        return jmsObject;
    }

    public void initFromResource(Object message, Object messageObject, Object resource, String vendorName)
    {
        JmsPropertyHelper.requireJmsMessage(message);
        this.message = message;
        this.messageObject = messageObject;
        // The resource is taken as the JMS object directly, so no reflection is needed.
        this.jmsObject = resource;
        this.vendorName = vendorName;
        resolveClassName();
    }

    /**
     * Normally takes the class of jmsObject, else of messageObject, else of the message, mapped
     * through JmsDestinationNames.resolveName; if all three are null, className keeps its earlier
     * value.
     */
    private void resolveClassName() {
        boolean flowFlag = AgentState.flowFlag != 0;
        if (this.jmsObject != null) {
            this.className = JmsDestinationNames.resolveName(this.jmsObject.getClass().getName());
            if (!flowFlag)
                return;
        }
        if (this.messageObject != null) {
            this.className = JmsDestinationNames.resolveName(this.messageObject.getClass().getName());
            if (!flowFlag)
                return;
        }
        if (this.message != null)
            this.className = JmsDestinationNames.resolveName(this.message.getClass().getName());
    }

    public String getClassName()
    {
        return this.className;
    }
    @Override
    protected void loadProperties() {
        // Invocation, JMS object, class name and vendor decide where the helper looks for the
        // destination, and it writes into the shared properties object.
        JmsPropertyHelper.resolveDestination(this.invocation, this.jmsObject, this.properties, this.className, this.vendorName);
    }
    public Object getInvocation() {
        return this.invocation;
    }
    public Object getJmsObject() {
        return this.jmsObject;
    }

    /** The prefix that transactions started by the message are named with: its destination's kind, as listeners name theirs. */
    public String getTransactionNamePrefix() {
        // Any type other than QUEUE, including UNKNOWN or null, gives the topic prefix.
        return getProperties().getDestinationType() == MessageDestinationType.QUEUE
                ? JmsMessageListenerInterceptor.queuePrefix : JmsMessageListenerInterceptor.topicPrefix;
    }

    @Override
    public String toString()
    {
        boolean flowFlag = AgentState.flowFlag != 0;
        StringBuilder sb = new StringBuilder();
        sb.append(STRINGS[14]);
        sb.append(STRINGS[15]).append(getMessageType());
        sb.append(STRINGS[13]).append(getProperties().toString());
        sb.append("]");
        sb.append("]");
        String result = sb.toString();
        if (flowFlag) {
            AgentState.flowCounter++;
        }
        return result;
    }
    public ConnectionRecord getConnectionRecord() {
        try {
            // Returns null when there is no message, when its class matches neither resolver's
            // type, or when reflection fails.
            if (this.message == null)
                return null;
            // The socket check comes first, so a message matching both types goes to the socket
            // resolver.
            if (isClassOrSubclass(this.message, STRINGS[4]))
                return JmsSocketResolver.resolveSocketTransaction(this.message);
            if (isClassOrSubclass(this.message, STRINGS[5]))
                return JmsAddressResolver.resolveAddressTransaction(this.message);
            log.debug(STRINGS[8] + this.message.getClass() + STRINGS[7]);
            return null;
        }
        catch (ReflectionException re) {
            if (!re.isSuppressed())
                log.warn(STRINGS[6], re);
            return null;
        }
    }

    // Turns a string constant into chars; a single char gets an extra XOR
    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x71;
        }
        return chars;
    }

    // XOR-decodes a string constant with a repeating five-value key
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 113;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
