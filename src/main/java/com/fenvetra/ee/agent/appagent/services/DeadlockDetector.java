/*
 * Supplies the list of deadlocked thread ids to the inherited monitoring machinery, which receives
 * the common services, scheduler, configuration channel and a frame collection context bound to
 * this class's logger. After the super call, the constructor applies the configuration that the
 * superclass holds.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractDeadlockMonitor;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

public class DeadlockDetector extends AbstractDeadlockMonitor {
    private final static Logger logger = Logger.getLogger(decode(""));

    public DeadlockDetector(CommonServices commonServices, IConfigurationChannel configurationChannel, Scheduler scheduler) {
        // The static logger is already set when the class loads, so it can be handed to the
        // superclass before this instance exists.
        super(commonServices, scheduler, configurationChannel, new FrameCollectionContext(logger));
        applyConfig(config);
    }

    @Override
    protected long[] findDeadlockedThreadIds() {
        // The platform bean counts both object-monitor and ownable-synchronizer deadlocks, and
        // returns null rather than an empty array when no thread is deadlocked.
        return threadMXBean.findDeadlockedThreads();
    }

    // The logger name is stored XOR-encoded and decoded at class load.
    private static String decode(String s) {
        // Each character is XORed with one of five keys, chosen by its index mod 5; XOR undoes
        // itself, so the same key sequence both encodes and decodes, and intern returns the
        // canonical String instance.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 29;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
