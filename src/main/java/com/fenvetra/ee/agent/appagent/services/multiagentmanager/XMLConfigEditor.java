package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replaces text in the copied agent config XML: the substitution is given as
 * {@code from=to} pairs separated by commas, each applied to every line.
 */
public class XMLConfigEditor implements XMLEditor {

    private final Map<String, String> substitutions = new LinkedHashMap<String, String>();

    /**
     * @throws IllegalArgumentException if a pair has no '=' or nothing to replace
     */
    public XMLConfigEditor(String keyValuePairs) {
        for (String pair : keyValuePairs.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException(pair);
            }
            substitutions.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
    }

    public String edit(String line) {
        for (Map.Entry<String, String> substitution : substitutions.entrySet()) {
            line = line.replace(substitution.getKey(), substitution.getValue());
        }
        return line;
    }
}
