package com.fenvetra.protocol;

import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The exit points the agent instruments without being configured to: each list holds maps from a
 * class name to the exit point definitions for that class. The primary ones are always instrumented,
 * the secondary ones unless every exit point is monitored already.
 * The definitions themselves are not present in this build, so both lists are empty.
 */
public final class BuiltInExitPoints {

    private static final List<Map<String, List<CustomExitPointDefinition>>> PRIMARY =
            Collections.emptyList();

    private static final List<Map<String, List<CustomExitPointDefinition>>> SECONDARY =
            Collections.emptyList();

    private BuiltInExitPoints() {
    }

    public static List<Map<String, List<CustomExitPointDefinition>>> getPrimaryDefinitions() {
        return PRIMARY;
    }

    public static List<Map<String, List<CustomExitPointDefinition>>> getSecondaryDefinitions() {
        return SECONDARY;
    }
}
