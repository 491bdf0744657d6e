package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyTypeNames;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import org.apache.log4j.Logger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reflection based access to JMS messages and their destinations.
 */
public class JmsPropertyHelper {

	public static final String loggerName = xorDecode(xorChars(""));

	private static final String[] p = new String[]{xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
			xorDecode(xorChars(""))};

	private final static Logger log = Logger.getLogger(xorDecode(xorChars("")));

	private final static Class<?> primaryClass = JmsTextMessage.class;

	private final static Class<?> secondaryClass = JmsMapMessage.class;

	private final static Class<?> defaultClass = JmsMessageAdapter.class;

	private static final Logger errorLog = Logger.getLogger(loggerName);

	private static boolean propertyCopyDisabled = false;

	private JmsPropertyHelper() {
	}

	/**
	 * Require that the object is a JMS message
	 * 
	 * @param message
	 *        object to check
	 */
	public static void requireJmsMessage(Object message) {
		if (!isJmsMessage(message)) {
			throw new IllegalArgumentException(p[28]
					+ message.getClass()
					+ p[30] + p[29]);
		}
	}

	/**
	 * Indicate whether the object is a JMS message
	 * 
	 * @param message
	 *        object to check
	 */
	public static boolean isJmsMessage(Object message) {
		try {
			return ReflectionUtil.isInstanceOf(p[29], message);
		} catch (RuntimeException e) {
			log.warn(p[56]
					+ message.getClass() + p[55]
					+ e);
			if (log.isDebugEnabled()) {
				log.debug(ReflectionUtil.describeClass(message.getClass()));

			}
			return false;
		}
	}

	public static Class getMessageClass(Object message) {
		if (ReflectionUtil.implementsInterface(message.getClass(), p[10])) {
			return primaryClass;
		}
		if (ReflectionUtil.implementsInterface(message.getClass(), p[11])) {
			return secondaryClass;
		}
		return defaultClass;
	}

