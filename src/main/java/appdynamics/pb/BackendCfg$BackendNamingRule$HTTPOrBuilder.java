/*
 * Read-only accessors that the HTTP message implements. For each of host, port, url and query
 * string there is a presence test, a node getter and an OrBuilder getter.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendNamingRule$HTTPOrBuilder
        extends MessageOrBuilder {

    /**
     * A false result does not make getHost return null in the message shown; it returns the empty
     * node.
     */
    boolean hasHost();

    Instrumentation$ExpressionNode getHost();

    Instrumentation$ExpressionNodeOrBuilder getHostOrBuilder();

    boolean hasPort();

    Instrumentation$ExpressionNode getPort();

    Instrumentation$ExpressionNodeOrBuilder getPortOrBuilder();


    boolean hasUrl();

    Instrumentation$ExpressionNode getUrl();

    Instrumentation$ExpressionNodeOrBuilder getUrlOrBuilder();


    boolean hasQueryString();

    Instrumentation$ExpressionNode getQueryString();

    Instrumentation$ExpressionNodeOrBuilder getQueryStringOrBuilder();


}
