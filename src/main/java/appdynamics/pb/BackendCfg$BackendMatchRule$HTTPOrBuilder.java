/*
 * Defines the read-only view of the HTTP match rule. For each of host, port, url and queryString,
 * a has method reports whether the field is present. Two getters return the condition, one as a
 * message and one as a message-or-builder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendMatchRule$HTTPOrBuilder extends MessageOrBuilder {
    boolean hasHost();

    Common$StringMatchCondition getHost();

    Common$StringMatchConditionOrBuilder getHostOrBuilder();

    boolean hasPort();

    Common$StringMatchCondition getPort();

    Common$StringMatchConditionOrBuilder getPortOrBuilder();

    boolean hasUrl();

    Common$StringMatchCondition getUrl();

    Common$StringMatchConditionOrBuilder getUrlOrBuilder();

    boolean hasQueryString();

    Common$StringMatchCondition getQueryString();

    Common$StringMatchConditionOrBuilder getQueryStringOrBuilder();
}
