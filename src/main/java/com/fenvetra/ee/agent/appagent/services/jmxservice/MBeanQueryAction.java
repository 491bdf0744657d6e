package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.controller.api.dto.jmx.MBean;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanQuery;

import java.security.PrivilegedExceptionAction;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * Collects the MBeans of one query on one server as an action, so that the application server's
 * own security helper (loaded from the server's class loader repository) can run it under its
 * identity. The result is true when the limit of collected MBeans was reached.
 */
class MBeanQueryAction implements PrivilegedExceptionAction<Boolean> {

    private final JmxOperationHandler handler;
    private final List<MBean> mbeans;
    private final QueryExp exp;
    private final MBeanQuery query;
    private final boolean namesOnly;
    private final ObjectName name;
    private final MBeanServer server;

    MBeanQueryAction(JmxOperationHandler handler, List<MBean> mbeans, QueryExp exp, MBeanQuery query,
                     boolean namesOnly, ObjectName name, MBeanServer server) {
        this.handler = handler;
        this.mbeans = mbeans;
        this.exp = exp;
        this.query = query;
        this.namesOnly = namesOnly;
        this.name = name;
        this.server = server;
    }

    public Boolean run() {
        return Boolean.valueOf(JmxOperationHandler.collectBeansFor(handler, mbeans, exp, query, namesOnly, name, server));
    }
}
