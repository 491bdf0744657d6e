/*
 * Describes one exit call to monitor: its key, named properties, parameter and header pairs, a
 * custom flag and a class name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;

public interface ExitCallDefinition {

    public String getProperty(String name);

    public String getKey();

    public NameValuePair[] getParameters();

    public NameValuePair[] getHeaders();

    public boolean isCustom();

    public String getClassName();
}
