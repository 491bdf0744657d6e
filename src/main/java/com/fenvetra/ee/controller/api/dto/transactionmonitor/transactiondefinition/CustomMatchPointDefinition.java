package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class CustomMatchPointDefinition {

    private String businessTransactionName;

    private TransactionEntryPointType entryPointType;

    private long id;

    private IMatchPointRule matchPointRule;

    private String name;

    private boolean localToAgent;

    private AgentType agentType;

    public CustomMatchPointDefinition() {
    }

    public CustomMatchPointDefinition(String name) {
        this.name = name;
    }

    public CustomMatchPointDefinition(String name, IMatchPointRule matchPointRule) {
        this.name = name;
        this.matchPointRule = matchPointRule;
    }

    public String getBusinessTransactionName() {
        return businessTransactionName;
    }

    public void setBusinessTransactionName(String businessTransactionName) {
        this.businessTransactionName = businessTransactionName;
    }

    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    public void setEntryPointType(TransactionEntryPointType entryPointType) {
        this.entryPointType = entryPointType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public IMatchPointRule getMatchPointRule() {
        return matchPointRule;
    }

    public void setMatchPointRule(IMatchPointRule matchPointRule) {
        this.matchPointRule = matchPointRule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLocalToAgent() {
        return localToAgent;
    }

    /**
     * Marks the definition as made by the agent itself rather than received from the controller.
     */
    public void setLocalToAgent() {
        this.localToAgent = true;
    }

    public void setAgentType(AgentType agentType) {
        this.agentType = agentType;
    }
}
