/*
 * Applies configuration property changes for one service to a TransactionMonitorManager: one
 * property toggles the enabled state and another carries entry-point rules. Callbacks arrive only
 * after registerListener has registered this object for the service in KEYS[5] and the properties
 * in KEYS[4] and KEYS[2]. The rules value is split into a flat list that is read as consecutive
 * pairs, and the pairs are passed to loadRules as a two-column array.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

class MonitorActivator implements ServicePropertyListener {
    private static final Logger LOGGER = Logger.getLogger(unscrambleToString(scrambleToChars("")));

    /**
     * Used by index below: 5 is the service name, 4 the enable property, 2 the rules property, and
     * 0, 1 and 3 are joined into the warning text.
     */
    private static final String[] KEYS = {
            unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")),
        unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")), unscrambleToString(scrambleToChars("")),
            unscrambleToString(scrambleToChars("")) };

    private final TransactionMonitorManager settings;

    MonitorActivator(TransactionMonitorManager settings) {
        this.settings = settings;
    }

    void registerListener() {
        JavaAgent.getInstance().getKernel().getConfigManager().registerConfigPropertyChangeListener(KEYS[5], new String[] { KEYS[4], KEYS[2] }, this);
    }

    public void servicePropertyChanged(String serviceName, String propertyName, String propertyValue) {
        int k = AgentState.propertyFlag;

        if (serviceName.equals(KEYS[5])) {
            if (propertyName.equals(KEYS[4])) {
                // The manager's current state is passed as the default for parseBoolean.
                boolean enable = StringUtils.parseBoolean(propertyValue, this.settings.isEnabled());

                this.settings.setEnabled(enable);
                if (k == 0) {
                    return;
                }
            }
            if (propertyName.equals(KEYS[2])) {
                String rulesProp = propertyValue;

                List<String[]> rules = new ArrayList();
                // split treats its argument as a regular expression, and the resulting pieces are
                // consumed two at a time.
                String[] tmprules = rulesProp.split(new String(""));

                int i = 0;

                // With four pieces p0 to p3, this adds the pairs (p0,p1) and (p2,p3) and ends with
                // i at 4.
                for (; i < tmprules.length - 1; i += 2) {
                    rules.add(new String[] { tmprules[i], tmprules[(i + 1)] });
                    if (k != 0) {
                        break;
                    }
                }

                // An odd number of entries leaves the last one without a partner.
                if (i == tmprules.length - 1) {
                    // With five pieces, the loop ends with i at 4, the last index, so that piece
                    // is named in the warning and dropped from the rules.
                    LOGGER.warn(KEYS[1] + tmprules[i] + KEYS[0] + KEYS[2] + KEYS[3]);
                }

                // toArray fills the presized array, and loadRules receives every complete pair,
                // possibly none.
                String[][] entryPoints = new String[rules.size()][];
                entryPoints = (String[][])rules.toArray(entryPoints);
                this.settings.loadRules(entryPoints);
            }
        }
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] scrambleToChars(String s) {
        char[] chars = s.toCharArray();
        // Changes only a one-character input, by XOR with a fixed key.
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ '\021');
        }
        return chars;
    }

    // Decodes an obfuscated string constant (second step).
    private static String unscrambleToString(char[] chars) {
        int length = chars.length;

        char c;

        // The key is chosen by index mod 5, so index 8 uses the same key as index 3.
        for (int i = 0; i < length; i++) {
            c = chars[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 0x3);
                    break;
                case 1:
                    c = (char) (c ^ 'o');
                    break;
                case 2:
                    c = (char) (c ^ '{');
                    break;
                case 3:
                    c = (char) (c ^ '!');
                    break;
                default:
                    c = (char) (c ^ '\021');
            }
            chars[i] = c;
        }

        return (new String(chars)).intern();
    }
}
