/*
 * Read view for the field-less operator message; it adds nothing to MessageOrBuilder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$OperatorOrBuilder
    extends MessageOrBuilder
{}
