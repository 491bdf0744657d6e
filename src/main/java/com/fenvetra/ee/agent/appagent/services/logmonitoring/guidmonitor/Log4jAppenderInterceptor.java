/*
 * Binds the generic appender-interceptor logic to one appender. It supplies the appender name for
 * the config lookup, tracker type 0 for GuidAccessor, and a logger named after the interceptor.
 * Its id is the ordinal of its entry in FastInterceptorClassRegistry.Id, so reordering that enum
 * changes the value returned here.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import org.apache.log4j.Logger;

public class Log4jAppenderInterceptor extends AbstractLogAppenderInterceptor {

    private static final Logger logger;
    private static final String name;
    private static final String description;
    private static final int interceptorId;
    private static final String appenderName;
    /**
     * Zero is the tracker type the base class passes to GuidAccessor for reads and writes; the
     * Logback interceptor uses 1.
     */
    private static final int trackerType = 0;

    static {
        appenderName = decodeString("");
        name = decodeString("");
        description = decodeString("");
        // The static block runs top to bottom, so name is assigned before the logger that takes
        // it.
        logger = Logger.getLogger(name);
        interceptorId = FastInterceptorClassRegistry.Id.Log4jAppenderInterceptor.ordinal();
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

    @Override
    protected String getAppenderName() {
        return appenderName;
    }

    @Override
    protected int getTrackerType() {
        return trackerType;
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    // decodes an obfuscated string literal
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key cycles 6, 45, 84, 18, 4 by index modulo 5; index 7 has 7 % 5 = 2, so it uses
            // key 84.
            int key;
            switch (i % 5) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
