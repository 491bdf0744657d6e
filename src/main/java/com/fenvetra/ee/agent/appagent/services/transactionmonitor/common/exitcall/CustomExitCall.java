/*
 * Wraps one custom exit call around an execution environment and drives the base monitor in two
 * explicit steps. resolveDetail runs the begin handler, whose onTransactionStart callback stores a
 * correlation header in resultDetail, and then returns that header. markError runs the end
 * handler, during which onExitCallEnd stamps the constructor's detail on the snapshot. The flag
 * and message saved by markError are what hasThrownException and getErrorDetails report back to
 * the base class.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.CustomExitCallError;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.Map;

public class CustomExitCall extends AbstractExitPointMonitor {

    private static final String name = decodeStrings(toXorChars(""));
    private static final String description = decodeStrings(toXorChars(""));

    private final String detail;
    private String errorMessage;
    private boolean hasError;
    private final MethodExecutionEnvironment environment;
    /**
     * Stays null until onTransactionStart runs, so resolveDetail can return null if the begin
     * handler never reaches that callback.
     */
    private String resultDetail = null;
    private final TransactionExitPointType exitPointType;
    private final Map<String, String> parameters;
    private static Logger logger = Logger.getLogger(decodeStrings(toXorChars("")));
    private static final String[] decoded = {
        decodeStrings(toXorChars("")),
        decodeStrings(toXorChars("")),
        decodeStrings(toXorChars("")),
        decodeStrings(toXorChars("")),
        };



    public CustomExitCall(MethodExecutionEnvironment environment, Map<String, String> parameters, String detail, boolean isSync) {
        this.parameters = parameters;
        this.detail = detail;
        this.environment = environment;
        // Example: isSync false gives CUSTOM_ASYNC, which later makes the last argument of
        // buildHeader true.
        this.exitPointType = isSync ? TransactionExitPointType.CUSTOM : TransactionExitPointType.CUSTOM_ASYNC;
    }

    public String resolveDetail() {
        this.onMethodBegin(environment); // runs the begin handler, which fills resultDetail
        if (logger.isDebugEnabled()) {
            logger.debug(decoded[3] + resultDetail + "");
        }
        return resultDetail;
    }
    public void markError(boolean error, String errorMessage) {
        hasError = error;
        this.errorMessage = errorMessage;


        // Saves the caller's pending exception so the synthetic error set below is visible only
        // while onMethodEnd runs.
        Throwable pendingError = this.environment.getThrownException();

        if(error){
            this.environment.setThrownException(new CustomExitCallError(errorMessage));
        }

        this.onMethodEnd(environment);

        // Puts back the saved exception, including null, so the environment looks as it did before
        // markError.
        this.environment.setThrownException(pendingError);
    }
    @Override
    protected boolean hasThrownException(MethodExecutionEnvironment invocationData) {
        // Reports the flag set by markError instead of inspecting invocationData, so error state
        // comes only from the caller.
        return hasError;
    }

    @Override
    protected String getErrorDetails(ErrorInfo errorInfo) {
        return errorMessage;
    }

    @Override
    protected boolean isMonitoringEnabled() {
        return true;
    }

    @Override
    protected boolean shouldResolveBackend() {
        return true;
    }

    @Override
    protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment env, CallContext context) {
        // Builds a fresh PropertiesExitCall on each lookup from the parameters, detail and type
        // captured in the constructor.
        return new PropertiesExitCall(env, parameters, detail, exitPointType);
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    protected void onTransactionStart(MethodExecutionEnvironment env, TransactionContext3 context) {
        if(context != null){
            // The async flag is derived from the stored type, so it matches the isSync choice made
            // in the constructor.
            resultDetail = ExitCallCorrelator.buildHeader(context,getExitPointType(), getExitPointName(), (exitPointType == TransactionExitPointType.CUSTOM_ASYNC));
        }else{
            // Without a transaction context a disabled header is stored instead, so resultDetail
            // is never null after this callback.
            resultDetail = ExitCallCorrelator.disabledHeader();
        }
    }

    @Override
    protected void onExitCallEnd(MethodExecutionEnvironment env, SnapshotExitCall exitCall) {
        // Overwrites any detail on the snapshot with the constructor's detail.
        exitCall.setDetailString(detail);
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return exitPointType;
    }
    @Override
    protected String getExitPointName() {
        return detail;
    }
    @Override
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
    @Override
    public String toString() {
        if (AgentState.countingMode != 0)
            AgentState.counter++;
        // Joins fixed decoded pieces with the detail and the exit point type, each followed by a
        // quote, then closes with a bracket.
        StringBuilder sb = new StringBuilder();
        sb.append(decoded[0]);
        sb.append(decoded[1]).append(detail).append('\'');
        sb.append(decoded[2]).append(exitPointType).append('\'');
        sb.append(']');
        return sb.toString();
    }
    // first step of the string constant decoding
    private static char[] toXorChars(final String source) {
        final char[] c = source.toCharArray();
        if (c.length < 2) {
            c[0] ^= 0x1b;
        }
        return c;
    }
    // XORs the characters with a repeating five-value key
    private static String decodeStrings(final char[] value) {
        // Each character is XORed with a key chosen by its position mod 5; for example index 7
        // gives 7 % 5 = 2 and key 0xe. Applying the same XOR twice restores the input, and intern
        // returns the pooled instance.
        for (int i = 0, length = value.length; i < length; i++) {
            value[i] ^= switch (i % 5) {
                case 0 -> 0x9;
                case 1 -> 0x55;
                case 2 -> 0xe;
                case 3 -> 0x1a;
                default -> 0x1b;
            };
        }
        return new String(value).intern();
    }
}
