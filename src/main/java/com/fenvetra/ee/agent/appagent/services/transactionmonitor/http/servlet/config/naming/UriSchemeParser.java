package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

/**
 * Reads a {@link URISuffixScheme} from the name a naming rule's properties give it.
 */
public final class UriSchemeParser {

    private UriSchemeParser() {
    }

    /**
     * @return the constant of that name (case does not matter)
     * @throws IllegalArgumentException when no constant has that name
     */
    public static URISuffixScheme parse(String name) {
        if (name != null) {
            for (URISuffixScheme value : URISuffixScheme.values()) {
                if (value.name().equalsIgnoreCase(name.trim())) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("No URISuffixScheme named " + name);
    }
}
