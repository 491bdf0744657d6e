package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http;

import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A range of HTTP response codes that count as an error, named as the controller names it; a
 * disabled range marks codes that are not errors. The default ranges, used where the controller
 * sends none, come from the agent property that lists them ("code" or "lower-upper", comma separated).
 */
public class HttpErrorCode {

    private static final Logger logger = Logger.getLogger(HttpErrorCode.class);

    private static final String DEFAULT_CODES = "400-599";

    private static volatile String defaultCodes = DEFAULT_CODES;
    private static volatile HttpErrorCode[] defaults = parse(DEFAULT_CODES);

    private final String name;
    private final int lowerBound;
    private final int upperBound;
    private final boolean disabled;

    public HttpErrorCode(String name, int lowerBound, int upperBound, boolean disabled) {
        this.name = name;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.disabled = disabled;
    }

    /** The range that spans every default code. */
    public static HttpErrorCode getInstance() {
        HttpErrorCode[] codes = defaults;
        int lower = Integer.MAX_VALUE;
        int upper = Integer.MIN_VALUE;
        for (HttpErrorCode code : codes) {
            lower = Math.min(lower, code.lowerBound);
            upper = Math.max(upper, code.upperBound);
        }
        return (codes.length == 0) ? new HttpErrorCode(defaultCodes, 0, 0, true) : new HttpErrorCode(defaultCodes, lower, upper, false);
    }

    public static String getDefaultCodes() {
        return defaultCodes;
    }

    /** Replaces the default codes by those the value lists. */
    public static void parseConfig(String value) {
        defaults = parse(value);
        defaultCodes = value;
    }

    public static boolean hasDefaultActiveCodes() {
        for (HttpErrorCode code : defaults) {
            if (code.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /** The default code that covers this status, or null. */
    public static HttpErrorCode forStatusCode(int statusCode) {
        for (HttpErrorCode code : defaults) {
            if (code.isEnabled() && code.matches(statusCode)) {
                return code;
            }
        }
        return null;
    }

    private static HttpErrorCode[] parse(String value) {
        List<HttpErrorCode> codes = new ArrayList<HttpErrorCode>();
        if (value != null) {
            for (String entry : value.split(",")) {
                String range = entry.trim();
                if (range.length() == 0) {
                    continue;
                }
                try {
                    int dash = range.indexOf('-');
                    int lower = Integer.parseInt((dash < 0 ? range : range.substring(0, dash)).trim());
                    int upper = (dash < 0) ? lower : Integer.parseInt(range.substring(dash + 1).trim());
                    codes.add(new HttpErrorCode(range, lower, upper, false));
                } catch (NumberFormatException e) {
                    logger.warn("Ignoring invalid HTTP error code range " + range);
                }
            }
        }
        return codes.toArray(new HttpErrorCode[codes.size()]);
    }

    public String getName() {
        return name;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public boolean isEnabled() {
        return !disabled;
    }

    /** A disabled range names codes that are not errors. */
    public boolean isIgnored() {
        return disabled;
    }

    public boolean isReportable() {
        return !disabled;
    }

    public boolean matches(int statusCode) {
        return statusCode >= lowerBound && statusCode <= upperBound;
    }

    @Override
    public String toString() {
        return name + "[" + lowerBound + "-" + upperBound + (disabled ? ", disabled]" : "]");
    }
}
