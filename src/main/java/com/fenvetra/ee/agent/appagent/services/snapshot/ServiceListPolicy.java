package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.util.string.StringUtils;

/**
 * Snapshots every transaction while the switch that its agent property sets is on
 * (SnapshotManager5 registers it for that property).
 */
public class ServiceListPolicy implements SnapshotPolicyProvider, ServicePropertyListener
{
    private volatile boolean enabled;

    public ServiceListPolicy(boolean enabled)
    {
        this.enabled = enabled;
    }

    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.ON_DEMAND;
    }

    public void setConfigurations(BTConfigurations configurations)
    {
    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long btId)
    {
        if (enabled)
        {
            return new SnapshotConfig2(true, DecisionReasons.alwaysOn());
        }
        return SnapshotConfig2.NONE;
    }

    public void servicePropertyChanged(String serviceName, String propertyName, String propertyValue)
    {
        enabled = StringUtils.parseBoolean(propertyValue, false);
    }
}
