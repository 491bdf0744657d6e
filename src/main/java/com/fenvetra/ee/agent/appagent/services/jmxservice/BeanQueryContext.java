package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.controller.api.dto.jmx.MBean;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanQuery;
import com.fenvetra.ee.util.string.StringUtils;

import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * Queries the MBeans of the primary domain on one server as an action that the server's security
 * helper runs. The handler fills in the server, the active runtime MBean found on it and the query
 * before each run; the action returns the MBeans found (none where the runtime MBean is gone).
 */
class BeanQueryContext implements PrivilegedExceptionAction<MBean[]> {

    MBeanServer server;
    ObjectName objectName;
    MBeanQuery query;

    private final JmxOperationHandler handler;
    private final QueryExp exp;

    BeanQueryContext(JmxOperationHandler handler, QueryExp exp) {
        this.handler = handler;
        this.exp = exp;
    }

    public MBean[] run() throws Exception {
        List<MBean> beans = new ArrayList<MBean>();
        if (objectName != null && !server.isRegistered(objectName)) {
            JmxOperationHandler.getLogger().warn("Runtime MBean " + objectName + " is not registered on " + server);
            return new MBean[0];
        }
        boolean namesOnly = StringUtils.isEmpty(query.getMbeanPattern());
        ObjectName pattern = new ObjectName(query.getDomain() + ":" + (namesOnly ? "*" : query.getMbeanPattern()));
        JmxOperationHandler.collectBeansFor(handler, beans, exp, query, namesOnly, pattern, server);
        return beans.toArray(new MBean[beans.size()]);
    }
}
