/*
 * Turns a URL or URI into an ExitCallInfo2 holding protocol, host, port, path and query, and fills
 * in a missing port from the scheme's default port. The URI variant also tries to recover an empty
 * host by converting the URI to a URL. When a conversion fails it logs a warning and keeps the
 * value it has, rather than throwing. Warning prefixes and the logger name are built once, at
 * class load, by the helpers at the end of the class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class ExitCallFactory {
    /**
     * Warning prefixes: index 1 is used when host recovery fails and index 0 when the default-port
     * lookup fails.
     */
    private static final String[] strings = new String[]{ExitCallFactory.xorDecode(ExitCallFactory.prepareChars("")), ExitCallFactory.xorDecode(ExitCallFactory.prepareChars(""))};
    private static Logger logger = Logger.getLogger(ExitCallFactory.xorDecode(ExitCallFactory.prepareChars("")));

    public static ExitCallInfo2 create(URL url) {
        String host = url.getHost();
        int port = url.getPort();
        String path = url.getPath();
        String query = url.getQuery();
        String protocol = url.getProtocol();
        // URL reports -1 when no port is written, and 0 is treated the same way, so both fall back
        // to the default port.
        if (port == -1 || port == 0) {
            port = url.getDefaultPort();
        }
        ExitCallInfo2 exitCallInfo = new ExitCallInfo2(protocol, host, port, path, query);
        return exitCallInfo;
    }

    public static ExitCallInfo2 create(URI uri) {
        String host = uri.getHost();
        // An empty host from the URI is replaced by the host of the equivalent URL. If the
        // conversion throws, host keeps whatever the URI returned.
        if (StringUtils.isEmpty(host)) {
            try {
                host = uri.toURL().getHost();
            }
            catch (MalformedURLException e) {
                logger.warn(strings[1] + uri, e);
            }
            catch (Exception e) {
                logger.warn(strings[1] + uri, e);
            }
        }
        int port = uri.getPort();
        String path = uri.getPath();
        String query = uri.getQuery();
        String scheme = uri.getScheme();
        // Without a scheme there is no default port to ask for, so a relative URI keeps its -1 or
        // 0 port.
        if (!StringUtils.isEmpty(scheme) && (port == -1 || port == 0)) {
            try {
                port = uri.toURL().getDefaultPort();
            }
            catch (MalformedURLException e) {
                logger.warn(strings[0] + uri, e);
            }
        }
        // The scheme goes in unchanged, so it is null for a relative URI.
        ExitCallInfo2 exitCallInfo = new ExitCallInfo2(scheme, host, port, path, query);
        return exitCallInfo;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecode(char[] chars) {
        // The work happens in place on the caller's array, which is fresh from prepareChars, and
        // the result is interned so equal constants share one String.
        char[] decoded = chars;
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = decoded[i];
            char xored = (char)(c ^ ExitCallFactory.xorKey(i));
            decoded[i] = xored;
        }
        return new String(decoded).intern();
    }

    /**
     * The key repeats every five positions: indices 0, 5 and 10 get 1, index 7 gets 105 because 7
     * % 5 is 2, and index 4 gets 52 through the fall-through return.
     */
    private static int xorKey(int index) {
        switch (index % 5) {
            case 0: {
                return 1;
            }
            case 1: {
                return 22;
            }
            case 2: {
                return 105;
            }
            case 3: {
                return 12;
            }
        }
        return 52;
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] prepareChars(String value) {
        char[] chars = value.toCharArray();
        // For a one-character input the net effect is c ^ '4' ^ 1, since xorDecode then applies
        // the index-0 key of 1.
        if (chars.length < 2) {
            char c = chars[0];
            chars[0] = (char)(c ^ '4');
        }
        return chars;
    }
}
