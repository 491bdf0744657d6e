/*
 * Maps each Spring bean naming scheme type to a formatter object that builds a transaction name.
 * The static initializer creates the map once, at class load, and fills it through
 * registerSchemes. getNamingScheme turns a scheme name into its enum value and looks up the
 * formatter for that value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.ClassNamer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.FullyQualifiedClassNamer;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanNamingSchemeType;

import java.util.HashMap;
import java.util.Map;

public class NamingSchemeRegistry2 {
	/**
	 * Package-visible and mutable, so other code in the package can change it; after class load it
	 * holds six entries, one for each scheme type registered below.
	 */
	static Map<SpringBeanNamingSchemeType, NameFormatter> namingSchemes;

	
	static{
		namingSchemes = new HashMap<SpringBeanNamingSchemeType, NameFormatter>(6);
		registerSchemes();
	}
	
	/**
	 * Public, so it can be called again; each call replaces all six entries with new formatter
	 * instances, because put overwrites by key.
	 */
	public static void registerSchemes(){
		namingSchemes.put(SpringBeanNamingSchemeType.BEAN_ID, new InvokedClassNameResolver());
		namingSchemes.put(SpringBeanNamingSchemeType.SIMPLE_CLASS_NAME, new ClassNamer());
		namingSchemes.put(SpringBeanNamingSchemeType.BUSINESS_INTERFACE_NAME, new BusinessInterfaceNameExtractor());
		namingSchemes.put(SpringBeanNamingSchemeType.BEAN_ID_AND_METHOD_NAME, new BeanIdAndMethodNameExtractor());
		namingSchemes.put(SpringBeanNamingSchemeType.BEAN_METHOD_NAME, new MethodNameExtractor());
		namingSchemes.put(SpringBeanNamingSchemeType.FULLY_QUALIFIED_CLASS_NAME, new FullyQualifiedClassNamer());
	}
	
	/**
	 * Returns null when the resolved type has no registered formatter; the enum decides how
	 * getEnumValue handles an unknown name.
	 */
	public static NameFormatter getNamingScheme(String name){
		return namingSchemes.get(SpringBeanNamingSchemeType.getEnumValue(name));
	}
}
