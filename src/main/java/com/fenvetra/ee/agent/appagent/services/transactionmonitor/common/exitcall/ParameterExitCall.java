/*
 * Custom exit call monitor that takes the call's detail from an argument of the instrumented
 * method. onExitCallEnd finds the ExitCallCache for the environment, reads the argument at its
 * configured index, and may run the configured method chain on that argument by reflection. The
 * result becomes the snapshot's detail string. A fixed decoded text is used instead when there is
 * no cache, the argument is null, or a step fails. findExitCallTarget supplies a CustomExitCall2
 * for the environment, while onTransactionStart is unsupported.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * This class is responsible for Handling Custom Exit Call
 */
public class ParameterExitCall extends AbstractExitPointMonitor {

    /**
     * Assigned in the static block, which runs after name is set because static initializers run
     * in textual order.
     */
    static Logger logger;
    private static final String name = decodeStrings("".toCharArray());
    private static final String description = decodeStrings("".toCharArray());
    private static final String[] decoded = {
        decodeStrings("".toCharArray()),
        decodeStrings("".toCharArray()),
        decodeStrings("".toCharArray()),
        decodeStrings("".toCharArray()),
        decodeStrings("".toCharArray()),
        decodeStrings("".toCharArray()),
        };

    static {
        logger = Logger.getLogger(name);
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected boolean shouldResolveBackend() {
        return true;
    }

    @Override
    protected void onTransactionStart(MethodExecutionEnvironment env, TransactionContext3 context) {
        // Any call throws UnsupportedOperationException; isTrackingEnabled returning false goes
        // with this.
        throw new UnsupportedOperationException(decoded[5]);
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected void onExitCallEnd(MethodExecutionEnvironment env, SnapshotExitCall exitCall) {
        // Read once so the whole method acts on a single value of the flag.
        boolean fallback = AgentState.fallbackMode;
        try {
            ExitCallCache cache = ExitCallFactory.findCache(env);
            if (cache != null) {
                String paramInd = cache.getParameterIndex();
                if (paramInd != null) {
                    // The index is kept as text; a non-numeric value throws NumberFormatException,
                    // which the catch below turns into the fallback detail.
                    int paramIndex = Integer.parseInt(paramInd);
                    // Out-of-range indexes are skipped. Example: with three arguments, index 3
                    // fails the check 3 > 3 and leaves the detail unset.
                    if (env.getParamValues().length > paramIndex) {
                        Object param = env.getParamValues()[paramIndex];
                        if (param != null) {
                            if (!StringUtils.isEmpty(cache.getMethodChain())) {
                                // resolve the detail by calling the configured methods on the parameter
                                Object detailObj = ReflectionUtil.invokeMethodChain(param, new String[]{cache.getMethodChain()});
                                // A null chain result leaves the detail as it was.
                                if (detailObj != null)
                                    exitCall.setDetailString(detailObj.toString());
                                // In fallback mode the argument's own toString replaces the chain
                                // result.
                                if (fallback)
                                    exitCall.setDetailString(param.toString());
                            }
                            else {
                                exitCall.setDetailString(param.toString());
                            }
                        }
                        else {
                            exitCall.setDetailString(decoded[4]);
                        }
                    }
                }
                // In fallback mode this overrides whatever detail the branches above set, whenever
                // a cache exists.
                if (fallback)
                    exitCall.setDetailString(decoded[4]);
            }
            else {
                exitCall.setDetailString(decoded[4]);
            }
        } catch (Throwable t) {
            // Any failure, including a negative index or a reflection error, is logged, and the
            // detail becomes the fallback text followed by the method name.
            logger.warn(decoded[2] + env + decoded[3] + exitCall + "", t);
            exitCall.setDetailString(decoded[4] + env.getMethodName());
        }
    }

    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment env, CallContext context) {
        try{
            // Construction failures are logged and give null instead of propagating to the caller.
            return new CustomExitCall2(env);
        } catch (Throwable t) {
            logger.error(t.getMessage() + env, t);
        }
        return null;
    }

    @Override
    protected boolean isMonitoringEnabled() {
        return true;
    }
    @Override
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
    public static void main(String[] args){
        String str = decoded[1];
        int index = str.indexOf("");
        // Parses the text after the found position as an int; a non-numeric remainder throws
        // NumberFormatException out of main.
        int index1 = Integer.parseInt(str.substring(index+1,str.length()));

        System.out.println(decoded[0]+index1);
    }

    // XORs the characters with a repeating five-value key
    private static String decodeStrings(final char[] value) {
        for (int i = 0, length = value.length; i < length; i++) {
            // Uses a different five-value key from CustomExitCall, so constants encoded for one
            // class do not decode with the other's key.
            value[i] ^= switch (i % 5) {
                case 0 -> 0x5e;
                case 1 -> 0x35;
                case 2 -> 0x60;
                case 3 -> 0x4d;
                default -> 0x1f;
            };
        }
        return new String(value).intern();
    }
}
