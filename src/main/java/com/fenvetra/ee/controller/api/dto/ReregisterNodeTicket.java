package com.fenvetra.ee.controller.api.dto;

public class ReregisterNodeTicket {

    private String newApplicationName;

    private String newComponentName;

    private String newNodeName;

    private String nodeUniqueLocalId;

    private boolean moveNode;

    public String getNewApplicationName() {
        return newApplicationName;
    }

    public String getNewComponentName() {
        return newComponentName;
    }

    public String getNewNodeName() {
        return newNodeName;
    }

    public String getNodeUniqueLocalId() {
        return nodeUniqueLocalId;
    }

    public boolean isMoveNode() {
        return moveNode;
    }
}
