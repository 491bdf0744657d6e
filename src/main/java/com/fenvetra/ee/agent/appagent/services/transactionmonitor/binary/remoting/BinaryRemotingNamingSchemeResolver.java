/*
 * Resolves a naming scheme string to a name formatter by delegating to the static registry, so
 * unknown or unparsable scheme names yield null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;

public class BinaryRemotingNamingSchemeResolver implements NamingSchemeResolver {

	public NameFormatter resolve(String namingScheme) throws IllegalArgumentException {
				
		return NamingSchemeRegistry.getFormatter(namingScheme);
	}

}
