/*
 * Exit-point interceptor that reports CUSTOM_ASYNC as its exit point type and supplies a fixed
 * name and description, leaving the rest of its behaviour to AbstractExitPointInterceptor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public class CustomAsyncExitInterceptor extends AbstractExitPointInterceptor {

    public static final String interceptorName = "".intern();

    public static final String interceptorDescription = "".intern();

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM_ASYNC;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * The id comes from FastInterceptorClassRegistry rather than a local constant, so it is
     * whatever id that registry assigns to this interceptor.
     */
    @Override
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.getCustomAsyncExitInterceptorId();
    }

}
