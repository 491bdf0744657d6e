package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

/**
 * Reads a {@link POJONamingSchemeType} from the name the configuration gives it.
 */
public final class POJONamingSchemeTypeConverter {

    private POJONamingSchemeTypeConverter() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static POJONamingSchemeType fromString(String name) {
        if (name != null) {
            for (POJONamingSchemeType value : POJONamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No POJONamingSchemeType named " + name);
    }
}
