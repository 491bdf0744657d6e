package com.fenvetra.ee.controller.api.dto.transientoperations;

public class TransientBTInfo {

    private long discoverTimestamp;

    private long btID;

    private int load;

    private String name;

    private String type;

    public long getDiscoverTimestamp() {
        return discoverTimestamp;
    }

    public void setDiscoverTimestamp(long discoverTimestamp) {
        this.discoverTimestamp = discoverTimestamp;
    }

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
