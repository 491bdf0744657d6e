package com.fenvetra.ee.controller.api.dto.transientoperations;

public class TransientBTSnapshotConfig implements ITransientOperationParameters {

    private String btName;

    private String discoveryOperationID;

    private String discoverySessionID;

    private String entryPointType;

    public String getBtName() {
        return btName;
    }

    public String getDiscoveryOperationID() {
        return discoveryOperationID;
    }

    public String getDiscoverySessionID() {
        return discoverySessionID;
    }

    public String getEntryPointType() {
        return entryPointType;
    }
}
