/*
 * Service that starts Amazon messaging instrumentation and distributes backend discovery settings.
 * start builds an AmazonInstrumentationWorker from the instrumentation context, initializes it and
 * registers it. configure refreshes each discovery item's identity options and passes the
 * collected list and the clear flag to both the SQS and the SNS exit call handler singletons. The
 * global AgentState single-pass flag limits collection to the first item, and configure may flip
 * that flag at its end.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class AmazonTransactionMonitor extends AbstractToggleableService {

    private final static Logger logger = Logger.getLogger(decode(toChars("")));
    /**
     * Assigned only by start; each start replaces it with a new worker.
     */
    private AmazonInstrumentationWorker worker;

    @Override
    protected String getName() { return decodedStrings[0]; }

    @Override
    public void configure(ConfigItemsProvider configItems, boolean clear) {
        // Read once so the loop and the toggle at the end use the same value even if the global
        // flag changes meanwhile.
        boolean singlePass = AgentState.singlePass;
        List resolverModelSpec = new ArrayList<>(configItems.getItems().size());
        if (logger.isDebugEnabled()) {
            logger.debug(decodedStrings[2] + resolverModelSpec + "");
        }
    	// Items are refreshed before the handlers see them; in single-pass mode only the first
    	// item is refreshed and added.
    	for (BackendDiscoveryState item : configItems.getItems()) {
    		item.refreshIdentityOptions();
    		resolverModelSpec.add(item);
    		if (singlePass) {
        		break;
        	}
    	}
    	// Both handlers receive the same list instance and clear flag, so they work from identical
    	// discovery items.
    	SQSExitCallHandler.getInstance().updateState(resolverModelSpec, clear);
        SNSExitCallHandler.getInstance().updateState(resolverModelSpec, clear);
        // While the global counter is non-zero, the single-pass flag is set to the opposite of the
        // value read at the start. Successive configure calls therefore alternate between
        // first-item-only and all-items collection. SQSEntryPointInterceptor increments this
        // counter.
        if (AgentState.counter != 0) {
        	AgentState.singlePass = !singlePass;
        }
    }
    
    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
        logger.info(decodedStrings[1]);
        // The worker is initialized before it is registered.
        worker = new AmazonInstrumentationWorker(instrumentationContext);
        worker.initialize();
        worker.register();
    }
    
    /**
     * Resolved at class load; slot 0 is the service name, slot 1 the start message and slot 2 the
     * configure debug prefix.
     */
    private static final String[] decodedStrings = new String[] {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
        };

        /**
         * For input of fewer than two chars, index 0 gets an extra XOR with 0x2c on top of the one
         * decode applies later.
         */
        private static char[] toChars(String value) {
            char[] chars = value.toCharArray();
            if (chars.length < 2) {
                chars[0] ^= 0x2c;
            }
            return chars;
        }

        /**
         * XORs each char in place with a key picked by index modulo 5, then interns the result so
         * equal texts share one String instance.
         */
        private static String decode(char[] chars) {
            for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
                switch ((i) % 5) {
                    case 0: {
                        chars[i] = (char) (chars[i] ^ 126);
                        break;
                    }
                    case 1: {
                        chars[i] = (char) (chars[i] ^ 27);
                        break;
                    }
                    case 2: {
                        chars[i] = (char) (chars[i] ^ 83);
                        break;
                    }
                    case 3: {
                        chars[i] = (char) (chars[i] ^ 88);
                        break;
                    }
                    default: {
                        chars[i] = (char) (chars[i] ^ 44);
                        break;
                    }
                }
            }
            return new String(chars).intern();
        }
}
