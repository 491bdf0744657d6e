package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms;

/**
 * Reads a {@link DotNetJMSNamingSchemeType} from the name the configuration gives it.
 */
public final class DotNetJMSNamingSchemeTypeParser {

    private DotNetJMSNamingSchemeTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static DotNetJMSNamingSchemeType parse(String name) {
        if (name != null) {
            for (DotNetJMSNamingSchemeType value : DotNetJMSNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No DotNetJMSNamingSchemeType named " + name);
    }
}
