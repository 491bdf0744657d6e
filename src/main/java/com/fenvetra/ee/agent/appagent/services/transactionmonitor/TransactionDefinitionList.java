/*
 * Exposes a list of BackendDiscoveryState items as a config items provider.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.List;

public class TransactionDefinitionList implements
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider {

    private final List<BackendDiscoveryState> items;

    TransactionDefinitionList(List<BackendDiscoveryState> items) {
        // Stores the caller's list itself, so getItems returns that same list and changes on
        // either side are shared.
        this.items = items;
    }

    public List<BackendDiscoveryState> getItems() {
        return items;
    }
}
