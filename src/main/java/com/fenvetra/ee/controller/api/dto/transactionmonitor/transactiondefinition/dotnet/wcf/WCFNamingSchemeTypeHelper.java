package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf;

/**
 * Reads a {@link WCFNamingSchemeType} from the name the configuration gives it.
 */
public final class WCFNamingSchemeTypeHelper {

    private WCFNamingSchemeTypeHelper() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static WCFNamingSchemeType parse(String name) {
        if (name != null) {
            for (WCFNamingSchemeType value : WCFNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No WCFNamingSchemeType named " + name);
    }
}
