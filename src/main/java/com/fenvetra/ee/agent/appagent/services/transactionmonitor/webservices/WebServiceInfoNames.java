package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.util.string.StringUtils;

/**
 * Names read from a web service's description.
 */
public final class WebServiceInfoNames {

	private WebServiceInfoNames() {
	}

	/**
	 * The service name that a target namespace URI stands for: its last path segment
	 * ("http://host/ws/Orders/" gives "Orders"); the namespace as it is where it has no segment.
	 */
	public static String getNamespace(String namespace) {
		if (StringUtils.isEmpty(namespace)) {
			return "";
		}
		int end = namespace.length();
		while (end > 0 && namespace.charAt(end - 1) == '/') {
			end--;
		}
		int start = namespace.lastIndexOf('/', end - 1) + 1;
		return start < end ? namespace.substring(start, end) : namespace;
	}
}
