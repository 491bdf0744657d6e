/*
 * Maps each servlet naming scheme type to one shared scheme instance. The map is filled when the
 * class is first loaded, and schemes are looked up by their textual type name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletNamingSchemeType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletNamingSchemeTypeParser;

import java.util.HashMap;
import java.util.Map;

public class NamingSchemeRegistry {
    /**
     * The map is package-visible and mutable; calling registerSchemes again replaces each entry
     * with a fresh instance.
     */
    static Map<ServletNamingSchemeType, AbstractNamingScheme> schemes = new HashMap<>();

    static {
        registerSchemes();
    }

    public static void registerSchemes() {
        schemes.put(ServletNamingSchemeType.FULLY_QUALIFIED_CLASS_NAME, new FullyQualifiedClassNamingScheme());
        schemes.put(ServletNamingSchemeType.SERVLET_NAME, new ServletNameNamingScheme());
        schemes.put(ServletNamingSchemeType.COOKIE_VALUE, new CookieValueNamingScheme());
        schemes.put(ServletNamingSchemeType.PARAMETER_VALUE, new ParameterValueNamingScheme());
        schemes.put(ServletNamingSchemeType.URI, new UriNamingScheme());
        schemes.put(ServletNamingSchemeType.SIMPLE_CLASS_NAME, new SimpleClassNamingScheme());
    }

    public static AbstractNamingScheme getScheme(String name) {
        try {
            // Any exception from parsing the name or from the lookup is swallowed, so an
            // unparseable name and an unregistered type both yield null.
            return schemes.get(ServletNamingSchemeTypeParser.parse(name));
        }
        catch (Exception ex) {
        }
        return null;
    }
}
