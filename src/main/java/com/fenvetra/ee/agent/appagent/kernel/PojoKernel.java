/*
 * A minimal kernel that overrides only the BCI engine, the transaction types, thread creation and
 * the agent name of AppAgentKernel2, and keeps every other behaviour of that class. Unlike
 * AppAgentKernel, it registers no handlers of its own. Its agent name is built once by a static
 * initializer that XORs each character of a literal with a key picked by its position modulo 5.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentThreadFactory;
import com.fenvetra.protocol.agent.util.BasicBciEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciEngine;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class PojoKernel extends AppAgentKernel2 {

    @Override
    public BciEngine createBciEngine(String hardkey, String licenseKey) {
        // Both key arguments are ignored, and each call returns a new BasicBciEngine.
        return new BasicBciEngine();
    }

    @Override
    public BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.POJO;
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.POJO;
    }


    @Override
    public Thread createAgentThread(AgentThreadFactory agentThreadFactory) {
        return agentThreadFactory.createThread();
    }

    private static final String agentName;
    static {
        // The key cycle here differs from the one in AppAgentKernel, and the result is interned
        // before it is stored.
        char[] chars = "".toCharArray();
        char ch;
        int key;
        for (int index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 22;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        String text = new String(chars).intern();
        agentName = text;
    }

    @Override
    public String getAgentName() {
        return agentName;
    }
}
