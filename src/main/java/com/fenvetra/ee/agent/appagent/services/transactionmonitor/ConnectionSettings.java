/*
 * Gives static access to connection parameter names and to backend discovery defaults.
 * getConnectionParamNames builds a new three-element array each call, holding the RMI host, port
 * and URL names, each passed through ExitPointNames.nullSafeToString with the same constant as
 * both arguments. getBackendDiscoveryConfigs forwards directly to BackendDiscoveryDefaults.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.RMIExitCallConstants;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.runtime.util.ExitPointNames;

public class ConnectionSettings {
    static String[] getConnectionParamNames() {
        return new String[]{ExitPointNames.nullSafeToString(RMIExitCallConstants.HOST, RMIExitCallConstants.HOST), ExitPointNames.nullSafeToString(RMIExitCallConstants.PORT, RMIExitCallConstants.PORT), ExitPointNames.nullSafeToString(RMIExitCallConstants.URL, RMIExitCallConstants.URL)};
    }

    public static BackendDiscoveryConfig[] getBackendDiscoveryConfigs() {
        return BackendDiscoveryDefaults.getBackendDiscoveryConfigs();
    }
}
