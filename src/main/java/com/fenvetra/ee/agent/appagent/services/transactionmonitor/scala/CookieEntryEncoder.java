package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;

/**
 * Writes a cookie entry as the value of a Set-Cookie header (RFC 6265), for the responses of Scala frameworks, which
 * take their cookies as headers: the name and value, then the path, the maximum age (when one is set) and the secure
 * flag that the entry carries, as a servlet cookie made from the same entry would.
 */
public final class CookieEntryEncoder {

    private CookieEntryEncoder() {
    }

    public static String encode(CookieEntry entry) {
        StringBuilder header = new StringBuilder();
        header.append(entry.getName()).append('=');
        String value = entry.getValue();
        if (value != null) {
            header.append(value);
        }
        if (entry.getPath() != null) {
            header.append("; Path=").append(entry.getPath());
        }
        if (entry.getMaxAge() >= 0) {
            header.append("; Max-Age=").append(entry.getMaxAge());
        }
        if (entry.isSecure()) {
            header.append("; Secure");
        }
        return header.toString();
    }
}
