/*
 * Answers web service details for an exit call by reading named fields off the intercepted object
 * with ReflectionUtil. The service name and transport URL fields are passed through
 * QNameUtils.getLocalPart2, while the vendor field is returned as it is. Each read falls back to
 * an empty string when reflection fails, logging a warning unless the exception is marked
 * suppressed. Parameters, namespace and tag are not resolved and come back as null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reads web service details reflectively from the intercepted argument.
 */
public class ReflectiveWebServiceInfo
implements ExitCall
{
    public static final Logger log;



    /**
     * Warning prefixes: index 0 for service name failures, index 1 for transport URL and vendor
     * failures.
     */
    private static final String messages[];
    static {
        // Assigns final fields declared further down; Java allows this because the assignments use
        // simple names inside a static initializer, and the block runs before any instance exists.
        vendorNameField = fromXorChars(toXorChars(""));
        operationField = fromXorChars(toXorChars(""));
        serviceNameField = fromXorChars(toXorChars(""));
        transportUrlField = fromXorChars(toXorChars(""));
        messages = new String[] {
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")) };
        log = Logger.getLogger(fromXorChars(toXorChars("")));
    }
    public static final String vendorNameField;
    public static final String operationField;

    public static final String serviceNameField;
    public static final String transportUrlField;
    private Object target = null;
    public ReflectiveWebServiceInfo(Object target) {
        this.target = target;
    }

    public String resolveServiceName()
    {
        try {
            return QNameUtils.getLocalPart2(ReflectionUtil.getFieldValue(this.target, serviceNameField));

        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                log.warn(messages[0] + ex.getMessage(), ex);

            }
        }
        return "";
    }

    public String resolveServiceUri()
    {
        try {
            return QNameUtils.getLocalPart2(ReflectionUtil.getFieldValue(this.target, transportUrlField));

        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                log.warn(messages[1] + ex.getMessage(), ex);

            }
        }

        return "";
    }

    public String resolveServiceHost() {
        try {
            // The raw field value is cast to String, so the vendor field must hold a String or
            // null; unlike the other two readers it skips QNameUtils.
            return (String)ReflectionUtil.getFieldValue(this.target, vendorNameField);

        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                log.warn(messages[1] + ex.getMessage(), ex);

            }
        }
        return "";

    }

    /**
     * These three return null rather than "", so callers must null-check them.
     */
    @Override
    public String resolveServiceParameters() {
        return null;
    }

    @Override
    public String resolveServiceNamespace() {
        return null;
    }

    @Override
    public String resolveServiceTag()
    {
        return null;
    }
    private static char[] toXorChars(String s) {
        char[] xored = s.toCharArray();

        if (xored.length < 2) {
            xored[0] ^= 0x44;
        }
        return xored;
    }
    private static String fromXorChars(char[] xored) {
        for (int i = 0, ii = xored.length; i < ii; i++) {
            switch (i % 5) {
                case 0: {
                    xored[i] ^= 0x76;
                    break;
                }
                case 1: {
                    xored[i] ^= 0x30;
                    break;
                }
                case 2: {
                    xored[i] ^= 0x3A;
                    break;
                }
                case 3: {
                    xored[i] ^= 0x43;
                    break;
                }
                default: {
                    xored[i] ^= 0x44;
                    break;
                }
            }
        }
        return new String(xored).intern();
    }
}
