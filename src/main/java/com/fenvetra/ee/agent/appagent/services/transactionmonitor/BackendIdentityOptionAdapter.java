/*
 * Presents a BackendIdentityOption through the ExitCallDefinition interface. The key comes from
 * the option's name, parameters and headers come from its naming actions and naming options, and
 * the custom flag reflects whether the option is enabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;

class BackendIdentityOptionAdapter implements ExitCallDefinition {
	BackendIdentityOption option;   
	

	public final static String SEPARATOR = "-";
	
	@Override
	public String getKey() {
		return option.getName();
	}

	@Override
	public String getClassName() {
		// Returns the separator constant rather than a class taken from the option.
		return SEPARATOR;
	}

	public BackendIdentityOptionAdapter(BackendIdentityOption option) {
		this.option = option;
	}
	
	@Override
	public String getProperty(String name) {
		// Echoes the requested name unchanged and never looks anything up on the option.
		return name;
	}

	@Override
	public NameValuePair[] getParameters() {
		return option.getNamingActions();
	}

	@Override
	public NameValuePair[] getHeaders() {
		return option.getNamingOptions();
	}

	@Override
	public boolean isCustom() {
		return option.isEnabled();
	}

}
