/*
 * ObjectDescriber that reads one named field from a parameter with ReflectionUtil and turns its
 * value into a string with InterceptionUtils. A null parameter is logged at debug level and yields
 * null. The log message and the field name are decoded once in the static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ObjectDescriber;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ReflectionValueExtractor implements ObjectDescriber {
    private static final String[] decodedStrings;

    public String describe(Logger log, Object parameter) {
        if (parameter == null) {
            log.debug(decodedStrings[0]);
            return null;
        }
        // decodedStrings[1] supplies the field name; the value read is handed on as is, with no
        // null check here.
        Object value = ReflectionUtil.getFieldValue(log, parameter, decodedStrings[1]);
        return InterceptionUtils.getValueAsString(log, value);
    }

    // Decodes the strings by XOR with a repeating five-value key.
    static {
        char[] tempArray = "".toCharArray();
        int len;
        for (int i = 0; (len = tempArray.length) > i; i++) {
            char key;
            switch (i % 5) {
                case 0: key = ';'; break;
                case 1: key = '.'; break;
                case 2: key = '@'; break;
                case 3: key = '7'; break;
                default: key = 17;
            }
            tempArray[i] = (char)(tempArray[i] ^ key);
        }
        // Both strings are decoded with the same repeating key; the first becomes the
        // null-parameter log message and the second the field name read in describe.
        String decodedStr0 = new String(tempArray).intern();

        tempArray = "".toCharArray();
        for (int i = 0; (len = tempArray.length) > i; i++) {
            char key;
            switch (i % 5) {
                case 0: key = ';'; break;
                case 1: key = '.'; break;
                case 2: key = '@'; break;
                case 3: key = '7'; break;
                default: key = 17;
            }
            tempArray[i] = (char)(tempArray[i] ^ key);
        }
        String decodedStr1 = new String(tempArray).intern();

        decodedStrings = new String[]{decodedStr0, decodedStr1};
    }
}
