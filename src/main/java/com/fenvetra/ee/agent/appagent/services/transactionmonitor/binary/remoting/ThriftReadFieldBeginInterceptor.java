/*
 * Inspects the TField returned by a Thrift field read and arms the correlation reader when its id
 * equals BinaryRemotingInstrumentation.MIN_SHORT_VALUE. The id comes either from the
 * IThriftProtocolTField interface or by reflection on a field named in strings, and
 * reflectiveAccess chooses between them. On a match,
 * ThriftBinaryProtocolCorrelationReaderInterceptor.reset is called, and that interceptor then
 * reads the payload at its next method end.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.boot.intf.IThriftProtocolTField;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ThriftReadFieldBeginInterceptor extends BaseInterceptor{
    private static final Logger log;
    private static final String name;
    private static final String description;
    private static final String[] strings;
    private static final int interceptorId;

    /**
     * Starts from a system property, falling back to false through the parseBoolean default. It is
     * switched to true once the interface cast fails, and because the field is static, the switch
     * applies to every later call.
     */
    private static boolean reflectiveAccess =
            StringUtils.parseBoolean(SystemProperties.getProperty(xorDecode(xorChars(""))), false);

    public Object onMethodBeginTracked(Object callee, String className, String methodName, Object[] params,
                                       int timeThresh) {
        return null;
    }

    @Override
    public void onMethodEndTracked(Object callee, Object object, String className, String methodName, Object[] params,
                                   Throwable exception, Object returnVal, int timeThresh) {

       // A null return has no field to inspect, so nothing happens.
       if(returnVal != null){
            Object tfield = returnVal;
            try {
                short fieldId;
                try{
                    if (reflectiveAccess) {
                        // In reflective mode the reflected value is used, unless flowFlag is
                        // non-zero, in which case the interface getId replaces it.
                        fieldId = ((Short) ReflectionUtil.getFieldValue(tfield, strings[2], true)).shortValue();
                        if(AgentState.flowFlag != 0){
                            // get the short 'id' of the TField.
                            fieldId = ((IThriftProtocolTField)tfield).getId();
                        }
                    }else{
                        fieldId = ((IThriftProtocolTField)tfield).getId();
                    }
                }catch(ClassCastException cce){
                    // A TField that doesn't implement the interface lands here. The id is read by
                    // reflection, and reflective mode stays on for later calls.
                    fieldId = ((Short) ReflectionUtil.getFieldValue(tfield, strings[2], true)).shortValue();
                    reflectiveAccess = true;
                }

                // fieldId is autoboxed to Short for equals. Only an equal id calls reset; every
                // other field id is ignored.
                if (BinaryRemotingInstrumentation.MIN_SHORT_VALUE.equals(fieldId)) {
                    ThriftBinaryProtocolCorrelationReaderInterceptor.reset();
                    if (log.isDebugEnabled()) {
                        log.debug(strings[0]);
                    }
                }

            } catch (ReflectionException e) {
                // Reflection failures from either branch end here and are logged unless
                // suppressed; no reset happens.
                if (!e.isSuppressed()) {
                    log.error(strings[1], e);
                }
            }

        }
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    static {
        // strings holds three values: a debug message, an error message and the field name read by
        // reflection.
        description = xorDecode(xorChars(""));
        name = xorDecode(xorChars(""));
        strings = new String[]{xorDecode(xorChars(""))
        , xorDecode(xorChars(""))
        , xorDecode(xorChars(""))
        };
        log = Logger.getLogger(xorDecode(xorChars("")));
        interceptorId = Id.ThriftReadFieldBeginInterceptor.ordinal();
    }

    private static char[] xorChars(String string) {
        char[] out = string.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x3d;
        }
        return out;
    }

    /**
     * XORs each char in place with a mask chosen by its index modulo 5 and interns the result.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 102;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 121;
                    break;
                default:
                    mask = 61;
                    break;
            }
            chars[i] = (char) (c ^ mask);
        }
        return new String(chars).intern();
    }
}
