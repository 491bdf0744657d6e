/*
 * Base for exit-call handlers that turn an intercepted method call, held in a
 * MethodExecutionEnvironment, into an ExitCallKey for the current business transaction. Subclasses
 * supply the key, the exit point type, the identifying properties and the display name.
 * CustomExitCall2 and PropertiesExitCall implement createExitInfo by calling buildExitInfo. That
 * method records the call against the current TransactionNode through the inherited
 * recordExitCallForKey, then copies the node's name, qualifier and exit-call info into the key.
 * The generate* hooks from AbstractExitCallInterceptor are narrowed to the two build* methods, so
 * subclasses never receive the raw call arguments.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.Map;

public abstract class AbstractExitCall extends AbstractExitCallInterceptor implements ExitCallSource {
    private static final Logger logger;
    public static final String WARN_ONCE_KEY;
    // set by the first warnOnce(), so the warning is logged once per agent
    private static final java.util.concurrent.atomic.AtomicBoolean warnedOnce = new java.util.concurrent.atomic.AtomicBoolean();
    /**
     * Supplies the invoked object, class, method, arguments, thrown exception and return value
     * that buildExitInfo passes on. Only the MethodExecutionEnvironment constructor sets it;
     * instances built any other way have it null.
     */
    protected MethodExecutionEnvironment environment;
    private static final String[] strings;

    static {
        String[] decoded = new String[7];
        WARN_ONCE_KEY = xorDecode(toXorChars(""));
        decoded[0] = xorDecode(toXorChars(""));
        decoded[1] = xorDecode(toXorChars(""));
        decoded[2] = xorDecode(toXorChars(""));
        decoded[3] = xorDecode(toXorChars(""));
        decoded[4] = xorDecode(toXorChars(""));
        decoded[5] = xorDecode(toXorChars(""));
        decoded[6] = xorDecode(toXorChars(""));
        strings = decoded;
        logger = Logger.getLogger(xorDecode(toXorChars("")));
    }

    /**
     * Null and strings of 55 characters or fewer come back unchanged, while longer ones are cut to
     * their first 50 characters. A 60-character value therefore yields 50 characters, and a
     * 53-character one stays at 53.
     */
    public static String truncate(String string) {
        if (string == null) return string;
        if (string.length() <= 55) return string;
        string = string.substring(0, 50);
        return string;
    }

    /**
     * Subclasses return null when no key can be built, as buildExitInfo does.
     */
    public abstract ExitCallKey createExitInfo();

    @Override
    public String[] createValueArray() {
        // Always returns null; the trace message is logged only when trace level is on.
        if (!logger.isTraceEnabled()) return null;
        logger.trace(strings[3]);
        return null;
    }

    @Override
    public boolean isEnabled() {
        // Every instance reports itself enabled unless a subclass overrides this.
        return true;
    }

    @Override
    public String getRuntimeValue(ExitCallDefinition exitCallDefinition, TransactionNode transactionNode, Object object) {
        // Not supported at this level; CustomExitCall2 and PropertiesExitCall override it to
        // return null.
        throw new UnsupportedOperationException(strings[2]);
    }

    @Override
    public String getOldFashionedCacheKey(TransactionNode transactionNode, Object object) {
        // Logs at trace level and returns null, so this path never produces a cache key.
        logger.trace(strings[5]);
        return null;
    }

    @Override
    public void recordExitCall(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, CallContext callContext, TransactionNode transactionNode) {
        // Recording through this interceptor entry point is refused with a RuntimeException;
        // subclasses record through buildExitInfo instead.
        throw new RuntimeException(strings[6]);
    }

    @Override
    protected abstract TransactionExitPointType getExitPointType();

    protected abstract Map<String, String> buildIdentifyingProperties(TransactionNode transactionNode) throws Exception;

    protected abstract String buildDisplayName(Map<String, String> properties, Map<String, String> additionalProperties);

    /**
     * Adapter that drops every call detail, so only the two property maps reach buildDisplayName.
     */
    @Override
    protected String generateDisplayName(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, TransactionNode transactionNode, Map<String, String> properties, Map<String, String> additionalProperties) {
        return buildDisplayName(properties, additionalProperties);
    }

    /**
     * Likewise forwards only the transaction node to buildIdentifyingProperties and ignores the
     * other call details.
     */
    @Override
    protected Map<String, String> generateIdentifyingProperties(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, TransactionNode transactionNode) throws Exception {
        return buildIdentifyingProperties(transactionNode);
    }

    /**
     * Returns null for a null key. It also returns null, after logging an error that includes the
     * key, when the transaction monitor has no current business-context node. Otherwise it reads
     * this.environment, so the instance must have been built with a MethodExecutionEnvironment.
     */
    protected ExitCallKey buildExitInfo(String string) {
        if (string == null) return null;
        AgentContext transactionMonitorService4 = TransactionMonitorService4.getTransactionMonitor();
        TransactionNode transactionNode = transactionMonitorService4.getBusinessContext();
        if (transactionNode != null) {
            // The overflow check below reads the node's exit-call info after this recording call
            // has run.
            super.recordExitCallForKey(this.environment.getInvokedObject(), this.environment.getClassName(), this.environment.getMethodName(), this.environment.getParamValues(), this.environment.getThrownException(), this.environment.getReturnValue(), transactionNode, string);
            // For an overflow backend, a registered overflow backend replaces the node's
            // qualifier, which then becomes the key's service key. An unregistered one yields no
            // key at all.
            if (transactionNode.getExitCallInfo() != null && transactionNode.getExitCallInfo().isOverflowBackend()) {
                if (transactionNode.getExitCallInfo().isOverflowBackendRegistered()) {
                    transactionNode.setQualifier(transactionNode.getExitCallInfo().getOverflowBackend());
                } else {
                    return null;
                }
            }
            // All key fields come from the node: name4 as the custom key, the qualifier (possibly
            // the overflow backend) as the service key, and the exit-call info.
            ExitCallKey exitCallKey = new ExitCallKey();
            exitCallKey.setCustomKey(transactionNode.getName4());
            exitCallKey.setServiceKey(transactionNode.getQualifier());
            exitCallKey.setExitCallInfo(transactionNode.getExitCallInfo());
            return exitCallKey;
        }
        logger.error(strings[4] + string);
        return null;
    }

    /**
     * Logs one warning that names the configuration channel's component node. compareAndSet lets
     * only the first caller through, across all threads and subclasses. The monitor lookup runs
     * before that check, so every call performs it even after the warning has been logged.
     */
    public static void warnOnce() {
        AgentContext transactionMonitorService4 = TransactionMonitorService4.getTransactionMonitor();
        if (!warnedOnce.compareAndSet(false, true)) return;
        String string = strings[1] + transactionMonitorService4.getConfigurationChannel().getComponentNodeName() + strings[0];
        logger.warn(string);
    }

    public AbstractExitCall() {
    }

    public AbstractExitCall(MethodExecutionEnvironment methodExecutionEnvironment) {
        this.environment = methodExecutionEnvironment;
    }

    /**
     * Passes the agent context and a null second argument to the interceptor base. environment
     * stays null here, so buildExitInfo must not reach its environment reads on such an instance.
     */
    public AbstractExitCall(AgentContext agentContext) {
        super(agentContext, null);
    }

    // Decodes an obfuscated string constant.
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x1c;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
