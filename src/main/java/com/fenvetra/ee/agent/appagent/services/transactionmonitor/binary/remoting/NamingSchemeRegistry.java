/*
 * Holds a static map from binary remoting naming scheme types to name formatters, filled with one
 * default entry when the class loads. A lookup parses the scheme string into a type and returns
 * the formatter registered for it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.ClassMethodNamer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting.BinaryRemotingNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting.NamingSchemeTypeParser;

import java.util.HashMap;
import java.util.Map;

public class NamingSchemeRegistry {

	static Map<BinaryRemotingNamingSchemeType, NameFormatter> formatters = new HashMap<BinaryRemotingNamingSchemeType, NameFormatter>();
	
	static {
		registerDefaults();
	}
	
	public static void registerDefaults() {
		// Calling this again replaces the existing entry with a new formatter instance.
		formatters.put(BinaryRemotingNamingSchemeType.SIMPLE_CLASS_NAME_AND_METHOD_NAME, new ClassMethodNamer());
	}

	/**
	 * Returns null both when the parsed type has no entry and when parsing throws, because every
	 * exception is caught here.
	 */
	public static NameFormatter getFormatter(String schemeName) {
		try {
			return formatters.get(NamingSchemeTypeParser.parse(schemeName));
		} catch (Exception e) {
			return null;
		}
	}
	
}
