package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

/**
 * How a query expression of a JMX metric rule compares an MBean attribute with its value: the
 * whole value, a part of it, its start or its end.
 */
public enum QueryExpressionType {
    EQUALS,
    CONTAINS,
    STARTS_WITH,
    ENDS_WITH
}
