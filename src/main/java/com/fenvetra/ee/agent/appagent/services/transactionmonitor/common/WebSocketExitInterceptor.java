/*
 * Intercepts WebSocket exit calls. It wraps each instrumented instance in a
 * WebSocketExitCallContext and hands exit processing to the handler from
 * WebSocketExitCallHandler.getInstance(). It is always enabled, treats every call as asynchronous,
 * never captures call begin or end, and does nothing in captureSnapshot. Its only snapshot detail
 * is the resolved name held by its context. Its id, name and description are set once in the
 * static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public class WebSocketExitInterceptor
extends AbstractExitCallInterceptor {

    private static final String description;
    private static final String name;
    private static final int interceptorId;

    public WebSocketExitInterceptor() {
    }

    /**
     * Only inst is used; the transaction context, class, method, params and stack hash are
     * ignored, and the new context keeps a reference to this interceptor.
     */
    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor interceptor, Object inst, String clazz, String method, Object[] params, int stackHash) {
        WebSocketExitCallContext context = new WebSocketExitCallContext(this, inst);
        return context;
    }

    /**
     * Equals the ordinal of the registry enum constant, so reordering
     * FastInterceptorClassRegistry.Id changes this id.
     */
    @Override
    public int getInterceptorId() {
        return interceptorId;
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
    protected boolean isEnabled() {
        return true;
    }

    /**
     * Returns true for every call context, so every WebSocket exit is treated as asynchronous.
     */
    @Override
    protected boolean isAsyncCall(TransactionNode callContext) {
        return true;
    }

    /**
     * Ignores all arguments and returns the same handler object on every call.
     */
    @Override
    protected ExitCallInterceptor createExitCallHandler(Object inst, String clazz, String method, Object[] params, Throwable thrown, Object returnValue, CallContext callContext, TransactionNode transactionContext) {
        return WebSocketExitCallHandler.getInstance();
    }

    /**
     * Returns false for every stack hash; together with shouldCaptureCallEnd, this turns off
     * capture at both call begin and call end.
     */
    @Override
    protected boolean shouldCaptureCallBegin(int stackHash) {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int stackHash) {
        return false;
    }

    @Override
    protected void captureSnapshot(Object inst, String clazz, String method, Object[] params, Throwable thrown, Object returnValue, TransactionContext3 transactionContext, int stackHash) {
    }

    /**
     * Contexts of other types, and contexts with no resolved name, leave the detail string of
     * callDTO untouched.
     */
    @Override
    protected void addSnapshotDetails(TransactionNode callContext, Object inst, String clazz, String method, Object[] params, Throwable thrown, Object returnValue, SnapshotExitCall callDTO) {
        if (callContext instanceof WebSocketExitCallContext) {
            WebSocketExitCallContext webSocketContext = (WebSocketExitCallContext)callContext;
            if (webSocketContext.getResolvedName() != null) {
                callDTO.setDetailString(webSocketContext.getResolvedName());
            }
        }
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.WEBSOCKET;
    }

    static {
        // Runs once at class load, before any instance exists.
        description = decodeString("".toCharArray());
        name = decodeString("".toCharArray());
        interceptorId = FastInterceptorClassRegistry.Id.WebSocketExitInterceptor.ordinal();
    }

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decodeString(char[] encoded) {
        // Overwrites the passed array in place; each caller passes a fresh array from
        // toCharArray().
        int length = encoded.length;
        char[] buffer = encoded;
        int index = 0;
        while (index < length) {
            char[] transformed = buffer;
            int position = index;
            char currentChar = transformed[position];
            int keyCode;
            switch (index % 5) {
                case 0: {
                    keyCode = 59;
                    break;
                }
                case 1: {
                    keyCode = 67;
                    break;
                }
                case 2: {
                    keyCode = 33;
                    break;
                }
                case 3: {
                    keyCode = 120;
                    break;
                }
                default: {
                    keyCode = 18;
                    break;
                }
            }
            transformed[position] = (char)(currentChar ^ keyCode);
            ++index;
        }
        return new String(buffer).intern();
    }
}
