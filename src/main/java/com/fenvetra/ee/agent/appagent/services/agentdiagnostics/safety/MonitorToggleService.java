/*
 * Switches the transaction monitor on and off when this service is activated or deactivated. The
 * constructor passes fixed service and display names to ConfigBoundService. That class derives a
 * property name from the display name and registers this object for changes to it. A change sets
 * the inherited enabled flag, and the two hooks forward true or false to
 * TransactionMonitor.setEnabled.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

public class MonitorToggleService extends ConfigBoundService {

    private static final Logger logger = Logger.getLogger(xorDecodeString(xorDecodeChars("")));

    private static final String serviceName = xorDecodeString(xorDecodeChars(""));
    private static final String serviceDisplayName = xorDecodeString(xorDecodeChars(""));
    private final TransactionMonitor transactionMonitor;

    public MonitorToggleService(TransactionMonitor transactionMonitor, Scheduler scheduler,
        CommonServices commonServices, IConfigManager agentConfigManager) {
        // Both name fields are static, so they are set before this super call runs; the display
        // name feeds the property name built in the superclass constructor.
        super(commonServices, scheduler, agentConfigManager,
            serviceName, serviceDisplayName);
        this.transactionMonitor = transactionMonitor;
    }

    /**
     * Neither hook uses the actions collection.
     */
    protected void onActivated(BoundedCollection actions) {
        transactionMonitor.setEnabled(true);
    }

    protected void onDeactivated(BoundedCollection actions) {
        transactionMonitor.setEnabled(false);
    }

    protected Logger getLogger() {
        return logger;
    }

    // Decodes an obfuscated string constant with a rotating five-character key.
    private static String xorDecodeString(char[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            arr[i] ^= (i % 5 == 0 ? '\u0012' : i % 5 == 1 ? 'J' : i % 5 == 2 ? 'U' : i % 5 == 3 ? 'u' : '\u0018');
        }
        return new String(arr).intern();
    }

    /**
     * Turns the literal into a char array for xorDecodeString, first altering the single char of a
     * one-character literal.
     */
    private static char[] xorDecodeChars(String str) {
        char[] arr = str.toCharArray();
        if (arr.length < 2) {
            arr[0] ^= '\u0018';
        }
        return arr;
    }
}
