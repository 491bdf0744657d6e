package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;

/**
 * The GUID tracking settings, read from a file that the service config names and watched for changes.
 */
public interface GuidTrackingConfig {

    void loadConfigData(ConfigData configData);

    void onConfigFileRemoved(String fileName);
}
