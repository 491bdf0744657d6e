/*
 * Immutable holder that keeps an MBean together with its ObjectName, its MBeanServer and its
 * IDynamicService descriptor, so package code can pass all four as one value.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicMBeanBase;
import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicService;

import javax.management.MBeanServer;
import javax.management.ObjectName;

class MBeanHandle {
    /**
     * All four references are final and set only by the constructor, which checks none of them for
     * null.
     */
    private final ObjectName objectName;
    private final MBeanServer server;
    private final IDynamicMBeanBase mBean;
    private final IDynamicService descriptor;

    MBeanHandle(ObjectName objectName, MBeanServer server, IDynamicMBeanBase mBean, IDynamicService descriptor) {
        this.objectName = objectName;
        this.server = server;
        this.mBean = mBean;
        this.descriptor = descriptor;
    }

    ObjectName getObjectName() {
        return objectName;
    }

    MBeanServer getServer() {
        return server;
    }

    IDynamicMBeanBase getMBean() {
        return mBean;
    }

    IDynamicService getDescriptor() {
        return descriptor;
    }

}
