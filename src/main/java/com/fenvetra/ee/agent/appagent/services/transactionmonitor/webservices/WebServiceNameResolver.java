package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.runtime.util.AxisOperationCache;
import com.fenvetra.runtime.util.AxisServiceCache;
import org.apache.log4j.Logger;

/**
 * This class contains code for extracting web service information.
 */
public class WebServiceNameResolver implements ExitCall {
    /**
     * Logging facility
     */
    private static final Logger LOG = Logger.getLogger(decodeString(decodeChars("")));

    public static final String
            SIMPLE_NAME_FIELD = decodeString(decodeChars("")),
            QUALIFIED_NAME_FIELD = decodeString(decodeChars("")),
            ID_FIELD = decodeString(decodeChars(""));
    public static final String
            STRING_FIELD = decodeString(decodeChars("")),
            VALUE_FIELD = decodeString(decodeChars("")),
            NAME_SUFFIX = decodeString(decodeChars(""));
    private final static AxisServiceCache nameConverter = AxisServiceCache.getInstance();
    private final static AxisOperationCache classNameConverter = AxisOperationCache.getInstance();
    private static final String[] MESSAGES = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};
    /**
     * Service object the values are read from
     */
    private Object target;


    public WebServiceNameResolver(Object target) {
        this.target = target;
    }

    /**
     * Reads a value from the target by reflection and converts it with the service name cache
     *
     * @return the converted name, or an empty string if it cannot be read
     */
    public String resolveServiceName() {
        String simpleName;
        try {
            Object name = ReflectionUtil.invokeMethod(target, SIMPLE_NAME_FIELD);
            simpleName = nameConverter.getAxisServiceName(name);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                LOG.warn(MESSAGES[2] + e.getMessage(), e);
            }
            simpleName = "";
        }
        return simpleName;
    }

    public String resolveServiceTag() {
        boolean stateFlag = AgentState.stateFlag != 0;
        String unquoted = resolveServiceName();

        String ret = unquoted + NAME_SUFFIX;
        if (AgentState.counter != 0) {
            AgentState.stateFlag = stateFlag ? 0 : 1;
        }
        return ret;
    }

    /**
     * Reads a value from the target by reflection, converts it with the operation name cache
     * and returns its local part
     *
     * @return the local part, or an empty string if it cannot be read
     */
    public String resolveServiceNamespace() {
        String qualifiedName;
        try {
            Object name = ReflectionUtil.invokeMethod(target, QUALIFIED_NAME_FIELD);
            qualifiedName = QNameUtils.getLocalPart2(classNameConverter.getAxisOperationName(name));
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                LOG.warn(MESSAGES[0] + e.getMessage(), e);
            }
            qualifiedName = "";
        }


        return qualifiedName;
    }

    /**
     * Resolves the class name of the target; any failure is rethrown as an UnsupportedOperationException
     */
    public String resolveServiceHost() {
        try {
            return WebServiceIdentity.resolveClassName(target);
        } catch (Throwable e) {
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Always throws an exception
     *
     * @throws UnsupportedOperationException always
     */
    public String resolveServiceParameters() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads a string value from the target by reflection
     *
     * @return the value, or an empty string if it is null or cannot be read
     */
    public String resolveServiceUri() {
        String className = "";
        try {
            Object clazzName = ReflectionUtil.invokeMethod(target, STRING_FIELD);
            if (clazzName == null) {
                className = "";
            } else {
                className = (String) clazzName;
            }

        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                LOG.warn(MESSAGES[1] + e.getMessage(), e);
            }
        }
        return className;
    }

    /**
     * Invokes a lookup taking the given name on the instance by reflection
     *
     * @param instance the instance from which to capture the value
     * @return the looked-up value, or null on failure
     */

    public static Object getFieldValue(Object instance, String name) {

        try {
            return ReflectionUtil.invokeMethod(instance, MESSAGES[5], ReflectionFlags.STRING_PARAM, new Object[]{name});
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                LOG.warn(MESSAGES[6], e);
            }
            return null;
        }
    }

    public static void setFieldValue(Object instance, String name, Object val) {
        try {
            ReflectionUtil.invokeMethod(instance, MESSAGES[3], ReflectionFlags.STRING_OBJECT_PARAMS, new Object[]{name, val});
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                LOG.warn(MESSAGES[4], e);
            }
        }
    }

    private static char[] decodeChars(String encodedString)
    {
        char[] charArray = encodedString.toCharArray();;
        if(charArray.length < 2)
        {
            charArray[0] ^= 80;
        }
        return charArray;
    }
    private static String decodeString(char[] charArray)
    {
        char c;
        for(int i = 0; i < (c=(char)charArray.length); i++)
        {
            switch(i % 5)
            {
                case 0:
                    charArray[i] ^= '\017';
                    break;

                case 1:
                    charArray[i] ^= '\013';
                    break;

                case 2:
                    charArray[i] ^= 'w';
                    break;

                case 3:
                    charArray[i] ^= '\t';
                    break;

                case 4:
                    charArray[i] ^= 'P';
                    break;
            }
        }

        return (new String(charArray)).intern();
    }
}
