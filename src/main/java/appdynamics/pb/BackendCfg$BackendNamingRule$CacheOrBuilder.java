/*
 * Read-only view shared by the Cache message and its builder, giving presence checks and getters
 * for the server-pool and vendor sub-messages.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface
        BackendCfg$BackendNamingRule$CacheOrBuilder
        extends
        MessageOrBuilder {

    boolean
    hasServerPool();
    Instrumentation$ExpressionNode
    getServerPool();
    Instrumentation$ExpressionNodeOrBuilder
    getServerPoolOrBuilder();

    boolean
    hasVendor();
    Instrumentation$ExpressionNode
    getVendor();
    Instrumentation$ExpressionNodeOrBuilder
    getVendorOrBuilder();
}
