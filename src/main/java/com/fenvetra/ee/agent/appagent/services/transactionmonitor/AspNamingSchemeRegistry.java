/*
 * Maps ASP.NET naming scheme types to name formatters, filling the map once when the class loads.
 * getFormatter parses a scheme string into a type and returns the formatter registered for it, or
 * null when parsing throws or the type has no entry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.NamingSchemeTypeParser;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.DefaultUriNamingScheme;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.UriNamingScheme;

import java.util.HashMap;
import java.util.Map;

public class AspNamingSchemeRegistry {
	
	static Map<ASPDotNetNamingSchemeType, NameFormatter> namingSchemes;
	
	static
	{
		namingSchemes = new HashMap<ASPDotNetNamingSchemeType, NameFormatter>();
		registerSchemes();
	}
	
	public static void registerSchemes() {
		namingSchemes.put(ASPDotNetNamingSchemeType.URI, new UriNamingScheme());
		namingSchemes.put(ASPDotNetNamingSchemeType.ControllerAction, new DefaultUriNamingScheme());
	}
	
	public static NameFormatter getFormatter(String aspNamingScheme) {
		try {
			ASPDotNetNamingSchemeType key = NamingSchemeTypeParser.parse(aspNamingScheme);
			return namingSchemes.get(key);
		}
		catch (Exception e) {
			// Whatever the parser throws is swallowed and turned into null, so callers must check
			// for null before formatting.
			return null;
		}
	}
}
