package com.fenvetra.ee.controller.api.dto.memory;

import com.fenvetra.ee.controller.api.dto.POJOObjectConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class CustomCacheConfiguration {

    private POJOObjectConfiguration cacheObject;

    private POJOMethodDefinition[] getFromCacheMethods;

    private long id;

    private POJOMethodDefinition[] setToCacheMethods;

    private boolean enabled;

    public POJOObjectConfiguration getCacheObject() {
        return cacheObject;
    }

    public POJOMethodDefinition[] getGetFromCacheMethods() {
        return getFromCacheMethods;
    }

    public long getId() {
        return id;
    }

    public POJOMethodDefinition[] getSetToCacheMethods() {
        return setToCacheMethods;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
