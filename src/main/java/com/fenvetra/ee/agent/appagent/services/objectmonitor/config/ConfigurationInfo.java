package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

/**
 * What an object monitor configuration from the controller describes.
 */
public class ConfigurationInfo {

    public enum Type {
        /** A custom cache or other memory structure that the memory monitor watches. */
        MEMORY_STRUCTURE
    }
}
