package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

// Ordinal lookup tables used when SnapshotConverter switches over the call element and bound parameter types.
class FrameworkTypeMaps {
    static final int[] callElementTypeMap = new int[PHPAgentProtobufs.CallElement.Type.values().length];
    static final int[] boundParameterTypeMap = new int[PHPAgentProtobufs.BoundParameters.Type.values().length];

    static {
        PHPAgentProtobufs.CallElement.Type[] types = {
                PHPAgentProtobufs.CallElement.Type.PHP_INTERNAL, PHPAgentProtobufs.CallElement.Type.POPO,
                PHPAgentProtobufs.CallElement.Type.SYMFONY, PHPAgentProtobufs.CallElement.Type.DRUPAL,
                PHPAgentProtobufs.CallElement.Type.ZEND, PHPAgentProtobufs.CallElement.Type.CAKEPHP,
                PHPAgentProtobufs.CallElement.Type.PHP_HTTP, PHPAgentProtobufs.CallElement.Type.WORDPRESS,
                PHPAgentProtobufs.CallElement.Type.CODEIGNITER, PHPAgentProtobufs.CallElement.Type.FUELPHP,
                PHPAgentProtobufs.CallElement.Type.JS, PHPAgentProtobufs.CallElement.Type.PY };
        for (int i = 0; i < types.length; i++) {
            callElementTypeMap[types[i].ordinal()] = i + 1;
        }
        boundParameterTypeMap[PHPAgentProtobufs.BoundParameters.Type.SUBSTITUTED.ordinal()] = 1;
        boundParameterTypeMap[PHPAgentProtobufs.BoundParameters.Type.POSITIONAL.ordinal()] = 2;
        boundParameterTypeMap[PHPAgentProtobufs.BoundParameters.Type.OCI_NAMED.ordinal()] = 3;
    }
}
