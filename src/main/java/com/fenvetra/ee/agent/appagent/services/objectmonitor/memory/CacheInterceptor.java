package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;

/**
 * The configuration a custom cache binding carries: how the cache object is named (its identifying
 * name, read through a transformer of the given type), the id of the cache configuration and the
 * configuration with its get-from and set-to cache methods.
 */
public class CacheInterceptor implements BciConfigurable {

    private final String description;

    private final Long id;

    private final CustomCacheConfiguration configuration;

    private final ObjectDataTransformer transformer;

    public CacheInterceptor(String identifyingName, String transformerType, long id,
            CustomCacheConfiguration configuration) {
        this.description = identifyingName;
        this.id = id;
        this.configuration = configuration;
        this.transformer = new ObjectDataTransformer(transformerType, new String[] {identifyingName});
    }

    public ObjectDataTransformer getTransformer() {
        return transformer;
    }

    public String getDescription() {
        return description;
    }

    /** The id of the cache configuration; the memory monitor keeps it as the owner of the entry. */
    public Long getOptions() {
        return id;
    }

    public CustomCacheConfiguration getConfiguration() {
        return configuration;
    }
}
