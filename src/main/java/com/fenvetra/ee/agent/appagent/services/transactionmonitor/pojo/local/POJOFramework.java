package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.local;

/**
 * The frameworks whose built-in POJO entry points (LocalPojoRegistry) a user selects with the POJO
 * service's framework property: all, none, or a framework, whose value lists the registry names of
 * its entries.
 */
public enum POJOFramework
{
    // The property values and registry names are hidden in this build.
    ALL(""),
    NONE(""),
    SPRING_INTEGRATION(LocalPojoRegistry.SPRING_INTEGRATION);

    private final String value;

    POJOFramework(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    /** @return the framework the property names with this value, or null */
    public static POJOFramework getEnumValue(String value)
    {
        for (POJOFramework framework : values())
        {
            if (framework.value.equalsIgnoreCase(value))
            {
                return framework;
            }
        }
        return null;
    }
}
