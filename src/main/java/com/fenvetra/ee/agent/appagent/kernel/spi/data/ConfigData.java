package com.fenvetra.ee.agent.appagent.kernel.spi.data;

import java.util.Map;

/**
 * How to load and set up one service: its class name, its library and plug-in paths, its properties and its own data.
 */
public interface ConfigData {

    String getSourceName();

    String getDescription();

    String getLocation();

    Map<String, String> getProperties();

    DataCollector getCollector();
}
