package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNameSource;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityPojoRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared utility methods for custom activities.
 */
public class CustomActivityUtils
{
    private static final Logger log = Logger.getLogger(decodeString(toCharArray("")));

    /** Caches per thread whether the thread name matches one of the custom activity prefixes. */
    private static final ThreadLocal<Boolean> threadFlag = new ThreadLocal<Boolean>();
    private static final String[] strings = { decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")) };


    /**
     * Returns true if the name contains the excluded marker.
     *
     * @param name
     *   The name value to test.
     * @param customLog
     *   The log from the custom activity.
     * @return true if the name is excluded.
     */
    public static boolean isExcludedName(final String name, final Logger customLog)
    {
        if(name.contains(strings[7]))
        {
            resetState(strings[6], customLog);
            return true;
        }
        TransactionMonitorService4.getTransactionMonitor().clearSkipBegin();
        return false;
    }


    /**
     * Returns true if the handle is sentinel.
     *
     * @param handle
     *   The ActivityHandle to check.
     * @param customLog
     *   Log from the custom activity.
     * @return true if the handle is a sentinel.
     */
    public static boolean isSentinel(final ActivityHandle handle, final Logger customLog)
    {
        if(CorrelationInfo.EMPTY == handle)
        {
            resetState(strings[29], customLog);
            return true;
        }
        TransactionMonitorService4.getTransactionMonitor().clearSkipBegin();
        return false;
    }


    /**
     * Resets the transaction state of the current request and logs the message.
     *
     * @param message
     *   Message to be logged.
     * @param customLog
     *   The log from the custom activity.
     */
    public static void resetState(final String message, final Logger customLog)
    {
        final TransactionContext2 requestContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        if (null != requestContext)
        {
            TransactionMonitorService4.getTransactionMonitor().markUnmonitored(
                    requestContext.getEntryPointType(),
                    requestContext.getBusinessTransactionType());
            if (AgentState.loopFlag != 0)
            {
                TransactionMonitorService4.getTransactionMonitor().suspendMonitoring();
            }
        }
        else
        {
            TransactionMonitorService4.getTransactionMonitor().suspendMonitoring();
        }
        if (customLog.isDebugEnabled())
        {
            customLog.debug(message);
        }
    }


    /** This is used to provide custom execution capabilities for a custom activity.
     *
     * @param config
     *   The transaction definition configuration.
     * @param obj
     *   The instance called by the executed method.
     * @param clazz
     *   The name of the class on which the executed method is defined.
     * @param method
     *   The name of the executed method.
     * @param params
     *   The parameters passed to the executed method.
     * @param throwable
     *   Any exception thrown by the executed method.
     * @param retVal
     *   The return value from the executed method.
     * @param customLog
     *   Captures the log from the custom activity.
     * @return an instance of the custom activity (or null).
     */
    public static Object executeAndTrace(
            TransactionDefinitionConfig config,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal,
            final Logger customLog)
    {
        try
        {
            final boolean isTrace = customLog.isTraceEnabled();

            // get the data used to create the key for this custom activity
            final Object activity = MethodDataMatcher.gatherValue(
                    obj,
                    clazz,
                    method,
                    params,
                    retVal,
                    config.getGatherer());

            // check the result of the gatherer such that we can debug output it ...
            if (isTrace)
            {
                customLog.trace(strings[14] + activity);
                if (activity != null)
                {
                    customLog.trace(strings[10] + ClassLoaderLookup.getClassName(activity.getClass()));
                }
            }

            // nothing was gathered
            if (null == activity)
            {
                return null;
            }

            // get the key for this ...
            if (!config.hasDescription())
            {
                final ActivityHandle handle = TransactionMonitorService4.getTransactionMonitor().createContext(
                        activity,
                        config.isEnabledByDefault());

                if (isTrace)
                {
                    customLog.trace(strings[15] + handle);
                }
                return handle;
            }
            else
            {
                customLog.trace(strings[12]);

                // if the filters do not match, there is no name
                if (!passesFilters(
                        config.getSecondaryNameSource(),
                        obj,
                        clazz,
                        method,
                        params,
                        throwable,
                        retVal))
                {
                    if (isTrace)
                    {
                        customLog.trace(strings[11]);
                    }
                    return null;
                }

                // get the string to use for the description of this capture
                // NOTE: there is no exception handling here, we assume the outer exception handling of this method
                if (StringUtils.isEqual(strings[8], config.getDescription()))
                {
                    // use the pattern
                    return ReflectionUtil.invokeMethod(activity, config.getPattern());
                }
                else if (StringUtils.isEqual(strings[9], config.getDescription()))
                {
                    // use the parameter value and method name
                    final Class[] typeargs = config.getParameterTypes();
                    final String methodName = config.getMethodName();

                    // create a class lookup instance ..
                    if (typeargs == null)
                    {
                        final ClassLoaderLookup cl = new ClassLoaderLookup();
                        final Object value = ReflectionUtil.invokeWithLookup(activity, methodName, cl);
                        if (customLog.isDebugEnabled())
                        {
                            // log the lookup when it did not find anything
                            if (!cl.isFound())
                            {
                                customLog.debug(strings[22] + cl + "");
                            }

                            // show what the value came out as
                            customLog.debug(strings[23] + value + "");
                        }
                        return value;
                    }

                    // get the argument for the call
                    final Object activityObject = getDefaultPayload(config);
                    return ReflectionUtil.invokeMethod(activity, methodName, typeargs, new Object[] { activityObject });
                }
            }
        }
        catch (Exception e)
        {
            customLog.error(strings[13], e);
        }

        return null;
    }


    /** This is used to provide custom execution capabilities for a custom activity.
     *
     * @param gatherer
     *   The method-data gatherer configuration.
     * @param hasDescription
     *   Whether the action has descriptive resolution after creating the handle.
     * @param isEnabledByDefault
     *   Whether the action is enabled by default ...
     * @param secondaryNameSource
     *   The filter conditions checked before naming the custom activity.
     * @param description
     *   The description mode of the activity handle.
     * @param pattern
     *   The pattern value used when resolving the name by pattern.
     * @param parameterTypes
     *   The parameter types used for calling the method.
     * @param methodName
     *   The name of the method used to resolve the custom activity name (if any).
     * @param label
     *   The label passed as argument to the method.
     * @param obj
     *   The instance called by the executed method.
     * @param clazz
     *   The name of the class on which the executed method is defined.
     * @param method
     *   The name of the executed method.
     * @param params
     *   The parameters passed to the executed method.
     * @param throwable
     *   Any exception thrown by the executed method.
     * @param retVal
     *   The return value from the executed method.
     * @param customLog
     *   Captures the log from the custom activity.
     * @return an instance of the custom activity (or null).
     */
    public static Object executeConfigured(
            MethodInvocationDataGathererConfig gatherer,
            final boolean hasDescription,
            final boolean isEnabledByDefault,
            final CustomActivityNameSource secondaryNameSource,
            final String description,
            final String pattern,
            final Class[] parameterTypes,
            final String methodName,
            final String label,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal,
            final Logger customLog)
    {
        try
        {
            final boolean isTrace = customLog.isTraceEnabled();

            // get the data used to create the key for this custom activity
            final Object activity = MethodDataMatcher.gatherValue(
                    obj,
                    clazz,
                    method,
                    params,
                    retVal,
                    gatherer);

            // check the result of the gatherer such that we can debug output it ...
            if (isTrace)
            {
                customLog.debug(strings[14] + activity);
                if (activity != null)
                {
                    customLog.debug(strings[10] + ClassLoaderLookup.getClassName(activity.getClass()));
                }
            }

            // nothing was gathered
            if (null == activity)
            {
                return null;
            }

            // get the key for this ...
            if (!hasDescription)
            {
                final ActivityHandle handle = TransactionMonitorService4.getTransactionMonitor().createContext(
                        activity,
                        isEnabledByDefault);

                if (isTrace)
                {
                    customLog.trace(strings[15] + handle);
                }
                return handle;
            }
            else
            {
                customLog.trace(strings[12]);

                // if the filters do not match, there is no name
                if (!passesFilters(secondaryNameSource, obj, clazz, method, params, throwable, retVal))
                {
                    if (isTrace)
                    {
                        customLog.trace(strings[11]);
                    }
                    return null;
                }

                // get the string to use for the description of this capture
                // NOTE: there is no exception handling here, we assume the outer exception handling of this method
                if (StringUtils.isEqual(strings[8], description))
                {
                    // use the pattern
                    return ReflectionUtil.invokeMethod(activity, pattern);
                }
                else if (StringUtils.isEqual(strings[9], description))
                {
                    // use the parameter value and method name
                    final Class[] typeargs = parameterTypes;

                    if (typeargs == null)
                    {
                        return ReflectionUtil.invokeMethod(activity, methodName);
                    }

                    // get the argument for the call
                    final Object activityObject = getStringPayload(label);
                    return ReflectionUtil.invokeMethod(activity, methodName, typeargs, new Object[] { activityObject });
                }
            }
        }
        catch (Exception e)
        {
            customLog.error(strings[13], e);
        }

        return null;
    }


    public static void addCorrelationId(Long newCorrelationId, ActivityHandle handle)
    {
        if (handle.getEntries().isEmpty())
        {
            final List<ExitPoint> exitPoints = new ArrayList<ExitPoint>();
            exitPoints.add(new ExitPoint(TransactionMonitorService4.getComponentIdString(), String.valueOf(newCorrelationId)));
            handle.setEntries(exitPoints);
            if (AgentState.loopFlag == 0)
            {
                return;
            }
        }
        final List<ExitPoint> correlations = handle.getEntries();
        final ExitPoint exitPoint = correlations.get(correlations.size() - 1);
        exitPoint.setCorrelationId(String.valueOf(newCorrelationId));
    }


    public static String buildCorrelationHeader(Long newCorrelationId, String oldCorrelationHeader)
    {
        final PropertyMap propertyMap = new PropertyMap(oldCorrelationHeader);
        final Map<String,String> queryPropertiesMap = propertyMap.getMap();

        queryPropertiesMap.put(strings[3], String.valueOf(newCorrelationId));
        return toQueryString(queryPropertiesMap);
    }


    /**
     * Converts a Map of name/value pairs into a query string,
     * skipping empty values.
     *
     * @param properties Map of key, value pairs.
     * @return String query string.
     */
    public static String toQueryString(Map<String,String> properties)
    {
        final int flag = AgentState.loopFlag;
        StringBuilder sb = new StringBuilder();
        for (String key : properties.keySet())
        {
            String value = properties.get(key);
            if (sb.length() != 0)
            {
                sb.append("");
            }
            if (!StringUtils.isEmpty(value))
            {
                sb.append(key).append("").append(value);
            }
            if (flag != 0)
            {
                break;
            }
        }
        return sb.toString();
    }


    /** This is used to provide custom execution capabilities for a custom activity.
     *
     * @param config
     *   The transaction definition configuration.
     * @param obj
     *   The instance called by the executed method.
     * @param clazz
     *   The name of the class on which the executed method is defined.
     * @param method
     *   The name of the executed method.
     * @param params
     *   The parameters passed to the executed method.
     * @param throwable
     *   Any exception thrown by the executed method.
     * @param retVal
     *   The return value from the executed method.
     * @return
     *   the instance of the resolved name.
     */
    public static Object invokeForValue(
            TransactionDefinitionConfig config,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal) throws ReflectionException, ClassNotFoundException
    {
        // get the data used to create the key for this custom activity

        final Object activity = MethodDataMatcher.gatherValue(
                obj,
                clazz,
                method,
                params,
                retVal,
                config.getGatherer());

        // nothing was gathered
        if (null == activity) return null;
        if (null == config.getMethodName()) {
          return TransactionMonitorService4.getTransactionMonitor().createContext(activity, config.isEnabledByDefault());
        }

        // use the parameter value and method name
        final Class[] typeargs = config.getParameterTypes();

        if (typeargs == null)
            return ReflectionUtil.invokeMethod(activity, config.getMethodName());

        // get the argument for the call
        final Object activityObject = getDefaultPayload(config);
        return ReflectionUtil.invokeMethod(activity, config.getMethodName(), typeargs,
                                             new Object[] { activityObject });
    }


    /**
     * Returns true if the filters match the execution context.
     *
     * @return true if filters match execution context.
     */
    public static boolean passesFilters(
            final CustomActivityNameSource nameSrc,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal)
    {
        if (nameSrc != null)
        {
            if (nameSrc.getPrimaryCondition() != null)
            {
                if (!MethodDataMatcher.matchesAll(nameSrc.getPrimaryCondition(),
                                                         obj, clazz, method, params,
                                                         throwable, retVal)) return false;
            }

            if (nameSrc.getSecondaryCondition() != null)
            {
                if (!MethodDataMatcher.matchesAll(nameSrc.getSecondaryCondition(),
                                                         obj, clazz, method, params,
                                                         throwable, retVal)) return false;
            }
        }
        return true;
    }

    //POJO Custom Activity
    
    /**
     * Returns true if the first rule with a known match type matches the POJO.
     *
     * @param rules
     *   The rules to check.
     * @param param
     *   The object to match.
     * @return true if rule matches POJO.
     */
    public static boolean matchesPojoType(final CustomActivityPojoRule[] rules, final Object param)
    {
        final int flag = AgentState.loopFlag;
        try
        {
            int i = 0;
            do
            {
                if (i >= rules.length)
                {
                    return false;
                }
                if (POJOMatchType.IMPLEMENTS_INTERFACE.equals(rules[i].getMatchType()))
                {
                    return ReflectionUtil.implementsInterface(param.getClass(), rules[i].getMatchValue());
                }
                if (POJOMatchType.MATCHES_CLASS.equals(rules[i].getMatchType()))
                {
                    return ReflectionUtil.isInstanceOf(rules[i].getMatchValue(), param);
                }
                if (POJOMatchType.INHERITS_FROM_CLASS.equals(rules[i].getMatchType()))
                {
                    return ReflectionUtil.isSubclassOf(param.getClass(), rules[i].getMatchValue());
                }
                if (POJOMatchType.HAS_CLASS_ANNOTATION.equals(rules[i].getMatchType()))
                {
                    return ReflectionUtil.hasClassAnnotation(param.getClass(), rules[i].getMatchValue());
                }
                i = i + 1;
            } while (flag == 0);
            return false;
        }
        catch (Exception e)
        {
            log.error(strings[27], e);
            return false;
        }
    }
    
    
    public static CorrelationInfo startCustomActivity(
            final CustomActivityNameSource nameSrc,
            final TransactionContext3 context,
            final TransactionDefinitionConfig config,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal,
            final Logger customLog)
    {
        final boolean isDebug = customLog.isDebugEnabled();

        final Object activity = MethodDataMatcher.gatherValue(
                obj, clazz, method, params, retVal,
                config.getGatherer());

        // check the result of the gatherer such that we can debug output it ...
        if (isDebug) customLog.debug(strings[19] + activity);

        // nothing was gathered
        if (null == activity)
            return null;

        if (passesFilters(nameSrc, obj, clazz, method,
                          params, throwable, retVal)) {
            final CorrelationInfo correlation = createActivityState(context);
            correlation.setAsync(config.isAsync());
            ((TransactionMonitorService) TransactionMonitorService4.getDemarcator()).resolveTransaction(activity, correlation);
            if (isDebug) customLog.debug(strings[26] + correlation);
            createSnapshotExit(config, correlation.getCorrelationId(), customLog);
            return correlation;
        } else {
            if (isDebug) customLog.debug(strings[20]);
        }
        return null;
    }

    public static void processWithExitCall(
            final CustomActivityNameSource nameSrc,
            final TransactionContext3 context,
            final TransactionNode node,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal,
            final TransactionDefinitionConfig config,
            final Logger customLog)
            throws ReflectionException, ClassNotFoundException
    {
        final boolean isDebug = customLog.isDebugEnabled();

        final Object activity = MethodDataMatcher.gatherValue(
                obj, clazz, method, params, retVal,
                config.getGatherer());

        // check the result of the gatherer such that we can debug output it ...
        if (isDebug) customLog.debug(strings[19] + activity);

        // nothing was gathered
        if (null == activity)
            return;

        if (passesFilters(nameSrc, obj, clazz, method,
                          params, throwable, retVal)) {
            final String exitCallId = resolveExitCallId(context, node);
            applyToTarget(activity, exitCallId, config, customLog);
            if (AgentState.loopFlag == 0) return;
        }
        if (isDebug) customLog.debug(strings[20]);
    }


    public static void recordExitPoint(
            final CustomActivityNameSource src,
            final TransactionContext3 context,
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final Throwable throwable,
            final Object retVal,
            final TransactionDefinitionConfig config,
            final Logger customLog)
            throws ReflectionException
    {
        final boolean isDebug = customLog.isDebugEnabled();

        final Object activity = MethodDataMatcher.gatherValue(
                obj, clazz, method, params, retVal,
                config.getGatherer());

        // check the result of the gatherer such that we can debug output it ...
        if (isDebug) customLog.debug(strings[19] + activity);

        // nothing was gathered
        if (null == activity)
            return;

        if (passesFilters(src, obj, clazz, method,
                          params, throwable, retVal)) {
            final String id = resolveTransactionId(context);
            applyToTarget(activity, id, config, customLog);
            {
                final String key = getKey(id);
                createSnapshotExit(config, key, customLog);
            }
            if (AgentState.loopFlag == 0) return;
        }
        if (isDebug) customLog.debug(strings[31]);
    }

    private static String getKey(String id)
    {
        final PropertyMap map = new PropertyMap(id);
        return map.get(strings[0]);
    }

    /**
     * Create a snapshot exit if snapshotting is enabled.
     */
    static void createSnapshotExit(
            final TransactionDefinitionConfig config,
            final String id,
            final Logger customLog)
    {
        final TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        if ((context.isSnapshotEnabled()) && (context.getExitCallCount() < SnapshotService2.exitCallLimit))
        {
            final SnapshotExitCall sec = buildSnapshotExitCall(config.getSegmentName(), id);
            final TransactionNode txnNode = context.getTransactionNode();
            if (txnNode != null)
            {
                txnNode.addExitCall(sec);
            }
            else
            {
                context.commit();
                context.addExitCall(sec);

                if (customLog.isDebugEnabled())
                {
                    customLog.debug(strings[28] + context);
                }
            }
        }
    }


    private static SnapshotExitCall buildSnapshotExitCall(
            final String segment,
            final String id)
    {
        final SnapshotExitCall ec = new SnapshotExitCall();

        ec.setBase(Clock.currentTimeMillis());
        // the name
        if (StringUtils.hasText(segment))
        {
            ec.setExitPointName(segment);
            if (AgentState.loopFlag != 0)
            {
                ec.setExitPointName(strings[5]);
            }
        }
        else
        {
            // fall back to the default name
            ec.setExitPointName(strings[5]);
        }
        ec.setDetailString(strings[4]);
        // the component ID
        ec.setToComponentId(TransactionMonitorService4.getComponentIdString());

        // the sequence counter
        ec.setSnapshotSequenceCounter(id);
        ec.setCustomActivity(true);
        return ec;
    }

    public static void applyToTarget(
            final Object activity,
            String id,
            final TransactionDefinitionConfig config,
            final Logger customLog)
            throws ReflectionException
    {
        final int flag = AgentState.loopFlag;
        final boolean isDebug = customLog.isDebugEnabled();
        if (config.isAsync())
        {
            id = id + strings[24];
        }

        if (strings[8].equals(config.getDescription()))
        {
            ReflectionUtil.invokeWithString(activity, config.getPattern(), id, true);
            if (!isDebug) return;
            customLog.debug(strings[25] + id);
            if (flag == 0) return;
        }

        if (strings[9].equals(config.getDescription()))
        {
            final Class[] typeargs = config.getParameterTypes();
            if (typeargs != null)
            {
                if (typeargs.length == 1) {
                    final Object argument = wrapArgument(typeargs[0], id);
                    ReflectionUtil.invokeMethod(activity, config.getMethodName(),
                                                  typeargs,
                                                  new Object[] { argument });
                    if (isDebug) customLog.debug(strings[25] + id);

                    if (flag == 0) return;
                }

                if (typeargs.length == 2) {
                    final Object argument = wrapArgument(typeargs[1], id);
                    ReflectionUtil.invokeMethod(activity, config.getMethodName(),
                                                  typeargs,
                                                  new Object[] { getDefaultPayload(config),
            		                                  argument });
                    if (isDebug) customLog.debug(strings[25] + id);
                }
            }
        }
    }


    public static String resolveExitCallId(final TransactionContext3 context, final TransactionNode node)
    {
        String id;
        if ((context == null) ||
            (!context.getState().isActive()) ||
            (node == null) ||
            (node.getName4() == null))
        {
            if (log.isDebugEnabled()) log.debug(strings[2] + context + strings[21] + node + "" + strings[1] + (context != null && context.getState().isActive()));
            id = ExitCallCorrelator.disabledHeader();
            if (AgentState.loopFlag == 0) return id;
        }
        id = ExitCallCorrelator.buildHeader(context, node);
        return id;
    }


    private static String resolveTransactionId(final TransactionContext3 context)
    {
        String id;
        if ((context == null) ||
            (!context.getState().isActive()))
        {
            if (log.isDebugEnabled()) log.debug(strings[2] + context + "" + strings[1] + (context != null && context.getState().isActive()));
            id = ExitCallCorrelator.disabledHeader();
            if (AgentState.loopFlag == 0) return id;
        }
        id = ExitCallCorrelator.buildResponseHeader(context, context.getDepth(), null);
        return id;
    }


    static CorrelationInfo createActivityState(final TransactionContext3 context)
    {
        CorrelationInfo correlation;
        if ((context == null) ||
            (!context.getState().isActive()))
        {
            if (log.isDebugEnabled()) log.debug(strings[2] + context + "" + strings[1] + (context != null && context.getState().isActive()));
            correlation = CorrelationInfo.EMPTY;
            if (AgentState.loopFlag == 0) return correlation;
        }
        correlation = new CorrelationInfo(context, context.getSequenceNumber(), true, context.isTransient());
        appendSequence(correlation, context.getDepth());
        return correlation;
    }


    private static void appendSequence(final CorrelationInfo correlation, final int depth)
    {
        final StringBuilder builder = new StringBuilder();
        final String initialValue = correlation.getCorrelationId();
        if (initialValue != null) {
            builder.append(initialValue);
        }
        if (builder.length() > 0) {
            builder.append("");
        }
        builder.append(depth);
        correlation.setCorrelationId(builder.toString());
    }


    // CONFIGURATION UTILITIES
    //
    //

    private static Object getDefaultPayload(final TransactionDefinitionConfig config)
    {
        Object p1;
        p1 = strings[16];
        if (StringUtils.hasText(config.getLabel())) p1 = config.getLabel();
        return p1;
    }

    private static Object getStringPayload(String label)
    {
        String p1;
        p1 = strings[16];
        if (StringUtils.hasText(label)) p1 = label;
        return p1;
    }


    // PRIVATE UTILITIES
    //
    //


    private static Class classForName(final String s) throws ClassNotFoundException
    {
        if (strings[30].equals(s)) return Object.class;
        return String.class;
    }


    /* Maps each type name to the class used for it.
     *
     */
    static Class[] toClassArray(final String[] list)
    {
        final int flag = AgentState.loopFlag;
        final Class[] cls = new Class[list.length];
        try
        {
            int i = 0;
            for (final String literal : list) {
                cls[i++] = classForName(literal);
                if (flag != 0) break;
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
        }
        return cls;
    }


    public static TransactionDefinitionConfig findMatchingMethod(final InstrumentationEngine context,
                                                                 final int methodId)
    {
        final int flag = AgentState.loopFlag;
        for (final InterceptorBinding provider : context.getInstrumentedMethod(methodId).getBindings()) {
            final BciConfigurable configData = provider.getConfigurable();
            if (configData instanceof TransactionDefinitionConfig) {
                return (TransactionDefinitionConfig) configData;
            }
            if (flag != 0) break;
        }
        return null;
    }


    public static TransactionDefinitionConfig findHandler(int methodId)
    {
        final InstrumentationEngine bytecodeContext = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext().getInstrumentationRegistry();
        return findMatchingMethod(bytecodeContext, methodId);
    }

    public static String resolveName(
            final Object obj,
            final String clazz,
            final String method,
            final Object[] params,
            final CustomActivityNamingRule[] namingRules)
    {
        final int flag = AgentState.loopFlag;
        String pp;
        if (null != namingRules)
        {
            for (final CustomActivityNamingRule namingRule : namingRules) {
                boolean found = true;
                final StringMatch[] excludePackages = namingRule.getExcludePackagesConfig();
                if (null != excludePackages) if (anyMatches(excludePackages, clazz)) found = false;

                final StringMatch[] includePackages = namingRule.getIncludePackagesConfig();
                if ((!found) && (null != includePackages)) {
                    if (anyPatternMatches(includePackages, clazz)) found = true;
                }
                if (found) {
                    found = true;
                    pp = null;
                    final MethodInvocationDataGathererConfig namingMethods = namingRule.getPayloadPointerConfig();
                    if (null != namingMethods) pp = MethodDataMatcher.gatherString(
                            obj, clazz, method, params, null, namingMethods);
                    if (null != pp) {
                        final StringMatch[] excludeNames = namingRule.getExcludeNames();
                        if (null != excludeNames) if (anyMatches(excludeNames, pp)) found = false;

                        final StringMatch[] includeNames = namingRule.getIncludeNames();
                        if ((!found) && (null != includeNames)) {
                            if (anyPatternMatches(includeNames, pp)) found = true;
                        }
                        if (flag != 0) found = false;
                    } else found = false;
                } else {
                    pp = null;
                }

                if (found) return pp;
                if (flag != 0) break;
            }
        }
        return getClassName(obj);
    }


    public static String getClassName(final Object obj)
    {
        final StringBuilder baseName = new StringBuilder(ReflectionUtil.getSimpleName(obj.getClass()));
        if (baseName.length() == 0) {
            if (obj.getClass().getPackage() == null) return ReflectionUtil.getTypeName(obj);
            final String fullyQualifiedName = ReflectionUtil.getTypeName(obj);
            final int dot = fullyQualifiedName.lastIndexOf("");
            if (dot > 0 && dot + 1 < fullyQualifiedName.length()) return fullyQualifiedName.substring(dot + 1);
            if (AgentState.loopFlag != 0) return ReflectionUtil.getTypeName(obj);
        }
        return baseName.toString();
    }

    private static boolean anyMatches(final StringMatch[] collection, final String s)
    {
        final int flag = AgentState.loopFlag;
        for (final StringMatch stringMatch : collection) {
            if (stringMatch.matchString(s)) return true;
            if (flag != 0) break;
        }
        return false;
    }


    private static boolean anyPatternMatches(final StringMatch[] collection, final String s)
    {
        final int flag = AgentState.loopFlag;
        for (final StringMatch stringMatch : collection) {
            if (stringMatch.matchString(s)) return true;
            if (flag != 0) break;
        }
        return false;
    }


    public static boolean isInCustomActivity()
    {
        Object scan = threadFlag.get();
        if(scan == null) {
            final String name = ThreadUtil.getThreadName(Thread.currentThread());
            scan = name.startsWith(strings[17]) || name.startsWith(strings[18]);
            threadFlag.set((Boolean) scan);
        }
        return (Boolean) scan;
    }

    public static Object wrapArgument(final Class clazz, final String text)
    {
        Object obj = text;
        if (clazz != null) {
            if (clazz.equals(String[].class)) obj = new String[] { text };
        }
        return obj;
    }

    private static char[] toCharArray(String textStr) {
    	final char[] textArr = textStr.toCharArray();
        if (textArr.length < 2)
        {
            textArr[0] ^= 'e';
        }
        return textArr;
    }

    /* Decodes an entry of the string table with a repeating five-character key. */
    private static String decodeString(char[] textArr)
    {
        for (int i = 0; i < textArr.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 101;
                    break;
            }
            textArr[i] = (char) (textArr[i] ^ key);
        }
        return new String(textArr).intern();
    }

}
