package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class MethodInvocationDataGathererConfig {

    private String gathererType;

    private String name;

    private ObjectDataTransformer objectDataTransformer;

    private int position;

    private boolean returnValueGatherer;

    private boolean returnValue;

    public String getGathererType() {
        return gathererType;
    }

    public void setGathererType(String gathererType) {
        this.gathererType = gathererType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ObjectDataTransformer getObjectDataTransformer() {
        return objectDataTransformer;
    }

    public void setObjectDataTransformer(ObjectDataTransformer objectDataTransformer) {
        this.objectDataTransformer = objectDataTransformer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isReturnValueGatherer() {
        return returnValueGatherer;
    }

    public boolean isReturnValue() {
        return returnValue;
    }
}
