package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.util.sql.SqlNormalizer;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

/**
 * Readies a database exit call for the snapshot it is sent in.
 */
public class SnapshotCallHelper
{
    private static final Logger logger = Logger.getLogger(SnapshotCallHelper.class);

    private SnapshotCallHelper()
    {
    }

    /**
     * Unless raw SQL is captured, the SQL of a database exit call keeps no values: with
     * {@code normalize} set, its literals become '?' (as the SQL of the statement cache does), and
     * values that were substituted into it are gone with them.
     */
    public static void prepareExitCall(SnapshotExitCall exitCall, boolean normalize)
    {
        if (exitCall == null || !AgentState.isDatabaseExitPoint(exitCall.getType()))
        {
            return;
        }
        if (normalize && !BindVariableSupport.isRawSqlEnabled() && exitCall.getDetailString() != null)
        {
            exitCall.setDetailString(new SqlNormalizer(exitCall.getDetailString()).getNormalizedSql());
            exitCall.setPrepStmtValuesSubstituted(false);
            if (logger.isDebugEnabled())
            {
                logger.debug("Normalized the SQL of a snapshot exit call: " + exitCall.getDetailString());
            }
        }
    }
}
