package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp;

/**
 * Reads a {@link ASPDotNetNamingSchemeType} from the name the configuration gives it.
 */
public final class NamingSchemeTypeParser {

    private NamingSchemeTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static ASPDotNetNamingSchemeType parse(String name) {
        if (name != null) {
            for (ASPDotNetNamingSchemeType value : ASPDotNetNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No ASPDotNetNamingSchemeType named " + name);
    }
}
