package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import org.apache.log4j.Logger;

import java.sql.Connection;

/**
 * Tracks state for open JDBC connections.
 * <p/>
 * Each open connection has an {@link ExitCallStatistics} associated with it.
 * This state is built up over time as statements are executed by the
 * connection.
 */
public class ConnectionTracker {
    private static final Logger logger = Logger.getLogger(getString(toXorChars("")));

    /**
     * Map of connections to ExitCallStatistics objects, compared by identity.
     */
    private ConcurrentKeyMap<Connection, ExitCallStatistics> connectionStates = new ConcurrentKeyMap<Connection, ExitCallStatistics>(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS);

    /**
     * Adds recorded execution duration to the associated JDBC connection.
     *
     * @param c        connection
     * @param sql      SQL string
     * @param duration execution time
     */
    public void recordDuration(Connection c, String sql, long duration) {
        ExitCallStatistics state = connectionStates.get(c);
        if (state == null) {
            state = new ExitCallStatistics(sql);
            if (logger.isDebugEnabled()) {
                logger.debug(ConnectionTracker.strings[4] + c + "");
            }
            connectionStates.put(c, state);
        }

        state.addDuration(duration);
    }

    /**
     * Associates statement with database connection.
     *
     * @param c connection
     * @param sql SQL string
     * @param type operation
     * @param value contextual param
     */
    public void recordStatement(Connection c, String sql, String type, String value) {
        ExitCallStatistics state = connectionStates.get(c);
        if (state == null) {
            state = new ExitCallStatistics(sql);
            if (logger.isDebugEnabled()) {
                logger.debug(ConnectionTracker.strings[6] + c + ConnectionTracker.strings[5] + type + "");
            }
            connectionStates.put(c, state);
        }

        state.recordCall(type, value);
    }

    /**
     * Returns tracked connection statistics.
     *
     * @param c connection
     * @return statistics
     */
    public ExitCallStatistics getState(Connection c) {
        return connectionStates.get(c);
    }

    /**
     * Removes tracked information for the associated database connection.
     *
     * @param c connection
     */
    public void removeConnection(Connection c) {
        connectionStates.remove(c);
    }

    /**
     * Dumps recorded tracked connection information to log.
     */
    public void dumpStates() {
        int loopFlag = AgentState.loopFlag;
        if (logger.isDebugEnabled()) {
            logger.debug(ConnectionTracker.strings[3]);
            for (Connection c : connectionStates.keySet()) {
                logger.debug(ConnectionTracker.strings[1] + c);
                logger.debug(ConnectionTracker.strings[2] + connectionStates.get(c).getDuration());
                logger.debug(ConnectionTracker.strings[0] + connectionStates.get(c).getKeys());
                if ((loopFlag != 0)) break;
            }
        }
    }
    
    private static final String[] strings = {

            getString(toXorChars("")),

            getString(toXorChars("")),

            getString(toXorChars("")),

            getString(toXorChars("")),

            getString(toXorChars("")),

            getString(toXorChars("")),

            getString(toXorChars("")),
    };

    private static char[] toXorChars(final String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 126;
        }
        return charArray;
    }

    private static String getString(final char[] charArray) {
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 126 : 30) : 120) : 120) : 44);
        }
        return new String(charArray).intern();
    }
}
