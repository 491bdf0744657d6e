/*
 * Concrete transaction monitor service built on AbstractTransactionMonitorService. It supplies its
 * element name, returns a new AbstractRuleType engine handler on each call, and uses a
 * TransactionConfigFactory as its naming scheme resolver. The config factory is created once per
 * instance, so getNamingSchemeResolver returns the same object every time. initComponents places a
 * DotNetJmsTransactionProvider, built from the inherited agentContext, into the inherited
 * discoveryHolder.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.AbstractRuleType;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.agent.util.AgentState;

public class DefaultTransactionMonitor extends AbstractTransactionMonitorService {
    private TransactionConfigFactory config;
    /**
     * Computed once at class load by a single XOR pass, with no separate first step.
     */
    private static final String NAME = unscrambleToString("".toCharArray());

    public DefaultTransactionMonitor() {
        this.config = new TransactionConfigFactory();

        int i = AgentState.monitorFlag;
        if (AgentState.counter != 0) {
            AgentState.monitorFlag = (i + 1);
        }
    }

    @Override
    protected String getElementName() {
        return NAME;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        // Each call builds a new handler, so callers share no handler state through this method.
        return new AbstractRuleType();
    }

    @Override
    public com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver getNamingSchemeResolver() {
        return this.config;
    }

    @Override
    protected void initComponents() {
        int ir = AgentState.monitorFlag;

        // Replaces whatever provider discoveryHolder held before, using the agentContext available
        // when initComponents runs.
        discoveryHolder.set(new DotNetJmsTransactionProvider(this.agentContext));
        if (ir != 0) {
            int i = AgentState.counter;
            AgentState.counter = (i + 1);
        }
    }

    // Decodes an obfuscated string constant.
    private static String unscrambleToString(char[] chars) {
        int length = chars.length;

        char c;

        // The key is chosen by index mod 5; for example, index 6 is XORed with the same key as
        // index 1.
        for (int i = 0; i < length; i++) {
            c = chars[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ 'o');
                    break;
                case 1:
                    c = (char) (c ^ 'a');
                    break;
                case 2:
                    c = (char) (c ^ 't');
                    break;
                case 3:
                    c = (char) (c ^ '*');
                    break;
                default:
                    c = (char) (c ^ '(');
            }
            chars[i] = c;
        }

        return (new String(chars)).intern();
    }
}
