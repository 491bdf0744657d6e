package com.fenvetra.ee.agent.util.scrub;

/**
 * What sensitive-data filters apply to.
 */
public final class SensitiveDataConfig {

    public enum Type {
        SYSTEM_PROPERTIES,
        ENVIRONMENT_VARIABLES
    }

    private SensitiveDataConfig() {
    }
}
