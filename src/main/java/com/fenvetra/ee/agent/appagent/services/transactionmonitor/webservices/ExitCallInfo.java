/*
 * Describes an outgoing web-service call using values read once, through reflection, in the
 * constructor. resolveOperation walks a list field of the source and scans each element's
 * operation map. It copies the service name and endpoint from the first operation whose local name
 * occurs in the target's operation name, or from the very first operation when there is no target.
 * The getters then return those cached values. Only the name, tag and host resolvers are
 * supported; the other three throw UnsupportedOperationException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.List;
import java.util.Map;

public class ExitCallInfo implements ExitCall {

    private static final Logger log = Logger.getLogger(decodeString(stringToChars("")));
    private static final String nameSuffix = decodeString(stringToChars(""));
    /**
     * Optional; when null, no filtering by operation name takes place.
     */
    private final Object target;
    private final Object source;
    /**
     * Both stay null if no operation matches or reflection fails first; a failure between the two
     * assignments leaves only serviceName set.
     */
    private String serviceName;
    private String endpointName;

    private static final String warnPrefix = decodeString(stringToChars(""));

    private static final String targetField = decodeString(stringToChars(""));

    private static final String sourceListField = decodeString(stringToChars(""));
    private static final String operationMapField = decodeString(stringToChars(""));
    private static final String operationField = decodeString(stringToChars(""));

    private static final String serviceNameField = decodeString(stringToChars(""));

    private static final String serviceNameKeyField = decodeString(stringToChars(""));
    private static final String endpointField = decodeString(stringToChars(""));

    public ExitCallInfo(final Object source) {
        // With no target, the first operation found in the first non-empty map is used.
        this(null, source);
    }

    public ExitCallInfo(final Object target, final Object source) {

        this.target = target;
        this.source = source;
        // Resolution happens only here, so each instance reflects the objects' state at
        // construction time.
        resolveOperation();
    }

    private void resolveOperation() {
        try {
            Object operationName = null;
            if(target != null) {
                operationName = ReflectionUtil.getFieldValue(target,targetField);
            }

            for (Object o: (List)ReflectionUtil.getFieldValue(source, sourceListField)) {
                // The map field is looked up on the class two levels above the element's runtime
                // class, with the final argument passed as true.
                Class<?> cls = o.getClass().getSuperclass().getSuperclass();
                Object map = ReflectionUtil.getFieldValue(cls, o, operationMapField, true);
                if (((Map)map).size() > 0) {
                    for (Object qName : ((Map) map).keySet()) {
                        String matcher = QNameUtils.getLocalPart2(qName);
                        // Substring test: an operation name such as "getQuoteRequest" matches the
                        // local part "getQuote".
                        if (operationName == null || operationName.toString().indexOf(matcher) > -1) {
                            Object opInfo = ReflectionUtil.getFieldValue(((Map) map).get(qName), operationField);
                            Object servInfo = ReflectionUtil.getFieldValue(opInfo, serviceNameField);
                            serviceName = (String)ReflectionUtil.getFieldValue(servInfo, serviceNameKeyField);
                            endpointName = (String)ReflectionUtil.getFieldValue(opInfo,endpointField);
                            // Returning here stops the scan at the first match, so later keys and
                            // list elements are never examined.
                            return;
                        }
                    }
                }
            }
        } catch (ReflectionException e) {
            // Suppressed reflection errors are dropped silently; all others are logged as warnings
            // and the constructor still completes.
            if(!e.isSuppressed()) {
                log.warn(warnPrefix + e.getMessage(), e);
            }
        }
    }

    @Override
    public String resolveServiceName() {
        return serviceName;
    }

    @Override
    public String resolveServiceTag() {
        // Appends a fixed suffix; when serviceName is null, Java string concatenation makes the
        // result start with "null".
        return resolveServiceName() + nameSuffix;
    }

    @Override
    public String resolveServiceHost() {
        return endpointName;
    }

    @Override
    public String resolveServiceParameters() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String resolveServiceUri() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String resolveServiceNamespace() {
        throw new UnsupportedOperationException();
    }

    /**
     * Same helper as in CxfNamingHook, with a different XOR value for single-character inputs.
     */
    private static char[] stringToChars(String source) {
        char[] chars = source.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 100);
        }
        return chars;
    }

    /**
     * Decodes in place by XOR-ing each character with one of five keys cycled by index mod 5, then
     * interns the result.
     */
    private static String decodeString(char[] chars) {
        char[] c = chars;
        int len = c.length;

        for (int i = 0; i < len; i++) {
            switch (i % 5) {
                case 0:
                    c[i] = (char) (c[i] ^ 37);
                    break;
                case 1:
                    c[i] = (char) (c[i] ^ 116);
                    break;
                case 2:
                    c[i] = (char) (c[i] ^ 118);
                    break;
                case 3:
                    c[i] = (char) (c[i] ^ 80);
                    break;
                default:
                    c[i] = (char) (c[i] ^ 100);
            }
        }
        return new String(c).intern();
    }
}
