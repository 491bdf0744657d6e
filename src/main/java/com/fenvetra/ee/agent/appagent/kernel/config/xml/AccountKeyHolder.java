package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import org.apache.log4j.Logger;

/**
 * The account key under which the node reports: the one set on the channel, else the one the
 * controller returned at registration. Also keeps the node name that the controller or the
 * machine gave a node that was registered without one.
 */
class AccountKeyHolder {

    private static final Logger logger = AppAgentConfig.logger;

    private static volatile String resolvedNodeName;

    private final AppAgentConfig owner;

    private volatile String accountKey;

    AccountKeyHolder(AppAgentConfig owner) {
        this.owner = owner;
    }

    void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    String getAccountKey() {
        String key = this.accountKey;
        return key != null ? key : owner.getAccountKeyJava();
    }

    static void setResolvedNodeName(String nodeName) {
        if (logger.isDebugEnabled()) {
            logger.debug("Node name resolved at registration: " + nodeName);
        }
        resolvedNodeName = nodeName;
    }
}
