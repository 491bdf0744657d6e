package com.fenvetra.ee.controller.api.dto.transientoperations;

public class TransientBTDiscoveryResult implements ITransientOperationResult {

    private TransientBTInfo[] transientBTInfos;

    public void setTransientBTInfos(TransientBTInfo[] transientBTInfos) {
        this.transientBTInfos = transientBTInfos;
    }
}
