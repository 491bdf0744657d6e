/*
 * Turns matching method calls into external calls whose names and correlation data come from
 * transaction-definition config. The begin hook runs processInvocation first and returns
 * Boolean.TRUE as its token when it handled the call. The end hook runs processInvocation again
 * only when that token is null. processInvocation picks the config by entry index and gathers a
 * value, then sends each collection or array element, or the single value, to dispatchToExit.
 * dispatchToExit names the call and opens it, passes the correlation string to the shared sender,
 * and closes the call in a finally block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.appdynamics.apm.appagent.api.AgentDelegate;
import com.appdynamics.apm.appagent.api.ITransactionDemarcator;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import org.apache.log4j.Logger;

import java.util.Collection;

/**
 * Exit interceptor driven by custom XML configuration: gathers a value from the intercepted
 * invocation, begins an external call for it and hands the correlation string on to that value.
 */
public class CustomExitInterceptor2 extends BaseInterceptor {

    private static final Logger LOGGER = Logger.getLogger(xorDecode(toXorChars("")));
    private static final String[] strings = { xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")) }; static CustomExitInterceptor sender = new CustomExitInterceptor();

    @Override
    public Object onMethodBeginTracked(Object objThis, String className, 
            String methodName, Object[] params, int configEntryIndex) {
        // A non-null token tells the end hook that this call was already handled at begin.
        if (this.processInvocation(objThis, className, methodName, params, null, null, false, configEntryIndex)) {
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public void onMethodEndTracked(Object token, Object objThis, String className, 
            String methodName, Object[] params, Throwable error, Object returnValue, int configEntryIndex) {
        // Runs at end only when begin did not dispatch, so one invocation is not reported twice.
        if (token == null) {
            this.processInvocation(objThis, className, methodName, params, returnValue, error, true, configEntryIndex);
        }
    }

    private boolean processInvocation(Object objThis, String className, 
            String methodName, Object[] params, Object returnValue, Throwable error, 
            boolean endOfInvocationTrigger, int configEntryIndex) {
        // Read once per call: a nonzero value stops the loops after their first element and
        // changes the fall-through at the two checks below.
        int breakKeywordOnFirst = AgentState.breakOnFirst;

        TransactionContext ctx = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        // Work goes ahead only inside a request that has no exit call in progress, so exit calls
        // are not nested.
        if (ctx.getRequestContext() != null && ctx.getRequestContext().getActiveExitCall() == null) {
            TransactionDefinitionConfig transactionDefinitionConfig = TransactionContextHolder.findContext(configEntryIndex);
            if (transactionDefinitionConfig != null) {
                MethodInvocationDataGathererConfig mi = transactionDefinitionConfig.getGatherer();
                // The gatherer type picks the phase: at begin the flag is false, so the value is
                // gathered only when the type does not equal strings[5]; at end the flag is true,
                // so it is gathered only when it does.
                if (endOfInvocationTrigger == mi.getGathererType().equals(strings[5])) {
                    Object pojo = MethodDataMatcher.gatherValue(objThis, className, methodName, params, returnValue, mi);
                    // A missing value or a disabled definition returns false, which at begin makes
                    // the token null and lets the end hook try again.
                    if (pojo == null || !transactionDefinitionConfig.isEnabled()) {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(strings[1] + (pojo == null ? strings[11] : pojo.getClass().getName()));
                        }
                        return false;
                    }
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(strings[10] + pojo.getClass().getName());
                    }
                    // Each element becomes its own external call, and true is returned even when
                    // the collection is empty.
                    if (pojo instanceof Collection) {
                        Collection<Object> pojoColl = (Collection<Object>) pojo;
                        for (Object singlePojo : pojoColl) {
                            this.dispatchToExit(singlePojo, transactionDefinitionConfig, ctx.getRequestContext(), objThis, className, methodName, params, error, returnValue);
                            if (breakKeywordOnFirst != 0) break;
                        }
                        return true;
                    } else if (pojo.getClass().isArray()) {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(strings[4] + pojo.getClass().getName());
                        }
                        Object[] pojoArray = (Object[])pojo;
                        for (Object singlePojo : pojoArray) {
                            this.dispatchToExit(singlePojo, transactionDefinitionConfig, ctx.getRequestContext(), objThis, className, methodName, params, error, returnValue);
                            if (breakKeywordOnFirst != 0) break;
                        }
                        return true;
                    } else {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(strings[0]);
                        }
                        this.dispatchToExit(pojo, transactionDefinitionConfig, ctx.getRequestContext(), objThis, className, methodName, params, error, returnValue);
                        return true;
                    }
                }
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(strings[7] + (endOfInvocationTrigger ? strings[9] : strings[6]) + strings[3] + (endOfInvocationTrigger ? strings[6] : strings[9]));
                }
            }
            // With breakOnFirst zero, any case not handled above returns here; otherwise it falls
            // through to the diagnostics below.
            if (breakKeywordOnFirst == 0) return false;
        }
        // When there is no request context and debug logging is off, the method returns false at
        // once.
        if (ctx.getRequestContext() == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(strings[8]);
            } else return false;
            if (breakKeywordOnFirst == 0) return false;
        }
        if (ctx.getRequestContext().getActiveExitCall() != null && LOGGER.isDebugEnabled()) {
            LOGGER.debug(strings[2]);
        }
        return false;
    }

    /**
     * Every gathered value opens and closes its own external call, named by resolveExitName before
     * the call begins.
     */
    private void dispatchToExit(Object pojo, TransactionDefinitionConfig transactionDefinitionConfig, TransactionContext2 ctx, Object objThis, String className, String methodName, Object[] params, Throwable error, Object returnValue) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(strings[15] + (pojo == null ? null : pojo.getClass().getName()));
        }
        ITransactionDemarcator transactionDemarcator = AgentDelegate.getTransactionDemarcator();
        String exitName = this.resolveExitName(transactionDefinitionConfig, pojo, objThis, className, methodName, params, error, returnValue);
        // The exit name serves both arguments, and the returned string is the correlation value
        // handed to the sender.
        String correlationValue = transactionDemarcator.beginExternalCall(exitName, exitName, false);
        try {
            // When the definition asks for correlation, strings[14] is appended to the value
            // before it is injected.
            if (transactionDefinitionConfig.isCorrelate()) {
                correlationValue = correlationValue + strings[14];
            }
            boolean success = sender.injectCorrelation(transactionDefinitionConfig, pojo, correlationValue);
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(strings[13] + success);
            }
        }
        finally {
            // The finally block closes the call opened above even if injectCorrelation throws.
            transactionDemarcator.endExternalCall(false, null);
        }
    }

    /**
     * The name comes from the segment name: for strings[18] the label is used as is; for
     * strings[17] a secondary value is read from the gathered value itself; otherwise it is read
     * from the intercepted invocation. Any description is then put in front.
     */
    private String resolveExitName(TransactionDefinitionConfig transactionDefinitionConfig, Object pojo, Object objThis, String className, String methodName, Object[] params, Throwable error, Object returnValue) {
        MethodInvocationDataGathererConfig gathererConfig = transactionDefinitionConfig.getSecondaryGatherer();
        if (transactionDefinitionConfig.getSegmentName().equals(strings[18])) {
            return transactionDefinitionConfig.getLabel();
        }
        String dynamicExitNameSuffix;
        if (transactionDefinitionConfig.getSegmentName().equals(strings[17])) {
            // The null class, method and params make the gatherer work on the gathered value
            // alone; when breakOnFirst is nonzero, that result is replaced by a read from the
            // intercepted invocation.
            dynamicExitNameSuffix = String.valueOf(MethodDataMatcher.gatherValue(pojo, null, null, null, null, gathererConfig));
            if (AgentState.breakOnFirst != 0) {
                dynamicExitNameSuffix = String.valueOf(MethodDataMatcher.gatherValue(objThis, className, methodName, params, returnValue, gathererConfig));
            }
        } else {
            // String.valueOf turns a null gathered value into "null", so the name is never null at
            // this point.
            dynamicExitNameSuffix = String.valueOf(MethodDataMatcher.gatherValue(objThis, className, methodName, params, returnValue, gathererConfig));
        }
        if (transactionDefinitionConfig.getDescription() != null) {
            // For example, description "Queue-" and gathered "orders" give the exit name
            // "Queue-orders".
            dynamicExitNameSuffix = transactionDefinitionConfig.getDescription() + dynamicExitNameSuffix;
        }
        return dynamicExitNameSuffix;
    }

    @Override
    public int getInterceptorId() {
        // The id is the ordinal of the CustomXMLExitInterceptor entry in the registry enum.
        return FastInterceptorClassRegistry.Id.CustomXMLExitInterceptor.ordinal();
    }

    @Override
    public String getName() {
        return strings[12];
    }

    @Override
    public String getDescription() {
        return strings[16];
    }

    public int getPriority() {
        return 6003;
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }    
    
    // Decodes a string obfuscated with a repeating five-character XOR key.
    private static String xorDecode(char[] ciphertext) {
        int len = ciphertext.length;
        for (int i = 0; i < len; ++i) {
            int key;
            // Same repeating five-position cycle as the other decoders, with keys 117, 94, 97, 6
            // and 20.
            switch (i % 5) {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 20;
                    break;
            }
            ciphertext[i] = (char)(ciphertext[i] ^ key);
        }
        return new String(ciphertext).intern();
    }

    private static char[] toXorChars(String toCipher) {
    	char[] ca = toCipher.toCharArray();
        if (ca.length < 2) {
            // Only arrays shorter than two chars are changed here: the first char is XORed with
            // 0x14 before xorDecode applies its key.
            ca[0] ^= 0x14;
        }
        return ca;
    }

}
