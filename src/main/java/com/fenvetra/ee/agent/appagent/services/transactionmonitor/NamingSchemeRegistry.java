/*
 * Maps naming scheme types to name formatters, filled with a default class-and-method formatter
 * when the class loads, and resolves a scheme string to its formatter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco.POCONamingSchemeParser;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco.POCONamingSchemeType;

import java.util.HashMap;
import java.util.Map;

public class NamingSchemeRegistry {

    static Map<POCONamingSchemeType, NameFormatter> namingSchemes = new HashMap<POCONamingSchemeType, NameFormatter>();

    static {
        initDefaults();
    }

    /**
     * Calling it again replaces the default entry with a new formatter instance.
     */
    public static void initDefaults() {
        namingSchemes.put(POCONamingSchemeType.SIMPLE_CLASS_NAME_AND_METHOD_NAME, new com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.ClassMethodNamer());
    }

    /**
     * Returns null when parsing throws any Exception or when the parsed type has no formatter
     * registered.
     */
    public static NameFormatter getScheme(String schemeString) {
        try {
            POCONamingSchemeType namingSchemeType = POCONamingSchemeParser.parse(schemeString);
            return namingSchemes.get(namingSchemeType);
        } catch (Exception e) {
            return null;
        }
    }

}
