/*
 * Maps each EJB naming scheme type to a formatter object, fills the map once when the class
 * initializes, and looks up the formatter for a scheme given by name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBNamingSchemeType;

import java.util.HashMap;
import java.util.Map;

/**
 * EJB Naming scheme registry for getting appropriate {@link NameFormatter} for requested naming scheme
 */
public class EJBNamingSchemeRegistry {

    /**
     * Values are held as Object and cast to NameFormatter on lookup, so a registered object that
     * is not a NameFormatter fails with ClassCastException in getHandler.
     */
    static Map<EJBNamingSchemeType, Object> handlers = new HashMap<EJBNamingSchemeType, Object>(6);

    static {
        registerHandlers();
    }

    /**
     * Calling this again replaces each entry with a fresh instance, since put overwrites existing
     * keys.
     */
    public static void registerHandlers() {
        handlers.put(EJBNamingSchemeType.EJB_NAME, new InvokedObjectNameResolver());
        handlers.put(EJBNamingSchemeType.SIMPLE_CLASS_NAME, new ThreadDumpEntry());
        handlers.put(EJBNamingSchemeType.BUSINESS_INTERFACE_NAME, new InvokedInterfaceResolver());
        handlers.put(EJBNamingSchemeType.EJB_NAME_AND_METHOD_NAME, new ClassNameTransactionResolver());
        handlers.put(EJBNamingSchemeType.EJB_METHOD_NAME, new MethodNameExtractor());
        handlers.put(EJBNamingSchemeType.FULLY_QUALIFIED_CLASS_NAME, new InvokedClassNameResolver2());
    }

    /**
     * Returns null when the converted scheme has no entry in the map.
     */
    public static NameFormatter getHandler(String ejbNamingScheme) {
        return (NameFormatter) handlers.get(EJBNamingSchemeType.getEnumValue(ejbNamingScheme));
    }

}
