/*
 * Read accessors for the optional name and version expression fields, with has-checks telling
 * whether each was set; Module implements it.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendNamingRule$ModuleOrBuilder extends
		MessageOrBuilder {

	boolean hasName();

	Instrumentation$ExpressionNode getName();

	Instrumentation$ExpressionNodeOrBuilder getNameOrBuilder();

	boolean hasVersion();

	Instrumentation$ExpressionNode getVersion();

	Instrumentation$ExpressionNodeOrBuilder getVersionOrBuilder();
}
