/*
 * Maps each async message and request enum constant, by ordinal, to a small case number (1 to 6
 * for message types, 1 to 2 for request types) so that switch code can branch on a plain int;
 * constants not listed keep the array default 0.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

// Ordinal lookup tables used when switching over the async protobuf enum types.
class ProtoSwitchMaps {
    static final int[] requestTypes;
    /**
     * Sized from values(), so every ordinal of the loaded enum has a slot.
     */
    static final int[] messageTypes = new int[PHPAgentProtobufs.ASyncMessage.Type.values().length];

    static {
        // If a named constant is absent from the loaded enum class, the NoSuchFieldError is
        // swallowed and initialization continues, leaving that slot 0.
        try {
            messageTypes[PHPAgentProtobufs.ASyncMessage.Type.BTDETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[PHPAgentProtobufs.ASyncMessage.Type.SELFRERESOLUTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[PHPAgentProtobufs.ASyncMessage.Type.PROCESSSNAPSHOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[PHPAgentProtobufs.ASyncMessage.Type.APPEXCEPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[PHPAgentProtobufs.ASyncMessage.Type.INSTANCEDATA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[PHPAgentProtobufs.ASyncMessage.Type.CUSTOMMETRIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Assigned here because the field has no initializer; messageTypes is already built by its
        // declaration, which runs first.
        requestTypes = new int[PHPAgentProtobufs.ASyncRequest.Type.values().length];
        try {
            requestTypes[PHPAgentProtobufs.ASyncRequest.Type.CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[PHPAgentProtobufs.ASyncRequest.Type.BTINFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
