package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * Reads the discovery resolution attribute of a match point discovery config.
 */
public class DiscoveryResolutionParser {

    /**
     * @return the resolution without surrounding blanks, or null when none is given
     */
    public static String parse(String resolution) {
        if (resolution == null) {
            return null;
        }
        String trimmed = resolution.trim();
        return trimmed.length() == 0 ? null : trimmed;
    }
}
