package com.fenvetra.ee.agent.appagent.services.bciengine.templates;

/**
 * Axis2's AxisService as the agent reads it directly, once the class is made to implement this;
 * otherwise the agent reads it by reflection.
 */
public interface IAxisService {
    String getName();
}
