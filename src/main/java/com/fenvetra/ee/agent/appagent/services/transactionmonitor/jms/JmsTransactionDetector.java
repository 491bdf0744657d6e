/*
 * Concrete JMS detector. It supplies a JmsMessageMatcher as the match-point evaluator and decides
 * whether an incoming message is an entry point. isEntryPointMatched reads one string property
 * from the message. When the property is present, it hands the value to
 * handleTransactionProperties from the superclass chain, which gives the answer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import org.apache.log4j.Logger;

public class JmsTransactionDetector extends AbstractJmsTransactionDetector {
    private static final Logger logger;
    /**
     * A single matcher per detector instance, created with the object and returned by every call
     * to getMatchPointEvaluator.
     */
    private MatchPointMatcher matcher = new JmsMessageMatcher();

    /**
     * Index 0 and 2 are debug messages. Index 1 is the name of the property read from each
     * message.
     */
    private static final String[] strings = { decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")), decryptString(toDecodeBuffer("")) };

    static {
        logger = Logger.getLogger(decryptString(toDecodeBuffer("")));
    };

    public JmsTransactionDetector(AgentContext agentContext) {
        super(agentContext);
    }

    public JmsTransactionDetector(AgentContext agentContext, AppAgentContext appAgentContext) {
        super(agentContext, appAgentContext);
    }

    @Override
    protected MatchPointMatcher getMatchPointEvaluator() {
        return matcher;
    }

    /**
     * The cast requires every tagged object passed here to be a JmsMessageAdapter; any other type
     * throws ClassCastException.
     */
    @Override
    protected boolean isEntryPointMatched(EnabledFlag taggedPOJO) {
        JmsMessageAdapter jmsM = (JmsMessageAdapter) taggedPOJO;

        if (logger.isDebugEnabled())
            logger.debug(strings[0]);

        String messageId = jmsM.getStringProperty(strings[1]);
        if (logger.isDebugEnabled())
            logger.debug(strings[2] + messageId);

        // When the property is absent, the result is false and the superclass is never consulted.
        if (messageId != null) {
            return handleTransactionProperties(messageId);
        }
        return false;
    }

    private static char[] toDecodeBuffer(String str) {
        char ac[] = str.toCharArray();
        if (ac.length < 2)
            ac[0] = (char) (ac[0] ^ 96);
        return ac;
    }

    /**
     * Combines each character by XOR with a key chosen by its position modulo 5, rewriting the
     * array in place, and returns the interned string that the static fields hold.
     */
    private static String decryptString(char ac[]) {
        byte byte0 = 5;
        for (int i = 0; i < ac.length; i++) {
            int j = 96;
            byte byte1 = (byte) (i % byte0);

            switch (byte1) {
            case 0:
                j = 84;
                break;
            case 1:
                j = 111;
                break;
            case 2:
                j = 101;
                break;
            case 3:
                j = 7;
                break;
            }
            ac[i] = (char) (ac[i] ^ j);
        }

        return (new String(ac)).intern();
    }
}
