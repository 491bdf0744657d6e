package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco;

/**
 * Reads a {@link POCONamingSchemeType} from the name the configuration gives it.
 */
public final class POCONamingSchemeParser {

    private POCONamingSchemeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static POCONamingSchemeType parse(String name) {
        if (name != null) {
            for (POCONamingSchemeType value : POCONamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No POCONamingSchemeType named " + name);
    }
}
