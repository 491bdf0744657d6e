/*
 * Orders BackendDiscoveryState objects by ascending priority, using the difference of the two
 * priorities.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.Comparator;

public class EntryOrderComparator implements Comparator<BackendDiscoveryState> {
    public int compare(BackendDiscoveryState discoList, BackendDiscoveryState discoList2) {
        // For example, priorities 2 and 5 give -3, so the state with priority 2 sorts first.
        return discoList.getPriority() - discoList2.getPriority();
    }
}
