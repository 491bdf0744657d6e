/*
 * Transaction monitor service that supplies a ConfigParserFactory as its naming scheme resolver, a
 * new DefaultEngineHandler on each request, and a WebServiceTransactionDetector built from the
 * agent context as its discovery component. The constructor and initComponents also adjust shared
 * counters in AgentState.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.DefaultEngineHandler;
import com.fenvetra.protocol.EngineHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceTransactionDetector;
import com.fenvetra.protocol.agent.util.AgentState;

public class TransactionMonitorAgent extends AbstractTransactionMonitorService
{
    /**
     * Created once per agent and returned by every call to getNamingSchemeResolver.
     */
    private ConfigParserFactory config = new ConfigParserFactory();

    private static final String name;
    static
    {
        String s = "";
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ ("<\f~pP"
                .toCharArray()[i % 5]));
        name = (new String(chars)).intern();
    }

    public TransactionMonitorAgent()
    {
        // When AgentState.stateCounter is non-zero, stateFlag is inverted: a non-zero flag becomes
        // 0, and zero becomes 1.
        boolean flag = AgentState.stateFlag != 0;
        if (AgentState.stateCounter != 0)
        {
            AgentState.stateFlag = flag ? 0 : 1;
        }
    }

    @Override
    protected String getElementName()
    {
        return name;
    }

    @Override
    protected EngineHandler getEngineHandler()
    {
        return new DefaultEngineHandler();
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver()
    {
        return config;
    }

    @Override
    protected void initComponents()
    {
        // The flag is read before the detector is installed, so the counter increment depends on
        // the state at entry.
        boolean flag = AgentState.stateFlag != 0;
        discoveryHolder.set(new WebServiceTransactionDetector(agentContext));
        if (flag)
        {
            AgentState.stateCounter++;
        }
    }
}
