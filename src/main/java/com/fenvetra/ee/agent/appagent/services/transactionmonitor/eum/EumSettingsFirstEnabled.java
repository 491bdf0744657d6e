package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/**
 * Preset of EumSettingsBase that passes true for the first flag and false for the second.
 */
public class EumSettingsFirstEnabled
extends EumSettingsBase {
    public EumSettingsFirstEnabled() {
        super(true, false);
    }
}
