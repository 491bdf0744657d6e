package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet;

/**
 * Reads a {@link ServletNamingSchemeType} from the name the configuration gives it.
 */
public final class ServletNamingSchemeTypeParser {

    private ServletNamingSchemeTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static ServletNamingSchemeType parse(String name) {
        if (name != null) {
            for (ServletNamingSchemeType value : ServletNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No ServletNamingSchemeType named " + name);
    }
}
