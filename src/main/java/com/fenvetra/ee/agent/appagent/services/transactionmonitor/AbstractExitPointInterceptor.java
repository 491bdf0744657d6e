/*
 * Decides whether calls to instrumented methods become custom exit calls, and supplies the
 * custom-exit-specific pieces of the shared exit-call flow inherited from
 * AbstractExitCallInterceptor. createExitCall walks the interceptor bindings registered for the
 * method signature id. It resolves each IdentityKey binding to a CustomExitPointDefinition and
 * wraps the first definition whose method definition matches the call in a CustomExitPoint. Later
 * hooks read that node's definition: its identifiers decide async versus deferred completion, its
 * data gatherers fill snapshot properties and a detail string, and its custom metric definitions
 * turn gathered numbers into sum or average counters when the call completes. Begin and end
 * tracking are both skipped when the account profile disables custom exit points.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.InfoPointMetricDefinition;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractExitPointInterceptor extends AbstractExitCallInterceptor {
    private static final Logger log;
    public static final String name;
    public static final String description;
    /**
     * Message texts filled by the static block: indices 0 and 1 prefix the exclusion trace and the
     * non-numeric warning, and 2 and 3 wrap the snapshot trace output.
     */
    private static final String[] strings;

    static {
        // Runs once at class load; name, description, the message texts and the logger category
        // all pass through decode, so each value is interned and shared by every instance.
        String[] values = new String[4];
        name = decode(toChars(""));
        description = decode(toChars(""));
        values[0] = decode(toChars(""));
        values[1] = decode(toChars(""));
        values[2] = decode(toChars(""));
        values[3] = decode(toChars(""));
        strings = values;
        log = Logger.getLogger(decode(toChars("")));
    }

    @Override
    public Object onMethodBeginTracked(Object obj, String str, String str2, Object[] objArr, int methodSignatureId) {
        // A missing account profile counts as enabled, so only a profile that explicitly turns
        // custom exit points off suppresses tracking; in that case null is returned and no exit
        // call is started.
        AccountProfile accountProfile = AppAgentContext.getInstance().getAccountProfile();
        if (accountProfile == null || accountProfile.isCustomExitPointsEnabled()) {
            return super.onMethodBeginTracked(obj, str, str2, objArr, methodSignatureId);
        }
        return null;
    }

    @Override
    public void onMethodEndTracked(Object obj, Object obj2, String str, String str2, Object[] objArr, Throwable th, Object obj3, int methodSignatureId) {
        // The profile is read again here rather than carried over from begin, so end handling
        // follows whatever the profile says when the method returns.
        AccountProfile accountProfile = AppAgentContext.getInstance().getAccountProfile();
        if (accountProfile == null || accountProfile.isCustomExitPointsEnabled()) {
            super.onMethodEndTracked(obj, obj2, str, str2, objArr, th, obj3, methodSignatureId);
        }
    }

    /**
     * Always reports enabled; the account-profile gate lives in the two tracking hooks instead.
     */
    @Override
    protected boolean isEnabled() {
        return true;
    }

    /**
     * A custom exit point counts as async unless one of its exit-point identifiers gathers the
     * return value; null and other node types are never async. Example: identifiers [parameter
     * gatherer, return-value gatherer] give false at index 1, while a null identifier array gives
     * true.
     */
    @Override
    protected boolean isAsyncCall(TransactionNode transactionNode) {
        int flag = AgentState.loopGuard;
        if (transactionNode == null || !(transactionNode instanceof CustomExitPoint)) {
            return false;
        }
        if (((CustomExitPoint) transactionNode).getDefinition().getExitPointIdentifiers() != null) {
            MethodInvocationDataGathererConfig[] exitPointIdentifiers = ((CustomExitPoint) transactionNode).getDefinition().getExitPointIdentifiers();
            int length = exitPointIdentifiers.length;
            int index = 0;
            // The bounds test comes before each element check, so an empty identifier array
            // returns true; the loop continues only while the guard read at entry is zero,
            // otherwise it stops after the first element and falls through to true.
            do {
                if (index >= length) {
                    return true;
                }
                if (exitPointIdentifiers[index].isReturnValueGatherer()) {
                    return false;
                }
                index++;
            } while (flag == 0);
        }
        return true;
    }

    @Override
    protected boolean isDeferredCompletion(TransactionNode transactionNode) {
        if (transactionNode == null || !(transactionNode instanceof CustomExitPoint)) {
            return false;
        }
        // Exact inverse of isAsyncCall for custom exit points: a node whose identifiers gather the
        // return value completes in deferred fashion, and every other custom node does not.
        return !isAsyncCall(transactionNode);
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object obj, String str, String str2, Object[] objArr, Throwable th, Object obj2, CallContext callContext, TransactionNode transactionNode) {
        // The same shared handler is returned whatever the call arguments or node.
        return CustomExitCallInterceptor.getInstance();
    }

    /**
     * Both capture hooks report false for every signature id, and captureSnapshot below throws
     * UnsupportedOperationException for any call.
     */
    @Override
    protected boolean shouldCaptureCallBegin(int methodSignatureId) {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int methodSignatureId) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object context, String className, String methodSignature, Object[] targetInstance, Throwable returnValue, Object throwable, TransactionContext3 exitCallContext, int methodSignatureId) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void addSnapshotDetails(TransactionNode transactionNode, Object obj, String variableTypeMatcher, String methodMatcher, Object[] parameterClassesTypeMatchers, Throwable throwableMatcher, Object methodParameterMatchers, SnapshotExitCall snapshotExitCall) {
        int flag = AgentState.loopGuard;
        // Callers must pass a CustomExitPoint or null, since any other node type fails this cast;
        // a null node or one without a definition leaves the snapshot untouched.
        CustomExitPoint customExitPoint = (CustomExitPoint) transactionNode;
        if (!(customExitPoint == null || customExitPoint.getDefinition() == null)) {
            MethodInvocationDataGathererConfig[] dataGathererConfigurations = customExitPoint.getDefinition().getInstrumentationPoint().getDataGathererConfigurations();
            // A definition without data gatherer configurations sets neither properties nor a
            // detail string.
            if (dataGathererConfigurations == null) {
                return;
            }
            Map map = null;
            if (dataGathererConfigurations.length > 0) {
                // Keyed by gatherer name, so two gatherers with the same name keep only the later
                // value; an empty configuration array leaves map null and it is passed on as null.
                map = new HashMap(2, 1.0f);
                int index = 0;
                do {
                    if (index >= dataGathererConfigurations.length) {
                        break;
                    }
                    MethodInvocationDataGathererConfig methodInvocationDataGathererConfig = dataGathererConfigurations[index];
                    // Each gatherer extracts its value from the call's target, class, method and
                    // arguments through MethodDataMatcher.gatherString.
                    map.put(methodInvocationDataGathererConfig.getName(), MethodDataMatcher.gatherString(obj, variableTypeMatcher, methodMatcher, parameterClassesTypeMatchers, methodParameterMatchers, methodInvocationDataGathererConfig));
                    index++;
                } while (flag == 0);
            }
            if (log.isTraceEnabled()) {
                log.trace(strings[2] + variableTypeMatcher + "" + methodMatcher + strings[3] + map + "");
            }
            // Properties and detail string are built from the same pairs, so they always describe
            // the same data.
            NameValuePair[] data = NameValuePair.convertMap(map);
            snapshotExitCall.setProperties(data);
            snapshotExitCall.setDetailString(buildDetailString(data));
        }
    }

    /**
     * Each pair is written as name, a fixed literal, then value, and a separator literal goes
     * between pairs. Null or empty input gives an empty string. Example: two pairs give name1,
     * literal, value1, separator, name2, literal, value2.
     */
    private static String buildDetailString(NameValuePair[] properties) {
        int flag = AgentState.loopGuard;
        if (properties == null || properties.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int index = 0;
        while (index < properties.length) {
            sb.append(properties[index].getName()).append("").append(properties[index].getValue());
            index++;
            // Returning here once the last pair is written keeps a separator off the end; a
            // nonzero guard instead ends the loop after the first pair and its separator.
            if (index >= properties.length) {
                return sb.toString();
            }
            sb.append("");
            if (flag != 0) {
                break;
            }
        }
        return sb.toString();
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected long getCustomExitPointId(TransactionNode transactionNode) {
        // -1 marks "no custom exit point id" and is returned for null, for non-custom nodes and
        // for custom nodes without a definition.
        if (transactionNode == null || !(transactionNode instanceof CustomExitPoint)) {
            return -1;
        }
        CustomExitPoint customExitPoint = (CustomExitPoint) transactionNode;
        if (customExitPoint.getDefinition() != null) {
            return customExitPoint.getDefinition().getId();
        }
        return -1;
    }

    @Override
    protected String getCustomExitPointName(TransactionNode transactionNode) {
        // Only null is checked: any other node must be a CustomExitPoint with a definition, or the
        // cast or the call fails.
        if (transactionNode != null) {
            return ((CustomExitPoint) transactionNode).getDefinition().getExitPointIdInString();
        }
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected void onExitCallCompleted(TransactionContext3 exitCallContext, Object context, String className, String methodName, Object[] methodSignature, Throwable targetInstance, Object returnValue, boolean throwable) {
        int flag = AgentState.loopGuard;
        // The node must be a non-null CustomExitPoint. Metrics are recorded only when it has a
        // definition whose instrumentation point carries at least one custom metric definition and
        // the context has an origin transaction.
        CustomExitPoint customExitPoint = (CustomExitPoint) exitCallContext.getTransactionNode();
        if (null != customExitPoint.getDefinition() && null != customExitPoint.getDefinition().getInstrumentationPoint() && exitCallContext.getOrigin() != null && customExitPoint.getDefinition().getInstrumentationPoint().getCustomMetricDefinitions() != null && customExitPoint.getDefinition().getInstrumentationPoint().getCustomMetricDefinitions().length != 0) {
            AgentContext transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
            TransactionMetricsReporter transactionRules = transactionMonitor.getTransactionRules();
            // Exit points whose name is configured as an async custom name record no custom
            // metrics here.
            if (transactionMonitor.getExitPointConfig().isAsyncCustomName(customExitPoint.getExitPointName())) {
                return;
            }
            // The node's name is the preferred metric target. When it is null, the exit call
            // info's display name is used instead, and when both are missing nothing is recorded
            // for the definition.
            String backendName = exitCallContext.getTransactionNode().getName4();
            List metricPath = exitCallContext.getSegments();
            InfoPointMetricDefinition[] customMetricDefinitions = customExitPoint.getDefinition().getInstrumentationPoint().getCustomMetricDefinitions();
            if (customMetricDefinitions == null) {
                return;
            }
            int length = customMetricDefinitions.length;
            for (int index = 0; index < length; index++) {
                InfoPointMetricDefinition infoPointMetricDefinition = customMetricDefinitions[index];
                MonitoredTransaction metricTarget = exitCallContext.getOrigin();
                recorded:
                {
                    if (metricTarget != null) {
                        // Each metric definition's gatherer is applied together with the return
                        // value and a true flag; a null result skips that definition silently.
                        String gatherString = MethodDataMatcher.gatherString(context, className, methodName, methodSignature, returnValue, infoPointMetricDefinition.getMethodDataGathererConfig(), true);
                        if (gatherString != null) {
                            try {
                                // Only whole numbers that fit in a long are recorded: "42" records
                                // 42, while "4.2" or "12abc" throws NumberFormatException, logs a
                                // warning with the raw text and moves on to the next definition.
                                long parseLong = Long.parseLong(gatherString);
                                if (backendName != null) {
                                    // With the guard at zero, exactly one counter is recorded per
                                    // definition: AVERAGE rollup goes to CUSTOM_AVERAGE and any
                                    // other rollup to CUSTOM_SUM, each tagged with the definition
                                    // id and the throwable flag. Example: AVERAGE rollup with
                                    // gathered "42" records 42 once as CUSTOM_AVERAGE under the
                                    // backend name.
                                    if (infoPointMetricDefinition.getMetricTimeRollupType() == MetricTimeRollupType.AVERAGE) {
                                        transactionRules.recordMetrics(metricTarget, getExitPointType(), metricPath, backendName, infoPointMetricDefinition.getName(), BTPerformanceCounterType.CUSTOM_AVERAGE, parseLong, customExitPoint.getDefinition().getId(), throwable);
                                        if (flag == 0) {
                                            break recorded;
                                        }
                                    }
                                    transactionRules.recordMetrics(metricTarget, getExitPointType(), metricPath, backendName, infoPointMetricDefinition.getName(), BTPerformanceCounterType.CUSTOM_SUM, parseLong, customExitPoint.getDefinition().getId(), throwable);
                                    if (flag == 0) {
                                        break recorded;
                                    }
                                }
                                // Same AVERAGE-versus-SUM choice as above, keyed by the exit call
                                // info's display name; with the guard at zero this is reached only
                                // when the backend name is null.
                                if (exitCallContext.getTransactionNode().getExitCallInfo() != null) {
                                    if (infoPointMetricDefinition.getMetricTimeRollupType() == MetricTimeRollupType.AVERAGE) {
                                        transactionRules.recordMetrics(metricTarget, getExitPointType(), metricPath, exitCallContext.getTransactionNode().getExitCallInfo().getDisplayName(), infoPointMetricDefinition.getName(), BTPerformanceCounterType.CUSTOM_AVERAGE, parseLong, customExitPoint.getDefinition().getId(), throwable);
                                        if (flag != 0) {
                                            transactionRules.recordMetrics(metricTarget, getExitPointType(), metricPath, exitCallContext.getTransactionNode().getExitCallInfo().getDisplayName(), infoPointMetricDefinition.getName(), BTPerformanceCounterType.CUSTOM_SUM, parseLong, customExitPoint.getDefinition().getId(), throwable);
                                        }
                                    } else {
                                        transactionRules.recordMetrics(metricTarget, getExitPointType(), metricPath, exitCallContext.getTransactionNode().getExitCallInfo().getDisplayName(), infoPointMetricDefinition.getName(), BTPerformanceCounterType.CUSTOM_SUM, parseLong, customExitPoint.getDefinition().getId(), throwable);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                log.warn(strings[1] + gatherString + "");
                            }
                        }
                    }
                }
                if (flag != 0) {
                    break;
                }
            }
        }
    }

    @Override
    public int getPriority() {
        return 6002;
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor abstractExitCallInterceptor, Object obj, String str, String str2, Object[] objArr, int methodSignatureId) {
        int flag = AgentState.loopGuard;
        // Bindings come from the dispatcher for this method signature id; bindings whose
        // configurable is not an IdentityKey are skipped, and the first binding that yields a node
        // wins.
        InterceptorBinding[] bindings = TransactionExitPointMonitor.getDispatcher(methodSignatureId).getBindings();
        int i = 0;
        int length = bindings.length;
        TransactionNode transactionNode = null;
        do {
            // Once every binding is exhausted, the last assigned node is returned; under the zero
            // guard that is null, because any non-null node has already returned.
            if (i >= length) {
                return transactionNode;
            }
            BciConfigurable configurable = bindings[i].getConfigurable();
            if (configurable instanceof IdentityKey) {
                IdentityKey identityKey = (IdentityKey) configurable;
                CustomExitPointDefinition findExitPoint = TransactionExitPointMonitor.findExitPoint(identityKey.getSequence());
                String name = identityKey.getName();
                // A failed definition lookup ends the search with null at once, even if later
                // bindings could still match.
                if (findExitPoint == null) {
                    return null;
                }
                transactionNode = createExitPoint(transactionContext, abstractExitCallInterceptor, obj, str, str2, objArr, methodSignatureId, findExitPoint, name);
                if (transactionNode != null && flag == 0) {
                    return transactionNode;
                }
            }
            i++;
        } while (flag == 0);
        return transactionNode;
    }

    protected TransactionNode createExitPoint(TransactionContext transactionContext, AbstractExitCallInterceptor abstractExitCallInterceptor, Object obj, String str, String str2, Object[] objArr, int methodSignatureId, CustomExitPointDefinition customExitPointDefinition, String str3) {
        // The exclusion check uses the name as given, before a null name is replaced, so a null
        // name is never excluded.
        if (isExcludedExitCall(transactionContext, str3)) {
            return null;
        }
        if (str3 == null) {
            // A null name falls back to a default built from the CUSTOM exit point type.
            str3 = ExitPointNames.nullSafeToString(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM);
        }
        // The definition's method definition must match the target, class, method and arguments;
        // the two trailing nulls pass no return value or exception into the match.
        if (MethodDataMatcher.matches(customExitPointDefinition.getInstrumentationPoint().getMethodDefinition(), obj, str, str2, objArr, null, null)) {
            return new CustomExitPoint(abstractExitCallInterceptor, customExitPointDefinition, str3, methodSignatureId);
        }
        return null;
    }

    /**
     * Only names configured as async custom names can be excluded. Outside a snapshotting
     * transaction they always are; inside one they are excluded only when also configured as sync
     * custom names. Example: a name listed only as async is excluded for an ordinary transaction
     * but kept while the current transaction is snapshotting.
     */
    private boolean isExcludedExitCall(TransactionContext transactionContext, String str) {
        if (str == null) {
            return false;
        }
        if (!TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncCustomName(str)) {
            return false;
        }
        if (transactionContext == null || transactionContext.getCurrentTransaction() == null || !transactionContext.getCurrentTransaction().isSnapshotting()) {
            if (log.isTraceEnabled()) {
                Logger logger = log;
                logger.trace(strings[0] + getExitPointType() + "");
            }
            return true;
        }
        boolean excluded = TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isSyncCustomName(str);
        return excluded;
    }

    @Override
    public int getInterceptorId() {
        // The id comes from the fast interceptor registry rather than a constant held here.
        return FastInterceptorClassRegistry.customExitInterceptorId();
    }

    private static char[] toChars(String s) {
        // Inputs shorter than two chars get their first char XORed with 2 before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 2;
        }
        return chars;
    }

    // Reverses the XOR scrambling applied to the string constants.
    private static String decode(char[] chars) {
        // Each char is XORed with a key chosen by its position modulo 5, so the key pattern
        // repeats every five chars; interning lets equal decoded constants share one String
        // instance.
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
