package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

/**
 * Reads a {@link POJOMatchType} from the name the configuration gives it.
 */
public final class POJOMatchTypeParser {

    private POJOMatchTypeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static POJOMatchType parse(String name) {
        if (name != null) {
            for (POJOMatchType value : POJOMatchType.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No POJOMatchType named " + name);
    }
}
