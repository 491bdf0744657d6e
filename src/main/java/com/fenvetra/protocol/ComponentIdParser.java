package com.fenvetra.protocol;

/**
 * Names of the components that exit calls reach. A backend that is known to the controller only by
 * its id (not resolved to a component) is named by that id in braces; such a name is reported as an
 * unresolved backend call and parsed back to its id.
 */
public class ComponentIdParser {

    // the name of the root transaction node: hidden in this build
    private static final String ROOT_NAME = "";

    // the name of an exit call whose backend is not known: hidden in this build
    private static final String DEFAULT_NAME = "";

    private ComponentIdParser() {
    }

    public static String getRootName() {
        return ROOT_NAME;
    }

    public static String defaultName() {
        return DEFAULT_NAME;
    }

    /**
     * The name of the backend with the given id.
     */
    public static String toName(String backendId) {
        return '{' + backendId + '}';
    }

    /**
     * The backend id in a name made by {@link #toName(String)}: the digits before the closing brace.
     */
    public static String extractId(String name) {
        int end = name.lastIndexOf('}');
        if (end < 0) {
            end = name.length();
        }
        int start = end;
        while (start > 0 && Character.isDigit(name.charAt(start - 1))) {
            start--;
        }
        if (start > 0 && name.charAt(start - 1) == '-') {
            start--;
        }
        return name.substring(start, end);
    }
}
