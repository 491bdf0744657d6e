/*
 * Switches web-service exit-call detection: configure attaches the web-service identity defaults
 * and header list to each discovery item from the provider, then passes the same list and on/off
 * flag to this package's WebServiceExitCall and to the one in the parent package.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;

import java.util.ArrayList;
import java.util.List;

public class WebServiceToggleService extends AbstractToggleableService
{
    private static final String name = "".intern();

    @Override
    public void configure(ConfigItemsProvider provider, boolean on)
    {
        List<BackendDiscoveryState> items = new ArrayList<>(provider.getItems().size());
        for (BackendDiscoveryState item:provider.getItems())
        {
            // Mutates the provider's own item objects; the new list holds references to them, not
            // copies.
            item.bindIdentityOptions(BackendDiscoveryDefaults.WEB_SERVICE_IDENTITY, ExitCallConfigs.webServiceHeaders);
            items.add(item);
        }

        WebServiceExitCall.configure(items, on);
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.WebServiceExitCall.configure(items, on);
    }

    @Override
    protected String getName()
    {
        return name;
    }
}
