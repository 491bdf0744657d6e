package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver;

import com.fenvetra.ee.util.javaspecific.Callable;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * Queries the names of the MBeans of one rule on one server on the agent's scheduler, so that the
 * collector can give up on a server that does not answer in time. Its result is the set of names,
 * which the scheduler hands back through the task's future since the task is also a Callable.
 */
public class MBeanQueryTask implements Task, Callable<Set<ObjectName>> {

    private final MBeanNameQuerier querier;
    private final ObjectName name;
    private final QueryExp exp;
    private final MBeanServer server;

    public MBeanQueryTask(MBeanNameQuerier querier, ObjectName name, QueryExp exp, MBeanServer server) {
        this.querier = querier;
        this.name = name;
        this.exp = exp;
        this.server = server;
    }

    public Set<ObjectName> call() {
        return querier.queryNames(server, name, exp);
    }

    public void run() {
        call();
    }
}
