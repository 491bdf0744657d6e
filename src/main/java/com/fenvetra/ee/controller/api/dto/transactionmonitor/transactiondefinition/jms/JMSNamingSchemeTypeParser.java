package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

/**
 * Reads a {@link JMSNamingSchemeType} from the name the configuration gives it.
 */
public final class JMSNamingSchemeTypeParser {

    private JMSNamingSchemeTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static JMSNamingSchemeType parse(String name) {
        if (name != null) {
            for (JMSNamingSchemeType value : JMSNamingSchemeType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No JMSNamingSchemeType named " + name);
    }
}
