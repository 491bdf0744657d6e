/*
 * Supplies the element name, engine handler, naming scheme resolver and discovery component for
 * the transaction monitor built on AbstractTransactionMonitorService. The element name is decoded
 * once in a static block by XOR with a five-value mask. The config parser field does double duty
 * as the naming scheme resolver, and initComponents installs a WCF transaction handler built from
 * the agent context.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.WcfMatchRuleType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class TransactionMonitorAgentService extends AbstractTransactionMonitorService {
    /**
     * The same parser instance is returned by getNamingSchemeResolver on every call.
     */
    private TransactionConfigParser serviceConfig = new TransactionConfigParser();

    private static final String serviceName;

    static {
        char[] obfuscationMask = {85, 27, 18, 51, 73};
        char serviceNameChars[] = "".toCharArray();
        for (int indx = 0, serviceNameCharsLength = serviceNameChars.length; indx < serviceNameCharsLength; indx++) {
            // Each char is XORed with the mask entry at its index mod 5, so the mask repeats every
            // five chars.
            serviceNameChars[indx] ^= obfuscationMask[indx % obfuscationMask.length];
        }
        serviceName = new String(serviceNameChars).intern();
    }

    public TransactionMonitorAgentService() {

    }

    @Override
    protected String getElementName() {
        return serviceName;
    }


    @Override
    protected EngineHandler getEngineHandler() {
        // A new WcfMatchRuleType is built on each call rather than shared.
        return new WcfMatchRuleType();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return this.serviceConfig;
    }

    @Override
    protected void initComponents() {
        // The handler is built from agentContext as it stands when this runs and replaces whatever
        // discoveryHolder held.
        discoveryHolder.set(new WcfTransactionHandler(this.agentContext));
    }
}
