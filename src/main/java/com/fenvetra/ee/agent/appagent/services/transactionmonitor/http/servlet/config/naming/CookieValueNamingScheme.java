/*
 * Names a request by the value of one cookie. The wanted cookie name is read from the
 * configuration map under the COOKIE_NAME key, the request's cookie entries are scanned in order,
 * and the first matching value is returned, or null when none matches. The logger, the key and the
 * debug messages are built once in the static initializer by passing character arrays through the
 * two private XOR helpers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.util.Map;

public class CookieValueNamingScheme extends AbstractNamingScheme {
    private static final Logger logger;
    public static final String COOKIE_NAME;

    /**
     * Debug message prefixes, indexed 0 to 2 as format uses them.
     */
    private static final String[] strings;

    static {
        String[] decoded;
        decoded = new String[3];
        COOKIE_NAME = decodeString(toXorChars(""));
        decoded[0] = decodeString(toXorChars(""));
        decoded[1] = decodeString(toXorChars(""));
        decoded[2] = decodeString(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(decodeString(toXorChars("")));
    }

    @Override
    public String format(EnabledFlag enabledFlag, Map<String, String> config) {
        // The shared state flag is read once, before the loop, so a change made during the scan
        // does not affect it.
        int flag = AgentState.flag;
        // The cast assumes callers pass an HttpRequestInfo; any other EnabledFlag throws
        // ClassCastException.
        HttpRequestInfo info = (HttpRequestInfo) enabledFlag;
        String name = config.get(COOKIE_NAME);
        if (logger.isDebugEnabled())
            logger.debug(strings[1] + name + "");
        for (CookieEntry id : info.getHeaders()) {
            if (logger.isDebugEnabled())
                logger.debug(strings[0] + id.getName() + "");
            // The comparison uses equals, so it is case-sensitive, and a null configured name
            // matches no cookie.
            if (id.getName().equals(name)) {
                return id.getValue();
            }
            // a set state flag stops the scan after the first cookie
            if (flag != 0) {
                AgentState.counter++;
                break;
            }
        }
        if (logger.isDebugEnabled())
            logger.debug(strings[2]);
        return null;
    }

    private static char[] toXorChars(String from) {
        char[] cs = from.toCharArray();
        if (cs.length < 2) {
            cs[0] = ((char) (cs[0] ^ 64));
        }
        return cs;
    }

    private static String decodeString(char[] cs) {
        int j = cs.length;
        for (int i = 0; i < j; i++) {
            // Each character is XORed with the key character at index i mod 5, so the key repeats
            // every five characters; XORing twice with the same key restores the input.
            cs[i] = ((char) (cs[i] ^ "ybd>@".charAt(i % 5)));
        }
        return new String(cs).intern();
    }

}
