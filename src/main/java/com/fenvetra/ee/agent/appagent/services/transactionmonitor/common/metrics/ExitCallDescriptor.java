/*
 * Holds what is known about one named exit call: the name, the identifying properties and exit
 * point type taken from an ExitCallInfo, and a counter that starts at zero. It turns these into
 * one line of text for logging. The owning cache is stored but not read in this class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;

import java.util.Map;

class ExitCallDescriptor
{
    String name;
    BoundedCounter counter;
    Map<String, String> identifyingProperties;
    private TransactionExitPointType exitPointType;
    final TransactionMetricsCache owner;
    /**
     * Four labels built once at class load; toString puts one label in front of each field, in
     * array order.
     */
    private static final String[] TEXT;

    static
    {
        TEXT = new String[] {
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }

    public ExitCallDescriptor(TransactionMetricsCache owner, String exitCallName, ExitCallInfo exitCallInfo)
    {
        this.owner = owner;
        this.name = exitCallName;
        // Stores the map that getIdentifyingProperties returns; it is not copied here.
        identifyingProperties = exitCallInfo.getIdentifyingProperties();
        exitPointType = exitCallInfo.getExitPointType();
        // Starts at zero; nothing in this class changes it, so other code in the package is
        // expected to update it.
        counter = new AtomicCounter(0);
    }

    @Override
    public String toString()
    {
        // Puts the four labels between the fields, adds a single quote after the name and ends
        // with a closing brace, and uses the counter's own toString.
        return TEXT[0] +
                name + '\'' +
                TEXT[1] + counter +
                TEXT[2] + identifyingProperties +
                TEXT[3] + exitPointType +
                '}';
    }

    // Decodes an obfuscated string literal
    private static String decode(String encoded)
    {
        final int[] key = new int[]{103, 8, 103, 71, 62};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key[i % key.length];
        }
        return new String(chars).intern();
    }
}
