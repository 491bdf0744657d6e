package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletEntryPointDetector;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

/**
 * Discovers the transactions of ASP.NET requests: they are HTTP requests matched by the servlet
 * match rules, under the ASP_DOTNET entry point type.
 */
public class AspDotNetTransactionDetector extends ServletEntryPointDetector {

    public AspDotNetTransactionDetector(AgentContext agentContext) {
        super(agentContext);
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.ASP_DOTNET;
    }
}
