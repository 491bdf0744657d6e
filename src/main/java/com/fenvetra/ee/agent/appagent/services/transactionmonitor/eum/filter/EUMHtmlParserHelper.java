/*
 * Small static character helpers: a fixed case shift and an element-wise comparison of char
 * arrays.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter;

import java.util.Arrays;

public class EUMHtmlParserHelper {
    public static char toCharLowerCase(char b) {
        return (char) (b + 32);
    }

    public static boolean arrayEquals(char[] c1, char[] c2) {
        return Arrays.equals(c1, c2);
    }
}
