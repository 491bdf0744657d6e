/*
 * Read-only view of a FieldMatch: presence, value and a message-or-builder view of matchCondition,
 * shared by the message and its builder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface Instrumentation$FieldMatchOrBuilder extends MessageOrBuilder {

    public abstract boolean hasMatchCondition();

    public abstract Common$StringMatchCondition getMatchCondition();

    public abstract Common$StringMatchConditionOrBuilder getMatchConditionOrBuilder();
}
