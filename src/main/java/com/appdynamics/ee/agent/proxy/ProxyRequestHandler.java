package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

/**
 * What a node does with the native agent's messages: answers config and BT info requests and takes
 * the async messages (BT details, backend re-resolution, process snapshots, app exceptions, instance
 * tracking data, custom metrics).
 */
public interface ProxyRequestHandler {
    byte[] getConfig(PHPAgentProtobufs.ConfigRequest configRequest);

    PHPAgentProtobufs.BTInfoResponse processBTInfoRequest(PHPAgentProtobufs.BTInfoRequest request);

    void processBTDetails(PHPAgentProtobufs.BTDetails details);

    void processSelfBackendReResolution(PHPAgentProtobufs.SelfReResolution reResolution);

    void processProcSnapshot(PHPAgentProtobufs.ProcessSnapshot snapshot);

    void processAppException(PHPAgentProtobufs.ExceptionInfo exceptionInfo);

    void processInstanceTrackingData(PHPAgentProtobufs.InstanceTrackingInfo instanceInfo);

    void processCustomMetric(PHPAgentProtobufs.CustomMetric metric);
}
