package com.fenvetra.ee.agent.util.scrub;

import java.util.regex.Pattern;

/**
 * One sensitive-data filter: the names it hides, in the data of one type.
 */
public class Scrubber {

    private final SensitiveDataConfig.Type type;

    private final Pattern namePattern;

    public Scrubber(SensitiveDataConfig.Type type, Pattern namePattern) {
        this.type = type;
        this.namePattern = namePattern;
    }

    public SensitiveDataConfig.Type getType() {
        return type;
    }

    public boolean matches(SensitiveDataConfig.Type dataType, String name) {
        return type == dataType && name != null && namePattern.matcher(name).matches();
    }

    public String toString() {
        return type + ":" + namePattern;
    }
}
