package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices;

/**
 * Reads a {@link ASPDotNetWebServiceNamingSchemeType} from the name the configuration gives it.
 */
public final class NamingSchemeTypeParser {

    private NamingSchemeTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static ASPDotNetWebServiceNamingSchemeType parse(String name) {
        if (name != null) {
            for (ASPDotNetWebServiceNamingSchemeType value : ASPDotNetWebServiceNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No ASPDotNetWebServiceNamingSchemeType named " + name);
    }
}
