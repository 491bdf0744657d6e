/*
 * Reports whether a name matches one of three constants: one compared after lowercasing the input,
 * two compared exactly.
 */
package com.fenvetra.protocol.agent.util;

public class ExcludedNames {

    public static boolean isExcluded(String name) {
        return name.toLowerCase().equals(lowerCaseName) || name.equals(exactName) || name.equals(altName);
    }


    private static final String lowerCaseName = "".intern();
    private static final String exactName = "".intern();
    private static final String altName = "".intern();

}
