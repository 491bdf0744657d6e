package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class WebMethodsCorrelationInterceptor extends BaseInterceptor
{
    private static final int interceptorId;
    private static Logger log;
    private static final String description;
    private static boolean disabled;
    private static final String[] messages;
    
    static {
        description = decodeText(stringToChars(""));
        messages = new String[] { decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")), decodeText(stringToChars("")) };
        interceptorId = Id.WebMethodsServerCorrelationInterceptor.ordinal();
        WebMethodsCorrelationInterceptor.log = Logger.getLogger(decodeText(stringToChars("")));
    }
    
    public int getInterceptorId() {
        return WebMethodsCorrelationInterceptor.interceptorId;
    }
    
    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }
    
    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }
    
    @Override
    public Object onMethodBeginTracked(final Object invokedObject, final String className, final String methodName, final Object[] methodArgs, final int matchedPropertiesBitMap) {
        String value = "";
        final Object param = methodArgs[0];
        if (param != null) {
            Object correlationId = null;
            try {
                correlationId = ReflectionUtil.invokeMethod(param, WebMethodsCorrelationInterceptor.messages[12], ReflectionUtil.EMPTY_CLASS_ARRAY, ReflectionUtil.EMPTY_OBJECT_ARRAY);
                if (WebMethodsCorrelationInterceptor.log.isDebugEnabled()) {
                    try {
                        final Object id = ReflectionUtil.invokeMethod(param, WebMethodsCorrelationInterceptor.messages[7]);
                        if (id != null) {
                            value = id.toString();
                        }
                    }
                    catch (ReflectionException reflectionException) {
                        if (!reflectionException.isSuppressed()) {
                            WebMethodsCorrelationInterceptor.log.warn(WebMethodsCorrelationInterceptor.messages[13] + reflectionException);
                        }
                    }
                }
            }
            catch (Exception e) {
                WebMethodsCorrelationInterceptor.log.error(WebMethodsCorrelationInterceptor.messages[5] + param.getClass() + WebMethodsCorrelationInterceptor.messages[3] + MethodExecutionEnvironment.toString(invokedObject, className, methodName, methodArgs) + WebMethodsCorrelationInterceptor.messages[8] + e);
                try {
                    final Object transaction = ReflectionUtil.invokeMethod(param, WebMethodsCorrelationInterceptor.messages[6]);
                    if (transaction != null) {
                        correlationId = ReflectionUtil.invokeMethod(transaction, WebMethodsCorrelationInterceptor.messages[1], ReflectionUtil.EMPTY_CLASS_ARRAY, ReflectionUtil.EMPTY_OBJECT_ARRAY);
                    }
                    else {
                        WebMethodsCorrelationInterceptor.log.debug(WebMethodsCorrelationInterceptor.messages[4]);
                    }
                }
                catch (ReflectionException reflectionException) {
                    if (!reflectionException.isSuppressed()) {
                        WebMethodsCorrelationInterceptor.log.error(WebMethodsCorrelationInterceptor.messages[9] + reflectionException);
                    }
                    WebMethodsCorrelationInterceptor.disabled = true;
                }
            }
            if (WebMethodsCorrelationInterceptor.log.isDebugEnabled()) {
                WebMethodsCorrelationInterceptor.log.debug(WebMethodsCorrelationInterceptor.messages[11] + correlationId + WebMethodsCorrelationInterceptor.messages[10] + value);
            }
            return (correlationId != null && TransactionMonitorService4.getTransactionMonitor().correlate(correlationId.toString())) ? Byte.valueOf((byte)1) : null;
        }
        WebMethodsCorrelationInterceptor.log.info(WebMethodsCorrelationInterceptor.messages[2]);
        return null;
    }
    
    @Override
    public void onMethodEndTracked(final Object invokedObject, final Object returnValue, final String className, final String methodName, final Object[] methodArgs, final Throwable didThrow, final Object correlateWithBegin, final int matchedPropertiesBitMap) {
        if (invokedObject == null) {
            return;
        }
        TransactionMonitorService4.getTransactionMonitor().endCorrelation();
    }
    
    public String getName() {
        return WebMethodsCorrelationInterceptor.messages[0];
    }
    
    public String getDescription() {
        return WebMethodsCorrelationInterceptor.description;
    }
    
    public int getPriority() {
        return 9901;
    }
    
    // Prepares an encoded string constant for decoding.
    private static char[] stringToChars(final String arg0) {
        final char[] chars = arg0.toCharArray();
        if (chars.length < 2) {
            final char[] array = chars;
            final int n = 0;
            array[n] ^= 'D';
        }
        return chars;
    }
    
    // Decodes a string constant with a repeating five-character XOR key.
    private static String decodeText(final char[] chars) {
        char[] decoded = chars;
        for (int len = decoded.length, i = 0; i < len; ++i) {
            final char okey = decoded[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = '\u001a';
                    break;
                }
                case 1: {
                    key = 'Z';
                    break;
                }
                case 2: {
                    key = '@';
                    break;
                }
                case 3: {
                    key = '\u0007';
                    break;
                }
                default: {
                    key = 'D';
                    break;
                }
            }
            decoded[i] = (char)(okey ^ key);
        }
        return new String(decoded).intern();
    }
}
