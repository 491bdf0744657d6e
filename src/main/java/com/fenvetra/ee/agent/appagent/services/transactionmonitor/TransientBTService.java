/*
 * Declares a transient business transaction service: three getters return the discovery, snapshot
 * and URL configs, and three sinks take a sample made of node, type and long value, a snapshot,
 * and one URL data item.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshot;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshotConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTURLConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTURLDataItem;

public interface TransientBTService
{
    TransientBTDiscoveryConfig getDiscoveryConfig();

    void recordSample(String node, String type, long value);

    TransientBTSnapshotConfig getSnapshotConfig();
    
    void saveSnapshot(TransientBTSnapshot snapshot);
    
    TransientBTURLConfig getUrlConfig();
    
    void addUrlData(TransientBTURLDataItem urlData);
}
