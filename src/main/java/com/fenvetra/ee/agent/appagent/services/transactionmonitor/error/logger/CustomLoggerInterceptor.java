/*
 * Turns a call to an instrumented custom logging method into an error event for the current
 * transaction. It walks the invoked method's interceptor bindings, each of which must carry a
 * LoggerDefinitionHolder. An enabled definition whose method-data match rejects the call ends the
 * scan with null. Otherwise the argument at the definition's exception index becomes the event: a
 * Throwable goes to ExceptionLoggerBase, and any other value is rendered as text and passed to the
 * inherited text-based createErrorEvent.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.CustomLoggerDefinition;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;

public class CustomLoggerInterceptor extends ErrorInterceptorBase {
    private static final String NAME = "".intern();
    private static final String DESCRIPTION = "".intern();
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.CustomLoggerInterceptor.ordinal();
    private static final String DEFAULT_MESSAGE = "".intern();
    private static final String MISSING_BINDING_MESSAGE = "".intern();

    @Override
    protected ErrorInfo createErrorEvent(TransactionContext transactionContext, String traceId, Object target, String className, String methodName, Object[] args,
                                           int methodId) {
        // Read once so the whole loop sees a single value. When it is set, disabled definitions
        // are processed too, and the loop stops after the first binding.
        boolean fullScanFlag = AgentState.fullScan;
        InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
                .getInstrumentedMethod(methodId).getBindings();
        int index = 0;
        while (index < bindings.length) {
            LoggerDefinitionHolder customLoggerBinding = (LoggerDefinitionHolder) bindings[index].getConfigurable();
            if (customLoggerBinding == null) {
                // A binding without a holder throws instead of being skipped.
                throw new IllegalStateException(MISSING_BINDING_MESSAGE);
            }
            CustomLoggerDefinition definition = customLoggerBinding.getDefinition();
            if (!definition.isDisable() || fullScanFlag) {
                // A failed match returns null at once, so later bindings are not consulted even if
                // they would match.
                if (!MethodDataMatcher.matches(definition.getDefinition(), target, className, methodName, args, null, null)) {
                    return null;
                }
                // A null argument, or one whose display text has no content, moves on to the next
                // binding.
                Object object = args[definition.getMethodParamExceptionIndex()];
                if (object != null) {
                    if (object instanceof Throwable) {
                        // A Throwable is reported as an exception with its own stack rather than
                        // as text.
                        return ExceptionLoggerBase.createEventFor(transactionContext, traceId, (Throwable) object, null);
                    }
                    String text = CollectionUtils.toDisplayString(object);
                    if (StringUtils.hasText(text)) {
                        // Delegates to the overload that takes the display text as the error
                        // message.
                        return createErrorEvent(transactionContext, text, traceId, target, className, methodName, args, methodId);
                    }
                }
            }
            ++index;
            // With fullScanFlag set, only the first binding is examined, whatever its outcome.
            if (fullScanFlag) {
                break;
            }
        }
        return null;
    }

    @Override
    protected String extractMessage(Object object, Object[] args) {
        // Ignores both the object and the arguments; the text read from the argument reaches the
        // event through createErrorEvent instead.
        return DEFAULT_MESSAGE;
    }

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }
}