	/**
	 * Get the text from a JMS message
	 * 
	 * @param message
	 *        to get the text from
	 * @return Text from the text representation
	 */
	public static String getText(Object message) {
		try {
			return (String) ReflectionUtil.invokeMethod(message, p[20]);
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[21] + e.getMessage(), e);
			}
			return "";
		}
	}

	/**
	 * Get a string property from a message
	 * 
	 * @param message
	 *        to get the property from
	 * @param name
	 *        of the property to get
	 * @return value of the property
	 */
	public static String getStringProperty(Object message, String name) {
		return (String) getProperty(message, JMSPropertyType.STRING, name);
	}

	/**
	 * Get a property from a message
	 * 
	 * @param message
	 *        to get the property from
	 * @param type
	 *        of the property
	 * @param name
	 *        of the property to get
	 * @return value of the property, or null if it could not be read
	 */
	public static Object getProperty(Object message, JMSPropertyType type, String name) {
		try {
			return ReflectionUtil.invokeMethod(message,
					p[18]
							+ JMSPropertyTypeNames.nameOf(type)
							+ p[19],
					ReflectionFlags.STRING_PARAM, new Object[]{name});
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[17]
						+ name + p[4] + e.getMessage(), e);
			}
			return null;
		}
	}

	/**
	 * Get a property from a message
	 * 
	 * @param message
	 *        to get the property from
	 * @param type
	 *        of the property
	 * @param name
	 *        of the property to get
	 * @return value of the property, or an empty string if it could not be read
	 */
	public static Object getPropertyOrEmpty(Object message, JMSPropertyType type, String name) {
		try {
			return ReflectionUtil.invokeMethod(message,
					p[18]
							+ JMSPropertyTypeNames.nameOf(type),
					ReflectionFlags.STRING_PARAM, new Object[]{name});
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[17]
						+ name + p[4] + e.getMessage(), e);
			}
			return "";
		}
	}

	/**
	 * Get a boolean property from a message
	 * 
	 * @param message
	 *        to get the property from
	 * @param name
	 *        of the property to get
	 * @return value of the property
	 */
	public static boolean getBooleanProperty(Object message, String name) {
		try {
			return (Boolean) ReflectionUtil.invokeMethod(message, p[42],
					ReflectionFlags.STRING_PARAM, new Object[]{name});
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[43]
						+ name + p[4] + e.getMessage(), e);
			}
			return Boolean.FALSE;
		}
	}

	/**
	 * Get a boolean attribute on an object
	 * 
	 * @param message
	 *        to get the attribute from
	 * @param name
	 *        of the attribute to get
	 * @return value of the attribute
	 */
	public static boolean getBooleanAttribute(Object message, String name) {
		try {
			return (Boolean) ReflectionUtil.invokeMethod(message, p[14],
					ReflectionFlags.STRING_PARAM, new Object[]{name});
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[13]
						+ name + p[4] + e.getMessage(), e);
			}
			return Boolean.FALSE;
		}
	}

	public static String getJmsName(Object message) {
		try {
			return (String) ReflectionUtil.invokeMethod(message, p[2]);
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[1] + e.getMessage(), e);
			}
			return "";
		}
	}

	/**
	 * Apply destination
	 *
	 * @param reply
	 *        object whose package decides whether properties may be copied
	 * @param message
	 *        message to set the destination on
	 * @param destinationName
	 *        destination to set
	 */
	public static void applyDestination(Object reply, Object message, String destinationName) {
		boolean flowFlag = AgentState.flowFlag != 0;
		try {
			setStringProperty(message, p[8], destinationName);
		} catch (ReflectionException e) {
			try {
				if ((e.getCause() != null) && ReflectionUtil.isInstanceOf(p[37], e.getCause())) {
					Set<String> pvs = JmsTransactionMonitorService.getPropertyValues();
					String pn = "";
					if (reply != null) {
						pn = reply.getClass().getPackage().getName();
					}
					if (log.isDebugEnabled()) {
						log.debug(p[36]
								+ (reply == null ? p[35] : reply.getClass())
								+ p[31] + pvs);
					}
					foo : {
						if (pvs.contains(pn)) {
							if (log.isDebugEnabled()) {
								log.debug(p[41]);
							}
							// properties are read-only: copy them, clear and write them back
							copyAllProperties(message, destinationName);
							if (!flowFlag) {
								break foo;
							}
						}
						if (!e.isSuppressed()) {
							errorLog.error(p[32]
									+ pn + p[40] + p[39]
									+ p[38]);
						}
					}
					if (!flowFlag) {
						return;
					}
				}
				if (!e.isSuppressed()) {
					log.warn(p[33]
							+ destinationName + p[4] + e.getMessage(), e);
				}
			} catch (RuntimeException e1) {
				log.warn(p[34], e);
			}
		}
	}

	private static void copyAllProperties(Object messageFrom, String toDest) {
		boolean flowFlag = AgentState.flowFlag != 0;
		if (propertyCopyDisabled) {
			return;
		}
		try {
			Enumeration e = (Enumeration) ReflectionUtil.invokeMethod(messageFrom, p[6]);
			Map<String, Object> m = new HashMap<String, Object>();
			while (e.hasMoreElements()) {
				String k = (String) e.nextElement();
				m.put(k, ReflectionUtil.invokeMethod(messageFrom, p[3],
						ReflectionFlags.STRING_PARAM, new Object[]{k}));
				if (flowFlag) {
					break;
				}
			}

			ReflectionUtil.invokeMethod(messageFrom, p[5]);
			for (String k : m.keySet()) {
				ReflectionUtil.invokeMethod(messageFrom, p[9], ReflectionFlags.STRING_OBJECT_PARAMS,
						new Object[]{k, m.get(k)});
				if (flowFlag) {
					break;
				}
			}

			setStringProperty(messageFrom, p[8], toDest);
			return;

		} catch (ReflectionException e2) {
			propertyCopyDisabled = true;
			if (!e2.isSuppressed()) {
				log.error(p[7]
						+ toDest + p[4] + e2.getMessage(), e2);
			}
		}
	}

	private static void setStringProperty(Object message, String name, String value) throws ReflectionException {
		ReflectionUtil.invokeMethod(message, p[0], ReflectionFlags.STRING_STRING_PARAMS,
				new Object[]{name, value});
	}

	public static MessageType getMessageType(Object currentSpan) {
		if (ReflectionUtil.implementsInterface(currentSpan.getClass(), p[10])) {
			return MessageType.TEXT;
		}
		if (ReflectionUtil.implementsInterface(currentSpan.getClass(), p[11])) {
			return MessageType.TEXT;
		}
		return MessageType.OBJECT;
	}

	public static DestinationInfo resolveDestination(final Object context,
	                                                 final Object message,
	                                                 final DestinationInfo destinationInfo,
	                                                 final String tuName,
	                                                 final String compositeDestinationName) {
		if (message == null) {
			if (context != null) {
				String compositeDestName = context.getClass().getSimpleName() + p[44];
				destinationInfo.withDestination(MessageDestinationType.UNKNOWN,
						compositeDestName, compositeDestName);
				return destinationInfo;
			} else {
				return DestinationInfo.NONE;
			}
		}
		boolean isQueue = false;
		boolean isTopic = false;
		boolean shouldNotInferQueueOrDestination = false;
		boolean shouldNotInferTopicOrDestination = false;
		foo : {
			if (JmsDestinationNames.isQueueType(tuName)) {
				try {
					isTopic = Boolean.parseBoolean(String.valueOf(ReflectionUtil.invokeMethod(message, p[52])));
					isQueue = Boolean.parseBoolean(String.valueOf(ReflectionUtil.invokeMethod(message, p[48])));
					break foo;
				} catch (ReflectionException e) {
					if (!e.isSuppressed()) {
						log.warn(p[49]
								+ message.getClass().getName(), e);
					}
					if (AgentState.flowFlag == 0) {
						break foo;
					}
				}
			}
			try {
				isQueue = matchesFirstType(message);
				isTopic = matchesSecondType(message);
				shouldNotInferQueueOrDestination = matchesFourthType(message);
				shouldNotInferTopicOrDestination = matchesThirdType(message);
				if (isQueue && isTopic && compositeDestinationName.equals(p[47])) {
					isTopic = false;
				}
			} catch (ClassNotFoundException e1) {
				log.warn(p[51], e1);
			}
		}
		if (log.isDebugEnabled()) {
			log.debug(p[54]
					+ tuName + p[50]
					+ isTopic + p[46]
					+ isQueue + "");
		}
		if (shouldNotInferQueueOrDestination) {
			return buildDestination(
					context,
					destinationInfo,
					p[45],
					MessageDestinationType.QUEUE,
					tuName);
		} else if (shouldNotInferTopicOrDestination) {
			return buildDestination(
					context,
					destinationInfo,
					p[53],
					MessageDestinationType.TOPIC,
					tuName);
		} else if (isTopic) {
			return resolveQueueDestination(context, message, destinationInfo, tuName);
		} else if (isQueue) {
			return resolveTopicDestination(context, message, destinationInfo, tuName);
		} else {
			return DestinationInfo.NONE;
		}
	}

	private static boolean matchesFirstType(Object message) throws ClassNotFoundException {
		return Class.forName(p[26], true, message.getClass().getClassLoader()).isAssignableFrom(message.getClass());
	}

	private static boolean matchesSecondType(Object message) throws ClassNotFoundException {
		return Class.forName(p[16], true, message.getClass().getClassLoader()).isAssignableFrom(message.getClass());
	}

	private static boolean matchesThirdType(Object message) throws ClassNotFoundException {
		return Class.forName(p[12], true, message.getClass().getClassLoader()).isAssignableFrom(message.getClass());
	}

	private static boolean matchesFourthType(Object message) throws ClassNotFoundException {
		return Class.forName(p[27], true, message.getClass().getClassLoader()).isAssignableFrom(message.getClass());
	}

	/**
	 * @param context
	 *        object whose simple class name prefixes the destination name
	 * @param message
	 *        message to read the destination from
	 * @param destinationInfo
	 *        destination to fill in
	 * @param compositeDestinationName
	 *        naming setting passed on to the destination builder
	 * @return the filled in destination
	 */
	private static DestinationInfo resolveTopicDestination(final Object context,
	                                                       final Object message,
	                                                       final DestinationInfo destinationInfo,
	                                                       final String compositeDestinationName) {
		String destination = "";
		try {
			destination = (String) ReflectionUtil.invokeMethod(message, p[22]);
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.warn(p[23]
						+ e.getMessage(), e);
			}
		}

		return buildDestination(
				context,
				destinationInfo,
				destination,
				MessageDestinationType.TOPIC,
				compositeDestinationName);
	}

	/**
	 * @param context
	 *        object whose simple class name prefixes the destination name
	 * @param message
	 *        message to read the destination from
	 * @param destinationInfo
	 *        destination to fill in
	 * @param compositeDestinationName
	 *        naming setting passed on to the destination builder
	 * @return the filled in destination
	 */
	private static DestinationInfo resolveQueueDestination(final Object context,
	                                                       final Object message,
	                                                       final DestinationInfo destinationInfo,
	                                                       final String compositeDestinationName) {
		String destination = "";
		try {
			destination = (String) ReflectionUtil.invokeMethod(message, p[24]);
		} catch (ReflectionException e) {
			if (!e.isSuppressed()) {
				log.error(p[25]
						+ e.getMessage(), e);
			}
		}
		return buildDestination(
				context,
				destinationInfo,
				destination,
				MessageDestinationType.QUEUE,
				compositeDestinationName);
	}

	/**
	 * @param context
	 *        object whose simple class name prefixes the destination name
	 * @param destinationInfo
	 *        destination to fill in
	 * @param destination
	 *        name of the destination
	 * @return the filled in destination
	 */
	private static DestinationInfo buildDestination(final Object context,
	                                                final DestinationInfo destinationInfo,
	                                                String destination,
	                                                MessageDestinationType destinationType,
	                                                String compositeDestinationName) {
		if (JmsDestinationNames.isQueueType(compositeDestinationName)) {
			destination = destination.substring(destination.lastIndexOf("") + 1, destination.length());
		}
		String nameWithPrefix = null;
		if (context != null) {
			nameWithPrefix = context.getClass().getSimpleName() + "" + destination;
			if (log.isDebugEnabled()) {
				log.debug(p[15]
						+ destination);
			}
		}

		if (nameWithPrefix != null) {
			return destinationInfo.withDestination(destinationType, nameWithPrefix, destination);
		} else {
			return destinationInfo.withDestination(destinationType, destination, destination);
		}
	}

	private static char[] xorChars(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 98);
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, m = chars.length; i < m; i++) {
			chars[i] = (char) (chars[i] ^ (i % 5 < 3 ? i % 5 < 2 ? i % 5 < 1 ? 19 : 98 : 16 : i % 5 < 4 ? 18 : 98));
		}
		return new String(chars).intern();
	}
}
