/*
 * Captures four string values from a service object once, in the constructor, and serves them
 * through the WebServiceInfo getters. The class name is resolved first, either from the object
 * itself or from an object returned by a reflective lookup. It is then cut to its last segment.
 * Two further values are read by invoking method chains reflectively. Each reflection failure is
 * logged at debug level and replaced by an empty string. resolveClassName is static and is also
 * called by WebServiceNameResolver.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads a web service's class name, simple class name and two further
 * string values from a service object by reflection.
 */

public final class WebServiceIdentity implements WebServiceInfo {
    /**
     * Logging facility
     */
    private final static Logger LOG = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * Method chain passed to ReflectionUtil.invokeMethodChain by readEndpointName, not by
     * readServiceName.
     */
    private final static String[] SERVICE_NAME_METHODS = {decodeString(decodeChars("")), decodeString(decodeChars(""))};

    /**
     * Method chain used by readServiceName.
     */
    private final static String[] ENDPOINT_NAME_METHODS = {decodeString(decodeChars("")), decodeString(decodeChars(""))};

    /**
     * Argument array passed to the lookup method that resolveClassName invokes when the direct
     * field read gives null.
     */
    private final static String[] CLASS_NAME_FIELDS = {decodeString(decodeChars(""))};

    private final String className;

    private final String simpleClassName;

    private final String serviceName;

    private final String endpointName;

    /**
     * Indexed by use site: 0 is for readServiceName, 1 for readEndpointName, 2 is the lookup
     * method name in resolveClassName, 3 is that lookup's failure, and 4 is for stripPackage.
     */
    private static final String[] MESSAGES = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};

    public WebServiceIdentity(Object serviceImplementation) {
        // The state flag is sampled before any reflection runs; when it is set, the shared counter
        // is raised after all four fields have been assigned.
        boolean stateFlag = AgentState.stateFlag != 0;
        className = resolveClassName(serviceImplementation);

        // Must follow the className assignment because it is derived from it; an empty class name
        // gives an empty simple name.
        simpleClassName = stripPackage(className);

        serviceName = readServiceName(serviceImplementation);
        endpointName = readEndpointName(serviceImplementation);
        if (stateFlag) {
            int i = AgentState.counter + 1;
            AgentState.counter = i;
        }

    }

    /**
     * Returns the stripped class name, not serviceName; serviceName is returned by
     * getOperationName.
     */
    public String getServiceName() {
        return simpleClassName;
    }

    /**
     * Returns the full class name as produced by resolveClassName, which is never null.
     */
    public String getTransportUrl() {
        return className;
    }

    public String getOperationName() {
        return serviceName;
    }

    /**
     * Returns the value read through SERVICE_NAME_METHODS.
     */
    public String getSoapAction() {
        return endpointName;
    }


    /**
     * Returns the text after the last occurrence of the separator. Null or empty input gives an
     * empty string. If the computed start lies past the end, substring throws
     * IndexOutOfBoundsException, which is logged at debug level and turned into an empty string.
     */
    private String stripPackage(String className) {
        if (StringUtils.isEmpty(className)) {
            return "";
        }

        int index;
        try {
            index = className.lastIndexOf("");
            return className.substring(index + 1, className.length());

        } catch (IndexOutOfBoundsException e) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[4], e);
            }

        }

        return "";
    }

    private String readServiceName(Object serviceImplementation) {
        try {
            // The cast assumes the last call in the chain yields a String or null; a
            // ClassCastException is not caught here.
            return (String) ReflectionUtil.invokeMethodChain(serviceImplementation, ENDPOINT_NAME_METHODS);
        } catch (ReflectionException e) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[0], e);
            }
            return "";
        }

    }

    private String readEndpointName(Object serviceImplementation) {
        try {
            return (String) ReflectionUtil.invokeMethodChain(serviceImplementation, SERVICE_NAME_METHODS);
        } catch (ReflectionException e) {
            if (LOG.isDebugEnabled())
                LOG.debug(MESSAGES[1], e);
            return "";
        }

    }

    /**
     * Reads the string field from the object itself first. Only when that gives null does it call
     * the lookup named by MESSAGES[2], with CLASS_NAME_FIELDS as its string argument, and read the
     * same field from the returned object. A reflection failure is logged at debug level, and a
     * null that remains becomes an empty string.
     */
    public static String resolveClassName(Object serviceImplementation) {
        String className = WebServiceReflector.getStringField(serviceImplementation);
        if (className == null) {
            try {
                Object serviceEndpoint = ReflectionUtil.invokeMethod(serviceImplementation, MESSAGES[2], ReflectionFlags.STRING_PARAM, CLASS_NAME_FIELDS);
                className = WebServiceReflector.getStringField(serviceEndpoint);
            } catch (ReflectionException e) {
                if (LOG.isDebugEnabled())
                    LOG.debug(MESSAGES[3], e);
            }
        }
        if (className == null) {
            className = "";
        }

        return className;
    }

    /**
     * XORs the single char with a fixed key when the input has fewer than two chars; longer input
     * is passed on unchanged.
     */
    private static char[] decodeChars(String encodedString)
    {
        char[] charArray = encodedString.toCharArray();;
        if(charArray.length < 2)
        {
            charArray[0] ^= 124;
        }
        return charArray;
    }
    /**
     * XORs each char with one of five keys chosen by index mod 5 (index 7 uses the case 2 key),
     * then interns the result so that equal strings share one instance.
     */
    private static String decodeString(char[] charArray)
    {
        char c;
        for(int i = 0; i < (c=(char)charArray.length); i++)
        {
            switch(i % 5)
            {
                case 0:
                    charArray[i] ^= '`';
                    break;

                case 1:
                    charArray[i] ^= 'y';
                    break;

                case 2:
                    charArray[i] ^= 'o';
                    break;

                case 3:
                    charArray[i] ^= '\035';
                    break;

                case 4:
                    charArray[i] ^= '|';
                    break;
            }
        }

        return (new String(charArray)).intern();
    }
}
