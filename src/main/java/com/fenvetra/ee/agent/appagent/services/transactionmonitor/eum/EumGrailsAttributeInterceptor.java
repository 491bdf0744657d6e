/*
 * Hooks an intercepted method and, while the EUM context listener is active, reads a field of the
 * target object by reflection. If that field is non-null, it calls a two-argument setter on it
 * twice, storing the listener's GUID and its metadata text. onMethodBeginTracked returns null on
 * every path. The should* flags return false, so no parameters, end callbacks or return values are
 * requested, and onMethodEndTracked does nothing. Reflection failures are caught and logged as
 * errors unless marked suppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class EumGrailsAttributeInterceptor
extends BaseInterceptor {
    private static final Logger logger;
    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars(""))};

    static {
        logger = Logger.getLogger(decode(toChars("")));
    }

    /**
     * gd holds AgentState.flowLevel. When it is 0, each branch leaves after its first taken path,
     * so at most one of the logging paths runs per call.
     */
    public Object onMethodBeginTracked(Object object, String className, String methodName, Object[] params, int methodHash) {
        int gd = AgentState.flowLevel;
        try {
            EUMContextListener listener = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
            if (listener.isActive()) {
                // The field named by STRINGS[6] is read from the intercepted object itself, and
                // the method's parameters are not used.
                Object webDataBinder = ReflectionUtil.getFieldValue(object, STRINGS[6]);
                binder: {
                    if (webDataBinder != null) {
                        if (logger.isDebugEnabled()) {
                            logger.debug(STRINGS[7] + className + "" + methodName);
                        }
                        this.setAttribute(webDataBinder, STRINGS[5], listener.getGuid());
                        // appendMetadata is called with a null builder, and its result's text
                        // becomes the second attribute.
                        this.setAttribute(webDataBinder, STRINGS[1], listener.appendMetadata((StringBuilder) null).toString());
                        if (gd == 0) {
                            break binder;
                        }
                    }
                    if (logger.isTraceEnabled()) {
                        logger.trace(STRINGS[4] + ThreadUtil.describeThread(Thread.currentThread()));
                        if (gd == 0) {
                            break binder;
                        }
                    }
                    if (logger.isDebugEnabled()) {
                        logger.info(STRINGS[8]);
                    }
                }
                if (gd == 0) {
                    return null;
                }
            }
            if (logger.isTraceEnabled()) {
                logger.trace(STRINGS[3] + ThreadUtil.describeThread(Thread.currentThread()));
                if (gd == 0) {
                    return null;
                }
            }
            if (logger.isDebugEnabled()) {
                logger.info(STRINGS[0]);
            }
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                logger.error(STRINGS[2]);
            }
        }
        return null;
    }

    /**
     * Invokes the method named STRINGS[11] with a (String, Object) signature, passing key and
     * value in that order.
     */
    private Object setAttribute(Object webDataBinder, String key, Object value) throws ReflectionException {
        return ReflectionUtil.invokeMethod(webDataBinder, STRINGS[11], ReflectionFlags.STRING_OBJECT_PARAMS, new Object[]{key, value});
    }

    public void onMethodEndTracked(Object object, Object result, String className, String methodName, Object[] params, Throwable throwable, Object stateObject, int methodHash) {
    }

    /**
     * No arguments are passed to onMethodBeginTracked, so params is not used there.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    public boolean shouldCallOnMethodEnd() {
        return false;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }

    @Override
    public int getInterceptorId() {
        // The id is the ordinal of a registry enum constant, so reordering that enum changes this
        // value.
        return FastInterceptorClassRegistry.Id.EUMGrailsAttributeBindInterceptor.ordinal();
    }

    @Override
    public String getName() {
        return STRINGS[9];
    }

    @Override
    public String getDescription() {
        return STRINGS[10];
    }

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x4a;
        }
        return chars;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
