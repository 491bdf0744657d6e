package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericTypeCurrentExitCall;

/**
 * An exit call to a Cassandra cluster: where the call went, as the Cassandra backend is named by.
 */
public abstract class ACassandraCurrentExitCall extends AGenericTypeCurrentExitCall {

    protected ACassandraCurrentExitCall(AbstractExitCallInterceptor exitPoint) {
        super(exitPoint);
    }

    public abstract String getRack();

    public abstract String getDataCenter();

    public abstract String getKeyspace();

    public abstract String getHost();

    public abstract String getPort();

    public abstract String getClusterName();
}
