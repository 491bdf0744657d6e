package com.fenvetra.ee.controller.api.dto.jmx;

public class MBeanAttribute {

    private String name;

    private String type;

    private Object value;

    private boolean writable;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }
}
