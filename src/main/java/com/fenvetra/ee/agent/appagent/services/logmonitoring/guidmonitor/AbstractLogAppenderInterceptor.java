/*
 * Base interceptor that acts on entry to an intercepted appender method. It looks up the
 * appender's configuration by the subclass's appender name, then reads a guid string from the
 * intercepted object. It maps that guid to a pattern-derived id and writes the id back into the
 * same object. Subclasses supply the appender name, the tracker type passed to GuidAccessor, and
 * the logger; nothing happens on method end.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.dto.ILogAppenderConfig;
import org.apache.log4j.Logger;

public abstract class AbstractLogAppenderInterceptor extends BaseInterceptor {

    /**
     * Two message fragments that bracket the new id and the old guid in the info log line.
     */
    private static final String[] messages;

    static {
        String[] decoded = new String[2];
        decoded[0] = decodeString("");
        decoded[1] = decodeString("");
        messages = decoded;
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public Object onMethodBeginTracked(Object thiz, String className, String methodName, Object[] params, int methodId) {
        // Each step stops on null: with no config for this appender, no readable guid, or no
        // pattern result, the object is left untouched.
        ILogAppenderConfig config = TransactionMonitorService4.getTransactionMonitor().getLogAppenderConfig(getAppenderName());
        if(config != null) {
            String guid = GuidAccessor.readStringSafely(thiz, getTrackerType());
            if (guid != null) {
                String dynamicId = config.getPatternForAppender(guid);
                if(dynamicId != null) {
                    getLogger().info(messages[0] + dynamicId + messages[1] + guid);
                    GuidAccessor.writeStringSafely(dynamicId, thiz, getTrackerType());
                }
            }
        }
        // Returning null hands no state to onMethodEndTracked, whose body is empty.
        return null;
    }

    protected abstract String getAppenderName();

    protected abstract int getTrackerType();

    protected abstract Logger getLogger();

    @Override
    public void onMethodEndTracked(Object thiz, Object ret, String className, String methodName, Object[] params, Throwable thrownException, Object state, int methodId) {

    }

    // decodes an obfuscated string literal
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles by index modulo 5: index 0 uses 19, index 6 uses 81 (6 % 5 = 1), and
            // index 9 uses 98. The same XOR applied twice restores a character, and the result is
            // interned.
            switch (i % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
