/*
 * Declares the read accessors for the five optional expression-node fields: serviceName, url,
 * operation, soapAction and vendor. Each has a presence check, a getter for the built node and an
 * OrBuilder getter. The message class in this package implements it.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface BackendCfg$BackendNamingRule$WebServiceOrBuilder
        extends MessageOrBuilder
{
    /**
     * A true result comes only when the field was set; getServiceName still returns a node when
     * this is false.
     */
    public abstract boolean hasServiceName();

    public abstract Instrumentation$ExpressionNode getServiceName();

    public abstract Instrumentation$ExpressionNodeOrBuilder getServiceNameOrBuilder();

    public abstract boolean hasUrl();

    public abstract Instrumentation$ExpressionNode getUrl();

    public abstract Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder();

    public abstract boolean hasOperation();

    public abstract Instrumentation$ExpressionNode getOperation();

    public abstract Instrumentation$ExpressionNodeOrBuilder getOperationOrBuilder();

    public abstract boolean hasSoapAction();

    public abstract Instrumentation$ExpressionNode getSoapAction();

    public abstract Instrumentation$ExpressionNodeOrBuilder getSoapActionOrBuilder();

    public abstract boolean hasVendor();

    public abstract Instrumentation$ExpressionNode getVendor();

    public abstract Instrumentation$ExpressionNodeOrBuilder getVendorOrBuilder();
}
