/*
 * Exit call for web service invocations, built around a method execution environment.
 * createExitInfo runs first: it reads the transport URL from the invoked object by reflection,
 * tags the current business transaction with it and, using the shared policy's rules, picks a
 * matching rule and a cache key. The service class and operation name are read later and lazily by
 * resolveTargetInfo, and they feed runtime values, identifying properties and display names. The
 * static policy chooses the mode: when reportable, properties and names come from the reflected
 * values; otherwise they come from the rule matched in createExitInfo.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallConfig;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.WebServiceExitCallConstants;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebServiceExitCall extends AbstractExitCall
{

    /**
     * Fallback used when the transport URL is empty and when buildDisplayName2 cannot build a
     * name.
     */
    public final static String DEFAULT_NAME = xorDecrypt(stringToChars(""));
    private static final Logger LOGGER = Logger.getLogger(xorDecrypt(stringToChars("")));

    /**
     * Set once resolveTargetInfo has run, even after a reflection failure, so this instance never
     * retries the lookups.
     */
    private boolean initialized = false;

    Class serviceClass = null;
    String operationName = null;
    String className = null;
    String transportUrl = null;

    /**
     * Holds either the transport URL or the key from buildCacheKey, and is passed to
     * buildExitInfo.
     */
    String resolvedName = null;

    /**
     * Shared by all instances and replaced whole by configure; being volatile, a new config is
     * seen by other threads on their next read. Until configure is called it is the interceptor
     * default.
     */
    private static volatile ExitCallConfig policy = AbstractExitCallInterceptor.defaultState;

    /**
     * Set by createExitInfo; the non-reportable paths of buildIdentifyingProperties and
     * buildDisplayName depend on it.
     */
    private BackendDiscoveryState matchedRule = null;

    /**
     * Passed with resultKeys to buildDisplayNameFromProperties; the last three entries are the
     * names of the web service constants.
     */
    private static final String[] propertyNames = new String[]{xorDecrypt(stringToChars("")),
        WebServiceExitCallConstants.SERVICE_NAME.name(), WebServiceExitCallConstants.OPERATION_NAME.name(),
        WebServiceExitCallConstants.TRANSPORT_URL.name()};

    /**
     * Same length as propertyNames; this class never fills its slots.
     */
    private static final String[] resultKeys = new String[propertyNames.length];

    /**
     * Log messages, reflected field names and runtime value keys, read by index throughout the
     * class.
     */
    private static final String[] decodedStrings = new String[]{
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars("")),
    xorDecrypt(stringToChars(""))
    };

    @Override
    public boolean isEnabled()
    {
        return policy.isEnabled();
    }

    /**
     * Builds a fresh config from the rules, the reportable flag and the result of
     * isDefinitionCompatible against the JDBC config, then publishes it with one write, so readers
     * see either the old policy or the new one.
     */
    public static void configure(List<BackendDiscoveryState> rules, boolean reportable)
    {
        policy = new ExitCallConfig(reportable, rules,
                                              isDefinitionCompatible(rules, ExitCallConfigs.getJdbcConfig()));
    }

    public WebServiceExitCall(MethodExecutionEnvironment env)
    {
        super(env);
        // When AgentState.counter is non-zero, each construction raises AgentState.exitCallCounter
        // by one. createExitInfo tests that counter.
        int count = AgentState.exitCallCounter;
        if (AgentState.counter != 0)
        {
            count++;
            AgentState.exitCallCounter = count;
        }
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition def, TransactionNode currentCall, Object context)
    {
        // The first lookup on this instance triggers the reflective reads.
        if (!initialized)
        {
            resolveTargetInfo();
        }
        // Only three keys are recognised: the class name, transport URL and operation name keys.
        // For each, an empty or null value returns the placeholder at index 16.
        if (def.getKey().equals(decodedStrings[14]))
        {
            return !StringUtils.isEmpty(className) ? className : decodedStrings[16];
        }
        else if (def.getKey().equals(decodedStrings[17]))
        {
            return !StringUtils.isEmpty(transportUrl) ? transportUrl
                            : decodedStrings[16];
        }
        else if (def.getKey().equals(decodedStrings[12]))
        {
            return !StringUtils.isEmpty(operationName) ? operationName : decodedStrings[16];
        }

        // Any other key is logged at debug and then rejected with IllegalStateException, so
        // callers may pass only definitions for those three keys.
        LOGGER.debug(decodedStrings[15] + def.getKey());
        throw new IllegalStateException(decodedStrings[11] + def.getKey()
                                        + decodedStrings[13]);
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.WEB_SERVICE;
    }

    @Override
    protected Map<String, String> buildIdentifyingProperties(TransactionNode calleeTransaction)
        throws Exception
    {
        if (policy.isReportable())
        {
            // Reportable mode builds properties straight from the reflected values.
            return buildProperties(calleeTransaction);
        }
        else
        {
            // In non-reportable mode createExitInfo must already have matched a rule; otherwise
            // this throws IllegalStateException.
            if (matchedRule != null)
            {
                if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug(decodedStrings[6] + matchedRule.getName() + decodedStrings[5]);
                }
                return collectIdentifyingProperties(createValueArray(), matchedRule, calleeTransaction,
                                 environment.getInvokedObject());
            }
            else
            {
                throw new IllegalStateException(decodedStrings[7]);
            }

        }
    }

    protected Map<String, String> buildProperties(TransactionNode calleeTransaction)
        throws Exception
    {
        int count = AgentState.exitCallCounter;
        if (!initialized)
        {
            resolveTargetInfo();
        }

        // Keys are the constants' text from ExitPointNames.nullSafeToString. The transport URL
        // goes through StringUtils.truncate with limit 100 and the service class name with limit
        // 50; the operation name is stored as is. The service name is left out when no class was
        // found.
        final Map<String, String> props = new HashMap<String, String>();
        props.put(ExitPointNames.nullSafeToString(WebServiceExitCallConstants.TRANSPORT_URL,
                                   WebServiceExitCallConstants.TRANSPORT_URL),
                  StringUtils.truncate(transportUrl, 100));
        props.put(ExitPointNames.nullSafeToString(WebServiceExitCallConstants.OPERATION_NAME,
                                   WebServiceExitCallConstants.OPERATION_NAME ), operationName);
        if (serviceClass != null) {
            props.put(ExitPointNames.nullSafeToString(WebServiceExitCallConstants.SERVICE_NAME,
                                       WebServiceExitCallConstants.SERVICE_NAME),
                      StringUtils.truncate(serviceClass.getName(), 50));
        }
        if (count != 0)
        {
            AgentState.counter++;
        }

        return props;
    }

    private void resolveTargetInfo()
    {
        // The first invocation argument is taken as the message, so the intercepted call needs at
        // least one parameter.
        Object msg = environment.getParamValues()[0];

        try
        {
            // The service class is read from the invoked object and the operation name from the
            // message. A ReflectionException skips the remaining reads, is logged at debug, and
            // leaves the values set so far in place.
            serviceClass = (Class) ReflectionUtil.getFieldValue(environment.getInvokedObject(), decodedStrings[9]);
            operationName = (String) ReflectionUtil.getFieldValue(msg, decodedStrings[10]);
            // createExitInfo normally stores the URL before this runs, so this read only fills it
            // when that has not happened.
            if (transportUrl == null)
            {
                transportUrl = (String) ReflectionUtil.getFieldValue(environment.getInvokedObject(), decodedStrings[4]);
            }
        }
        catch (ReflectionException e)
        {
            LOGGER.debug(decodedStrings[8], e);
        }

        // className is derived only when a class was found; otherwise it stays null and
        // getRuntimeValue returns the placeholder.
        if (serviceClass != null)
        {
            className = serviceClass.getName();
        }

        initialized = true;
    }

    @Override
    protected String buildDisplayName(Map<String, String> props, Map<String, String> customDataMap)
    {
        String name = null;
        // Reportable mode defers to buildDisplayName2; in the other mode the result is null when
        // no rule was matched.
        if (policy.isReportable())
        {
            return buildDisplayName2(props, customDataMap);
        }
        else
        {
            if (matchedRule != null)
            {
                // With no properties the rule's own name is used; otherwise the name is built from
                // propertyNames, resultKeys and the properties.
                if (props == null || props.isEmpty())
                {
                    name = matchedRule.getName();
                }
                else
                {
                    name = buildDisplayNameFromProperties(propertyNames, resultKeys, props, matchedRule);
                }
            }
        }

        return name;

    }

    protected String buildDisplayName2(Map<String, String> props, Map<String, String> customDataMap)
    {
        try
        {
            // The class's simple name is joined to the operation name through a literal. Without a
            // class, the prefix at index 1 goes before the operation name. With neither, or on an
            // exception (logged at warn), DEFAULT_NAME is returned.
            if (serviceClass != null)
            {
                return serviceClass.getSimpleName() + "" + operationName;
            }
            else if (operationName != null)
            {
                return decodedStrings[1] + operationName;
            }
        }
        catch (Exception e)
        {
            LOGGER.warn(decodedStrings[0], e);
        }

        return DEFAULT_NAME;
    }

    @Override
    public ExitCallKey createExitInfo()
    {
        try
        {
            // Needs the transaction monitor's current business context; failures here are caught
            // by the block's handler.
            final TransactionNode currentTxn = TransactionMonitorService4.getTransactionMonitor().getBusinessContext();
            // The URL is read again on every call, overwriting any earlier value, and an empty
            // result is replaced by DEFAULT_NAME.
            transportUrl = (String) ReflectionUtil.getFieldValue(environment.getInvokedObject(), decodedStrings[4]);
            if (StringUtils.isEmpty(transportUrl))
            {
                transportUrl = DEFAULT_NAME;
            }

            resolvedName = transportUrl;
            currentTxn.setTag(transportUrl);

            // Without rules, it logs a warning with the exit point type and returns null, so no
            // exit info is produced.
            if (policy.getRules() == null || policy.getRules().isEmpty())
            {
                LOGGER.warn(decodedStrings[3] + currentTxn.getExitPointType().name());
                return null;
            }

            // In reportable mode the transaction gets the first rule. When
            // AgentState.exitCallCounter is zero, the exit info is keyed by the transport URL;
            // otherwise control goes on to rule matching.
            if (policy.isReportable())
            {
                currentTxn.setTransaction( policy.getRules().get(0));
                if (AgentState.exitCallCounter == 0)
                    {
                    return buildExitInfo(resolvedName);
                   }
            }

            // The matched rule and the cache key both come from one value array, and the rule is
            // stored on the transaction before the exit info is built.
            final String[] value = createValueArray();
            matchedRule = findMatchingDefinition(policy.getRules(), value, currentTxn,
                                                                 environment.getInvokedObject());
            resolvedName = buildCacheKey(matchedRule, value,
                                                                        currentTxn, environment.getInvokedObject());

            currentTxn.setTransaction(matchedRule);
            return buildExitInfo(resolvedName);
        }
        catch (Exception e)
        {
            // Any exception is logged at warn and turned into a null result, so errors here never
            // reach the instrumented call.
            LOGGER.warn(decodedStrings[2], e);
        }

        return null;
    }

    private static char[] stringToChars(String string) {
        char[] chars = string.toCharArray();
        // A one-character string has that character XORed with '^'; longer strings pass through
        // unchanged.
        if (chars.length < 2) {
            chars[0] ^= '^';
        }
        return chars;
    }

    // Decodes an XOR-obfuscated string.
    private static String xorDecrypt(char[] chars) {
        int n = chars.length;
        char[] cArray = chars;
        for (int n2 = 0; n > n2; ++n2) {
            char[] cArray2 = cArray;
            int n3 = n2;
            // Each character is XORed in place with one of five keys chosen by its index mod 5,
            // and the result is interned.
            cArray2[n3] = (char)(cArray2[n3] ^ switch (n2 % 5) {
                case 0 -> 72;
                case 1 -> 23;
                case 2 -> 29;
                case 3 -> 74;
                default -> 94;
            });
        }
        return new String(cArray).intern();
    }
}
