package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the Cookie header of a Scala request ("name=value; name2=value2", RFC 6265) into cookie entries by name. An
 * entry carries the cookie's value both as its value and as its label, where the request accessor reads it.
 */
public final class ScalaCookieParser {

    private ScalaCookieParser() {
    }

    /** The cookies of the header by name; empty when there is no header. */
    public static Map<String, CookieEntry> parseCookies(String header) {
        Map<String, CookieEntry> cookies = new HashMap<String, CookieEntry>();
        if (header == null) {
            return cookies;
        }
        for (String pair : header.split(";")) {
            int separator = pair.indexOf('=');
            if (separator <= 0) {
                continue;
            }
            String name = pair.substring(0, separator).trim();
            String value = pair.substring(separator + 1).trim();
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (name.length() > 0) {
                cookies.put(name, new CookieEntry(name, value, value));
            }
        }
        return cookies;
    }
}
