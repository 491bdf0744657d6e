/*
 * Reports exit calls for a method that a custom activity definition matches, with one exit call
 * for each target gathered from the intercepted method. The engine calls onMethodBeginTracked and
 * onMethodEndTracked, and each looks up the config by handler id and applies the name-source
 * filters. Only one of the two does the work: begin does it when the config does not record the
 * return value, and end does it when it does. processTargets uses the secondary gatherer to pull a
 * collection or object array, then turns each element into a target with the primary gatherer.
 * reportExitCall then opens and closes one external call for each target through the demarcator.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNameSource;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Collection;

public class ActivityProducerMultiExitInterceptor extends BaseInterceptor {

    /**
     * Key for decodeString, applied to successive characters by cycling through its five entries.
     */
    private static final int[] PLACES = {0x7a, 0x47, 0x11, 0x1e, 0x21};

    /**
     * Resolved once when the class is initialised and returned by getDescription.
     */
    public static final String description = decodeString(prepareChars(""));

    public static final String name = decodeString(prepareChars(""));

    /**
     * Messages are chosen by index: 0 is the fallback exit-call name in buildExitCallName, 4 is
     * the error logged by both callbacks, and 1, 2, 3 and 5 are debug prefixes.
     */
    private static final String[] messages = new String[] {
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars("")),
        decodeString(prepareChars(""))};

    private static final Logger log = Logger.getLogger(decodeString(prepareChars("")));

    /**
     * Always returns null, so no state is handed to onMethodEndTracked. Any Throwable is caught
     * and logged, so a failure here never propagates into the intercepted method.
     */
    public Object onMethodBeginTracked(Object invokedObject, String invokedClassName, String invokedMethodName,
                                       Object[] params, int handlerId) {
        try {
            // Skips the call when a custom activity is already active on this path, so nested
            // matches are not reported twice.
            if (CustomActivityUtils.isInCustomActivity()) {
            	return null;
            }

            final TransactionDefinitionConfig config = CustomActivityUtils.findHandler(handlerId);

            final CustomActivityNameSource matchName = config.getNameSource();

            // The throwable and return value are passed as null because neither exists before the
            // method runs.
            final boolean passesFilters = CustomActivityUtils.passesFilters(matchName, invokedObject, invokedClassName,
                    invokedMethodName, params, null, null);
            if (!passesFilters) {
            	return null;
            }

            // Targets are taken here only when the return value is not needed.
            if (!config.isRecordReturn()) {
                processTargets(invokedObject, invokedClassName, invokedMethodName, params, null, null, handlerId, config);
            }

        } catch (Throwable t) {
            log.error(messages[4], t);
        }

        return null;
    }

    /**
     * Mirrors onMethodBeginTracked but passes the real return value and thrown exception. Because
     * begin handles configs without recordReturn and end handles those with it, each matching
     * invocation is processed once.
     */
    public void onMethodEndTracked(Object state, Object invokedObject, String invokedClassName,
                                   String invokedMethodName, Object[] params, Throwable thrownException,
                                   Object returnValue, int handlerId) {
        try {
            if (CustomActivityUtils.isInCustomActivity()) {
                return;
            }

            final TransactionDefinitionConfig config = CustomActivityUtils.findHandler(handlerId);

            final CustomActivityNameSource matchName = config.getNameSource();

            // This first filter still passes null for the throwable and return value, as in begin.
            // The real values are used later by the secondary filter in reportExitCall.
            final boolean passesFilters = CustomActivityUtils.passesFilters(matchName, invokedObject, invokedClassName,
                    invokedMethodName, params, null, null);
            if (!passesFilters) {
                return;
            }

            if (config.isRecordReturn()) {
                processTargets(invokedObject, invokedClassName, invokedMethodName, params, returnValue, thrownException, handlerId, config);
            }

        } catch (Throwable t) {
            log.error(messages[4], t);
        }
    }

    public int getInterceptorId() {
        return FastInterceptorClassRegistryBoot.getActivityProducerMultiExitInterceptorId();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The three flags ask the engine to supply params at begin, to call end, and to supply the
     * return value at end, which recordReturn configs need.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }


    /**
     * Returns true only when the gathered value was a Collection or object array and was iterated.
     * It returns false when there is no context, when an exit call is already active, or when the
     * value is null or of another kind. Both callers ignore the result.
     */
    @SuppressWarnings("unchecked")
    private boolean processTargets(Object invokedObject, String invokedClassName,
                                        String invokedMethodName, Object[] params,
                                        Object returnValue, Throwable thrownException,
                                        int handlerId,
                                        TransactionDefinitionConfig config)
        throws ClassNotFoundException, ReflectionException {

        TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();

        // Only report when inside a transaction and no exit call is already in progress.
        if (transactionContext != null && (transactionContext.getCurrentTransaction() == null || transactionContext.getCurrentTransaction().getCallContext().getActiveExitCall() == null)) {

            // The secondary gatherer yields the container. Each element is then run through the
            // primary gatherer, and elements that map to null are skipped. For example, a
            // three-element list with one element mapping to null gives two exit calls.
            Object targetList = MethodDataMatcher.gatherValue(invokedObject, invokedClassName,
                    				 invokedMethodName, params, returnValue, config.getSecondaryGatherer());

            if (targetList != null) {
            	if (targetList instanceof Collection) {
                    for (Object target : (Collection)targetList) {
                        target = MethodDataMatcher.gatherValue(target, invokedClassName, invokedMethodName, params, returnValue, config.getGatherer());
                        if (target != null) {
                        	reportExitCall(target, config, transactionContext,
                        				   invokedObject, invokedClassName, 
                        				   invokedMethodName, params, 
                        				   thrownException, returnValue, handlerId);
                        }
                    }
                    return true;
                } else if (ClassLoaderLookup.isObjectArray(targetList.getClass())) {

                	if (log.isDebugEnabled()) {
                		log.debug(messages[5] +  ReflectionUtil.describeClass(targetList.getClass()));
                	}

            		Object[] targetArray = (Object[])targetList;
            		for (Object target : targetArray) {

                        target = MethodDataMatcher.gatherValue(target, invokedClassName, invokedMethodName, params, returnValue, config.getGatherer());

                        if (target != null) {
                        	reportExitCall(target, config, transactionContext,
                        				   invokedObject, invokedClassName, 
                        				   invokedMethodName, params, 
                        				   thrownException, returnValue, handlerId);
                        }
            		}
                    return true;
            	}
            }
        }
        return false;
    }


    /**
     * Builds the name and uses it as both arguments to beginExternalCall. It then checks the
     * secondary name source against the real throwable and return value, and applies the external
     * call id to the target only if that check passes.
     */
    private void reportExitCall(Object target, 
    			         TransactionDefinitionConfig config,
    			         TransactionContext transactionContext,
    			         Object invokedObject,
    	                 String invokedClassName,
    			         String invokedMethodName,
    			         Object[] params,
    			         Throwable thrownException,
    			         Object returnValue,
    			         int handlerId)
    	throws ClassNotFoundException, ReflectionException {

        final boolean debugEnabled = log.isDebugEnabled();

        if (debugEnabled) {
            log.debug(messages[2] + target);
        }

        final ITransactionDemarcator demarcator = TransactionMonitorService4.getDemarcator();

        final String referringServiceName = buildExitCallName(config, target, invokedObject,
                invokedClassName, invokedMethodName, params, thrownException, returnValue);

        if (debugEnabled) {
            log.debug(messages[1] + referringServiceName);
        }

        final String externalCallID = demarcator
                .beginExternalCall(referringServiceName, referringServiceName, false);

        try {
            // This filter sees the thrownException and returnValue, unlike the entry filters, so
            // it can reject based on the outcome of the call.
            final boolean embeddedMatchCheck = CustomActivityUtils.passesFilters(config.getSecondaryNameSource(), invokedObject,
                    invokedClassName,
                    invokedMethodName, params, thrownException, returnValue);

            if (embeddedMatchCheck) {

                CustomActivityUtils.applyToTarget(target, externalCallID, config, log);

                return;
            }

            // When the secondary filter rejects, the external call has still been opened; the
            // finally block closes it.
            if (debugEnabled) {
                log
                        .debug(messages[3]);
            }

        } finally {
            // Runs on every path, including exceptions from applyToTarget, so each
            // beginExternalCall is paired with one endExternalCall.
            demarcator.endExternalCall(false, null);
        }
    }


    /**
     * Joins the non-empty parts produced by each configured gatherer, in array order. It falls
     * back to messages[0] when there are no gatherers or every part is null or empty.
     */
    private String buildExitCallName(TransactionDefinitionConfig config, Object target,
                                     Object invokedObject, String invokedClassName,
                                     String invokedMethodName, Object[] params,
                                     Throwable thrownException, Object returnValue) {

        String matchedName = null;
        final MethodInvocationDataGathererConfig[] referringServiceNameMatchArray =
                config.getGatherers();

        if (null != referringServiceNameMatchArray) {

            Object t_matchTarget = target;

            // When the config is not captured, name parts are gathered from the invoked object
            // instead of the individual target.
            if (!config.isCaptured()) {
                t_matchTarget = invokedObject;
            }

            final StringBuilder namebuilder = new StringBuilder();
            for (int i = 0; i < referringServiceNameMatchArray.length; i++) {
                final String namePart =
                        MethodDataMatcher.gatherString(t_matchTarget, invokedClassName, invokedMethodName, params,
                                returnValue, referringServiceNameMatchArray[i]);
                if (StringUtils.isNotEmpty(namePart)) {
                    if (namebuilder.length() > 0) {
                        namebuilder.append("");
                    }
                    namebuilder.append(namePart);
                }
            }

            matchedName = namebuilder.toString();

        }
        if (StringUtils.isEmpty(matchedName)) {
            matchedName = messages[0];
        }
        return matchedName;
    }


    // Flips the single character of one-character inputs before decoding.
	private static char[] prepareChars(String str) {
        char[] arr = str.toCharArray();
        if (arr.length < 2) {
            arr[0] ^= 0x21;
        }
        return arr;
    }

    // XOR-decodes the characters with a repeating five-value key and interns the result.
    private static String decodeString(final char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= (char)PLACES[i % PLACES.length];
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

}
