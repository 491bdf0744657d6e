package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import org.apache.log4j.Logger;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * An exit call made through a CQL driver: the statement sent, the node it went to (socket address)
 * and the driver's host object of that node.
 */
public class CQLRemotingCurrentExitCall extends ACassandraCurrentExitCall {
    private static final Logger logger = Logger.getLogger(CQLRemotingCurrentExitCall.class);

    private final Object state;
    private final Object statement;
    private Object hostObject;
    private String host;
    private String port = CqlDefaults.portNameField;

    public CQLRemotingCurrentExitCall(AbstractExitCallInterceptor exitPoint, Object state) {
        this(exitPoint, state, null);
    }

    public CQLRemotingCurrentExitCall(AbstractExitCallInterceptor exitPoint, Object state, Object statement) {
        super(exitPoint);
        this.state = state;
        this.statement = statement;
    }

    /**
     * Reads host and port of the node called from its socket address.
     * @param address the InetSocketAddress (or InetAddress) of the node
     * @param resolveName true to name the host by its host name, false by its IP address
     */
    public void readSocketAddress(Object address, boolean resolveName) {
        InetAddress inetAddress = null;
        if (address instanceof InetSocketAddress) {
            InetSocketAddress socketAddress = (InetSocketAddress) address;
            inetAddress = socketAddress.getAddress();
            port = String.valueOf(socketAddress.getPort());
            if (inetAddress == null) {
                host = socketAddress.getHostString();
            }
        } else if (address instanceof InetAddress) {
            inetAddress = (InetAddress) address;
        } else if (logger.isDebugEnabled()) {
            logger.debug("No socket address to read the CQL node from: " + address);
        }
        if (inetAddress != null) {
            host = resolveName ? inetAddress.getHostName() : inetAddress.getHostAddress();
        }
    }

    public void setHostObject(Object hostObject) {
        this.hostObject = hostObject;
    }

    public Object getStatement() {
        return statement;
    }

    @Override
    public String getOldFashionedCacheKey(Object instance) {
        return host + port;
    }

    @Override
    public String getRack() {
        return null;
    }

    @Override
    public String getDataCenter() {
        return null;
    }

    @Override
    public String getKeyspace() {
        return null;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getPort() {
        return port;
    }

    @Override
    public String getClusterName() {
        return null;
    }
}
