/*
 * Read-only view for the StringMatch message: presence checks and getters for the required
 * condition and input fields, plus OrBuilder variants for nested access.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface Instrumentation$Operator$StringMatchOrBuilder
    extends MessageOrBuilder {

  // required StringMatchCondition condition = 1;
  boolean hasCondition();
  Common$StringMatchCondition getCondition();
  Common$StringMatchConditionOrBuilder getConditionOrBuilder();

  // required ExpressionNode input = 2;
  boolean hasInput();
  Instrumentation$ExpressionNode getInput();
  Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder();
}
