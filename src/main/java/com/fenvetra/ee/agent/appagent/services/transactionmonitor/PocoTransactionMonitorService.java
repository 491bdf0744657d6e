/*
 * Supplies a transaction monitor service variant to the abstract base. It provides a fixed element
 * name decoded once at class load, a new MatchRuleFactoryBase on each getEngineHandler call, and
 * the single ConfigLookup instance as the naming-scheme resolver. When the base calls
 * initComponents, it stores a PocoTransactionDefinition built from the agent context in the
 * discovery holder. The constructor and initComponents also read and update the shared AgentState
 * mode flag and counter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.protocol.MatchRuleFactoryBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.protocol.agent.util.AgentState;

public class PocoTransactionMonitorService extends AbstractTransactionMonitorService {

    private ConfigLookup config = new ConfigLookup();

    /**
     * Decoded once when the class loads, so getElementName returns the same interned string on
     * every call.
     */
    private static final String TYPE_NAME = xorDecode("");

    @Override
    protected String getElementName() {
        return TYPE_NAME;
    }

    public PocoTransactionMonitorService() {
        super();
        // The mode flag is flipped between 0 and 1 only while AgentState.counter is nonzero; with
        // a zero counter it keeps its value.
        boolean _f = AgentState.modeFlag != 0;
        if(AgentState.counter != 0)
            AgentState.modeFlag = _f ? 0 : 1;
    }

    @Override
    protected EngineHandler getEngineHandler() {
        return new MatchRuleFactoryBase();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return this.config;
    }


    @Override
    protected void initComponents() {
        // The flag is sampled before the definition is set, so the counter is incremented only if
        // modeFlag was nonzero on entry.
        boolean _f = AgentState.modeFlag != 0;
        this.discoveryHolder.set(new PocoTransactionDefinition(this.agentContext));
        if(_f){
            int _ctr = AgentState.counter;
            AgentState.counter = ++_ctr;
        }
    }

    /**
     * XORs each char with a key picked by its position modulo 5, so the five keys repeat every
     * five chars, then interns the result.
     */
    private static String xorDecode(String source) {
        char[] chars = source.toCharArray();
        for (int i = 0, n = chars.length; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }


}
