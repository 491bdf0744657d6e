/*
 * Names a request by the first value of one request parameter, whose name is read from the
 * configuration map under the PARAMETER_NAME key. Null is returned when the parameter is absent or
 * has no values. The key, the logger and the messages are built once in the static initializer
 * through the XOR helpers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import org.apache.log4j.Logger;

import java.util.Map;

public class ParameterValueNamingScheme extends AbstractNamingScheme {
    private static final Logger logger;
    public static final String PARAMETER_NAME;

    private static final String[] strings;

    static {
        String[] decoded;
        decoded = new String[3];
        PARAMETER_NAME = decodeString(toXorChars(""));
        decoded[0] = decodeString(toXorChars(""));
        decoded[1] = decodeString(toXorChars(""));
        decoded[2] = decodeString(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(decodeString(toXorChars("")));
    }

    @Override
    public String format(EnabledFlag enabledFlag, Map<String, String> config) {
        HttpRequestInfo info = (HttpRequestInfo) enabledFlag;
        String name = config.get(PARAMETER_NAME);
        if (logger.isDebugEnabled())
            logger.debug(strings[2] + name + "");
        // A null result from getValues means the request lacks the parameter, so no name is
        // produced.
        String[] values = info.getValues(name);
        if (values == null)
            return null;
        if (logger.isDebugEnabled())
            logger.debug(strings[0] + name + "");
        // With an empty values array, values[0] throws; the exception is caught, logged at debug
        // level and turned into a null result.
        try {
            return values[0];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            logger.debug(strings[1] + name + "");
        }
        return null;
    }

    private static char[] toXorChars(String from) {
        char[] chars;
        chars = from.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 56;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            // The five-character key repeats by index mod 5, so the same routine both encodes and
            // decodes.
            chars[i] ^= "s\023\016:8".charAt(i % 5);
        }
        return new String(chars).intern();
    }
}
