/*
 * Names a request by its servlet name, but uses the request path as is when that path ends with
 * the suffix set up in the static initializer. When no servlet name is available, or any step
 * throws, the method falls back to returning the request path.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import org.apache.log4j.Logger;

import java.util.Map;

public class ServletNameNamingScheme extends AbstractNamingScheme {
    private static final Logger logger;
    private static final String suffix;

    private static final String[] strings;

    static {
        String[] decoded;
        decoded = new String[4];
        suffix = decodeString(toXorChars(""));
        decoded[0] = decodeString(toXorChars(""));
        decoded[1] = decodeString(toXorChars(""));
        decoded[2] = decodeString(toXorChars(""));
        decoded[3] = decodeString(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(decodeString(toXorChars("")));
    }

    @Override
    public String format(EnabledFlag enabledFlag, Map<String, String> config) {
        HttpRequestInfo info = (HttpRequestInfo) enabledFlag;
        try {
            // The suffix check comes first, so such paths keep the path as their name even when a
            // servlet name exists.
            if (info.getPath().endsWith(suffix)) {
                return info.getPath();
            }
            String name = info.getServletName();
            if (name != null) {
                if (logger.isDebugEnabled())
                {
                    logger.debug(strings[1] + name + strings[2]);
                }

                return name;

            }

            // A null servlet name falls back to the path, with a debug message recording the
            // fallback.
            if (logger.isDebugEnabled())
                logger.debug(strings[3] + info.getPath() + "");
            return info.getPath();
        }
        catch (Exception e) {
            // An exception from the try block is logged at debug level with its stack trace, and
            // the method still returns the path.
            if (logger.isDebugEnabled())
                logger.debug(strings[0] + info.getPath() + "", e);
        }
        return info.getPath();
    }

    private static char[] toXorChars(String from) {
        char[] chars;
        chars = from.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'b';
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= "#%4\037b".charAt(i % 5);
        }
        return new String(chars).intern();
    }
}
