package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentKernel;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public class AgentState {
    private AgentState() {}

    public static TransactionExitPointType currentExitPointType() {
        return AgentKernel.getInstance().getCurrentExitPointType();
    }


   public static boolean isDatabaseExitPoint(TransactionExitPointType exitPointType) {
        return (boolean) ((boolean) (TransactionExitPointType.JDBC == exitPointType
               || (boolean) (TransactionExitPointType.ADODOTNET == exitPointType
               || (boolean) (TransactionExitPointType.DB == exitPointType))));
    }

}
