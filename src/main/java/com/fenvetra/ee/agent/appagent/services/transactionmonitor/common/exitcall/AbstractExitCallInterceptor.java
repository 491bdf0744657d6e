/*
 * Base class for exit call interceptors, which turn an intercepted outbound call into a backend
 * entry on a TransactionNode. recordExitCall builds a lookup string in one of two ways. If the
 * current config is reportable and has rules, the subclass cache key is used. Otherwise it picks
 * the first rule that matches, resolves its identity values into an array, and joins them with
 * buildCacheKey. recordExitCallForKey then tries the shared ExitCallRegistry2 by name, then by
 * alias, then by identifying properties, and finally hands the call to overflow assignment. Rules
 * arrive through updateState, which replaces the volatile config that later calls read; subclasses
 * supply the values, display name and exit point type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must supply the runtime value per identity matcher, the old-style cache key, the
 * identifying properties, the display name and the exit point type; the rest of the lookup chain
 * lives here.
 */
public abstract class AbstractExitCallInterceptor
        implements ExitCallInterceptor
{
    protected static final Logger log;
    /**
     * Sentinel stored in a value slot when a parameter resolved to null, so the slot reads as
     * resolved rather than pending; every check against it uses reference comparison, not equals.
     */
    public static final String nullPlaceholder;
    /**
     * Config used until the first updateState call replaces it.
     */
    public static final ExitCallConfig defaultState;
    private static final String empty = "";
    /**
     * Replaced as a whole by updateState rather than mutated, so each read sees one complete
     * config object.
     */
    protected volatile ExitCallConfig state = defaultState;

    /**
     * This interceptor's own rule; its identity matcher count sizes every value array and it is
     * the reference that incoming rules are compared against.
     */
    private final BackendDiscoveryState definition;
    /**
     * Registry shared by every interceptor instance; getStore fills it on first use and setStore
     * can replace it.
     */
    private static ExitCallRegistry2 store;
    /**
     * Owner of the key cache used by loadCachedKeys and storeCachedKeys; when null, both do
     * nothing.
     */
    private final AgentContext context;
    /**
     * Per-instance resolved values; it stays null until initCachedKeys runs with a non-empty key.
     */
    protected String[] cachedKeys = null;
    /**
     * Message table indexed by the log calls below; it is filled once in the static block.
     */
    private static final String[] strings;

    /**
     * Fills the message table, the placeholder and the logger first, and only then creates the
     * default config.
     */
    static
    {
        String[] strings1 = new String[47];
        nullPlaceholder = xorDecrypt(stringToChars(""));
        strings1[0] = xorDecrypt(stringToChars(""));
        strings1[1] = xorDecrypt(stringToChars(""));
        strings1[2] = xorDecrypt(stringToChars(""));
        strings1[3] = xorDecrypt(stringToChars(""));
        strings1[4] = xorDecrypt(stringToChars(""));
        strings1[5] = xorDecrypt(stringToChars(""));
        strings1[6] = xorDecrypt(stringToChars(""));
        strings1[7] = xorDecrypt(stringToChars(""));
        strings1[8] = xorDecrypt(stringToChars(""));
        strings1[9] = xorDecrypt(stringToChars(""));
        strings1[10] = xorDecrypt(stringToChars(""));
        strings1[11] = xorDecrypt(stringToChars(""));
        strings1[12] = xorDecrypt(stringToChars(""));
        strings1[13] = xorDecrypt(stringToChars(""));
        strings1[14] = xorDecrypt(stringToChars(""));
        strings1[15] = xorDecrypt(stringToChars(""));
        strings1[16] = xorDecrypt(stringToChars(""));
        strings1[17] = xorDecrypt(stringToChars(""));
        strings1[18] = xorDecrypt(stringToChars(""));
        strings1[19] = xorDecrypt(stringToChars(""));
        strings1[20] = xorDecrypt(stringToChars(""));
        strings1[21] = xorDecrypt(stringToChars(""));
        strings1[22] = xorDecrypt(stringToChars(""));
        strings1[23] = xorDecrypt(stringToChars(""));
        strings1[24] = xorDecrypt(stringToChars(""));
        strings1[25] = xorDecrypt(stringToChars(""));
        strings1[26] = xorDecrypt(stringToChars(""));
        strings1[27] = xorDecrypt(stringToChars(""));
        strings1[28] = xorDecrypt(stringToChars(""));
        strings1[29] = xorDecrypt(stringToChars(""));
        strings1[30] = xorDecrypt(stringToChars(""));
        strings1[31] = xorDecrypt(stringToChars(""));
        strings1[32] = xorDecrypt(stringToChars(""));
        strings1[33] = xorDecrypt(stringToChars(""));
        strings1[34] = xorDecrypt(stringToChars(""));
        strings1[35] = xorDecrypt(stringToChars(""));
        strings1[36] = xorDecrypt(stringToChars(""));
        strings1[37] = xorDecrypt(stringToChars(""));
        strings1[38] = xorDecrypt(stringToChars(""));
        strings1[39] = xorDecrypt(stringToChars(""));
        strings1[40] = xorDecrypt(stringToChars(""));
        strings1[41] = xorDecrypt(stringToChars(""));
        strings1[42] = xorDecrypt(stringToChars(""));
        strings1[43] = xorDecrypt(stringToChars(""));
        strings1[44] = xorDecrypt(stringToChars(""));
        strings1[45] = xorDecrypt(stringToChars(""));
        strings1[46] = xorDecrypt(stringToChars(""));
        strings = strings1;
        log = Logger.getLogger(xorDecrypt(stringToChars("")));

        defaultState = new ExitCallConfig();
    }

    /**
     * Returns null here, so initCachedKeys returns at once unless a subclass returns a non-empty
     * key.
     */
    public String getKey()
    {
        return null;
    }

    /**
     * Uses the global transaction monitor as context and passes no definition of its own.
     */
    protected AbstractExitCallInterceptor()
    {
        this(TransactionMonitorService4.getTransactionMonitor(), null);
    }

    /**
     * Same as the no-argument form, but with a rule to compare incoming rules against and to size
     * value arrays from.
     */
    protected AbstractExitCallInterceptor(BackendDiscoveryState exitCallDefinition)
    {
        this(TransactionMonitorService4.getTransactionMonitor(), exitCallDefinition);
    }

    /**
     * Lets a caller inject the context, for example one whose exit call store holds a test cache.
     */
    public AbstractExitCallInterceptor(AgentContext context, BackendDiscoveryState exitCallDefinition)
    {
        this.context = context;
        this.definition = exitCallDefinition;
    }

    /**
     * The third flag is true only when rules holds exactly one entry and isSameDefinition finds it
     * identical to this interceptor's definition; a new config object is published each time
     * instead of editing the old one.
     */
    public void updateState(List<BackendDiscoveryState> rules, boolean enabled)
    {
        state = new ExitCallConfig(enabled, rules, isDefinitionCompatible(rules, definition));
    }

    /**
     * Gives one slot per identity matcher, all null; a null slot means not yet resolved, and
     * matchesDefinition and buildCacheKey fill such slots lazily through getRuntimeValue.
     */
    public String[] createValueArray()
    {
        return new String[definition.getIdentityMatchers().length];
    }

    protected BackendDiscoveryState getDefinition()
    {
        return definition;
    }

    /**
     * Supplies the lookup string on the reportable path of recordExitCall, in place of
     * buildCacheKey.
     */
    public abstract String getOldFashionedCacheKey(TransactionNode requestNode, Object target);

    /**
     * The lookup chain runs cheapest first: the name cache, the alias cache, then a full property
     * lookup by info, then the resolved-call lookup, and finally overflow assignment; each success
     * writes the backend onto requestNode and returns.
     */
    public void recordExitCallForKey(Object target, String destination, String method, Object[] args, Throwable thrown, Object returnValue, TransactionNode requestNode, String runtimeValue)
    {
        // An empty key, such as the empty string buildCacheKey returns when no value resolved,
        // records nothing and leaves the node untouched.
        if (StringUtils.isEmpty(runtimeValue))
        {
            return;
        }
        // The effective level is read once; for example, with TRACE in effect, both
        // DEBUG.isGreaterOrEqual and TRACE.isGreaterOrEqual are true, so both flags are set.
        Level level = log.getEffectiveLevel();
        boolean isDebug = Level.DEBUG.isGreaterOrEqual(level);
        boolean isTrace = Level.TRACE.isGreaterOrEqual(level);
        ExitCallRegistry2 exitCallRegistry = getStore();
        if (isTrace)
        {
            log.trace(strings[45] + runtimeValue);
        }
        try
        {
            // A hit by name sets the value, the display name and the async flag from the cached
            // backend.
            AbstractCallKey exitCall = exitCallRegistry.getBackendByName(runtimeValue);
            if (isTrace)
            {
                log.trace(strings[40] + exitCall + "");
            }
            if (exitCall != null)
            {
                if (log.isDebugEnabled())
                {
                    log.debug(strings[36] + runtimeValue + strings[39] + exitCall);
                }
                requestNode.setValue(exitCall);
                requestNode.setName(exitCall.getName());
                requestNode.setAsync(exitCall.isActive());
                return;
            }
            // A hit by alias sets the value and the qualifier, but not the name or the async flag,
            // unlike the name path.
            exitCall = exitCallRegistry.getBackendByAlias(runtimeValue);
            if (isTrace)
            {
                log.trace(strings[35] + exitCall + "");
            }
            if (exitCall != null)
            {
                requestNode.setValue(exitCall);
                requestNode.setQualifier(exitCall.getKeyString());
                return;
            }
            // Properties come from the subclass or from the rule set on the node (see
            // resolveIdentifyingProperties); fallback properties are null unless a subclass
            // overrides getFallbackProperties.
            Map properties = resolveIdentifyingProperties(target, destination, method, args, thrown, returnValue, requestNode);
            Map fallbackProperties = getFallbackProperties(target, destination, method, args, thrown, returnValue, requestNode);
            if (isDebug)
            {
                log.debug(strings[38] + properties);
            }
            // With no identifying properties there is nothing to look up, so the call is dropped
            // without touching the node.
            if (properties == null)
            {
                if (log.isInfoEnabled())
                {
                    log.info(strings[44]);
                }
                if (isDebug)
                {
                    log.debug(strings[44]);
                }
                return;
            }
            // The extra properties passed to the subclass start as a fresh empty map.
            String displayName = generateDisplayName(target, destination, method, args, thrown, returnValue, requestNode, properties, CollectionUtils.newMap());
            if (isDebug)
            {
                log.debug(strings[43] + displayName);
            }
            ExitCallInfo exitCallInfo = new ExitCallInfo(getExitPointType(), properties, fallbackProperties);
            exitCallInfo.setDisplayName(displayName);
            exitCallInfo.setExitPointSubtype(getExitPointSubtype());
            // A backend found by info counts only if it has a key; it is then cached by name, so
            // the next call with the same runtime value takes the first fast path.
            exitCall = exitCallRegistry.getBackendByInfo(exitCallInfo);
            if (exitCall != null && exitCall.getKey() != null)
            {
                log.info(strings[37] + runtimeValue + strings[33] + exitCall.getKey());
                exitCallRegistry.putBackendByName(runtimeValue, exitCall);
                requestNode.setValue(exitCall);
                requestNode.setName(exitCall.getName());
                requestNode.setAsync(exitCall.isActive());
                return;
            }
            // A resolved call is cached by alias, so the next call with the same runtime value
            // stops at the alias lookup.
            exitCall = exitCallRegistry.getResolvedCall(exitCallInfo);
            if (exitCall != null && exitCall.getKeyString() != null)
            {
                log.info(strings[46] + runtimeValue + strings[34] + exitCall);
                exitCallRegistry.putBackendByAlias(runtimeValue, exitCall);
                requestNode.setValue(exitCall);
                requestNode.setQualifier(exitCall.getKeyString());
                return;
            }
            if (isDebug)
            {
                log.debug(strings[42] + exitCallInfo + "");
            }
            // Nothing matched: the node keeps the full info, and the registry is asked to place
            // this runtime value in its overflow backend.
            requestNode.setExitCallInfo(exitCallInfo);
            exitCallRegistry.assignOverflowBackend(exitCallInfo, runtimeValue);
        }
        catch (Throwable throwable)
        {
            // Any Throwable from the lookups or the subclass hooks is logged here and never
            // reaches the intercepted application call.
            log.warn(strings[41], throwable);
            return;
        }
    }

    /**
     * The first call, or the first call after setStore(null), fetches the registry from the
     * transaction monitor; later calls reuse the static field without locking.
     */
    public static ExitCallRegistry2 getStore()
    {
        if (AbstractExitCallInterceptor.store == null)
        {
            AbstractExitCallInterceptor.store = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().getExitCallRegistry();
        }
        return AbstractExitCallInterceptor.store;
    }

    public static void setStore(ExitCallRegistry2 store)
    {
        AbstractExitCallInterceptor.store = store;
    }

    /**
     * With no rules, or with a reportable config, the subclass generates the properties; otherwise
     * they are collected from the rule that recordExitCall stored on the node with setTransaction,
     * which must therefore happen before recordExitCallForKey.
     */
    private Map<String, String> resolveIdentifyingProperties(Object target, String destination, String method, Object[] args, Throwable thrown, Object returnValue, TransactionNode requestNode)
            throws Exception
    {
        if (state.getRules() == null)
        {
            if (log.isDebugEnabled())
            {
                log.debug(strings[0]);
            }
            return generateIdentifyingProperties(target, destination, method, args, thrown, returnValue, requestNode);
        }
        if (!state.isReportable())
        {
            return collectIdentifyingProperties(createValueArray(), requestNode.getTransaction(), requestNode, target);
        }
        return generateIdentifyingProperties(target, destination, method, args, thrown, returnValue, requestNode);

    }

    /**
     * Returns true here; subclasses may override it.
     */
    public boolean isEnabled()
    {
        return true;
    }

    protected abstract String generateDisplayName(Object target, String destination, String method, Object[] args, Throwable thrown, Object returnValue, TransactionNode requestNode, Map<String, String> identifyingProperties, Map<String, String> extraProperties);

    protected abstract TransactionExitPointType getExitPointType();

    /**
     * Derived only from getExitPointType, so a subclass needs its own override to report a subtype
     * that differs from the type.
     */
    protected String getExitPointSubtype()
    {
        return ExitPointNames.nullSafeToString(getExitPointType(), getExitPointType());
    }

    protected abstract Map<String, String> generateIdentifyingProperties(Object target, String destination, String method, Object[] args, Throwable thrown, Object returnValue, TransactionNode requestNode)
            throws Exception;

    /**
     * The default provides no fallback, so the ExitCallInfo receives null for it.
     */
    protected Map<String, String> getFallbackProperties(Object target, String destination, String method, Object[] args, Throwable thrown, Object returnValue, TransactionNode requestNode)
            throws Exception
    {
        return null;
    }

    /**
     * Extracts one identity parameter from the target or node; it may throw, and every caller here
     * catches Exception and treats the slot as null.
     */
    public abstract String getRuntimeValue(ExitCallDefinition parameter, TransactionNode requestNode, Object target);

    /**
     * Only collectIdentifyingProperties goes through this wrapper, so overriding it changes that
     * path alone.
     */
    public String resolveRuntimeValue(ExitCallDefinition parameter, TransactionNode requestNode, Object target)
    {
        return getRuntimeValue(parameter, requestNode, target);
    }

    /**
     * Chooses how to build the lookup string, records the call under it, and traces the call when
     * nothing was recorded.
     */
    public void recordExitCall(Object target, String destination, String method, Object[] args, Throwable thrown, Object returnValue, CallContext callContext, TransactionNode requestNode)
    {
        String runtimeValue;
        // Reportable path: the subclass key is used as is, and the first rule is stored on the
        // node for resolveIdentifyingProperties to read later.
        if (state.isReportable() && !state.getRules().isEmpty())
        {
            runtimeValue = getOldFashionedCacheKey(requestNode, target);
            requestNode.setTransaction((BackendDiscoveryState) state.getRules().get(0));
        } else
        {
            // The same array is filled during matching and then reused by buildCacheKey, so each
            // value is resolved at most once per call.
            String[] runtimeValues = createValueArray();
            BackendDiscoveryState exitCallDefinition = findMatchingDefinition(state.getRules(), runtimeValues, requestNode, target);
            // No rule matched (or there are no rules), so no backend is recorded for this call.
            if (exitCallDefinition == null)
            {
                if (log.isDebugEnabled())
                {
                    log.debug(strings[27] + StringUtils.arrayToString(runtimeValues) + strings[28] + ClassLoaderLookup.getClassName(getClass()));
                }
                return;
            }
            if (log.isDebugEnabled())
            {
                log.debug(strings[29] + exitCallDefinition.getName() + strings[26] + StringUtils.arrayToString(runtimeValues) + strings[28] + ClassLoaderLookup.getClassName(getClass()));
            }
            runtimeValue = buildCacheKey(exitCallDefinition, runtimeValues, requestNode, target);
        }
        // A null key skips recording; after a recorded key the method returns while
        // AgentState.controlFlag is zero, otherwise it reaches the trace line.
        if (runtimeValue != null)
        {
            recordExitCallForKey(target, destination, method, args, thrown, returnValue, requestNode, runtimeValue);
            if (AgentState.controlFlag == 0)
            {
                return;
            }
        }
        if (log.isTraceEnabled())
        {
            log.trace(strings[25] + requestNode + strings[30] + MethodExecutionEnvironment.toString(target, destination, method, args));
            return;
        }

    }

    /**
     * Reads the array cached in the context's exit call store under the given key; it returns null
     * with no context or no entry.
     */
    protected String[] loadCachedKeys(String key)
    {
        if (context != null)
        {
            return (String[]) context.getExitCallStore().getCache().get(key);
        }
        return null;
    }

    /**
     * Writes the array back under the key; with no context the value is simply not kept.
     */
    protected void storeCachedKeys(String key, String[] value)
    {
        if (context != null)
        {
            context.getExitCallStore().getCache().put(key, value);
        }
    }

    /**
     * Must run before setCachedValue, which indexes cachedKeys directly; an array already cached
     * under the key is reused, otherwise a fresh empty one is created and cached.
     */
    protected void initCachedKeys()
    {
        String key2 = getKey();
        if (key2 == null || key2.length() == 0)
        {
            return;
        }
        cachedKeys = loadCachedKeys(key2);
        if (cachedKeys == null)
        {
            cachedKeys = createValueArray();
            storeCachedKeys(key2, cachedKeys);
        }
    }

    /**
     * A null value is stored as nullPlaceholder so the slot reads as resolved; the whole array is
     * written back under getKey, and the stored value, placeholder included, is returned.
     */
    protected String setCachedValue(int index, String value)
    {
        cachedKeys[index] = value == null ? nullPlaceholder : value;
        storeCachedKeys(getKey(), cachedKeys);
        return cachedKeys[index];
    }

    /**
     * Joins the formatted values of custom identity matchers into one string: the first value is
     * appended bare, and each later one is preceded by its matcher's getClassName. Example: with
     * name N and positive priority, values v0 and v1 give N+c0+p0(v0)+c1+p1(v1); without the
     * priority they give p0(v0)+c1+p1(v1). runtimeValues must be at least as long as the matcher
     * array.
     */
    public String buildCacheKey(BackendDiscoveryState exitCallDefinition, String[] runtimeValues, TransactionNode requestNode, Object target)
    {
        int i = AgentState.controlFlag;
        if (exitCallDefinition == null)
        {
            return null;
        }

        // The node's enabled flag follows the rule's correlation setting even when no value
        // resolves later.
        requestNode.setEnabled(exitCallDefinition.isCorrelationEnabled());
        StringBuffer buffer = new StringBuffer();
        boolean bool = true;
        // A positively prioritized rule puts its name first, so even the first value then gets a
        // separator.
        if (exitCallDefinition.hasPositivePriority())
        {
            buffer.append(exitCallDefinition.getName());
            bool = false;
        }

        ExitCallDefinition[] parameterConfigs = exitCallDefinition.getIdentityMatchers();
        for (int index = 0; index < parameterConfigs.length; index++)
        {
            ExitCallDefinition parameterConfig = parameterConfigs[index];
            if ((parameterConfig != null) && (parameterConfig.isCustom()))
            {
                // Pending slots are resolved here; a failure is logged and the slot stays null, so
                // that matcher adds nothing.
                if (runtimeValues[index] == null)
                {
                    try
                    {
                        runtimeValues[index] = getRuntimeValue(parameterConfig, requestNode, target);
                    }
                    catch (Exception exception)
                    {
                        log.warn(strings[1] + parameterConfig.getKey(), exception);
                        runtimeValues[index] = null;
                    }
                }
                // Null and placeholder values are skipped, so a rule whose values all fail yields
                // an empty string, which recordExitCallForKey then ignores.
                if ((runtimeValues[index] != null) && (runtimeValues[index] != nullPlaceholder))
                {
                    if (bool)
                    {
                        bool = false;
                        buffer.append(parameterConfig.getProperty(runtimeValues[index]));
                        if (i != 0)
                        {
                            buffer.append(parameterConfig.getClassName());
                            buffer.append(parameterConfig.getProperty(runtimeValues[index]));
                        }
                    } else
                    {
                        buffer.append(parameterConfig.getClassName());
                        buffer.append(parameterConfig.getProperty(runtimeValues[index]));
                    }
                }
            }
            // Only while AgentState.controlFlag is zero does the loop visit every matcher.
            if (i != 0)
            {
                break;
            }
        }
        return buffer.toString();
    }

    /**
     * List order decides: the first candidate that either has no string match or passes
     * matchesDefinition wins, so a candidate without string matches accepts any call and hides
     * every entry after it. The winner is stored on the node.
     */
    protected BackendDiscoveryState findMatchingDefinition(List<BackendDiscoveryState> exitCallDefinitions, String[] runtimeValues, TransactionNode requestNode, Object target)
    {
        BackendDiscoveryState matched = null;
        // A null rule list yields no match, which makes recordExitCall return without recording.
        if (exitCallDefinitions == null)
        {
            log.warn(strings[2]);
            return null;
        }

        for (BackendDiscoveryState candidate : exitCallDefinitions)
        {
            if (log.isDebugEnabled())
            {
                log.debug(strings[4] + candidate.toString());
            }
            if ((!candidate.hasStringMatch()) || ((candidate
                    .hasStringMatch()) && (matchesDefinition(runtimeValues, candidate, requestNode, target))))
            {
                matched = candidate;
                if (log.isTraceEnabled())
                {
                    log.trace(strings[3] + candidate
                            .getName() + strings[5] + ExitPointNames.nullSafeToString(getExitPointType(), getExitPointType()));
                }
                requestNode.setTransaction(matched);
                break;
            }
        }
        return matched;
    }

    /**
     * True only if at least one resolved value was compared and every compared value matched.
     * Example: matches [m0, null, m2] with values "a", unused, null: m0 accepts "a", index one has
     * no match, index two resolves to null and is skipped, so the result is true. Null or
     * placeholder values count neither for nor against. The identity matcher and value arrays must
     * be at least as long as the string match array.
     */
    boolean matchesDefinition(String[] runtimeValues, BackendDiscoveryState exitCallDefinition, TransactionNode requestNode, Object target)
    {
        int i = AgentState.controlFlag;
        boolean bool1 = true;
        int j = 0;
        StringMatch[] arrayOfStringMatch = exitCallDefinition.getStringMatches();
        ExitCallDefinition[] arrayOfIdentityParameterConfiguration = exitCallDefinition
                .getIdentityMatchers();
        for (int k = 0; k < exitCallDefinition.getStringMatches().length; k++)
        {
            if ((arrayOfStringMatch[k] != null) || (i != 0))
            {
                resolve:
                {
                    // A pending slot is resolved from the identity matcher with the same index;
                    // with no matcher, or on an exception, the slot is set to null.
                    if (runtimeValues[k] == null)
                    {
                        try
                        {
                            if (arrayOfIdentityParameterConfiguration[k] != null)
                            {
                                runtimeValues[k] = getRuntimeValue(arrayOfIdentityParameterConfiguration[k], requestNode,
                                        target);
                                if (i == 0)
                                {
                                    break resolve;
                                }
                            }
                            if (log.isTraceEnabled())
                            {
                                log.trace(strings[31]);
                            }
                            runtimeValues[k] = null;
                        }
                        catch (Exception exception)
                        {
                            log.warn(strings[32] + arrayOfIdentityParameterConfiguration[k]
                                    .getKey());
                            runtimeValues[k] = null;
                        }
                    }
                }
                if ((runtimeValues[k] != null) && (runtimeValues[k] != nullPlaceholder))
                {
                    // Matching is a running AND; j records that at least one comparison succeeded,
                    // so a rule with no comparable values returns false.
                    bool1 = (bool1) && (arrayOfStringMatch[k].matchString(runtimeValues[k]));
                    if ((j == 0) && (bool1))
                    {
                        j = 1;
                    }
                    // The first failed comparison ends the scan, since the result can no longer
                    // become true.
                    if ((!bool1) && (i == 0))
                    {
                        break;
                    }
                }
            }
            if (i != 0)
            {
                break;
            }
        }
        if (j == 0)
        {
            return false;
        }
        return bool1;
    }

    /**
     * Builds a map from the rule's identity value names to the formatted runtime values of its
     * custom matchers, writing each formatted value back into runtimeValues. A null rule gives an
     * empty map; otherwise the map is never empty, since the rule's name is the fallback entry.
     */
    public Map<String, String> collectIdentifyingProperties(String[] runtimeValues, BackendDiscoveryState exitCallDefinition, final TransactionNode requestNode, Object target)
    {
        int i = AgentState.controlFlag;
        Map<String, String> identifyingProperties = new HashMap<String, String>();
        if (exitCallDefinition == null)
        {
            return identifyingProperties;
        }
        ExitCallDefinition[] arrayOfIdentityParameterConfiguration = exitCallDefinition.getIdentityMatchers();
        for (int j = 0; j < arrayOfIdentityParameterConfiguration.length; j++)
        {
            ExitCallDefinition parameterConfig = arrayOfIdentityParameterConfiguration[j];
            store:
            {
                if ((parameterConfig != null) && (parameterConfig.isCustom()))
                {
                    String value = null;
                    // Only a pending slot is resolved and formatted; a slot that already holds a
                    // value is used as it stands, without getProperty.
                    if (runtimeValues[j] == null)
                    {
                        try
                        {
                            value = resolveRuntimeValue(parameterConfig, requestNode, target);
                            if (log.isDebugEnabled())
                            {
                                log.debug(strings[11] + parameterConfig
                                        .getKey() + strings[20] + value);
                            }
                        }
                        catch (Exception resolveException)
                        {
                            log.warn(strings[21] + parameterConfig.getKey() + strings[22] + exitCallDefinition
                                    .getName() + strings[10], resolveException);
                            runtimeValues[j] = null;
                        }
                    }
                    // A formatting failure nulls the slot, so that matcher is left out of the map.
                    if ((value != null) && (value != nullPlaceholder))
                    {
                        try
                        {
                            runtimeValues[j] = parameterConfig.getProperty(value);
                            if (log.isDebugEnabled())
                            {
                                log.debug(strings[14] + parameterConfig.getKey() + strings[16] + runtimeValues[j]);
                            }
                        }
                        catch (Exception formatException)
                        {
                            log.warn(strings[18] + parameterConfig.getKey() + strings[22] + exitCallDefinition
                                    .getName() + strings[10], formatException);
                            runtimeValues[j] = null;
                        }
                    }
                    if ((runtimeValues[j] != null) && (runtimeValues[j] != nullPlaceholder))
                    {
                        // Values for one matcher key in the message table are cut to 100
                        // characters, and values for two other keys to 50; values for all other
                        // keys are stored at full length.
                        if (parameterConfig.getKey().equals(strings[13]))
                        {
                            identifyingProperties
                                    .put(exitCallDefinition.getIdentityValues()[j], StringUtils.truncate(runtimeValues[j],
                                            100));
                            if (i == 0)
                            {
                                break store;
                            }
                        }
                        if ((parameterConfig.getKey().equals(strings[17])) || (parameterConfig
                                .getKey().equals(strings[12])))
                        {
                            identifyingProperties.put(exitCallDefinition.getIdentityValues()[j], StringUtils.truncate(runtimeValues[j], 50));
                            if (i != 0)
                            {
                                identifyingProperties.put(exitCallDefinition
                                        .getIdentityValues()[j], runtimeValues[j]);
                            }
                        } else
                        {
                            identifyingProperties.put(exitCallDefinition
                                    .getIdentityValues()[j], runtimeValues[j]);
                        }
                    }
                }
            }
            if (i != 0)
            {
                break;
            }
        }
        // With no usable value, the rule name is stored under the same fallback key that
        // buildDisplayNameFromProperties skips.
        if (identifyingProperties.isEmpty())
        {
            if (log.isDebugEnabled())
            {
                log.debug(strings[15] + exitCallDefinition.getName());
            }
            identifyingProperties.put(strings[19], exitCallDefinition.getName());
        }
        return identifyingProperties;

    }

    /**
     * Compares two rules matcher by matcher: positions must be both null or both present with
     * equal keys, the same custom flag, equal headers and equal parameters. A null second rule, a
     * positively prioritized first rule, a null matcher array on the second rule or a length
     * difference all give false.
     */
    protected static boolean isSameDefinition(BackendDiscoveryState definitionA, BackendDiscoveryState definitionB)
    {
        int i = AgentState.controlFlag;
        boolean bool = true;
        if (definitionB == null)
        {
            if (log.isTraceEnabled())
            {
                log.trace(strings[9]);
            }
            return false;
        }
        if (definitionA.hasPositivePriority())
        {
            return false;
        }
        ExitCallDefinition[] arrayOfParameterConfig1 = definitionA.getIdentityMatchers();
        ExitCallDefinition[] arrayOfParameterConfig2 = definitionB.getIdentityMatchers();
        if (arrayOfParameterConfig2 == null)
        {
            if (log.isTraceEnabled())
            {
                log.trace(strings[6] + definitionB.getName());
            }
            return false;
        }
        if (arrayOfParameterConfig2.length != arrayOfParameterConfig1.length)
        {
            return false;
        }
        for (int j = 0; j < arrayOfParameterConfig2.length; j++)
        {
            if ((arrayOfParameterConfig2[j] != null) || (arrayOfParameterConfig1[j] != null) || (i != 0))
            {
                if ((arrayOfParameterConfig2[j] == null) && (arrayOfParameterConfig1[j] != null))
                {
                    return false;
                }
                if ((arrayOfParameterConfig2[j] != null) && (arrayOfParameterConfig1[j] == null))
                {
                    return false;
                }
                if (arrayOfParameterConfig2[j] != null)
                {
                    if (arrayOfParameterConfig1[j] == null)
                    {
                        bool = false;
                        if (i == 0)
                        {
                            return bool;
                        }
                    }
                    // The middle clause is true when exactly one of the two matchers is custom, so
                    // a custom matcher never equals a non-custom one.
                    if ((!arrayOfParameterConfig2[j].getKey().equals(arrayOfParameterConfig1[j].getKey()))
                            || ((!arrayOfParameterConfig2[j].isCustom()) || (!arrayOfParameterConfig1[j].isCustom()))
                                    && ((arrayOfParameterConfig2[j].isCustom()) || (arrayOfParameterConfig1[j].isCustom()))
                            || (!matchesParameterValues(arrayOfParameterConfig1[j], arrayOfParameterConfig2[j]))
                            || (!matchesParameterConfig(arrayOfParameterConfig1[j], arrayOfParameterConfig2[j]))
                            || (i != 0))
                    {
                        if (log.isDebugEnabled())
                        {
                            log.debug(strings[8] + definitionB.getName() + strings[7]);
                        }
                        bool = false;
                        if (i == 0)
                        {
                            return bool;
                        }
                    }
                }
            }
            if (i != 0)
            {
                break;
            }
        }
        return bool;
    }

    /**
     * Parameter arrays are compared with CollectionUtils.areEqual when the second config's array
     * is non-empty; an empty second array counts as a match, whatever the first holds.
     */
    private static boolean matchesParameterConfig(ExitCallDefinition parameterConfig1, ExitCallDefinition parameterConfig2)
    {
        if (((parameterConfig1.getParameters() != null) && (parameterConfig1.getParameters().length != 0)
                || (parameterConfig2.getParameters() != null)) && (parameterConfig2.getParameters().length != 0))
        {
            return CollectionUtils
                    .areEqual(parameterConfig1.getParameters(), parameterConfig2.getParameters());
        }
        return true;
    }

    /**
     * Two matchers differ if their header arrays are not equal according to
     * CollectionUtils.areEqual.
     */
    private static boolean matchesParameterValues(ExitCallDefinition parameterConfig1, ExitCallDefinition parameterConfig2)
    {
        return CollectionUtils
                .areEqual(parameterConfig1.getHeaders(), parameterConfig2.getHeaders());
    }

    /**
     * True only for a list holding exactly one rule that isSameDefinition accepts; a null, empty
     * or longer list gives false, and updateState stores this result in the config.
     */
    public static boolean isDefinitionCompatible(List<? extends BackendDiscoveryState> rules, BackendDiscoveryState exitCallDefinition)
    {
        if ((rules != null) && (!rules.isEmpty()))
        {
            if (rules.size() > 1)
            {
                return false;
            }
            return isSameDefinition(rules.get(0), exitCallDefinition);
        }
        if (log.isTraceEnabled())
        {
            log.trace(strings[24]);
        }
        return false;
    }

    /**
     * runtimeValues here holds property names used as map keys, and runtimeValues2 optionally
     * holds one separator per index. Example: keys [host, port], map {host: h, port: 1} and no
     * separators give h + getSeparator() + 1, with the name in front for a positively prioritized
     * rule. Every key must be non-null, since equals is called on it.
     */
    public String buildDisplayNameFromProperties(String[] runtimeValues, String[] runtimeValues2, Map<String, String> identifyingProperties,
            BackendDiscoveryState exitCallDefinition)
    {
        int i = AgentState.controlFlag;

        StringBuffer buffer = new StringBuffer();
        boolean bool = true;
        if (exitCallDefinition.hasPositivePriority())
        {
            if (log.isDebugEnabled())
            {
                log.debug(strings[23] + exitCallDefinition.getName());
            }
            buffer.append(exitCallDefinition.getName());
            bool = false;
        }
        for (int j = 0; j < runtimeValues.length; j++)
        {
            next:
            {
                // The fallback key that collectIdentifyingProperties adds is skipped, so a map
                // holding only the rule name does not repeat it.
                if ((!runtimeValues[j].equals(strings[19])) || (i != 0))
                {
                    String value = identifyingProperties.get(runtimeValues[j]);
                    if ((value != null) && (value != nullPlaceholder))
                    {
                        if (bool)
                        {
                            bool = false;
                            buffer.append(value);
                            if (i == 0)
                            {
                                break next;
                            }
                        }
                        // A per-index separator, if given, replaces getSeparator for that value.
                        if ((runtimeValues2 != null) && (runtimeValues2[j] != null))
                        {
                            buffer.append(runtimeValues2[j]);
                            if (i != 0)
                            {
                                buffer.append(getSeparator());
                            }
                        } else
                        {
                            buffer.append(getSeparator());
                        }
                        buffer.append(value);
                    }
                }
            }
            if (i != 0)
            {
                break;
            }
        }
        // If nothing was appended, the rule name is used, so the result is never empty for a rule
        // with a non-empty name.
        if (buffer.length() == 0)
        {
            buffer.append(exitCallDefinition.getName());
        }

        return buffer.toString();
    }

    /**
     * Default separator between display name parts when no per-index separator is given;
     * subclasses override it.
     */
    protected String getSeparator()
    {
        return "";
    }

    /**
     * Gives xorDecrypt a fresh char array to change in place.
     */
    private static char[] stringToChars(String string)
    {
        char[] array = string.toCharArray();
        // single-character strings get an extra mask on their only character
        if (array.length < 2)
        {
            array[0] ^= '@';
        }
        return array;
    }

    private static String xorDecrypt(char[] encrypted)
    {
        char[] array = encrypted;
        int key;

        // The limit is re-read from array.length on each test, and key is then overwritten by the
        // mask for position i % 5; for example, position 7 uses the third mask character.
        for (int i = 0; i < (key = array.length); i++)
        {
            switch (i % 5)
            {
                case 0:
                    key = '^';
                    break;
                case 1:
                    key = '.';
                    break;
                case 2:
                    key = 'M';
                    break;
                case 3:
                    key = '8';
                    break;
                default:
                    key = '@';
            }
            array[i] = (char) (array[i] ^ key);
        }
        // Interning returns the canonical instance, which matters for nullPlaceholder because it
        // is compared by reference.
        return new String(array).intern();
    }
}
