package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting;

/**
 * Reads a {@link BinaryRemotingNamingSchemeType} from the name the configuration gives it.
 */
public final class NamingSchemeTypeParser {

    private NamingSchemeTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static BinaryRemotingNamingSchemeType parse(String name) {
        if (name != null) {
            for (BinaryRemotingNamingSchemeType value : BinaryRemotingNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No BinaryRemotingNamingSchemeType named " + name);
    }
}
