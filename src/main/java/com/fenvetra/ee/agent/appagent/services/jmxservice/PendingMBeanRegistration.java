/*
 * Holds one MBean and its ObjectName queued by DeferredMBeanRegistrar. register replays them
 * through the owner's registerOrDefer, which then registers the MBean or queues it again.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import javax.management.ObjectName;

class PendingMBeanRegistration {
    private final Object mbean;
    private final ObjectName name;
    final DeferredMBeanRegistrar owner;

    PendingMBeanRegistration(DeferredMBeanRegistrar owner, Object mbean, ObjectName name) {
        this.owner = owner;
        this.mbean = mbean;
        this.name = name;
    }

    void register() {
        this.owner.registerOrDefer(this.mbean, this.name);
    }
}
