package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

/**
 * Reads a {@link WebServiceNamingSchemeType} from the name the configuration gives it.
 */
public final class NamingSchemeParser {

    private NamingSchemeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static WebServiceNamingSchemeType parse(String name) {
        if (name != null) {
            for (WebServiceNamingSchemeType value : WebServiceNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No WebServiceNamingSchemeType named " + name);
    }
}
