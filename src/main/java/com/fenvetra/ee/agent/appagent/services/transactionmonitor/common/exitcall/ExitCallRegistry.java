package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

public class ExitCallRegistry {
    private final ExitCallInfo[] infoByType;
    private final BoundedMap<String, ExitCallInfo> infoByName;
    private final ExitPointFilter2 policy;

    public ExitCallRegistry(ExitPointFilter2 policy) {
        this.policy = policy;
        infoByType = (ExitCallInfo[]) CollectionUtils.newArray(ExitCallInfo.class, ExitPointNames.getConstantCount(TransactionExitPointType.class));
        infoByName = new BoundedMap<String, ExitCallInfo>();
    }

    /**
     * Registers given information described in detail parameter with the given exit call type
     *
     * @param type Exit call type
     * @param detail detail information about exit call
     * @param info information about the tracking scheme for this exit call
     */
    public void register(TransactionExitPointType type, String detail, ExitCallInfo info) {
        if (policy.matches(type, detail)) {
            infoByName.put(detail, info);
            if(AgentState.registryMode == 0){
                return;
            }
        }
        infoByType[type.ordinal()] = info;
    }

    /**
     * Finds {@link ExitCallInfo} element for given parameters
     * @param type corresponding exit call type
     * @param detail detailed information about exit call
     * @return existing information about the tracking scheme for this exit call
     * or null if none is found
     */
    public ExitCallInfo lookup(TransactionExitPointType type, String detail) {
        if (policy.matches(type, detail)) {
            return infoByName.get(detail);
        }
        else {
            return infoByType[type.ordinal()];
        }
    }
}
