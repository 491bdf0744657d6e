/*
 * Keeps a process-wide set of JDBC Connection implementation classes. They are stored as keys of a
 * concurrent map with one shared marker object as the value. register adds a class once, logs it
 * and resets the CachedStatementManager. isRegistered and isClassRegistered are plain key lookups
 * on the same map. The static block must build the logger, the instance and the map before any of
 * these calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.agent.util.reflect.FieldFilter;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap.Option;
import com.fenvetra.ee.util.logging.ActivityLogger;
import org.apache.log4j.Logger;

import java.sql.Connection;
import java.util.concurrent.ConcurrentMap;

public class ConnectionClassRegistry
    implements FieldFilter
{

    /**
     * Replaces the logger created in the static block, so later registration messages go to the
     * supplied one.
     */
    public static void setLogger(ActivityLogger activitylogger)
    {
        log = activitylogger;
    }

    public static ConnectionClassRegistry getInstance()
    {
        return instance;
    }

    /**
     * Empties the set without resetting the statement cache, unlike register.
     */
    public void clear()
    {
        registeredClasses.clear();
    }

    public void register(Class<? extends Connection> c)
    {
        // The check first keeps repeat registrations from logging and resetting the statement
        // cache again. If two threads pass the check together, putIfAbsent still leaves only one
        // entry.
        if(!registeredClasses.containsKey(c))
        {
            registeredClasses.putIfAbsent(c, marker);
            log.info(messages[0] + c + "");
            CachedStatementManager.getInstance().reset();
        }
    }

    public boolean isRegistered(Class<? extends Connection> c)
    {
        return isClassRegistered(c);
    }

    public boolean isClassRegistered(Class c)
    {
        return registeredClasses.containsKey(c);
    }

    private static ActivityLogger log;
    private static ConnectionClassRegistry instance;
    private static Object marker;
    private static ConcurrentMap<Class<? extends Connection>, Object> registeredClasses;
    private static final String messages[];

    static 
    {
      messages = new String[] { ( ""), ( "") };
        log = new FrameCollectionContext(Logger.getLogger(messages[1]));
        instance = new ConnectionClassRegistry();
        marker = new Object();
        // Identity comparisons make lookups use ==, so equal-named Class objects from different
        // class loaders are separate keys.
        registeredClasses = new ConcurrentKeyMap(Option.IDENTITY_COMPARISONS);
    }
}
