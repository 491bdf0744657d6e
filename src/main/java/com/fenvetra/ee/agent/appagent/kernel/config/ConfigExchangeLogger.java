/*
 * Writes one info-level log line that describes a request/response exchange under a given alias.
 * The two typed overloads turn each side into text, using toLogString for RequestHandler and
 * toString for ControllerRequest, and leave a null side as null. Both then delegate to the string
 * overload, which wraps each side in fixed fragments that include the alias.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.rest.controller.request.RequestHandler;
import org.apache.log4j.Logger;

public class ConfigExchangeLogger {
    private static final Logger LOGGER;

    public static void logExchange(String logAlias, RequestHandler request, RequestHandler response) {
        String requestString = request != null ? request.toLogString() : null;
        String responseString = response != null ? response.toLogString() : null;

        logExchange(logAlias, requestString, responseString);
    }

    public static void logExchange(String logAlias, ControllerRequest request, ControllerRequest response) {
        String requestString = request != null ? request.toString() : null;
        String responseString = response != null ? response.toString() : null;

        logExchange(logAlias, requestString, responseString);
    }

    public static void logExchange(String logAlias, String request, String response) {
        // Layout: fragment 4, alias, fragment 3, request, fragment 0, alias, fragment 1, response,
        // fragment 2; fragment 5 replaces whichever side is null.
        StringBuilder builder = new StringBuilder(ENCODED_STRINGS[4] + logAlias + ENCODED_STRINGS[3]);

        if (request != null) {
            builder.append(request);
        } else {
            builder.append(ENCODED_STRINGS[5]);
        }

        builder.append(ENCODED_STRINGS[0] + logAlias + ENCODED_STRINGS[1]);

        if (response != null) {
            builder.append(response);
        } else {
            builder.append(ENCODED_STRINGS[5]);
        }

        builder.append(ENCODED_STRINGS[2]);

        // Built as one string so that request and response land in a single log entry.
        LOGGER.info(builder.toString());
    }

    private static final String[] ENCODED_STRINGS;

    static {
        ENCODED_STRINGS = new String[]{
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars(""))
        };
        LOGGER = Logger.getLogger(decodeString(decodeChars("")));
    }


    /**
     * Same scheme as ConfigBinder's helpers, with this class's own mask and keys.
     */
    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (((int) chars[0]) ^ 0x6b);
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (((int) chars[i]) ^ getKey(i % 5));
        }
        return new String(chars).intern();
    }

    private static int getKey(int i) {
        switch (i) {
            case 0:
                return 0x10;
            case 1:
                return 0x55;
            case 2:
                return 0x3b;
            case 3:
                return 0x43;
            default:
                return 0x6b;
        }
    }
}
