package com.fenvetra.ee.agent.appagent.boot.intf;

/**
 * Thrift's TField as the agent reads it directly, once the class is made to implement this;
 * otherwise the agent reads the id field by reflection.
 */
public interface IThriftProtocolTField {
    short getId();
}
