package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Makes the exit call of a MongoDB command from the driver's command-started event: its command name,
 * database name and the host and port of the server it goes to. The event's member names are hidden in
 * this build, so they stay empty; an event that can't be read gives no exit call.
 */
public final class MongoDBExitCallFactory
{
    /** The event's field with the command name (hidden). */
    private static final String COMMAND_NAME_FIELD = "";

    /** The event's field with the database name (hidden). */
    private static final String DATABASE_NAME_FIELD = "";

    /** The getters from the event to the server address (hidden). */
    private static final String[] SERVER_ADDRESS_GETTERS = { "", "" };

    /** The server address's getters of host and port (hidden). */
    private static final String HOST_GETTER = "";
    private static final String PORT_GETTER = "";

    private MongoDBExitCallFactory()
    {
    }

    /**
     * @return the exit call, or null if the event can't be read
     */
    public static MongoDBExitCall create(Logger logger, AbstractExitCallInterceptor interceptor, Object event, String bson)
    {
        try
        {
            String command = (String) ReflectionUtil.getFieldValue(event, COMMAND_NAME_FIELD, true);
            String databaseName = (String) ReflectionUtil.getFieldValue(event, DATABASE_NAME_FIELD, true);
            Object address = ReflectionUtil.invokeMethodChain(event, SERVER_ADDRESS_GETTERS);
            if (address == null)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("No server address in MongoDB event " + event.getClass().getName());
                }
                return null;
            }
            String host = (String) ReflectionUtil.invokeMethod(address, HOST_GETTER);
            Object port = ReflectionUtil.invokeMethod(address, PORT_GETTER);
            return new MongoDBExitCall(interceptor, command, host, port instanceof Number ? ((Number) port).intValue() : -1,
                    databaseName, bson);
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
            {
                logger.error("Cannot read MongoDB event " + event.getClass().getName(), e);
            }
            return null;
        }
    }
}
