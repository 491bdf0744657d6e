package com.fenvetra.ee.controller.api.dto.jmx;

public class JMXMetricRule {

    private JMXAttributeDefinition[] attributeDefinitions;

    private String beanName;

    private long id;

    private String instanceIdentifier;

    private String instanceName;

    private long lastUpdated;

    private MBeanQuery mbeanQuery;

    private String metricCategory;

    private boolean enabled;

    private boolean exclude;

    public JMXAttributeDefinition[] getAttributeDefinitions() {
        return attributeDefinitions;
    }

    public String getBeanName() {
        return beanName;
    }

    public long getId() {
        return id;
    }

    public String getInstanceIdentifier() {
        return instanceIdentifier;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public MBeanQuery getMbeanQuery() {
        return mbeanQuery;
    }

    /**
     * The MBean domain this rule reads from: that of its query.
     */
    public String getDomain() {
        return mbeanQuery == null ? null : mbeanQuery.getDomain();
    }

    public String getMetricCategory() {
        return metricCategory;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExclude() {
        return exclude;
    }
}
