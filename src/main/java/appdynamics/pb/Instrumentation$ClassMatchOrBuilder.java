/*
 * Read-only view shared by Instrumentation$ClassMatch and its builder: has methods report field
 * presence, getters return current values, and the OrBuilder getter reads the condition without
 * building it.
 */
package appdynamics.pb;

import com.google.protobuf.GeneratedMessage;

public abstract interface Instrumentation$ClassMatchOrBuilder
        extends GeneratedMessage.ExtendableMessageOrBuilder<Instrumentation$ClassMatch> {
    public abstract Common$StringMatchCondition getClassNameCondition();

    public abstract Common$StringMatchConditionOrBuilder getClassNameConditionOrBuilder();

    public abstract Instrumentation$ClassMatch$Type getType();

    public abstract boolean hasClassNameCondition();

    public abstract boolean hasType();
}
