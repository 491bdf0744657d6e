/*
 * Transaction node for a WebSocket exit call; it keeps its session and resolves the endpoint name
 * from it when first asked.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public final class WebSocketExitCallContext extends TransactionNode
{
    private final Object session;
    private String endpointName;
    
    public WebSocketExitCallContext(AbstractExitCallInterceptor interceptor, Object session) {
        super(interceptor);
        this.session = session;
    }
    
    public String getResolvedName() {
        // A null result is not cached, so resolving is tried again on the next call.
        if (endpointName == null) {
        	endpointName = EndpointNameResolver.resolve(session);
        }
        return this.endpointName;
    }
    
}
