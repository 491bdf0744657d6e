/*
 * Read-only view shared by the MethodMatch message and its builder, with presence checks and
 * getters for the method-name condition and the optional match condition.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface Instrumentation$MethodMatchOrBuilder extends MessageOrBuilder {

    boolean hasMethodNameCondition();
    Common$StringMatchCondition getMethodNameCondition();
    Common$StringMatchConditionOrBuilder getMethodNameConditionOrBuilder();

    boolean hasMatchCondition();
    Instrumentation$ExpressionNode getMatchCondition();
    Instrumentation$ExpressionNodeOrBuilder getMatchConditionOrBuilder();
}
