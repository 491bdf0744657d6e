/*
 * Calls ThriftBinaryProtocolWriterInterceptor.resetLock at the start of each tracked message write
 * and does nothing at method end. When debug logging is on, each begin is also logged with a fixed
 * message.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class ThriftMessageWriteBeginInterceptor extends BaseInterceptor{
    private static final String name;
    private static final String description;
    private static final Logger log;
    private static final int interceptorId;
    /**
     * Set by its own declaration, which runs before the static block because static initializers
     * run in textual order. It uses only xorChars and xorDecode, not log.
     */
    private static final String beginMessage = xorDecode(xorChars(""));
    

    public Object onMethodBeginTracked(Object callee, String className, String methodName, Object[] params,
                                       int timeThresh) {
        // Runs before the debug check, so the lock is reset whether or not debug logging is on.
        ThriftBinaryProtocolWriterInterceptor.resetLock();
        if (log.isDebugEnabled()) {
            log.debug(beginMessage);
        }
        return null;
    }

    @Override
    public void onMethodEndTracked(Object callee, Object object, String className, String methodName, Object[] params,
                                   Throwable exception, Object returnVal, int timeThresh) {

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

    static {
        name = xorDecode(xorChars(""));
        description = xorDecode(xorChars(""));
        log = Logger.getLogger(xorDecode(xorChars("")));
        interceptorId = Id.ThriftMessageWriteBeginInterceptor.ordinal();
    }

    private static char[] xorChars(String string) {
        char[] out = string.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x3b;
        }
        return out;
    }

    /**
     * XORs each char with a mask picked by its index modulo 5, overwriting the array, and returns
     * the interned String.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, l = chars.length; i < l; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 66;
                    break;
                case 1:
                    mask = 73;
                    break;
                case 2:
                    mask = 56;
                    break;
                case 3:
                    mask = 78;
                    break;
                default:
                    mask = 59;
                    break;
            }
            chars[i] = (char) (c ^ mask);
        }
        return new String(chars).intern();
    }
}
