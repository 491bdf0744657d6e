package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import java.sql.Connection;

/**
 * Reads the URL and the schema names of a vendor connection whose driver doesn't give them
 * through the usual calls (the Sybase drivers): {@link ExitCallContext} asks a matching provider.
 */
public interface ConnectionInfoProvider
{
    String getUrl(Connection connection);

    String[] getSchemaNames(Connection connection);
}
