package com.fenvetra.protocol.agent.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Cleans configuration values read from a file: drops entries without key or value and trims both.
 */
public final class MapSanitizer {

    private MapSanitizer() {
    }

    public static void sanitize(Map<String, String> values) {
        if (values == null) {
            return;
        }
        Map<String, String> clean = new HashMap<String, String>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                clean.put(e.getKey().trim(), e.getValue().trim());
            }
        }
        values.clear();
        values.putAll(clean);
    }
}
