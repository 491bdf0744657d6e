package com.appdynamics.ee.agent.proxy;

/**
 * A resolved backend: its name, whether the name is prefixed (a registered backend of another
 * application, or an active one), and an optional display name.
 */
public class LabeledName {
    final String name;
    final boolean prefixed;
    private final String displayName;

    LabeledName(String name, boolean prefixed, String displayName) {
        this.name = name;
        this.prefixed = prefixed;
        this.displayName = displayName;
    }

    String displayName() {
        return displayName != null ? displayName : name;
    }

    @Override
    public String toString() {
        return displayName();
    }
}
