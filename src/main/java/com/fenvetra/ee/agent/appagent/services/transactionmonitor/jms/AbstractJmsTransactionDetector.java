/*
 * Specializes the shared transaction-discovery logic for JMS. Entry points and business
 * transactions are reported with the JMS type. Exit-point parsing adds at most one JMS exit point
 * to the list the superclass builds. parseExitPoints takes the superclass list first. Unless a
 * boolean property of the match point is true, it splits a second property into a list of
 * destinations and appends an exit point for the last one, named with the component id. Subclasses
 * supply the matcher and the entry-point test.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.List;

public abstract class AbstractJmsTransactionDetector extends AbstractTransactionDiscovery {

    public AbstractJmsTransactionDetector(AgentContext agentContext) {
        super(agentContext);
    }

    public AbstractJmsTransactionDetector(AgentContext agentContext, AppAgentContext appAgentContext) {
        super(agentContext, appAgentContext);
    }

    
    /**
     * Returns the superclass list unchanged when the first property parses as true. parseBoolean
     * is given false as its default, so the JMS exit point is added unless that property says
     * otherwise. For a destination list of three names, only the third becomes an exit point; the
     * first two are ignored.
     */
    @Override
    protected List<ExitPoint> parseExitPoints(PropertyMap parsedMatchPoint) {
        List<ExitPoint> exitPoints = super.parseExitPoints(parsedMatchPoint);

        if (StringUtils.parseBoolean(parsedMatchPoint.get(strings[0]), false)) {
            return exitPoints;
        }
        // the last listed destination is reported as the JMS exit point
        List<String> queues = splitList(parsedMatchPoint.get(strings[1]));
        // splitList may return null or an empty list. In either case no exit point is added, and
        // exitPoints is returned as the superclass built it.
        if (queues != null && queues.size() > 0) {
            String jmsExitPointQueue = queues.get(queues.size() - 1);
            exitPoints.add(new ExitPoint(jmsExitPointQueue, getDefaultTransactionName(), TransactionExitPointType.JMS));
        }

        return exitPoints;
    }

    /**
     * Overridable name for the JMS exit point. The default is the component id string from
     * TransactionMonitorService4, so every JMS exit point from this class shares one name unless a
     * subclass overrides this method.
     */
    protected String getDefaultTransactionName() {
        return TransactionMonitorService4.getComponentIdString();
    }

    
    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.JMS;
    }

    
    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.JMS;
    }

    /**
     * Property keys read by parseExitPoints. Index 0 is the boolean that suppresses the JMS exit
     * point and index 1 is the destination list. Both are built once, at class load, by
     * decryptString.
     */
    private static final String[] strings = { /*0*/decryptString("".toCharArray()), /*1*/decryptString("".toCharArray()) };

    /**
     * Rewrites the given array in place, combining each character by XOR with a key chosen by its
     * position modulo 5. It returns the interned result, so equal keys share one String instance.
     */
    private static String decryptString(char ac[]) {
        byte byte0 = 5;
        for (int i = 0; i < ac.length; i++) {
            int j = 80;
            byte byte1 = (byte) (i % byte0);

            switch (byte1) {
            case 0:
                j = 105;
                break;
            case 1:
                j = 62;
                break;
            case 2:
                j = 89;
                break;
            case 3:
                j = 89;
                break;
            }
            ac[i] = (char) (ac[i] ^ j);
        }

        return (new String(ac)).intern();
    }
}
