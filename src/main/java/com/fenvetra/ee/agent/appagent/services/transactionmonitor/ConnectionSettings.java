package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.RMIExitCallConstants;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.runtime.util.PropertyResolver;

public class ConnectionSettings {
    static String[] getConnectionParamNames() {
        return new String[]{PropertyResolver.resolve(RMIExitCallConstants.HOST, RMIExitCallConstants.HOST), PropertyResolver.resolve(RMIExitCallConstants.PORT, RMIExitCallConstants.PORT), PropertyResolver.resolve(RMIExitCallConstants.URL, RMIExitCallConstants.URL)};
    }

    public static BackendDiscoveryConfig[] getBackendDiscoveryConfigs() {
        return BackendDiscoveryDefaults.getBackendDiscoveryConfigs();
    }
}
