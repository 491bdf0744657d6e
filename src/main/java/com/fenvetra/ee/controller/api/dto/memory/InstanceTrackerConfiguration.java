package com.fenvetra.ee.controller.api.dto.memory;

import com.fenvetra.ee.controller.api.dto.POJOObjectConfiguration;

public class InstanceTrackerConfiguration {

    private POJOObjectConfiguration pojoClass;

    private boolean enabled;

    public POJOObjectConfiguration getPojoClass() {
        return pojoClass;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
