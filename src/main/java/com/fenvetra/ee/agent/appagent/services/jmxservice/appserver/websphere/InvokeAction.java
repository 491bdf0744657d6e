/*
 * Wraps one MBean request as a PrivilegedExceptionAction: the caller sets the three
 * package-visible fields before it runs, and run hands them to the owner's processMBean.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAttributeMetric;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.MBeanMetricQuery;

import java.security.PrivilegedExceptionAction;

import javax.management.ObjectName;

class InvokeAction implements PrivilegedExceptionAction {

    /**
     * These are not set by the constructor and must be assigned before run is called.
     */
    ObjectName objectName;
    MBeanMetricQuery request;
    JmxAttributeMetric context;

    final WebSphereMBeanInvoker owner;

    InvokeAction(WebSphereMBeanInvoker iOwner) {

        owner = iOwner;
    }

    @Override
    public Object run() throws Exception {

        // process the metric
         owner.processMBean(objectName, request, context);

        // the caller ignores the result
        return null;
    }
}
