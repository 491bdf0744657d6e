/*
 * Gives transaction-monitor services a shared base whose lifecycle hooks do nothing and whose only
 * state is an on/off flag. setEnabled writes the flag and logs the change together with the
 * subclass's getName, and isRunning reads the same flag back.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import org.apache.log4j.Logger;

public abstract class AbstractToggleableService implements TransactionMonitorService8 {
    private static final Logger logger = Logger.getLogger(xorDecode(toXorChars("")));

    /**
     * Volatile so that a value written by setEnabled on one thread is seen by isRunning on any
     * other; a new service starts enabled.
     */
    private volatile boolean enabled = true;

    /**
     * init, configure, start and execute are empty here, so a subclass overrides only the phases
     * it needs.
     */
    @Override
    public void init(ConfigData configData, IConfigManager configManager) {
    }

    @Override
    public void configure(ConfigItemsProvider configItems, boolean centralPush) {
    }

    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
    }

    @Override
    public void execute() {
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The log line is built from two fixed strings around getName and the new value, so the
        // subclass's getName is called on every toggle.
        logger.info(strings[0] + this.getName() + strings[1] + this.enabled);
    }

    @Override
    public boolean isRunning() {
        return this.enabled;
    }

    /**
     * Used only to label the enable/disable log message.
     */
    protected abstract String getName();

    private static char[] toXorChars(String toCipher) {
    	char[] ca = toCipher.toCharArray();
        // Only arrays shorter than two chars are changed here: the first char is XORed with 64, on
        // top of the key xorDecode later applies at that index.
        if (ca.length < 2) {
            ca[0] ^= 64;
        }
        return ca;
    }

    // Decodes a string obfuscated with a repeating five-character XOR key.
    private static String xorDecode(char[] ciphertext) {
        int len = ciphertext.length;
        for (int i = 0; i < len; ++i) {
            int key;
            // The key cycles with the position, so index 0 uses 69, index 4 uses 64, and index 5
            // starts the cycle again at 69.
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 64;
                    break;
            }
            // The array passed in is changed in place and then wrapped, so callers must not reuse
            // it.
            ciphertext[i] = (char)(ciphertext[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(ciphertext).intern();
    }

    /**
     * Static fields initialise in textual order, so logger already exists when this array is
     * built, and setEnabled reads indexes 0 and 1.
     */
    private static final String[] strings = new String[]{xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),};

}
