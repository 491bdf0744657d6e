/*
 * Holds the details of one MongoDB call (command, host, port, database name and BSON text), all
 * fixed at construction with no setters. It implements ActiveExitCall so it can be parked in a
 * CallContext as the active exit call. The backend resolver reads host, port and database name
 * from it, and snapshot details use the BSON text.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericTypeCurrentExitCall;
import com.fenvetra.protocol.agent.util.AgentState;

public class MongoDBExitCall extends AGenericTypeCurrentExitCall implements ActiveExitCall
{
    private final String command;
    private final String host;
    private final String port;
    private final String bson;
    private final String databaseName;

    private static final String cacheKeyPrefix;

    static
    {
        char[] chars = "".toCharArray();

        // XOR-decodes the obfuscated cache key prefix
        for ( int i = 0; i < chars.length; ++i )
        {
            chars[i] = (char) (chars[i] ^ "\u001dR,\"q".charAt( i % 5 ));
        }

        cacheKeyPrefix = new String( chars ).intern();
    }

    public MongoDBExitCall(
            final AbstractExitCallInterceptor exitCallInterceptor,
            final String command,
            final String host,
            final int port,
            final String databaseName,
            final String bson
    ) {
        super(exitCallInterceptor);

        boolean bool = AgentState.toggle != 0;
        this.command = command;
        this.host = host;
        // The port is turned into text once, so getPort and the cache key always give the same
        // string; for example 27017 becomes "27017".
        this.port = String.valueOf(port);

        this.databaseName = databaseName;
        this.bson = bson;

        bool = !bool;
        if (AgentState.counter != 0) {
            AgentState.toggle = bool ? 1 : 0;
        }
    }

    public String getHost()
    {
        return host;
    }

    public String getPort()
    {
        return port;
    }

    public String getDatabaseName()
    {
        return databaseName;
    }

    public String getCommand()
    {
        return command;
    }

    public String getBson()
    {
        return bson;
    }

    @Override
    public String getOldFashionedCacheKey( Object caller )
    {
        return ( ( cacheKeyPrefix + host ) + "" + port + "" + databaseName );
    }
}
