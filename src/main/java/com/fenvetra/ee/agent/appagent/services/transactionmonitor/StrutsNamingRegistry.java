/*
 * Maps each Struts action naming scheme type to a name formatter instance, and the static block
 * fills the map once when the class loads. findNamingStrategy converts a scheme name to its enum
 * value and returns the mapped formatter, so one formatter instance per scheme is shared by all
 * callers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionNamingSchemeType;

import java.util.HashMap;
import java.util.Map;

public class StrutsNamingRegistry
{
    /**
     * A package-visible, mutable static map. Its initial capacity of 6 matches the six
     * registrations below.
     */
    static Map<StrutsActionNamingSchemeType, NameFormatter> namingStrategies = new HashMap<StrutsActionNamingSchemeType, NameFormatter>(6);

    static {
        registerStrategies();
    }
    
    /**
     * Public, and calling it again replaces each formatter with a new instance, since put
     * overwrites existing keys.
     */
    public static void registerStrategies()
    {
        namingStrategies.put(StrutsActionNamingSchemeType.ACTION_CLASS_NAME, new ContextNameResolver());
        namingStrategies.put(StrutsActionNamingSchemeType.ACTION_SIMPLE_CLASS_NAME, new ExitNameGenerator());
        namingStrategies.put(StrutsActionNamingSchemeType.ACTION_SIMPLE_CLASS_AND_METHOD_NAME, new QualifiedNameFormatter2());
        namingStrategies.put(StrutsActionNamingSchemeType.ACTION_CLASS_NAME_AND_METHOD_NAME, new ActionClassNameAndMethodNaming());
        namingStrategies.put(StrutsActionNamingSchemeType.ACTION_NAME, new ActionNameNaming());
        namingStrategies.put(StrutsActionNamingSchemeType.ACTION_NAME_AND_METHOD_NAME, new QualifiedNameFormatter());
    }

    /**
     * If getEnumValue yields a type with no entry, or null, the result is null, because no null
     * key is ever stored.
     */
    public static NameFormatter findNamingStrategy(String schemeName)
    {
        return namingStrategies.get(StrutsActionNamingSchemeType.getEnumValue(schemeName));
    }
}
