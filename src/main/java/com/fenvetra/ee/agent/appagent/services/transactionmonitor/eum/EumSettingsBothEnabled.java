package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/**
 * Preset of EumSettingsBase that passes true for both constructor flags.
 */
public class EumSettingsBothEnabled
extends EumSettingsBase {
    public EumSettingsBothEnabled() {
        super(true, true);
    }
}
