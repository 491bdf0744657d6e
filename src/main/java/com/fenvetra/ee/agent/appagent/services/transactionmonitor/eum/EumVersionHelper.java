/*
 * Lets callers in this package read the configuration singleton's version string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

public class EumVersionHelper {

    static String getVersion() {
        return EumConfigManager.getInstance().getVersionString();
    }
}
