/*
 * Tracks a count that arrives through service-property change events and exposes it through
 * getCount. A change is acted on only when its key equals the third entry of the strings table.
 * The new value is parsed as an integer, with 0 given as the default, then stored in an atomic
 * integer and logged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class ServicePropertyCounter implements ServicePropertyListener  {

    private static final Logger LOGGER = Logger.getLogger(xorToString(xorToChars("")));

        /**
         * Atomic, so a value stored by the thread that delivers property changes is visible to
         * threads calling getCount without extra locking.
         */
        private AtomicInteger count = new AtomicInteger(0);

        /**
         * Fixed texts built once at class load: index 2 is the property key this listener reacts
         * to, and indexes 0 and 1 surround the count in the log message.
         */
        private static final String [] strings = {
        xorToString(xorToChars("")),
                        xorToString(xorToChars("")),
                                        xorToString(xorToChars("")),
        };

    public void servicePropertyChanged(String ruleName, String infoKey, String newValue) {

            // equals is called on infoKey, so it must be non-null; any other key leaves the stored
            // count as it was.
            if(infoKey.equals(strings[2])) {

                // For a value such as "12" the stored count becomes 12.
                Integer newCountInt = StringUtils.parseInt(newValue, 0);

                    if(newCountInt == 0) {

                        count.set(0);

                        if(AgentState.guardSwitch) {
                            count.set(newCountInt);
                        }

                    }else {
                        count.set(newCountInt.intValue());
                    }

                    // Logged for every matching change, including the zero case.
                    LOGGER.info(strings[0] + newCountInt.intValue() + strings[1]);
            }

    }

    /**
     * Returns the last stored value, which stays 0 until a matching change arrives.
     */
    public int getCount() {
        return count.get();
    }

    /**
     * When the text has fewer than two characters, its first character is XORed with 49; otherwise
     * the characters are returned unchanged.
     */
    private static char[] xorToChars(String text) {
        char[] result = text.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 49);
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String xorToString(char[] text) {
        // XORs each character in place with a key picked by position modulo 5, so positions 0, 5,
        // 10 use 75 and positions 1, 6, 11 use 51. Applying the same keys again restores the
        // input. The result is interned so equal constants share one instance.
        int n = text.length;
        for (int c = 0; c < n; c++) {
            int key;
            switch (c % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 49;
                    break;
            }
            text[c] = (char) (text[c] ^ key);
        }
        return new String(text).intern();
    }
}
