/*
 * Maps each naming scheme type to the resolver object that applies it, and looks one up from a
 * configured scheme name. The static initializer fills the map once through registerSchemes.
 * getNamingScheme then parses the name with NamingSchemeParser and reads the map.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.NamingSchemeParser;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceNamingSchemeType;

import java.util.HashMap;
import java.util.Map;

public class WebServiceNamingSchemeRegistry {
	/**
	 * A HashMap keyed by scheme type, so calling registerSchemes again replaces each entry with a
	 * new resolver instead of adding a duplicate.
	 */
	static Map<WebServiceNamingSchemeType, WebServiceNameResolver2> namingSchemes = 
        new HashMap<WebServiceNamingSchemeType, WebServiceNameResolver2>();

	/**
	 * Returns null when parsing throws or when the parsed type has no entry, so callers must
	 * handle null.
	 */
	public static WebServiceNameResolver2 getNamingScheme(String name) {
        WebServiceNameResolver2 scheme = null;
        
        try {
            final WebServiceNamingSchemeType type = NamingSchemeParser.parse(name);
            scheme = namingSchemes.get(type);
        } catch (Exception ex) {
            // ignore
        }
        
        return scheme;
	}

	// initialize
	static {
		registerSchemes();
	}

	/**
	 * Registers eight scheme types; any type not listed here makes getNamingScheme return null.
	 */
	public static void registerSchemes() {
		namingSchemes.put(
				WebServiceNamingSchemeType.OPERATION_NAME, 
				new TargetNameResolver());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.SERVICE_NAME_AND_PORT_NAME, 
				new ServiceAndPortNameScheme());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.SERVICE_NAME, 
				new EndpointNameResolver());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.SERVICE_PORT_AND_OPERATION_NAME, 
				new OperationKeyBuilder());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.PORT_NAME_AND_OPERATION_NAME_SCHEME, 
				new QualifiedTargetNameResolver());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.PORT_NAME, 
				new ServiceNameResolver());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.SERVICE_NAME_AND_OPERATION_NAME, 
				new EndpointNameBuilder());
		
		namingSchemes.put(
				WebServiceNamingSchemeType.SERVICE_URL_NAME, 
				new ParameterValueResolver());
	}
}
