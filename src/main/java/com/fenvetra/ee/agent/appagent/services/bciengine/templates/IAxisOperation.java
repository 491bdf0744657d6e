package com.fenvetra.ee.agent.appagent.services.bciengine.templates;

import javax.xml.namespace.QName;

/**
 * Axis2's AxisOperation as the agent reads it directly, once the class is made to implement this;
 * otherwise the agent reads it by reflection.
 */
public interface IAxisOperation {
    QName getName();
}
